/*
 * Bundles three groups of unread counts, by auction status, order status and message type, so they
 * can be handed between screens inside one Parcel. The outer bean writes each group with
 * writeParcelable and reads it back with readParcelable in the same order, and each group writes
 * and reads its own ints in a fixed order. Every count is 0 until set, and a group that was never
 * set travels as null.
 */
package cn.lorrato.jianloulepai.model.message;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Unread counts by group: auction status, order status and message type. Passed between screens
 * as a Parcelable.
 */
public class MessageDataBean implements Parcelable {

    /**
     * Any of the three groups may be null, for example when never set; writeParcelable records the
     * null and readParcelable returns null for it.
     */
    private AuctionStatusBean auction_status;
    private OrderStatusBean order_status;
    private RemindTypeBean remind_type;

    public MessageDataBean() {
    }

    /**
     * Reads the groups in the order written: auction_status, order_status, remind_type. Each read
     * passes that group's class loader so the nested class can be found when the Parcel is
     * unpacked.
     */
    protected MessageDataBean(Parcel in) {
        auction_status = in.readParcelable(AuctionStatusBean.class.getClassLoader());
        order_status = in.readParcelable(OrderStatusBean.class.getClassLoader());
        remind_type = in.readParcelable(RemindTypeBean.class.getClassLoader());
    }

    /**
     * Android rebuilds the bean through createFromParcel and allocates typed arrays through
     * newArray.
     */
    public static final Creator<MessageDataBean> CREATOR = new Creator<MessageDataBean>() {
        @Override
        public MessageDataBean createFromParcel(Parcel in) {
            return new MessageDataBean(in);
        }

        @Override
        public MessageDataBean[] newArray(int size) {
            return new MessageDataBean[size];
        }
    };

    /**
     * 0, because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags pass on unchanged to each group's writeToParcel; the order must match the Parcel
        // constructor.
        dest.writeParcelable(auction_status, flags);
        dest.writeParcelable(order_status, flags);
        dest.writeParcelable(remind_type, flags);
    }

    public AuctionStatusBean getAuction_status() {
        return auction_status;
    }

    public void setAuction_status(AuctionStatusBean auction_status) {
        this.auction_status = auction_status;
    }

    public OrderStatusBean getOrder_status() {
        return order_status;
    }

    public void setOrder_status(OrderStatusBean order_status) {
        this.order_status = order_status;
    }

    public RemindTypeBean getRemind_type() {
        return remind_type;
    }

    public void setRemind_type(RemindTypeBean remind_type) {
        this.remind_type = remind_type;
    }

    /**
     * Counts of the user's auctions by status.
     */
    public static class AuctionStatusBean implements Parcelable {

        /**
         * Four counts keyed by status index 0 to 3; an unset count is 0.
         */
        private int status_0;
        private int status_1;
        private int status_2;
        private int status_3;

        public AuctionStatusBean() {
        }

        /**
         * Reads status_0 to status_3 as ints in the order writeToParcel writes them. One extra or
         * missing readInt shifts every later count, for example status_2 would then receive
         * status_3's value.
         */
        protected AuctionStatusBean(Parcel in) {
            status_0 = in.readInt();
            status_1 = in.readInt();
            status_2 = in.readInt();
            status_3 = in.readInt();
        }

        /**
         * Lets readParcelable in MessageDataBean rebuild this group.
         */
        public static final Creator<AuctionStatusBean> CREATOR = new Creator<AuctionStatusBean>() {
            @Override
            public AuctionStatusBean createFromParcel(Parcel in) {
                return new AuctionStatusBean(in);
            }

            @Override
            public AuctionStatusBean[] newArray(int size) {
                return new AuctionStatusBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order must match the Parcel constructor: status_0, status_1, status_2, status_3.
            dest.writeInt(status_0);
            dest.writeInt(status_1);
            dest.writeInt(status_2);
            dest.writeInt(status_3);
        }

        public int getStatus_0() {
            return status_0;
        }

        public void setStatus_0(int status_0) {
            this.status_0 = status_0;
        }

        public int getStatus_1() {
            return status_1;
        }

        public void setStatus_1(int status_1) {
            this.status_1 = status_1;
        }

        public int getStatus_2() {
            return status_2;
        }

        public void setStatus_2(int status_2) {
            this.status_2 = status_2;
        }

        public int getStatus_3() {
            return status_3;
        }

        public void setStatus_3(int status_3) {
            this.status_3 = status_3;
        }
    }

    /**
     * Counts of the user's orders by status.
     */
    public static class OrderStatusBean implements Parcelable {

        /**
         * Three counts for status indexes 0 to 2; unlike AuctionStatusBean there is no status_3.
         */
        private int status_0;
        private int status_1;
        private int status_2;

        public OrderStatusBean() {
        }

        /**
         * Same fixed order as writeToParcel, three ints.
         */
        protected OrderStatusBean(Parcel in) {
            status_0 = in.readInt();
            status_1 = in.readInt();
            status_2 = in.readInt();
        }

        /**
         * Lets readParcelable in MessageDataBean rebuild this group.
         */
        public static final Creator<OrderStatusBean> CREATOR = new Creator<OrderStatusBean>() {
            @Override
            public OrderStatusBean createFromParcel(Parcel in) {
                return new OrderStatusBean(in);
            }

            @Override
            public OrderStatusBean[] newArray(int size) {
                return new OrderStatusBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order must match the Parcel constructor above.
            dest.writeInt(status_0);
            dest.writeInt(status_1);
            dest.writeInt(status_2);
        }

        public int getStatus_0() {
            return status_0;
        }

        public void setStatus_0(int status_0) {
            this.status_0 = status_0;
        }

        public int getStatus_1() {
            return status_1;
        }

        public void setStatus_1(int status_1) {
            this.status_1 = status_1;
        }

        public int getStatus_2() {
            return status_2;
        }

        public void setStatus_2(int status_2) {
            this.status_2 = status_2;
        }
    }

    /**
     * Unread message counts by message type.
     */
    public static class RemindTypeBean implements Parcelable {

        /**
         * Three counts for type indexes 0 to 2; an unset count is 0.
         */
        private int type_0;
        private int type_1;
        private int type_2;

        public RemindTypeBean() {
        }

        /**
         * Reads type_0, type_1 and type_2 in the order writeToParcel writes them.
         */
        protected RemindTypeBean(Parcel in) {
            type_0 = in.readInt();
            type_1 = in.readInt();
            type_2 = in.readInt();
        }

        /**
         * Lets readParcelable in MessageDataBean rebuild this group.
         */
        public static final Creator<RemindTypeBean> CREATOR = new Creator<RemindTypeBean>() {
            @Override
            public RemindTypeBean createFromParcel(Parcel in) {
                return new RemindTypeBean(in);
            }

            @Override
            public RemindTypeBean[] newArray(int size) {
                return new RemindTypeBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order must match the Parcel constructor above.
            dest.writeInt(type_0);
            dest.writeInt(type_1);
            dest.writeInt(type_2);
        }

        public int getType_0() {
            return type_0;
        }

        public void setType_0(int type_0) {
            this.type_0 = type_0;
        }

        public int getType_1() {
            return type_1;
        }

        public void setType_1(int type_1) {
            this.type_1 = type_1;
        }

        public int getType_2() {
            return type_2;
        }

        public void setType_2(int type_2) {
            this.type_2 = type_2;
        }
    }
}

/*
 * Holds one order as plain fields with getters and setters and lets Android pass it between
 * components as a Parcelable. writeToParcel writes the fields one after another, and the Parcel
 * constructor reads them back in exactly that sequence. A Parcel carries no field names, only a
 * run of values, so the two lists must always be edited together. The nested auction travels as
 * its own Parcelable inside the same stream. Setters store values as given, with no checks.
 */
package cn.lorrato.jianloulepai.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import cn.lorrato.jianloulepai.model.auction.AuctionDetailBean;

public class UserOrderBean implements Parcelable {

    private String orderId;
    private String orderNO;
    private String auctionId;
    private String status;
    private String userAddressId;
    private String realName;
    private String address;
    private String mobile;
    private String provinceName;
    private String cityName;
    private String regionName;
    private String shipmentNO;
    private String shipmentTime;
    private String invoiceType;
    private String invoice;
    private String endTime;
    private String paidTime;
    private String addTime;
    /**
     * Written with writeParcelable, which stores the class name before the content, so
     * AuctionDetailBean must itself be Parcelable; a null auction is written as null and comes
     * back as null.
     */
    private AuctionDetailBean auction;
    private String title;
    private String shipment;
    private String shipment_link;
    private String statusName;
    /**
     * Set only through setUserIDData; an object rebuilt by CREATOR has this null until a caller
     * sets it again.
     */
    private UserIDData userIDData;
    private String realPay;
    /**
     * Both int fields default to 0 when never set and travel through writeInt and readInt, so a
     * receiver cannot tell an unset value from an explicit 0.
     */
    private int isGlobalDeposit;
    private int globalDepositPay;
    private String globalDeposit;
    private String auctionDeposit;

    /**
     * Android finds this through the public static final field named CREATOR when it reads a
     * UserOrderBean from an Intent or Bundle; renaming it or making it non-static breaks
     * unparceling.
     */
    public static final Creator<UserOrderBean> CREATOR = new Creator<UserOrderBean>() {
        @Override
        public UserOrderBean createFromParcel(Parcel in) {
            return new UserOrderBean(in);
        }

        // Returns an array of nulls of the requested size; the caller fills the slots.
        @Override
        public UserOrderBean[] newArray(int size) {
            return new UserOrderBean[size];
        }
    };

    /**
     * Leaves every String and the auction null and both ints 0; callers fill the object through
     * the setters.
     */
    public UserOrderBean() {
    }

    // userIDData is not part of the parcel
    protected UserOrderBean(Parcel in) {
        // Each read must match the write at the same position in writeToParcel. Reading one value
        // out of turn shifts every later value; for example, swapping the orderId and orderNO
        // reads puts the order number into orderId.
        orderId = in.readString();
        orderNO = in.readString();
        auctionId = in.readString();
        status = in.readString();
        userAddressId = in.readString();
        realName = in.readString();
        address = in.readString();
        mobile = in.readString();
        provinceName = in.readString();
        cityName = in.readString();
        regionName = in.readString();
        shipmentNO = in.readString();
        shipmentTime = in.readString();
        invoiceType = in.readString();
        invoice = in.readString();
        endTime = in.readString();
        paidTime = in.readString();
        addTime = in.readString();
        // Passing AuctionDetailBean's class loader lets the Parcel resolve the class name that
        // writeParcelable stored and reach that class's CREATOR.
        auction = in.readParcelable(AuctionDetailBean.class.getClassLoader());
        title = in.readString();
        shipment = in.readString();
        shipment_link = in.readString();
        statusName = in.readString();
        realPay = in.readString();
        // These two reads consume ints, matching writeInt on the writing side; changing either to
        // a String on only one side would misread every value after it.
        isGlobalDeposit = in.readInt();
        globalDepositPay = in.readInt();
        globalDeposit = in.readString();
        auctionDeposit = in.readString();
    }

    /**
     * Returning 0 declares that the flattened data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the contract with the Parcel constructor; a new field must be added
        // at the same position in both methods.
        dest.writeString(orderId);
        dest.writeString(orderNO);
        dest.writeString(auctionId);
        dest.writeString(status);
        dest.writeString(userAddressId);
        dest.writeString(realName);
        dest.writeString(address);
        dest.writeString(mobile);
        dest.writeString(provinceName);
        dest.writeString(cityName);
        dest.writeString(regionName);
        dest.writeString(shipmentNO);
        dest.writeString(shipmentTime);
        dest.writeString(invoiceType);
        dest.writeString(invoice);
        dest.writeString(endTime);
        dest.writeString(paidTime);
        dest.writeString(addTime);
        // flags are passed on so the nested auction is written under the same write flags as this
        // object.
        dest.writeParcelable(auction, flags);
        dest.writeString(title);
        dest.writeString(shipment);
        dest.writeString(shipment_link);
        dest.writeString(statusName);
        dest.writeString(realPay);
        dest.writeInt(isGlobalDeposit);
        dest.writeInt(globalDepositPay);
        dest.writeString(globalDeposit);
        dest.writeString(auctionDeposit);
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNO() {
        return orderNO;
    }

    public void setOrderNO(String orderNO) {
        this.orderNO = orderNO;
    }

    public String getAuctionId() {
        return auctionId;
    }

    public void setAuctionId(String auctionId) {
        this.auctionId = auctionId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUserAddressId() {
        return userAddressId;
    }

    public void setUserAddressId(String userAddressId) {
        this.userAddressId = userAddressId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getShipmentNO() {
        return shipmentNO;
    }

    public void setShipmentNO(String shipmentNO) {
        this.shipmentNO = shipmentNO;
    }

    public String getShipmentTime() {
        return shipmentTime;
    }

    public void setShipmentTime(String shipmentTime) {
        this.shipmentTime = shipmentTime;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getPaidTime() {
        return paidTime;
    }

    public void setPaidTime(String paidTime) {
        this.paidTime = paidTime;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    /**
     * Returns the nested auction object itself, not a copy, so changes made through it affect this
     * order.
     */
    public AuctionDetailBean getAuction() {
        return auction;
    }

    public void setAuction(AuctionDetailBean auction) {
        this.auction = auction;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShipment() {
        return shipment;
    }

    public void setShipment(String shipment) {
        this.shipment = shipment;
    }

    public String getShipment_link() {
        return shipment_link;
    }

    public void setShipment_link(String shipment_link) {
        this.shipment_link = shipment_link;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public UserIDData getUserIDData() {
        return userIDData;
    }

    public void setUserIDData(UserIDData userIDData) {
        this.userIDData = userIDData;
    }

    public String getRealPay() {
        return realPay;
    }

    public void setRealPay(String realPay) {
        this.realPay = realPay;
    }

    public int getIsGlobalDeposit() {
        return isGlobalDeposit;
    }

    public void setIsGlobalDeposit(int isGlobalDeposit) {
        this.isGlobalDeposit = isGlobalDeposit;
    }

    public int getGlobalDepositPay() {
        return globalDepositPay;
    }

    public void setGlobalDepositPay(int globalDepositPay) {
        this.globalDepositPay = globalDepositPay;
    }

    public String getGlobalDeposit() {
        return globalDeposit;
    }

    public void setGlobalDeposit(String globalDeposit) {
        this.globalDeposit = globalDeposit;
    }

    public String getAuctionDeposit() {
        return auctionDeposit;
    }

    public void setAuctionDeposit(String auctionDeposit) {
        this.auctionDeposit = auctionDeposit;
    }
}

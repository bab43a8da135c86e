/*
 * Binds UserOrderBean rows for the order list and sends each row's action button click to a
 * Callback given by the owner. Every row uses AuthDeviceHolder. setData fills the title, status, a
 * computed total price, the image and the serial number, and tags the button with its adapter
 * position. The callback uses that tag to find the order the button belongs to.
 */
package cn.lorrato.jianloulepai.order;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.model.order.UserOrderBean;
import cn.lorrato.jianloulepai.ui.easyrecyclerview.adapter.BaseViewHolder;
import cn.lorrato.jianloulepai.ui.easyrecyclerview.adapter.RecyclerArrayAdapter;
import cn.lorrato.jianloulepai.ui.view.CustomImageView;
import cn.lorrato.jianloulepai.utils.StringUtils;

import com.bumptech.glide.Glide;

public class UserOrderAdapter extends RecyclerArrayAdapter<UserOrderBean> {
    /**
     * Receiver of button clicks. Only the two-argument constructor sets it.
     */
    private Callback mCallback;

    public UserOrderAdapter(Context context) {
        super(context);
    }
    public UserOrderAdapter(Context context, Callback callback) {
        super(context);
        mCallback = callback;
    }
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new AuthDeviceHolder(parent);
    }

    public interface Callback{
        void click(View view);
    }
    class AuthDeviceHolder extends BaseViewHolder<UserOrderBean>
            implements View.OnClickListener {
        /**
         * Views are looked up in the item_user_order layout when the holder is created.
         */
        Button button = $(R.id.btn_user_order_item_type);
        TextView title = $(R.id.tv_user_order_item_name);
        TextView status = $(R.id.tv_user_order_item_status);
        TextView price = $(R.id.tv_user_order_item_price);
        CustomImageView icon = $(R.id.iv_user_order_item_icon);
        TextView sn = $(R.id.tv_user_order_item_sn);

        public AuthDeviceHolder(ViewGroup parent) {
            super(parent, R.layout.item_user_order);
        }

        @Override
        public void setData(UserOrderBean orderBean , int position) {
            super.setData(orderBean , position);
            button.setOnClickListener(this);
            //设置辨识为position的key
            button.setTag(position);
            title.setText(orderBean.getTitle());
            // The button label depends on the order's state, as worked out by
            // UserOrderUtils.getOrderStatus.
            button.setText(UserOrderUtils.getOrderStatus(orderBean));
            status.setText(orderBean.getStatusName());
            // 物品价格
            double current = Double.valueOf(orderBean.getAuction().getPrice_current());
            // 手续费
            double commission = Double.valueOf(orderBean.getAuction().getPrice_commission());
            // 保费
            double insurancePrice = Double.valueOf(orderBean.getAuction().getPrice_premium());
            // Each price string and the address id are parsed here, and a non-numeric value makes
            // valueOf throw NumberFormatException out of setData. The total is item price plus
            // commission, and the premium is added only when the address id is above 1. Example:
            // 100 + 5 with premium 2 gives 107 for address id 3 and 105 for address id 1.
            int userAddressId = Integer.valueOf(orderBean.getUserAddressId());
            // 总价格
            double sumPrice = current + commission;
            // 地址编号大于1时计入保费
            if (userAddressId > 1) {
                sumPrice += insurancePrice;
            }
            String rmb = StringUtils.processMoney(sumPrice);
            String priceString = "￥" + rmb;
            price.setText(priceString);
            // Glide loads the auction image into the row's icon.
            Glide.with(getContext())
                    .load(orderBean.getAuction().getImgName())
                    .into(icon);
            sn.setText("编号:" + orderBean.getAuction().getSn());
        }
        @Override
        public void onClick(View v) {
            // Passes the button itself, whose tag carries the row position.
            mCallback.click(v);
        }
    }
}

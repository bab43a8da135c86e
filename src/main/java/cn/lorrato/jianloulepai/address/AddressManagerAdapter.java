/*
 * Shows a list of AddressBean items as address rows, and styles each row by whether it is the
 * default address. The base adapter asks OnCreateViewHolder for one AddressHolder per row. Each
 * holder fills in the name, the phone and an address line built from the bean's parts. A Callback
 * passed at construction receives view clicks that a holder forwards.
 */
package cn.lorrato.jianloulepai.address;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.model.market.AddressBean;
import cn.lorrato.jianloulepai.ui.easyrecyclerview.adapter.BaseViewHolder;
import cn.lorrato.jianloulepai.ui.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class AddressManagerAdapter extends RecyclerArrayAdapter<AddressBean> {
    /**
     * Changed only through setSelectedIndex; it is -1 until then.
     */
    private int selectedIndex = -1;

    /**
     * Left null by the single-argument constructor.
     */
    private Callback mCallback;

    public AddressManagerAdapter(Context context) {
        super(context);
    }

    public AddressManagerAdapter(Context context, Callback callback) {
        super(context);
        this.mCallback = callback;
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same holder, so the list has a single row layout.
        return new AddressHolder(parent);
    }


    class AddressHolder extends BaseViewHolder<AddressBean> implements View.OnClickListener {
        private TextView name;
        private TextView phone;
        private TextView address;
        private CheckBox status;
        private ImageView icon;

        public AddressHolder(ViewGroup parent) {
            // Inflates the row layout and looks up its five child views once, so setData only has
            // to update them.
            super(parent, R.layout.item_market_address);
            name = $(R.id.tv_address_item_name);
            phone = $(R.id.tv_address_item_phone);
            address = $(R.id.tv_address_item_address);
            status = $(R.id.iv_address_item_status);
            icon = $(R.id.iv_address_item);
        }

        @Override
        public void setData(AddressBean addressBean, int position) {
            super.setData(addressBean, position);
            name.setText(addressBean.getRealName());
            phone.setText(addressBean.getMobile());
            String addressString;
            // Only the exact string "1" marks the default. Any other value takes the grey branch.
            // Both branches set every colour, the check state and the icon, so a recycled row
            // never keeps the previous item's style.
            if (addressBean.getIsDefault().equals("1")) {
                // For example, province P, city C, region R and address A give "[默认] P C R A"
                // here, and "P C R A" in the other branch.
                addressString = "[默认] " + addressBean.getProvinceName() + " " + addressBean.getCityName() + " " + addressBean.getRegionName() + " " + addressBean.getAddress();
                name.setTextColor(Color.parseColor("#303030"));
                phone.setTextColor(Color.parseColor("#303030"));
                address.setTextColor(Color.parseColor("#777777"));
                status.setChecked(true);
                icon.setImageResource(R.mipmap.ic_address);
            } else {
                addressString = addressBean.getProvinceName() + " " + addressBean.getCityName() + " " + addressBean.getRegionName() + " " + addressBean.getAddress();
                name.setTextColor(Color.parseColor("#909090"));
                phone.setTextColor(Color.parseColor("#909090"));
                address.setTextColor(Color.parseColor("#909090"));
                status.setChecked(false);
                icon.setImageResource(R.mipmap.ic_address_gray);
            }
            address.setText(addressString);
        }

        @Override
        public void onClick(View v) {
            // Passes the clicked view on to the adapter's callback.
            AddressManagerAdapter.this.mCallback.click(v);
        }
    }

    public interface Callback {
        public void click(View view);
    }
}

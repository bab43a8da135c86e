/*
 * Shows a pickup address screen by reading an AddressBean from the launching Intent under
 * ADDRESS_BEAN and filling the phone and address text views. The toolbar's navigation icon and the
 * confirm button both close the screen. onCreate must create the binding before initToolbar and
 * initView run, because both read views from it. postNewAddress is a separate path that sends the
 * bean's fields as form parameters to the address-add endpoint and, on success, only logs the
 * reply.
 */
package cn.lorrato.jianloulepai.address;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.base.BaseActivity;
import cn.lorrato.jianloulepai.databinding.ActivityPickupByselfBinding;
import cn.lorrato.jianloulepai.model.market.AddressBean;
import cn.lorrato.jianloulepai.model.user.HttpParams;
import cn.lorrato.jianloulepai.utils.Loger;
import cn.lorrato.jianloulepai.utils.NetClient;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

/**
 * <p/>
 * 自取地址
 */
public class DeliverySelfActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Extra key for the Parcelable AddressBean; DeliverySelfTypeActivity defines the same string,
     * so a bean put under either constant is found here.
     */
    public static final String ADDRESS_BEAN = "address_bean";

    private ActivityPickupByselfBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned binding is stored before initToolbar and initView, which both read their
        // views from it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pickup_byself);
        binding.setActivity(this);
        initToolbar();
        initView();
    }

    private void initView() {
        AddressBean addressBean = getIntent().getParcelableExtra(ADDRESS_BEAN);
        // When no bean was passed, the two text views keep whatever the layout gives them.
        if (addressBean != null) {
            binding.tvPickupItemPhone.setText(addressBean.getMobile());
            binding.tvPickupItemAddress.setText(addressBean.getAddress());
        }
    }

    private void initToolbar() {
        Toolbar toolbar = binding.toolbar;
        toolbar.setTitle(getResources().getString(R.string.title_activity_pickup_byself));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the confirm button id is handled; any other view id matches no case and does
            // nothing.
            case R.id.btn_pickup_sure:
                finish();
                break;
        }
    }

    public void postNewAddress(AddressBean addressBean) {
        // Starts from the shared POST parameters that HttpParams builds for this context, then
        // appends the address fields by name.
        RequestParams params = HttpParams.getPostParams(this);
        params.add("realName", addressBean.getRealName());
        params.add("address", addressBean.getAddress());
        params.add("mobile", addressBean.getMobile());
        params.add("provinceName", addressBean.getProvinceName());
        params.add("cityName", addressBean.getCityName());
        params.add("regionName", addressBean.getRegionName());
        params.add("isDefault", addressBean.getIsDefault());
        // The request is asynchronous, so this method returns at once and one of the callbacks
        // below runs later.
        NetClient.getInstance().post(NetClient.getInstance().appClient, getContext(), "api.php?do=user&act=address_add_submit", params,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        // The reply body is decoded with the platform default charset and only
                        // logged; nothing on the screen changes.
                        Loger.debug(new String(responseBody));
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

                    }
                });
    }
}

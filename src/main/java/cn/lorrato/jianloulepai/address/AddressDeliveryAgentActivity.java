package cn.lorrato.jianloulepai.address;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import cn.lorrato.jianloulepai.AppManager;
import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.base.BaseActivity;
import cn.lorrato.jianloulepai.databinding.ActivityAddressDeliveryAgentBinding;
import cn.lorrato.jianloulepai.model.ErrorBean;
import cn.lorrato.jianloulepai.model.event.AddressEvent;
import cn.lorrato.jianloulepai.model.market.AddressBean;
import cn.lorrato.jianloulepai.model.user.AuthIDBean;
import cn.lorrato.jianloulepai.model.user.HttpParams;
import cn.lorrato.jianloulepai.utils.CacheUtils;
import cn.lorrato.jianloulepai.utils.Loger;
import cn.lorrato.jianloulepai.utils.NetClient;
import cn.lorrato.jianloulepai.utils.SensitiveInfoUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;

/**
 * 委托他人线下自提货<br>
 * Shows the pickup address passed in and the delegate's ID record that AucenticateAgentActivity
 * cached under "agent_authID_bean". Confirming saves the pickup address and the delegate's record
 * ("user_id", the userIDId the server gave that record) on the order; the order detail then
 * reloads through AddressEvent, and the address screens of this flow are closed.
 */
public class AddressDeliveryAgentActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The same keys as the caller, AucenticateAgentActivity.
     */
    public static final String ADDRESS = "address_bean";
    public static final String ORDER_ID = "order_id";
    public static final String USER_ID = "user_id";

    private ActivityAddressDeliveryAgentBinding binding;
    private AddressBean addressBean;
    private String orderID;
    private String userIDId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_address_delivery_agent);
        binding.setActivity(this);
        initToolbar();
        initView();
    }

    private void initView() {
        addressBean = getIntent().getParcelableExtra(ADDRESS);
        orderID = getIntent().getStringExtra(ORDER_ID);
        userIDId = getIntent().getStringExtra(USER_ID);
        if (addressBean != null) {
            binding.tvDeliveryAddressName.setText(addressBean.getRealName());
            binding.tvDeliveryAddressPhone.setText(addressBean.getMobile());
            // As DeliverySelfActivity shows the pickup point: the address line alone.
            binding.tvDeliveryAddressDetail.setText(addressBean.getAddress());
        }
        String authIDString = CacheUtils.get(getContext()).getAsString("agent_authID_bean");
        if (authIDString != null) {
            Type type = new TypeToken<AuthIDBean>() {
            }.getType();
            AuthIDBean authIDBean = new Gson().fromJson(authIDString, type);
            if (authIDBean != null) {
                binding.tvDeliveryIdName.setText(authIDBean.getName());
                binding.tvDeliveryIdType.setText("提货凭证: " + authIDBean.getIDTypeName());
                binding.tvDeliveryIdNumber.setText(SensitiveInfoUtils.idCardNum2(authIDBean.getIDInfo()));
            }
        }
    }

    private void initToolbar() {
        Toolbar toolbar = binding.toolbar;
        toolbar.setTitle(getResources().getString(R.string.title_activity_address_delivery_agent));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_delivery_sure:
                if (addressBean != null) {
                    postSaveOrderAddress(addressBean);
                }
                break;
        }
    }

    /**
     * Saves the pickup address and the delegate's record on the order, as AddressPickActivity does
     * for a delivery address. The server's message is shown either way; only error "0" ends the
     * flow.
     */
    public void postSaveOrderAddress(final AddressBean addressBean) {
        RequestParams params = HttpParams.getPostParams(this);
        params.add("userAddressId", addressBean.getUserAddressId());
        params.add("orderId", orderID);
        params.add("userIDId", userIDId);
        NetClient.getInstance().post(NetClient.getInstance().appClient, getContext(), "api.php?do=wallet&act=update_order", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String result = new String(responseBody);
                Loger.debug("委托自提货地址" + result);
                try {
                    Type type = new TypeToken<ErrorBean>() {
                    }.getType();
                    ErrorBean errorBean = new Gson().fromJson(result, type);
                    if (errorBean != null) {
                        Toast.makeText(getContext(), errorBean.getCentent(), Toast.LENGTH_SHORT).show();
                        if ("0".equals(errorBean.getError())) {
                            EventBus.getDefault().post(new AddressEvent());
                            finishDeliveryFlow();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    Loger.debug(new String(responseBody));
                }
            }
        });
    }

    /**
     * Closes the address pick and delivery type screens under this one (the authentication form
     * has already finished), so Back lands on the order.
     */
    private void finishDeliveryFlow() {
        if (AppManager.getInstance().containActivity(DeliverySelfTypeActivity.class)) {
            AppManager.getInstance().finishActivity(DeliverySelfTypeActivity.class);
        }
        if (AppManager.getInstance().containActivity(AddressPickActivity.class)) {
            AppManager.getInstance().finishActivity(AddressPickActivity.class);
        }
        finish();
    }
}

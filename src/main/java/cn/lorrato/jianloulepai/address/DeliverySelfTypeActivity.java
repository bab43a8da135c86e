/*
 * Lets the user choose how an order is delivered and forwards the order to the matching next
 * screen. onCreate binds the layout and sets up the toolbar, then reads the order id and an
 * AddressBean from the Intent. If the user is logged in, it also parses the stored user JSON into
 * a UserBean. Each of the two options starts a different activity, passing on the same bean and
 * order id under the same key strings this screen read them with.
 */
package cn.lorrato.jianloulepai.address;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.base.BaseActivity;
import cn.lorrato.jianloulepai.databinding.ActivityDeliveryTypeBinding;
import cn.lorrato.jianloulepai.model.market.AddressBean;
import cn.lorrato.jianloulepai.utils.Loger;
import cn.lorrato.jianloulepai.utils.LoginUtils;
import cn.lorrato.jianloulepai.utils.UserBean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * <p/>
 * 送货方式选择
 */
public class DeliverySelfTypeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These keys are used both to read the incoming extras and to write the outgoing ones, so the
     * next screens must read the same strings.
     */
    public static final String ADDRESS_BEAN = "address_bean";
    public static final String ORDER_ID = "order_id";
    private ActivityDeliveryTypeBinding binding;
    private AddressBean addressBean;
    /**
     * Stays null unless the user is logged in and a stored user string exists.
     */
    private UserBean userBean;
    private String orderID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_delivery_type);
        binding.setActivity(this);
        initToolbar();
        initView();
    }

    private void initView() {
        // Either extra may be missing; the resulting null is forwarded unchanged when an option is
        // clicked.
        orderID = getIntent().getStringExtra(ORDER_ID);
        addressBean = getIntent().getParcelableExtra(ADDRESS_BEAN);
        if (LoginUtils.checkLoginStatus(getContext())) {
            String userBeanStr = LoginUtils.getUserString(getContext());
            if (userBeanStr != null) {
                Loger.debug(userBeanStr);
                Type newType = new TypeToken<UserBean>() {
                }.getType();
                // Gson maps JSON fields onto UserBean by name; malformed stored JSON makes
                // fromJson throw JsonSyntaxException, which nothing here catches.
                userBean = new Gson().fromJson(userBeanStr, newType);
            }
        }
    }

    private void initToolbar() {
        Toolbar toolbar = binding.toolbar;
        toolbar.setTitle(getResources().getString(R.string.title_activity_delivery_self_type));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_delivery_self:
                // Each option builds a new Intent, with the address in a Bundle merged by
                // putExtras and the order id as a plain extra; the target reads both from
                // getIntent().
                Intent intent = new Intent(getContext(), AddressDeliverySelfActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable(ADDRESS_BEAN, addressBean);
                intent.putExtras(bundle);
                intent.putExtra(ORDER_ID, orderID);
                // This screen is not finished, so leaving the target screen returns here.
                startActivity(intent);
                break;
            case R.id.rb_delivery_agent:
                Intent intent2 = new Intent(getContext(), AucenticateAgentActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putParcelable(ADDRESS_BEAN, addressBean);
                intent2.putExtras(bundle2);
                intent2.putExtra(ORDER_ID, orderID);
                startActivity(intent2);
                break;
        }
    }
}

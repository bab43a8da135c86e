/*
 * Lets the user choose a delivery address for an order and saves that choice to the server.
 * initView reads the order id from the launching intent and the logged-in user, then sets up a
 * list with a header. onResume calls loadAddress, which splits the server's addresses into one
 * system self-pickup entry, kept in deliverySelfAddress, and ordinary entries, held in both list
 * and the adapter. Tapping an entry sends it with the order id to postSaveOrderAddress, which
 * returns the address as JSON to the caller. A long press deletes an entry after confirmation, and
 * the header opens a self-pickup or authentication screen depending on the user's verification
 * flags.
 */
package cn.lorrato.jianloulepai.address;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.base.BaseActivity;
import cn.lorrato.jianloulepai.databinding.ActivityAddressPickBinding;
import cn.lorrato.jianloulepai.model.ErrorBean;
import cn.lorrato.jianloulepai.model.market.AddressBean;
import cn.lorrato.jianloulepai.model.user.HttpParams;
import cn.lorrato.jianloulepai.ui.easyrecyclerview.EasyRecyclerView;
import cn.lorrato.jianloulepai.ui.easyrecyclerview.adapter.RecyclerArrayAdapter;
import cn.lorrato.jianloulepai.utils.Loger;
import cn.lorrato.jianloulepai.utils.LoginUtils;
import cn.lorrato.jianloulepai.utils.NetClient;
import cn.lorrato.jianloulepai.utils.UserBean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 选择配送地址
 * 1.先得到用户的地址列表
 * 2.选择自提地址
 * 3.选择家庭地址
 * 4.将选择的地址保存值服务器端
 */
public class AddressPickActivity extends BaseActivity implements View.OnClickListener {

    private ActivityAddressPickBinding binding;
    private AddressManagerAdapter addressAdapter;
    /**
     * Mirrors the adapter's entries in the same order, so click positions from the adapter are
     * used to index this list.
     */
    private ArrayList<AddressBean> list;
    /**
     * The address whose isSystem is "1". It is null until the first successful load, and it is not
     * cleared when a later load has no system entry.
     */
    private AddressBean deliverySelfAddress;
    private EasyRecyclerView listView;

    public static final String ORDER_ID = "order_id";
    /**
     * Order id from the launching intent, passed along when saving an address or opening the
     * self-pickup screens.
     */
    private String orderID;
    /**
     * Stays null when the user is not logged in or no user string is stored, which turns header
     * clicks into no-ops.
     */
    private UserBean userBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initToolbar and initView run, because both read views from
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_address_pick);
        binding.setActivity(this);
        initToolbar();
        initView();
    }

    /**
     * This runs only once from onCreate, so the listeners are attached once, while the data itself
     * is fetched in onResume.
     */
    private void initView() {
        orderID = getIntent().getStringExtra(ORDER_ID);
        if (LoginUtils.checkLoginStatus(getContext())) {
            String userString = LoginUtils.getUserString(getContext());
            if (userString != null) {
                Loger.debug(userString);
                Type type = new TypeToken<UserBean>() {
                }.getType();
                userBean = new Gson().fromJson(userString, type);
            }
        }
        list = new ArrayList<>();
        listView = binding.listAddressManager;
        addressAdapter = new AddressManagerAdapter(this);
        listView.setAdapter(addressAdapter);
        listView.setLayoutManager(new LinearLayoutManager(this));

        addressAdapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                return LayoutInflater.from(AddressPickActivity.this).inflate(R.layout.header_address_manager, listView, false);
            }

            @Override
            public void onBindView(View headerView) {
                headerView.setOnClickListener(v -> {
                    // Guards against taps made before loadAddress has found a system entry, or
                    // when no user was parsed.
                    if (userBean == null || deliverySelfAddress == null) {
                        return;
                    }
                    // Verified users pick a self-pickup type; others must authenticate first
                    if (userBean.getIsFinanceAuth().equals("1") || userBean.getIsIDAuth().equals("1")) {
                        Loger.debug("自提货地址" + deliverySelfAddress.toString());
                        Intent intent = new Intent(getContext(), DeliverySelfTypeActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("address_bean", deliverySelfAddress);
                        intent.putExtras(bundle);
                        intent.putExtra("order_id", orderID);
                        startActivity(new Intent(intent));
                    } else {
                        Loger.debug("自提货地址" + deliverySelfAddress.toString());
                        Intent intent = new Intent(getContext(), AucenticateSelfActivity.class);
                        intent.putExtra(ORDER_ID, orderID);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("address_bean", deliverySelfAddress);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
            }
        });
        // A short tap assigns this address to the order at once, with no confirmation step.
        addressAdapter.setOnItemClickListener(position -> postSaveOrderAddress(list.get(position)));

        addressAdapter.setOnItemLongClickListener(position -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(AddressPickActivity.this);
            builder.setMessage("确认删除这条地址?");
            builder.setNegativeButton("否", (dialog, which) -> dialog.dismiss());
            // The address is read from list when "是" is pressed, so it relies on list still
            // matching what the user long-pressed.
            builder.setPositiveButton("是", (dialog, which) -> postDeleteAddress(list.get(position).getUserAddressId()));
            builder.show();
            // Returning true marks the long press as handled.
            return true;
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the list on first display and again after returning from the
        // new-address screen, so new addresses appear without extra code.
        loadAddress();
    }

    public void postDeleteAddress(String userAddressId) {
        RequestParams params = HttpParams.getPostParams(this);
        params.add("userAddressId", userAddressId);
        NetClient.getInstance().post(NetClient.getInstance().appClient, getContext(), "api.php?do=user&act=address_delete", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // The reply body is only logged, so the list is reloaded on any HTTP success,
                // whatever the server reports.
                Loger.debug(new String(responseBody));
                // The list is reloaded from the server so it shows what was actually deleted.
                loadAddress();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Toast.makeText(getContext(), "删除失败，请检查网络", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The server reply carries an error code, and "0" means success. For example,
     * {"error":"0",...} sets RESULT_OK with the address JSON under "address_flag" and closes the
     * screen, while any other code leaves the user on this screen.
     */
    public void postSaveOrderAddress(final AddressBean addressBean) {
        Loger.debug("保存地址到服务器");
        RequestParams params = HttpParams.getPostParams(this);
        params.add("userAddressId", addressBean.getUserAddressId());
        params.add("orderId", orderID);
        NetClient.getInstance().post(NetClient.getInstance().appClient, getContext(), "api.php?do=wallet&act=update_order", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String result = new String(responseBody);
                Loger.debug("保存地址" + result);
                try {
                    Type type = new TypeToken<ErrorBean>() {
                    }.getType();
                    ErrorBean errorString = new Gson().fromJson(new String(responseBody), type);
                    if (errorString != null) {
                        // If getError returns null, this throws, and the catch below swallows the
                        // exception, so nothing happens on screen.
                        if (errorString.getError().equals("0")) {
                            Intent intent = new Intent();
                            String address = new Gson().toJson(addressBean);
                            intent.putExtra("address_flag", address);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                    // The server's message is shown for both success and failure codes. On success
                    // it appears as the activity finishes.
                    if (errorString != null) {
                        Toast.makeText(getContext(), errorString.getCentent(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Toast.makeText(getContext(), "保存地址失败，请检查网络", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The request carries only the shared post parameters, and the server works out whose
     * addresses to return.
     */
    public void loadAddress() {
        RequestParams params = HttpParams.getPostParams(this);
        NetClient.getInstance().post(NetClient.getInstance().appClient, getContext(), "api.php?do=user&act=address_list", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String result = new String(responseBody);
                    Loger.debug("地址" + result);
                    Type type = new TypeToken<ArrayList<AddressBean>>() {
                    }.getType();
                    ArrayList<AddressBean> moreData = new Gson().fromJson(result, type);
                    // The system entry becomes the self-pickup address shown through the header;
                    // all other entries fill the list.
                    list.clear();
                    for (int i = 0; i < moreData.size(); i++) {
                        // If several entries have isSystem "1", the last one wins. An entry with a
                        // null isSystem throws, which stops the loop and is caught below.
                        if (moreData.get(i).getIsSystem().equals("1")) {
                            deliverySelfAddress = moreData.get(i);
                        } else {
                            list.add(moreData.get(i));
                        }
                    }
                    // The adapter is cleared and refilled from list, which keeps the two in the
                    // same order for click lookups.
                    addressAdapter.clear();
                    addressAdapter.addAll(list);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A network failure leaves the previous list and deliverySelfAddress unchanged, with
            // no message to the user.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }
        });
    }

    private void initToolbar() {
        Toolbar toolbar = binding.toolbar;
        toolbar.setTitle(getResources().getString(R.string.title_activity_address_pick));
        setSupportActionBar(toolbar);
        // Finishing without calling setResult returns RESULT_CANCELED, so the caller sees no
        // address was chosen.
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The new address is not returned here. It appears once onResume reloads the list.
            case R.id.btn_address_add:
                startActivity(new Intent(this, AddressNewActivity.class));
                break;
        }
    }
}

/*
 * Lists the user's saved addresses and lets each one be edited or deleted, or a new one added.
 * onResume calls onRefresh every time the screen comes back, so changes made in
 * AddressEditActivity or AddressNewActivity appear on return. onRefresh shows the spinner and
 * calls loadNewsList with an empty id, which fetches the list and rebuilds the adapter. A tap
 * opens the tapped address for editing, and a long press asks for confirmation, posts a delete and
 * reloads the list when the delete succeeds.
 */
package cn.lorrato.jianloulepai.address;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.base.BaseActivity;
import cn.lorrato.jianloulepai.databinding.ActivityAddressManagerBinding;
import cn.lorrato.jianloulepai.model.market.AddressBean;
import cn.lorrato.jianloulepai.model.user.HttpParams;
import cn.lorrato.jianloulepai.ui.easyrecyclerview.EasyRecyclerView;
import cn.lorrato.jianloulepai.utils.Loger;
import cn.lorrato.jianloulepai.utils.NetClient;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class AddressManagerActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    private ActivityAddressManagerBinding binding;
    private EasyRecyclerView easyRecyclerView;
    private AddressManagerAdapter dataAdapter;
    /**
     * Set after each non-empty load to the id of the last entry in the reply.
     */
    private String lastIdString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_address_manager);
        binding.setActivity(this);
        initToolbar();
        initView();
    }

    private void initView() {
        easyRecyclerView = binding.listAddressManager;
        dataAdapter = new AddressManagerAdapter(this);
        easyRecyclerView.setAdapter(dataAdapter);
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A pull-to-refresh gesture calls onRefresh, the same path onResume takes.
        easyRecyclerView.setRefreshListener(this);

        dataAdapter.setOnItemClickListener(position -> {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // Passed under the key that AddressEditActivity reads in its initView.
            bundle.putParcelable(AddressEditActivity.ADDRESS_BEAN, dataAdapter.getItem(position));
            intent.setClass(AddressManagerActivity.this, AddressEditActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        });

        dataAdapter.setOnItemLongClickListener(position -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(AddressManagerActivity.this);
            builder.setMessage("确认删除这条地址?");
            builder.setNegativeButton("否", (dialog, which) -> dialog.dismiss());
            // The position is captured at long-click time to pick the address to delete.
            builder.setPositiveButton("是", (dialog, which) -> {

                        postDeleteAddress(dataAdapter.getItem(position).getUserAddressId());
                    }
            );
            builder.show();
            // Returning true consumes the long press, so it does not also fire the tap listener.
            return true;
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here picks up saves or deletes made on the edit and add screens.
        onRefresh();
    }

    public void postDeleteAddress(String userAddressId) {
        RequestParams params = HttpParams.getPostParams(this);
        params.add("userAddressId", userAddressId);
        NetClient.getInstance().post(NetClient.getInstance().appClient,getContext(), "api.php?do=user&act=address_delete", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                Loger.debug(new String(responseBody));
                // The list is reloaded from the server so it shows what was actually deleted.
                onRefresh();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Toast.makeText(AddressManagerActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * An empty lastId means a fresh load that clears the adapter first; the id is not added to the
     * request parameters.
     */
    public void loadNewsList(String lastId) {
        RequestParams params = HttpParams.getPostParams(this);
        NetClient.getInstance().post(NetClient.getInstance().appClient,getContext(), "api.php?do=user&act=address_list", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String result = new String(responseBody);
                Loger.debug(result);

                // Literal empty replies, with or without a leading newline, show the empty view
                // instead of being parsed.
                if ((lastId.isEmpty()) && result.isEmpty() || result.equals("{}") || result.equals("\n[]")
                        || result.equals("[]") || result.equals("\n{}")) {
                    easyRecyclerView.showEmpty();
                    easyRecyclerView.setRefreshing(false);
                } else {
                    java.lang.reflect.Type type = new TypeToken<ArrayList<AddressBean>>() {
                    }.getType();
                    // Parsed as a JSON array of AddressBean; a null or empty result leaves the
                    // adapter unchanged.
                    ArrayList<AddressBean> moreData = new Gson().fromJson(result, type);

                    if (moreData != null && moreData.size() > 0) {
                        // A non-empty lastId would append to the current entries instead of
                        // replacing them.
                        if (lastId.isEmpty()) {
                            dataAdapter.clear();
                        }
                        if (moreData.size() != 1 && moreData.size() > 1) {
                            // the first entry of the list is not shown
                            for (int i = 0; i < moreData.size(); i++) {
                                if (i == 0) continue;
                                dataAdapter.add(moreData.get(i));
                            }
                        }
                        dataAdapter.notifyDataSetChanged();
                        lastIdString = moreData.get(moreData.size() - 1).getUserAddressId();
                    }
                    // The spinner stops on every success path, whether or not entries were added.
                    easyRecyclerView.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                easyRecyclerView.setRefreshing(false);
                // On failure the error view replaces the list.
                easyRecyclerView.showError();
            }
        });
    }

    private void initToolbar() {
        Toolbar toolbar = binding.toolbar;
        toolbar.setTitle(getResources().getString(R.string.title_activity_address_manager));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_address_add:
                // The new-address screen needs no data from here; the list refreshes through
                // onResume when it closes.
                startActivity(new Intent(this, AddressNewActivity.class));
                break;
        }
    }

    @Override
    public void onRefresh() {
        Loger.debug("onRefresh");
        // The spinner is shown before the request starts and turned off in each of the request's
        // callbacks.
        easyRecyclerView.setRefreshing(true);
        loadNewsList("");
    }
}

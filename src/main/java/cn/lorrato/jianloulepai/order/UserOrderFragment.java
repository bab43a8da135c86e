/*
 * Shows one page of the user's orders, filtered by the status passed to newInstance, with
 * pull-to-refresh. initViews inflates the layout once and wires the adapter, and initData starts
 * the first load. Each later onResume reloads the list. loadNewsList posts to the order list API
 * and parses a JSON array of UserOrderBean. It then replaces the list (empty lastId) or appends to
 * it. Clicks lead to the logistics screen or the order detail screen.
 */
package cn.lorrato.jianloulepai.order;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.base.LazyFragment;
import cn.lorrato.jianloulepai.databinding.FragmentUserOrderBinding;
import cn.lorrato.jianloulepai.model.order.UserOrderBean;
import cn.lorrato.jianloulepai.model.user.HttpParams;
import cn.lorrato.jianloulepai.ui.easyrecyclerview.EasyRecyclerView;
import cn.lorrato.jianloulepai.ui.easyrecyclerview.adapter.RecyclerArrayAdapter;
import cn.lorrato.jianloulepai.utils.Loger;
import cn.lorrato.jianloulepai.utils.NetClient;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * desc: 订单列表
 */

public class UserOrderFragment extends LazyFragment implements View.OnClickListener,
        RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Arguments key holding the status filter.
     */
    private static final String ARG_STATUS = "ARG_STATUS";
    private FragmentUserOrderBinding binding;
    private EasyRecyclerView easyRecyclerView;
    private UserOrderAdapter dataAdapter;
    /**
     * Status filter sent to the server; an empty value sends no status, which lists every order.
     */
    private String status = "";
    /**
     * Auction id of the last loaded order, updated after each non-empty load.
     */
    private String lastIdString = "";

    public static final String STATUS_WAIT_BUYER_PAY = "0"; // 待付款
    public static final String STATUS_WAIT_SELLER_SEND = "1"; // 待发货
    public static final String STATUS_WAIT_BUYER_RECEIVE = "2"; // 待收货
    /**
     * Makes onResume skip its first call, because initData already starts the first load.
     */
    private boolean isFirst = true;

    /**
     * Stores the status in the fragment arguments, so a recreated fragment keeps its filter. The
     * all-orders tab passes null here.
     */
    public static UserOrderFragment newInstance(String status) {
        UserOrderFragment fragment = new UserOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_STATUS , status);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates and wires the list only the first time; later calls return the same root view
        // and keep the loaded rows.
        if (binding == null) {
            // A null status stored by newInstance is read back as "", the no-filter value.
            status = getArguments().getString(ARG_STATUS , "");
            binding = DataBindingUtil.inflate(
                    LayoutInflater.from(getActivity()), R.layout.fragment_user_order,
                    container, false);
            initView();
        }
        return binding.getRoot();
    }
    @Override
    protected void initData() {
        onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        Loger.debug("onResume");
        if (!isFirst) {
            onRefresh();
        }
        isFirst = false;
    }

    private void initView() {
        easyRecyclerView = binding.rvUserOrderList;
        // Button clicks arrive here with the row position in the view's tag. An order with status
        // 2 (waiting for receipt) opens the logistics screen with the whole order as a parcelable.
        // Any other status opens the detail screen with the order and auction ids. A non-numeric
        // status makes Integer.valueOf throw.
        dataAdapter = new UserOrderAdapter(getActivity() , view1 -> {
            int position = (int) view1.getTag();
            UserOrderBean userOrderBean = dataAdapter.getItem(position);
            if (Integer.valueOf(userOrderBean.getStatus()) == 2) {
                Intent sfIntent = new Intent(getContext(), SFLogisticsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("order_bean", userOrderBean);
                sfIntent.putExtras(bundle);
                startActivity(sfIntent);
            } else {
                Intent intent = new Intent(getActivity(), UserOrderDetailActivity.class);
                intent.putExtra("order_id", dataAdapter.getItem(position).getOrderId());
                intent.putExtra("auction_id", dataAdapter.getItem(position).getAuctionId());
                startActivity(intent);
            }
        });
        easyRecyclerView.setAdapter(dataAdapter);
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        easyRecyclerView.getRecyclerView().setVerticalScrollBarEnabled(false);
        easyRecyclerView.setVerticalScrollBarEnabled(false);
        // A tap anywhere else on a row opens the order detail screen, whatever the status.
        dataAdapter.setOnItemClickListener(position -> {
            Intent intent = new Intent(getActivity(), UserOrderDetailActivity.class);
            intent.putExtra("order_id", dataAdapter.getItem(position).getOrderId());
            intent.putExtra("auction_id", dataAdapter.getItem(position).getAuctionId());
            startActivity(intent);
        });
        // Pull-to-refresh calls onRefresh, which reloads from the start.
        easyRecyclerView.setRefreshListener(this);
    }

    /**
     * 加载订单列表
     */
    public void loadNewsList(String lastId) {
        RequestParams params = HttpParams.getPostParams(getActivity());
        // Without a status the request has no status parameter.
        if (status != null && !status.isEmpty()) {
            params.add("status", status);
        }
        NetClient.getInstance().post(NetClient.getInstance().appClient,
                getContext(),
                "api.php?do=order&act=list",
                params, new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        try {
                            String result = new String(responseBody);
                            Loger.debug("status" + result);
                            // The response body must be a JSON array of orders; anything else
                            // makes fromJson throw and leads to the error view.
                            Type type = new TypeToken<List<UserOrderBean>>() {}.getType();
                            ArrayList<UserOrderBean> moreData = new Gson().fromJson(result, type);

                            if (moreData != null && moreData.size() > 0) {
                                // An empty lastId means a fresh load, so the old rows are removed
                                // before the new ones are added; otherwise the rows are appended.
                                if (lastId.isEmpty()) {
                                    dataAdapter.clear();
                                }
                                dataAdapter.addAll(moreData);
                                lastIdString = moreData.get(moreData.size() - 1).getAuctionId();
                            } else {
                                // An empty result shows the empty view but leaves any rows already
                                // in the adapter.
                                easyRecyclerView.showEmpty();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            easyRecyclerView.showError();
                            easyRecyclerView.setRefreshing(false);
                        }
                        easyRecyclerView.setRefreshing(false);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        easyRecyclerView.showError();
                        // A network or HTTP failure shows the error view and stops the refresh
                        // spinner.
                        easyRecyclerView.setRefreshing(false);
                    }
                });
    }
    @Override
    public void onClick(View v) {

    }

    @Override
    public void onLoadMore() {
        Loger.debug(lastIdString);
    }

    @Override
    public void onRefresh() {
        Loger.debug("onRefresh");
        // Shows the spinner, then loads with an empty lastId so that the results replace the
        // current list.
        easyRecyclerView.setRefreshing(true);
        loadNewsList("");
    }
}

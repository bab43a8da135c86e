/*
 * Shows the user's auctions for one status in a paged, pull-to-refresh list inside a lazily loaded
 * fragment. Refreshes and page loads both go through loadNewsList. An empty lastId asks for the
 * first page, while onLoadMore passes the auction id of the last loaded item as a cursor. The
 * first load comes from initData. Later reloads come from each resume after the first, from
 * pull-to-refresh and from PayDepositEvent posts on EventBus; the fragment registers when its view
 * is first built and unregisters in onDestroy. Tapping an item opens AuctionDetailActivity with
 * that item's auction id.
 */
package cn.lorrato.jianloulepai.auction;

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
import cn.lorrato.jianloulepai.databinding.FragmentUserAuctionBinding;
import cn.lorrato.jianloulepai.model.auction.AuctionDetailBean;
import cn.lorrato.jianloulepai.model.event.PayDepositEvent;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UserAuctionFragment extends LazyFragment implements
        RecyclerArrayAdapter.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    private static final String ARG_STATUS = "ARG_STATUS";
    /**
     * Server codes sent as the status request parameter; they differ from UserAuctionActivity's
     * tab indexes.
     */
    public static final String STATUS_WAIT = "0";
    public static final String STATUS_GOING = "1";
    public static final String STATUS_END = "2";

    private EasyRecyclerView easyRecyclerView;
    private UserAuctionAdapter dataAdapter;

    private AuctionViewModel viewModel;

    /**
     * Paging cursor: the auction id of the last item added, reset to empty on each refresh.
     */
    private String lastIdString = "";
    private FragmentUserAuctionBinding binding;
    private String status;
    /**
     * Lets onResume skip the first resume and leave the first load to initData.
     */
    private boolean isFirst = true;

    public static UserAuctionFragment newInstance(String status) {
        UserAuctionFragment fragment = new UserAuctionFragment();
        Bundle args = new Bundle();
        args.putString(ARG_STATUS, status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is built once and reused, so a recreated view gets the same root and
        // EventBus registration happens once per instance.
        if (binding == null) {
            status = getArguments().getString(ARG_STATUS);
            binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                    R.layout.fragment_user_auction, container, false);

            EventBus.getDefault().register(this);

            initView();

        }
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        Loger.debug("initData");

        onRefresh();
    }

    @Override
    public void onDestroy() {
        // The check avoids unregistering a fragment that was never registered because initViews
        // never ran.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(PayDepositEvent payDepositEvent) {
        if (payDepositEvent != null) {
            onRefresh();
        }

    }

    private void initView() {
        viewModel = new AuctionViewModel(getContext());

        easyRecyclerView = binding.rvUserAuctionList;
        dataAdapter = new UserAuctionAdapter(getContext(), viewModel);

        easyRecyclerView.setAdapter(dataAdapter);
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        easyRecyclerView.getRecyclerView().setVerticalScrollBarEnabled(false);
        easyRecyclerView.setVerticalScrollBarEnabled(false);


        dataAdapter.setOnItemClickListener(position -> {

            Intent intent = new Intent(getContext(),
                    AuctionDetailActivity.class);
            intent.putExtra("auctionIdString", dataAdapter.getItem(position).getAuctionId());
            getContext().startActivity(intent);

        });

        easyRecyclerView.setRefreshListener(this);
        // This fragment is the load-more listener; the reply handler calls stopMore when a page
        // comes back empty.
        dataAdapter.setMore(R.layout.view_more, this);
        dataAdapter.setNoMore(R.layout.view_nomore);


    }

    @Override
    public void onResume() {
        super.onResume();

        Loger.debug("onResume");

        if (!isFirst)
            onRefresh();

        isFirst = false;
    }

    public void loadNewsList(final String lastId) {
        RequestParams params = HttpParams.getPostParams(getContext());

        // lastId is empty for the first page and otherwise holds the auction id of the last item
        // already shown.
        params.add("status", status);
        params.add("lastId", lastId);

        Loger.debug(params.toString());

        NetClient.getInstance().post(NetClient.getInstance().appClient, getContext(),
                "api.php?do=user&act=auction_list", params, new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          byte[] responseBody) {
                        try {

                            String result = new String(responseBody);

                            Loger.debug(result);

                            // The reply is parsed as a bare JSON array of AuctionDetailBean, and
                            // anything else throws and ends in showError. An empty body parses to
                            // null and is treated as an empty page.
                            Type type = new TypeToken<List<AuctionDetailBean>>() {
                            }.getType();
                            ArrayList<AuctionDetailBean> moreData = new Gson().fromJson(result, type);

                            // An empty lastId marks a refresh. Old items and the cursor are
                            // cleared once a reply is parsed, so an empty reply empties the list.
                            if (lastId.isEmpty()) {
                                dataAdapter.clear();
                                lastIdString = "";
                            }
                            if (moreData != null && moreData.size() > 0) {
                                dataAdapter.addAll(moreData);
                                dataAdapter.notifyDataSetChanged();


                                // The cursor moves to the last item of this page, and the next
                                // onLoadMore sends it as lastId.
                                lastIdString = moreData.get(moreData.size() - 1).getAuctionId();
                            } else {
                                // 没有数据的时候显示

                                dataAdapter.stopMore();

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            easyRecyclerView.showError();
                        }
                        // Reached after both success and a parse failure, and turns off the
                        // refresh spinner that onRefresh turned on.
                        easyRecyclerView.setRefreshing(false);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          byte[] responseBody, Throwable error) {
                        // A network failure shows the error view and leaves the items already
                        // loaded in place.
                        easyRecyclerView.showError();
                    }
                });

    }

    @Override
    public void onLoadMore() {
        Loger.debug(lastIdString);
        loadNewsList(lastIdString);
    }

    @Override
    public void onRefresh() {
        Loger.debug("onRefresh");
        // The spinner is turned on before the request, and onSuccess turns it off.
        easyRecyclerView.setRefreshing(true);
        loadNewsList("");
    }
}

/*
 * Shows the bid log of one auction as a paged list, taking the auction id and toolbar title from
 * the launching intent. onCreate binds the layout, sets up the toolbar and list, and starts the
 * first load through onRefresh. Each request posts the auction id, a page size of 20 and a lastId
 * cursor; an empty cursor asks for the first page. Pull-to-refresh and load-more both go through
 * loadNewsList, which shares lastIdString and loadGeneration with them.
 */
package cn.lorrato.jianloulepai.auction;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.base.BaseActivity;
import cn.lorrato.jianloulepai.databinding.ActivityAuctionLogsListBinding;
import cn.lorrato.jianloulepai.model.auction.AuctionlogsBean;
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

import org.json.JSONException;
import org.json.JSONObject;

public class AuctionLogsListActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    private ActivityAuctionLogsListBinding binding;
    private EasyRecyclerView easyRecyclerView;
    private AuctionLogsListAdapter dataAdapter;
    public static final String AUCTION_ID = "auction_id";
    public static final String AUCTION_TITLE = "auction_title";
    private String auctionID;
    /**
     * Cursor for paging: the auction log id of the last loaded entry, or empty before the first
     * page arrives.
     */
    private String lastIdString = "";
    /** Bumped on every refresh; replies to requests sent before the latest refresh are ignored. */
    private int loadGeneration = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_auction_logs_list);
        initToolbar();
        initView();
    }

    private void initView(){
        // Must be read before onRefresh below, since every request sends it as auctionId.
        auctionID = getIntent().getStringExtra(AUCTION_ID);

        easyRecyclerView = binding.rvAuctionLogsList;
        dataAdapter = new AuctionLogsListAdapter(getContext());

        easyRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        easyRecyclerView.setAdapter(dataAdapter);

        easyRecyclerView.setVerticalScrollBarEnabled(false);
        easyRecyclerView.getRecyclerView().setVerticalScrollBarEnabled(false);

        // Registers this activity as the load-more listener, so onLoadMore asks for the page after
        // lastIdString.
        dataAdapter.setMore(R.layout.view_more, this);
        dataAdapter.setNoMore(R.layout.view_nomore);

        easyRecyclerView.setRefreshListener(this);
        // The first load goes through onRefresh so it gets a fresh generation and an empty cursor;
        // it must run after the adapter and refresh listener are in place, because loadNewsList
        // uses both.
        onRefresh();
    }

    private void initToolbar(){
        Toolbar toolbar = binding.toolbar;
        toolbar.setTitle(getIntent().getStringExtra(AUCTION_TITLE));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener((view -> {finish();}));
    }

    @Override
    public void onLoadMore() {
        loadNewsList(lastIdString);
    }

    @Override
    public void onRefresh() {
        easyRecyclerView.setRefreshing(true);
        // a refresh starts over from the first page
        loadGeneration++;
        lastIdString = "";
        loadNewsList(lastIdString);
    }

    public void loadNewsList(String lastId){
        easyRecyclerView.showProgress();
        // Captured at send time. If a refresh sends generation 1 and a second refresh bumps it to
        // 2, the reply to the first request finds 1 != 2 and returns.
        final int generation = loadGeneration;

        RequestParams params = HttpParams.getPostParams(getContext());
        params.add("auctionId", auctionID);
        params.add("limit","20");
        params.add("lastId", lastId);

        NetClient.getInstance().post(NetClient.getInstance().appClient, getContext(), "api.php?do=auction_log&act=list", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (generation != loadGeneration){
                    return;
                }
                try{
                    String result = new String(responseBody);
                    Loger.debug(result);
                    JSONObject object = new JSONObject(result);
                    String logsString = object.optString("logs");
                    // A TypeToken is needed because Gson cannot see the element type of a plain
                    // List class at runtime.
                    Type listType = new TypeToken<List<AuctionlogsBean>>(){}.getType();
                    ArrayList<AuctionlogsBean> moreData = new Gson().fromJson(logsString, listType);

                    if (moreData != null && moreData.size() > 0){
                        // Uses the cursor this request was sent with, not the current field. An
                        // empty cursor means a first page, so the old rows are cleared and a
                        // refresh replaces the list rather than appending to it.
                        if (lastId.isEmpty()){
                            dataAdapter.clear();
                        }
                        dataAdapter.addAll(moreData);
                        dataAdapter.notifyDataSetChanged();
                        // Advances the cursor so the next onLoadMore continues after this page.
                        lastIdString = moreData.get(moreData.size() -1).getAuctionLogId();
                    } else {
                        // Reached on an empty array and also on a missing logs key: optString
                        // gives "" and Gson returns null for empty input. The list and cursor are
                        // left unchanged.
                        dataAdapter.stopMore();
                    }
                    easyRecyclerView.setRefreshing(false);
                } catch (JSONException e) {
                    e.printStackTrace();
                    easyRecyclerView.showError();
                    easyRecyclerView.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // The cursor is not moved, so a later load-more asks again for the same page.
                easyRecyclerView.showError();
                easyRecyclerView.setRefreshing(false);
            }
        });

    }

}

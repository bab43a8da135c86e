/*
 * Shows the auction sessions of one season as a paged list with pull-to-refresh and load-more.
 * onRefresh increments loadGeneration and asks for the first page with an empty lastId. onLoadMore
 * asks for the page after lastIdString, the id of the last session received so far. Each request
 * records the generation current when it is sent, and its success callback returns early if a
 * refresh has happened since. An empty lastId marks a first-page request, which clears the adapter
 * before adding items and decides when the empty view is shown.
 */
package cn.lorrato.jianloulepai.auction;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.base.BaseActivity;
import cn.lorrato.jianloulepai.databinding.ActivityAuctionCategoryListBinding;
import cn.lorrato.jianloulepai.model.auction.AuctionSessionBean;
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

/**
 * <p/>
 * 返回拍卖会专场列表
 */
public class AuctionCategoryListActivity extends BaseActivity implements RecyclerArrayAdapter.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Intent extra keys: the season id is sent with every request, and the title is shown in the
     * toolbar.
     */
    public static final String SEASON_ID = "Season_id";
    public static final String SEASON_TITLE = "Season_title";
    private ActivityAuctionCategoryListBinding binding;
    private String seasionID = "";
    EasyRecyclerView easyRecyclerView;
    private AuctionCategoryListAdapter dataAdapter;
    /**
     * Paging cursor, set to the id of the last session on each non-empty page and sent as lastId
     * by the next onLoadMore.
     */
    private String lastIdString = "";
    /** Bumped on every refresh; replies to requests sent before the latest refresh are ignored. */
    private int loadGeneration = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_auction_category_list);
        initToolbar();
        initView();
    }

    private void initView() {
        seasionID = getIntent().getStringExtra(SEASON_ID);
        easyRecyclerView = binding.rvAuctionList;
        dataAdapter = new AuctionCategoryListAdapter(getContext());
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        easyRecyclerView.setAdapter(dataAdapter);
        easyRecyclerView.setVerticalScrollBarEnabled(false);
        easyRecyclerView.setRefreshListener(this);

        // Registers this activity as the listener whose onLoadMore is called from the load-more
        // footer.
        dataAdapter.setMore(R.layout.view_more, this);
        dataAdapter.setNoMore(R.layout.view_nomore);
        // The first load starts only after the adapter and listeners are in place, because the
        // callbacks use them.
        onRefresh();
    }

    private void initToolbar() {
        Toolbar toolbar = binding.toolbar;
        toolbar.setTitle(getIntent().getStringExtra(SEASON_TITLE));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    public void loadNewsList(String lastId) {
        // Records the generation at send time so that a reply can later be checked against any
        // refresh made in the meantime.
        final int generation = loadGeneration;
        RequestParams params = HttpParams.getPostParams(getContext());
        params.add("auctionSeasonId", seasionID);
        params.add("lastId", lastId);
        // Pages hold up to 10 sessions; the server is given the last id seen rather than an
        // offset.
        params.add("limit", "10");
        NetClient.getInstance().post(NetClient.getInstance().appClient, getContext(), "api.php?do=auction_session&act=list", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Example: a load-more request is sent at generation 1, the user refreshes to
                // generation 2, and the late reply sees 1 != 2 and returns, leaving the new first
                // page untouched.
                if (generation != loadGeneration) {
                    return;
                }
                Loger.debug(new String(responseBody));
                String result = new String(responseBody);
                try {
                    // optString gives "" when the key is missing; Gson then returns null for that
                    // empty input, so the request ends in the stopMore branch.
                    String sessions = new JSONObject(result).optString("sessions");
                    // Only an empty first page shows the empty view; an empty later page falls
                    // through to stopMore instead.
                    if (lastId.isEmpty() && sessions.equals("[]")) {
                        easyRecyclerView.showEmpty();
                    } else {
                        Type newType = new TypeToken<List<AuctionSessionBean>>() {
                        }.getType();
                        ArrayList<AuctionSessionBean> moreData = new Gson().fromJson(sessions, newType);
                        if (moreData != null && moreData.size() > 0) {
                            if (lastId.isEmpty()) {
                                // The old items are cleared only when replacement data has
                                // arrived, so they stay visible while a refresh is loading.
                                dataAdapter.clear();
                            }
                            dataAdapter.addAll(moreData);
                            // Example: if the page ends with a session whose id is "42", the next
                            // onLoadMore sends lastId "42".
                            lastIdString = moreData.get(moreData.size() - 1).getAuctionSessionId();
                        } else {
                            dataAdapter.stopMore();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    easyRecyclerView.showEmpty();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // A failure on the first page shows the empty view. On a later page the loaded
                // items stay and the footer is stopped.
                if (lastId.isEmpty()) {
                    easyRecyclerView.showEmpty();
                } else {
                    dataAdapter.stopMore();
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        Loger.debug(lastIdString);
        // If no page has arrived yet, lastIdString is still "", so this request is treated as a
        // first page.
        loadNewsList(lastIdString);
    }

    @Override
    public void onRefresh() {
        Loger.debug("onRefresh");
        // The counter is incremented before the request, so this request carries the new
        // generation and any reply still in flight is dropped.
        loadGeneration++;
        loadNewsList("");
    }

}

/*
 * Shows a paged list of articles in an EasyRecyclerView with pull-to-refresh and load-more. A
 * refresh asks for the first page with an empty last id. Load-more asks for the page after the
 * last article received, whose id is kept in lastIdString. Each reply's "articles" array is parsed
 * into NewsBean items and appended to the adapter; an empty page ends paging instead. A generation
 * counter is bumped on each refresh and captured per request, so successful replies to requests
 * sent before the latest refresh are dropped.
 */
package cn.lorrato.jianloulepai.news;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.base.BaseActivity;
import cn.lorrato.jianloulepai.databinding.ActivityNewsListBinding;
import cn.lorrato.jianloulepai.model.main.NewsBean;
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

public class NewsListActivity extends BaseActivity implements View.OnClickListener, RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    private ActivityNewsListBinding binding;

    private EasyRecyclerView easyRecyclerView;
    private NewsListAdapter dataAdapter;
    /**
     * Id of the last article added, used as the cursor for the next page; empty until the first
     * page arrives.
     */
    private String lastIdString = "";
    /** Bumped on every refresh; replies to requests sent before the latest refresh are ignored. */
    private int loadGeneration = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_news_list);
        initToolbar();
        initView();
    }

    private void initView() {

        easyRecyclerView = binding.rvNewsList;

        NewsListAdapter.Callback callback = (View v) -> {


        };

        dataAdapter = new NewsListAdapter(this, callback);
        easyRecyclerView.setAdapter(dataAdapter);

        easyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        easyRecyclerView.getRecyclerView().setVerticalScrollBarEnabled(false);

        easyRecyclerView.setRefreshListener(this);
        // Registers this activity as the load-more listener and sets the footer layouts for "more"
        // and "no more".
        dataAdapter.setMore(R.layout.view_more, this);
        dataAdapter.setNoMore(R.layout.view_nomore);

        // The first load goes through the same path as pull-to-refresh.
        onRefresh();
    }

    private void initToolbar() {
        Toolbar toolbar = binding.toolbar;
        toolbar.setTitle(getResources().getString(R.string.title_activity_news_list));
        this.setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener((View v) -> finish());
    }

    @Override
    public void onClick(View v) {


    }

    public void loadNewsList(String lastId) {
        // Captures the generation at send time so the reply can tell whether a refresh happened in
        // between.
        final int generation = loadGeneration;

        RequestParams p = HttpParams.getPostParams(this);
        p.add("lastId", lastId);
        // The page size is fixed at ten articles.
        p.add("limit", "10");

        NetClient.getInstance().post(NetClient.getInstance().appClient, getContext(), "api.php?do=article&act=list", p, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                // Example: a load-more is sent at generation 1, then a refresh raises the counter
                // to 2. The load-more reply sees 1 != 2 and returns, so stale items are not
                // appended to the fresh list.
                if (generation != loadGeneration) {
                    return;
                }
                try {
                    String data = new String(body);
                    Loger.debug(data);
                    JSONObject obj = new JSONObject(data);
                    // optString yields "" when "articles" is absent, and Gson turns "" into null,
                    // so a missing array lands in the stopMore branch.
                    String str1 = obj.optString("articles");
                    Type newType = new TypeToken<List<NewsBean>>() {
                    }.getType();
                    final ArrayList<NewsBean> newsBeans = new Gson().fromJson(str1, newType);
                    if (newsBeans != null && newsBeans.size() > 0) {
                        // lastId is the value this request was sent with, so only a first-page
                        // reply clears the list; because the clear waits for data, the old rows
                        // stay visible during a refresh.
                        if (lastId.isEmpty()) {
                            dataAdapter.clear();
                        }
                        dataAdapter.addAll(newsBeans);
                        // The next cursor is the id of this page's last article. For example, a
                        // page ending at id "57" makes the following load-more send lastId "57".
                        lastIdString = newsBeans.get(newsBeans.size() - 1).getArticleId();
                    } else {
                        // An empty or missing page ends load-more on the adapter.
                        dataAdapter.stopMore();
                    }

                    easyRecyclerView.setRefreshing(false);

                } catch (JSONException e) {
                    // Malformed JSON stops the spinner and switches the list to its error view.
                    e.printStackTrace();
                    easyRecyclerView.setRefreshing(false);
                    easyRecyclerView.showError();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // A network or HTTP failure stops the spinner and shows the error view.
                easyRecyclerView.setRefreshing(false);
                easyRecyclerView.showError();
            }
        });

    }

    @Override
    public void onLoadMore() {
        loadNewsList(lastIdString);
    }

    @Override
    public void onRefresh() {
        // The counter is bumped before sending, so replies to earlier requests no longer match the
        // current generation.
        easyRecyclerView.setRefreshing(true);
        loadGeneration++;
        loadNewsList("");
    }


}

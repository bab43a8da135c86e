/*
 * Shows a paged list of past auction seasons fetched from the server, six at a time. onCreateView
 * inflates the layout once per host activity, and initViews wires the adapter, item clicks,
 * load-more and pull-to-refresh, then starts the first load. Refresh and load-more both go through
 * loadNewsList. An empty lastId means a fresh first page that replaces the adapter's rows;
 * otherwise the id of the last loaded season is sent as a cursor. The lastIdString field carries
 * that cursor between pages, and showLoadError picks its error display from the same empty-or-not
 * test.
 */
package cn.lorrato.jianloulepai.main;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.auction.AuctionCategoryListActivity;
import cn.lorrato.jianloulepai.base.BaseFragment;
import cn.lorrato.jianloulepai.databinding.FragmentAuctionHistoryBinding;
import cn.lorrato.jianloulepai.model.main.HistoryAuctionBean;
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
 * 历史拍卖场次页.
 */
public class HistoryAuctionFragment extends BaseFragment implements View.OnClickListener,
    RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener{

  private FragmentAuctionHistoryBinding binding;
  private SessionAuctionAdapter dataAdapter;
  private EasyRecyclerView easyRecyclerView;
  /**
   * Paging cursor. It stays empty until a page with items arrives, then holds the id of the last
   * season received.
   */
  private String lastIdString = "";


  public static HistoryAuctionFragment getInstance() {
    return FragmentHolder.INSTANCE;
  }
  /**
   * Holder idiom: INSTANCE is created when getInstance first touches this class, so every caller
   * shares one fragment.
   */
  private static class FragmentHolder {
    private static HistoryAuctionFragment INSTANCE = new HistoryAuctionFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // The fragment is a shared singleton, so the binding outlives view recreation. Inflation,
    // toolbar setup and the first load run on the first call and whenever the host activity changes.
    if (binding == null || binding.getRoot().getContext() != getActivity()) {
      binding = DataBindingUtil
           .inflate(LayoutInflater.from(getActivity()), R.layout.fragment_auction_history,
                container, false);
      initToolbar();
      initViews();
    }
    return binding.getRoot();
  }

  private void initViews() {
    easyRecyclerView = binding.rvAuctionHistoryList;
    dataAdapter = new SessionAuctionAdapter(getContext());
    easyRecyclerView.setAdapter(dataAdapter);
    easyRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    easyRecyclerView.getRecyclerView().setVerticalScrollBarEnabled(false);
    // Opens the category list for the tapped season, passing its id and title as extras.
    dataAdapter.setOnItemClickListener(position -> {
      Intent intent = new Intent(getContext(), AuctionCategoryListActivity.class);
      intent.putExtra("Season_id", dataAdapter.getItem(position).getAuctionSeasonId());
      intent.putExtra("Season_title", dataAdapter.getItem(position).getTitle());
      getContext().startActivity(intent);
    });
    // Reaching the footer calls onLoadMore on this fragment.
    dataAdapter.setMore(R.layout.view_more,this);
    dataAdapter.setNoMore(R.layout.view_nomore);

    easyRecyclerView.setRefreshListener(this);

    // Loads the first page at once, so the list fills without a pull gesture.
    onRefresh();
  }


  public void loadNewsList(final String lastId) {
    RequestParams params = HttpParams.getPostParams(getContext());
    // An empty lastId asks for the first page. The request sends the cursor and a page size of 6.
    params.add("lastId", lastId);
    params.add("limit", "6");

    NetClient.getInstance().post(NetClient.getInstance().appClient, getContext(),
             "api.php?do=auction_season&act=list", params, new AsyncHttpResponseHandler() {
          @Override
          public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            try {
              String result = new String(responseBody);
              Loger.debug(result);
              JSONObject jsonObject = new JSONObject(result);
              // optString yields an empty string when "seasons" is absent. Gson parses empty input
              // to null, which falls to the stopMore branch below.
              String sessions = jsonObject.optString("seasons");

              Type newType = new TypeToken<List<HistoryAuctionBean>>(){}.getType();
              ArrayList<HistoryAuctionBean> moreData =
                  new Gson().fromJson(sessions, newType);

              // For example, a refresh that returns three seasons clears the old rows, adds the
              // three, and sets the cursor to the third one's id. An empty later page ends paging
              // with the no-more footer.
              if(moreData != null && moreData.size() > 0) {
                if(lastId.isEmpty()) {
                  // Only a first-page load replaces existing rows; later pages append.
                  dataAdapter.clear();
                }
                dataAdapter.addAll(moreData);
                //记录最后一个的id
                lastIdString = moreData.get(moreData.size() - 1).getAuctionSeasonId();
              }else {
                dataAdapter.stopMore();
              }
            } catch (JSONException e) {
              e.printStackTrace();
              // Malformed JSON is handled the same way as a network failure.
              showLoadError(lastId);
            }
          }

          @Override
          public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                                Throwable error) {
            showLoadError(lastId);
          }
        });
  }

  /**
   * For a refresh, stops the spinner and shows the error view only if no rows are on screen, so
   * earlier rows stay visible. For a load-more, pauses the footer instead.
   */
  private void showLoadError(String lastId) {
    if (lastId.isEmpty()) {
      easyRecyclerView.setRefreshing(false);
      if (dataAdapter.getCount() == 0) {
        easyRecyclerView.showError();
      }
    } else {
      dataAdapter.pauseMore();
    }
  }

  private void initToolbar() {
    Toolbar toolbar = binding.toolbar;
    // Clears the title before the toolbar becomes the action bar. The cast requires the host to be
    // an AppCompatActivity.
    toolbar.setTitle("");
    ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
  }


  @Override
  public void onClick(View v) {

  }

  @Override
  public void onLoadMore() {
    Loger.debug(lastIdString);
    // Continues from the last season id recorded by the previous successful page.
    loadNewsList(lastIdString);
  }

  @Override
  public void onRefresh() {
    Loger.debug("onRefresh");
    // An empty cursor restarts from the first page.
    loadNewsList("");
  }
}

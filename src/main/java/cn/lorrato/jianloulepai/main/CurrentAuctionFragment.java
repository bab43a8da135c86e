/*
 * Shows the list of current auction sessions, with pull-to-refresh and a search button in the
 * toolbar. getInstance hands out one shared fragment instance. Building the view creates the list
 * adapter, with banner sizes derived from the screen width, and starts a refresh. onRefresh asks
 * for the first page with an empty lastId. loadAuctionSessionList then replaces or appends rows
 * and keeps the last session id as the cursor for the next page.
 */
package cn.lorrato.jianloulepai.main;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.base.BaseFragment;
import cn.lorrato.jianloulepai.databinding.FragmentAuctionCurrentBinding;
import cn.lorrato.jianloulepai.model.auction.AuctionSessionBean;
import cn.lorrato.jianloulepai.model.user.HttpParams;
import cn.lorrato.jianloulepai.search.SearchActivity;
import cn.lorrato.jianloulepai.so.LorratoAPI;
import cn.lorrato.jianloulepai.ui.easyrecyclerview.EasyRecyclerView;
import cn.lorrato.jianloulepai.ui.easyrecyclerview.adapter.RecyclerArrayAdapter;
import cn.lorrato.jianloulepai.ui.view.PixelUtils;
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

public class CurrentAuctionFragment extends BaseFragment implements
        View.OnClickListener, RecyclerArrayAdapter.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Holder idiom: INSTANCE is created when this nested class is first initialised, on the first
     * getInstance call, and every later call returns that same object.
     */
    private static class FragmentHolder {
        private static CurrentAuctionFragment INSTANCE = new CurrentAuctionFragment();
    }

    public static CurrentAuctionFragment getInstance() {
        return FragmentHolder.INSTANCE;
    }

    private FragmentAuctionCurrentBinding binding;
    private EasyRecyclerView easyRecyclerView;
    private CurrentAuctionAdapter dataAdapter;
    /**
     * Id of the last session received; it stays empty until a load returns rows.
     */
    private String lastIdString = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is dropped when the view is destroyed. Each new view inflates it again,
        // sets up the toolbar and list and triggers a refresh.
        if (binding == null) {
            // attachToRoot is false because the fragment manager adds the returned root view to
            // the container itself.
            binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.fragment_auction_current, container, false);
            binding.setActivity(this);
            initToolbar();
            initViews();
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private void initViews() {
        easyRecyclerView = binding.rvAuctionList;
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // 获取屏幕宽度
        final WindowManager wm = (WindowManager) getContext().getSystemService("window");
        final Display display = wm.getDefaultDisplay();
        final Point size = new Point();
        display.getSize(size);
        // 占位图
        int placeholderWidth = size.x - PixelUtils.dip2px(getContext(), 44);
        int placeholderHeight = (int) (size.x / 1.853);
        dataAdapter = new CurrentAuctionAdapter(getContext(), placeholderWidth, placeholderHeight);
        easyRecyclerView.setAdapter(dataAdapter);
        easyRecyclerView.getRecyclerView().setVerticalScrollBarEnabled(false);
        easyRecyclerView.setRefreshListener(this);
        // The first load starts as soon as the list is set up, with the refresh spinner showing.
        onRefresh();
    }

    /**
     * 加载拍卖专场列表，lastId 为空时刷新列表
     */
    public void loadAuctionSessionList(final String lastId) {
        RequestParams params = HttpParams.getPostParams(getContext());
        // An empty string marks a refresh; any other value is the cursor kept from the previous
        // page.
        params.add("lastId", lastId);
        // Asks the server for two sessions per page.
        params.add("limit", "2");// 设置请求数量
        Loger.debug(params.toString());
        NetClient.getInstance().post(NetClient.getInstance().appClient, getContext(), LorratoAPI.getAuctionSessionList(), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String result = new String(responseBody);
                    Loger.debug("当前拍卖" + result);
                    JSONObject object = new JSONObject(result);
                    // optString gives an empty string when the key is missing; Gson turns that
                    // into null, which leads to the empty view below.
                    String sessions = object.optString("sessions");
                    Type newType = new TypeToken<List<AuctionSessionBean>>() {
                    }.getType();
                    ArrayList<AuctionSessionBean> moreData = new Gson().fromJson(sessions, newType);
                    if (moreData != null && moreData.size() > 0) {
                        // Rows are cleared only on a refresh (empty lastId) and only after new
                        // rows have arrived; a load with a cursor appends instead.
                        if (lastId.isEmpty()) {
                            dataAdapter.clear();
                        }
                        dataAdapter.addAll(moreData);
                        dataAdapter.notifyDataSetChanged();
                        // 更新最后一条
                        lastIdString = moreData.get(moreData.size() - 1).getAuctionSessionId();
                    } else {
                        easyRecyclerView.showEmpty();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    easyRecyclerView.setRefreshing(false);
                    easyRecyclerView.showError();
                }
                // Runs after both the parsed path and the JSONException path, so the spinner stops
                // either way.
                easyRecyclerView.setRefreshing(false);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // On a network or HTTP failure the spinner stops and the error view shows; the
                // current rows and the cursor are kept.
                easyRecyclerView.setRefreshing(false);
                easyRecyclerView.showError();
            }
        });
    }

    /**
     * 初始化 ToolBar
     */
    private void initToolbar() {
        Toolbar toolbar = binding.toolbar;
        toolbar.setTitle("");
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // The search icon opens SearchActivity; clicks on other ids are ignored.
            case R.id.iv_auction_btn_search:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // Logs the cursor saved by the last load that returned rows.
        Loger.debug(lastIdString);
    }

    @Override
    public void onRefresh() {
        Loger.debug("onRefresh");
        // The spinner is shown before the request and stays until one of the callbacks turns it
        // off.
        easyRecyclerView.setRefreshing(true);
        // The empty lastId makes loadAuctionSessionList clear the list before it adds the fresh
        // page.
        loadAuctionSessionList("");
    }
}

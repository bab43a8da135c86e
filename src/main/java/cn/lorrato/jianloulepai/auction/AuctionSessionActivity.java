/*
 * Shows one auction session: it loads the session's details, then pages its lots into a list that
 * has a header carrying the banner, the counts, the sort buttons and a switch between list and
 * grid layout. loadHeadData starts the chain: on success, updateAuctionStatus fills the countdown
 * label and updateLayout builds a new adapter and header, then calls onRefresh for the first page.
 * Paging uses lastIdString as a cursor, which each successful non-empty load sets to the last
 * auction id it received. Sort direction flags are shared between the header's click handlers and
 * the "OrderStatus" preferences, which onDestroy clears.
 */
package cn.lorrato.jianloulepai.auction;

import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cc.cloudist.acplibrary.ACProgressFlower;

import cn.lorrato.jianloulepai.AppManager;
import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.base.BaseActivity;
import cn.lorrato.jianloulepai.databinding.ActivityAuctionCategoryDetailBinding;
import cn.lorrato.jianloulepai.model.auction.AuctionBean;
import cn.lorrato.jianloulepai.model.auction.AuctionSessionBean;
import cn.lorrato.jianloulepai.model.user.HttpParams;
import cn.lorrato.jianloulepai.ui.easyrecyclerview.EasyRecyclerView;
import cn.lorrato.jianloulepai.ui.easyrecyclerview.SpacesItemDecoration;
import cn.lorrato.jianloulepai.ui.easyrecyclerview.adapter.RecyclerArrayAdapter;
import cn.lorrato.jianloulepai.ui.view.CountdownView;
import cn.lorrato.jianloulepai.utils.JudgeNetWorker;
import cn.lorrato.jianloulepai.utils.Loger;
import cn.lorrato.jianloulepai.utils.NetClient;
import cn.lorrato.jianloulepai.utils.NoDoubleClickUtils;
import cn.lorrato.jianloulepai.utils.StringUtils;
import cn.lorrato.jianloulepai.utils.SystemUtils;
import cn.lorrato.jianloulepai.utils.TimeUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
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
 * 拍卖专场详情页
 */
public class AuctionSessionActivity extends BaseActivity implements View.OnClickListener, RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    private ActivityAuctionCategoryDetailBinding binding;
    private AuctionSessionDetailAdapter dataAdapter;
    /**
     * Intent extra key for the session id that loadHeadData sends to the details endpoint.
     */
    public static final String Session_ID = "session_id";
    private EasyRecyclerView easyRecyclerView;
    /**
     * Returned by the list's touch listener, so touches are consumed while it is true; no shown
     * code sets it true.
     */
    private boolean mIsRefreshing = false;
    private AuctionSessionBean auctionSessionBean;
    /**
     * Guards the one SpacesItemDecoration; RecyclerView keeps every decoration added, so adding
     * one per layout switch would stack the spacing.
     */
    private boolean isFirst = true;
    /**
     * Paging cursor: empty means load the first page, otherwise it is the auction id of the last
     * loaded item.
     */
    private String lastIdString = "";
    /**
     * Default sort is by "sn", descending; the three-argument loadDataList overwrites both fields
     * so refresh and load-more keep the chosen sort.
     */
    private String orderby = "sn";
    private String order = "desc";
    private CountdownView countdownView;
    private TextView dataStatus;
    /**
     * Opened in initView on the "OrderStatus" file; holds the sort flags read by initHeaderView.
     */
    private SharedPreferences sp;
    /**
     * Intent extra key for the toolbar title shown until the loaded session's title replaces it in
     * initHeaderView.
     */
    public static final String Session_TITLE = "session_title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (binding == null) {
            binding = DataBindingUtil.setContentView(this, R.layout.activity_auction_category_detail);
            initToolbar();
            initView();
        }
    }

    /**
     * Rebuilds the list for a loaded session: it sets a linear or a two-column staggered layout,
     * makes a fresh adapter with the header and the load-more and no-more views, and finally calls
     * onRefresh, so the first page always loads into this new adapter.
     */
    public void updateLayout(boolean isGrid, AuctionSessionBean auctionItem) {
        this.auctionSessionBean = auctionItem;
        easyRecyclerView.setVisibility(View.VISIBLE);
        if (isGrid) {
            StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            easyRecyclerView.getRecyclerView().setLayoutManager(gridLayoutManager);
            if (isFirst) {
                SpacesItemDecoration decoration = new SpacesItemDecoration(16);
                easyRecyclerView.getRecyclerView().addItemDecoration(decoration);
                isFirst = false;
            }
        } else {
            easyRecyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        }
        // A new adapter is made on each call, so any items and header from an earlier adapter are
        // dropped.
        dataAdapter = new AuctionSessionDetailAdapter(getContext(), easyRecyclerView);
        easyRecyclerView.setAdapter(dataAdapter);
        easyRecyclerView.showProgress();
        easyRecyclerView.setVerticalScrollBarEnabled(false);
        easyRecyclerView.setOnTouchListener((v, event) -> mIsRefreshing);
        dataAdapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                return getLayoutInflater().inflate(R.layout.header_auction_category_detail, parent, false);
            }

            @Override
            public void onBindView(View headerView) {
                // The header's views are looked up and bound to auctionItem each time the adapter
                // binds the header.
                HeaderViewHolder holder = new HeaderViewHolder(headerView);
                initHeaderView(holder, auctionItem);
            }
        });
        // Registers this activity as the load-more listener, so reaching the end of the list calls
        // onLoadMore.
        dataAdapter.setMore(R.layout.view_more, this);
        dataAdapter.setNoMore(R.layout.view_nomore);
        easyRecyclerView.setRefreshListener(this);
        onRefresh();
    }

    private void initView() {
        // Placeholder so the share menu check and the list loads have a non-null bean before the
        // details response arrives.
        auctionSessionBean = new AuctionSessionBean();
        sp = getSharedPreferences("OrderStatus", MODE_PRIVATE);
        easyRecyclerView = binding.rvAuctionDetailList;
        countdownView = binding.tvAuctionCategoryCountdown;
        dataStatus = binding.tvAuctionCategoryStatus;
        // Starts the network chain; the list stays empty until the details request succeeds.
        loadHeadData();
    }

    private void initToolbar() {
        Toolbar toolbar = binding.toolbar;
        //设置标题必须在setSupportActionBar前
        toolbar.setTitle(getIntent().getStringExtra(Session_TITLE));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(view -> finish());
    }


    /**
     * Sets the status label and countdown from the session's begin and end times, which arrive in
     * seconds and are multiplied by 1000 to compare with the current time in milliseconds. If the
     * current time equals either bound exactly, none of the three branches runs.
     */
    public void updateAuctionStatus(AuctionSessionBean data) {
        long endTime = data.getEndTime() * 1000L;
        long beginTime = data.getBeginTime() * 1000L;
        long currentTime = SystemUtils.getServerTimeInterval(getContext());

        if (currentTime > endTime) {
            String dataString = TimeUtils.progressDateUseMSReturnWithMonth(String.valueOf(endTime));
            dataStatus.setText(dataString + " 结束");
            countdownView.setVisibility(View.GONE);
        }

        if (currentTime < beginTime) {
            // Whole hours until the start, with truncation: 23 h 59 min gives 23 and shows the
            // countdown, while 24 h 0 min gives 24 and shows the start date instead.
            long intervalTime = (beginTime - currentTime) / (3600 * 1000);
            if (intervalTime >= 24) {
                String dataString = TimeUtils.progressDateUseMSReturnWithMonth(String.valueOf(beginTime));
                dataStatus.setText(dataString + " 开始");
                countdownView.setVisibility(View.GONE);

            } else {
                dataStatus.setText("距开始");
                countdownView.setVisibility(View.VISIBLE);
                countdownView.setBase(beginTime);
                countdownView.setCustomChronoFormat("%2$02d:%3$02d:%4$02d");
                countdownView.setFormat("%s");
                countdownView.start();
            }
        }

        // The session is running; the same 24-hour rule decides between showing the end date and
        // counting down to the end.
        if (currentTime > beginTime && currentTime < endTime) {
            long intervalTime = (endTime - currentTime) / (3600 * 1000);
            if (intervalTime >= 24) {
                String dataString = TimeUtils.progressDateUseMSReturnWithMonth(String.valueOf(endTime));
                dataStatus.setText(dataString + " 结束");
                countdownView.setVisibility(View.GONE);

            } else {
                dataStatus.setText("距结束");
                countdownView.setVisibility(View.VISIBLE);
                countdownView.setBase(endTime);
                countdownView.setCustomChronoFormat("%2$02d:%3$02d:%4$02d");
                countdownView.setFormat("%s");
                countdownView.start();          //开始计时
            }
        }
        // When a countdown toward the start completes and the end is under 24 hours away, it
        // switches to counting toward the end. Otherwise the label shows the end date.
        countdownView.setOnCompleteListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // Comparing the base with beginTime tells which countdown finished. For example, a
                // start at 10:00 and an end at 20:00 gives 10 hours, under 24, so counting
                // continues toward the end.
                if (countdownView.getBase() == beginTime && (endTime - beginTime) / (3600 * 1000) < 24) {
                    dataStatus.setText("距结束");
                    countdownView.setBase(endTime);
                    countdownView.start();
                    return;
                }
                dataStatus.setText(TimeUtils.progressDateUseMSReturnWithMonth(String.valueOf(endTime)) + " 结束");
                countdownView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Holds the header's views; dealLayout and amountLayout are the label texts that
     * updateHeaderStatus swaps between sold-count and view-count wording.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        ImageView banner;
        TextView byOrderSN, byPrice, deal, amount, auctions, amountLayout, dealLayout;
        ImageButton switchBtn;

        HeaderViewHolder(View view) {
            super(view);
            banner = (ImageView) view.findViewById(R.id.iv_auction_detail_header_banner);
            switchBtn = (ImageButton) view.findViewById(R.id.iv_auction_detail_header_switch);
            byOrderSN = (TextView) view.findViewById(R.id.iv_auction_detail_header_byorder);
            byPrice = (TextView) view.findViewById(R.id.iv_auction_detail_header_byprice);
            deal = (TextView) view.findViewById(R.id.tv_auction_detail_header_deal);
            amount = (TextView) view.findViewById(R.id.tv_auction_detail_header_amount);
            auctions = (TextView) view.findViewById(R.id.tv_auction_detail_header_auctions);
            amountLayout = (TextView) view.findViewById(R.id.layout_auction_detail_header_amount);
            dealLayout = (TextView) view.findViewById(R.id.layout_auction_detail_header_deal);
        }
    }

    /**
     * After the end time, the header shows the number of lots sold and the sum of prices formatted
     * by StringUtils.conversionWan. Before the end, it shows the hit count and the star count
     * under different labels.
     */
    public void updateHeaderStatus(HeaderViewHolder holder, AuctionSessionBean data) {
        holder.auctions.setText(data.getAuctionNum() + "件");
        long endTime = data.getEndTime() * 1000L;
        long currentTime = SystemUtils.getServerTimeInterval(getContext());

        if (currentTime > endTime) {
            holder.dealLayout.setText("成交数：");
            holder.amountLayout.setText("总额：");
            holder.deal.setText(data.getSucccess_num() + "件");
            int sumPrice = data.getSucccess_priceSum();
            String sumPriceString = StringUtils.conversionWan(sumPrice);
            holder.amount.setText(sumPriceString);
        } else {
            holder.dealLayout.setText("围观：");
            holder.amountLayout.setText("收藏：");
            holder.deal.setText(data.getHitNum() + "次");
            holder.amount.setText(data.getStarNum() + "次");
        }
    }

    /**
     * Posts the session id from the intent; a null parse result, a parse exception or a failed
     * request all end in the list's error view.
     */
    public void loadHeadData() {
        RequestParams params = HttpParams.getPostParams(getContext());
        params.add("auctionSessionId", getIntent().getStringExtra(Session_ID));
        NetClient.getInstance().post(NetClient.getInstance().appClient, getContext(), "api.php?do=auction_session&act=details", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String result = new String(responseBody);
                    Loger.debug("loadHeadData" + result);
                    Type newType = new TypeToken<AuctionSessionBean>() {
                    }.getType();
                    AuctionSessionBean newsData = new Gson().fromJson(result, newType);
                    if (newsData != null) {
                        updateAuctionStatus(newsData);
                        // Always starts in list layout, whatever isGrid holds.
                        updateLayout(false, newsData);
                    } else {
                        easyRecyclerView.showError();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    easyRecyclerView.showError();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                easyRecyclerView.showError();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * Loads one page of ten lots for refresh and load-more without a progress dialog. An empty
     * lastId clears the adapter and replaces its contents. A non-empty one appends and moves the
     * cursor to the last item's id.
     */
    public void loadDataList(String orderby, String order, AuctionSessionBean auctionItem, String lastId) {
        RequestParams params = HttpParams.getPostParams(getContext());
        params.add("auctionSessionId", auctionItem.getAuctionSessionId());
        params.add("lastId", lastId);
        params.add("limit", "10");
        params.add("orderby", orderby);
        params.add("order", order);
        Loger.debug(params.toString());
        NetClient.getInstance().post(NetClient.getInstance().appClient, getContext(), "api.php?do=auction&act=list", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String result = new String(responseBody);
                    Loger.debug("result" + result);
                    JSONObject json = new JSONObject(result);
                    String auctions = json.optString("auctions");
                    Type newType = new TypeToken<List<AuctionBean>>() {
                    }.getType();
                    ArrayList<AuctionBean> moreData = new Gson().fromJson(auctions, newType);
                    if (moreData != null && moreData.size() > 0) {
                        if (lastId.isEmpty()) {
                            dataAdapter.clear();
                        }
                        dataAdapter.addAll(moreData);
                        lastIdString = moreData.get(moreData.size() - 1).getAuctionId();
                    } else {
                        // No items: on the first page the empty view is shown; on a later page
                        // stopMore ends paging and shows the no-more view.
                        if (lastId.isEmpty()) {
                            easyRecyclerView.showEmpty();
                        } else {
                            dataAdapter.stopMore();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    easyRecyclerView.showError();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                easyRecyclerView.showError();
            }
        });
    }

    /**
     * Restarts paging from the first page under a new sort; the three-argument load stores the
     * sort for later pages.
     */
    public void orderData(String orderby, String order) {
        lastIdString = "";
        loadDataList(orderby, order, lastIdString);
    }


    /**
     * Toggle state for each sort button: when true, the next click sorts that column descending,
     * otherwise ascending. initHeaderView reloads both from preferences on each bind.
     */
    boolean isByOrder = false;
    boolean isByPrice = false;

    /**
     * Binds the header: counts, title and first banner image, then restores which sort button is
     * selected from preferences and wires the sort and layout-switch buttons.
     */
    private void initHeaderView(HeaderViewHolder holder, AuctionSessionBean auctionCategoryBean) {
        updateHeaderStatus(holder, auctionCategoryBean);
        binding.toolbar.setTitle(auctionCategoryBean.getTitle());
        // The banner is loaded only when the image list is non-empty; otherwise the layout's own
        // image stays.
        if (auctionCategoryBean.getImages().size() > 0) {
            Glide.with(getContext()).load(auctionCategoryBean.getImages().get(0)).placeholder(R.mipmap.holder_auction_session_banner).error(R.mipmap.holder_auction_session_banner).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.banner);
        }

        isByOrder = sp.getBoolean("isByOrder", false);
        isByPrice = sp.getBoolean("isByPrice", false);
        // snisSelected defaults to true, so with no saved state the catalogue-number button is the
        // selected one.
        Boolean snisSelected = sp.getBoolean("snisSelected", true);
        holder.byOrderSN.setSelected(snisSelected);
        holder.byPrice.setSelected(!snisSelected);
        // The arrow reflects the current order field, which holds the sort from the most recent
        // three-argument load.
        if (order.equals("asc")) {
            holder.byOrderSN.setText("图录号 ↑");
        } else {
            holder.byOrderSN.setText("图录号 ↓");
        }
        holder.byOrderSN.setOnClickListener(view -> {
            if (!NoDoubleClickUtils.isDoubleClick()) {
                holder.byOrderSN.setSelected(true);
                holder.byPrice.setSelected(false);
                // Each click flips the direction, reloads from the first page and saves the flags,
                // so a rebound header shows the same selection.
                if (isByOrder) {
                    holder.byOrderSN.setText("图录号 ↓");
                    orderData("sn", "desc");
                    isByOrder = false;
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putBoolean("isByOrder", false);
                    editor.putBoolean("snisSelected", true);
                    editor.putBoolean("isByPrice", true);
                    editor.apply();
                } else {
                    holder.byOrderSN.setText("图录号 ↑");
                    orderData("sn", "asc");
                    isByOrder = true;
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putBoolean("isByOrder", true);
                    editor.putBoolean("isByPrice", false);
                    editor.putBoolean("snisSelected", true);
                    editor.apply();
                }
            }
        });
        holder.byPrice.setOnClickListener(view -> {
            if (!NoDoubleClickUtils.isDoubleClick()) {
                holder.byOrderSN.setSelected(false);
                holder.byPrice.setSelected(true);
                // Same toggle for the estimate column, with "price_about" as the sort field.
                if (isByPrice) {
                    holder.byPrice.setText("估价 ↓");
                    orderData("price_about", "desc");
                    isByPrice = false;
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putBoolean("isByOrder", true);
                    editor.putBoolean("isByPrice", false);
                    editor.putBoolean("snisSelected", false);
                    editor.apply();
                } else {
                    holder.byPrice.setText("估价 ↑");
                    orderData("price_about", "asc");
                    isByPrice = true;
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putBoolean("isByOrder", false);
                    editor.putBoolean("isByPrice", true);
                    editor.putBoolean("snisSelected", false);
                    editor.apply();
                }
            }
        });
        // The switch button's selected state shows the grid mode at bind time; the click handler
        // changes isGrid but not this state.
        holder.switchBtn.setSelected(isGrid);
        holder.switchBtn.setOnClickListener(view -> {
            if (!NoDoubleClickUtils.isDoubleClick()) {
                if (isGrid) {
                    isGrid = false;
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                    // Setting the adapter again after the new layout manager makes the list lay
                    // out its items under that manager.
                    easyRecyclerView.setLayoutManager(linearLayoutManager);
                    easyRecyclerView.setAdapter(dataAdapter);
                } else {
                    isGrid = true;
                    if (isFirst) {
                        SpacesItemDecoration decoration = new SpacesItemDecoration(16);
                        easyRecyclerView.getRecyclerView().addItemDecoration(decoration);
                        isFirst = false;
                    }
                    StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                    easyRecyclerView.setLayoutManager(gridLayoutManager);
                    easyRecyclerView.setAdapter(dataAdapter);
                }
            }
        });
    }

    /**
     * Current layout mode toggled by the header's switch button; updateLayout does not set it.
     */
    public boolean isGrid = false;

    /**
     * Sort-change load: it stores the sort, shows a progress dialog and requests a page. Here,
     * items are added only when lastId is empty; orderData always passes an empty one, so this
     * path replaces the list with the first page.
     */
    public void loadDataList(String orderby, String order, String lastId) {
        this.orderby = orderby;
        this.order = order;
        ACProgressFlower dialog = new ACProgressFlower.Builder(this).direction(100).themeColor(Color.WHITE).text("加载中").fadeColor(Color.DKGRAY).build();
        dialog.show();
        RequestParams params = HttpParams.getPostParams(getContext());
        params.add("auctionSessionId", auctionSessionBean.getAuctionSessionId());
        params.add("orderby", orderby);
        params.add("order", order);
        params.add("limit", "10");
        params.add("lastId", lastId);
        NetClient.getInstance().post(NetClient.getInstance().appClient, getContext(), "api.php?do=auction&act=list", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String result = new String(responseBody);
                    Loger.debug("重新排序" + result);
                    JSONObject json = new JSONObject(result);
                    String sessions = json.optString("auctions");
                    Type newType = new TypeToken<List<AuctionBean>>() {
                    }.getType();
                    ArrayList<AuctionBean> newsData = new Gson().fromJson(sessions, newType);
                    if (newsData != null && newsData.size() > 0) {
                        if (lastId.isEmpty()) {
                            if (lastId.isEmpty()) {
                                dataAdapter.clear();
                            }
                            dataAdapter.addAll(newsData);
                            lastIdString = newsData.get(newsData.size() - 1).getAuctionId();
                        }
                    } else {
                        if (lastId.isEmpty()) {
                            easyRecyclerView.showEmpty();
                        } else {
                            dataAdapter.stopMore();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    easyRecyclerView.showError();
                }
                // The dialog is dismissed after both success and parse failure, and in onFailure
                // too, so it does not stay on screen.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                easyRecyclerView.showError();
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_fragment_auction_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Share uses the current session bean; any other item finishes the activity through
        // AppManager.
        if (item.getItemId() == R.id.action_auction_detail_share) {
            if (auctionSessionBean != null) {
                AuctionUtils.showShareView(this, auctionSessionBean);
            }
        } else {
            AppManager.getInstance().finishActivity();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onLoadMore() {
        Loger.debug("onLoadMore");
        // With no connection nothing is requested, and the load-more view is left as it is.
        if (JudgeNetWorker.checkConnectionOk(getContext())) {
            loadDataList(orderby, order, auctionSessionBean, lastIdString);
        }
    }

    @Override
    public void onRefresh() {
        Loger.debug("onRefresh");
        if (JudgeNetWorker.checkConnectionOk(getContext())) {
            // An empty cursor makes loadDataList clear the adapter and load the first page under
            // the current sort.
            loadDataList(orderby, order, auctionSessionBean, "");
        }

    }


}

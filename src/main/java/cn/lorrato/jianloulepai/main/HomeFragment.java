/*
 * Builds the home screen: a swipe-to-refresh list whose header holds an auto-scrolling banner,
 * filled from one POST to "api.php?do=home". The response carries several JSON arrays, which Gson
 * parses into beans. Banner items go into pathList, which BannerPagerAdapter reads live. The other
 * arrays are flattened in a fixed order into one mixed list for HomeAdapter. initViews must build
 * the adapters before its first onRefresh call, because the response handler writes to
 * easyRecyclerView, bannerPagerAdapter and homeAdapter.
 */
package cn.lorrato.jianloulepai.main;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.auction.AuctionDetailActivity;
import cn.lorrato.jianloulepai.auction.AuctionSessionActivity;
import cn.lorrato.jianloulepai.base.BaseFragment;
import cn.lorrato.jianloulepai.databinding.FragmentHomeBinding;
import cn.lorrato.jianloulepai.databinding.FragmentHomeHeaderBinding;
import cn.lorrato.jianloulepai.databinding.ItemHomeBannerBinding;
import cn.lorrato.jianloulepai.model.LoopviewItem;
import cn.lorrato.jianloulepai.model.SeasonFocusBean;
import cn.lorrato.jianloulepai.model.SessionFocusBean;
import cn.lorrato.jianloulepai.model.auction.AuctionSessionBean;
import cn.lorrato.jianloulepai.model.main.FocusBean;
import cn.lorrato.jianloulepai.model.main.ItemFooterBean;
import cn.lorrato.jianloulepai.model.main.ItemHeaderBean;
import cn.lorrato.jianloulepai.model.main.NewsBean;
import cn.lorrato.jianloulepai.model.user.HttpParams;
import cn.lorrato.jianloulepai.news.NewsDetailActivity;
import cn.lorrato.jianloulepai.search.SearchActivity;
import cn.lorrato.jianloulepai.ui.easyrecyclerview.EasyRecyclerView;
import cn.lorrato.jianloulepai.ui.easyrecyclerview.OnVerticalScrollListener;
import cn.lorrato.jianloulepai.ui.easyrecyclerview.adapter.RecyclerArrayAdapter;
import cn.lorrato.jianloulepai.ui.loopview.LoopView;
import cn.lorrato.jianloulepai.ui.loopview.SimpleIndicator;
import cn.lorrato.jianloulepai.ui.view.CustomImageView;
import cn.lorrato.jianloulepai.utils.JudgeNetWorker;
import cn.lorrato.jianloulepai.utils.Loger;
import cn.lorrato.jianloulepai.utils.NetClient;
import cn.lorrato.jianloulepai.utils.UmengCountUtils;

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
 * Both listener callbacks first check the network through JudgeNetWorker, so neither does any work
 * while offline.
 */
public class HomeFragment extends BaseFragment implements RecyclerArrayAdapter.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {
    private EasyRecyclerView easyRecyclerView;
    private FragmentHomeBinding binding;
    private HomeAdapter homeAdapter;
    private LoopView loopView;
    private SimpleIndicator indicator;
    private FragmentHomeHeaderBinding headerBinding;
    private BannerPagerAdapter bannerPagerAdapter;
    /**
     * pathList is shared by the response handler and BannerPagerAdapter. It is cleared and
     * refilled only when a response holds at least one banner item, so an empty response keeps the
     * old banners.
     */
    private ArrayList<LoopviewItem> pathList = new ArrayList<>();

    public HomeFragment() {

    }

    /**
     * Every caller gets the same fragment object. The holder class is initialized on the first
     * call, which creates the instance. Because of this, the binding kept by onCreateView survives
     * being attached to the same host again.
     */
    public static HomeFragment getInstance() {
        return HomeFragment.HomeFragmentHolder.INSTANCE;
    }

    private static class HomeFragmentHolder{
        private static HomeFragment INSTANCE = new HomeFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept until onDestroy. Later calls before that return the same root
        // view, so initViews and the first request run once per host activity.
        if (binding == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.fragment_home, container, false);
            binding.setActivity(this);
            initViews();
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the binding here lets the next onCreateView inflate a fresh layout and run
        // initViews again, instead of returning views from the destroyed fragment.
        binding = null;
    }

    private void initViews(){
        easyRecyclerView = binding.homeRecyclerView;
        // The header is inflated against the recycler view for its layout params but not attached
        // to it. The header ItemView below hands this same root to the adapter, which places it
        // above the list items.
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.fragment_home_header, easyRecyclerView, false);
        homeAdapter = new HomeAdapter(getActivity());
        easyRecyclerView.setAdapter(homeAdapter);
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The header returns the one pre-inflated root and binds nothing, because its content is
        // driven by loopView and its own pager adapter rather than by list data.
        homeAdapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                return headerBinding.getRoot();
            }

            @Override
            public void onBindView(View headerView) {

            }
        });
        easyRecyclerView.setRefreshListener(this);
        easyRecyclerView.setVerticalScrollBarEnabled(false);
        //头部的一些设置
        loopView = headerBinding.lvHomeBanner;
        indicator = headerBinding.lvHomeIndicator;
        bannerPagerAdapter = new BannerPagerAdapter();
        loopView.setAdapter(bannerPagerAdapter);
        loopView.setScrollTime(300);
        loopView.setIndicator(indicator);
        loopView.setAutoScroll(5000);

        // Clearing focus after starting SearchActivity keeps the search field from holding focus
        // when the user comes back to this screen.
        binding.editHomeSearch.setOnClickListener(v -> {
           startActivity(new Intent(getActivity(), SearchActivity.class));
            binding.editHomeSearch.clearFocus();
        });

        // Only two hooks act here: scrolling down shows the back-to-top button and reaching the
        // top hides it. The up and bottom hooks just defer to the base class.
        easyRecyclerView.setOnScrollListener(new OnVerticalScrollListener() {
            @Override
            public void onScrolledUp() {
                super.onScrolledUp();
            }

            @Override
            public void onScrolledDown() {
                super.onScrolledDown();
                binding.btnBackToTop.setVisibility(View.VISIBLE);
            }

            @Override
            public void onScrolledToTop() {
                super.onScrolledToTop();
                binding.btnBackToTop.setVisibility(View.GONE);

            }

            @Override
            public void onScrolledToBottom() {
                super.onScrolledToBottom();
            }
        });


        // Progress is shown before the first request goes out, and the first load runs right here
        // rather than waiting for a user pull.
        easyRecyclerView.showProgress();
        easyRecyclerView.getRecyclerView().setVerticalScrollBarEnabled(false);
        onRefresh();

        binding.btnBackToTop.setOnClickListener(view -> {
           // This jumps straight to the first position without a smooth scroll.
           easyRecyclerView.scrollToPosition(0);
        });
    }

    /**
     * Sends the shared POST parameters from HttpParams. Both callbacks touch the list views, so
     * this should run only after initViews has set them up.
     */
    public void loadAuctionData(){
        RequestParams params = HttpParams.getPostParams(getContext());
        Loger.debug(params.toString());
        NetClient.getInstance().post(NetClient.getInstance().appClient, getContext(), "api.php?do=home", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String result = new String(responseBody);
                    Loger.debug(result);
                    JSONObject jsonObject = new JSONObject(result);
                    //轮播数据
                    String ads_top = jsonObject.optString("ads_top");
                    Type collectionType = new TypeToken<List<LoopviewItem>>(){}.getType();
                    List<LoopviewItem> moreData = new Gson().fromJson(ads_top, collectionType);
                    // A missing or empty banner array switches the recycler view to its empty
                    // state and leaves pathList as it was.
                    if(moreData != null && moreData.size() > 0){
                        pathList.clear();
                        pathList.addAll(moreData);
                        bannerPagerAdapter.notifyDataSetChanged();
                    }else {
                        easyRecyclerView.showEmpty();
                    }
                    //产品快讯
                    Type newType = new TypeToken<List<NewsBean>>() {
                    }.getType();
                    String newString = jsonObject.optString("articles");
                    ArrayList<NewsBean> newsData = new Gson().fromJson(newString, newType);
                    //重点关注
                    String seasonFocusString = jsonObject.optString("season_focus");
                    Type seasonFocusType = new TypeToken<List<SeasonFocusBean>>(){}.getType();
                    ArrayList<SeasonFocusBean> seasonFocusList = new Gson().fromJson(seasonFocusString, seasonFocusType);
                    //专场快讯
                    String sessionFocusString = jsonObject.optString("session_focus");
                    Type sessionFocusType = new TypeToken<List<SessionFocusBean>>(){}.getType();
                    ArrayList<SessionFocusBean> sessionFocusList = new Gson().fromJson(sessionFocusString, sessionFocusType);
                    //正在拍卖的数据
                    String auctionSessionString = jsonObject.optString("auction_session");
                    Type auctionType = new TypeToken<List<AuctionSessionBean>>(){}.getType();
                    ArrayList<AuctionSessionBean> auctionData = new Gson().fromJson(auctionSessionString, auctionType);

                    // Sections are appended in this order: focus card, first session, auction
                    // header plus auctions, news header plus news plus footer. For example, 3
                    // season-focus items, 2 sessions, 4 auctions and 5 news give 1 + 1 + 5 + 7 =
                    // 14 entries.
                    ArrayList<Object> arrAll = new ArrayList<>();
                    //1.重点关注
                    FocusBean focusBean = new FocusBean();
                    focusBean.setList(seasonFocusList);
                    // The focus card is added only when there are two or more season-focus items;
                    // a single item is dropped.
                    if(seasonFocusList != null && seasonFocusList.size() > 1){
                        arrAll.add(focusBean);
                    }
                    //2.专场
                    if(sessionFocusList != null && sessionFocusList.size() > 0){
                        // Only the first session entry is shown, however many the server sends.
                        arrAll.add(sessionFocusList.get(0));
                    }
                    //3.正在拍卖
                    if(auctionData != null && auctionData.size() > 0){
                        arrAll.add(new ItemHeaderBean(R.mipmap.ic_jxzc));
                        for(int i = 0; i < auctionData.size(); i++){
                            arrAll.add(auctionData.get(i));
                        }
                    }
                    //4.资讯
                    if(newsData != null && newsData.size() > 0){
                        arrAll.add(new ItemHeaderBean(R.mipmap.holder_ic_pmzx));
                        for(int i = 0; i < newsData.size(); i++){
                            arrAll.add(newsData.get(i));
                        }
                        arrAll.add(new ItemFooterBean(R.mipmap.holder_ic_pmzx));
                    }
                    // Each successful refresh replaces the whole list rather than appending to it.
                    homeAdapter.clear();
                    homeAdapter.addAll(arrAll);
                    easyRecyclerView.setRefreshing(false);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A body that is not a JSON object shows the error view and stops the refresh
                    // spinner.
                    easyRecyclerView.showError();
                    easyRecyclerView.setRefreshing(false);
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // On a network or HTTP failure the spinner stops and the error view replaces the
                // content.
                easyRecyclerView.setRefreshing(false);
                easyRecyclerView.showError();
            }
        });
    }


    @Override
    public void onLoadMore() {
        // There is no paging: when online, load-more is stopped at once. When offline, nothing is
        // called.
        if (JudgeNetWorker.checkConnectionOk(getActivity())) {
            homeAdapter.stopMore();
        }
    }

    @Override
    public void onRefresh() {
        // When offline, only the spinner is stopped and the current content stays on screen.
        if (JudgeNetWorker.checkConnectionOk(getActivity())) {
            loadAuctionData();
        } else {
            easyRecyclerView.setRefreshing(false);
        }
    }

    /**
     * This adapter reads pathList directly. Returning POSITION_NONE from getItemPosition makes the
     * pager drop and rebuild every page on notifyDataSetChanged, so refreshed banners replace the
     * old pages.
     */
    class BannerPagerAdapter extends PagerAdapter{
        private BannerPagerAdapter() {
        }

        @Override
        public int getCount() {
            return pathList.size();
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key object, so an identity
            // comparison is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is inflated anew. Glide shows a placeholder until the image loads, and
            // DiskCacheStrategy.ALL keeps both the source and the resized image on disk.
            ItemHomeBannerBinding bannerItemBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.item_home_banner, container, false);
            CustomImageView imageView = bannerItemBinding.layoutBannerItemImg;
            TextView title = bannerItemBinding.lvHomeTitle;
            title.setText(pathList.get(position).getTitle());
            Glide.with(getActivity())
                    .load(pathList.get(position).getImgName())
                    .crossFade()
                    .placeholder(R.mipmap.holder_home_banner)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
            String linkTitle = pathList.get(position).getTitle();
            String linkUrl = pathList.get(position).getLink();
            if(linkUrl.startsWith("ypm://articleId/")){
                imageView.setOnClickListener(view -> {
                    // Each banner click records its index through UmengCountUtils before the
                    // detail screen is launched.
                    new UmengCountUtils(getContext()).countForBannerAtIndex(position);
                    Intent intent = new Intent(getContext(), NewsDetailActivity.class);
                    intent.putExtra("news_id", linkUrl.replace("ypm://articleId/", ""));
                    getContext().startActivity(intent);
                });
            }else if(linkUrl.startsWith("ypm://auctionSessionId/")){
                imageView.setOnClickListener(view -> {
                    new UmengCountUtils(getContext()).countForBannerAtIndex(position);
                    Intent intent = new Intent(getContext(), AuctionSessionActivity.class);
                    intent.putExtra("session_id", linkUrl.replace("ypm://auctionSessionId/", ""));
                    // The session screen also receives the banner title, read once when the page
                    // is built.
                    intent.putExtra("session_title", linkTitle);
                    getContext().startActivity(intent);
                });
            }else if(linkUrl.startsWith("ypm://auctionId/")){
                imageView.setOnClickListener(view -> {
                    new UmengCountUtils(getContext()).countForBannerAtIndex(position);
                    Intent intent = new Intent(getContext(),AuctionDetailActivity .class);
                    intent.putExtra("auctionIdString", linkUrl.replace("ypm://auctionId/", ""));
                    startActivity(intent);
                });
            }
            // The root is added to the pager and also returned as the key, which is why
            // destroyItem can cast the key back to a View and remove it.
            container.addView(bannerItemBinding.getRoot());
            return bannerItemBinding.getRoot();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

}

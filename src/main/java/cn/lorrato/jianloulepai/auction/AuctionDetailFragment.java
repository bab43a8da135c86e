/*
 * Shows one auction item's details and keeps them current by polling. onResume clears isRefresh
 * and calls loadAuctionData, which posts the auction id taken from the host activity's intent. A
 * parsed response goes to initViewData. That method fills the one-time sections (attributes,
 * review, title, banner, similar items) only on the first response. On every response it refreshes
 * status, prices, bid log, the countdown or reminder, and the activity's action buttons. After
 * each handled response, updateRunnable is queued to reload 5 seconds later. The loop ends when
 * onStop sets isRefresh and removes the pending runnable. Clicks are handed to AuctionViewModel or
 * the host activity, using the last response kept in auctionBean.
 */
package cn.lorrato.jianloulepai.auction;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.cloudist.acplibrary.ACProgressFlower;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.base.BaseFragment;
import cn.lorrato.jianloulepai.databinding.FragmentAuctionDetailBinding;
import cn.lorrato.jianloulepai.login.LoginActivity;
import cn.lorrato.jianloulepai.model.LoopviewItem;
import cn.lorrato.jianloulepai.model.auction.AuctionAttr;
import cn.lorrato.jianloulepai.model.auction.AuctionDetailBean;
import cn.lorrato.jianloulepai.model.auction.AuctionSimilar;
import cn.lorrato.jianloulepai.model.auction.AuctionlogsBean;
import cn.lorrato.jianloulepai.model.auction.BidruleBean;
import cn.lorrato.jianloulepai.model.user.HttpParams;
import cn.lorrato.jianloulepai.order.UserOrderDetailActivity;
import cn.lorrato.jianloulepai.ui.addandsub.BidRules;
import cn.lorrato.jianloulepai.ui.loopview.LoopView;
import cn.lorrato.jianloulepai.ui.loopview.SimpleIndicator;
import cn.lorrato.jianloulepai.utils.JudgeNetWorker;
import cn.lorrato.jianloulepai.utils.Loger;
import cn.lorrato.jianloulepai.utils.LoginUtils;
import cn.lorrato.jianloulepai.utils.NetClient;
import cn.lorrato.jianloulepai.utils.NoDoubleClickUtils;
import cn.lorrato.jianloulepai.utils.StringUtils;
import cn.lorrato.jianloulepai.utils.SystemUtils;
import cn.lorrato.jianloulepai.utils.TimeUtils;
import cn.lorrato.jianloulepai.utils.UmengCountUtils;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedHashTreeMap;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The fragment is its own click listener; onClick switches on view ids from its layout, and
 * binding.setActivity(this) hands the layout a reference to this fragment.
 */
public class AuctionDetailFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Created once and reused on later onCreateView calls, so views, adapters and listeners
     * survive the fragment's view being requested again.
     */
    public FragmentAuctionDetailBinding binding;
    private Button btnPayDeposit;
    private AuctionBannerPagerAdapter bannerPagerAdapter;
    /**
     * True until the first response has filled the sections that initViewData builds only once.
     */
    private boolean isFirst = true;
    private boolean isStart = true;
    private AuctionDetailActivity auctionDetailActivity;
    @NonNull
    private String auctionID;
    private AuctionViewModel auctionViewModel;
    /**
     * Dismissed when a load finishes, fails or throws, but only if it is currently showing.
     */
    private ACProgressFlower loaingDialog;
    /**
     * Created in initView; every reload is scheduled on it, so a load must not start before
     * initView has run.
     */
    private Handler handler;
    /**
     * True between onStop and the next onResume; while it is set, responses are ignored and no
     * further reload is scheduled.
     */
    private boolean isRefresh = false;
    /**
     * Holds the most recent parsed detail; null until the first successful response, which is why
     * the click handlers check it before use.
     */
    private AuctionDetailBean auctionBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflation and initView run only while binding is null, so the view setup and the view
        // model are created once per fragment instance.
        if (binding == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_auction_detail, container, false);
            binding.setActivity(this);
            initView();
        }
        return binding.getRoot();
    }

    /**
     * Must run before any load: it creates the handler the polling uses, reads the auction id,
     * wires the banner to its indicator and builds the view model. The cast requires the host to
     * be an AuctionDetailActivity, whose binding initPayBtn later reads.
     */
    private void initView() {
        handler = new Handler();
        loaingDialog = new ACProgressFlower.Builder(getContext())
                .direction(100)
                .themeColor(Color.WHITE)
                .text("请稍后...")
                .fadeColor(Color.DKGRAY).build();
        auctionDetailActivity = (AuctionDetailActivity) getActivity();
        auctionID = auctionDetailActivity.getIntent().getStringExtra("auctionIdString");
        Loger.debug("auctionID" + auctionID);
        LoopView loopView = binding.lvAuctionDetailBanner;
        SimpleIndicator indicator = binding.lvAuctionDetailIndicator;
        bannerPagerAdapter = new AuctionBannerPagerAdapter(getContext());
        loopView.setAdapter(bannerPagerAdapter);
        loopView.setScrollTime(300);
        loopView.setIndicator(indicator);
        loopView.setAutoScroll(500000);
        auctionViewModel = new AuctionViewModel(getContext(), this);
    }

    /**
     * Each resume starts a fresh polling chain. isRefresh is cleared first so that the response to
     * this load is applied and schedules the next reload.
     */
    @Override
    public void onResume() {
        super.onResume();
        isRefresh = false;
        try {
            loadAuctionData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Configures the deposit/bid button and the entrust button from the host activity's binding by
     * status code. Status 0 offers a deposit or an entrust. Status 1 offers a deposit or a bid
     * plus an entrust. Status 2 offers the order for a won lot or shows ended. Any other status
     * shows ended. It runs on every refresh, so each branch resets the labels, visibility and
     * listeners it uses.
     */
    public void initPayBtn(AuctionDetailBean moreData) {
        btnPayDeposit = auctionDetailActivity.binding.btnAuctionDetailPayDeposit;
        TextView btnPayEntrust = auctionDetailActivity.binding.btnAuctionDetailPayEntrust;
        if (moreData != null) {
            // A non-numeric status throws here; within loadAuctionData that exception is caught,
            // which also stops the polling chain.
            switch (Integer.valueOf(moreData.getStatus())) {
                // Status 0 is the state in which initRemindOrCount shows the start reminder;
                // bidding is not offered here, only a deposit or an entrust.
                case 0:
                    // 判断是否已经缴纳保证金
                    if (!auctionViewModel.checkHasPaidDeposit(moreData)) {
                        btnPayDeposit.setVisibility(View.VISIBLE);
                        btnPayDeposit.setText("缴纳保证金");
                        btnPayEntrust.setVisibility(View.GONE);
                        // Each refresh replaces the previous listener, so the captured moreData is
                        // always the latest response.
                        btnPayDeposit.setOnClickListener(v -> {
                            if (!NoDoubleClickUtils.isDoubleClick()) {
                                boolean isLogin = LoginUtils.checkLoginStatus(getContext());
                                if (!isLogin) {
                                    getContext().startActivity(new Intent(getContext(), LoginActivity.class));
                                } else {
                                    auctionViewModel.payDeposit(moreData, "show_detail");
                                }
                            }
                        });
                    } else {
                        // Once the deposit is paid, the single button switches to entrusting; its
                        // label says whether an entrust already exists.
                        btnPayDeposit.setVisibility(View.VISIBLE);
                        boolean isEntrustView = auctionViewModel.checkEntrustStatus(moreData);
                        if (isEntrustView) {
                            btnPayDeposit.setText("修改委托");
                        } else {
                            btnPayDeposit.setText("委托出价");
                        }
                        btnPayDeposit.setOnClickListener(v -> {
                            if (!NoDoubleClickUtils.isDoubleClick()) {
                                // The entrust state is checked again at click time rather than
                                // relying on the label chosen when the button was set up.
                                boolean isEntrust = auctionViewModel.checkEntrustStatus(moreData);
                                if (isEntrust) {
                                    auctionViewModel.showEditEntrustView(moreData, "show_detail");
                                } else {
                                    auctionViewModel.showEntrustView(moreData, "show_detail");
                                }
                            }
                        });
                    }
                    break;
                // Status 1 is the state in which initRemindOrCount runs the countdown check; the
                // listeners are attached before the labels and clickability are set.
                case 1:
                    btnPayDeposit.setOnClickListener(v -> {
                        if (!NoDoubleClickUtils.isDoubleClick()) {
                            // 已缴纳保证金时判断能否出价，否则先缴纳保证金
                            boolean isDeposit = auctionViewModel.checkHasPaidDeposit(moreData);
                            if (isDeposit) {
                                boolean canBid = auctionViewModel.checkIsCanBid(moreData);
                                if (canBid) {
                                    boolean isLogin = LoginUtils.checkLoginStatus(getContext());
                                    if (!isLogin) {
                                        getContext().startActivity(new Intent(getContext(), LoginActivity.class));
                                    } else {
                                        auctionViewModel.showBidView(moreData, "show_detail");
                                    }
                                }
                            } else {
                                boolean isLogin = LoginUtils.checkLoginStatus(getContext());
                                if (!isLogin) {
                                    getContext().startActivity(new Intent(getContext(), LoginActivity.class));
                                } else {
                                    auctionViewModel.payDeposit(moreData, "show_detail");
                                }
                            }
                        }
                    });
                    btnPayEntrust.setOnClickListener(v -> {
                        if (!NoDoubleClickUtils.isDoubleClick()) {
                            boolean isEntrustView = auctionViewModel.checkEntrustStatus(moreData);
                            if (isEntrustView) {
                                auctionViewModel.showEditEntrustView(moreData, "show_detail");
                            } else {
                                auctionViewModel.showEntrustView(moreData, "show_detail");
                            }
                        }
                    });
                    // 判断是否已缴纳保证金
                    boolean isHasPayDeposit = auctionViewModel.checkHasPaidDeposit(moreData);
                    // Without a deposit only the deposit button shows; with one, both buttons show
                    // and the main button reflects whether a bid is allowed.
                    if (!isHasPayDeposit) {
                        btnPayDeposit.setVisibility(View.VISIBLE);
                        btnPayDeposit.setText("缴纳保证金");
                        btnPayEntrust.setVisibility(View.GONE);
                    } else {
                        btnPayDeposit.setVisibility(View.VISIBLE);
                        btnPayEntrust.setVisibility(View.VISIBLE);
                        boolean canBid = auctionViewModel.checkIsCanBid(moreData);
                        // setOnClickListener makes a view clickable again, so setClickable(false)
                        // must come after the listener set above, or the "current leading" button
                        // would stay tappable.
                        if (!canBid) {
                            btnPayDeposit.setClickable(false);
                            btnPayDeposit.setText("当前领先");
                            btnPayDeposit.setBackgroundResource(R.drawable.selecter_button_gray);
                        } else {
                            btnPayDeposit.setClickable(true);
                            btnPayDeposit.setText("出价");
                            btnPayDeposit.setBackgroundResource(R.drawable.selecter_button_red);
                        }
                        boolean isEntrustView = auctionViewModel.checkEntrustStatus(moreData);
                        if (isEntrustView) {
                            btnPayEntrust.setText("修改委托");
                        } else {
                            btnPayEntrust.setText("委托出价");
                        }
                    }
                    break;
                // Status 2: when no bid is allowed, the lot is shown as won ("已拍下") and the button
                // opens the order detail. Otherwise it shows ended and is disabled.
                case 2:
                    btnPayDeposit.setVisibility(View.VISIBLE);
                    btnPayEntrust.setVisibility(View.GONE);
                    boolean canBid = auctionViewModel.checkIsCanBid(moreData);
                    if (!canBid) {
                        btnPayDeposit.setClickable(true);
                        btnPayDeposit.setBackgroundResource(R.drawable.selecter_button_red);
                        btnPayDeposit.setText("已拍下");
                        btnPayDeposit.setOnClickListener(v -> {
                            if (!NoDoubleClickUtils.isDoubleClick()) {
                                // 跳转到订单详情
                                Intent intent = new Intent(getContext(), UserOrderDetailActivity.class);
                                intent.putExtra("auction_id", moreData.getAuctionId());
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        });
                    } else {
                        btnPayDeposit.setText("已结束");
                        btnPayDeposit.setBackgroundResource(R.drawable.selecter_button_gray);
                        btnPayDeposit.setClickable(false);
                    }
                    break;
                // Any other status shows the ended label, grey and not clickable, and hides the
                // entrust button.
                default:
                    btnPayDeposit.setVisibility(View.VISIBLE);
                    btnPayDeposit.setText("已结束");
                    btnPayDeposit.setBackgroundResource(R.drawable.selecter_button_gray);
                    btnPayDeposit.setClickable(false);
                    btnPayEntrust.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Stores the response in auctionBean first, because initRemindOrCount and the click handlers
     * read that field rather than the argument. The isFirst block then fills the sections that are
     * never refreshed, and everything after it is rewritten on each poll.
     */
    public void initViewData(AuctionDetailBean moreData) {
        auctionBean = moreData;
        // Attributes are added into the layout and banner items are added to the adapter, so this
        // block runs only for the first response; later polls do not rebuild these sections.
        if (isFirst) {
            // 拍品属性
            AuctionAttr[] auctionAttrs = moreData.getAuction_attr();
            LinearLayout layoutAttrs = binding.layoutAuctionDetailAttr;
            if (auctionAttrs != null && auctionAttrs.length > 0) {
                layoutAttrs.setVisibility(View.VISIBLE);
                for (int i = 0; i < auctionAttrs.length; i++) {
                    // Only the last attribute is flagged true; for three attributes, indices 0 and
                    // 1 pass false and index 2 passes true.
                    if (i == auctionAttrs.length - 1) {
                        auctionViewModel.addExpandView(layoutAttrs, auctionAttrs[i], true);
                    } else {
                        auctionViewModel.addExpandView(layoutAttrs, auctionAttrs[i], false);
                    }
                }
            } else {
                layoutAttrs.setVisibility(View.GONE);
            }
            // 专家评论
            String reviews = moreData.getReview();
            if (reviews.isEmpty()) {
                binding.layoutAuctionDetailAuctionReviews.setVisibility(View.GONE);
            } else {
                binding.layoutAuctionDetailAuctionReviews.setVisibility(View.VISIBLE);
                // Leading full-width spaces indent the first line of the review text.
                String review = "　　　　　" + reviews;
                binding.tvAuctionDetailAuctionReviews.setText(review);
            }
            // 客服电话
            binding.tvAuctionDetailCall.setText("4001234567");
            // 标题和图片
            String titleString = moreData.getSn() + " " + moreData.getTitle();
            binding.tvAuctionDetailTitle.setText(titleString);
            // Each image URL becomes a banner item; with no images, the single imgName image is
            // shown instead, so the banner always gets at least one item.
            String[] urls = moreData.getImages();
            ArrayList<LoopviewItem> loopviewItems = new ArrayList<>();
            if (urls != null && urls.length > 0) {
                for (String url : urls) {
                    loopviewItems.add(new LoopviewItem("", "", url));
                }
                bannerPagerAdapter.addAll(loopviewItems);
            } else {
                // 默认图片
                loopviewItems.add(new LoopviewItem("", "", moreData.getImgName()));
                bannerPagerAdapter.addAll(loopviewItems);
            }
            // 类似拍品
            AuctionSimilar[] similars = moreData.getAuction_similar();
            // The similar-items section stays hidden unless the array has at least one entry;
            // initAuctionSimilar shows at most three.
            int similarSize = similars.length;
            if (similarSize > 0) {
                initAuctionSimilar(similars, similarSize);
            }
            // Counted once per fragment instance because it sits inside the first-response block.
            new UmengCountUtils(getContext()).countForAuctionDetail(moreData.getTitle());
            isFirst = false;
        }
        // Posted on every successful poll, not only the first, so subscribers receive each
        // refreshed detail.
        EventBus.getDefault().post(moreData);
        // 初始化倒计时和开拍提醒
        initRemindOrCount(moreData);
        // 按钮状态
        initPayBtn(moreData);
        // 初始化收藏状态
        if (moreData.getIsStar().equals("1")) {
            binding.tvAuctionDetailCollection.setSelected(true);
            binding.tvAuctionDetailCollection.setText("已收藏");
        } else {
            binding.tvAuctionDetailCollection.setSelected(false);
            binding.tvAuctionDetailCollection.setText("收藏");
        }
        // valuation 估价
        float aboutBegin = Float.valueOf(moreData.getPrice_about_begin());
        // Only "0" shows the estimate range; the int casts truncate, so 1500.75 displays as 1500
        // before grouping.
        if (moreData.getIsNoReserve().equals("0")) {
            float aboutEnd = Float.valueOf(moreData.getPrice_about_end());
            String priceAbout = "¥ " + StringUtils.getSpitMoneyString((int) aboutBegin) + " - " + StringUtils.getSpitMoneyString((int) aboutEnd);
            binding.tvAuctionDetailValuation.setText(priceAbout);
        } else {
            binding.tvAuctionDetailValuation.setText("无底价");
        }
        // 当前价
        int statusCode = Integer.valueOf(moreData.getStatus());
        // Statuses 2 and 3 label the price as the final price; the rest label it as the current
        // price.
        if (statusCode == 2 || statusCode == 3) {
            binding.tvAuctionDetailCurrentPriceStatus.setText("成交价: ");
        } else {
            binding.tvAuctionDetailCurrentPriceStatus.setText("当前价: ");
        }
        double current = Double.valueOf(moreData.getPrice_current());
        // A price of zero or less shows "--" instead of an amount.
        if (current > 0) {
            String currentString = "¥ " + StringUtils.getSpitMoneyString((int) current);
            binding.tvAuctionDetailCurrentPrice.setText(currentString);
        } else {
            binding.tvAuctionDetailCurrentPrice.setText("--");
        }
        // 保证金
        double deposit = Double.valueOf(moreData.getDeposit());
        String depositString = "¥ " + StringUtils.getSpitMoneyString((int) deposit);
        binding.tvAuctionDetailDeposi.setText(depositString);
        // 加价幅度
        double priceCurrent = Double.valueOf(moreData.getPrice_current());
        BidruleBean[] bidrule = auctionBean.getBidrule();
        Map<Double, Integer> bidRules = new LinkedHashTreeMap<>();
        for (int i = 0; i < bidrule.length; i++) {
            if (i > 0) {
                bidRules.put(bidrule[i - 1].getTop(), bidrule[i].getBid());
            } else {
                bidRules.put(bidrule[i].getBottom(), bidrule[i].getBid());
            }
        }
        double price = priceCurrent;
        BidRules getBidPrice = new BidRules();
        // The result is truncated to an int for display; tapping the figure asks the view model to
        // show recent activity for this item.
        price = getBidPrice.getNextGradient(price, bidRules, aboutBegin);
        String priceIntervalString = "¥ " + StringUtils.getSpitMoneyString((int) price);
        binding.tvAuctionDetailPriceInterval.setText(priceIntervalString);
        binding.tvAuctionDetailPriceInterval.setOnClickListener(v -> {
            auctionViewModel.showRecently(moreData);
        });
        // 佣金
        double commissionF = Double.valueOf(moreData.getCommission());
        // The percentage is truncated, not rounded; a commission of "12.5" displays as " 12%". The
        // premium below is handled the same way.
        String commission = " " + (int) commissionF + "%";
        binding.tvAuctionDetailCommission.setText(commission);
        // 升水
        double premiumF = Double.valueOf(moreData.getPremium());
        String premium = " " + (int) premiumF + "%";
        binding.tvAuctionDetailPremium.setText(premium);
        // 出价记录
        int logsNum = Integer.valueOf(moreData.getAuction_logs_num());
        if (logsNum > 0) {
            initAuctionlogs(moreData.getAuction_logs(), logsNum);
        }
    }

    /**
     * Posts the details request and, on a usable response, updates the views and queues
     * updateRunnable for 5000 ms. Together with the runnable this forms the polling loop. An
     * exception while parsing or rendering only dismisses the dialog and queues nothing, so
     * polling resumes only on the next onResume.
     */
    public void loadAuctionData() {
        RequestParams params = HttpParams.getPostParams(getContext());
        params.add("auctionId", auctionID);
        NetClient.getInstance().post(NetClient.getInstance().refreshClient, getActivity(), "api.php?do=auction&act=details", params,
                new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        try {
                            String result = new String(responseBody);
                            Loger.debug(result);
                            Type collectionType = new TypeToken<AuctionDetailBean>() {
                            }.getType();
                            AuctionDetailBean moreData = new Gson().fromJson(result, collectionType);
                            // A null parse or a stopped fragment schedules nothing, which ends the
                            // chain for this load.
                            if (moreData != null && !isRefresh) {
                                if (loaingDialog != null && loaingDialog.isShowing()) {
                                    loaingDialog.dismiss();
                                }
                                initViewData(moreData);
                                if (handler != null) {
                                    // Removing any queued reload before posting keeps at most one
                                    // reload pending, even if several loads overlap.
                                    handler.removeCallbacks(updateRunnable);
                                }
                                handler.postDelayed(updateRunnable, 5000);
                            }
                        } catch (Exception e) {
                            if (loaingDialog != null && loaingDialog.isShowing()) {
                                loaingDialog.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        // On failure a reload is queued only when the connection check passes;
                        // with no connection the chain stops until the next onResume.
                        if (JudgeNetWorker.checkConnectionOk(getContext())) {
                            if (loaingDialog != null && loaingDialog.isShowing()) {
                                loaingDialog.dismiss();
                            }
                            if (!isRefresh) {
                                if (handler != null) {
                                    handler.removeCallbacks(updateRunnable);
                                }
                                handler.postDelayed(updateRunnable, 5000);
                            }
                        }
                    }
                });
    }

    /**
     * Handlers that use the detail require a response to have arrived. All of them are throttled
     * through NoDoubleClickUtils so repeated taps are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_auction_detail_remined://提醒
                if (auctionBean != null && !NoDoubleClickUtils.isDoubleClick()) {
                    int status1 = Integer.valueOf(auctionBean.getStatus());
                    // A reminder is posted only while the item is in status 0; in other states the
                    // tap does nothing.
                    if (status1 == 0) {
                        auctionViewModel.postRemind(auctionBean);
                    }
                }
                break;
            case R.id.tv_auction_detail_premium://升水简要
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    auctionViewModel.showPremiumHintDialog(getActivity());
                }
                break;
            case R.id.tv_auction_detail_share://分享
                if (auctionBean != null && !NoDoubleClickUtils.isDoubleClick()) {
                    new UmengCountUtils(getContext()).countForDetailShare(auctionBean.getTitle());
                    auctionDetailActivity.showShareView(auctionBean);
                }
                break;
            case R.id.tv_auction_detail_collection://收藏
                if (auctionBean != null && !NoDoubleClickUtils.isDoubleClick()) {
                    auctionViewModel.postCollection(auctionBean);
                }
                break;
            case R.id.layout_auction_detail_auction_call:
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    // ACTION_DIAL opens the dialer with the number filled in and leaves placing
                    // the call to the user.
                    Intent intent = new Intent(Intent.ACTION_DIAL,
                            Uri.parse("tel:" + "4001234567"));
                    //开启系统拨号器
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Status 0 shows the reminder toggle and hides the countdown. Status 1 hides the reminder and
     * lets updateAuctionStatus decide about the countdown. Other statuses hide both. It reads
     * auctionBean, so it must run after initViewData has assigned it.
     */
    public void initRemindOrCount(AuctionDetailBean moreData) {
        switch (Integer.valueOf(moreData.getStatus())) {
            case 0:// 待开拍
                binding.tvAuctionDetailRemined.setVisibility(View.VISIBLE);
                binding.layoutAuctionDetailCount.setVisibility(View.GONE);
                boolean isRemindPost = auctionViewModel.checkRemindStatus(auctionBean);
                if (isRemindPost) {
                    binding.tvAuctionDetailRemined.setSelected(true);
                    binding.tvAuctionDetailRemined.setText("已提醒");
                    binding.tvAuctionDetailRemined.setTextColor(Color.parseColor("#909090"));
                } else {
                    binding.tvAuctionDetailRemined.setSelected(false);
                    binding.tvAuctionDetailRemined.setText("开拍提醒");
                    binding.tvAuctionDetailRemined.setTextColor(Color.parseColor("#303030"));
                }
                break;
            case 1://正常
                updateAuctionStatus();
                binding.tvAuctionDetailRemined.setVisibility(View.GONE);
                break;
            default:
                binding.tvAuctionDetailRemined.setVisibility(View.GONE);
                binding.layoutAuctionDetailCount.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The end time is in seconds and is scaled to milliseconds to compare with the server-time
     * value. With the integer division, a gap of 300,999 ms gives 300 and shows the countdown,
     * while 301,000 ms gives 301 and hides it. An end time already passed gives a negative gap and
     * also shows it. Because this runs on every status-1 poll, the chronometer is stopped before
     * being reset and started again.
     */
    public void updateAuctionStatus() {
        // 距结束不足五分钟时显示倒计时
        long endTime = Long.valueOf(auctionBean.getEndTime()) * 1000;
        long currentTime = SystemUtils.getServerTimeInterval(getContext());
        if ((endTime - currentTime) / 1000 < 301) {
            if (binding.countAuctionDetail.isActivated()) {
                binding.countAuctionDetail.stop();
            }
            binding.layoutAuctionDetailCount.setVisibility(View.VISIBLE);
            binding.countAuctionDetail.setBase(endTime);
            binding.countAuctionDetail.setCustomChronoFormat("%3$02d:%4$02d");
            binding.countAuctionDetail.setFormat("%s");
            binding.countAuctionDetail.start();
            binding.countAuctionDetail.setOnCompleteListener(chronometer1 -> {
                binding.layoutAuctionDetailCount.setVisibility(View.GONE);
            });
        } else {
            binding.layoutAuctionDetailCount.setVisibility(View.GONE);
        }
    }

    /**
     * num is the array length from the caller, so entries up to min(num, 3) exist. For num = 5 the
     * header reads "共计 (5) 件" and only rows one to three are filled.
     */
    public void initAuctionSimilar(AuctionSimilar[] logs, int num) {
       binding.layoutAuctionDetailAuctionSimilar.setVisibility(View.VISIBLE);
        String logsNum = "共计 (" + num + ") 件";
        binding.tvAuctionDetailAuctionSimilarNum.setText(logsNum);
        if (num == 1) {
            binding.layoutAuctionDetailAuctionSimilar1.setVisibility(View.VISIBLE);
            binding.ivAuctionDetailSimilarTitle1.setText(logs[0].getTitle());
            binding.ivAuctionDetailSimilarDesc1.setText(logs[0].getDescription());
            Glide.with(this).load(logs[0].getImgName()).into(binding.ivAuctionDetailSimilarAvatar1);
        }
        if (num == 2) {
            binding.layoutAuctionDetailAuctionSimilar1.setVisibility(View.VISIBLE);
            binding.ivAuctionDetailSimilarTitle1.setText(logs[0].getTitle());
            binding.ivAuctionDetailSimilarDesc1.setText(logs[0].getDescription());
            Glide.with(this).load(logs[0].getImgName()).into(binding.ivAuctionDetailSimilarAvatar1);
            binding.layoutAuctionDetailAuctionSimilar2.setVisibility(View.VISIBLE);
            binding.ivAuctionDetailSimilarTitle2.setText(logs[1].getTitle());
            binding.ivAuctionDetailSimilarDesc2.setText(logs[1].getDescription());
            Glide.with(this).load(logs[1].getImgName()).into(binding.ivAuctionDetailSimilarAvatar2);
        }
        if (num >= 3) {
            binding.layoutAuctionDetailAuctionSimilar1.setVisibility(View.VISIBLE);
            binding.ivAuctionDetailSimilarTitle1.setText(logs[0].getTitle());
            binding.ivAuctionDetailSimilarDesc1.setText(logs[0].getDescription());
            Glide.with(this).load(logs[0].getImgName()).into(binding.ivAuctionDetailSimilarAvatar1);
            binding.layoutAuctionDetailAuctionSimilar2.setVisibility(View.VISIBLE);
            binding.ivAuctionDetailSimilarTitle2.setText(logs[1].getTitle());
            binding.ivAuctionDetailSimilarDesc2.setText(logs[1].getDescription());
            Glide.with(this).load(logs[1].getImgName()).into(binding.ivAuctionDetailSimilarAvatar2);
            binding.layoutAuctionDetailAuctionSimilar3.setVisibility(View.VISIBLE);
            binding.ivAuctionDetailSimilarTitle3.setText(logs[2].getTitle());
            binding.ivAuctionDetailSimilarDesc3.setText(logs[2].getDescription());
            Glide.with(this).load(logs[2].getImgName()).into(binding.ivAuctionDetailSimilarAvatar3);
        }
    }

    /**
     * num is the server's log count and may exceed three, in which case a link to the full list is
     * shown. Rows are filled for up to three entries, and the divider views 2 to 4 are shown to
     * match the number of filled rows.
     */
    public void initAuctionlogs(AuctionlogsBean[] logs, int num) {
        binding.layoutAuctionDetailAuctionLogs.setVisibility(View.VISIBLE);
        String logsNum = "(" + num + ")";
        binding.tvAuctionDetailLogsNum.setText(logsNum);
        // The more-link listener reads auctionBean when tapped, so it opens the list for the
        // latest response.
        if (num > 3) {
            binding.layoutAuctionDetailAuctionMore.setVisibility(View.VISIBLE);
            binding.layoutAuctionDetailAuctionMore.setOnClickListener(v -> {
                Intent intent = new Intent(getContext(), AuctionLogsListActivity.class);
                intent.putExtra("auction_id", auctionBean.getAuctionId());
                intent.putExtra("auction_title", auctionBean.getTitle());
                startActivity(intent);
            });
        }
        if (num == 1) {
            binding.layoutAuctionDetailAuctionLogs1.setVisibility(View.VISIBLE);
            binding.tvAuctionDetailAuctionData1.setText(TimeUtils.progressDateUseMSReturnWithYear(logs[0].getAddTime()));
            // Each price is prefixed with a space and the currency sign before the formatted
            // amount.
            String price = " \u00A5" + StringUtils.processStringIntMoney(logs[0].getPrice());
            binding.tvAuctionDetailAuctionPrice1.setText(price);
            binding.tvAuctionDetailAuctionMine1.setVisibility(logs[0].getIsMine() == 1 ? View.VISIBLE : View.GONE);
            binding.viewAuctionDetailAuctionLogs2.setVisibility(View.GONE);
            binding.viewAuctionDetailAuctionLogs3.setVisibility(View.GONE);
            binding.viewAuctionDetailAuctionLogs4.setVisibility(View.GONE);
        }
        if (num == 2) {
            binding.layoutAuctionDetailAuctionLogs1.setVisibility(View.VISIBLE);
            binding.tvAuctionDetailAuctionData1.setText(TimeUtils.progressDateUseMSReturnWithYear(logs[0].getAddTime()));
            String price = " \u00A5" + StringUtils.processStringIntMoney(logs[0].getPrice());
            binding.tvAuctionDetailAuctionPrice1.setText(price);
            binding.tvAuctionDetailAuctionMine1.setVisibility(logs[0].getIsMine() == 1 ? View.VISIBLE : View.GONE);
            binding.layoutAuctionDetailAuctionLogs2.setVisibility(View.VISIBLE);
            binding.tvAuctionDetailAuctionData2.setText(TimeUtils.progressDateUseMSReturnWithYear(logs[1].getAddTime()));
            String price2 = " \u00A5" + StringUtils.processStringIntMoney(logs[1].getPrice());
            binding.tvAuctionDetailAuctionPrice2.setText(price2);
            binding.tvAuctionDetailAuctionMine2.setVisibility(logs[1].getIsMine() == 1 ? View.VISIBLE : View.GONE);
            // Rows two and three use a darker text colour when the bid is the user's own and grey
            // otherwise; row one's colours are not changed here.
            if (logs[1].getIsMine() == 1) {
                binding.tvAuctionDetailAuctionMine2.setTextColor(Color.parseColor("#5e5e5e"));
                binding.tvAuctionDetailAuctionPrice2.setTextColor(Color.parseColor("#5e5e5e"));
                binding.tvAuctionDetailAuctionData2.setTextColor(Color.parseColor("#5e5e5e"));
            } else {
                binding.tvAuctionDetailAuctionPrice2.setTextColor(Color.parseColor("#909090"));
                binding.tvAuctionDetailAuctionData2.setTextColor(Color.parseColor("#909090"));
            }
            binding.viewAuctionDetailAuctionLogs2.setVisibility(View.VISIBLE);
            binding.viewAuctionDetailAuctionLogs3.setVisibility(View.GONE);
            binding.viewAuctionDetailAuctionLogs4.setVisibility(View.GONE);
        }
        if (num >= 3) {
            binding.layoutAuctionDetailAuctionLogs1.setVisibility(View.VISIBLE);
            binding.tvAuctionDetailAuctionData1.setText(TimeUtils.progressDateUseMSReturnWithYear(logs[0].getAddTime()));
            String price = " \u00A5" + StringUtils.processStringIntMoney(logs[0].getPrice());
            binding.tvAuctionDetailAuctionPrice1.setText(price);
            binding.tvAuctionDetailAuctionMine1.setVisibility(logs[0].getIsMine() == 1 ? View.VISIBLE : View.GONE);
            binding.layoutAuctionDetailAuctionLogs2.setVisibility(View.VISIBLE);
            binding.tvAuctionDetailAuctionData2.setText(TimeUtils.progressDateUseMSReturnWithYear(logs[1].getAddTime()));
            String price1 = " \u00A5" + StringUtils.processStringIntMoney(logs[1].getPrice());
            binding.tvAuctionDetailAuctionPrice2.setText(price1);
            binding.tvAuctionDetailAuctionMine2.setVisibility(logs[1].getIsMine() == 1 ? View.VISIBLE : View.GONE);
            if (logs[1].getIsMine() == 1) {
                binding.tvAuctionDetailAuctionMine2.setTextColor(Color.parseColor("#5e5e5e"));
                binding.tvAuctionDetailAuctionPrice2.setTextColor(Color.parseColor("#5e5e5e"));
                binding.tvAuctionDetailAuctionData2.setTextColor(Color.parseColor("#5e5e5e"));
            } else {
                binding.tvAuctionDetailAuctionPrice2.setTextColor(Color.parseColor("#909090"));
                binding.tvAuctionDetailAuctionData2.setTextColor(Color.parseColor("#909090"));
            }
            binding.layoutAuctionDetailAuctionLogs3.setVisibility(View.VISIBLE);
            binding.tvAuctionDetailAuctionData3.setText(TimeUtils.progressDateUseMSReturnWithYear(logs[2].getAddTime()));
            String price2 = " \u00A5" + StringUtils.processStringIntMoney(logs[2].getPrice());
            binding.tvAuctionDetailAuctionPrice3.setText(price2);
            binding.tvAuctionDetailAuctionMine3.setVisibility(logs[2].getIsMine() == 1 ? View.VISIBLE : View.GONE);
            if (logs[2].getIsMine() == 1) {
                binding.tvAuctionDetailAuctionMine3.setTextColor(Color.parseColor("#5e5e5e"));
                binding.tvAuctionDetailAuctionPrice3.setTextColor(Color.parseColor("#5e5e5e"));
                binding.tvAuctionDetailAuctionData3.setTextColor(Color.parseColor("#5e5e5e"));
            } else {
                binding.tvAuctionDetailAuctionPrice3.setTextColor(Color.parseColor("#909090"));
                binding.tvAuctionDetailAuctionData3.setTextColor(Color.parseColor("#909090"));
            }
            binding.viewAuctionDetailAuctionLogs2.setVisibility(View.VISIBLE);
            binding.viewAuctionDetailAuctionLogs3.setVisibility(View.VISIBLE);
            binding.viewAuctionDetailAuctionLogs4.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Setting isRefresh makes any in-flight response skip rendering and rescheduling, and removing
     * the pending runnable cancels the queued reload. Together with onResume, this limits polling
     * to the period between resume and stop.
     */
    @Override
    public void onStop() {
        super.onStop();
        Loger.debug("auctionDetailfragment onStop");
        isRefresh = true;
        if(handler!=null){
            handler.removeCallbacks(updateRunnable);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Declares that this fragment takes part in the options menu.
        setHasOptionsMenu(true);
    }

    /**
     * Initialised when the fragment is constructed, so it exists before the first postDelayed.
     * Each run calls loadAuctionData, which queues this same runnable again, keeping the loop
     * going.
     */
    Runnable updateRunnable = () -> loadAuctionData();

}

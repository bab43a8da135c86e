/*
 * Feeds a mixed list of home-screen items into a RecyclerView, where each item's class decides
 * which holder draws it. getViewType maps the item's class to one of the TYPE_ constants.
 * OnCreateViewHolder then builds the matching inner holder, and that holder's setData fills its
 * views and wires taps that start detail or list activities. The auction and session holders
 * compare bean times, given in seconds, with the server clock from SystemUtils to pick a status
 * label and a countdown. Every holder reads the outer context field, and images load through Glide
 * bound to the application context.
 */
package cn.lorrato.jianloulepai.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.auction.AuctionDetailActivity;
import cn.lorrato.jianloulepai.auction.AuctionSessionActivity;
import cn.lorrato.jianloulepai.auction.AuctionUtils;
import cn.lorrato.jianloulepai.main.holder.NewsViewHolder;
import cn.lorrato.jianloulepai.model.SeasonFocusBean;
import cn.lorrato.jianloulepai.model.SessionFocusBean;
import cn.lorrato.jianloulepai.model.auction.AuctionSessionBean;
import cn.lorrato.jianloulepai.model.main.FocusBean;
import cn.lorrato.jianloulepai.model.main.ItemFooterBean;
import cn.lorrato.jianloulepai.model.main.ItemHeaderBean;
import cn.lorrato.jianloulepai.model.main.NewsBean;
import cn.lorrato.jianloulepai.news.NewsDetailActivity;
import cn.lorrato.jianloulepai.news.NewsListActivity;
import cn.lorrato.jianloulepai.ui.easyrecyclerview.adapter.BaseViewHolder;
import cn.lorrato.jianloulepai.ui.easyrecyclerview.adapter.RecyclerArrayAdapter;
import cn.lorrato.jianloulepai.ui.view.CountdownView;
import cn.lorrato.jianloulepai.ui.view.CustomImageView;
import cn.lorrato.jianloulepai.utils.Loger;
import cn.lorrato.jianloulepai.utils.SystemUtils;
import cn.lorrato.jianloulepai.utils.TimeUtils;
import cn.lorrato.jianloulepai.utils.UmengCountUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.security.InvalidParameterException;
import java.util.ArrayList;

/**
 * Items are typed as Object so headers, news, focus groups, sessions and the footer can share one
 * list. Only the six classes tested in getViewType can be displayed.
 */
public class HomeAdapter extends RecyclerArrayAdapter<Object>{

    /**
     * Null when the adapter is built with the context-only constructor.
     */
    private Callback mCallback;
    /**
     * Read by the inner holders to get the application context for their Glide loads.
     */
    private Context context;
    /**
     * Returned for an item whose class is not recognised. OnCreateViewHolder has no case for it
     * and throws.
     */
    public static final int TYPE_INVALID = -1;
    public static final int TYPE_header = 0;
    public static final int TYPE_season_focus = 1;
    public static final int TYPE_season_featured = 2;
    public static final int TYPE_news = 3;
    public static final int TYPE_footer = 4;
    public static final int TYPE_session_focus = 5;

    public HomeAdapter(Context context, Callback callback) {
        super(context);
        this.mCallback = callback;
        this.context = context;
    }

    public HomeAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        switch (viewType){
            case TYPE_news:
                holder = new NewsViewHolder(parent);
                break;

            case TYPE_season_featured:
                holder = new AuctionViewHolder(parent);
                break;

            case TYPE_season_focus:
                holder = new SeasonFocusViewHolder(parent);
                break;

            case TYPE_header:
                holder = new HeaderViewHolder(parent);
                break;

            case TYPE_footer:
                holder = new FooterViewHolder(parent);
                break;

            case TYPE_session_focus:
                holder = new SessionFocusViewHolder(parent);
                break;

            default:
                throw new InvalidParameterException();
        }
        return holder;
    }

    @Override
    public int getViewType(int position) {
        // Tests the item's class in a fixed order and returns the first match. For example, a
        // NewsBean yields 3, an ItemFooterBean yields 4 and a plain String falls through to -1.
        // getItem is called again for each test, up to six times per lookup.
        return getItem(position) instanceof NewsBean ? TYPE_news :
                getItem(position) instanceof ItemHeaderBean?TYPE_header:
                        getItem(position) instanceof FocusBean?TYPE_season_focus:
                                getItem(position) instanceof AuctionSessionBean?TYPE_season_featured:
                                        getItem(position) instanceof ItemFooterBean?TYPE_footer:
                                                getItem(position) instanceof SessionFocusBean?
                                                        TYPE_session_focus:TYPE_INVALID;
    }

    /**
     * Type of the callback accepted by the two-argument constructor.
     */
    public interface Callback {
        void click(View view);
    }

    /**
     * 专场部分
     */
    class AuctionViewHolder extends BaseViewHolder<AuctionSessionBean> {

        private ImageView banner;
        private CountdownView countdownView;
        private TextView title, subTitle,dataStatus;
        private LinearLayout view,dataLayout;
        private ImageView share;
        private TextView status;

        public AuctionViewHolder(ViewGroup parent) {

            super(parent, R.layout.item_auction_category);
            banner = $(R.id.iv_home_item_banner);
            title = $(R.id.tv_home_item_title);
            subTitle = $(R.id.tv_home_item_subtitle);
            view = $(R.id.layout_home_auction_item);
            share = $(R.id.iv_acution_item_share);
            status = $(R.id.tv_acution_item_status);
            dataStatus = $(R.id.tv_home_item_date);
            dataLayout = $(R.id.layout_home_item_countdown);
            countdownView = $(R.id.home_item_countdown);
            // Share is made visible and the status text hidden once, here, because setData and
            // updateAuctionStatus never touch either view again.
            share.setVisibility(View.VISIBLE);
            status.setVisibility(View.GONE);
        }

        @Override
        public void setData(AuctionSessionBean data, final int position) {
            super.setData(data, position);

            // The status is refreshed on every bind, so a recycled holder showing another session
            // gets its own date line, colour and countdown.
            updateAuctionStatus(data);

            title.setText(data.getTitle());
            subTitle.setText(data.getSubtitle());
            Loger.debug("首页"+data.getImgName());
            // Loading through the application context keeps the request off the hosting activity's
            // lifecycle. The session placeholder shows both while loading and on failure.
            Glide.with(context.getApplicationContext())
                    .load(data.getImgName())
                    .crossFade()
                    .placeholder(R.mipmap.holder_auction_session)
                    .error(R.mipmap.holder_auction_session)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .into(banner);
            // The position is stored under its own tag key, which leaves the view's plain tag
            // untouched.
            banner.setTag(R.id.glide_tag_id, position);
            // The cast requires the adapter's context to be an Activity. Any other context throws
            // ClassCastException when share is tapped.
            share.setOnClickListener(v->{
                    AuctionUtils.showShareView((Activity) getContext(), data);
            });
            // Opens the session screen with the session id and title, under the same extra keys
            // the session-focus holder uses.
            view.setOnClickListener(v -> {
                Intent intent = new Intent(getContext(), AuctionSessionActivity.class);
                intent.putExtra("session_id", data.getAuctionSessionId());
                intent.putExtra("session_title", data.getTitle());
                getContext().startActivity(intent);
            });
        }

        /**
         * Picks one of three states (ended, pending or running) by comparing server time with the
         * bean's begin and end, which are scaled from seconds to milliseconds. The three checks
         * are separate ifs. When the current time equals begin or end exactly, none of them
         * matches, and the views keep whatever they showed from an earlier bind.
         */
        public void updateAuctionStatus(AuctionSessionBean data) {

            long endTime = data.getEndTime() * 1000L;
            long beginTime = data.getBeginTime() * 1000L;
            // Compared directly with the millisecond bounds below, so it must be on the same
            // millisecond scale.
            long currentTime = SystemUtils.getServerTimeInterval(getContext());

            // 已结束
            if (currentTime > endTime) {
                // In the ended state the end date is shown, the countdown is hidden and the date
                // strip takes the ended colour.
                String dataString = TimeUtils.progressDateUseMSReturnWithMonth(String.valueOf(data.getEndTime()*1000L));

                dataStatus.setText(dataString + " 结束");
                dataLayout.setBackgroundColor(getContext().getResources().getColor(R.color.status_auction_end_color));
                countdownView.setVisibility(View.GONE);
            }

            // 待开始
            if (currentTime < beginTime) {
                // Integer division gives whole hours left. With 23 h 59 min to go this yields 23,
                // so the holder starts a countdown to the begin time. With exactly 24 h or more it
                // shows the begin date instead.
                if ((beginTime - currentTime) / 3600000 >= 24) {
                    String dataString = TimeUtils.progressDateUseMSReturnWithMonth(String.valueOf(beginTime));
                    dataStatus.setText(dataString + " 开始");
                    countdownView.setVisibility(View.GONE);
                } else {
                    dataStatus.setText("距开始");
                    countdownView.setVisibility(View.VISIBLE);
                    countdownView.setBase(beginTime);

                    // The pattern takes the second, third and fourth values the countdown view
                    // supplies, each padded to two digits, giving a three-part clock shaped like
                    // 05:07:09.
                    countdownView.setCustomChronoFormat("%2$02d:%3$02d:%4$02d");
                    countdownView.setFormat("%s");
                    countdownView.start();
                }
                dataLayout.setBackgroundColor(getContext().getResources().getColor(R.color.status_auction_preview_color));
            }

            // 进行中
            if (currentTime > beginTime && currentTime < endTime) {
                // Applies the same 24-hour rule as the pending case, measured to the end time. An
                // end 30 h away shows the end date, while an end 2 h away shows a countdown to it.
                if ((endTime - currentTime) / 3600000 >= 24) {
                    String dataString = TimeUtils.progressDateUseMSReturnWithMonth(String.valueOf(data.getEndTime()*1000L));
                    dataStatus.setText(dataString + " 结束");
                    countdownView.setVisibility(View.GONE);
                } else {
                    dataStatus.setText("距结束");
                    countdownView.setVisibility(View.VISIBLE);
                    countdownView.setBase(endTime);
                    countdownView.setCustomChronoFormat("%2$02d:%3$02d:%4$02d");
                    countdownView.setFormat("%s");
                    countdownView.start();
                }
                dataLayout.setBackgroundColor(getContext().getResources().getColor(R.color.status_auction_going_color));
            }
        }
    }

    /**
     * 单场重点关注
     */
    class SessionFocusViewHolder extends BaseViewHolder<SessionFocusBean> {

        private RelativeLayout view;
        private CustomImageView bgImage;
        private RelativeLayout layoutCount;
        /**
         * A different countdown widget from the one in the auction holder. It is started with a
         * remaining duration rather than a base time.
         */
        private cn.lorrato.jianloulepai.ui.countdown.CountdownView countdownView;
        private TextView title;

        public SessionFocusViewHolder(ViewGroup parent) {
            super(parent, R.layout.view_home_session_focus);

            view = $(R.id.layout_home_session_focus);
            bgImage = $(R.id.iv_home_session_focus);
            layoutCount = $(R.id.layout_home_session_count);
            countdownView = $(R.id.cv_home_session_count);
            title = $(R.id.tv_home_focus_title);
        }

        @Override
        public void setData(SessionFocusBean data, int position) {
            super.setData(data, position);

            // Tapping anywhere on the card opens that session, passing its id and title as extras.
            view.setOnClickListener(v -> {
                Intent intent = new Intent(getContext(), AuctionSessionActivity.class);
                intent.putExtra("session_id", data.getAuctionSessionId());
                intent.putExtra("session_title", data.getTitle());
                getContext().startActivity(intent);
            });

            // The focus placeholder covers both the loading and the failed state, and the load is
            // bound to the application context.
            Glide.with(context.getApplicationContext())
                    .load(data.getImgName())
                    .dontAnimate()
                    .crossFade()
                    .placeholder(R.mipmap.holder_home_session_focus)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.mipmap.holder_home_session_focus)
                    .into(bgImage);
            bgImage.setTag(R.id.glide_tag_id, position);
            title.setText(data.getTitle());

            // The end time is in seconds, and the countdown receives the milliseconds remaining.
            // For example, an end of 1,000 s and a server time of 999,000 ms leave 1,000 ms to
            // count.
            long endTime = Long.valueOf(data.getEndTime())*1000L;
            Loger.debug(endTime+"");
            countdownView.start(endTime-SystemUtils.getServerTimeInterval(getContext()));
        }
    }

    /**
     * 热点事件固定关注照片
     */
    class SeasonFocusViewHolder extends BaseViewHolder<FocusBean> {

        /**
         * Show the first two entries of the focus list; any further entries are ignored.
         */
        private CustomImageView top1, top2;

        public SeasonFocusViewHolder(ViewGroup parent) {
            super(parent, R.layout.view_home_season_focus);
            top1 = $(R.id.layout_home_focus_top1);
            top2 = $(R.id.layout_home_focus_top2);
        }

        @Override
        public void setData(FocusBean data, final int position) {
            super.setData(data, position);
            final ArrayList<SeasonFocusBean> list = data.getList();
            // With fewer than two entries nothing is bound. A recycled holder then keeps the
            // previous images and listeners.
            if (list.size() >= 2) {

                Glide.with(context.getApplicationContext())
                        .load(list.get(0).getImgName())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.mipmap.holder_home_season_focus)
                        .error(R.mipmap.holder_home_season_focus)
                        .dontAnimate()
                        .crossFade()
                        .into(top1);

                Glide.with(context.getApplicationContext())
                        .load(list.get(1).getImgName())
                        .placeholder(R.mipmap.holder_home_season_focus)
                        .error(R.mipmap.holder_home_season_focus)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .crossFade()
                        .dontAnimate()
                        .crossFade()
                        .into(top2);

                // Clears any pressed look left over from an earlier tap before the new listeners
                // are set.
                top1.setPressed(false);
                top2.setPressed(false);

                final String linkUrl1 = list.get(0).getLink();
                final String linkTitle1 = list.get(0).getTitle();
                // The link prefix selects the target screen. getLink() must not be null here,
                // since startsWith is called on it directly. A link with none of the three
                // prefixes leaves no listener after this bind.
                top1.setOnClickListener(null);
                if (linkUrl1.startsWith("ypm://articleId/")) {
                    top1.setOnClickListener(v -> {
                        // Each tap also clears the pressed look and records the tap, with this
                        // item's adapter position, through UmengCountUtils.
                        top1.setPressed(false);
                        new UmengCountUtils(getContext()).countForCurrentSeasonAtIndex(position);
                        Intent intent = new Intent(getContext(), NewsDetailActivity.class);
                        intent.putExtra("news_id", linkUrl1.replace("ypm://articleId/", ""));
                        getContext().startActivity(intent);
                    });
                } else if (linkUrl1.startsWith("ypm://auctionSessionId/")) {
                    top1.setOnClickListener(v -> {
                        top1.setPressed(false);
                        new UmengCountUtils(getContext()).countForCurrentSeasonAtIndex(position);
                        Intent intent = new Intent(getContext(), AuctionSessionActivity.class);
                        intent.putExtra("session_id", linkUrl1.replace("ypm://auctionSessionId/", ""));
                        intent.putExtra("session_title", linkTitle1);
                        getContext().startActivity(intent);
                    });
                } else if (linkUrl1.startsWith("ypm://auctionId/")) {
                    top1.setOnClickListener(v->{
                        top1.setPressed(false);
                        new UmengCountUtils(getContext()).countForCurrentSeasonAtIndex(position);
                        Intent intent = new Intent(getContext(), AuctionDetailActivity.class);
                        // Auction links pass the stripped id as a string under the auctionIdString
                        // extra.
                        intent.putExtra("auctionIdString", linkUrl1.replace("ypm://auctionId/", ""));
                        getContext().startActivity(intent);
                    });
                }

                // The second image uses the same three-prefix dispatch with its own link and
                // title.
                final String linkUrl2 = list.get(1).getLink();
                final String linkTitle2 = list.get(1).getTitle();
                // Holders are reused, so the old listener is cleared first. Without this, a
                // previous item's listener would remain when this link matches no prefix.
                top2.setOnClickListener(null);
                if (linkUrl2.startsWith("ypm://articleId/")) {
                    top2.setOnClickListener(v -> {
                        top2.setPressed(false);
                        new UmengCountUtils(getContext()).countForCurrentSeasonAtIndex(position);
                        Intent intent = new Intent(getContext(), NewsDetailActivity.class);
                        intent.putExtra("news_id", linkUrl2.replace("ypm://articleId/", ""));
                        getContext().startActivity(intent);
                    });
                } else if (linkUrl2.startsWith("ypm://auctionSessionId/")) {
                    top2.setOnClickListener(v -> {
                        top2.setPressed(false);
                        new UmengCountUtils(getContext()).countForCurrentSeasonAtIndex(position);
                        Intent intent = new Intent(getContext(), AuctionSessionActivity.class);
                        intent.putExtra("session_id", linkUrl2.replace("ypm://auctionSessionId/", ""));
                        intent.putExtra("session_title", linkTitle2);
                        getContext().startActivity(intent);
                    });
                } else if (linkUrl2.startsWith("ypm://auctionId/")) {
                    top2.setOnClickListener(v->{
                        top2.setPressed(false);
                        new UmengCountUtils(getContext()).countForCurrentSeasonAtIndex(position);
                        Intent intent = new Intent(getContext(), AuctionDetailActivity.class);
                        intent.putExtra("auctionIdString", linkUrl2.replace("ypm://auctionId/", ""));
                        getContext().startActivity(intent);
                    });
                }

            }
        }
    }

    /**
     * 列表最底下
     */
    class FooterViewHolder extends BaseViewHolder<ItemFooterBean> {

        private View view;

        public FooterViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_home_item_footer);
            view = $(R.id.layout_home_item_footer);
        }

        @Override
        public void setData(ItemFooterBean data, int position) {
            super.setData(data, position);
            // Tapping the footer opens the full news list. The bean's contents are not read.
            view.setOnClickListener(v -> {
                getContext().startActivity(new Intent(getContext(), NewsListActivity.class));
            });
        }
    }

    /**
     * 列表头部
     */
    class HeaderViewHolder extends BaseViewHolder<ItemHeaderBean> {
        private ImageView imageView;

        public HeaderViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_home_item_header);
            imageView = $(R.id.iv_home_item_header);
        }

        @Override
        public void setData(ItemHeaderBean headerBean) {
            // This overrides the one-argument setData, unlike the other holders. The value from
            // getImgUrl is used as a drawable resource id, as setImageResource requires.
            imageView.setImageResource(headerBean.getImgUrl());
        }
    }
}

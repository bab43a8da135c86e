/*
 * Binds auction-session beans to list rows. Each row shows a title, a subtitle, a banner that
 * Glide loads at a fixed size, and a status badge. The badge is worked out by comparing the begin
 * and end times (seconds, turned into milliseconds) with a time from SystemUtils: an ended session
 * shows 已结束 with its end date, an upcoming one shows 预展中 and a running one shows 拍卖中. A countdown
 * replaces the date when the start or end is less than 24 hours away. Tapping a row opens
 * AuctionSessionActivity with the session id and title.
 */
package cn.lorrato.jianloulepai.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.auction.AuctionSessionActivity;
import cn.lorrato.jianloulepai.model.auction.AuctionSessionBean;
import cn.lorrato.jianloulepai.ui.easyrecyclerview.adapter.BaseViewHolder;
import cn.lorrato.jianloulepai.ui.easyrecyclerview.adapter.RecyclerArrayAdapter;
import cn.lorrato.jianloulepai.ui.view.CountdownView;
import cn.lorrato.jianloulepai.utils.Loger;
import cn.lorrato.jianloulepai.utils.SystemUtils;
import cn.lorrato.jianloulepai.utils.TimeUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * 当前拍卖会adpter
 *
 */

public class CurrentAuctionAdapter extends RecyclerArrayAdapter<AuctionSessionBean> {
    /**
     * Pixel size passed to Glide's override, so every banner is decoded at the width and height
     * computed by the owning fragment.
     */
    int placeholderWidth;
    int placeholderHeight;

    public CurrentAuctionAdapter(Context context, int placeholderWidth, int placeholderHeight) {
        super(context);
        this.placeholderWidth = placeholderWidth;
        this.placeholderHeight = placeholderHeight;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every row uses the same holder and layout.
        return new CurrentAuctionViewHolder(parent);
    }

    class CurrentAuctionViewHolder extends BaseViewHolder<AuctionSessionBean> {
        private ImageView banner;
        private TextView title;
        private TextView subTitle;
        private TextView dataStatus;
        private LinearLayout view;
        private ImageView share;
        private TextView status;
        private CountdownView countdownView;
        private LinearLayout dataLayout;

        public CurrentAuctionViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_auction_category);
            banner = (ImageView) $(R.id.iv_home_item_banner);
            title = (TextView) $(R.id.tv_home_item_title);
            subTitle = (TextView) $(R.id.tv_home_item_subtitle);
            dataStatus = (TextView) $(R.id.tv_home_item_date);
            view = (LinearLayout) $(R.id.layout_home_auction_item);
            share = (ImageView) $(R.id.iv_acution_item_share);
            status = (TextView) $(R.id.tv_acution_item_status);
            countdownView = (CountdownView) $(R.id.home_item_countdown);
            dataLayout = (LinearLayout) $(R.id.layout_home_item_countdown);
            // Defaults for a new row: share icon hidden, status badge shown, countdown hidden
            // until updateAuctionStatus decides one is needed.
            share.setVisibility(View.GONE);
            status.setVisibility(View.VISIBLE);
            countdownView.setVisibility(View.GONE);
        }

        @Override
        public void setData(final AuctionSessionBean data, int position) {
            super.setData(data, position);
            title.setText(data.getTitle());
            subTitle.setText(data.getSubtitle());
            // The status is worked out again on every bind, because a recycled holder may still
            // carry the badge, colours and countdown of another session.
            updateAuctionStatus(data);
            Loger.debug(data.getImgName());
            // 加载图片 占位图宽高
            Glide.with(getContext().getApplicationContext())
                    .load(data.getImgName())
                    .placeholder(R.mipmap.holder_auction_session)
                    .override(placeholderWidth, placeholderHeight)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .crossFade()
                    .error(R.mipmap.holder_auction_session)
                    .dontAnimate()
                    .into(banner);

            // The listener captures this bind's data and is replaced on each bind, so a tap opens
            // the session the row currently shows.
            view.setOnClickListener(v -> {
                Intent intent = new Intent(getContext(), AuctionSessionActivity.class);
                intent.putExtra("session_id", data.getAuctionSessionId());
                intent.putExtra("session_title", data.getTitle());
                getContext().startActivity(intent);

            });
        }

        public void updateAuctionStatus(final AuctionSessionBean data) {
            // Bean times are in seconds; multiplying by 1000 makes them comparable with
            // currentTime in milliseconds.
            long endTime = data.getEndTime() * 1000L;
            long beginTime = data.getBeginTime() * 1000L;
            // The value returned here is compared directly with the millisecond timestamps above.
            long currentTime = SystemUtils.getServerTimeInterval(getContext());
            // 以前的
            if (currentTime > endTime) {
                status.setText("已结束");
                status.setTextColor(getContext().getResources().getColor(R.color.status_auction_end_color));
                status.setBackgroundResource(R.drawable.bg_auction_end_corner);
                // The end date text is built from the end time in milliseconds, passed as a
                // string.
                String dataString = TimeUtils.progressDateUseMSReturnWithMonth(String.valueOf(data.getEndTime() * 1000L));
                dataStatus.setText(dataString + " 结束");
                dataLayout.setBackgroundColor(getContext().getResources().getColor(R.color.status_auction_end_color));
                countdownView.setVisibility(View.GONE);
            }
            // 预热中
            if (currentTime < beginTime) {
                status.setText("预展中");
                status.setTextColor(getContext().getResources().getColor(R.color.status_auction_preview_color));
                status.setBackgroundResource(R.drawable.bg_auction_preview_corner);
                // Milliseconds until the start. Integer division by 3,600,000 gives whole hours:
                // 90,000,000 ms is 25 h, so the start date is shown; 86,399,999 ms is 23 h, so the
                // countdown runs.
                long pulished = beginTime - currentTime;
                if (((pulished) / (60 * 60 * 1000)) >= 24) {
                    // 隐藏掉延时的时间
                    String dataString = TimeUtils.progressDateUseMSReturnWithMonth(String.valueOf(beginTime));
                    dataStatus.setText(dataString + " 开始");
                    countdownView.setVisibility(View.GONE);
                } else {
                    dataStatus.setText("距开始");
                    countdownView.setVisibility(View.VISIBLE);
                    // Counts down toward the start time. The format prints positional arguments 2
                    // to 4 as two-digit fields joined by colons, e.g. 05:07:09.
                    countdownView.setBase(beginTime);
                    countdownView.setCustomChronoFormat("%2$02d:%3$02d:%4$02d");
                    countdownView.setFormat("%s");
                    countdownView.start();
                }
                dataLayout.setBackgroundColor(getContext().getResources().getColor(R.color.status_auction_preview_color));
            }
            // 现在进行时
            if (currentTime > beginTime && currentTime < endTime) {
                status.setText("拍卖中");
                status.setTextColor(getContext().getResources().getColor(R.color.status_auction_going_color));
                status.setBackgroundResource(R.drawable.bg_auction_going_corner);

                // Whole hours left before the end, truncated: 24 h 30 min gives 24 and shows the
                // end date, while 23 h 59 min gives 23 and shows a live countdown.
                long hours = (endTime - currentTime) / (60 * 60 * 1000);
                Loger.debug("hours" + hours);
                if (hours >= 24) {
                    // 隐藏掉延时的时间
                    String dataString = TimeUtils.progressDateUseMSReturnWithMonth(String.valueOf((data.getEndTime()) * 1000L));
                    dataStatus.setText(dataString + " 结束");
                    countdownView.setVisibility(View.GONE);
                } else {
                    dataStatus.setText("距结束");
                    countdownView.setVisibility(View.VISIBLE);
                    // Same countdown setup as the preview case, but it counts toward endTime.
                    countdownView.setBase(endTime);
                    countdownView.setCustomChronoFormat("%2$02d:%3$02d:%4$02d");
                    countdownView.setFormat("%s");
                    countdownView.start();
                }
                dataLayout.setBackgroundColor(getContext().getResources().getColor(R.color.status_auction_going_color));
            }
        }
    }
}

/*
 * Binds one auction session to a home-list row. setData first sets the status strip through
 * updateAuctionStatus, then fills the title, subtitle and banner, and attaches a tap that opens
 * AuctionSessionActivity. updateAuctionStatus compares the session's begin and end times with the
 * SystemUtils server time to choose ended, upcoming or running. Each state has its own strip
 * color, and a live countdown replaces the date when the next boundary is under 24 hours away.
 */
package cn.lorrato.jianloulepai.main.holder;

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
import cn.lorrato.jianloulepai.ui.view.CountdownView;
import cn.lorrato.jianloulepai.utils.Loger;
import cn.lorrato.jianloulepai.utils.SystemUtils;
import cn.lorrato.jianloulepai.utils.TimeUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * 拍卖会分类信息
 *
 */
public class AuctionViewHolder extends BaseViewHolder<AuctionSessionBean> {
    private ImageView banner;
    private TextView title;
    private TextView subTitle;
    private LinearLayout view;
    private ImageView share;
    private LinearLayout dataLayout;
    private CountdownView countdownView;
    private TextView status;
    private TextView dataStatus;


    /**
     * Views are looked up once and reused on each rebind; the share icon is always shown and the
     * status label always hidden, and setData never changes either.
     */
    public AuctionViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_auction_category);
        banner = $(R.id.iv_home_item_banner);
        title = $(R.id.tv_home_item_title);
        subTitle = $(R.id.tv_home_item_subtitle);
        view = $(R.id.layout_home_auction_item);
        share = $(R.id.iv_acution_item_share);
        share.setVisibility(View.VISIBLE);
        status = $(R.id.tv_acution_item_status);
        status.setVisibility(View.GONE);
        dataStatus = $(R.id.tv_home_item_date);
        dataLayout = $(R.id.layout_home_item_countdown);
        countdownView = $(R.id.home_item_countdown);
    }

    @Override
    public void setData(AuctionSessionBean data, int position) {
        super.setData(data, position);
        updateAuctionStatus(data);
        title.setText(data.getTitle());
        subTitle.setText(data.getSubtitle());
        Loger.debug("首页" + data.getImgName());
        // The application context ties the request to the app's lifecycle rather than the hosting
        // screen; holder_auction_session shows while loading and on failure.
        Glide.with(getContext().getApplicationContext()).load(data.getImgName()).crossFade().placeholder(R.mipmap.holder_auction_session)
                .error(R.mipmap.holder_auction_session).diskCacheStrategy(DiskCacheStrategy.ALL).into(banner);
        banner.setTag(R.id.glide_tag_id, position);
        // Each bind replaces the listener, so a recycled row opens the session it currently shows;
        // session_id and session_title are the same keys JpushReceiver uses for session links.
        view.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), AuctionSessionActivity.class);
            intent.putExtra("session_id", data.getAuctionSessionId());
            intent.putExtra("session_title", data.getTitle());
            getContext().startActivity(intent);
        });
    }

    /**
     * Bean times are multiplied by 1000 before they are compared with
     * SystemUtils.getServerTimeInterval. The three checks are separate ifs, and when begin is
     * before end at most one of them matches.
     */
    public void updateAuctionStatus(AuctionSessionBean data) {
        long endTime = data.getEndTime() * 1000L;
        long beginTime = data.getBeginTime() * 1000L;
        long currentTime = SystemUtils.getServerTimeInterval(getContext());
        if (currentTime > endTime) {
            String dataString = TimeUtils.progressDateUseMSReturnWithMonth(String.valueOf(data.getEndTime() * 1000L));
            dataStatus.setText(dataString + " 结束");
            dataLayout.setBackgroundColor(getContext().getResources().getColor(R.color.status_auction_end_color));
            countdownView.setVisibility(View.GONE);
        }
        if (currentTime < beginTime) {
            // Integer division gives whole hours left: 90,000,000 ms gives 25, so the begin date
            // is shown; 86,000,000 ms gives 23, so the countdown runs toward beginTime.
            if ((beginTime - currentTime) / (1000 * 60 * 60) >= 24l) {
                String dataString = TimeUtils.progressDateUseMSReturnWithMonth(String.valueOf(beginTime));
                dataStatus.setText(dataString + " 开始");
                countdownView.setVisibility(View.GONE);
            } else {
                dataStatus.setText("距开始");
                countdownView.setVisibility(View.VISIBLE);
                countdownView.setBase(beginTime);
                // Prints the 2nd, 3rd and 4th values CountdownView supplies as zero-padded
                // two-digit numbers joined by colons, such as 05:07:09.
                countdownView.setCustomChronoFormat("%2$02d:%3$02d:%4$02d");
                countdownView.setFormat("%s");
                countdownView.start();
            }
            dataLayout.setBackgroundColor(getContext().getResources().getColor(R.color.status_auction_preview_color));
        }
        // Running state uses the same 24-hour rule, measured against endTime.
        if (currentTime > beginTime && currentTime < endTime) {
            if ((endTime - currentTime) / (1000 * 60 * 60) >= 24l) {
                String dataString = TimeUtils.progressDateUseMSReturnWithMonth(String.valueOf(data.getEndTime() * 1000L));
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

/*
 * Adapter for the auction lots of a session. It builds one of two row types depending on the
 * recycler's layout manager: a linear row that also shows the end time, or a grid cell sized to
 * the image's aspect ratio. Both holders turn the numeric status into a label, a price caption and
 * a price. They show either an estimate range or "无底价" (no reserve) and load the image with Glide.
 * A tap records a count and opens AuctionDetailActivity with the lot's auction id.
 */
package cn.lorrato.jianloulepai.auction;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.model.auction.AuctionBean;
import cn.lorrato.jianloulepai.ui.easyrecyclerview.EasyRecyclerView;
import cn.lorrato.jianloulepai.ui.easyrecyclerview.adapter.BaseViewHolder;
import cn.lorrato.jianloulepai.ui.easyrecyclerview.adapter.RecyclerArrayAdapter;
import cn.lorrato.jianloulepai.ui.view.CustomImageView;
import cn.lorrato.jianloulepai.utils.Loger;
import cn.lorrato.jianloulepai.utils.StringUtils;
import cn.lorrato.jianloulepai.utils.TimeUtils;
import cn.lorrato.jianloulepai.utils.UmengCountUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.ImageViewTarget;

public class AuctionSessionDetailAdapter extends RecyclerArrayAdapter<AuctionBean> {
    /**
     * Only the two-argument constructor sets this; OnCreateViewHolder reads its layout manager to
     * choose the row type.
     */
    private EasyRecyclerView easyRecyclerView;
    public AuctionSessionDetailAdapter(Context context, EasyRecyclerView recyclerView) {
        super(context);
        this.easyRecyclerView = recyclerView;
    }

    public AuctionSessionDetailAdapter(Context context) {
        super(context);
    }
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        // GridLayoutManager extends LinearLayoutManager, so it also gets the linear row.
        // GridViewHolder is used only for managers outside that hierarchy, such as
        // StaggeredGridLayoutManager.
        if (easyRecyclerView.getRecyclerView().getLayoutManager() instanceof LinearLayoutManager){
            Loger.debug("LinearLayoutManager");
            holder =  new LinearLayoutHolder(parent);
        } else {
            Loger.debug("GradLayoutManager");
            holder = new GridViewHolder(parent);
        }
        return holder;
    }

    class LinearLayoutHolder extends BaseViewHolder<AuctionBean>{
        private LinearLayout layout;
        private CustomImageView banner;
        private TextView title;
        private TextView status;
        private TextView price;
        private TextView interval;
        private TextView priceStatus;
        private TextView date;
        public LinearLayoutHolder(ViewGroup parent) {
            super(parent, R.layout.item_auction_category_linear);
            layout = $(R.id.layout_auction_category_item);
            banner = $(R.id.iv_auction_linear_item_banner);
            title = $(R.id.tv_auction_category_item_title);
            status = $(R.id.tv_auction_grid_item_status);
            price = $(R.id.tv_auction_grid_item_price);
            interval = $(R.id.tv_auction_grid_item_interval);
            priceStatus = $(R.id.tv_auction_grid_item_price_status);
            date = $(R.id.tv_auction_grid_item_date);
        }


        @Override
        public void setData(AuctionBean data, int position) {
            super.setData(data, position);
            title.setText(data.getSn() + " " + data.getTitle());

            // The status arrives as a string and is parsed here; a non-numeric value throws
            // NumberFormatException. Codes 0 to 3 map to preview, live, ended and
            // hammer-price-unknown, and any other code clears the fields.
            int code = Integer.valueOf(data.getStatus());
            // Every branch sets the caption, price and label visibility, because a recycled holder
            // may still carry the previous lot's text.
            if (code == 0){
                priceStatus.setText("");
                price.setText("");
                status.setVisibility(View.VISIBLE);
                status.setText("预展中");
                status.setTextColor(getContext().getResources().getColor(R.color.status_auction_preview_color));
                status.setBackgroundResource(R.drawable.bg_auction_preview_corner);
            } else if (code == 1){
                status.setVisibility(View.VISIBLE);
                status.setText("拍卖中");
                status.setTextColor(getContext().getResources().getColor(R.color.status_auction_going_color));
                status.setBackgroundResource(R.drawable.bg_auction_going_corner);
                priceStatus.setText("当前价: ");
                String mPrice = "￥" + StringUtils.processStringIntMoney(data.getPrice_current());
                price.setText(mPrice);
            } else if (code == 2){
                status.setVisibility(View.VISIBLE);
                status.setText("已结束");
                status.setTextColor(getContext().getResources().getColor(R.color.status_auction_end_color));
                status.setBackgroundResource(R.drawable.bg_auction_end_corner);
                // For an ended lot, price_current is shown as the hammer price. It is parsed as a
                // double and passed to processDoubleMoney, whereas code 1 passes the raw string to
                // processStringIntMoney.
                priceStatus.setText("落槌价: ");
                double discount = Double.valueOf(data.getCommission()) / 100;
                Loger.debug(discount + "----佣金");
                double priceNow = Double.valueOf(data.getPrice_current());

                String mPrice = "￥" + StringUtils.processDoubleMoney(priceNow);
                price.setText(mPrice);
            } else if (code == 3){
                // Code 3 hides the label and shows "--" in place of a hammer price.
                status.setVisibility(View.GONE);
                priceStatus.setText("落槌价: ");
                price.setText("--");
            } else {
                status.setVisibility(View.GONE);
                priceStatus.setText("");
                price.setText("");
            }

            // A flag of 0 shows the estimate range, for example "￥" + begin + " - " + end; any
            // other value shows the no-reserve text.
            if (data.getIsNoReserve() == 0){
                String invervalText = "￥" +StringUtils.processStringIntMoney(  data.getPrice_about_begin()) + " - " + StringUtils.processStringIntMoney(  data.getPrice_about_end());
                interval.setText(invervalText);
            } else {
                interval.setText("无底价");
            }

            date.setText(TimeUtils.progressDateAutionTime(data.getEndTime()));

            // A custom ImageViewTarget stores the Glide request under R.id.glide_tag_id instead of
            // the view's plain tag. getRequest reads it back from there, so Glide can find and
            // cancel the old request when the holder is reused. The plain tag is left free and
            // holds the position.
            Glide.with(getContext())
                    .load(data.getImgName())
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .crossFade().into(new ImageViewTarget<GlideDrawable>(banner) {
                @Override
                protected void setResource(GlideDrawable resource) {
                    banner.setImageDrawable(resource);
                }

                @Override
                public void setRequest(Request request) {
                    banner.setTag(position);
                    banner.setTag(R.id.glide_tag_id, request);
                }

                @Override
                public Request getRequest() {
                    return (Request) banner.getTag(R.id.glide_tag_id);
                }
            });

            // Rebound on every bind so the listener captures this row's lot and position, not
            // those of a row the holder showed earlier.
            layout.setOnClickListener(v -> {
                UmengCountUtils counter = new UmengCountUtils(getContext());
                counter.countForGroupList(position, data.getTitle());
                Intent intent = new Intent(getContext(), AuctionDetailActivity.class);
                // AuctionDetailActivity must read the id under this same extra key.
                intent.putExtra("auctionIdString", data.getAuctionId());
                getContext().startActivity(intent);
            });
        }
    }

    /**
     * Grid cell for non-linear layout managers. It has no date field and differs from the linear
     * row in a few status cases.
     */
    class GridViewHolder extends BaseViewHolder<AuctionBean>{
        private LinearLayout layout;
        private CustomImageView banner;
        private TextView title;
        private TextView status;
        private TextView price;
        private TextView interval;
        private TextView priceStatus;

        public GridViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_auction_category_grid);
            layout = $(R.id.layout_auction_category_item);
            banner = $(R.id.iv_auction_grid_item_banner);
            title = $(R.id.tv_auction_grid_item_title);
            status = $(R.id.tv_auction_grid_item_status);
            price = $(R.id.tv_auction_grid_item_price);
            interval = $(R.id.tv_auction_grid_item_interval);
            priceStatus = $(R.id.tv_auction_grid_item_price_status);
        }

        @Override
        public void setData(AuctionBean data, int position) {
            super.setData(data, position);
            // Both sizes are parsed from strings; an 800 by 600 image gives a ratio of about
            // 1.333. A height of "0" gives float infinity, or NaN if the width is also 0.
            float width = Float.valueOf( data.getImgWidth());
            float heigth = Float.valueOf(data.getImgHeight());
            banner.setAspectRatio(width / heigth);
            Loger.debug("GridViewHolder setData");
            title.setText(data.getSn() + " " + data.getTitle());

            int code = Integer.valueOf(data.getStatus());
            if (code == 0){
                // Unlike the linear row, code 0 fills the caption and price with spaces rather
                // than empty text.
                priceStatus.setText("   ");
                price.setText("    ");
                status.setVisibility(View.VISIBLE);
                status.setText("预展中");
                status.setTextColor(getContext().getResources().getColor(R.color.status_auction_preview_color));
                status.setBackgroundResource(R.drawable.bg_auction_preview_corner);
            } else if (code == 1){
                status.setVisibility(View.VISIBLE);
                // Live lots show "出价" (bid) on the label here, where the linear row shows "拍卖中".
                status.setText("出价");
                status.setTextColor(getContext().getResources().getColor(R.color.status_auction_going_color));
                status.setBackgroundResource(R.drawable.bg_auction_going_corner);
                priceStatus.setText("当前价: ");
                String mPrice = "￥" + StringUtils.processStringIntMoney(data.getPrice_current());
                price.setText(mPrice);
            } else if (code == 2){
                // Ended lots hide the label in the grid, while the linear row shows "已结束".
                status.setVisibility(View.GONE);
                priceStatus.setText("落槌价: ");

                double discount = Double.valueOf(data.getCommission()) / 100;
                Loger.debug(discount + "----佣金");
                double priceNow = Double.valueOf(data.getPrice_current());
                String mPrice = "￥" + StringUtils.processDoubleMoney(priceNow);
                price.setText(mPrice);
            } else if (code == 3){
                status.setVisibility(View.GONE);
                priceStatus.setText("落槌价: ");
                price.setText("--");
            } else {
                status.setVisibility(View.GONE);
                priceStatus.setText("当前价: ");
                price.setText("--");
            }

            if (data.getIsNoReserve() == 0){
                String invervalText = "￥" +StringUtils.processStringIntMoney(  data.getPrice_about_begin()) + " - " + StringUtils.processStringIntMoney(  data.getPrice_about_end());
                interval.setText(invervalText);
            } else {
                interval.setText("无底价");
            }

            // Same request tagging as the linear row, so reused cells can have their pending image
            // load found and cancelled.
            Glide.with(getContext())
                    .load(data.getImgName())
                    .dontAnimate()
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new ImageViewTarget<GlideDrawable>(banner) {
                @Override
                protected void setResource(GlideDrawable resource) {
                    banner.setImageDrawable(resource);
                }

                @Override
                public void setRequest(Request request) {
                    banner.setTag(position);
                    banner.setTag(R.id.glide_tag_id, request);
                }

                @Override
                public Request getRequest() {
                    return (Request) banner.getTag(R.id.glide_tag_id);
                }
            });

            layout.setOnClickListener((view)->{
                UmengCountUtils counter = new UmengCountUtils(getContext());
                counter.countForGroupList(position, data.getTitle());
                Intent intent = new Intent(getContext(), AuctionDetailActivity.class);
                intent.putExtra("auctionIdString", data.getAuctionId());
                getContext().startActivity(intent);
            });

        }
    }
}

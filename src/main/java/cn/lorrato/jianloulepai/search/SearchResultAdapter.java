/*
 * Binds each auction from the search results into a row of the linear auction layout. A row shows
 * the getSn value with the title, a status badge chosen from the numeric status, a price line, an
 * estimate range or a no-reserve label, a formatted end time and a banner image. SearchActivity
 * fills the adapter from the search response and opens the detail screen on tap. Each row holder
 * looks up its views once when created and rewrites them on every setData call.
 */
package cn.lorrato.jianloulepai.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.model.auction.AuctionBean;
import cn.lorrato.jianloulepai.ui.easyrecyclerview.adapter.BaseViewHolder;
import cn.lorrato.jianloulepai.ui.easyrecyclerview.adapter.RecyclerArrayAdapter;
import cn.lorrato.jianloulepai.ui.view.CustomImageView;
import cn.lorrato.jianloulepai.utils.StringUtils;
import cn.lorrato.jianloulepai.utils.TimeUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.ImageViewTarget;

class SearchResultAdapter extends RecyclerArrayAdapter<AuctionBean> {

    SearchResultAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new AuctionViewHolder(parent);
    }

    private class AuctionViewHolder extends BaseViewHolder<AuctionBean> {
        private LinearLayout layout;
        private CustomImageView banner;
        private TextView status;
        private TextView date;
        private TextView title;
        private TextView price;
        private TextView interval;
        private TextView priceStatus;

        AuctionViewHolder(ViewGroup parent) {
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

            // Copied to a final local so that the image target below can store it in the banner's
            // plain tag.
            final int itemPosition = position;

            title.setText(data.getSn() + " " + data.getTitle());

            // Every branch below sets the badge visibility and both price texts, because holders
            // are reused and would otherwise keep an earlier auction's values. Example: status 3
            // hides the badge and shows "--" as the price, while status 0 shows the preview badge
            // and blanks both price texts.
            int statusCode = Integer.valueOf(data.getStatus());

            if (statusCode == 0) {

                priceStatus.setText("");
                price.setText("");

                status.setVisibility(View.VISIBLE);
                status.setText("预展中");
                status.setTextColor(getContext().getResources().getColor(R.color.status_auction_preview_color));
                status.setBackgroundResource(R.drawable.bg_auction_preview_corner);

            } else if (statusCode == 1) {

                status.setVisibility(View.VISIBLE);
                status.setText("拍卖中");
                status.setTextColor(getContext().getResources().getColor(R.color.status_auction_going_color));
                status.setBackgroundResource(R.drawable.bg_auction_going_corner);

                priceStatus.setText("当前价: ");
                String currentPrice = "￥" + StringUtils.processStringIntMoney(data.getPrice_current());
                price.setText(currentPrice);

            } else if (statusCode == 2) {

                status.setVisibility(View.VISIBLE);
                status.setText("已结束");
                status.setTextColor(getContext().getResources().getColor(R.color.status_auction_end_color));
                status.setBackgroundResource(R.drawable.bg_auction_end_corner);

                priceStatus.setText("成交价: ");
                String currentPrice = "￥" + StringUtils.processStringIntMoney(data.getPrice_current());
                price.setText(currentPrice);

            } else if (statusCode == 3) {

                status.setVisibility(View.GONE);

                priceStatus.setText("成交价: ");
                price.setText("--");

            } else {
                status.setVisibility(View.GONE);
                priceStatus.setText("");
                price.setText("");
            }

            // Zero shows the estimate range from its begin to its end price after one currency
            // sign; any other value shows the no-reserve label instead.
            if (data.getIsNoReserve() == 0) {

                String priceAbout = "￥" + StringUtils.processStringIntMoney(data.getPrice_about_begin()) + " - " +
                        StringUtils.processStringIntMoney(data.getPrice_about_end());
                interval.setText(priceAbout);

            } else {
                interval.setText("无底价");
            }


            date.setText(TimeUtils.progressDateAutionTime(data.getEndTime()));

            // The target is overridden so that Glide keeps its request in the keyed tag
            // glide_tag_id instead of the view's plain tag, leaving the plain tag free for the row
            // position. getRequest returns that same request, so Glide can find and clear a reused
            // view's earlier load.
            Glide.with(getContext())
                    .load(data.getImgName())
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .crossFade()
                    .into(new ImageViewTarget<GlideDrawable>(banner) {
                        @Override
                        protected void setResource(GlideDrawable resource) {
                            banner.setImageDrawable(resource);
                        }

                        @Override
                        public void setRequest(Request request) {
                            banner.setTag(itemPosition);
                            banner.setTag(R.id.glide_tag_id, request);
                        }

                        @Override
                        public Request getRequest() {
                            return (Request) banner.getTag(R.id.glide_tag_id);
                        }
                    });

        }
    }
}

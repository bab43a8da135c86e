/*
 * Binds AuctionSessionBean items into rows of one layout for the recycler. OnCreateViewHolder
 * always returns the same holder type. setData fills the texts and loads the banner with Glide. It
 * also replaces the row's click listener, so a recycled row opens the session it now shows.
 */
package cn.lorrato.jianloulepai.auction;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.model.auction.AuctionSessionBean;
import cn.lorrato.jianloulepai.ui.easyrecyclerview.adapter.BaseViewHolder;
import cn.lorrato.jianloulepai.ui.easyrecyclerview.adapter.RecyclerArrayAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Sessions of one auction season, one item_auction_category_list row each: banner, title,
 * subtitle and status name. A tap opens the session.
 */
public class AuctionCategoryListAdapter extends RecyclerArrayAdapter<AuctionSessionBean> {

    public AuctionCategoryListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row has one layout, so viewType is not read.
        return new SessionViewHolder(parent);
    }

    class SessionViewHolder extends BaseViewHolder<AuctionSessionBean> {
        private LinearLayout layout;
        private ImageView banner;
        private TextView title;
        private TextView subTitle;
        private TextView status;

        SessionViewHolder(ViewGroup parent) {
            // The holder inflates the row itself; $ looks up its views once per holder, not per
            // bind.
            super(parent, R.layout.item_auction_category_list);
            layout = $(R.id.layout_category_list_item);
            banner = $(R.id.iv_category_list_item_banner);
            title = $(R.id.tv_category_list_item_title);
            subTitle = $(R.id.tv_category_list_item_subtitle);
            status = $(R.id.tv_category_list_item_status);
        }

        @Override
        public void setData(final AuctionSessionBean data, int position) {
            // The base class records the item and position before the row is filled.
            super.setData(data, position);
            title.setText(data.getTitle());
            subTitle.setText(data.getSubtitle());
            status.setText(data.getStatusName());
            // The same drawable stands in while loading and on failure. A null image name shows it
            // too. ALL caches the source and resized images on disk.
            Glide.with(getContext())
                    .load(data.getImgName())
                    .placeholder(R.mipmap.holder_auction_session)
                    .error(R.mipmap.holder_auction_session)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(banner);

            // Same extras as the other session lists.
            layout.setOnClickListener(v -> {
                // session_id and session_title are the extras AuctionSessionActivity reads for the
                // session.
                Intent intent = new Intent(getContext(), AuctionSessionActivity.class);
                intent.putExtra("session_id", data.getAuctionSessionId());
                intent.putExtra("session_title", data.getTitle());
                getContext().startActivity(intent);
            });
        }
    }
}

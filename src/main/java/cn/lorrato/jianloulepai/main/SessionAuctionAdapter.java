/*
 * Shows HistoryAuctionBean items as rows built from the item_history_auction layout.
 * OnCreateViewHolder gives each row its own holder, which looks up its views once. The base
 * adapter then calls setData with the item for that position, which fills in the title and loads
 * the banner image.
 */
package cn.lorrato.jianloulepai.main;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.model.main.HistoryAuctionBean;
import cn.lorrato.jianloulepai.ui.easyrecyclerview.adapter.BaseViewHolder;
import cn.lorrato.jianloulepai.ui.easyrecyclerview.adapter.RecyclerArrayAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class SessionAuctionAdapter extends RecyclerArrayAdapter<HistoryAuctionBean> {
    public SessionAuctionAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new SessionAuctionViewHolder(parent);
    }

    private class SessionAuctionViewHolder extends BaseViewHolder<HistoryAuctionBean> {

        private ImageView banner;
        private TextView title;
        private TextView data;

        /**
         * Views are found once, when the holder is built, so rebinding a recycled row needs no
         * further lookups.
         */
        private SessionAuctionViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_history_auction);
            banner = $(R.id.iv_history_auction_item_banner);
            title = $(R.id.tv_history_auction_item_title);
            data = $(R.id.tv_history_auction_item_data);
        }

        @Override
        public void setData(HistoryAuctionBean auctionItem) {
            title.setText(auctionItem.getTitle());
            // The image is fetched from the item's image name with a cross-fade, and with ALL both
            // the source and resized images are kept in the disk cache.
            Glide.with(getContext())
                    .load(auctionItem.getImgName())
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(banner);
        }
    }
}

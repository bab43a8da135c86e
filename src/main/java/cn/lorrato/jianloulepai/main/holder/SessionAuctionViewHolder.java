/*
 * Binds a past auction to a row in the recent-deals list by setting its title and loading its
 * image with Glide.
 */
package cn.lorrato.jianloulepai.main.holder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.model.main.HistoryAuctionBean;
import cn.lorrato.jianloulepai.ui.easyrecyclerview.adapter.BaseViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * 最新成交Holder
 *
 */
public class SessionAuctionViewHolder extends BaseViewHolder<HistoryAuctionBean> {
    private ImageView banner;
    private TextView title;
    private TextView data;

    public SessionAuctionViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_history_auction);
        banner = $(R.id.iv_history_auction_item_banner);
        title = $(R.id.tv_history_auction_item_title);
        data = $(R.id.tv_history_auction_item_data);
    }


    /**
     * Overrides the single-argument setData and does not call super. It loads through the holder's
     * own context and sets no placeholder or error image.
     */
    @Override
    public void setData(HistoryAuctionBean auctionItem) {
        title.setText(auctionItem.getTitle());
        Glide.with(getContext()).load(auctionItem.getImgName()).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(banner);
    }
}

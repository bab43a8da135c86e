/*
 * Binds one news article to a list row: its title, banner, date and author, plus a tap that opens
 * NewsDetailActivity. Because each setData call replaces the click listener, a recycled row always
 * opens the article it currently shows.
 */
package cn.lorrato.jianloulepai.main.holder;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.model.main.NewsBean;
import cn.lorrato.jianloulepai.news.NewsDetailActivity;
import cn.lorrato.jianloulepai.ui.easyrecyclerview.adapter.BaseViewHolder;
import cn.lorrato.jianloulepai.ui.view.CustomImageView;
import cn.lorrato.jianloulepai.utils.TimeUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * 最新资讯分类信息
 *
 */
public class NewsViewHolder extends BaseViewHolder<NewsBean> {
    private CustomImageView banner;
    private TextView title;
    private LinearLayout view;
    private TextView date;
    private TextView author;


    public NewsViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_home_news);
        banner = $(R.id.iv_home_news_item_banner);
        title = $(R.id.tv_home_news_item_title);
        view = $(R.id.layout_new_list_item);
        date = $(R.id.tv_home_item_date);
        author = $(R.id.tv_home_item_author);
    }


    @Override
    public void setData(NewsBean newsData, int position) {
        super.setData(newsData, position);
        title.setText(newsData.getTitle());
        // Loads through the application context, with holder_auction_news as both the placeholder
        // and the error image.
        Glide.with(getContext().getApplicationContext()).load(newsData.getImgName()).placeholder(R.mipmap.holder_auction_news)
                .error(R.mipmap.holder_auction_news).diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().dontAnimate().into(banner);
        // news_id is the same key JpushReceiver uses when it opens an article from a push link.
        view.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), NewsDetailActivity.class);
            intent.putExtra("news_id", newsData.getArticleId());
            getContext().startActivity(intent);
        });
        // The add time goes to the formatter unscaled, unlike AuctionViewHolder, which multiplies
        // its times by 1000 first.
        date.setText(TimeUtils.progressDateUseMSReturnWithYear(newsData.getAddTime()));
        author.setText(newsData.getAuthor());
    }
}

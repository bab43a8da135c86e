/*
 * Supplies the pages of a ViewPager banner. Each page inflates a layout, loads its item's image
 * URL with Glide and, when tapped, opens ImageGalleryActivity with the full URL list and the
 * tapped index. addAll replaces the items and rebuilds imageUrls in the same order, so a page's
 * position is also its index in the list the gallery receives. imageUrls is only built by addAll,
 * so pages made from the list given to the two-argument constructor pass a null list to the
 * gallery.
 */
package cn.lorrato.jianloulepai.auction;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.databinding.ItemAuctionBannerBinding;
import cn.lorrato.jianloulepai.model.LoopviewItem;
import cn.lorrato.jianloulepai.ui.view.CustomImageView;
import cn.lorrato.jianloulepai.utils.Loger;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

/**
 * 拍卖横幅图片适配器，点击图片打开图片浏览
 */
public class AuctionBannerPagerAdapter extends PagerAdapter {

    private Context context;
    private ArrayList<LoopviewItem> loopViewList;
    /**
     * Holds the image URLs in the same order as loopViewList; null until addAll first runs.
     */
    private ArrayList<String> imageUrls;

    public AuctionBannerPagerAdapter(Context context,ArrayList<LoopviewItem> loopViewList) {
        this.context = context;
        // The caller's list is stored directly, not copied.
        this.loopViewList = loopViewList;
    }

    public AuctionBannerPagerAdapter(Context context) {
        this.context = context;
        this.loopViewList = new ArrayList<>();
    }


    public void addAll(ArrayList<LoopviewItem> loopViewList) {
        // The list is cleared before adding, so addAll replaces the items rather than appending to
        // them.
        this.loopViewList.clear();
        this.loopViewList.addAll(loopViewList);
        imageUrls = new ArrayList<String>();
        for (LoopviewItem loopviewItem : loopViewList) {
            imageUrls.add(loopviewItem.getImgName());
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return loopViewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page's root view as its key, so an identity check is enough
        // to match them.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ItemAuctionBannerBinding bannerItemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_auction_banner, container, false);
        String imageURL = loopViewList.get(position).getImgName();
        Loger.debug(imageURL);
        CustomImageView banner = bannerItemBinding.layoutBannerItemImg;
        Glide.with(context).load(imageURL).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(banner);
        // A keyed tag is used here, which leaves the plain view tag free; Glide 3 keeps its
        // request in that plain tag on the target view.
        banner.setTag(R.id.glide_tag_id, position);
        container.addView(bannerItemBinding.getRoot());

        // position is captured per page, so each banner opens the gallery at its own index.
        banner.setOnClickListener(v -> {
            Intent intent = new Intent(context, ImageGalleryActivity.class);
            intent.putStringArrayListExtra("urls", imageUrls);
            intent.putExtra("position", position);
            context.startActivity(intent);
        });
        return bannerItemBinding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same root view that instantiateItem added and returned as the key.
        container.removeView((View)object);  //删除view
    }

}

/*
 * Supplies a ViewPager with one page per URL in the list, which is kept as passed in. The pager
 * calls instantiateItem to build a page, an image view that Glide fills from the URL at that
 * position, and destroyItem to drop it; the page view itself serves as the page key.
 */
package cn.lorrato.jianloulepai.ui.touchgallery.GalleryWidget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * One page per URL: an image view, fitted to the page, that Glide loads the image into.
 */
public class UrlPagerAdapter extends PagerAdapter {

    private final Context mContext;
    private final List<String> mUrls;

    public UrlPagerAdapter(Context context, List<String> urls) {
        mContext = context;
        mUrls = urls;
    }

    @Override
    public int getCount() {
        return mUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the page view itself, so an identity match is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Glide.with(mContext).load(mUrls.get(position)).into(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        // Clears Glide's request for this view before removing it, so a load still in flight does
        // not finish into a discarded page.
        Glide.clear(view);
        container.removeView(view);
    }
}

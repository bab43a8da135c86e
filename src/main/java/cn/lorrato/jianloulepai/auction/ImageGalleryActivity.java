/*
 * A full-screen image pager that gets a list of image URLs and a starting index from its intent
 * extras; a close button finishes it.
 */
package cn.lorrato.jianloulepai.auction;

import android.os.Bundle;
import android.util.Log;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.base.BaseActivity;
import cn.lorrato.jianloulepai.ui.touchgallery.GalleryWidget.GalleryViewPager;
import cn.lorrato.jianloulepai.ui.touchgallery.GalleryWidget.UrlPagerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImageGalleryActivity extends BaseActivity {

    public static final String URLS = "urls";
    public static final String POSITION = "position";

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_gallery);

        mGalleryViewPager = ((GalleryViewPager) findViewById(R.id.activity_gallery_layout));

        findViewById(R.id.image_close).setOnClickListener(v -> finish());
        // This is -1 when no position extra is given. The URLS extra must be present, since its
        // size is read at once.
        int position = getIntent().getIntExtra(POSITION, -1);
        Log.e("position", position + "");
        List<String> imageUrls = getIntent().getStringArrayListExtra(URLS);
        imageUrlSize = imageUrls.size();
        // With an empty URL list the pager gets no adapter, so only the close button does
        // anything.
        if (imageUrlSize > 0) {


            final List<String> items = new ArrayList<>();
            final String[] urls = new String[imageUrlSize];
            for (int i = 0; i < imageUrls.size(); i++) {
                urls[i] = imageUrls.get(i);
            }
            Collections.addAll(items, urls);
            final UrlPagerAdapter pagerAdapter1 = new UrlPagerAdapter(this, items);
            // Keeps up to three pages on each side of the current one alive while swiping.
            mGalleryViewPager.setOffscreenPageLimit(3);
            mGalleryViewPager.setAdapter(pagerAdapter1);
            mGalleryViewPager.setCurrentItem(position);

        }
    }

    private GalleryViewPager mGalleryViewPager;
    private int imageUrlSize;

}

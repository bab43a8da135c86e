/*
 * Gives one auction banner page a field for its image and has nothing to bind. The constructor
 * maps the tree, frees the root tag and queues a single rebind. The rebind only clears the dirty
 * bits. Obtain it with inflate, or with bind on a root still tagged with this layout.
 */
package cn.lorrato.jianloulepai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.lorrato.jianloulepai.R;

/**
 * Holds the image of one auction banner page (item_auction_banner). It has no variables.
 */
public class ItemAuctionBannerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The image takes slot 1; the root takes slot 0 through its binding tag.
        sViewsWithIds.put(R.id.layout_banner_item_img, 1);
    }
    // views
    public final cn.lorrato.jianloulepai.ui.view.CustomImageView layoutBannerItemImg;
    /**
     * The root is kept private; only the image is exposed.
     */
    private final android.widget.FrameLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ItemAuctionBannerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots, image and root.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.layoutBannerItemImg = (cn.lorrato.jianloulepai.ui.view.CustomImageView) bindings[1];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Releases the root's tag once mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules one pass so the flags reach 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the lone invalidate bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Remains true until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist, so every id returns false.
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Resetting the bits is the only work in a pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ItemAuctionBannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemAuctionBannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates item_auction_banner through DataBindingUtil, attaching it to root only when
        // asked.
        return (ItemAuctionBannerBinding)DataBindingUtil.<ItemAuctionBannerBinding>inflate(inflater, cn.lorrato.jianloulepai.R.layout.item_auction_banner, root, attachToRoot, bindingComponent);
    }
    public static ItemAuctionBannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemAuctionBannerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Detached inflate, followed by the tag check in bind.
        return bind(inflater.inflate(cn.lorrato.jianloulepai.R.layout.item_auction_banner, null, false), bindingComponent);
    }
    public static ItemAuctionBannerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemAuctionBannerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for a view from any other layout or a root already bound, whose tag is null.
        if (!"layout/item_auction_banner_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAuctionBannerBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

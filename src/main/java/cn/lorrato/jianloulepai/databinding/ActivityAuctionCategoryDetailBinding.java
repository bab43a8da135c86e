/*
 * Holds typed references to the auction-category detail layout: a percent-based root, a toolbar,
 * an app bar, a list, a status text and a countdown view. It keeps no variables, so setVariable
 * rejects every id and executeBindings only clears the single dirty bit 0x1 that invalidateAll
 * sets. The constructor fills six slots from the inflated tree, and each inflate and bind factory
 * ends there, after bind checks the root's tag.
 */
package cn.lorrato.jianloulepai.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.lorrato.jianloulepai.R;

public class ActivityAuctionCategoryDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 are found by id. Slot 0, the root, is not listed, and its tag is cleared
        // after it is read.
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.rv_auction_detail_list, 3);
        sViewsWithIds.put(R.id.tv_auction_category_status, 4);
        sViewsWithIds.put(R.id.tv_auction_category_countdown, 5);
    }
    // views
    private final android.support.percent.PercentRelativeLayout mboundView0;
    public final cn.lorrato.jianloulepai.ui.easyrecyclerview.EasyRecyclerView rvAuctionDetailList;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.support.design.widget.AppBarLayout toolbarLayout;
    public final cn.lorrato.jianloulepai.ui.view.CountdownView tvAuctionCategoryCountdown;
    public final android.widget.TextView tvAuctionCategoryStatus;

    public ActivityAuctionCategoryDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 6 is the highest slot, 5, plus one; a view whose type differs from its cast makes
        // construction throw.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.percent.PercentRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvAuctionDetailList = (cn.lorrato.jianloulepai.ui.easyrecyclerview.EasyRecyclerView) bindings[3];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        this.toolbarLayout = (android.support.design.widget.AppBarLayout) bindings[1];
        this.tvAuctionCategoryCountdown = (cn.lorrato.jianloulepai.ui.view.CountdownView) bindings[5];
        this.tvAuctionCategoryStatus = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, so any pending state means a first pass has been
                // requested.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Every variable id returns false, since this binding keeps no variables.
            variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under the lock is the whole pass; hasPendingBindings
            // is then false until invalidateAll runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    public static ActivityAuctionCategoryDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAuctionCategoryDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root, attaching only when attachToRoot is true.
        return (ActivityAuctionCategoryDetailBinding)android.databinding.DataBindingUtil.<ActivityAuctionCategoryDetailBinding>inflate(inflater, cn.lorrato.jianloulepai.R.layout.activity_auction_category_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityAuctionCategoryDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAuctionCategoryDetailBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then passes through bind so the tag is checked.
        return bind(inflater.inflate(cn.lorrato.jianloulepai.R.layout.activity_auction_category_detail, null, false), bindingComponent);
    }
    public static ActivityAuctionCategoryDetailBinding bind(android.view.View view) {
        // Uses the default binding component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAuctionCategoryDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view that is not this layout's root makes this throw, with the found tag in the
        // message.
        if (!"layout/activity_auction_category_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAuctionCategoryDetailBinding(bindingComponent, view);
    }
}

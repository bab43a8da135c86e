/*
 * Holds typed references to the auction category list screen's root, toolbar and EasyRecyclerView
 * after inflate or bind. The activity variable is only stored: setActivity neither sets a dirty
 * bit nor requests a rebind, and executeBindings just clears the flags. invalidateAll still sets
 * bit 0x1 and queues a pass, so hasPendingBindings reports true until that empty pass runs.
 */
package cn.lorrato.jianloulepai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.auction.AuctionCategoryListActivity;
import cn.lorrato.jianloulepai.ui.easyrecyclerview.EasyRecyclerView;

/**
 * Binding for activity_auction_category_list: the toolbar and the session list. The activity
 * variable binds nothing, so there is no listener or rebinding work.
 */
public class ActivityAuctionCategoryListBinding extends ViewDataBinding {

    /**
     * No included binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The ids take slots 1 to 2 after the root at 0, which matches the count of 3 given to
        // mapBindings.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.rv_auction_list, 2);
    }

    /**
     * Root view, kept only so its binding tag can be cleared.
     */
    private final LinearLayout mboundView0;
    public final EasyRecyclerView rvAuctionList;
    public final Toolbar toolbar;
    /**
     * Stored for callers through getActivity. No view reads it.
     */
    private AuctionCategoryListActivity mActivity;

    public ActivityAuctionCategoryListBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observable fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // The root is found by its binding tag at slot 0, and the toolbar and list are found by
        // id.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvAuctionList = (EasyRecyclerView) bindings[2];
        this.toolbar = (Toolbar) bindings[1];
        // Lets DataBindingUtil find this binding from the root view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag. It makes hasPendingBindings true until executeBindings clears it.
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
        switch(variableId) {
            // Variable id 1 is the activity.
            case 1 :
                setActivity((AuctionCategoryListActivity) variable);
                return true;
        }
        // Any id other than 1 is ignored and reported as not set.
        return false;
    }

    /**
     * Only stores the value. With no notification or rebind, changing it has no effect on the
     * views.
     */
    public void setActivity(AuctionCategoryListActivity Activity) {
        this.mActivity = Activity;
    }
    public AuctionCategoryListActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock, but no view depends on it, so the
            // pass only resets the flags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. Field initializers run before the constructor body, so
     * invalidateAll there replaces it with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    public static ActivityAuctionCategoryListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAuctionCategoryListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityAuctionCategoryListBinding)android.databinding.DataBindingUtil.<ActivityAuctionCategoryListBinding>inflate(inflater, cn.lorrato.jianloulepai.R.layout.activity_auction_category_list, root, attachToRoot, bindingComponent);
    }
    public static ActivityAuctionCategoryListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAuctionCategoryListBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the view through bind for the tag check.
        return bind(inflater.inflate(cn.lorrato.jianloulepai.R.layout.activity_auction_category_list, null, false), bindingComponent);
    }
    public static ActivityAuctionCategoryListBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAuctionCategoryListBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from activity_auction_category_list.
        if (!"layout/activity_auction_category_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAuctionCategoryListBinding(bindingComponent, view);
    }

}

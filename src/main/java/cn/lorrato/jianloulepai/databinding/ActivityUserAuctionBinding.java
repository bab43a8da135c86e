/*
 * Exposes the toolbar, TabLayout and ViewPager of activity_user_auction once the layout is
 * inflated and checked by inflate or bind. The class stores a UserAuctionActivity, but setActivity
 * neither marks flags nor requests a rebind, and executeBindings only clears the flags, so the
 * stored activity never reaches a view. The dirty flags serve only to report whether a pass is
 * pending.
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
import cn.lorrato.jianloulepai.auction.UserAuctionActivity;

/**
 * Holds the toolbar, tabs and pager of activity_user_auction. The activity variable is kept
 * but no view is bound to it.
 */
public class ActivityUserAuctionBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots 1 to 3; slot 0 is the root, found by its tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tab_user_auction, 2);
        sViewsWithIds.put(R.id.pager_user_auction, 3);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v4.view.ViewPager pagerUserAuction;
    public final android.support.design.widget.TabLayout tabUserAuction;
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    private UserAuctionActivity mActivity;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityUserAuctionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots, 0 to 3. The casts below assume the layout places these view types there.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag was only needed to locate it in mapBindings, so it is cleared.
        this.mboundView0.setTag(null);
        this.pagerUserAuction = (android.support.v4.view.ViewPager) bindings[3];
        this.tabUserAuction = (android.support.design.widget.TabLayout) bindings[2];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        setRootTag(root);
        // Leaves 0x2 pending and requests a pass, which only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value, which was set before the constructor body
                // ran, with 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag word means executeBindings has not yet run since the last
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Id 1 stores the activity and reports true; a value of another type throws
            // ClassCastException.
            case 1 :
                setActivity((UserAuctionActivity) variable);
                return true;
        }
        // Unknown ids leave the binding unchanged and return false.
        return false;
    }

    public void setActivity(UserAuctionActivity Activity) {
        // Only stores the reference: no flag is set, no change is notified and no rebind is
        // requested.
        this.mActivity = Activity;
    }
    public UserAuctionActivity getActivity() {
        // Returns whatever setActivity last stored, or null before the first call.
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Clearing the flags under the lock is the whole pass; no view reads the activity.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityUserAuctionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserAuctionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The explicit cast narrows the generic return of DataBindingUtil.inflate.
        return (ActivityUserAuctionBinding)DataBindingUtil.<ActivityUserAuctionBinding>inflate(inflater, cn.lorrato.jianloulepai.R.layout.activity_user_auction, root, attachToRoot, bindingComponent);
    }
    public static ActivityUserAuctionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserAuctionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind checks the root's tag before the constructor runs.
        return bind(inflater.inflate(cn.lorrato.jianloulepai.R.layout.activity_user_auction, null, false), bindingComponent);
    }
    public static ActivityUserAuctionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserAuctionBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException when the root is not tagged as this layout, reporting the tag
        // it found.
        if (!"layout/activity_user_auction_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserAuctionBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}

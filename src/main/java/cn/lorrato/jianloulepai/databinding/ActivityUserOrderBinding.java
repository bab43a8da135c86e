/*
 * Exposes the toolbar, TabLayout and ViewPager of activity_user_order after inflate or bind has
 * confirmed the layout tag. A UserOrderActivity can be stored and read back, but setActivity
 * triggers no rebind and executeBindings only clears the flags, so no view depends on it. The
 * flags just track whether a pass is still pending.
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
import cn.lorrato.jianloulepai.order.UserOrderActivity;

/**
 * Holds the toolbar, tabs and pager of activity_user_order. The activity variable is kept but
 * no view is bound to it.
 */
public class ActivityUserOrderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 3 are found by these ids; slot 0 is the root, located by its tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tab_user_order, 2);
        sViewsWithIds.put(R.id.pager_user_order, 3);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v4.view.ViewPager pagerUserOrder;
    public final android.support.design.widget.TabLayout tabUserOrder;
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    private UserOrderActivity mActivity;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityUserOrderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots, 0 to 3. The casts that follow fail if the layout's view types differ.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root is the only view found by tag, so it is the only one untagged.
        this.mboundView0.setTag(null);
        this.pagerUserOrder = (android.support.v4.view.ViewPager) bindings[3];
        this.tabUserOrder = (android.support.design.widget.TabLayout) bindings[2];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        setRootTag(root);
        // Sets the flags to 0x2 and requests a pass; that pass clears them and changes no view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with 0x2; hasPendingBindings reads true
                // until the pass runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 1 :
                // Id 1 is stored and reported as handled; other ids return false.
                setActivity((UserOrderActivity) variable);
                return true;
        }
        return false;
    }

    public void setActivity(UserOrderActivity Activity) {
        // Stores the reference only: no flag, no notification and no rebind, so nothing on screen
        // changes.
        this.mActivity = Activity;
    }
    public UserOrderActivity getActivity() {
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
            dirtyFlags = mDirtyFlags;
            // The pass consists of taking and clearing the flags; no view is updated.
            mDirtyFlags = 0;
        }
    }
    public static ActivityUserOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Casts the generic DataBindingUtil.inflate result to this binding type.
        return (ActivityUserOrderBinding)DataBindingUtil.<ActivityUserOrderBinding>inflate(inflater, cn.lorrato.jianloulepai.R.layout.activity_user_order, root, attachToRoot, bindingComponent);
    }
    public static ActivityUserOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserOrderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached, then bind validates the root tag.
        return bind(inflater.inflate(cn.lorrato.jianloulepai.R.layout.activity_user_order, null, false), bindingComponent);
    }
    public static ActivityUserOrderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserOrderBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root that is not tagged with this layout's marker, including one with no tag, raises a
        // RuntimeException.
        if (!"layout/activity_user_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserOrderBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Gives typed access to the deposit-manager layout: the app bar, its toolbar, a tab strip and a
 * view pager. The constructor locates all four by view id in a single mapBindings walk. Nothing is
 * bound from data: setActivity discards its argument, getActivity returns null, and
 * executeBindings only takes and resets the dirty flags under the lock. Instances come from the
 * static inflate overloads or from bind, which first requires the layout's root tag.
 */
package cn.lorrato.jianloulepai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.pay.DepositManagerActivity;

public class ActivityDepositManagerBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Numbers 1 to 4 are the array slots the constructor casts from; slot 0 is reserved for
        // the root LinearLayout.
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.login_toolbar, 2);
        sViewsWithIds.put(R.id.tab_deposit_manager, 3);
        sViewsWithIds.put(R.id.pager_deposit_manager, 4);
    }
    // views
    public final Toolbar loginToolbar;
    private final LinearLayout mboundView0;
    public final ViewPager pagerDepositManager;
    public final TabLayout tabDepositManager;
    public final AppBarLayout toolbarLayout;

    public ActivityDepositManagerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 5 must exceed the highest slot, 4, to make room for it.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.loginToolbar = (Toolbar) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag once mapping has used it, before setRootTag records this
        // binding on the view.
        this.mboundView0.setTag(null);
        this.pagerDepositManager = (ViewPager) bindings[4];
        this.tabDepositManager = (TabLayout) bindings[3];
        this.toolbarLayout = (AppBarLayout) bindings[1];
        setRootTag(root);
        // Queues a first pass; the flags already start with every bit set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // Replaces the flags with one bit, so a pending pass is reported until
                // executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass, and again after each invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch(variableId) {
                // the activity variable is accepted but not bound in this layout
                case 1 :
                    break;
                default:
                    // Refuses ids other than 1 by returning false.
                    variableSet = false;
            }
            return variableSet;
    }

    /**
     * Ignores the argument: no field holds it and no flag is set.
     */
    public void setActivity(DepositManagerActivity Activity) {
    }
    public DepositManagerActivity getActivity() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field exists, so a field change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The read-and-clear under the lock pairs with invalidateAll's write, so no invalidation
        // is lost between the two steps; no view depends on the flags, so the pass ends here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
    public static ActivityDepositManagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDepositManagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityDepositManagerBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_deposit_manager, root, attachToRoot, bindingComponent);
    }
    public static ActivityDepositManagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDepositManagerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, then validates the view's tag
        // through bind.
        return bind(inflater.inflate(R.layout.activity_deposit_manager, null, false), bindingComponent);
    }
    public static ActivityDepositManagerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDepositManagerBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout carries a different tag, for example
        // layout/activity_edit_gesture_0, and makes this throw with that tag in the message.
        if (!"layout/activity_deposit_manager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDepositManagerBinding(bindingComponent, view);
    }
}

/*
 * Holds typed references to the frozen-amount layout: a root LinearLayout, an app bar, a toolbar
 * and a list view, with no data bound to them. The constructor fills four slots from the inflated
 * tree and requests a first pass, and executeBindings only clears the dirty flags. setActivity and
 * getActivity do nothing. Every inflate and bind factory ends in the constructor, after bind
 * checks the root's tag.
 */
package cn.lorrato.jianloulepai.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.lorrato.jianloulepai.R;

public class ActivityAmountFrozenBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are found by id. Slot 0, the root, is absent from this map, and its tag is
        // cleared in the constructor.
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.list_amount_frozen, 3);
    }
    // views
    public final cn.lorrato.jianloulepai.ui.easyrecyclerview.EasyRecyclerView listAmountFrozen;
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.support.design.widget.AppBarLayout toolbarLayout;

    public ActivityAmountFrozenBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 4 is the highest slot, 3, plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.listAmountFrozen = (cn.lorrato.jianloulepai.ui.easyrecyclerview.EasyRecyclerView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        this.toolbarLayout = (android.support.design.widget.AppBarLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 so hasPendingBindings returns true until the first pass clears it.
                mDirtyFlags = 0x2L;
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
        switch (variableId) {
            // Id 1 reports success though the value is discarded; any other id returns false.
            case 1 :
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setActivity(cn.lorrato.jianloulepai.wallet.AmountFrozenDetailActivity Activity) {
    }
    public cn.lorrato.jianloulepai.wallet.AmountFrozenDetailActivity getActivity() {
        // Always null, as setActivity stores nothing.
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock is the whole binding pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
    public static ActivityAmountFrozenBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAmountFrozenBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout into root, attaching only if attachToRoot is
        // true.
        return (ActivityAmountFrozenBinding)android.databinding.DataBindingUtil.<ActivityAmountFrozenBinding>inflate(inflater, cn.lorrato.jianloulepai.R.layout.activity_amount_frozen, root, attachToRoot, bindingComponent);
    }
    public static ActivityAmountFrozenBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAmountFrozenBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then goes through bind so the tag check applies.
        return bind(inflater.inflate(cn.lorrato.jianloulepai.R.layout.activity_amount_frozen, null, false), bindingComponent);
    }
    public static ActivityAmountFrozenBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAmountFrozenBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws when the view is not this layout's root, putting the tag it found in the message.
        if (!"layout/activity_amount_frozen_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAmountFrozenBinding(bindingComponent, view);
    }
}

/*
 * Wraps a layout that has only a LinearLayout root: mapBindings returns a one-slot array, and the
 * constructor keeps slot 0 and tags the root with this binding. With no variables and no ids to
 * map, the dirty flags are the only state, set by invalidateAll and cleared by executeBindings
 * under the object's lock. The static inflate and bind overloads all end in the constructor,
 * either through DataBindingUtil or after bind's tag check.
 */
package cn.lorrato.jianloulepai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Binding for activity_modify_trade_paawd. No screen uses this layout, so the binding holds only
 * its root and has no variables.
 */
public class ActivityModifyTradePaawdBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id, so the array needs only the root's slot, hence the count of 1
     * below.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private final LinearLayout mboundView0;

    public ActivityModifyTradePaawdBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable fields are watched, so onFieldChange returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // mapBindings has already read the root's layout tag, so it is cleared before setRootTag
        // attaches this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending until the first executeBindings clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single full-rebind flag, replacing the all-ones start value.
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
        // The layout declares no variables, so no id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step keeps any invalidation that arrives during
            // the pass for the next pass; nothing is bound, so nothing else happens.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits start set until the constructor's invalidateAll narrows them to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    public static ActivityModifyTradePaawdBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityModifyTradePaawdBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityModifyTradePaawdBinding)android.databinding.DataBindingUtil.<ActivityModifyTradePaawdBinding>inflate(inflater, cn.lorrato.jianloulepai.R.layout.activity_modify_trade_paawd, root, attachToRoot, bindingComponent);
    }
    public static ActivityModifyTradePaawdBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityModifyTradePaawdBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then checks the new root's tag in bind.
        return bind(inflater.inflate(cn.lorrato.jianloulepai.R.layout.activity_modify_trade_paawd, null, false), bindingComponent);
    }
    public static ActivityModifyTradePaawdBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityModifyTradePaawdBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from activity_modify_trade_paawd.
        if (!"layout/activity_modify_trade_paawd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityModifyTradePaawdBinding(bindingComponent, view);
    }

}

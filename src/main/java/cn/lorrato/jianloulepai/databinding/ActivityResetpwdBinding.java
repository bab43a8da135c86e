/*
 * Binds the activity_resetpwd layout and exposes its toolbar so the screen can set it up directly.
 * Each factory method ends in the constructor. The constructor maps the tagged root into slot 0
 * and the toolbar, found by id, into slot 1, then schedules a first pass. No variables or
 * listeners are bound, so the lock-guarded dirty flags only say whether a pass is pending.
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
 * Holds the toolbar of activity_resetpwd. The fragment container below it is reached through
 * its id by the fragment transactions, not through this binding, and there are no variables.
 */
public class ActivityResetpwdBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The toolbar is looked up by its id and placed in slot 1. The root in slot 0 is found
        // through its layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v7.widget.Toolbar toolbar;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityResetpwdBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots hold the root at 0 and the toolbar at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the tag-found root has its tag cleared. The toolbar was found by id and keeps
        // whatever tag it has.
        this.mboundView0.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the sole flag and is assigned outright, replacing the -1 the field starts
                // with.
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
        // With no variables declared, every id falls through to false.
        switch(variableId) {
        }
        return false;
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
            // Nothing reads the captured flags, so zeroing them is what ends the pending state.
            mDirtyFlags = 0;
        }
    }
    public static ActivityResetpwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityResetpwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityResetpwdBinding)DataBindingUtil.<ActivityResetpwdBinding>inflate(inflater, cn.lorrato.jianloulepai.R.layout.activity_resetpwd, root, attachToRoot, bindingComponent);
    }
    public static ActivityResetpwdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityResetpwdBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached with a null parent and relies on bind for the tag check and
        // construction.
        return bind(inflater.inflate(cn.lorrato.jianloulepai.R.layout.activity_resetpwd, null, false), bindingComponent);
    }
    public static ActivityResetpwdBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityResetpwdBinding bind(View view, DataBindingComponent bindingComponent) {
        // The exact tag layout/activity_resetpwd_0 is required. A mismatch, a missing tag or an
        // already-bound root throws.
        if (!"layout/activity_resetpwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityResetpwdBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

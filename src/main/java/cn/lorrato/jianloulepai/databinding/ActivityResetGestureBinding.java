/*
 * Binds the activity_reset_gesture layout by keeping its root view and nothing else. The inflate
 * and bind factories all reach the constructor. The constructor maps the root, drops its layout
 * tag, registers the binding on the root and requests a rebind. The dirty flags are read and
 * written under the object's lock, and they only track whether a pass is outstanding, since no
 * views or variables depend on them.
 */
package cn.lorrato.jianloulepai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binding for activity_reset_gesture. No screen reads its views and it has no variables, so it
 * holds only the root.
 */
public class ActivityResetGestureBinding extends ViewDataBinding {

    /**
     * Null tables mean no includes and no id lookups, so only the root is found, through its tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityResetGestureBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A slot count of 1 covers just the root in slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single flag and requests a rebind, so the first pass runs without any caller
        // action.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so after this the word is exactly 0x1 whatever it held
                // before.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has cleared the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityResetGestureBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityResetGestureBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // When attachToRoot is true, DataBindingUtil adds the inflated view to root before
        // returning the binding.
        return (ActivityResetGestureBinding)DataBindingUtil.<ActivityResetGestureBinding>inflate(inflater, cn.lorrato.jianloulepai.R.layout.activity_reset_gesture, root, attachToRoot, bindingComponent);
    }
    public static ActivityResetGestureBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityResetGestureBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.lorrato.jianloulepai.R.layout.activity_reset_gesture, null, false), bindingComponent);
    }
    public static ActivityResetGestureBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityResetGestureBinding bind(View view, DataBindingComponent bindingComponent) {
        // This check rejects views not inflated from activity_reset_gesture. It also rejects a
        // root whose tag the constructor already cleared.
        if (!"layout/activity_reset_gesture_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityResetGestureBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

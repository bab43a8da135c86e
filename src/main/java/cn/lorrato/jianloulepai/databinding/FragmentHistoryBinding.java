/*
 * Binds the fragment_history layout, whose only mapped view is its root PercentRelativeLayout. It
 * has no variables, observed fields or listeners, so a rebind only clears the dirty flags.
 * Instances come from the static inflate and bind methods, and bind accepts only a view tagged as
 * this layout's root.
 */
package cn.lorrato.jianloulepai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.percent.PercentRelativeLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.lorrato.jianloulepai.R;

public class FragmentHistoryBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Uses a single bit, 0x1, meaning invalidated. It is nonzero from construction until the first
     * executeBindings runs.
     */
    private long mDirtyFlags = -1L;
    private final PercentRelativeLayout rootLayout;

    static {
        sIncludes = null;
        // With no id table and no includes, mapBindings fills only the root's slot.
        sViewsWithIds = null;
    }

    public FragmentHistoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot is enough because slot 0, the root, is the only view this binding keeps.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (PercentRelativeLayout) bindings[0];
        // Clears the tag mapBindings used to find the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // No variables are declared, so every id returns false and the value is ignored.
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FragmentHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentHistoryBinding)DataBindingUtil.<FragmentHistoryBinding>inflate(inflater, cn.lorrato.jianloulepai.R.layout.fragment_history, root, attachToRoot, bindingComponent);
    }
    public static FragmentHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHistoryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.lorrato.jianloulepai.R.layout.fragment_history, null, false), bindingComponent);
    }
    public static FragmentHistoryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHistoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view must be this layout's root, tagged "layout/fragment_history_0". Otherwise a
        // RuntimeException reports the tag it found.
        if (!"layout/fragment_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHistoryBinding(bindingComponent, view);
    }
}

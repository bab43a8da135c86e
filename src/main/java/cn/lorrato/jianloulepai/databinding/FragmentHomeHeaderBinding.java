/*
 * Wraps an inflated fragment_home_header layout and exposes its LoopView banner and
 * SimpleIndicator as final fields, found once when the binding is built. Every static factory
 * reaches the constructor, either through bind, which checks the root's layout tag, or through
 * DataBindingUtil. The constructor maps the views, links the binding to the root and schedules one
 * pass. There are no variables, so that pass only clears the dirty flag.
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
 * Holds the banner pager and its indicator of fragment_home_header. It has no variables.
 */
public class FragmentHomeHeaderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Banner at slot 1 and indicator at slot 2, after the FrameLayout root at 0; the
        // constructor's casts index these same slots.
        sViewsWithIds.put(R.id.lv_home_banner, 1);
        sViewsWithIds.put(R.id.lv_home_indicator, 2);
    }
    // views
    public final cn.lorrato.jianloulepai.ui.loopview.LoopView lvHomeBanner;
    public final cn.lorrato.jianloulepai.ui.loopview.SimpleIndicator lvHomeIndicator;
    private final android.widget.FrameLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = -1L;

    public FragmentHomeHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root, the banner and the indicator.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.lvHomeBanner = (cn.lorrato.jianloulepai.ui.loopview.LoopView) bindings[1];
        this.lvHomeIndicator = (cn.lorrato.jianloulepai.ui.loopview.SimpleIndicator) bindings[2];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout marker tag that bind checked; setRootTag below attaches the binding to
        // the root instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the one flag and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, per the mapping at the end.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A fresh binding starts at -1, so this returns true until executeBindings has run
            // once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist; any id returns false, signalling the value was not taken.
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
        // Zeroing under the lock means a concurrent invalidateAll either lands before the copy or
        // survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FragmentHomeHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHomeHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Routed through DataBindingUtil, which selects this binding class for the layout id.
        return (FragmentHomeHeaderBinding)DataBindingUtil.<FragmentHomeHeaderBinding>inflate(inflater, cn.lorrato.jianloulepai.R.layout.fragment_home_header, root, attachToRoot, bindingComponent);
    }
    public static FragmentHomeHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHomeHeaderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent is given, so XML layout params on the root are not applied.
        return bind(inflater.inflate(cn.lorrato.jianloulepai.R.layout.fragment_home_header, null, false), bindingComponent);
    }
    public static FragmentHomeHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHomeHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects views from other layouts with a RuntimeException naming the tag found.
        if (!"layout/fragment_home_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeHeaderBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

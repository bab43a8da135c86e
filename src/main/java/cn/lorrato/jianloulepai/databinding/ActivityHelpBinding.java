/*
 * Exposes the toolbar and the help-section layout of activity_help and keeps a reference to a
 * HelpActivity. The static inflate and bind methods create the object, and bind wraps its single
 * view in an array before calling the constructor. No view reads any variable and no listener is
 * set. setActivity only stores its argument, and executeBindings only clears mDirtyFlags. The one
 * flag bit exists so invalidateAll and hasPendingBindings behave as the base class expects.
 */
package cn.lorrato.jianloulepai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.help.HelpActivity;

/**
 * Holds the views of activity_help: the toolbar and the layout the help sections are added to. The
 * mapper builds it from an array of roots, so the constructor takes an array.
 */
public class ActivityHelpBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to the slot that mapBindings stores that view in.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The ids take slots 1 to 2 after the root at 0, which matches the count of 3 given to
        // mapBindings.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.layout_user_help, 2);
    }

    public final LinearLayout layoutUserHelp;
    private final LinearLayout mboundView0;
    public final Toolbar toolbar;
    private HelpActivity mActivity;

    public ActivityHelpBinding(DataBindingComponent bindingComponent, View[] roots) {
        // The first root serves as the binding's root view.
        super(bindingComponent, roots[0], 0);
        // Walks the given roots and returns 3 slots. Slot 0 is the root LinearLayout and slots 1
        // and 2 come from the id table, which the casts below rely on.
        final Object[] bindings = mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds);
        this.layoutUserHelp = (LinearLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the layout used to mark the root for binding, now that a field holds it.
        // The views found by id keep their tags.
        this.mboundView0.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        // Records this binding on every root in the array.
        setRootTag(roots);
        // Sets the flag so that hasPendingBindings reports work until the first pass clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and only this method sets it.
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
                setActivity((HelpActivity) variable);
                return true;
        }
        // Returns false for an unknown id so the caller can tell this layout has no such variable.
        return false;
    }

    public void setActivity(HelpActivity Activity) {
        // Only stores the activity. No flag is set and no rebind is requested, since
        // executeBindings never reads it.
        this.mActivity = Activity;
    }
    public HelpActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Super got 0 observable fields, so no field change causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Only clears the flags, so hasPendingBindings returns false after any pass.
            mDirtyFlags = 0;
        }
    }
    /**
     * The all-ones start value is overwritten by invalidateAll in the constructor body, which runs
     * after this initializer.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    public static ActivityHelpBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHelpBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityHelpBinding)android.databinding.DataBindingUtil.<ActivityHelpBinding>inflate(inflater, cn.lorrato.jianloulepai.R.layout.activity_help, root, attachToRoot, bindingComponent);
    }
    public static ActivityHelpBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHelpBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the tag check
        // still applies.
        return bind(inflater.inflate(cn.lorrato.jianloulepai.R.layout.activity_help, null, false), bindingComponent);
    }
    public static ActivityHelpBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHelpBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from activity_help.
        if (!"layout/activity_help_0".equals(view.getTag())) {
            // A view with no tag fails the equals check too and is rejected here.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Wraps the view in a one-element array to fit the constructor, which uses element 0 as
        // the root.
        return new ActivityHelpBinding(bindingComponent, new View[]{view});
    }

}

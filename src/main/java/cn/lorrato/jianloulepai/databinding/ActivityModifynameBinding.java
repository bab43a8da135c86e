/*
 * Holds the views of the name editing screen and keeps the done button's click listener in step
 * with the activity variable. setActivity sets flag 0x1 and schedules a rebind; invalidateAll sets
 * flag 0x2. executeBindings then acts on either flag by pointing one cached OnClickListenerImpl at
 * the current activity, or by clearing the listener when the activity is null. The static inflate
 * and bind overloads all reach the constructor, which maps the root, the button, the toolbar and
 * the EditText from one mapBindings array and requests the first rebind. The flags are read and
 * written under the object's lock.
 */
package cn.lorrato.jianloulepai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.user.ModifyNameActivity;

/**
 * Binding for activity_modifyname. It exposes the name field and routes clicks on the done button
 * to the activity.
 */
public class ActivityModifynameBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The root takes slot 0 and the clickable views slots 1 to 1, so the views found by id
        // start at 2. The highest slot, 3, stays below the 4 given to mapBindings.
        sViewsWithIds.put(R.id.login_toolbar, 2);
        sViewsWithIds.put(R.id.edit_modifyname_name, 3);
    }

    /**
     * Sits in slot 1, the slot given to views that carry a binding expression rather than those
     * mapped by id.
     */
    public final Button btnModifynameDone;
    public final EditText editModifynameName;
    public final Toolbar loginToolbar;
    private final LinearLayout mboundView0;
    private ModifyNameActivity mActivity;
    /**
     * Cached so that every rebind reuses one listener object and only changes the activity it
     * forwards to.
     */
    private OnClickListenerImpl mActivityOnClickListener;

    public ActivityModifynameBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable fields are watched, so onFieldChange returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnModifynameDone = (Button) bindings[1];
        // The tag that placed the button in slot 1 is no longer needed once it is mapped.
        this.btnModifynameDone.setTag(null);
        this.editModifynameName = (EditText) bindings[3];
        this.loginToolbar = (Toolbar) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag was read by mapBindings and is cleared before setRootTag attaches
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ensures the listener is set up on the first pass even if setActivity is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag; executeBindings tests 0x3, so it rebuilds the
                // listener just as an activity change (0x1) does.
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
        switch(variableId) {
            // Variable id 1 is the activity.
            case 1 :
                setActivity((ModifyNameActivity) variable);
                return true;
        }
        // Unknown ids return false so the caller can tell the variable is not declared here; a
        // wrong type for id 1 fails the cast with a ClassCastException.
        return false;
    }

    public void setActivity(ModifyNameActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Example: with the flags at 0, this makes them 0x1, and 0x1 & 0x3 is nonzero, so the
            // next executeBindings rebuilds the listener.
            mDirtyFlags |= 0x1L;
        }
        // Id 1 is the same id setVariable maps to the activity, so property observers of this
        // binding hear of the change.
        notifyPropertyChanged(1);
        // Schedules executeBindings instead of running it now.
        super.requestRebind();
    }
    public ModifyNameActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step keeps any change made during this pass for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so this pass works on a single value even if setActivity runs meanwhile.
        ModifyNameActivity activity = mActivity;
        android.view.View.OnClickListener activityOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With no activity the listener stays null, and the call below removes any
                // listener the button had.
                if (activity != null) {
                    // read activity::onClick
                    if (mActivityOnClickListener == null) {
                        mActivityOnClickListener = new OnClickListenerImpl();
                    }
                    // Since activity is not null here, setValue returns the cached object itself.
                    activityOnClickListener = mActivityOnClickListener.setValue(activity);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnModifynameDone.setOnClickListener(activityOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private ModifyNameActivity value;
        /**
         * Returning null for a null activity lets the result go straight to setOnClickListener to
         * clear the listener.
         */
        public OnClickListenerImpl setValue(ModifyNameActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked button to the activity's onClick(View); executeBindings attaches
            // this listener only after setting a non-null activity.
            this.value.onClick(arg0);
        }
    }
    /**
     * All bits start set until the constructor's invalidateAll narrows them to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
    public static ActivityModifynameBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityModifynameBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityModifynameBinding)android.databinding.DataBindingUtil.<ActivityModifynameBinding>inflate(inflater, cn.lorrato.jianloulepai.R.layout.activity_modifyname, root, attachToRoot, bindingComponent);
    }
    public static ActivityModifynameBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityModifynameBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then checks the new root's tag in bind.
        return bind(inflater.inflate(cn.lorrato.jianloulepai.R.layout.activity_modifyname, null, false), bindingComponent);
    }
    public static ActivityModifynameBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityModifynameBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from activity_modifyname.
        if (!"layout/activity_modifyname_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityModifynameBinding(bindingComponent, view);
    }

}

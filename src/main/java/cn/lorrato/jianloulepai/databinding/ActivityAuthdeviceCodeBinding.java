/*
 * Connects the activity_authdevice_code layout to an AuthDeviceCodeActivity. The constructor takes
 * the delete button, toolbar and the two text views out of the inflated tree, and the static
 * inflate and bind methods create the object. mDirtyFlags, guarded by the instance lock, records
 * pending work. setActivity sets bit 0x1 and invalidateAll sets 0x2, and executeBindings then
 * clears both. On that pass the button's click listener is pointed at the current activity through
 * one reused OnClickListenerImpl, or removed when the activity is null.
 */
package cn.lorrato.jianloulepai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.user.AuthDeviceCodeActivity;

/**
 * Binding for activity_authdevice_code. It exposes the device name and code and routes clicks on
 * the delete button to the activity.
 */
public class ActivityAuthdeviceCodeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to the slot that mapBindings stores that view in.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The root takes slot 0 and the clickable views slots 1 to 1, so the views found by id
        // start at 2. The highest slot, 4, stays below the 5 given to mapBindings.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_authdevice_code_name, 3);
        sViewsWithIds.put(R.id.tv_authdevice_code, 4);
    }

    public final Button btnAuthdeviceOther;
    private final LinearLayout mboundView0;
    public final Toolbar toolbar;
    public final TextView tvAuthdeviceCode;
    public final TextView tvAuthdeviceCodeName;
    private AuthDeviceCodeActivity mActivity;
    private OnClickListenerImpl mActivityOnClickListener;

    public ActivityAuthdeviceCodeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Returns 5 slots. Slot 0 is the root, slot 1 the tagged button, and slots 3 and 4 hold
        // the name and code text views, which the casts below rely on.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnAuthdeviceOther = (Button) bindings[1];
        // Clears the tag the layout used to mark this view for binding, now that a field holds the
        // view.
        this.btnAuthdeviceOther.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (Toolbar) bindings[2];
        this.tvAuthdeviceCode = (TextView) bindings[4];
        this.tvAuthdeviceCodeName = (TextView) bindings[3];
        // Records this binding on the root view so the binding can be found from that view.
        setRootTag(root);
        // Sets the dirty flags so that the first executeBindings pass installs the button's
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of OR-ing into them. 0x2 alone already makes
                // executeBindings, which tests 0x3, redo all of its work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass of executeBindings is still owed.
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
                setActivity((AuthDeviceCodeActivity) variable);
                return true;
        }
        // Returns false for an unknown id so the caller knows this layout has no such variable.
        return false;
    }

    /**
     * Stores the activity, sets bit 0x1 under the lock, notifies property 1 and schedules a
     * rebind. The listener is only changed in the next executeBindings pass.
     */
    public void setActivity(AuthDeviceCodeActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public AuthDeviceCodeActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields (super got 0), so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under one lock means a flag set while the pass runs is not
            // lost. It stays set for the next pass.
            mDirtyFlags = 0;
        }
        AuthDeviceCodeActivity activity = mActivity;
        // Left null when no activity is set, so the button's listener is then removed below.
        android.view.View.OnClickListener activityOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (activity != null) {
                    // read activity::onClick
                    if (mActivityOnClickListener == null) {
                        // Created once and reused afterwards. setValue only changes which activity
                        // it calls.
                        mActivityOnClickListener = new OnClickListenerImpl();
                    }
                    activityOnClickListener = mActivityOnClickListener.setValue(activity);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: with the flags at 0x2 after the constructor and no activity set, 0x2 & 0x3
            // is 2, so the button gets a null listener.
            this.btnAuthdeviceOther.setOnClickListener(activityOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The activity that receives clicks. It is replaced on each pass that has an activity.
         */
        private AuthDeviceCodeActivity value;
        public OnClickListenerImpl setValue(AuthDeviceCodeActivity value) {
            this.value = value;
            // Returns null for a null activity so that no listener is installed, which keeps
            // onClick away from a null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through unchanged.
            this.value.onClick(arg0);
        }
    }
    /**
     * The all-ones start value is overwritten by invalidateAll in the constructor body, which runs
     * after this initializer.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
    public static ActivityAuthdeviceCodeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAuthdeviceCodeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root and creates the binding for it.
        return (ActivityAuthdeviceCodeBinding)android.databinding.DataBindingUtil.<ActivityAuthdeviceCodeBinding>inflate(inflater, cn.lorrato.jianloulepai.R.layout.activity_authdevice_code, root, attachToRoot, bindingComponent);
    }
    public static ActivityAuthdeviceCodeBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAuthdeviceCodeBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the tag check
        // still applies.
        return bind(inflater.inflate(cn.lorrato.jianloulepai.R.layout.activity_authdevice_code, null, false), bindingComponent);
    }
    public static ActivityAuthdeviceCodeBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAuthdeviceCodeBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from activity_authdevice_code.
        if (!"layout/activity_authdevice_code_0".equals(view.getTag())) {
            // A view with no tag fails the equals check too and is rejected here.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAuthdeviceCodeBinding(bindingComponent, view);
    }

}

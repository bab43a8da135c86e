/*
 * Connects the activity_authdevice layout to an AuthDeviceActivity. The constructor takes the
 * button, toolbar and list out of the inflated tree, and the static inflate and bind methods are
 * the ways to create the object. Pending work is kept in mDirtyFlags under the instance lock:
 * setActivity and invalidateAll set bits and request a rebind, and executeBindings later takes and
 * clears them. When either bit is set, it points the button's click listener at the current
 * activity through one reused OnClickListenerImpl, or removes the listener when no activity is
 * set.
 */
package cn.lorrato.jianloulepai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.ui.easyrecyclerview.EasyRecyclerView;
import cn.lorrato.jianloulepai.user.AuthDeviceActivity;

/**
 * Binding for activity_authdevice. It exposes the device list and routes clicks on the add button
 * to the activity.
 */
public class ActivityAuthdeviceBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to the slot that mapBindings stores that view in.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The root takes slot 0 and the clickable views slots 1 to 1, so the views found by id
        // start at 2. The highest slot, 3, stays below the 4 given to mapBindings.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.rv_authdevice_list, 3);
    }

    public final Button btnAuthdeviceOther;
    private final LinearLayout mboundView0;
    public final EasyRecyclerView rvAuthdeviceList;
    public final Toolbar toolbar;
    private AuthDeviceActivity mActivity;
    private OnClickListenerImpl mActivityOnClickListener;

    public ActivityAuthdeviceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the tree from root and returns 4 slots. Slot 0 is the root and slot 1
        // the tagged button, which the casts below rely on.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnAuthdeviceOther = (Button) bindings[1];
        // Clears the tag the layout used to mark this view for binding, now that a field holds the
        // view. Views found by id keep their own tags.
        this.btnAuthdeviceOther.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvAuthdeviceList = (EasyRecyclerView) bindings[3];
        this.toolbar = (Toolbar) bindings[2];
        // Records this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // Sets the dirty flags so that the first executeBindings pass installs the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means a full rebind. It is enough alone, because executeBindings tests 0x3
                // and so reacts to either bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, such as 0x1 after setActivity, means executeBindings still has work to
            // do.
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
                setActivity((AuthDeviceActivity) variable);
                return true;
        }
        // Returns false for an unknown id so the caller can tell the variable does not belong to
        // this layout.
        return false;
    }

    /**
     * Stores the activity, sets bit 0x1 under the lock, notifies property 1 and schedules a
     * rebind. The button's listener changes only when executeBindings runs, and a null activity
     * leads that pass to remove it.
     */
    public void setActivity(AuthDeviceActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public AuthDeviceActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observable fields to super, so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step. A setActivity call that lands during
            // the pass then sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AuthDeviceActivity activity = mActivity;
        // Stays null when no activity is set, so the setOnClickListener below removes any earlier
        // listener.
        android.view.View.OnClickListener activityOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (activity != null) {
                    // read activity::onClick
                    if (mActivityOnClickListener == null) {
                        // The listener object is created once and then reused. Later passes only
                        // change the activity it forwards to.
                        mActivityOnClickListener = new OnClickListenerImpl();
                    }
                    activityOnClickListener = mActivityOnClickListener.setValue(activity);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: after setActivity(a) the flags are 0x1, 0x1 & 0x3 is 1, and the button gets
            // the listener that forwards to a.
            this.btnAuthdeviceOther.setOnClickListener(activityOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The activity that clicks are forwarded to. Every pass that has an activity replaces it.
         */
        private AuthDeviceActivity value;
        public OnClickListenerImpl setValue(AuthDeviceActivity value) {
            this.value = value;
            // Returns null for a null activity so no listener is installed, and onClick never runs
            // with a null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through unchanged.
            this.value.onClick(arg0);
        }
    }
    /**
     * Starts with all bits set. The constructor body runs after this initializer, and its
     * invalidateAll call narrows the flags to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
    public static ActivityAuthdeviceBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAuthdeviceBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root and builds the binding for it.
        return (ActivityAuthdeviceBinding)android.databinding.DataBindingUtil.<ActivityAuthdeviceBinding>inflate(inflater, cn.lorrato.jianloulepai.R.layout.activity_authdevice, root, attachToRoot, bindingComponent);
    }
    public static ActivityAuthdeviceBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAuthdeviceBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // still applies.
        return bind(inflater.inflate(cn.lorrato.jianloulepai.R.layout.activity_authdevice, null, false), bindingComponent);
    }
    public static ActivityAuthdeviceBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAuthdeviceBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from activity_authdevice.
        if (!"layout/activity_authdevice_0".equals(view.getTag())) {
            // A view with no tag also fails the equals check and ends up here. The message shows
            // the tag that was found.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAuthdeviceBinding(bindingComponent, view);
    }

}

/*
 * Gives RemindActivity typed access to the toolbar, the three Switches, the phone TextView and the
 * phone row of activity_remind. The constructor places each view from the slot array that
 * mapBindings fills, links the binding to its root and requests a first rebind. setActivity stores
 * the activity, raises flag 0 and asks for a rebind, while invalidateAll assigns flag 1.
 * executeBindings clears both flags and, if either was set, gives the phone row one reused
 * OnClickListenerImpl, or null when there is no activity. Only the row's listener is bound; the
 * switches and the phone text are just exposed as fields.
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
import cn.lorrato.jianloulepai.user.RemindActivity;

/**
 * Holds the views of activity_remind: the three reminder switches and the reminder phone row.
 * The row is the only bound view; its click goes to the activity's onClick.
 */
public class ActivityRemindBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 and 1 go to the root and the phone row, so the views found by id take 2 to 6,
        // below the 7 given to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.switch_remind_5minutes, 3);
        sViewsWithIds.put(R.id.switch_remind_push, 4);
        sViewsWithIds.put(R.id.switch_remind_sms, 5);
        sViewsWithIds.put(R.id.txt_remind_phone, 6);
    }
    // views
    public final android.widget.LinearLayout layoutRemindChangePhone;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.Switch switchRemind5minutes;
    public final android.widget.Switch switchRemindPush;
    public final android.widget.Switch switchRemindSms;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.TextView txtRemindPhone;
    // variables
    private RemindActivity mActivity;
    /**
     * Built on the first executeBindings that has an activity, then reused with a new target each
     * time.
     */
    private OnClickListenerImpl mActivityOnClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityRemindBinding(DataBindingComponent bindingComponent, View root) {
        // A local field count of 0 means there are no observable fields to watch, hence
        // onFieldChange returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.layoutRemindChangePhone = (android.widget.LinearLayout) bindings[1];
        // Only the phone row and the root have their tags cleared; the views found by id keep
        // theirs.
        this.layoutRemindChangePhone.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.switchRemind5minutes = (android.widget.Switch) bindings[3];
        this.switchRemindPush = (android.widget.Switch) bindings[4];
        this.switchRemindSms = (android.widget.Switch) bindings[5];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        this.txtRemindPhone = (android.widget.TextView) bindings[6];
        // Attaches this binding to the root view so it can be retrieved from that view.
        setRootTag(root);
        // Replaces the all-ones initial flags with flag 1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, so a pending flag 0 is dropped; the 0x3 mask in
                // executeBindings still covers flag 1.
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
            // Id 1 is the activity; any other id falls through to false.
            case 1 :
                setActivity((RemindActivity) variable);
                return true;
        }
        return false;
    }

    public void setActivity(RemindActivity Activity) {
        // A null activity is accepted; the next pass then removes the phone row's listener.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks on this binding that property id 1 changed.
        notifyPropertyChanged(1);
        // Only schedules executeBindings; flags raised before it runs are combined.
        super.requestRebind();
    }
    public RemindActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the flags under the lock leaves hasPendingBindings false after
            // this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RemindActivity activity = mActivity;
        android.view.View.OnClickListener activityOnClickListener = null;

        // Example: setActivity(a) after construction gives 0x2 | 0x1 = 0x3, so this branch runs
        // and the row gets the listener bound to a.
        if ((dirtyFlags & 0x3L) != 0) {
                // When the activity is null, the listener stays null and the row's click handler
                // is removed below.
                if (activity != null) {
                    // read activity::onClick
                    if (mActivityOnClickListener == null) {
                        mActivityOnClickListener = new OnClickListenerImpl();
                    }
                    activityOnClickListener = mActivityOnClickListener.setValue(activity);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Passing null here clears any listener set earlier.
            this.layoutRemindChangePhone.setOnClickListener(activityOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private RemindActivity value;
        public OnClickListenerImpl setValue(RemindActivity value) {
            this.value = value;
            // Null for a null activity, so the row's listener is cleared rather than set to one
            // whose onClick would call a method on null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view straight to the activity's onClick.
            value.onClick(arg0);
        }
    }
    public static ActivityRemindBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRemindBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityRemindBinding)DataBindingUtil.<ActivityRemindBinding>inflate(inflater, cn.lorrato.jianloulepai.R.layout.activity_remind, root, attachToRoot, bindingComponent);
    }
    public static ActivityRemindBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRemindBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes the view to bind, so the tag check also covers this
        // path.
        return bind(inflater.inflate(cn.lorrato.jianloulepai.R.layout.activity_remind, null, false), bindingComponent);
    }
    public static ActivityRemindBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRemindBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only views inflated from activity_remind; because equals is called on the
        // literal, a null tag is rejected instead of throwing a NullPointerException.
        if (!"layout/activity_remind_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRemindBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}

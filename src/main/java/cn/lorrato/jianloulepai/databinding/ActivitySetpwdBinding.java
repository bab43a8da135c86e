/*
 * Holds the views of activity_setpwd after inflation and routes clicks from the register button
 * and the login text to a SetPwdActivity through one shared listener. inflate and bind check the
 * root's layout tag and then build the binding. The constructor fills seven view slots and then
 * forces a first rebind. Changing the activity sets bit 0x1 and requests a rebind. executeBindings
 * takes and clears the flags under the lock, then gives both clickable views the same listener, or
 * null when there is no activity.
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
import cn.lorrato.jianloulepai.login.SetPwdActivity;

/**
 * Holds the views of activity_setpwd. The register button and the login link are bound to the
 * activity's onClick.
 */
public class ActivitySetpwdBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 6 are found by view id; slots 0 to 2 are the root, the button and the login text,
     * found by their tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.edit_setpasswd_passwd, 4);
        sViewsWithIds.put(R.id.edit_setpasswd_verification, 5);
        sViewsWithIds.put(R.id.switch_setpasswd, 6);
    }
    // views
    public final android.widget.Button btnSetpasswdRegister;
    public final android.widget.EditText editSetpasswdPasswd;
    public final android.widget.EditText editSetpasswdVerification;
    /**
     * The LinearLayout root in slot 0; it is kept private and only has its tag cleared.
     */
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.Switch switchSetpasswd;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.TextView tvSetpasswdLogin;
    // variables
    private SetPwdActivity mActivity;
    /**
     * Created on the first bind that has an activity, then reused and retargeted on later passes.
     */
    private OnClickListenerImpl mActivityOnClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivitySetpwdBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots are expected, 0 to 6. The casts below assume the layout's view types match
        // these slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnSetpasswdRegister = (android.widget.Button) bindings[1];
        // Tags are cleared only on the views located by tag; views found by id keep theirs.
        this.btnSetpasswdRegister.setTag(null);
        this.editSetpasswdPasswd = (android.widget.EditText) bindings[4];
        this.editSetpasswdVerification = (android.widget.EditText) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.switchSetpasswd = (android.widget.Switch) bindings[6];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[3];
        this.tvSetpasswdLogin = (android.widget.TextView) bindings[2];
        this.tvSetpasswdLogin.setTag(null);
        setRootTag(root);
        // Starts the first rebind. Until an activity is set, both clickable views get a null
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the whole flag word with 0x2, which still passes the 0x3 mask in
                // executeBindings, so the listener is rebuilt from mActivity.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero word means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Any other id falls through and returns false; a value of the wrong type throws
            // ClassCastException in the cast.
            case 1 :
                setActivity((SetPwdActivity) variable);
                return true;
        }
        return false;
    }

    public void setActivity(SetPwdActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x1 marks that the activity changed since the last pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // The listener is swapped later, when executeBindings runs, not during this call.
        super.requestRebind();
    }
    public SetPwdActivity getActivity() {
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
            // Reading and zeroing the flags together under the lock keeps a concurrent setActivity
            // from being wiped out; its bit lands after the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SetPwdActivity activity = mActivity;
        android.view.View.OnClickListener activityOnClickListener = null;

        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 is 2, so this branch runs
        // even though the activity bit is clear.
        if ((dirtyFlags & 0x3L) != 0) {
                if (activity != null) {
                    // read activity::onClick
                    if (mActivityOnClickListener == null) {
                        mActivityOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the listener itself for a non-null activity.
                    activityOnClickListener = mActivityOnClickListener.setValue(activity);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views share one listener, so the activity's onClick must tell them apart by the
            // View it receives.
            this.btnSetpasswdRegister.setOnClickListener(activityOnClickListener);
            this.tvSetpasswdLogin.setOnClickListener(activityOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The activity that receives clicks; setValue replaces it on each bind that has an
         * activity.
         */
        private SetPwdActivity value;
        public OnClickListenerImpl setValue(SetPwdActivity value) {
            this.value = value;
            // A null activity produces a null listener, so no view is left pointing at a missing
            // target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view through unchanged.
            value.onClick(arg0);
        }
    }
    public static ActivitySetpwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySetpwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast is needed because DataBindingUtil.inflate returns the binding through a generic
        // type.
        return (ActivitySetpwdBinding)DataBindingUtil.<ActivitySetpwdBinding>inflate(inflater, cn.lorrato.jianloulepai.R.layout.activity_setpwd, root, attachToRoot, bindingComponent);
    }
    public static ActivitySetpwdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySetpwdBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then relies on bind to reject a view whose tag does
        // not match.
        return bind(inflater.inflate(cn.lorrato.jianloulepai.R.layout.activity_setpwd, null, false), bindingComponent);
    }
    public static ActivitySetpwdBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySetpwdBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker passes; any other tag, including null,
        // throws.
        if (!"layout/activity_setpwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySetpwdBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}

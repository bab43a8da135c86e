/*
 * Connects the activity_login_sms_auth views to a LoginSMSAuthActivity, so that the get-code
 * button, the next button and the switch-method row all pass their clicks to that activity's
 * onClick. The phone text, code field and toolbar are exposed as public fields. setActivity marks
 * bit 0x1 dirty and requests a rebind. executeBindings then gives one shared listener, or null
 * when there is no activity, to all three clickable views. The bind methods check the root tag and
 * call the constructor, which maps the views once and schedules the first pass.
 */
package cn.lorrato.jianloulepai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.login.LoginSMSAuthActivity;

/**
 * Binding for activity_login_sms_auth. It exposes the notice text and the code field and routes
 * clicks on the code button, the next button and the switch-method row to the activity.
 */
public class ActivityLoginSmsAuthBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view found by id its slot in the array from mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The root takes slot 0 and the clickable views slots 1 to 3, so the views found by id
        // start at 4. The highest slot, 6, stays below the 7 given to mapBindings.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.tv_sms_auth_phone, 5);
        sViewsWithIds.put(R.id.edit_auth_verification, 6);
    }

    public final Button btnAuthGetVerification;
    public final Button btnLoginAuthNext;
    public final EditText editAuthVerification;
    public final LinearLayout layoutLoginCodeAuth;
    private final LinearLayout mboundView0;
    public final Toolbar toolbar;
    public final TextView tvSmsAuthPhone;
    /**
     * While this is null, a pass gives the three clickable views a null listener.
     */
    private LoginSMSAuthActivity mActivity;
    /**
     * Kept between passes, so a changed activity reuses the same listener object.
     */
    private OnClickListenerImpl mActivityOnClickListener;

    public ActivityLoginSmsAuthBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root, the three clickable views, then the toolbar, the phone text and
        // the code field.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnAuthGetVerification = (Button) bindings[1];
        this.btnAuthGetVerification.setTag(null);
        this.btnLoginAuthNext = (Button) bindings[2];
        this.btnLoginAuthNext.setTag(null);
        this.editAuthVerification = (EditText) bindings[6];
        this.layoutLoginCodeAuth = (LinearLayout) bindings[3];
        // The clickable row is a LinearLayout found by tag like the two buttons, so its tag is
        // cleared too.
        this.layoutLoginCodeAuth.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (Toolbar) bindings[4];
        this.tvSmsAuthPhone = (TextView) bindings[5];
        setRootTag(root);
        // Schedules the first pass. The flags go from all ones to 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags outright, since 0x2 makes the next pass redo everything.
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
        // Ids other than 1 return false. A wrong type for id 1 fails at the cast.
        switch(variableId) {
            // Variable id 1 is the activity.
            case 1 :
                setActivity((LoginSMSAuthActivity) variable);
                return true;
        }
        return false;
    }

    public void setActivity(LoginSMSAuthActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // The OR keeps a pending 0x2. After construction the flags become 0x3, and one pass
            // handles both bits.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the binding hear about property 1 before the rebind is queued.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public LoginSMSAuthActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count of 0 passed to super means there are no observable fields to change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing while holding the lock pairs with the locked writes in setActivity and
            // invalidateAll. A bit raised during the pass is therefore kept for a later one.
            mDirtyFlags = 0;
        }
        LoginSMSAuthActivity activity = mActivity;
        android.view.View.OnClickListener activityOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // Either dirty bit rebuilds the listener. With no activity the listener stays
                // null.
                if (activity != null) {
                    // read activity::onClick
                    if (mActivityOnClickListener == null) {
                        mActivityOnClickListener = new OnClickListenerImpl();
                    }
                    // Example: after setActivity(a) the flags are 0x1, and 0x1 & 0x3 is nonzero,
                    // so the cached impl is pointed at a and returned.
                    activityOnClickListener = mActivityOnClickListener.setValue(activity);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The views share one listener, so the activity's onClick tells them apart by id.
            this.btnAuthGetVerification.setOnClickListener(activityOnClickListener);
            this.btnLoginAuthNext.setOnClickListener(activityOnClickListener);
            this.layoutLoginCodeAuth.setOnClickListener(activityOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private LoginSMSAuthActivity value;
        public OnClickListenerImpl setValue(LoginSMSAuthActivity value) {
            this.value = value;
            // A null activity gives null back, so onClick is never reached with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed through, which lets the activity tell the get-code
            // button, the next button and the row apart.
            this.value.onClick(arg0);
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
    public static ActivityLoginSmsAuthBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginSmsAuthBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityLoginSmsAuthBinding)android.databinding.DataBindingUtil.<ActivityLoginSmsAuthBinding>inflate(inflater, cn.lorrato.jianloulepai.R.layout.activity_login_sms_auth, root, attachToRoot, bindingComponent);
    }
    public static ActivityLoginSmsAuthBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginSmsAuthBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // No parent and no attach. bind then checks the root tag before constructing.
        return bind(inflater.inflate(cn.lorrato.jianloulepai.R.layout.activity_login_sms_auth, null, false), bindingComponent);
    }
    public static ActivityLoginSmsAuthBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginSmsAuthBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from activity_login_sms_auth.
        if (!"layout/activity_login_sms_auth_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginSmsAuthBinding(bindingComponent, view);
    }

}

/*
 * Connects the activity_login views to a LoginActivity so that the login button and six text views
 * pass their clicks to that activity's onClick. Setting the activity raises a dirty bit and asks
 * for a rebind. executeBindings then builds or reuses one listener object and installs it on all
 * seven views at once. The toolbar and the two edit texts are only exposed as public fields. The
 * constructor maps the views once, and its invalidateAll makes a first pass run even if no
 * activity is ever set.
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
import cn.lorrato.jianloulepai.login.LoginActivity;

/**
 * Binding for activity_login. It exposes the phone and password fields and routes clicks on the
 * login button and on the register, forget and third-party texts to the activity.
 */
public class ActivityLoginBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view that is found by id to its slot. The clickable views are found by tag
     * instead.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The root takes slot 0 and the clickable views slots 1 to 7, so the views found by id
        // start at 8. The highest slot, 10, stays below the 11 given to mapBindings.
        sViewsWithIds.put(R.id.login_toolbar, 8);
        sViewsWithIds.put(R.id.edit_login_phonenum, 9);
        sViewsWithIds.put(R.id.edit_login_pwd, 10);
    }

    public final EditText editLoginPhonenum;
    public final EditText editLoginPwd;
    public final Button loginLoginButton;
    public final Toolbar loginToolbar;
    private final LinearLayout mboundView0;
    public final TextView tvLoginForgetPwd;
    public final TextView tvLoginRegister;
    public final TextView tvLoginRegister1;
    public final TextView tvLoginSina;
    public final TextView tvLoginTaobao;
    public final TextView tvLoginWechat;
    /**
     * Read in executeBindings. While it is null, a pass gives all seven views a null listener.
     */
    private LoginActivity mActivity;
    /**
     * Kept across passes, so a new activity reuses the same listener object instead of allocating
     * another.
     */
    private OnClickListenerImpl mActivityOnClickListener;

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eleven slots: the root, the seven clickable views, then the toolbar and the two edit
        // texts.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.editLoginPhonenum = (EditText) bindings[9];
        this.editLoginPwd = (EditText) bindings[10];
        this.loginLoginButton = (Button) bindings[1];
        // Views located by tag have that tag cleared after lookup. The toolbar and edit texts,
        // found by id, are left alone.
        this.loginLoginButton.setTag(null);
        this.loginToolbar = (Toolbar) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLoginForgetPwd = (TextView) bindings[2];
        this.tvLoginForgetPwd.setTag(null);
        this.tvLoginRegister = (TextView) bindings[3];
        this.tvLoginRegister.setTag(null);
        this.tvLoginRegister1 = (TextView) bindings[7];
        this.tvLoginRegister1.setTag(null);
        this.tvLoginSina = (TextView) bindings[5];
        this.tvLoginSina.setTag(null);
        this.tvLoginTaobao = (TextView) bindings[6];
        this.tvLoginTaobao.setTag(null);
        this.tvLoginWechat = (TextView) bindings[4];
        this.tvLoginWechat.setTag(null);
        setRootTag(root);
        // Schedules the first pass. It runs even if setActivity is never called, and then installs
        // null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with only the invalidate-all bit, since 0x2 already forces
                // every expression to be evaluated again.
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
        // Any other id returns false, so the caller knows this layout has no such variable. The
        // cast throws ClassCastException when id 1 arrives with another type.
        switch(variableId) {
            // Variable id 1 is the activity.
            case 1 :
                setActivity((LoginActivity) variable);
                return true;
        }
        return false;
    }

    public void setActivity(LoginActivity Activity) {
        // Example: before the first pass the flags are 0x2. This call makes them 0x3, and the next
        // executeBindings handles both bits in one pass.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 1 changed, then asks for a rebind rather
        // than binding right away.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public LoginActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passed 0), so there is no change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared under the lock. A setActivity that runs during the
            // pass sets a bit in the cleared field, so it causes another pass instead of being
            // lost.
            mDirtyFlags = 0;
        }
        LoginActivity activity = mActivity;
        android.view.View.OnClickListener activityOnClickListener = null;

        // 0x3 covers the activity bit and the invalidate-all bit, so either a new activity or a
        // full invalidate rebuilds the listener.
        if ((dirtyFlags & 0x3L) != 0) {
                if (activity != null) {
                    // read activity::onClick
                    if (mActivityOnClickListener == null) {
                        mActivityOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the impl only for a non-null activity. The guard above
                    // means the local stays null when there is no activity.
                    activityOnClickListener = mActivityOnClickListener.setValue(activity);
                }
        }
        // Same mask as above, so listeners are replaced only in passes where the listener could
        // have changed.
        if ((dirtyFlags & 0x3L) != 0) {
            // The views share one listener, so the activity's onClick tells them apart by id.
            this.loginLoginButton.setOnClickListener(activityOnClickListener);
            this.tvLoginForgetPwd.setOnClickListener(activityOnClickListener);
            this.tvLoginRegister.setOnClickListener(activityOnClickListener);
            this.tvLoginWechat.setOnClickListener(activityOnClickListener);
            this.tvLoginSina.setOnClickListener(activityOnClickListener);
            this.tvLoginTaobao.setOnClickListener(activityOnClickListener);
            this.tvLoginRegister1.setOnClickListener(activityOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private LoginActivity value;
        public OnClickListenerImpl setValue(LoginActivity value) {
            this.value = value;
            // Returning null for a null activity means the views never receive a listener that
            // would call onClick on null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes on the clicked view unchanged, so the activity sees which of the seven views
            // fired.
            this.value.onClick(arg0);
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
    public static ActivityLoginBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityLoginBinding)android.databinding.DataBindingUtil.<ActivityLoginBinding>inflate(inflater, cn.lorrato.jianloulepai.R.layout.activity_login, root, attachToRoot, bindingComponent);
    }
    public static ActivityLoginBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent, so no container's layout params apply. bind then checks the
        // root tag.
        return bind(inflater.inflate(cn.lorrato.jianloulepai.R.layout.activity_login, null, false), bindingComponent);
    }
    public static ActivityLoginBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from activity_login.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }

}

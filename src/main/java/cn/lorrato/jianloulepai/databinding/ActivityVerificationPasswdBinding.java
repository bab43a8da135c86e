/*
 * Binds the password-verification layout to a VerificationPasswdActivity so that its single done
 * button sends clicks to the activity's onClick. mapBindings runs once in the constructor and
 * fills the view fields. setActivity marks the activity bit and schedules a rebind.
 * executeBindings then takes and resets the dirty bits and sets the button's listener.
 * mDirtyFlags, guarded by the instance lock after construction, couples these steps. The static
 * inflate and bind overloads build the binding from a layout or an existing view.
 */
package cn.lorrato.jianloulepai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.security.VerificationPasswdActivity;

public class ActivityVerificationPasswdBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout activityLoginLayout;
    public final Button btnVerificationPasswdDone;
    public final EditText editVerificationPasswd;
    public final Toolbar loginToolbar;
    private VerificationPasswdActivity mActivity;
    /**
     * Bit 1 records an activity change and bit 2 a full invalidation; the listener is rebound when
     * either is present.
     */
    private long mDirtyFlags;
    private OnClickListenerImpl mOnClickListener;
    private final PercentRelativeLayout rootLayout;
    public final AppBarLayout toolbarLayout;

    static {
        sIncludes = null;
        // Ids here fill slots 2 to 5 of the bindings array; slot 0 is the root and slot 1 is the
        // done button, and both are found by tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 2);
        sViewsWithIds.put(R.id.login_toolbar, 3);
        sViewsWithIds.put(R.id.activity_login_layout, 4);
        sViewsWithIds.put(R.id.edit_verification_passwd, 5);
    }

    public ActivityVerificationPasswdBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The array has 6 slots, matching indices 0 to 5 read below.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.activityLoginLayout = (LinearLayout) bindings[4];
        this.btnVerificationPasswdDone = (Button) bindings[1];
        // Only the button and the root carried lookup tags, and those tags are cleared here once
        // the views are captured.
        this.btnVerificationPasswdDone.setTag(null);
        this.editVerificationPasswd = (EditText) bindings[5];
        this.loginToolbar = (Toolbar) bindings[3];
        this.rootLayout = (PercentRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbarLayout = (AppBarLayout) bindings[2];
        // Storing this binding on the root lets DataBindingUtil return it for that view later.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This overwrites any pending bits with 2, which is enough for executeBindings to set
            // the button listener on the next pass.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings, and again after each
            // setActivity or invalidateAll.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 1 goes to setActivity and any other id returns false; passing something other
            // than a VerificationPasswdActivity for id 1 fails the cast.
            case 1:
                setActivity((VerificationPasswdActivity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * A null activity is accepted and leads the next rebind to clear the done button's listener;
     * property id 1 is then announced to binding observers.
     */
    public void setActivity(@Nullable VerificationPasswdActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public VerificationPasswdActivity getActivity() {
        return this.mActivity;
    }

    /**
     * No observable fields were registered with the base class, so this always reports no change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // The snapshot and the reset happen in one locked block, so bits set during this pass stay
        // pending for the next rebind.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        VerificationPasswdActivity activity = this.mActivity;
        OnClickListener activityOnClickAndroidViewViewOnClickListener = null;
        // Example: the constructor leaves 2, and setActivity raises it to 3; with a non-null
        // activity the listener object is created once, and later passes only retarget it.
        if (!((dirtyFlags & 3) == 0 || activity == null)) {
            OnClickListenerImpl listenerImpl;
            if (this.mOnClickListener == null) {
                listenerImpl = new OnClickListenerImpl();
                this.mOnClickListener = listenerImpl;
            } else {
                listenerImpl = this.mOnClickListener;
            }
            activityOnClickAndroidViewViewOnClickListener = listenerImpl.setValue(activity);
        }
        // Runs on any set bit even when the activity is null, which leaves the listener null and
        // detaches the button.
        if ((dirtyFlags & 3) != 0) {
            this.btnVerificationPasswdDone.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ActivityVerificationPasswdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVerificationPasswdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityVerificationPasswdBinding) DataBindingUtil.inflate(inflater, R.layout.activity_verification_passwd, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityVerificationPasswdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVerificationPasswdBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_verification_passwd, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityVerificationPasswdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVerificationPasswdBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted; a mismatched or missing tag
        // throws, and the message includes the tag.
        if ("layout/activity_verification_passwd_0".equals(view.getTag())) {
            return new ActivityVerificationPasswdBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Reused for the lifetime of the binding; a null target makes setValue return null so that no
     * listener is attached.
     */
    public static class OnClickListenerImpl implements OnClickListener {
        private VerificationPasswdActivity value;

        public OnClickListenerImpl setValue(VerificationPasswdActivity value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        /**
         * Calls through to the activity stored by the most recent non-null setValue.
         */
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
}

/*
 * Links the mobile-verification layout to a VerificationMobileActivity so that both buttons pass
 * their clicks to the activity's onClick. The constructor finds every view once through
 * mapBindings and stores it in a field. setActivity stores the activity, raises a dirty bit and
 * asks for a rebind. executeBindings then reads and clears the bits and attaches or removes the
 * click listener. After construction, mDirtyFlags is the state these calls share, and it is only
 * read or written under the instance lock. The static inflate and bind methods are the ways to
 * obtain an instance.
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
import cn.lorrato.jianloulepai.security.VerificationMobileActivity;

public class ActivityVerificationMobileBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout activityLoginLayout;
    public final Button btnResetBaseGetVerification;
    public final Button btnResetBaseNext;
    public final EditText editResetBasePhone;
    public final EditText editResetBaseVerification;
    private VerificationMobileActivity mActivity;
    /**
     * Bit value 1 means the activity changed and bit value 2 means everything must be rebound;
     * executeBindings acts when either bit is set (mask 3).
     */
    private long mDirtyFlags;
    private OnClickListenerImpl mOnClickListener;
    private final PercentRelativeLayout rootLayout;
    public final Toolbar toolbar;
    public final AppBarLayout toolbarLayout;

    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slots 3 to 7 are found by id, while slot 0
        // (root) and slots 1 and 2 (the buttons) are absent here and are located by their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.activity_login_layout, 5);
        sViewsWithIds.put(R.id.edit_reset_base_phone, 6);
        sViewsWithIds.put(R.id.edit_reset_base_verification, 7);
    }

    public ActivityVerificationMobileBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // -1 sets every bit during construction; invalidateAll at the end narrows this to 2.
        this.mDirtyFlags = -1;
        // 8 is the array size, one slot for each index 0 to 7 read below.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.activityLoginLayout = (LinearLayout) bindings[5];
        this.btnResetBaseGetVerification = (Button) bindings[1];
        // The tag only served to locate this button, so it is cleared once the button is stored.
        this.btnResetBaseGetVerification.setTag(null);
        this.btnResetBaseNext = (Button) bindings[2];
        this.btnResetBaseNext.setTag(null);
        this.editResetBasePhone = (EditText) bindings[6];
        this.editResetBaseVerification = (EditText) bindings[7];
        this.rootLayout = (PercentRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[4];
        this.toolbarLayout = (AppBarLayout) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces any earlier bits; since executeBindings tests mask 3, this
            // alone rebinds the listeners even before an activity is set.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 1 is accepted; other ids return false so the caller knows the variable is
            // not part of this layout, and a value of the wrong type for id 1 throws
            // ClassCastException.
            case 1:
                setActivity((VerificationMobileActivity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Null is allowed: the next executeBindings then installs a null listener, so both buttons
     * stop forwarding clicks.
     */
    public void setActivity(@Nullable VerificationMobileActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public VerificationMobileActivity getActivity() {
        return this.mActivity;
    }

    /**
     * The constructor registers 0 observed fields, so there is never a field change to handle.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared together under the lock, so a setActivity that arrives
        // during this pass sets fresh bits and triggers another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        VerificationMobileActivity activity = this.mActivity;
        OnClickListener activityOnClickAndroidViewViewOnClickListener = null;
        // Example: after the constructor dirtyFlags is 2, and a later setActivity makes it 3; 3 &
        // 3 is nonzero, so with a non-null activity the single listener is created on the first
        // pass and reused afterwards.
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
        // When the activity is null, the listener is still null at this point, so both buttons are
        // cleared rather than kept pointing at an earlier activity.
        if ((dirtyFlags & 3) != 0) {
            this.btnResetBaseGetVerification.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.btnResetBaseNext.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ActivityVerificationMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVerificationMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityVerificationMobileBinding) DataBindingUtil.inflate(inflater, R.layout.activity_verification_mobile, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityVerificationMobileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVerificationMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_verification_mobile, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityVerificationMobileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVerificationMobileBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must match this layout marker exactly; any other tag, including null,
        // raises a RuntimeException that names the tag found.
        if ("layout/activity_verification_mobile_0".equals(view.getTag())) {
            return new ActivityVerificationMobileBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * There is one instance per binding; setValue changes its target and returns null for a null
     * activity, so no listener is installed in that case.
     */
    public static class OnClickListenerImpl implements OnClickListener {
        private VerificationMobileActivity value;

        public OnClickListenerImpl setValue(VerificationMobileActivity value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        public void onClick(View arg0) {
            // value is not null here while this listener is attached, because executeBindings
            // installs it only through a non-null setValue result.
            this.value.onClick(arg0);
        }
    }
}

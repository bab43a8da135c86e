/*
 * Wraps an inflated fragment_resetpwd_base layout and routes clicks on its two buttons to the
 * ResetPwdBaseFragment held as the variable. setActivity stores the fragment, sets dirty bit 0x1
 * and requests a rebind, while invalidateAll sets bit 0x2 instead. executeBindings takes and
 * clears the flags. When either bit is set, it wraps the fragment in a reused OnClickListenerImpl
 * and installs it on both buttons, or installs null if no fragment is set. The phone and code
 * fields are exposed as fields but bound to nothing.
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
import cn.lorrato.jianloulepai.login.ResetPwdBaseFragment;

/**
 * Holds the views of fragment_resetpwd_base, the first step of resetting the password. The
 * get-code and next buttons are bound to the fragment's onClick.
 */
public class FragmentResetpwdBaseBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the two EditTexts are found by id, at slots 3 and 4; the buttons at 1 and 2 are
        // found by their binding tags instead.
        sViewsWithIds.put(R.id.edit_reset_base_phone, 3);
        sViewsWithIds.put(R.id.edit_reset_base_verification, 4);
    }
    // views
    public final android.widget.Button btnResetBaseGetVerification;
    public final android.widget.Button btnResetBaseNext;
    public final android.widget.EditText editResetBasePhone;
    public final android.widget.EditText editResetBaseVerification;
    private final android.widget.LinearLayout mboundView0;
    // variables
    private ResetPwdBaseFragment mActivity;
    /**
     * Kept across passes so each rebind reuses one listener object and only swaps the fragment
     * inside it.
     */
    private OnClickListenerImpl mActivityOnClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    public FragmentResetpwdBaseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: root, two buttons, two edit fields.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnResetBaseGetVerification = (android.widget.Button) bindings[1];
        // The button's binding tag has been read into its slot, so it is cleared.
        this.btnResetBaseGetVerification.setTag(null);
        this.btnResetBaseNext = (android.widget.Button) bindings[2];
        this.btnResetBaseNext.setTag(null);
        this.editResetBasePhone = (android.widget.EditText) bindings[3];
        this.editResetBaseVerification = (android.widget.EditText) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind flag; 0x1 belongs to the fragment, per the mapping at
                // the end.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The starting value -1 also counts as pending, until the first pass clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Only variable id 1 is accepted; a value that is not a ResetPwdBaseFragment makes the
            // cast throw.
            case 1 :
                setActivity((ResetPwdBaseFragment) variable);
                return true;
        }
        return false;
    }

    public void setActivity(ResetPwdBaseFragment Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Sets the fragment's bit so the next pass reinstalls the listeners.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property 1 for any observer registered on this binding before the rebind is
        // queued.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public ResetPwdBaseFragment getActivity() {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mActivity is read once into a local, so both buttons get the listener built from the
        // same fragment.
        ResetPwdBaseFragment activity = mActivity;
        android.view.View.OnClickListener activityOnClickListener = null;

        // Mask 0x3 covers both bits. After setActivity(f) the flags are 0x1, and after
        // invalidateAll they are 0x2; 0x1 & 0x3 and 0x2 & 0x3 are both nonzero, so either change
        // reinstalls the listeners, while a pass with flags 0 leaves them as they were.
        if ((dirtyFlags & 0x3L) != 0) {
                // With no fragment the listener stays null, and the setOnClickListener calls below
                // remove any earlier one.
                if (activity != null) {
                    // read activity::onClick
                    if (mActivityOnClickListener == null) {
                        mActivityOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the same object, so both buttons share one listener
                    // instance.
                    activityOnClickListener = mActivityOnClickListener.setValue(activity);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both buttons share the listener, so the fragment's onClick tells them apart by the
            // view it receives.
            this.btnResetBaseGetVerification.setOnClickListener(activityOnClickListener);
            this.btnResetBaseNext.setOnClickListener(activityOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The fragment that clicks are forwarded to; replaced on each pass that has a fragment.
         */
        private ResetPwdBaseFragment value;
        public OnClickListenerImpl setValue(ResetPwdBaseFragment value) {
            this.value = value;
            // Returning null for a null fragment lets the caller install no listener rather than
            // one that would forward to nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view straight to the fragment's onClick.
            value.onClick(arg0);
        }
    }
    public static FragmentResetpwdBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentResetpwdBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil picks this binding class from the layout id and honours attachToRoot.
        return (FragmentResetpwdBaseBinding)DataBindingUtil.<FragmentResetpwdBaseBinding>inflate(inflater, cn.lorrato.jianloulepai.R.layout.fragment_resetpwd_base, root, attachToRoot, bindingComponent);
    }
    public static FragmentResetpwdBaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentResetpwdBaseBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, so XML layout params on the root are not applied; bind then
        // checks the tag.
        return bind(inflater.inflate(cn.lorrato.jianloulepai.R.layout.fragment_resetpwd_base, null, false), bindingComponent);
    }
    public static FragmentResetpwdBaseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentResetpwdBaseBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from any other layout, or with no tag, makes bind throw RuntimeException before
        // the casts in the constructor run.
        if (!"layout/fragment_resetpwd_base_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentResetpwdBaseBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}

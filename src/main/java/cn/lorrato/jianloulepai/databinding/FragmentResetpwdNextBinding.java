/*
 * Binds the reset-password layout's views to fields and sends the done button's clicks to a
 * ResetPwdNextFragment. The constructor maps the inflated tree once, then calls invalidateAll to
 * mark everything dirty and schedule a rebind. setActivity sets bit 0x1 and schedules another
 * rebind. executeBindings runs later through the binding library, reads and clears the dirty bits
 * under the lock and, if either bit was set, attaches or removes the button's listener. The static
 * inflate and bind methods are the only ways in: they either inflate the layout or check an
 * existing root's tag before constructing.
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
import cn.lorrato.jianloulepai.login.ResetPwdNextFragment;

/**
 * Holds the views of fragment_resetpwd_next, the step that sets the new password. The done
 * button is bound to the fragment's onClick.
 */
public class FragmentResetpwdNextBinding extends ViewDataBinding {

    /**
     * The layout includes no other layouts, so mapBindings gets null for includes.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views with no binding expression to their slots in the bindings array; slots
     * 0 and 1, the root and the button, are found by their binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_reset_next_passwd, 2);
        sViewsWithIds.put(R.id.edit_reset_next_verification, 3);
        sViewsWithIds.put(R.id.switch_reset_next_password, 4);
    }
    // views
    public final android.widget.Button btnResetNextDone;
    public final android.widget.EditText editResetNextPasswd;
    public final android.widget.EditText editResetNextVerification;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.Switch switchResetNextPassword;
    // variables
    private ResetPwdNextFragment mActivity;
    /**
     * Kept across rebinds so each pass only swaps the fragment it forwards to instead of
     * allocating a new listener.
     */
    private OnClickListenerImpl mActivityOnClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    public FragmentResetpwdNextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 5 is the slot count: root, button, and the three views mapped by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnResetNextDone = (android.widget.Button) bindings[1];
        // Clears the binding tag once the view is mapped, leaving its tag free for other use.
        this.btnResetNextDone.setTag(null);
        this.editResetNextPasswd = (android.widget.EditText) bindings[2];
        this.editResetNextVerification = (android.widget.EditText) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.switchResetNextPassword = (android.widget.Switch) bindings[4];
        // Stores this binding on the root so DataBindingUtil can find it from the view later.
        setRootTag(root);
        // Marks all bindings dirty so the first frame attaches the listener even if setActivity is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 instead of OR-ing it is enough, because executeBindings treats 0x1
                // and 0x2 alike under its 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // 1 is the id of the activity variable; an object of any other type makes the cast
            // throw ClassCastException.
            case 1 :
                setActivity((ResetPwdNextFragment) variable);
                return true;
        }
        // Ids this layout does not declare return false so the caller can tell the variable was
        // not taken.
        return false;
    }

    public void setActivity(ResetPwdNextFragment Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 1 changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public ResetPwdNextFragment getActivity() {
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
            // Copying and clearing under the lock means a setActivity during this pass sets fresh
            // bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ResetPwdNextFragment activity = mActivity;
        android.view.View.OnClickListener activityOnClickListener = null;

        // Example: after the constructor and setActivity(f), flags are 0x3 and the listener is
        // built; a later pass with flags 0 skips both blocks and the button keeps its listener.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null fragment the listener stays null, so the button's click listener is
                // removed below.
                if (activity != null) {
                    // read activity::onClick
                    if (mActivityOnClickListener == null) {
                        mActivityOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the same wrapper, or null when given null.
                    activityOnClickListener = mActivityOnClickListener.setValue(activity);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnResetNextDone.setOnClickListener(activityOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The fragment that clicks are forwarded to, replaced on each rebind.
         */
        private ResetPwdNextFragment value;
        public OnClickListenerImpl setValue(ResetPwdNextFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view through, so the fragment can tell which view fired.
            value.onClick(arg0);
        }
    }
    /**
     * Uses the app-wide default binding component.
     */
    public static FragmentResetpwdNextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentResetpwdNextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_resetpwd_next under root, attaching it only when
        // attachToRoot is true, and returns the binding it builds for that layout.
        return (FragmentResetpwdNextBinding)DataBindingUtil.<FragmentResetpwdNextBinding>inflate(inflater, cn.lorrato.jianloulepai.R.layout.fragment_resetpwd_next, root, attachToRoot, bindingComponent);
    }
    public static FragmentResetpwdNextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentResetpwdNextBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the root's tag is checked.
        return bind(inflater.inflate(cn.lorrato.jianloulepai.R.layout.fragment_resetpwd_next, null, false), bindingComponent);
    }
    public static FragmentResetpwdNextBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentResetpwdNextBinding bind(View view, DataBindingComponent bindingComponent) {
        // After a binding is built the root's tag is null, so binding the same view twice this way
        // throws, as does a view from another layout.
        if (!"layout/fragment_resetpwd_next_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentResetpwdNextBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}

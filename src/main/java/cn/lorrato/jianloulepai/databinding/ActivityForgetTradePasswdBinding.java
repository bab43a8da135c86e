/*
 * Connects the activity_forget_trade_passwd layout to a ForgetTradePasswdActivity. The constructor
 * takes two buttons, three edit texts and the toolbar from the inflated tree, and the static
 * inflate and bind methods are how the object is created. mDirtyFlags, guarded by the instance
 * lock, holds pending work. setActivity sets 0x1, invalidateAll sets 0x2, and executeBindings
 * clears both. When either bit was set, that pass gives both buttons the same listener, which
 * forwards to the current activity, or gives them null when no activity is set. The edit texts are
 * only exposed; no listener is set on them.
 */
package cn.lorrato.jianloulepai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.security.ForgetTradePasswdActivity;

/**
 * Binding for activity_forget_trade_passwd. It exposes the phone, code and id card fields and
 * routes clicks on the code and next buttons to the activity.
 */
public class ActivityForgetTradePasswdBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to the slot that mapBindings stores that view in.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The root takes slot 0 and the clickable views slots 1 to 2, so the views found by id
        // start at 3. The highest slot, 6, stays below the 7 given to mapBindings.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.edit_reset_base_phone, 4);
        sViewsWithIds.put(R.id.edit_forget_trade_passwd_phonecode, 5);
        sViewsWithIds.put(R.id.edit_forget_trade_passwd_idcard, 6);
    }

    public final Button btnResetBaseGetVerification;
    public final Button btnResetBaseNext;
    public final EditText editForgetTradePasswdIdcard;
    public final EditText editForgetTradePasswdPhonecode;
    public final EditText editResetBasePhone;
    private final LinearLayout mboundView0;
    public final Toolbar toolbar;
    private ForgetTradePasswdActivity mActivity;
    private OnClickListenerImpl mActivityOnClickListener;

    public ActivityForgetTradePasswdBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Returns 7 slots. Slot 0 is the root, slots 1 and 2 the tagged buttons, slot 3 the
        // toolbar, and slots 4 to 6 the phone, code and id card edit texts.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnResetBaseGetVerification = (Button) bindings[1];
        // Clears the tag the layout used to mark this view for binding, now that a field holds the
        // view.
        this.btnResetBaseGetVerification.setTag(null);
        this.btnResetBaseNext = (Button) bindings[2];
        // The second tagged button is cleared the same way.
        this.btnResetBaseNext.setTag(null);
        this.editForgetTradePasswdIdcard = (EditText) bindings[6];
        this.editForgetTradePasswdPhonecode = (EditText) bindings[5];
        this.editResetBasePhone = (EditText) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (Toolbar) bindings[3];
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets the dirty flags so that the first executeBindings pass wires both buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 stands for a full rebind. executeBindings tests 0x3, so this bit alone
                // redoes all the listener work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means the buttons' listeners still have to be updated.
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
                setActivity((ForgetTradePasswdActivity) variable);
                return true;
        }
        // Returns false for an unknown id so the caller can tell the variable is not part of this
        // layout.
        return false;
    }

    /**
     * Stores the activity, sets bit 0x1 under the lock, notifies property 1 and schedules a
     * rebind. Both buttons switch to the new activity only in the next executeBindings pass.
     */
    public void setActivity(ForgetTradePasswdActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public ForgetTradePasswdActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Super got 0 observable fields, so no field change ever leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags under one lock keeps a concurrent setActivity from
            // being lost. Its bit survives into the next pass.
            mDirtyFlags = 0;
        }
        ForgetTradePasswdActivity activity = mActivity;
        // Stays null without an activity, so both buttons then lose any earlier listener.
        android.view.View.OnClickListener activityOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (activity != null) {
                    // read activity::onClick
                    if (mActivityOnClickListener == null) {
                        // One listener object serves both buttons and every pass. Only its target
                        // activity changes.
                        mActivityOnClickListener = new OnClickListenerImpl();
                    }
                    activityOnClickListener = mActivityOnClickListener.setValue(activity);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The views share one listener, so the activity's onClick tells them apart by id.
            this.btnResetBaseGetVerification.setOnClickListener(activityOnClickListener);
            // Example: after setActivity(a) the flags are 0x1, 0x1 & 0x3 is 1, and both buttons
            // call a.onClick with themselves as the argument.
            this.btnResetBaseNext.setOnClickListener(activityOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The activity that both buttons forward to. It is replaced on each pass that has an
         * activity.
         */
        private ForgetTradePasswdActivity value;
        public OnClickListenerImpl setValue(ForgetTradePasswdActivity value) {
            this.value = value;
            // Returns null for a null activity so neither button gets a listener, which keeps
            // onClick from running on a null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view, so the activity receives whichever button was pressed.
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
    public static ActivityForgetTradePasswdBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityForgetTradePasswdBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root and creates the binding.
        return (ActivityForgetTradePasswdBinding)android.databinding.DataBindingUtil.<ActivityForgetTradePasswdBinding>inflate(inflater, cn.lorrato.jianloulepai.R.layout.activity_forget_trade_passwd, root, attachToRoot, bindingComponent);
    }
    public static ActivityForgetTradePasswdBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityForgetTradePasswdBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the tag check
        // still runs.
        return bind(inflater.inflate(cn.lorrato.jianloulepai.R.layout.activity_forget_trade_passwd, null, false), bindingComponent);
    }
    public static ActivityForgetTradePasswdBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityForgetTradePasswdBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from activity_forget_trade_passwd.
        if (!"layout/activity_forget_trade_passwd_0".equals(view.getTag())) {
            // A view with no tag fails the equals check too and is rejected here.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityForgetTradePasswdBinding(bindingComponent, view);
    }

}

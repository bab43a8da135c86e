/*
 * Binds the recharge entry screen's layout to a UserRechargeActivity, resolving its views into
 * final fields and giving jumpBtn a click listener that forwards to the activity. setActivity and
 * invalidateAll mark bits in mDirtyFlags under a lock and request a rebind. executeBindings
 * consumes those bits and rebuilds the listener, and the static inflate and bind methods create
 * instances through the constructor.
 */
package cn.lorrato.jianloulepai.databinding;

import android.view.View;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.wallet.UserRechargeActivity;

public class ActivityUserRechargeBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 2 to 7 come from these ids; slot 0 (root) and slot 1 (jumpBtn) are absent here and
        // are the views whose tags the constructor resets to null.
        sViewsWithIds.put(R.id.toolbar_layout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.money, 4);
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.idcard, 6);
        sViewsWithIds.put(R.id.bankno, 7);
    }
    // views
    public final cn.lorrato.jianloulepai.ui.view.HPEditText bankno;
    public final cn.lorrato.jianloulepai.ui.view.ClearEditText idcard;
    /**
     * The only view given a listener in executeBindings; the text fields and toolbar are exposed
     * for the activity to use directly.
     */
    public final android.widget.Button jumpBtn;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.EditText money;
    public final android.widget.EditText name;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.support.design.widget.AppBarLayout toolbarLayout;
    // variables
    private UserRechargeActivity mActivity;
    // listeners
    private OnClickListenerImpl mAndroidViewViewOnCl;

    public ActivityUserRechargeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots, 0 through 7, matching the highest index 7 in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.bankno = (cn.lorrato.jianloulepai.ui.view.HPEditText) bindings[7];
        this.idcard = (cn.lorrato.jianloulepai.ui.view.ClearEditText) bindings[6];
        this.jumpBtn = (android.widget.Button) bindings[1];
        this.jumpBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.money = (android.widget.EditText) bindings[4];
        this.name = (android.widget.EditText) bindings[5];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[3];
        this.toolbarLayout = (android.support.design.widget.AppBarLayout) bindings[2];
        setRootTag(root);
        // Sets the flags to 0x2 and requests the first rebind, so the button's listener is set on
        // the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, discarding the initial all-ones value.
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
        boolean variableSet = true;
            // Variable id 1 is the only one handled and needs a UserRechargeActivity, or the cast
            // throws; other ids return false.
            switch (variableId) {
            case 1 :
                setActivity((UserRechargeActivity) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(UserRechargeActivity activity) {
        this.mActivity = activity;
        synchronized(this) {
            // Adds bit 0 without clearing a pending bit 1; notifyPropertyChanged and requestRebind
            // follow, so the listener changes on the next executeBindings, not here.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public UserRechargeActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags inside one lock means a concurrent setActivity either
        // lands in this snapshot or leaves a bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener androidViewViewOnCli = null;
        cn.lorrato.jianloulepai.wallet.UserRechargeActivity activity = mActivity;

        // Either bit selects this branch, for example 0x1 & 0x3 = 1 after setActivity.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null activity leaves the listener null, which clears jumpBtn's existing
                // listener below.
                if (activity != null) {
                    // read activity::onClick
                    androidViewViewOnCli = (((mAndroidViewViewOnCl == null) ? (mAndroidViewViewOnCl = new OnClickListenerImpl()) : mAndroidViewViewOnCl).setValue(activity));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.jumpBtn.setOnClickListener(androidViewViewOnCli);
        }
    }
    // bit 0 (0x1L): activity changed, bit 1 (0x2L): full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
    public static ActivityUserRechargeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserRechargeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_user_recharge into the given parent and returns the
        // binding it created.
        return (ActivityUserRechargeBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.lorrato.jianloulepai.R.layout.activity_user_recharge, root, attachToRoot, bindingComponent);
    }
    public static ActivityUserRechargeBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserRechargeBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then goes through the tag check in bind.
        return bind(inflater.inflate(cn.lorrato.jianloulepai.R.layout.activity_user_recharge, null, false), bindingComponent);
    }
    public static ActivityUserRechargeBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserRechargeBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any tag other than "layout/activity_user_recharge_0", null included, throws before the
        // constructor casts slots that might hold other view types.
        if (!"layout/activity_user_recharge_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserRechargeBinding(bindingComponent, view);
    }
    /**
     * Reused across rebinds through mAndroidViewViewOnCl, so repeated executeBindings calls do not
     * allocate new listeners.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private UserRechargeActivity value;
        public OnClickListenerImpl setValue(UserRechargeActivity value) {
            this.value = value;
            // A null activity yields null, and jumpBtn then gets no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
}

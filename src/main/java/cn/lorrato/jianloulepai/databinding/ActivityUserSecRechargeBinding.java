/*
 * Binds the second recharge screen's layout to a UserSecRechargeActivity: the constructor resolves
 * views into final fields, and btnSecRechargeDone receives a listener that forwards clicks to the
 * activity. mDirtyFlags is the shared state, with bit 0 set by setActivity and bit 1 set by
 * invalidateAll. executeBindings consumes both bits under a lock and reinstalls the listener. The
 * inflate overloads and bind create instances and check the root tag before the constructor runs.
 */
package cn.lorrato.jianloulepai.databinding;

import android.view.View;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.wallet.UserSecRechargeActivity;

public class ActivityUserSecRechargeBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Ids for slots 2 to 8; slot 0 is the root and slot 1 is btnSecRechargeDone, neither
        // listed, and both have their tags cleared in the constructor.
        sViewsWithIds.put(R.id.toolbar_layout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.edit_sec_recharge_money, 4);
        sViewsWithIds.put(R.id.image_sec_recharge_bank_icon, 5);
        sViewsWithIds.put(R.id.tv_sec_recharge_bank_id, 6);
        sViewsWithIds.put(R.id.tv_sec_recharge_name, 7);
        sViewsWithIds.put(R.id.tv_sec_recharge_idcard, 8);
    }
    // views
    public final android.widget.Button btnSecRechargeDone;
    public final android.widget.EditText editSecRechargeMoney;
    public final cn.lorrato.jianloulepai.ui.view.CustomImageView imageSecRechargeBankIcon;
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.support.design.widget.AppBarLayout toolbarLayout;
    public final android.widget.TextView tvSecRechargeBankId;
    public final android.widget.TextView tvSecRechargeIdcard;
    public final android.widget.TextView tvSecRechargeName;
    // variables
    private UserSecRechargeActivity mActivity;
    // listeners
    private OnClickListenerImpl mAndroidViewViewOnCl;

    public ActivityUserSecRechargeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots cover indices 0 through 8; slot 8, tvSecRechargeIdcard, is the highest index
        // in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnSecRechargeDone = (android.widget.Button) bindings[1];
        // Resets the tag that mapBindings used to find this view, so the view's tag is not left
        // holding binding data.
        this.btnSecRechargeDone.setTag(null);
        this.editSecRechargeMoney = (android.widget.EditText) bindings[4];
        this.imageSecRechargeBankIcon = (cn.lorrato.jianloulepai.ui.view.CustomImageView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[3];
        this.toolbarLayout = (android.support.design.widget.AppBarLayout) bindings[2];
        this.tvSecRechargeBankId = (android.widget.TextView) bindings[6];
        this.tvSecRechargeIdcard = (android.widget.TextView) bindings[8];
        this.tvSecRechargeName = (android.widget.TextView) bindings[7];
        setRootTag(root);
        // Sets the flags to 0x2 and requests a rebind, so the done button is wired on the first
        // pass even before any activity is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed, so the starting all-ones value never reaches
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from the first set bit until executeBindings zeroes the flags.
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
            // Only id 1 is mapped, to setActivity with a cast to UserSecRechargeActivity; an
            // unknown id returns false.
            switch (variableId) {
            case 1 :
                setActivity((UserSecRechargeActivity) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(UserSecRechargeActivity activity) {
        this.mActivity = activity;
        synchronized(this) {
            // ORing bit 0 keeps a pending bit 1, for example 0x2 becomes 0x3, and either bit
            // triggers the same work.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public UserSecRechargeActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under one lock so that a setActivity racing with this pass re-marks
        // the binding instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener androidViewViewOnCli = null;
        cn.lorrato.jianloulepai.wallet.UserSecRechargeActivity activity = mActivity;

        // 0x3 masks both bits, for example 0x2 after construction or 0x1 after setActivity.
        if ((dirtyFlags & 0x3L) != 0) {



                // If the activity is null, no listener is built and the button's listener is
                // cleared below.
                if (activity != null) {
                    // read activity::onClick
                    androidViewViewOnCli = (((mAndroidViewViewOnCl == null) ? (mAndroidViewViewOnCl = new OnClickListenerImpl()) : mAndroidViewViewOnCl).setValue(activity));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passing null here removes any listener installed by an earlier pass.
            this.btnSecRechargeDone.setOnClickListener(androidViewViewOnCli);
        }
    }
    // bit 0 (0x1L): activity changed, bit 1 (0x2L): full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
    public static ActivityUserSecRechargeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserSecRechargeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_user_sec_recharge under the given parent with the
        // supplied component.
        return (ActivityUserSecRechargeBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.lorrato.jianloulepai.R.layout.activity_user_sec_recharge, root, attachToRoot, bindingComponent);
    }
    public static ActivityUserSecRechargeBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserSecRechargeBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The view is inflated without a parent, so the caller must attach it; bind then validates
        // its tag.
        return bind(inflater.inflate(cn.lorrato.jianloulepai.R.layout.activity_user_sec_recharge, null, false), bindingComponent);
    }
    public static ActivityUserSecRechargeBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserSecRechargeBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Requires the tag "layout/activity_user_sec_recharge_0"; any other layout's root, or an
        // untagged view, throws RuntimeException.
        if (!"layout/activity_user_sec_recharge_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserSecRechargeBinding(bindingComponent, view);
    }
    /**
     * Holds the current activity; the binding keeps one instance and retargets it through setValue
     * on each rebind.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private UserSecRechargeActivity value;
        public OnClickListenerImpl setValue(UserSecRechargeActivity value) {
            this.value = value;
            // Returns this only for a non-null activity, so a null activity results in no listener
            // being set.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to the activity's onClick.
            this.value.onClick(arg0);
        }
    }
}

/*
 * Wraps the inflated user wallet layout in an Android data binding object that exposes its views
 * as fields. Once a UserWalletActivity is set, clicks on five views (two buttons and three rows)
 * go to that activity's onClick. A long of dirty bits records what changed: setActivity and
 * invalidateAll set bits and request a rebind, and executeBindings later takes the bits and
 * attaches or clears the listeners. The static inflate and bind helpers are the entry points, and
 * bind refuses any root whose tag does not name this layout.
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
import cn.lorrato.jianloulepai.wallet.UserWalletActivity;

public class ActivityUserWalletBinding extends ViewDataBinding {

    /**
     * No included sub-layouts, so mapBindings is handed null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to fixed slots in the array mapBindings builds; slots 0 to 5 are taken by
     * views found through their binding tags, so id-only views start at 6.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.tv_user_wallet_total_amount, 8);
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.tv_user_wallet_available_amount, 10);
        sViewsWithIds.put(R.id.tv_user_wallet_frozen_amount, 11);
    }
    // views
    public final android.widget.Button btnUserWalletRecharge;
    public final android.widget.Button btnUserWalletWithdrawal;
    public final android.view.View divider;
    public final android.widget.LinearLayout layoutSecuritySettings;
    public final android.widget.LinearLayout layoutUserWalletAmountFrozen;
    public final android.widget.LinearLayout layoutUserWalletCashBook;
    /**
     * Slot 0, the root LinearLayout; only its binding tag is cleared, so it stays private.
     */
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.support.design.widget.AppBarLayout toolbarLayout;
    public final android.widget.TextView tvUserWalletAvailableAmount;
    public final android.widget.TextView tvUserWalletFrozenAmount;
    public final android.widget.TextView tvUserWalletTotalAmount;
    // variables
    private UserWalletActivity mActivity;
    /**
     * Cached listener, created on the first bind with a non-null activity and afterwards
     * re-pointed at each new activity instead of being allocated again.
     */
    private OnClickListenerImpl mActivityOnClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityUserWalletBinding(DataBindingComponent bindingComponent, View root) {
        // The zero means this layout has no observable fields, which is also why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0);
        // Twelve slots match the indices 0 through 11 read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnUserWalletRecharge = (android.widget.Button) bindings[5];
        // Clears the binding tag that mapBindings read, so the view's tag is free for other use.
        this.btnUserWalletRecharge.setTag(null);
        this.btnUserWalletWithdrawal = (android.widget.Button) bindings[4];
        this.btnUserWalletWithdrawal.setTag(null);
        this.divider = (android.view.View) bindings[9];
        this.layoutSecuritySettings = (android.widget.LinearLayout) bindings[3];
        this.layoutSecuritySettings.setTag(null);
        this.layoutUserWalletAmountFrozen = (android.widget.LinearLayout) bindings[1];
        this.layoutUserWalletAmountFrozen.setTag(null);
        this.layoutUserWalletCashBook = (android.widget.LinearLayout) bindings[2];
        this.layoutUserWalletCashBook.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[7];
        this.toolbarLayout = (android.support.design.widget.AppBarLayout) bindings[6];
        this.tvUserWalletAvailableAmount = (android.widget.TextView) bindings[10];
        this.tvUserWalletFrozenAmount = (android.widget.TextView) bindings[11];
        this.tvUserWalletTotalAmount = (android.widget.TextView) bindings[8];
        setRootTag(root);
        // Sets flag 0x2 so the first executeBindings attaches listeners even if no activity is
        // ever set; in that case they are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops a pending 0x1, which is harmless because
                // executeBindings tests both bits with mask 0x3.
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
        switch(variableId) {
            case 1 :
                setActivity((UserWalletActivity) variable);
                return true;
        }
        return false;
    }

    public void setActivity(UserWalletActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // OR keeps a pending invalidateAll bit.
            mDirtyFlags |= 0x1L;
        }
        // Id 1 is the same id setVariable routes here, so callbacks on this binding hear that the
        // activity changed.
        notifyPropertyChanged(1);
        // Only schedules the work; the views change when executeBindings runs.
        super.requestRebind();
    }
    public UserWalletActivity getActivity() {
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
            // Snapshot and reset happen under the lock writers use, so a setActivity during the
            // pass sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserWalletActivity activity = mActivity;
        android.view.View.OnClickListener activityOnClickListener = null;

        // Mask 0x3 covers activity change (0x1) and invalidateAll (0x2); after the constructor the
        // flags are 0x2, and 0x2 & 0x3 = 2, so this branch runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null activity the listener stays null, and the setters below remove any
                // earlier click handling.
                if (activity != null) {
                    // read activity::onClick
                    if (mActivityOnClickListener == null) {
                        mActivityOnClickListener = new OnClickListenerImpl();
                    }
                    activityOnClickListener = mActivityOnClickListener.setValue(activity);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All five views share one listener, so the activity's onClick has to tell them apart
            // by the View argument.
            this.btnUserWalletRecharge.setOnClickListener(activityOnClickListener);
            this.btnUserWalletWithdrawal.setOnClickListener(activityOnClickListener);
            this.layoutSecuritySettings.setOnClickListener(activityOnClickListener);
            this.layoutUserWalletAmountFrozen.setOnClickListener(activityOnClickListener);
            this.layoutUserWalletCashBook.setOnClickListener(activityOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private UserWalletActivity value;
        public OnClickListenerImpl setValue(UserWalletActivity value) {
            this.value = value;
            // Returns null for a null activity, so no listener is attached whose onClick would
            // dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            value.onClick(arg0);
        }
    }
    public static ActivityUserWalletBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserWalletBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityUserWalletBinding)DataBindingUtil.<ActivityUserWalletBinding>inflate(inflater, cn.lorrato.jianloulepai.R.layout.activity_user_wallet, root, attachToRoot, bindingComponent);
    }
    public static ActivityUserWalletBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserWalletBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached; bind then applies the tag check.
        return bind(inflater.inflate(cn.lorrato.jianloulepai.R.layout.activity_user_wallet, null, false), bindingComponent);
    }
    public static ActivityUserWalletBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserWalletBinding bind(View view, DataBindingComponent bindingComponent) {
        // Data binding writes this tag onto the layout's root; a view from any other layout fails
        // here with its tag in the message.
        if (!"layout/activity_user_wallet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserWalletBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}

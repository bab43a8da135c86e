/*
 * Connects the activity_first_pay_deposit layout to a FirstPayDepositActity. Its views match the
 * first order pay screen: toolbar, order and amount labels, name, ID card and bank number inputs,
 * and a done button. After inflation the constructor pulls nine views out of the view tree and
 * marks the binding dirty. setActivity stores the activity and adds bit 0x1. executeBindings
 * consumes the flags under the lock and points btnFirstOrderPayDone's click listener at the
 * activity, or clears it when the activity is null. Only the click listener is bound; the input
 * fields are plain public references.
 */
package cn.lorrato.jianloulepai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.pay.FirstPayDepositActity;
import cn.lorrato.jianloulepai.ui.view.HPEditText;

public class ActivityFirstPayDepositBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for slots 2 to 8. The root and the button (slots 0 and 1) are found by
     * their layout tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar_layout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.tv_order_pay_order, 4);
        sViewsWithIds.put(R.id.tv_order_pay_money, 5);
        sViewsWithIds.put(R.id.tv_first_order_pay_name, 6);
        sViewsWithIds.put(R.id.tv_first_order_pay_idcard, 7);
        sViewsWithIds.put(R.id.tv_first_order_pay_idcard_bankno, 8);
    }

    public final Button btnFirstOrderPayDone;
    /**
     * Kept private; used only to clear the root's layout tag.
     */
    private final LinearLayout mboundView0;
    public final Toolbar toolbar;
    public final AppBarLayout toolbarLayout;
    public final EditText tvFirstOrderPayIdcard;
    public final HPEditText tvFirstOrderPayIdcardBankno;
    public final EditText tvFirstOrderPayName;
    private FirstPayDepositActity mActivity;
    public final TextView tvOrderPayMoney;
    public final TextView tvOrderPayOrder;
    // listeners
    private OnClickListenerImpl mOnClickListener;

    /**
     * 0x1 flags a new activity and 0x2 flags invalidateAll. The starting all-ones value never
     * survives the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityFirstPayDepositBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Asks for 9 slots, indexes 0 to 8, matching the casts that follow.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnFirstOrderPayDone = (Button) bindings[1];
        this.btnFirstOrderPayDone.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the root's layout tag; setRootTag below then stores this binding on it.
        this.mboundView0.setTag(null);
        this.toolbar = (Toolbar) bindings[3];
        this.toolbarLayout = (AppBarLayout) bindings[2];
        this.tvFirstOrderPayIdcard = (EditText) bindings[7];
        this.tvFirstOrderPayIdcardBankno = (HPEditText) bindings[8];
        this.tvFirstOrderPayName = (EditText) bindings[6];
        this.tvOrderPayMoney = (TextView) bindings[5];
        this.tvOrderPayOrder = (TextView) bindings[4];
        setRootTag(root);
        // Guarantees one binding pass after construction, even without setActivity.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x2. Any pending 0x1 is covered, since the 0x3 mask handles
            // both bits alike.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports work until executeBindings has taken and zeroed the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 1 maps to the activity; anything else is refused with false.
        switch (variableId) {
            case 1:
                setActivity((FirstPayDepositActity) variable);
                return true;
        }
        return false;
    }

    public void setActivity(FirstPayDepositActity Activity) {
        // Assigned before the flag is set, so the scheduled pass reads the new activity.
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change of variable 1 to registered property callbacks.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public FirstPayDepositActity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so field changes never mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Read and reset happen atomically. An update during the pass sets new bits and forces
            // another pass rather than being lost.
            mDirtyFlags = 0;
        }
        FirstPayDepositActity activity = mActivity;
        OnClickListenerImpl activityOnClickAndroidViewViewOnClickListener = null;

        // Example: setActivity(a) leaves 0x1, and 0x1 & 0x3 = 1, so the listener is retargeted to
        // a. A later setActivity(null) clears it again.
        if ((dirtyFlags & 0x3L) != 0) {
            if (activity != null) {
                // read activity::onClick
                if (this.mOnClickListener == null) {
                    this.mOnClickListener = new OnClickListenerImpl();
                }
                // For a non-null activity, setValue returns the same shared instance, now aimed at
                // it.
                activityOnClickAndroidViewViewOnClickListener =
                    this.mOnClickListener.setValue(activity);
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {


            // Runs on any dirty pass. A null value clears the button's listener.
            this.btnFirstOrderPayDone.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private FirstPayDepositActity value;

        /**
         * A null target gives null, so the button gets no listener.
         */
        public OnClickListenerImpl setValue(FirstPayDepositActity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Hands the clicked view to the activity's onClick(View).
            this.value.onClick(arg0);
        }
    }

    public static ActivityFirstPayDepositBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Fills in the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFirstPayDepositBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                         boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves the binding for activity_first_pay_deposit and may attach it to
        // root.
        return (ActivityFirstPayDepositBinding) DataBindingUtil.inflate(inflater,
                R.layout.activity_first_pay_deposit, root, attachToRoot, bindingComponent);
    }

    public static ActivityFirstPayDepositBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFirstPayDepositBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then validates and binds through bind.
        return bind(inflater.inflate(R.layout.activity_first_pay_deposit, null, false), bindingComponent);
    }

    public static ActivityFirstPayDepositBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFirstPayDepositBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for activity_first_pay_deposit. Otherwise it throws a
        // RuntimeException naming the tag it found.
        if (!"layout/activity_first_pay_deposit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFirstPayDepositBinding(bindingComponent, view);
    }
}

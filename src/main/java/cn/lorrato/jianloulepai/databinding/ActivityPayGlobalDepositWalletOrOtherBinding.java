/*
 * Keeps references to the views of a pay-deposit screen whose payment choices, including the
 * wallet, sit in one CustomRadioGroup, and sends clicks on two views to a
 * PayGlobalDepositActityWalletOrOther instance. mapBindings fills 15 slots. Tagged views take
 * slots 0 to 2, and id-located views take the indexes listed in sViewsWithIds. setActivity marks
 * dirty bit 0x1 and requests a rebind. executeBindings then swaps the flags out under the lock and
 * gives layoutPayDepositCall and tvPayAgreement one shared OnClickListenerImpl. The static bind
 * method refuses any root whose layout tag differs, and the inflate overloads lead there or to
 * DataBindingUtil.
 */
package cn.lorrato.jianloulepai.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.pay.PayGlobalDepositActityWalletOrOther;

public class ActivityPayGlobalDepositWalletOrOtherBinding extends ViewDataBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each entry pairs a view id with the bindings index the constructor casts.
     * rg_bottomsheet_pay_group is index 7, so a change here must move the matching cast.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.tv_pay_deposit_money, 5);
        sViewsWithIds.put(R.id.checkbox_pay_deposit_btn, 6);
        sViewsWithIds.put(R.id.rg_bottomsheet_pay_group, 7);
        sViewsWithIds.put(R.id.layout_bottomsheet_pay_wallet, 8);
        sViewsWithIds.put(R.id.tv_bottomsheet_pay_useable_monty, 9);
        sViewsWithIds.put(R.id.rb_bottomsheet_pay_wallet, 10);
        sViewsWithIds.put(R.id.rb_bottomsheet_pay_bankpay, 11);
        sViewsWithIds.put(R.id.rb_bottomsheet_pay_alipay, 12);
        sViewsWithIds.put(R.id.rb_bottomsheet_pay_wechatpay, 13);
        sViewsWithIds.put(R.id.btn_pay_deposit_result_verify, 14);
    }
    // views
    public final android.widget.Button btnPayDepositResultVerify;
    public final android.widget.CheckBox checkboxPayDepositBtn;
    public final android.widget.LinearLayout layoutBottomsheetPayWallet;
    public final android.widget.RelativeLayout layoutPayDepositCall;
    /**
     * Root of the layout at slot 0, held privately only to clear its tag.
     */
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.RadioButton rbBottomsheetPayAlipay;
    public final android.widget.RadioButton rbBottomsheetPayBankpay;
    public final android.widget.RadioButton rbBottomsheetPayWallet;
    public final android.widget.RadioButton rbBottomsheetPayWechatpay;
    public final cn.lorrato.jianloulepai.ui.view.CustomRadioGroup rgBottomsheetPayGroup;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.support.design.widget.AppBarLayout toolbarLayout;
    public final android.widget.TextView tvBottomsheetPayUseableMonty;
    public final android.widget.TextView tvPayAgreement;
    public final android.widget.TextView tvPayDepositMoney;
    // variables
    private PayGlobalDepositActityWalletOrOther mActivity;
    // listeners
    private OnClickListenerImpl mAndroidViewViewOnCl;
    /**
     * All bits set at start, so bindings count as pending until executeBindings runs once.
     */
    private long mDirtyFlags = -1L;

    public ActivityPayGlobalDepositWalletOrOtherBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Array length 15 means valid indexes 0 to 14. A view beyond that needs this count raised
        // along with a new map entry.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.btnPayDepositResultVerify = (android.widget.Button) bindings[14];
        this.checkboxPayDepositBtn = (android.widget.CheckBox) bindings[6];
        this.layoutBottomsheetPayWallet = (android.widget.LinearLayout) bindings[8];
        this.layoutPayDepositCall = (android.widget.RelativeLayout) bindings[2];
        // Slot-bound views carried a tag only so mapBindings could find them, and it is cleared
        // here.
        this.layoutPayDepositCall.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rbBottomsheetPayAlipay = (android.widget.RadioButton) bindings[12];
        this.rbBottomsheetPayBankpay = (android.widget.RadioButton) bindings[11];
        this.rbBottomsheetPayWallet = (android.widget.RadioButton) bindings[10];
        this.rbBottomsheetPayWechatpay = (android.widget.RadioButton) bindings[13];
        // The radio group is the project's CustomRadioGroup type, and the cast fails if the layout
        // holds another class at this id.
        this.rgBottomsheetPayGroup = (cn.lorrato.jianloulepai.ui.view.CustomRadioGroup) bindings[7];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[4];
        this.toolbarLayout = (android.support.design.widget.AppBarLayout) bindings[3];
        this.tvBottomsheetPayUseableMonty = (android.widget.TextView) bindings[9];
        this.tvPayAgreement = (android.widget.TextView) bindings[1];
        this.tvPayAgreement.setTag(null);
        this.tvPayDepositMoney = (android.widget.TextView) bindings[5];
        setRootTag(root);
        // Ensures a first pass runs even if setActivity is never called, leaving both views with a
        // null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with the invalidate-all bit, which the 0x3 test in
            // executeBindings treats like an activity change.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero flag word means a change still waits for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 1 maps to setActivity. Every other id leaves the binding untouched and
        // returns false.
        boolean variableSet = true;
        switch (variableId) {
            case 1 :
                setActivity((cn.lorrato.jianloulepai.pay.PayGlobalDepositActityWalletOrOther) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setActivity(cn.lorrato.jianloulepai.pay.PayGlobalDepositActityWalletOrOther Activity) {
        // The field is written first, then bit 0x1 is set under the lock. notifyPropertyChanged(1)
        // and requestRebind follow, so the new activity reaches the views on the next pass.
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public cn.lorrato.jianloulepai.pay.PayGlobalDepositActityWalletOrOther getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking the flags and zeroing them inside one lock keeps a concurrent setActivity
            // from being lost: its bit lands after the reset and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener activityOnClickAndroidViewViewOnClickListener = null;
        cn.lorrato.jianloulepai.pay.PayGlobalDepositActityWalletOrOther activity = mActivity;

        if ((dirtyFlags & 0x3L) != 0) {



                // The listener object is made once and reused across passes. setValue retargets
                // it, and a null activity leaves the local listener null.
                if (activity != null) {
                    // read activity::onClick
                    activityOnClickAndroidViewViewOnClickListener = (((mAndroidViewViewOnCl == null) ? (mAndroidViewViewOnCl = new OnClickListenerImpl()) : mAndroidViewViewOnCl).setValue(activity));
                }
        }
        // Runs on either dirty bit. The same listener goes to both views, and the activity's
        // onClick distinguishes them by the view argument.
        if ((dirtyFlags & 0x3L) != 0) {
            this.layoutPayDepositCall.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.tvPayAgreement.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
        }
    }

    public static ActivityPayGlobalDepositWalletOrOtherBinding inflate(LayoutInflater inflater,  ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPayGlobalDepositWalletOrOtherBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Delegates inflation and binding creation to DataBindingUtil with the chosen component.
        return android.databinding.DataBindingUtil.<ActivityPayGlobalDepositWalletOrOtherBinding>inflate(inflater, R.layout.activity_pay_global_deposit_wallet_or_other, root, attachToRoot, bindingComponent);
    }
    public static ActivityPayGlobalDepositWalletOrOtherBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPayGlobalDepositWalletOrOtherBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflation without a parent, then bind performs the tag check.
        return bind(inflater.inflate(R.layout.activity_pay_global_deposit_wallet_or_other, null, false), bindingComponent);
    }
    public static ActivityPayGlobalDepositWalletOrOtherBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPayGlobalDepositWalletOrOtherBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Comparing from the literal side avoids a null dereference, and an untagged or foreign
        // view throws a RuntimeException.
        if (!"layout/activity_pay_global_deposit_wallet_or_other_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPayGlobalDepositWalletOrOtherBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): -1
    flag mapping end
    */
    /* Listener class */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{

        private PayGlobalDepositActityWalletOrOther value;
        public OnClickListenerImpl setValue(PayGlobalDepositActityWalletOrOther value) {
            this.value = value;
            // Null result for a null activity means executeBindings installs no listener at all.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view unchanged. value is non-null here because the listener is
            // only installed after a non-null setValue.
            this.value.onClick(arg0); 
        }
    }

}

/*
 * Connects the wallet-or-other deposit payment layout to Java view fields and routes clicks from
 * three of its views to a PayDepositActityByWalletOrOther. The inflate and bind methods check the
 * root view's layout tag and then run the constructor, where mapBindings fills an array of views
 * by slot and each field is cast from its slot. setActivity stores the activity and sets a dirty
 * bit. executeBindings later reads and clears the bits under a lock, wraps the activity in one
 * reused OnClickListenerImpl, and installs it on the call layout, the global deposit layout and
 * the agreement text.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.pay.PayDepositActityByWalletOrOther;
import cn.lorrato.jianloulepai.ui.view.CustomRadioGroup;

/**
 * Every public final field is fixed at construction; only the activity, the cached listener and
 * the dirty flags change afterwards.
 */
public class ActivityPayDepositByWalletOrOtherBinding extends ViewDataBinding {

    /**
     * The layout has no included sub-layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view's resource id to its slot in the bindings array. Slots 0 to 3 are missing here
     * because they are the root and the three clickable views, which are found through their
     * layout tags instead.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each slot must match the cast in the constructor; for example, toolbar is put at 5 and
        // read back as (Toolbar) bindings[5], so changing one side only yields a wrong view or a
        // ClassCastException.
        sViewsWithIds.put(R.id.toolbar_layout, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.tv_pay_deposit_titlte, 6);
        sViewsWithIds.put(R.id.tv_pay_deposit_amount, 7);
        sViewsWithIds.put(R.id.checkbox_pay_deposit_btn, 8);
        sViewsWithIds.put(R.id.rg_bottomsheet_pay_group, 9);
        sViewsWithIds.put(R.id.layout_bottomsheet_pay_wallet, 10);
        sViewsWithIds.put(R.id.tv_bottomsheet_pay_useable_monty, 11);
        sViewsWithIds.put(R.id.rb_bottomsheet_pay_wallet, 12);
        sViewsWithIds.put(R.id.rb_bottomsheet_pay_bankpay, 13);
        sViewsWithIds.put(R.id.rb_bottomsheet_pay_alipay, 14);
        sViewsWithIds.put(R.id.rb_bottomsheet_pay_wechatpay, 15);
        sViewsWithIds.put(R.id.btn_pay_deposit_result_verify, 16);
    }
    /**
     * These views are exposed for direct use; of them, only layoutPayDepositCall,
     * layoutPayGlobalDeposit and tvPayAgreement are changed by executeBindings.
     */
    public final Button btnPayDepositResultVerify;
    public final CheckBox checkboxPayDepositBtn;
    public final LinearLayout layoutBottomsheetPayWallet;
    public final RelativeLayout layoutPayDepositCall;
    public final LinearLayout layoutPayGlobalDeposit;
    public final RadioButton rbBottomsheetPayAlipay;
    public final RadioButton rbBottomsheetPayBankpay;
    public final RadioButton rbBottomsheetPayWallet;
    public final RadioButton rbBottomsheetPayWechatpay;
    public final CustomRadioGroup rgBottomsheetPayGroup;
    public final Toolbar toolbar;
    public final AppBarLayout toolbarLayout;
    public final TextView tvBottomsheetPayUseableMonty;
    public final TextView tvPayAgreement;
    public final TextView tvPayDepositAmount;
    public final TextView tvPayDepositTitlte;
    /**
     * Holds the last value given to setActivity, null until then, and is read by executeBindings
     * to build the click listener.
     */
    private PayDepositActityByWalletOrOther mActivity;
    /**
     * Created on the first pass that has a non-null activity and reused on every later pass, with
     * setValue swapping its target.
     */
    private OnClickListenerImpl mOnClickListener;
    /**
     * The root view from slot 0, kept only so its marker tag can be cleared.
     */
    private final LinearLayout mboundView0;
    /**
     * Bit 0x1 marks a changed activity and 0x2 marks a full rebind; the initial -1 marks every bit
     * until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityPayDepositByWalletOrOtherBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 passed to super means no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // 17 is one past the highest slot, 16, so every indexed view fits in the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.btnPayDepositResultVerify = (Button) bindings[16];
        this.checkboxPayDepositBtn = (CheckBox) bindings[8];
        this.layoutBottomsheetPayWallet = (LinearLayout) bindings[10];
        this.layoutPayDepositCall = (RelativeLayout) bindings[3];
        // Clears the marker tag that mapBindings used to find this view, so the tag is free for
        // other use.
        this.layoutPayDepositCall.setTag(null);
        this.layoutPayGlobalDeposit = (LinearLayout) bindings[1];
        this.layoutPayGlobalDeposit.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rbBottomsheetPayAlipay = (RadioButton) bindings[14];
        this.rbBottomsheetPayBankpay = (RadioButton) bindings[13];
        this.rbBottomsheetPayWallet = (RadioButton) bindings[12];
        this.rbBottomsheetPayWechatpay = (RadioButton) bindings[15];
        this.rgBottomsheetPayGroup = (CustomRadioGroup) bindings[9];
        this.toolbar = (Toolbar) bindings[5];
        this.toolbarLayout = (AppBarLayout) bindings[4];
        this.tvBottomsheetPayUseableMonty = (TextView) bindings[11];
        this.tvPayAgreement = (TextView) bindings[2];
        this.tvPayAgreement.setTag(null);
        this.tvPayDepositAmount = (TextView) bindings[7];
        this.tvPayDepositTitlte = (TextView) bindings[6];
        // Stores this binding on the root so DataBindingUtil can find it from the view later.
        setRootTag(root);
        // Queues a first pass so the listeners are applied even before any activity is set; they
        // are applied as null in that case.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero bit means a scheduled pass has not run yet; the lock matches the
            // writers in setActivity and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 1 is accepted and goes to setActivity through a cast, so an object of another
        // class throws ClassCastException; any other id returns false and changes nothing.
        switch (variableId) {
            case 1:
                setActivity((PayDepositActityByWalletOrOther) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Null is accepted here, and the next pass then removes the click listeners from all three
     * views.
     */
    public void setActivity(PayDepositActityByWalletOrOther Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies anyone observing property 1 of this binding before the rebind runs.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public PayDepositActityByWalletOrOther getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PayDepositActityByWalletOrOther activityJavaLangObjectNull = mActivity;
        OnClickListenerImpl mActivityOnClickCnLorratoJianloulepaiPayPayDepositActityByWalletOrOtherAndroidViewViewOnClickListener = null;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 = 2, so this branch
        // runs; with no activity yet, the listener stays null.
        if ((dirtyFlags & 0x3L) != 0) {

                // When the activity is null, no wrapper is made, and setOnClickListener below is
                // given null, which clears any earlier listener.
                if (activityJavaLangObjectNull != null) {
                    // read activity::onClick
                    OnClickListenerImpl mActivityOnClickCnLorratoJianloulepaiPayPayDepositActityByWalletOrOtherAndroidViewViewOnClickListener__C = mOnClickListener;
                    if (mActivityOnClickCnLorratoJianloulepaiPayPayDepositActityByWalletOrOtherAndroidViewViewOnClickListener__C == null) {
                        mActivityOnClickCnLorratoJianloulepaiPayPayDepositActityByWalletOrOtherAndroidViewViewOnClickListener__C = new OnClickListenerImpl();
                        mOnClickListener = mActivityOnClickCnLorratoJianloulepaiPayPayDepositActityByWalletOrOtherAndroidViewViewOnClickListener__C;
                    }
                    // setValue returns the wrapper itself for a non-null activity, so all three
                    // views share one object that forwards to the activity's onClick.
                    mActivityOnClickCnLorratoJianloulepaiPayPayDepositActityByWalletOrOtherAndroidViewViewOnClickListener = mActivityOnClickCnLorratoJianloulepaiPayPayDepositActityByWalletOrOtherAndroidViewViewOnClickListener__C.setValue(activityJavaLangObjectNull);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The same listener on all three views means the activity's onClick must tell them
            // apart by the View it receives.
            this.layoutPayDepositCall.setOnClickListener(mActivityOnClickCnLorratoJianloulepaiPayPayDepositActityByWalletOrOtherAndroidViewViewOnClickListener);
            this.layoutPayGlobalDeposit.setOnClickListener(mActivityOnClickCnLorratoJianloulepaiPayPayDepositActityByWalletOrOtherAndroidViewViewOnClickListener);
            this.tvPayAgreement.setOnClickListener(mActivityOnClickCnLorratoJianloulepaiPayPayDepositActityByWalletOrOtherAndroidViewViewOnClickListener);
        }
    }
    // Inflate
    public static ActivityPayDepositByWalletOrOtherBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates into root with the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPayDepositByWalletOrOtherBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                                   DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates this binding, using root for layout
        // parameters and attaching only when attachToRoot is true.
        return (ActivityPayDepositByWalletOrOtherBinding)DataBindingUtil.<ActivityPayDepositByWalletOrOtherBinding>inflate(inflater,
                R.layout.activity_pay_deposit_by_wallet_or_other, root, attachToRoot, bindingComponent);
    }
    public static ActivityPayDepositByWalletOrOtherBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPayDepositByWalletOrOtherBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent and false, no parent layout parameters are applied; the view still
        // has to pass the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_pay_deposit_by_wallet_or_other, null, false), bindingComponent);
    }
    public static ActivityPayDepositByWalletOrOtherBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPayDepositByWalletOrOtherBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root of this layout carries the tag
        // layout/activity_pay_deposit_by_wallet_or_other_0; a view from another layout, or one
        // with no tag, fails here with a RuntimeException that shows the tag it found.
        if (!"layout/activity_pay_deposit_by_wallet_or_other_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPayDepositByWalletOrOtherBinding(bindingComponent, view);
    }

    /**
     * Forwards every click to the single activity it holds.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private PayDepositActityByWalletOrOther value;
        public OnClickListenerImpl setValue(PayDepositActityByWalletOrOther value) {
            this.value = value;
            // Returning null for a null activity means the caller ends up installing no listener
            // at all.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
}

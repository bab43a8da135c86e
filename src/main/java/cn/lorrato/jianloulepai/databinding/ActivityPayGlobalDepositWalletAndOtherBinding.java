/*
 * Holds references to the views of the pay-deposit screen and sends clicks on two of them to a
 * PayGlobalDepositActityWalletAndOther instance. The constructor fills 15 slots through
 * mapBindings. Views located by id get their slots from sViewsWithIds, and views located by tag
 * take slots 0 to 2. It then queues a first binding pass. setActivity stores the activity and
 * marks a dirty bit. executeBindings later takes and clears the bits under the lock and installs
 * one shared OnClickListenerImpl on layoutPayDepositCall and tvPayAgreement. The static inflate
 * and bind methods build instances, and bind checks the root view's layout tag first.
 */
package cn.lorrato.jianloulepai.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.pay.PayGlobalDepositActityWalletAndOther;

public class ActivityPayGlobalDepositWalletAndOtherBinding extends ViewDataBinding {

    /**
     * No included layouts exist here, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each id-located view to its index in the bindings array. Each index must match the one
     * the constructor reads back, and indexes 0 to 2 are absent because those views are located by
     * tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.tv_pay_deposit_money, 5);
        sViewsWithIds.put(R.id.checkbox_pay_deposit_btn, 6);
        sViewsWithIds.put(R.id.layout_bottomsheet_pay_wallet, 7);
        sViewsWithIds.put(R.id.tv_bottomsheet_pay_useable_monty, 8);
        sViewsWithIds.put(R.id.checkbox_bottomsheet_pay_wallet, 9);
        sViewsWithIds.put(R.id.rg_bottomsheet_pay_group, 10);
        sViewsWithIds.put(R.id.rb_bottomsheet_pay_bankpay, 11);
        sViewsWithIds.put(R.id.rb_bottomsheet_pay_alipay, 12);
        sViewsWithIds.put(R.id.rb_bottomsheet_pay_wechatpay, 13);
        sViewsWithIds.put(R.id.btn_pay_deposit_result_verify, 14);
    }
    // views
    public final android.widget.Button btnPayDepositResultVerify;
    public final android.widget.CheckBox checkboxBottomsheetPayWallet;
    public final android.widget.CheckBox checkboxPayDepositBtn;
    public final android.widget.LinearLayout layoutBottomsheetPayWallet;
    public final android.widget.RelativeLayout layoutPayDepositCall;
    /**
     * Layout root at slot 0, kept only so its tag can be cleared.
     */
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.RadioButton rbBottomsheetPayAlipay;
    public final android.widget.RadioButton rbBottomsheetPayBankpay;
    public final android.widget.RadioButton rbBottomsheetPayWechatpay;
    public final android.widget.RadioGroup rgBottomsheetPayGroup;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.support.design.widget.AppBarLayout toolbarLayout;
    public final android.widget.TextView tvBottomsheetPayUseableMonty;
    public final android.widget.TextView tvPayAgreement;
    public final android.widget.TextView tvPayDepositMoney;
    // variables
    private PayGlobalDepositActityWalletAndOther mActivity;
    // listeners
    private OnClickListenerImpl mAndroidViewViewOnCl;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ActivityPayGlobalDepositWalletAndOtherBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 15 is the slot count, covering indexes 0 to 14. A view added to the layout needs both
        // this count and sViewsWithIds updated.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.btnPayDepositResultVerify = (android.widget.Button) bindings[14];
        this.checkboxBottomsheetPayWallet = (android.widget.CheckBox) bindings[9];
        this.checkboxPayDepositBtn = (android.widget.CheckBox) bindings[6];
        this.layoutBottomsheetPayWallet = (android.widget.LinearLayout) bindings[7];
        this.layoutPayDepositCall = (android.widget.RelativeLayout) bindings[2];
        // The tag only located this view during mapBindings, so it is reset to null once the field
        // holds the view.
        this.layoutPayDepositCall.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rbBottomsheetPayAlipay = (android.widget.RadioButton) bindings[12];
        this.rbBottomsheetPayBankpay = (android.widget.RadioButton) bindings[11];
        this.rbBottomsheetPayWechatpay = (android.widget.RadioButton) bindings[13];
        this.rgBottomsheetPayGroup = (android.widget.RadioGroup) bindings[10];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[4];
        this.toolbarLayout = (android.support.design.widget.AppBarLayout) bindings[3];
        this.tvBottomsheetPayUseableMonty = (android.widget.TextView) bindings[8];
        this.tvPayAgreement = (android.widget.TextView) bindings[1];
        this.tvPayAgreement.setTag(null);
        this.tvPayDepositMoney = (android.widget.TextView) bindings[5];
        setRootTag(root);
        // Queues the first binding pass so the listeners get installed, as null when no activity
        // has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the invalidate-all flag. It falls inside the 0x3 mask tested in
            // executeBindings, so the next pass rebinds everything.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 1, the activity, belongs to this layout. Any other id returns false so
        // the caller knows nothing was applied.
        boolean variableSet = true;
        switch (variableId) {
            case 1 :
                setActivity((cn.lorrato.jianloulepai.pay.PayGlobalDepositActityWalletAndOther) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setActivity(cn.lorrato.jianloulepai.pay.PayGlobalDepositActityWalletAndOther Activity) {
        // Bit 0x1 makes the next executeBindings reinstall the listeners. notifyPropertyChanged(1)
        // informs observers of the activity variable, and requestRebind schedules the pass.
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public cn.lorrato.jianloulepai.pay.PayGlobalDepositActityWalletAndOther getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags together under the lock means a change arriving
            // mid-pass sets a fresh bit and gets its own pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener activityOnClickAndroidViewViewOnClickListener = null;
        cn.lorrato.jianloulepai.pay.PayGlobalDepositActityWalletAndOther activity = mActivity;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null activity the listener stays null. Otherwise one OnClickListenerImpl
                // is created on first use, kept in mAndroidViewViewOnCl, and pointed at the
                // current activity by setValue.
                if (activity != null) {
                    // read activity::onClick
                    activityOnClickAndroidViewViewOnClickListener = (((mAndroidViewViewOnCl == null) ? (mAndroidViewViewOnCl = new OnClickListenerImpl()) : mAndroidViewViewOnCl).setValue(activity));
                }
        }
        // Both views get the same listener, so the activity's onClick must tell them apart by the
        // view it is passed. A null listener removes click handling from both.
        if ((dirtyFlags & 0x3L) != 0) {
            this.layoutPayDepositCall.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.tvPayAgreement.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
        }
    }

    public static ActivityPayGlobalDepositWalletAndOtherBinding inflate(LayoutInflater inflater,  ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPayGlobalDepositWalletAndOtherBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates the binding, attaching to root only when
        // attachToRoot is true.
        return android.databinding.DataBindingUtil.<ActivityPayGlobalDepositWalletAndOtherBinding>inflate(inflater, R.layout.activity_pay_global_deposit_wallet_and_other, root, attachToRoot, bindingComponent);
    }
    public static ActivityPayGlobalDepositWalletAndOtherBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPayGlobalDepositWalletAndOtherBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the result to bind, which validates the tag.
        return bind(inflater.inflate(R.layout.activity_pay_global_deposit_wallet_and_other, null, false), bindingComponent);
    }
    public static ActivityPayGlobalDepositWalletAndOtherBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPayGlobalDepositWalletAndOtherBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag. A view from another layout, or one with no
        // tag, makes this throw.
        if (!"layout/activity_pay_global_deposit_wallet_and_other_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPayGlobalDepositWalletAndOtherBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): -1
    flag mapping end
    */
    /* Listener class */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{

        private PayGlobalDepositActityWalletAndOther value;
        public OnClickListenerImpl setValue(PayGlobalDepositActityWalletAndOther value) {
            this.value = value;
            // Returning null for a null activity lets executeBindings install no listener rather
            // than one with no target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings installs this listener only after setValue got a non-null activity,
            // so value is set whenever a view holds it.
            this.value.onClick(arg0); 
        }
    }

}

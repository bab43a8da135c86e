/*
 * Connects the layout for paying a global deposit by other means to Java view fields and sends
 * clicks from the call layout and the agreement text to a PayGlobalDepositActityByOther.
 * Construction comes through bind or inflate, which check the root tag; mapBindings then fills
 * views by slot and each field is cast from its slot. setActivity stores the activity and sets a
 * dirty bit. executeBindings snapshots and clears the bits under a lock and installs one shared
 * OnClickListenerImpl on both clickable views, or null when the activity is null.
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
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.pay.PayGlobalDepositActityByOther;

/**
 * View fields are set once in the constructor; only the activity, the cached listener and the
 * dirty flags change afterwards.
 */
public class ActivityPayGlobalDepositByOtherBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids to slots 3 to 13; slots 0 to 2 are the root and the two clickable views,
     * which mapBindings finds by their layout tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // A slot number here must match the cast on the same slot in the constructor; for example,
        // rg_bottomsheet_pay_group at 7 is read as (RadioGroup) bindings[7].
        sViewsWithIds.put(R.id.toolbar_layout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.tv_pay_deposit_money, 5);
        sViewsWithIds.put(R.id.checkbox_pay_deposit_btn, 6);
        sViewsWithIds.put(R.id.rg_bottomsheet_pay_group, 7);
        sViewsWithIds.put(R.id.rb_bottomsheet_pay_bankpay, 8);
        sViewsWithIds.put(R.id.rb_bottomsheet_pay_alipay, 9);
        sViewsWithIds.put(R.id.rb_bottomsheet_pay_wechatpay, 10);
        sViewsWithIds.put(R.id.layout_bottomsheet_pay_wallet, 11);
        sViewsWithIds.put(R.id.tv_bottomsheet_pay_useable_monty, 12);
        sViewsWithIds.put(R.id.btn_pay_deposit_result_verify, 13);
    }
    /**
     * Exposed so the activity can read or change these views; executeBindings touches only
     * layoutPayDepositCall and tvPayAgreement.
     */
    public final Button btnPayDepositResultVerify;
    public final CheckBox checkboxPayDepositBtn;
    public final LinearLayout layoutBottomsheetPayWallet;
    public final RelativeLayout layoutPayDepositCall;
    public final RadioButton rbBottomsheetPayAlipay;
    public final RadioButton rbBottomsheetPayBankpay;
    public final RadioButton rbBottomsheetPayWechatpay;
    public final RadioGroup rgBottomsheetPayGroup;
    public final Toolbar toolbar;
    public final AppBarLayout toolbarLayout;
    public final TextView tvBottomsheetPayUseableMonty;
    public final TextView tvPayAgreement;
    public final TextView tvPayDepositMoney;
    /**
     * Null until setActivity is called, and read on each rebind to build the listener.
     */
    private PayGlobalDepositActityByOther mActivity;
    /**
     * Made on the first pass with a non-null activity and reused afterwards, with setValue
     * changing its target.
     */
    private OnClickListenerImpl mOnClickListener;
    /**
     * The slot 0 root, kept so its marker tag can be cleared.
     */
    private final LinearLayout mboundView0;
    /**
     * Bit 0x1 marks a new activity and bit 0x2 a full rebind; -1 marks everything until
     * invalidateAll in the constructor sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityPayGlobalDepositByOtherBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 14 is one past the highest slot, 13, so the array holds every indexed view.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btnPayDepositResultVerify = (Button) bindings[13];
        this.checkboxPayDepositBtn = (CheckBox) bindings[6];
        this.layoutBottomsheetPayWallet = (LinearLayout) bindings[11];
        this.layoutPayDepositCall = (RelativeLayout) bindings[2];
        // Clears the tag mapBindings used to locate the view, leaving that tag for other use.
        this.layoutPayDepositCall.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rbBottomsheetPayAlipay = (RadioButton) bindings[9];
        this.rbBottomsheetPayBankpay = (RadioButton) bindings[8];
        this.rbBottomsheetPayWechatpay = (RadioButton) bindings[10];
        this.rgBottomsheetPayGroup = (RadioGroup) bindings[7];
        this.toolbar = (Toolbar) bindings[4];
        this.toolbarLayout = (AppBarLayout) bindings[3];
        this.tvBottomsheetPayUseableMonty = (TextView) bindings[12];
        this.tvPayAgreement = (TextView) bindings[1];
        this.tvPayAgreement.setTag(null);
        this.tvPayDepositMoney = (TextView) bindings[5];
        // Attaches this binding to the root so DataBindingUtil can retrieve it from the view.
        setRootTag(root);
        // Queues the first pass, so both listeners are set (to null) even with no activity.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment suffices since executeBindings checks only the mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero flags mean a scheduled executeBindings is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 1 routes to setActivity, and its cast throws ClassCastException for an object of
        // another class; other ids return false.
        switch (variableId) {
            case 1:
                setActivity((PayGlobalDepositActityByOther) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * The activity may be null, and the next pass will then remove both click listeners.
     */
    public void setActivity(PayGlobalDepositActityByOther Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property 1 observers are notified before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public PayGlobalDepositActityByOther getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the same lock keeps a setActivity that arrives during this
        // pass for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PayGlobalDepositActityByOther activityJavaLangObjectNull = mActivity;
        OnClickListenerImpl mActivityOnClickCnLorratoJianloulepaiPayPayGlobalDepositActityByOtherAndroidViewViewOnClickListener = null;

        // Example: the first pass sees flags 0x2, and 0x2 & 0x3 = 2, so it runs; if the activity
        // is still null, the listener remains null.
        if ((dirtyFlags & 0x3L) != 0) {

                // Skipping this for a null activity leaves the listener null, so
                // setOnClickListener below clears any old listener.
                if (activityJavaLangObjectNull != null) {
                    // read activity::onClick
                    OnClickListenerImpl mActivityOnClickCnLorratoJianloulepaiPayPayGlobalDepositActityByOtherAndroidViewViewOnClickListener__C = mOnClickListener;
                    if (mActivityOnClickCnLorratoJianloulepaiPayPayGlobalDepositActityByOtherAndroidViewViewOnClickListener__C == null) {
                        mActivityOnClickCnLorratoJianloulepaiPayPayGlobalDepositActityByOtherAndroidViewViewOnClickListener__C = new OnClickListenerImpl();
                        mOnClickListener = mActivityOnClickCnLorratoJianloulepaiPayPayGlobalDepositActityByOtherAndroidViewViewOnClickListener__C;
                    }
                    // For a non-null activity, setValue returns the cached wrapper now aimed at
                    // that activity.
                    mActivityOnClickCnLorratoJianloulepaiPayPayGlobalDepositActityByOtherAndroidViewViewOnClickListener = mActivityOnClickCnLorratoJianloulepaiPayPayGlobalDepositActityByOtherAndroidViewViewOnClickListener__C.setValue(activityJavaLangObjectNull);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // One listener serves both views, so the activity's onClick separates them by the View
            // argument.
            this.layoutPayDepositCall.setOnClickListener(mActivityOnClickCnLorratoJianloulepaiPayPayGlobalDepositActityByOtherAndroidViewViewOnClickListener);
            this.tvPayAgreement.setOnClickListener(mActivityOnClickCnLorratoJianloulepaiPayPayGlobalDepositActityByOtherAndroidViewViewOnClickListener);
        }
    }
    // Inflate
    public static ActivityPayGlobalDepositByOtherBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPayGlobalDepositByOtherBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                                 DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates and binds, attaching to root only if attachToRoot is true.
        return (ActivityPayGlobalDepositByOtherBinding)DataBindingUtil.<ActivityPayGlobalDepositByOtherBinding>inflate(inflater,
                R.layout.activity_pay_global_deposit_by_other, root, attachToRoot, bindingComponent);
    }
    public static ActivityPayGlobalDepositByOtherBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPayGlobalDepositByOtherBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, so parent layout parameters are not applied; bind still checks
        // the root tag.
        return bind(inflater.inflate(R.layout.activity_pay_global_deposit_by_other, null, false), bindingComponent);
    }
    public static ActivityPayGlobalDepositByOtherBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPayGlobalDepositByOtherBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/activity_pay_global_deposit_by_other_0; anything
        // else, including no tag, throws a RuntimeException that shows the tag found.
        if (!"layout/activity_pay_global_deposit_by_other_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPayGlobalDepositByOtherBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private PayGlobalDepositActityByOther value;
        public OnClickListenerImpl setValue(PayGlobalDepositActityByOther value) {
            this.value = value;
            // Returns null for a null activity so no listener is set; otherwise returns this.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
}

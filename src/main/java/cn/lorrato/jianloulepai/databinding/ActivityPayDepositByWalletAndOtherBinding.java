/*
 * Connects the views of the layout for paying a deposit with wallet and another method to public
 * fields and sends taps on layoutPayDepositCall, layoutPayGlobalDeposit and tvPayAgreement to a
 * PayDepositActityByWalletAndOther. The constructor copies a 17-slot array from mapBindings into
 * fields, then invalidateAll schedules the first rebind. setActivity stores the activity and
 * schedules another rebind. executeBindings consumes pendingFlags under the lock and, when either
 * dirty bit is set, gives those three views one shared forwarding listener, or null if no activity
 * is present. The wallet checkbox, radio buttons and verify button are exposed as fields but
 * receive no listeners here.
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
import cn.lorrato.jianloulepai.pay.PayDepositActityByWalletAndOther;

public class ActivityPayDepositByWalletAndOtherBinding extends ViewDataBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	public final Button btnPayDepositResultVerify;
	public final CheckBox checkboxBottomsheetPayWallet;
	public final CheckBox checkboxPayDepositBtn;
	public final LinearLayout layoutBottomsheetPayWallet;
	public final RelativeLayout layoutPayDepositCall;
	public final LinearLayout layoutPayGlobalDeposit;
	public final RadioButton rbBottomsheetPayAlipay;
	public final RadioButton rbBottomsheetPayBankpay;
	public final RadioButton rbBottomsheetPayWechatpay;
	public final RadioGroup rgBottomsheetPayGroup;
	public final Toolbar toolbar;
	public final AppBarLayout toolbarLayout;
	public final TextView tvBottomsheetPayUseableMonty;
	public final TextView tvPayAgreement;
	public final TextView tvPayDepositAmount;
	public final TextView tvPayDepositTitlte;
	private final LinearLayout rootLayout;
	private cn.lorrato.jianloulepai.pay.PayDepositActityByWalletAndOther mActivity;
	private OnClickListenerImpl clickListener;
	/**
	 * Bit 1 records an activity change and bit 2 a full invalidation. -1 starts every bit set, and
	 * the constructor's invalidateAll replaces this with 2.
	 */
	private long pendingFlags = -1L;

	static {
		sIncludes = null;
		// The ids listed fill slots 4 to 16. Slots 0 to 3 are the root, global deposit layout,
		// agreement text and call layout, which the constructor resolves without an id entry and
		// whose tags it clears.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.toolbar_layout, 4);
		sViewsWithIds.put(R.id.toolbar, 5);
		sViewsWithIds.put(R.id.tv_pay_deposit_titlte, 6);
		sViewsWithIds.put(R.id.tv_pay_deposit_amount, 7);
		sViewsWithIds.put(R.id.checkbox_pay_deposit_btn, 8);
		sViewsWithIds.put(R.id.layout_bottomsheet_pay_wallet, 9);
		sViewsWithIds.put(R.id.tv_bottomsheet_pay_useable_monty, 10);
		sViewsWithIds.put(R.id.checkbox_bottomsheet_pay_wallet, 11);
		sViewsWithIds.put(R.id.rg_bottomsheet_pay_group, 12);
		sViewsWithIds.put(R.id.rb_bottomsheet_pay_bankpay, 13);
		sViewsWithIds.put(R.id.rb_bottomsheet_pay_alipay, 14);
		sViewsWithIds.put(R.id.rb_bottomsheet_pay_wechatpay, 15);
		sViewsWithIds.put(R.id.btn_pay_deposit_result_verify, 16);
	}

	public ActivityPayDepositByWalletAndOtherBinding(final DataBindingComponent bindingComponent, final View root) {
		super(bindingComponent, root, 0);
		// The count must be 17: one more than the highest slot used, 16 for the verify button.
		final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
		btnPayDepositResultVerify = (Button) bindings[16];
		checkboxBottomsheetPayWallet = (CheckBox) bindings[11];
		checkboxPayDepositBtn = (CheckBox) bindings[8];
		layoutBottomsheetPayWallet = (LinearLayout) bindings[9];
		layoutPayDepositCall = (RelativeLayout) bindings[3];
		layoutPayDepositCall.setTag(null);
		layoutPayGlobalDeposit = (LinearLayout) bindings[1];
		layoutPayGlobalDeposit.setTag(null);
		rootLayout = (LinearLayout) bindings[0];
		// Tags are cleared only on the views resolved without an id entry; the others keep their
		// tags.
		rootLayout.setTag(null);
		rbBottomsheetPayAlipay = (RadioButton) bindings[14];
		rbBottomsheetPayBankpay = (RadioButton) bindings[13];
		rbBottomsheetPayWechatpay = (RadioButton) bindings[15];
		rgBottomsheetPayGroup = (RadioGroup) bindings[12];
		toolbar = (Toolbar) bindings[5];
		toolbarLayout = (AppBarLayout) bindings[4];
		tvBottomsheetPayUseableMonty = (TextView) bindings[10];
		tvPayAgreement = (TextView) bindings[2];
		tvPayAgreement.setTag(null);
		tvPayDepositAmount = (TextView) bindings[7];
		tvPayDepositTitlte = (TextView) bindings[6];
		setRootTag(root);
		// Guarantees that the listener step runs on the first pass even before any activity is
		// set.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigning rather than ORing discards a pending activity bit, which the 0x3 mask
			// makes harmless.
			pendingFlags = 2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return pendingFlags != 0;
		}
	}

	@Override
	protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		// No field is observed, so reported field changes never request a rebind.
		return false;
	}

	@Override
	public boolean setVariable(final int variableId, final Object variable) {
		boolean variableSet = true;
		switch (variableId) {
			// Variable id 1 carries the activity. A wrong type throws a ClassCastException, and
			// any unknown id returns false.
			case 1 :
				setActivity((cn.lorrato.jianloulepai.pay.PayDepositActityByWalletAndOther) variable);
				break;
			default :
				variableSet = false;
		}
		return variableSet;
	}

	public void setActivity(final cn.lorrato.jianloulepai.pay.PayDepositActityByWalletAndOther Activity) {
		mActivity = Activity;
		synchronized (this) {
			// ORing keeps a pending full rebind: flags of 2 become 3.
			pendingFlags |= 1;
		}
		// Property id 1 is announced to change listeners before the rebind is requested.
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	public cn.lorrato.jianloulepai.pay.PayDepositActityByWalletAndOther getActivity() {
		return mActivity;
	}

	@Override
	protected void executeBindings() {
		long pendingFlags = 0;
		synchronized (this) {
			pendingFlags = this.pendingFlags;
			// Read-and-clear under one lock, so a setActivity call that arrives mid-pass marks a
			// new bit and causes another pass.
			this.pendingFlags = 0;
		}
		final cn.lorrato.jianloulepai.pay.PayDepositActityByWalletAndOther Activity = mActivity;
		OnClickListenerImpl clickListenerAndroidViewViewOnClickListenerActivity = null;
		// Any flag value of 1, 2 or 3 passes the mask. The listener is created once and retargeted
		// on later passes.
		if ((pendingFlags & 0x3L) != 0 && Activity != null) {
			if (clickListener == null) {
				clickListener = new OnClickListenerImpl();
			}
			clickListenerAndroidViewViewOnClickListenerActivity = clickListener.setValue(Activity);
		}
		if ((pendingFlags & 0x3L) != 0) {
			// One listener serves all three views, so the activity's onClick receives the tapped
			// View to tell them apart. With no activity set, all three are given null.
			layoutPayDepositCall.setOnClickListener(clickListenerAndroidViewViewOnClickListenerActivity);
			layoutPayGlobalDeposit.setOnClickListener(clickListenerAndroidViewViewOnClickListenerActivity);
			tvPayAgreement.setOnClickListener(clickListenerAndroidViewViewOnClickListenerActivity);
		}
	}

	public static ActivityPayDepositByWalletAndOtherBinding inflate(final LayoutInflater inflater,
			final ViewGroup root, final boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	public static ActivityPayDepositByWalletAndOtherBinding inflate(final LayoutInflater inflater,
			final ViewGroup root, final boolean attachToRoot, final DataBindingComponent bindingComponent) {
		return DataBindingUtil.<ActivityPayDepositByWalletAndOtherBinding> inflate(inflater,
				R.layout.activity_pay_deposit_by_wallet_and_other, root, attachToRoot, bindingComponent);
	}

	public static ActivityPayDepositByWalletAndOtherBinding inflate(final LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static ActivityPayDepositByWalletAndOtherBinding inflate(final LayoutInflater inflater,
			final DataBindingComponent bindingComponent) {
		// The view is inflated detached and then passed to bind, so the tag check still runs.
		return bind(inflater.inflate(R.layout.activity_pay_deposit_by_wallet_and_other, null, false), bindingComponent);
	}

	public static ActivityPayDepositByWalletAndOtherBinding bind(final View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static ActivityPayDepositByWalletAndOtherBinding bind(final View view,
			final DataBindingComponent bindingComponent) {
		// The view must carry this layout's own tag. Anything else, including null, raises a
		// RuntimeException that shows the tag found.
		if (!"layout/activity_pay_deposit_by_wallet_and_other_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityPayDepositByWalletAndOtherBinding(bindingComponent, view);
	}

	public static class OnClickListenerImpl implements View.OnClickListener {
		private cn.lorrato.jianloulepai.pay.PayDepositActityByWalletAndOther value;

		public OnClickListenerImpl setValue(final cn.lorrato.jianloulepai.pay.PayDepositActityByWalletAndOther value) {
			this.value = value;
			// Returns null when given null, which makes executeBindings clear the listeners
			// instead of installing one with no target.
			return value == null ? null : this;
		}

		@Override
		public void onClick(final android.view.View arg0) {
			// Forwards the tapped view to the activity held since the last setValue call.
			value.onClick(arg0);
		}
	}
}

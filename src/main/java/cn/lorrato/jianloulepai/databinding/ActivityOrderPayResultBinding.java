/*
 * Connects the views of the order pay-result layout to public fields and sends taps on
 * btnCreatePasswdButton to an OrderPayResultActivity. The constructor looks up every view once and
 * then calls invalidateAll, which marks the whole binding dirty and schedules a rebind.
 * setActivity also marks a dirty bit and schedules a rebind. executeBindings takes and clears
 * pendingFlags under the object's lock, then gives the button a reused listener aimed at the
 * activity, or a null listener if no activity has been set.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.order.OrderPayResultActivity;

public class ActivityOrderPayResultBinding extends ViewDataBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	public final Button btnCreatePasswdButton;
	public final Toolbar toolbar;
	public final AppBarLayout toolbarLayout;
	public final TextView tvRechargeResultMoney;
	private final LinearLayout rootLayout;
	private cn.lorrato.jianloulepai.order.OrderPayResultActivity mActivity;
	private OnClickListenerImpl clickListener;
	/**
	 * Dirty bits: 1 means the activity changed and 2 means everything must be rebound. The
	 * starting value of -1 sets every bit until the constructor's invalidateAll narrows it to 2.
	 */
	private long pendingFlags = -1L;

	static {
		sIncludes = null;
		// Maps view ids to slots in the array that mapBindings returns. Slots 0 and 1 have no id
		// entry here, and the constructor clears the tags of those two views instead.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.toolbar_layout, 2);
		sViewsWithIds.put(R.id.toolbar, 3);
		sViewsWithIds.put(R.id.tv_recharge_result_money, 4);
	}

	public ActivityOrderPayResultBinding(final DataBindingComponent bindingComponent, final View root) {
		super(bindingComponent, root, 0);
		final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
		btnCreatePasswdButton = (Button) bindings[1];
		btnCreatePasswdButton.setTag(null);
		rootLayout = (LinearLayout) bindings[0];
		rootLayout.setTag(null);
		toolbar = (Toolbar) bindings[3];
		toolbarLayout = (AppBarLayout) bindings[2];
		tvRechargeResultMoney = (TextView) bindings[4];
		setRootTag(root);
		// The flags become 2, so the first executeBindings applies the click listener, or clears
		// it if no activity has been set yet.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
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
		// No observable fields are tracked, so a change reported for any field never triggers a
		// rebind.
		return false;
	}

	@Override
	public boolean setVariable(final int variableId, final Object variable) {
		boolean variableSet = true;
		switch (variableId) {
			// Variable id 1 is the activity. A value of another type fails the cast with a
			// ClassCastException, and any other id returns false.
			case 1 :
				setActivity((cn.lorrato.jianloulepai.order.OrderPayResultActivity) variable);
				break;
			default :
				variableSet = false;
		}
		return variableSet;
	}

	public void setActivity(final cn.lorrato.jianloulepai.order.OrderPayResultActivity Activity) {
		mActivity = Activity;
		synchronized (this) {
			// OR keeps a pending full invalidation, so flags of 2 become 3 rather than 1.
			pendingFlags |= 1;
		}
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	public cn.lorrato.jianloulepai.order.OrderPayResultActivity getActivity() {
		return mActivity;
	}

	@Override
	protected void executeBindings() {
		long pendingFlags = 0;
		synchronized (this) {
			pendingFlags = this.pendingFlags;
			// Reading and clearing the flags in one locked step means that a setActivity call made
			// during this pass sets a fresh bit and gets its own rebind, so the change is not
			// lost.
			this.pendingFlags = 0;
		}
		final cn.lorrato.jianloulepai.order.OrderPayResultActivity Activity = mActivity;
		OnClickListenerImpl clickListenerAndroidViewViewOnClickListenerActivity = null;
		if ((pendingFlags & 0x3L) != 0 && Activity != null) {
			if (clickListener == null) {
				clickListener = new OnClickListenerImpl();
			}
			clickListenerAndroidViewViewOnClickListenerActivity = clickListener.setValue(Activity);
		}
		if ((pendingFlags & 0x3L) != 0) {
			// This also runs when Activity is null, which leaves the listener null so that taps on
			// the button do nothing.
			btnCreatePasswdButton.setOnClickListener(clickListenerAndroidViewViewOnClickListenerActivity);
		}
	}

	public static ActivityOrderPayResultBinding inflate(final LayoutInflater inflater, final ViewGroup root,
			final boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	public static ActivityOrderPayResultBinding inflate(final LayoutInflater inflater, final ViewGroup root,
			final boolean attachToRoot, final DataBindingComponent bindingComponent) {
		return DataBindingUtil.<ActivityOrderPayResultBinding> inflate(inflater,
				R.layout.activity_order_pay_result, root, attachToRoot, bindingComponent);
	}

	public static ActivityOrderPayResultBinding inflate(final LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static ActivityOrderPayResultBinding inflate(final LayoutInflater inflater,
			final DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(R.layout.activity_order_pay_result, null, false), bindingComponent);
	}

	public static ActivityOrderPayResultBinding bind(final View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static ActivityOrderPayResultBinding bind(final View view, final DataBindingComponent bindingComponent) {
		// Calling equals on the literal means a null tag fails the check with the RuntimeException
		// below rather than a NullPointerException.
		if (!"layout/activity_order_pay_result_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityOrderPayResultBinding(bindingComponent, view);
	}

	public static class OnClickListenerImpl implements View.OnClickListener {
		private cn.lorrato.jianloulepai.order.OrderPayResultActivity value;

		public OnClickListenerImpl setValue(final cn.lorrato.jianloulepai.order.OrderPayResultActivity value) {
			this.value = value;
			// Returns null for a null activity, so executeBindings installs no listener rather
			// than one that forwards to nothing.
			return value == null ? null : this;
		}

		@Override
		public void onClick(final android.view.View arg0) {
			value.onClick(arg0);
		}
	}
}

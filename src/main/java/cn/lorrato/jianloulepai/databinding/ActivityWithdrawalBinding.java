/*
 * Ties the withdrawal layout to a WithdrawalActivity so that the withdrawal button passes clicks
 * to the activity's onClick. The constructor resolves all eight view slots through mapBindings,
 * including the money EditText, the icon and the two text views, and exposes them as fields.
 * setActivity flags a change and asks for a rebind. executeBindings clears the flags and updates
 * the button's listener. mDirtyFlags is the shared state and, outside the constructor, is only
 * used under the instance lock. The static inflate and bind helpers produce instances from the
 * layout or an inflated view.
 */
package cn.lorrato.jianloulepai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.ui.view.CustomImageView;
import cn.lorrato.jianloulepai.wallet.WithdrawalActivity;

public class ActivityWithdrawalBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final Button btnWithdrawalButton;
    public final CustomImageView ivWithDrawalIcon;
    public final EditText money;
    private WithdrawalActivity mActivity;
    /**
     * Value 1 is the activity-changed bit and value 2 the rebind-everything bit; mask 3 covers
     * both.
     */
    private long mDirtyFlags;
    private OnClickListenerImpl mOnClickListener;
    private final LinearLayout rootLayout;
    public final Toolbar toolbar;
    public final AppBarLayout toolbarLayout;
    public final TextView tvWithDrawalBankCode;
    public final TextView tvWithDrawalMoney;

    static {
        sIncludes = null;
        // Slots 2 to 7 are located by these ids; slot 0 (root) and slot 1 (the withdrawal button)
        // are found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.tv_with_drawal_money, 4);
        sViewsWithIds.put(R.id.money, 5);
        sViewsWithIds.put(R.id.iv_with_drawal_icon, 6);
        sViewsWithIds.put(R.id.tv_with_drawal_bank_code, 7);
    }

    public ActivityWithdrawalBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // All bits are set while the views are resolved, and invalidateAll below then resets the
        // value to exactly 2.
        this.mDirtyFlags = -1;
        // 8 slots, since indices 0 to 7 are used below.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnWithdrawalButton = (Button) bindings[1];
        // The button's lookup tag is no longer needed once the field is assigned, so it is
        // cleared.
        this.btnWithdrawalButton.setTag(null);
        this.ivWithDrawalIcon = (CustomImageView) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.money = (EditText) bindings[5];
        this.toolbar = (Toolbar) bindings[3];
        this.toolbarLayout = (AppBarLayout) bindings[2];
        this.tvWithDrawalBankCode = (TextView) bindings[7];
        this.tvWithDrawalMoney = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // A rebind is requested even without an activity; the pass it triggers then leaves the
        // button with no listener.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending bits exist from construction and after setActivity or invalidateAll until
            // executeBindings clears them.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // The only accepted variable is id 1; other ids report false, and a value for id 1
            // that is not a WithdrawalActivity throws ClassCastException.
            case 1:
                setActivity((WithdrawalActivity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Passing null detaches the withdrawal button's click handling on the next rebind.
     */
    public void setActivity(@Nullable WithdrawalActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public WithdrawalActivity getActivity() {
        return this.mActivity;
    }

    /**
     * Always false because no observable fields are tracked by this binding.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing under one lock ensures a concurrent setActivity leaves its bit set
        // for a later pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        WithdrawalActivity activity = this.mActivity;
        OnClickListener activityOnClickAndroidViewViewOnClickListener = null;
        // Example: constructor 2 plus setActivity gives 3; since 3 & 3 is nonzero and the activity
        // is present, the cached listener is created if absent and pointed at that activity.
        if (!((dirtyFlags & 3) == 0 || activity == null)) {
            OnClickListenerImpl listenerImpl;
            if (this.mOnClickListener == null) {
                listenerImpl = new OnClickListenerImpl();
                this.mOnClickListener = listenerImpl;
            } else {
                listenerImpl = this.mOnClickListener;
            }
            activityOnClickAndroidViewViewOnClickListener = listenerImpl.setValue(activity);
        }
        // Any set bit reaches this call; with no activity, the null listener removes the previous
        // one.
        if ((dirtyFlags & 3) != 0) {
            this.btnWithdrawalButton.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityWithdrawalBinding) DataBindingUtil.inflate(inflater, R.layout.activity_withdrawal, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_withdrawal, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityWithdrawalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWithdrawalBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's marker, including an untagged view, with
        // a RuntimeException that shows the tag.
        if ("layout/activity_withdrawal_0".equals(view.getTag())) {
            return new ActivityWithdrawalBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Single shared listener for the button; its setValue returns null for a null activity so the
     * button ends up with no listener.
     */
    public static class OnClickListenerImpl implements OnClickListener {
        private WithdrawalActivity value;

        public OnClickListenerImpl setValue(WithdrawalActivity value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        public void onClick(View arg0) {
            // Forwards the click to the activity last given to setValue.
            this.value.onClick(arg0);
        }
    }
}

/*
 * Binds the activity_first_order_pay layout to a FirstOrderPayActivity. It holds the toolbar, the
 * order and amount TextViews, the name, ID card and bank number inputs, and a done button.
 * Construction maps nine views and requests a first bind. Setting the activity marks bit 0x1 and
 * schedules executeBindings. That pass takes and clears mDirtyFlags under the object lock and sets
 * the button's click listener from the current activity, or null when there is none. The text
 * fields are only exposed; nothing here writes their content.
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
import cn.lorrato.jianloulepai.order.FirstOrderPayActivity;
import cn.lorrato.jianloulepai.ui.view.HPEditText;

public class ActivityFirstOrderPayBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists the seven views located by id, in slots 2 to 8. Slot 0 (root) and slot 1 (done button)
     * come from layout tags.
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
     * Private root LinearLayout, held only so its binding tag can be cleared.
     */
    private final LinearLayout mboundView0;
    public final Toolbar toolbar;
    public final AppBarLayout toolbarLayout;
    public final EditText tvFirstOrderPayIdcard;
    public final HPEditText tvFirstOrderPayIdcardBankno;
    public final EditText tvFirstOrderPayName;
    private FirstOrderPayActivity mActivity;
    public final TextView tvOrderPayMoney;
    public final TextView tvOrderPayOrder;
    // listeners
    private OnClickListenerImpl mOnClickListener;

    /**
     * Bit 0x1 means the activity changed and bit 0x2 means everything was invalidated. The
     * constructor's invalidateAll overwrites this initial all-ones value with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityFirstOrderPayBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 9 is the slot count. The casts below assume the layout puts each view type at its slot,
        // for example HPEditText at 8.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnFirstOrderPayDone = (Button) bindings[1];
        // The done button's tag is cleared once it has been located.
        this.btnFirstOrderPayDone.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (Toolbar) bindings[3];
        this.toolbarLayout = (AppBarLayout) bindings[2];
        this.tvFirstOrderPayIdcard = (EditText) bindings[7];
        this.tvFirstOrderPayIdcardBankno = (HPEditText) bindings[8];
        this.tvFirstOrderPayName = (EditText) bindings[6];
        this.tvOrderPayMoney = (TextView) bindings[5];
        this.tvOrderPayOrder = (TextView) bindings[4];
        setRootTag(root);
        // Schedules the first pass so the button listener is set even before any activity is
        // supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs. This is still enough to trigger a full pass, because
            // both bits lead to the same work.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending means some bit is set that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 1 (the activity) is accepted; other ids return false.
        switch (variableId) {
            case 1:
                setActivity((FirstOrderPayActivity) variable);
                return true;
        }
        return false;
    }

    public void setActivity(FirstOrderPayActivity Activity) {
        // The reference is written outside the lock. Only the flag update is synchronized.
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners on this binding about variable 1.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public FirstOrderPayActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the same lock as the read makes later changes start a new pass.
            mDirtyFlags = 0;
        }
        FirstOrderPayActivity activity = mActivity;
        OnClickListenerImpl activityOnClickAndroidViewViewOnClickListener = null;

        // Worked case: flags 0x2 from construction, and 0x2 & 0x3 = 2, which is non-zero. If
        // mActivity is still null, the listener stays null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (activity != null) {
                // read activity::onClick
                if (this.mOnClickListener == null) {
                    this.mOnClickListener = new OnClickListenerImpl();
                }
                // setValue retargets the shared listener and returns it, because the activity here
                // is non-null.
                activityOnClickAndroidViewViewOnClickListener =
                    this.mOnClickListener.setValue(activity);
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {


            // Sets or clears the listener on every dirty pass; null leaves the button without a
            // click handler.
            this.btnFirstOrderPayDone.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private FirstOrderPayActivity value;

        /**
         * A null activity yields a null result, so no listener is installed for it.
         */
        public OnClickListenerImpl setValue(FirstOrderPayActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Delegates the click to the activity's onClick(View).
            this.value.onClick(arg0);
        }
    }

    public static ActivityFirstOrderPayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFirstOrderPayBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                       boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which resolves the binding for this layout id and handles
        // attaching to root.
        return (ActivityFirstOrderPayBinding) DataBindingUtil.inflate(inflater,
                R.layout.activity_first_order_pay, root, attachToRoot, bindingComponent);
    }

    public static ActivityFirstOrderPayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFirstOrderPayBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then binds through the tag-checked path.
        return bind(inflater.inflate(R.layout.activity_first_order_pay, null, false), bindingComponent);
    }

    public static ActivityFirstOrderPayBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFirstOrderPayBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's binding tag is accepted. Any other view throws a
        // RuntimeException showing the tag it has.
        if (!"layout/activity_first_order_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFirstOrderPayBinding(bindingComponent, view);
    }
}

/*
 * Connects the deposit result layout to Java view fields and routes clicks on its two buttons,
 * back to auction and back to mine, to a PayDepositResultActivity. The bind and inflate methods
 * check the root tag and then call the constructor, which gets views by slot from mapBindings.
 * setActivity records the activity and sets a dirty bit. executeBindings reads and clears the bits
 * under a lock and gives both buttons one reused listener that forwards to the activity, or null
 * when there is no activity.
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

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.pay.PayDepositResultActivity;

/**
 * The view fields never change after construction; only mActivity, mOnClickListener and
 * mDirtyFlags are updated later.
 */
public class ActivityPayDespositResultBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the toolbar views are found by id, at slots 3 and 4; slots 0 to 2 are the root and the
     * two buttons, which are found by their layout tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
    }
    /**
     * The two buttons are the only views that executeBindings changes.
     */
    public final Button btnPayDepositResultBackAuction;
    public final Button btnPayDepositResultBackMine;
    public final Toolbar toolbar;
    public final AppBarLayout toolbarLayout;
    private PayDepositResultActivity mActivity;
    /**
     * Cached across passes so a new activity only replaces the target, not the listener object.
     */
    private OnClickListenerImpl mOnClickListener;
    private final LinearLayout mboundView0;
    /**
     * Bit 0x1 means the activity changed and 0x2 means rebind everything; the constructor's
     * invalidateAll replaces this -1 with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityPayDespositResultBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 5 is one past the highest slot, 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnPayDepositResultBackAuction = (Button) bindings[1];
        // Removes the marker tag that mapBindings relied on, which leaves the button's tag free
        // for other use.
        this.btnPayDepositResultBackAuction.setTag(null);
        this.btnPayDepositResultBackMine = (Button) bindings[2];
        this.btnPayDepositResultBackMine.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (Toolbar) bindings[4];
        this.toolbarLayout = (AppBarLayout) bindings[3];
        // Records this binding on the root so DataBindingUtil can look it up from the view.
        setRootTag(root);
        // Schedules the first pass, which sets the button listeners to null if no activity has
        // been given yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwriting with 0x2 is enough because executeBindings only checks the mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero means a rebind is scheduled but has not run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 1 is the only variable this layout accepts; for any other id the method returns false
        // and stores nothing.
        switch (variableId) {
            case 1:
                setActivity((PayDepositResultActivity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * The activity may be null, in which case the next pass removes both button listeners.
     */
    public void setActivity(PayDepositResultActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 1 are told before the rebind is queued.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public PayDepositResultActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags inside one lock means changes made during this pass are
        // kept for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PayDepositResultActivity activityJavaLangObjectNull = mActivity;
        OnClickListenerImpl mActivityOnClickCnLorratoJianloulepaiPayPayDepositResultActivityAndroidViewViewOnClickListener = null;

        // Example: after setActivity the flags are 0x1, and 0x1 & 0x3 = 1, so the listener is
        // rebuilt for the new activity.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null activity the listener variable stays null, and the buttons below
                // lose any earlier listener.
                if (activityJavaLangObjectNull != null) {
                    // read activity::onClick
                    OnClickListenerImpl mActivityOnClickCnLorratoJianloulepaiPayPayDepositResultActivityAndroidViewViewOnClickListener__C = mOnClickListener;
                    if (mActivityOnClickCnLorratoJianloulepaiPayPayDepositResultActivityAndroidViewViewOnClickListener__C == null) {
                        mActivityOnClickCnLorratoJianloulepaiPayPayDepositResultActivityAndroidViewViewOnClickListener__C = new OnClickListenerImpl();
                        mOnClickListener = mActivityOnClickCnLorratoJianloulepaiPayPayDepositResultActivityAndroidViewViewOnClickListener__C;
                    }
                    // A non-null activity makes setValue return the cached wrapper, now pointing
                    // at that activity.
                    mActivityOnClickCnLorratoJianloulepaiPayPayDepositResultActivityAndroidViewViewOnClickListener = mActivityOnClickCnLorratoJianloulepaiPayPayDepositResultActivityAndroidViewViewOnClickListener__C.setValue(activityJavaLangObjectNull);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both buttons share the listener, so the activity's onClick has to tell them apart
            // from the clicked View.
            this.btnPayDepositResultBackAuction.setOnClickListener(mActivityOnClickCnLorratoJianloulepaiPayPayDepositResultActivityAndroidViewViewOnClickListener);
            this.btnPayDepositResultBackMine.setOnClickListener(mActivityOnClickCnLorratoJianloulepaiPayPayDepositResultActivityAndroidViewViewOnClickListener);
        }
    }
    // Inflate
    public static ActivityPayDespositResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPayDespositResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                           DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, attaching to root only when attachToRoot is true.
        return (ActivityPayDespositResultBinding)DataBindingUtil.<ActivityPayDespositResultBinding>inflate(inflater,
                R.layout.activity_pay_desposit_result, root, attachToRoot, bindingComponent);
    }
    public static ActivityPayDespositResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPayDespositResultBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent is given, so no parent layout parameters apply; bind still checks the tag.
        return bind(inflater.inflate(R.layout.activity_pay_desposit_result, null, false), bindingComponent);
    }
    public static ActivityPayDespositResultBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPayDespositResultBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged layout/activity_pay_desposit_result_0 is accepted; any other tag,
        // including none, throws a RuntimeException that shows the tag found.
        if (!"layout/activity_pay_desposit_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPayDespositResultBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private PayDepositResultActivity value;
        /**
         * A null activity yields null so that no listener gets installed.
         */
        public OnClickListenerImpl setValue(PayDepositResultActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
}

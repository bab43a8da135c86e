/*
 * Wraps an inflated activity_edit_invoice layout in a binding object that exposes its views as
 * fields and connects the done button to an EditInvoiceTitleActivity. The static factories inflate
 * the layout or accept an existing root. The constructor resolves the views and marks the binding
 * dirty. setActivity stores the activity and sets a dirty bit. executeBindings then reads and
 * clears mDirtyFlags, and when bit 0x1 or 0x2 is set it installs or removes the click listener on
 * btnInvoiceDone. mDirtyFlags is the state that several calls share, and each method here that
 * touches it does so inside synchronized (this).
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
import cn.lorrato.jianloulepai.order.EditInvoiceTitleActivity;
import cn.lorrato.jianloulepai.ui.view.ClearEditText;

public class ActivityEditInvoiceBinding extends ViewDataBinding {
    /**
     * This layout has no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slots 0 and 1 (the root and the done button)
     * are found through their layout tags instead, so only slots 2 to 4 are listed.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar_layout, 2);
        sViewsWithIds.put(R.id.login_toolbar, 3);
        sViewsWithIds.put(R.id.edit_invoice_title, 4);
    }

    // views
    public final Button btnInvoiceDone;
    public final ClearEditText editInvoiceTitle;
    public final Toolbar loginToolbar;
    /**
     * The root LinearLayout is kept private because only this binding uses it, to clear its tag.
     */
    private final LinearLayout mboundView0;
    public final AppBarLayout toolbarLayout;
    // variables
    private EditInvoiceTitleActivity mActivity;
    // listeners
    private OnClickListenerImpl mOnClickListener;

    /**
     * Bit 0x1 marks a new activity and bit 0x2 a full invalidation. The all-ones start value is
     * replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityEditInvoiceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 5 is the size of the returned array, one slot per bound view at indexes 0 to 4.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnInvoiceDone = (Button) bindings[1];
        // Clears the tag that was used to locate the view, so layout tags are not left on bound
        // views.
        this.btnInvoiceDone.setTag(null);
        this.editInvoiceTitle = (ClearEditText) bindings[4];
        this.loginToolbar = (Toolbar) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbarLayout = (AppBarLayout) bindings[2];
        // Stores this binding on the root view so DataBindingUtil can look it up from the view
        // later.
        setRootTag(root);
        // Forces a first binding pass. If setActivity is never called, that pass sets a null
        // listener on the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is plain assignment, not OR, so it replaces a pending 0x1. Nothing is lost,
            // because executeBindings tests both bits with the same 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setActivity or invalidateAll until executeBindings zeroes the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 1 is the activity variable. Any other id returns false so the caller knows it was not
        // handled.
        switch (variableId) {
            case 1:
                setActivity((EditInvoiceTitleActivity) variable);
                return true;
        }
        return false;
    }

    public void setActivity(EditInvoiceTitleActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 1 changed, before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public EditInvoiceTitleActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing together under the lock means a setActivity that arrives during
            // this pass sets fresh bits and causes another pass, instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditInvoiceTitleActivity activity = mActivity;
        OnClickListenerImpl activityOnClickAndroidViewViewOnClickListener = null;

        // Example: after setActivity the flags are 0x1, and 0x1 & 0x3 = 1, so the listener is
        // rebuilt. After invalidateAll, 0x2 & 0x3 = 2 enters too.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null activity leaves the listener null, so the done button ends up with no click
            // listener.
            if (activity != null) {
                // read activity::onClick
                if (this.mOnClickListener == null) {
                    this.mOnClickListener = new OnClickListenerImpl();
                }
                activityOnClickAndroidViewViewOnClickListener =
                    this.mOnClickListener.setValue(activity);
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {


            // Runs on every dirty pass. Passing null removes whatever listener the button had
            // before.
            this.btnInvoiceDone.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private EditInvoiceTitleActivity value;

        /**
         * Returns null for a null target, so callers get no listener rather than one with nothing
         * to forward to.
         */
        public OnClickListenerImpl setValue(EditInvoiceTitleActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the activity's onClick(View).
            this.value.onClick(arg0);
        }
    }

    public static ActivityEditInvoiceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEditInvoiceBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                     boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class for the layout id and can attach the result to
        // root.
        return (ActivityEditInvoiceBinding) DataBindingUtil.inflate(inflater,
                R.layout.activity_edit_invoice, root, attachToRoot, bindingComponent);
    }

    public static ActivityEditInvoiceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEditInvoiceBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then goes through bind so the tag check
        // still applies.
        return bind(inflater.inflate(R.layout.activity_edit_invoice, null, false), bindingComponent);
    }

    public static ActivityEditInvoiceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEditInvoiceBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects views that were not inflated from activity_edit_invoice, and puts the actual tag
        // in the exception message.
        if (!"layout/activity_edit_invoice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditInvoiceBinding(bindingComponent, view);
    }
}

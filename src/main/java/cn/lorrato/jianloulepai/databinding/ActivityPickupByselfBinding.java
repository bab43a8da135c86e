/*
 * Keeps references to the views of a self-pickup screen and sends clicks on btnPickupSure to a
 * DeliverySelfActivity instance. mapBindings fills 8 slots. The root and the button are located by
 * tag in slots 0 and 1, and the rest by id through sViewsWithIds. setActivity sets dirty bit 0x1
 * and requests a rebind. executeBindings clears the flags under the lock and puts an
 * OnClickListenerImpl, or null without an activity, on the button. bind rejects a root without
 * this layout's tag, and the inflate overloads end in bind or DataBindingUtil.
 */
package cn.lorrato.jianloulepai.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.address.DeliverySelfActivity;

public class ActivityPickupByselfBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Ids map to indexes 2 to 7. Indexes 0 and 1 are missing because the root and
        // btnPickupSure are found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.iv_address_item, 4);
        sViewsWithIds.put(R.id.tv_pickup_item_name, 5);
        sViewsWithIds.put(R.id.tv_pickup_item_phone, 6);
        sViewsWithIds.put(R.id.tv_pickup_item_address, 7);
    }
    // views
    public final android.widget.Button btnPickupSure;
    public final cn.lorrato.jianloulepai.ui.view.CustomImageView ivAddressItem;
    /**
     * PercentRelativeLayout root at slot 0, held only to clear its tag.
     */
    private final android.support.percent.PercentRelativeLayout mboundView0;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.support.design.widget.AppBarLayout toolbarLayout;
    public final android.widget.TextView tvPickupItemAddress;
    public final android.widget.TextView tvPickupItemName;
    public final android.widget.TextView tvPickupItemPhone;
    // variables
    private DeliverySelfActivity mActivity;
    // listeners
    private OnClickListenerImpl mAndroidViewViewOnCl;
    /**
     * Every bit set initially, so hasPendingBindings is true until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityPickupByselfBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots, indexes 0 to 7. Adding a bound view requires raising this and adding its
        // map entry.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnPickupSure = (android.widget.Button) bindings[1];
        // The tag was needed only to find the button during mapBindings and is cleared now.
        this.btnPickupSure.setTag(null);
        this.ivAddressItem = (cn.lorrato.jianloulepai.ui.view.CustomImageView) bindings[4];
        this.mboundView0 = (android.support.percent.PercentRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[3];
        this.toolbarLayout = (android.support.design.widget.AppBarLayout) bindings[2];
        this.tvPickupItemAddress = (android.widget.TextView) bindings[7];
        this.tvPickupItemName = (android.widget.TextView) bindings[5];
        this.tvPickupItemPhone = (android.widget.TextView) bindings[6];
        setRootTag(root);
        // Guarantees one binding pass, so the button gets its listener once an activity is
        // present, or null before.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The invalidate-all bit is caught by the 0x3 mask in executeBindings, forcing the
            // listener to be set again.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 1 is accepted. Other ids return false and leave the binding unchanged.
        boolean variableSet = true;
        switch (variableId) {
            case 1 :
                setActivity((cn.lorrato.jianloulepai.address.DeliverySelfActivity) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setActivity(cn.lorrato.jianloulepai.address.DeliverySelfActivity Activity) {
        // Bit 0x1 marks the activity as changed. The property notification and requestRebind make
        // the next pass hand the button a listener bound to this activity.
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public cn.lorrato.jianloulepai.address.DeliverySelfActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so field changes never need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and reset happen under one lock so a change made during binding keeps its bit
            // for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener activityOnClickAndroidViewViewOnClickListener = null;
        cn.lorrato.jianloulepai.address.DeliverySelfActivity activity = mActivity;

        if ((dirtyFlags & 0x3L) != 0) {



                // One OnClickListenerImpl is created lazily and reused. setValue points it at the
                // current activity, and a null activity keeps the local listener null, which
                // clears the button's click handling.
                if (activity != null) {
                    // read activity::onClick
                    activityOnClickAndroidViewViewOnClickListener = (((mAndroidViewViewOnCl == null) ? (mAndroidViewViewOnCl = new OnClickListenerImpl()) : mAndroidViewViewOnCl).setValue(activity));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnPickupSure.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
        }
    }

    public static ActivityPickupByselfBinding inflate(LayoutInflater inflater,  ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPickupByselfBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_pickup_byself and returns the binding for it.
        return android.databinding.DataBindingUtil.<ActivityPickupByselfBinding>inflate(inflater, R.layout.activity_pickup_byself, root, attachToRoot, bindingComponent);
    }
    public static ActivityPickupByselfBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPickupByselfBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // No parent is used, and bind then checks the root's tag.
        return bind(inflater.inflate(R.layout.activity_pickup_byself, null, false), bindingComponent);
    }
    public static ActivityPickupByselfBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPickupByselfBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root without the exact "layout/activity_pickup_byself_0" tag, including a null tag,
        // throws a RuntimeException.
        if (!"layout/activity_pickup_byself_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPickupByselfBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): -1
    flag mapping end
    */
    /* Listener class */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{

        private DeliverySelfActivity value;
        public OnClickListenerImpl setValue(DeliverySelfActivity value) {
            this.value = value;
            // For a null activity the caller receives null and installs no listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Safe to dereference only because executeBindings installs this listener after a
            // non-null setValue.
            this.value.onClick(arg0); 
        }
    }

}

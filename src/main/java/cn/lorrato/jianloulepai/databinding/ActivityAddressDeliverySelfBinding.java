/*
 * Exposes the views of the delivery-self address screen and routes the confirm button's clicks to
 * the bound activity. Instances come from inflate, or from bind after the root tag is checked. The
 * constructor places the views into slots and calls invalidateAll. Changing the activity sets
 * dirty bit 0x1 and queues a rebind. executeBindings then copies and clears the bits under the
 * lock and, if either bit was set, installs a listener for a non-null activity or clears it for
 * null. The single OnClickListenerImpl is kept and retargeted rather than recreated.
 */
package cn.lorrato.jianloulepai.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.address.AddressDeliverySelfActivity;

/**
 * Binds the activity_address_delivery_self layout. Only the confirm button is wired, and its
 * clicks go to the activity's onClick.
 */
public class ActivityAddressDeliverySelfBinding extends ViewDataBinding {

    /**
     * No included binding layouts, so this is null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table that mapBindings uses for views without binding tags. It is built in the
     * static block below.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root and slot 1 is the confirm button, so these entries start at 2. The
        // highest slot, 9, requires the size of 10 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.tv_delivery_address_name, 4);
        sViewsWithIds.put(R.id.tv_delivery_address_phone, 5);
        sViewsWithIds.put(R.id.tv_delivery_address_detail, 6);
        sViewsWithIds.put(R.id.tv_delivery_id_name, 7);
        sViewsWithIds.put(R.id.tv_delivery_id_type, 8);
        sViewsWithIds.put(R.id.tv_delivery_id_number, 9);
    }
    // views
    public final android.widget.Button btnDeliverySure;
    /**
     * Private root, used only so its tag can be cleared.
     */
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.support.design.widget.AppBarLayout toolbarLayout;
    public final android.widget.TextView tvDeliveryAddressDetail;
    public final android.widget.TextView tvDeliveryAddressName;
    public final android.widget.TextView tvDeliveryAddressPhone;
    public final android.widget.TextView tvDeliveryIdName;
    public final android.widget.TextView tvDeliveryIdNumber;
    public final android.widget.TextView tvDeliveryIdType;
    // variables
    private AddressDeliverySelfActivity mActivity;
    // listeners
    private OnClickListenerImpl mAndroidViewViewOnCl;
    /**
     * Bit 0x1 records an activity change and bit 0x2 a full refresh. Starting at -1 sets every bit
     * until invalidateAll in the constructor narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityAddressDeliverySelfBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable local fields, matching onFieldChange, which never reports a change.
        super(bindingComponent, root, 0);
        // Builds the 10-slot view array: tagged views at 0 and 1, and id-mapped views at 2 to 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnDeliverySure = (android.widget.Button) bindings[1];
        // The binding tags are no longer needed once the views are located, so they are removed.
        this.btnDeliverySure.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[3];
        this.toolbarLayout = (android.support.design.widget.AppBarLayout) bindings[2];
        this.tvDeliveryAddressDetail = (android.widget.TextView) bindings[6];
        this.tvDeliveryAddressName = (android.widget.TextView) bindings[4];
        this.tvDeliveryAddressPhone = (android.widget.TextView) bindings[5];
        this.tvDeliveryIdName = (android.widget.TextView) bindings[7];
        this.tvDeliveryIdNumber = (android.widget.TextView) bindings[9];
        this.tvDeliveryIdType = (android.widget.TextView) bindings[8];
        // Attaches this binding to the root so DataBindingUtil can return it for that view later.
        setRootTag(root);
        // Forces the first binding pass, which sets the button listener even if no activity was
        // ever given (then to null).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment: it replaces any pending 0x1, but 0x2 still satisfies the 0x3
            // mask, so nothing is skipped.
            mDirtyFlags = 0x2L;
        }
        // Defers the work to executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings has not yet run since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Recognises only variable id 1. Other ids return false without side effects, and a wrong
        // type fails the cast with ClassCastException.
        switch (variableId) {
            case 1 :
                setActivity((cn.lorrato.jianloulepai.address.AddressDeliverySelfActivity) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Saves the activity, sets 0x1, fires a property change for id 1 and requests a rebind. The
     * listener itself is updated later, in executeBindings.
     */
    public void setActivity(cn.lorrato.jianloulepai.address.AddressDeliverySelfActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public cn.lorrato.jianloulepai.address.AddressDeliverySelfActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset in one locked step, so a change made while this pass runs
        // sets a new bit and triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener activityOnClickAndroidViewViewOnClickListener = null;
        // A single read keeps both checks on one activity value.
        cn.lorrato.jianloulepai.address.AddressDeliverySelfActivity activity = mActivity;

        // Mask 0x3 accepts either bit: for example 0x1 after setActivity, or 0x2 after
        // invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {



                if (activity != null) {
                    // read activity::onClick
                    activityOnClickAndroidViewViewOnClickListener = (((mAndroidViewViewOnCl == null) ? (mAndroidViewViewOnCl = new OnClickListenerImpl()) : mAndroidViewViewOnCl).setValue(activity));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnDeliverySure.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
        }
    }

    public static ActivityAddressDeliverySelfBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddressDeliverySelfBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityAddressDeliverySelfBinding>inflate(inflater, R.layout.activity_address_delivery_self, root, attachToRoot, bindingComponent);
    }
    public static ActivityAddressDeliverySelfBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached and delegates to bind, so the tag check still runs.
     */
    public static ActivityAddressDeliverySelfBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_address_delivery_self, null, false), bindingComponent);
    }
    public static ActivityAddressDeliverySelfBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddressDeliverySelfBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view that is not the root of activity_address_delivery_self, including one
        // with a null tag.
        if (!"layout/activity_address_delivery_self_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddressDeliverySelfBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end
    */
    /* Listener class */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{

        private AddressDeliverySelfActivity value;
        /**
         * Gives null back for a null target, so its result can go straight to setOnClickListener.
         */
        public OnClickListenerImpl setValue(AddressDeliverySelfActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Never reached with a null value through executeBindings, which calls setValue only
            // with a non-null activity.
            this.value.onClick(arg0); 
        }
    }

}

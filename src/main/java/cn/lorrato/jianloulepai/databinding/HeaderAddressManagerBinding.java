/*
 * Ties the header_address_manager layout to two LinearLayout fields and forwards clicks on the
 * inner item layout to an AddressManagerActivity. Both views are found through binding tags, since
 * the id table is null. setActivity sets dirty bit 0x1 and invalidateAll sets 0x2, and either
 * schedules a rebind. executeBindings then takes and clears the flags under the lock and sets or
 * clears one shared listener on itemLayout.
 */
package cn.lorrato.jianloulepai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.lorrato.jianloulepai.R;

public class HeaderAddressManagerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both views are tagged, so no id lookup table is needed.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.LinearLayout itemLayout;
    // variables
    private cn.lorrato.jianloulepai.address.AddressManagerActivity mActivity;
    // listeners
    private OnClickListenerImpl mAndroidViewViewOnCl;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HeaderAddressManagerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: slot 0 is the root and slot 1 is itemLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.itemLayout = (android.widget.LinearLayout) bindings[1];
        this.itemLayout.setTag(null);
        setRootTag(root);
        // Bit 0x2 makes the first pass apply the listener, which is null until an activity is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // An assignment rather than an OR. Any pending 0x1 bit is dropped, but 0x2
                // triggers the same 0x3 check.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Only id 1 is accepted. Other ids return false, and a value that is not an
            // AddressManagerActivity fails the cast.
            case 1 :
                setActivity((cn.lorrato.jianloulepai.address.AddressManagerActivity) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setActivity(cn.lorrato.jianloulepai.address.AddressManagerActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x1 marks the activity as changed. It is ORed in so that other pending bits
            // survive.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public cn.lorrato.jianloulepai.address.AddressManagerActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot and reset happen under the same lock that setActivity uses, so a change
            // made during binding is not lost.
            mDirtyFlags = 0;
        }
        cn.lorrato.jianloulepai.address.AddressManagerActivity activity = mActivity;
        android.view.View.OnClickListener androidViewViewOnCli = null;

        // Example: flags 0x2 give 0x2 & 0x3 = 2, which is nonzero. With a non-null activity, the
        // cached listener is created once and pointed at it.
        if (((dirtyFlags & 0x3L) != 0) && (activity != null)) {
            if (mAndroidViewViewOnCl == null) {
                mAndroidViewViewOnCl = new OnClickListenerImpl();
            }
            androidViewViewOnCli = mAndroidViewViewOnCl.setValue(activity);
        }
        // This also runs when activity is null, and itemLayout then gets a null listener, removing
        // click handling. rootLayout itself never receives a listener.
        if ((dirtyFlags & 0x3L) != 0) {

            this.itemLayout.setOnClickListener(androidViewViewOnCli);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private cn.lorrato.jianloulepai.address.AddressManagerActivity value;
        public OnClickListenerImpl setValue(cn.lorrato.jianloulepai.address.AddressManagerActivity value) {
            this.value = value;
            // Null in gives null out, so the caller can clear the click listener with the same
            // call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the activity's onClick.
            this.value.onClick(arg0); 
        }
    }

    @NonNull
    public static HeaderAddressManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderAddressManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates R.layout.header_address_manager through DataBindingUtil, which returns this
        // binding type for that layout.
        return (HeaderAddressManagerBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.header_address_manager, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HeaderAddressManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderAddressManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the tag check in bind decides whether a binding is built.
        return bind(inflater.inflate(R.layout.header_address_manager, null, false), bindingComponent);
    }
    @NonNull
    public static HeaderAddressManagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderAddressManagerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's tag is rejected with a RuntimeException naming the
        // tag it found.
        if (!"layout/header_address_manager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderAddressManagerBinding(bindingComponent, view);
    }
}

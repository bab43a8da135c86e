/*
 * Connects the address manager layout to an AddressManagerActivity so that clicks on the add
 * button reach the activity's onClick. The constructor locates five views from a slot array. The
 * activity arrives through setActivity or setVariable, which sets a dirty bit and requests a
 * rebind. executeBindings then takes and clears the flags under the lock and installs one reused
 * OnClickListenerImpl on the add button, or null when no activity is set. The list, toolbar and
 * app bar are only exposed as fields and are never written here.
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
import cn.lorrato.jianloulepai.address.AddressManagerActivity;
import cn.lorrato.jianloulepai.ui.easyrecyclerview.EasyRecyclerView;

public class ActivityAddressManagerBinding extends ViewDataBinding {
    
    private static final IncludedLayouts sIncludes = null;
    /**
     * Covers slots 2 to 4; slot 0 (root) and slot 1 (add button) are absent here, so mapBindings
     * finds them by binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar_layout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.list_address_manager, 4);
    }
    // views
    public final Button btnAddressAdd;
    /**
     * Exposed for the caller to configure; no binding pass writes to it.
     */
    public final EasyRecyclerView listAddressManager;
    private final LinearLayout rootLayout;
    public final Toolbar toolbar;
    public final AppBarLayout toolbarLayout;
    // variables
    private AddressManagerActivity mActivity;
    /**
     * Lazily created and then kept, so rebinding swaps only the activity it forwards to.
     */
    private OnClickListenerImpl mOnClickListener;
    // dirty flags: bit 0 = activity changed, bit 1 = full invalidation
    private long mDirtyFlags = -1L;

    public ActivityAddressManagerBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observed fields, so onFieldChange never receives a change to act on.
        super(bindingComponent, root, 0);
        // Five slots, indices 0 to 4, matching the highest slot in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnAddressAdd = (Button) bindings[1];
        // Tags are cleared on the views mapped by tag, after mapping.
        this.btnAddressAdd.setTag(null);
        this.listAddressManager = (EasyRecyclerView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[3];
        this.toolbarLayout = (AppBarLayout) bindings[2];
        setRootTag(root);
        // Leaves only bit 1 set in place of the starting -1L, guaranteeing a first pass with no
        // activity.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass clears the flags, and again after any
            // setter call.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Id 1 maps to the activity; an object of another type throws ClassCastException, and
            // unknown ids return false.
            case 1 :
                setActivity((AddressManagerActivity) variable);
                return true;
        }
        return false;
    }

    public void setActivity(AddressManagerActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Fires for property 1, the same id setVariable accepts.
        notifyPropertyChanged(1);
        // Queues the pass instead of running it, so back-to-back calls cost one rebind.
        super.requestRebind();
    }
    public AddressManagerActivity getActivity() {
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
            // Snapshot and reset happen together under the lock, so a bit set by a concurrent
            // setter survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.lorrato.jianloulepai.address.AddressManagerActivity activity = mActivity;
        cn.lorrato.jianloulepai.databinding.ActivityAddressManagerBinding.OnClickListenerImpl activityBindingVarActivityOnClickAndroidViewViewOnClickListener = null;

        // Example: flags 0x2 from invalidateAll give 0x2 & 0x3 = 0x2, nonzero, so the listener is
        // rebuilt; flags 0 skip both blocks.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null activity leaves the listener null, detaching the add button's click
                // handling.
                if (activity != null) {
                    // read activity::onClick
                    if (mOnClickListener == null) {
                        mOnClickListener = new OnClickListenerImpl();
                    }
                    activityBindingVarActivityOnClickAndroidViewViewOnClickListener = mOnClickListener.setValue(activity);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The button is the only view bound here.
            this.btnAddressAdd.setOnClickListener(activityBindingVarActivityOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private AddressManagerActivity value;
        public OnClickListenerImpl setValue(AddressManagerActivity value) {
            // A null activity yields null, which doubles as the clear-listener value.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    public static ActivityAddressManagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddressManagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflation through DataBindingUtil, which can attach the result to root.
        return (ActivityAddressManagerBinding)android.databinding.DataBindingUtil.<ActivityAddressManagerBinding>inflate(inflater, R.layout.activity_address_manager, root, attachToRoot, bindingComponent);
    }
    public static ActivityAddressManagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddressManagerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent is given, so the result is not attached anywhere.
        return bind(inflater.inflate(R.layout.activity_address_manager, null, false), bindingComponent);
    }
    public static ActivityAddressManagerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddressManagerBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag compares false and throws RuntimeException here rather than a
        // NullPointerException.
        if (!"layout/activity_address_manager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddressManagerBinding(bindingComponent, view);
    }
}

/*
 * Binds the address edit layout to an AddressEditActivity, and the only thing it pushes into the
 * views is a click listener. The constructor locates ten views by slot index. The caller then
 * hands over the activity through setActivity or setVariable, which sets a dirty bit and asks for
 * a rebind. executeBindings later takes and clears the flags, then points the save button and the
 * dialog text view at one reused OnClickListenerImpl, or at null when no activity is set.
 * mDirtyFlags is touched only inside synchronized(this) blocks.
 */
package cn.lorrato.jianloulepai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.address.AddressEditActivity;

public class ActivityAddressEditBinding extends ViewDataBinding {
    
    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots 3 to 9 of the bindings array; slots 0 to 2 (root, dialog text,
     * save button) are not listed, so mapBindings finds them by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar_layout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.edit_address_new_name, 5);
        sViewsWithIds.put(R.id.edit_address_new_address, 6);
        sViewsWithIds.put(R.id.edit_address_new_phone, 7);
        sViewsWithIds.put(R.id.checkbox_address_new_default, 8);
        sViewsWithIds.put(R.id.cb_address_new_confirm, 9);
    }
    // views
    public final Button btnAddressNewSave;
    public final CheckBox cbAddressNewConfirm;
    public final CheckBox checkboxAddressNewDefault;
    public final EditText editAddressNewAddress;
    public final EditText editAddressNewName;
    public final EditText editAddressNewPhone;
    private final PercentRelativeLayout rootLayout;
    public final Toolbar toolbar;
    public final AppBarLayout toolbarLayout;
    public final TextView tvAddressNewDialog;
    // variables
    private AddressEditActivity mActivity;
    /**
     * Created on the first pass that sees a non-null activity, then reused by every later pass.
     */
    private OnClickListenerImpl mOnClickListener;
    // dirty flags: bit 0 = activity changed, bit 1 = full invalidation
    private long mDirtyFlags = -1L;

    public ActivityAddressEditBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable fields are watched, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0);
        // The size is 10 because the highest slot used is 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnAddressNewSave = (Button) bindings[2];
        // Only tag-located views get their tag cleared after mapping; id-located views keep
        // whatever tag they had.
        this.btnAddressNewSave.setTag(null);
        this.cbAddressNewConfirm = (CheckBox) bindings[9];
        this.checkboxAddressNewDefault = (CheckBox) bindings[8];
        this.editAddressNewAddress = (EditText) bindings[6];
        this.editAddressNewName = (EditText) bindings[5];
        this.editAddressNewPhone = (EditText) bindings[7];
        this.rootLayout = (PercentRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[4];
        this.toolbarLayout = (AppBarLayout) bindings[3];
        this.tvAddressNewDialog = (TextView) bindings[1];
        this.tvAddressNewDialog.setTag(null);
        setRootTag(root);
        // Replaces the starting all-ones value (-1L) with only the full-invalidation bit, so the
        // first pass runs even if setActivity is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending bit 0; that is harmless because
                // executeBindings treats bits 0 and 1 alike under the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so this stays true from construction until the first
            // executeBindings pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Only id 1 is known; the cast throws ClassCastException for a
            // non-AddressEditActivity, and any other id returns false.
            case 1 :
                setActivity((AddressEditActivity) variable);
                return true;
        }
        return false;
    }

    public void setActivity(AddressEditActivity Activity) {
        // The field is written outside the lock; only the flags are guarded.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Schedules a pass rather than running one, so several calls before it collapse into a
        // single executeBindings.
        super.requestRebind();
    }
    public AddressEditActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step means a setActivity during the pass sets a fresh
        // bit and triggers its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.lorrato.jianloulepai.address.AddressEditActivity activity = mActivity;
        cn.lorrato.jianloulepai.databinding.ActivityAddressEditBinding.OnClickListenerImpl activityBindingVarActivityOnClickAndroidViewViewOnClickListener = null;

        // Example: after setActivity alone the flags are 0x1, and 0x1 & 0x3 = 0x1, so this runs;
        // after invalidateAll they are 0x2 and it also runs; at 0 no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no activity the listener stays null, which removes click handling from both
                // views below.
                if (activity != null) {
                    // read activity::onClick
                    if (mOnClickListener == null) {
                        mOnClickListener = new OnClickListenerImpl();
                    }
                    activityBindingVarActivityOnClickAndroidViewViewOnClickListener = mOnClickListener.setValue(activity);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views get the same listener, so the activity's onClick must tell them apart by
            // the View it receives.
            this.btnAddressNewSave.setOnClickListener(activityBindingVarActivityOnClickAndroidViewViewOnClickListener);
            this.tvAddressNewDialog.setOnClickListener(activityBindingVarActivityOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private AddressEditActivity value;
        /**
         * Returning null for a null activity lets the result go straight into setOnClickListener
         * to clear the handler.
         */
        public OnClickListenerImpl setValue(AddressEditActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    public static ActivityAddressEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddressEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // root and attachToRoot are passed through, so layout params come from root when one is
        // given.
        return (ActivityAddressEditBinding)android.databinding.DataBindingUtil.<ActivityAddressEditBinding>inflate(inflater, R.layout.activity_address_edit, root, attachToRoot, bindingComponent);
    }
    public static ActivityAddressEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddressEditBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(R.layout.activity_address_edit, null, false), bindingComponent);
    }
    public static ActivityAddressEditBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddressEditBinding bind(View view, DataBindingComponent bindingComponent) {
        // The literal is the receiver of equals, so a null tag fails the check instead of throwing
        // NullPointerException; any mismatch throws RuntimeException naming the tag.
        if (!"layout/activity_address_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a fresh binding object.
        return new ActivityAddressEditBinding(bindingComponent, view);
    }
}

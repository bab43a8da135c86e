/*
 * Keeps typed references to the views of the address-pick layout and connects the add button's
 * clicks to the bound activity. The constructor spreads the inflated tree into a slot array and
 * marks the binding dirty. setActivity records the activity, sets flag 0x1 and asks for a rebind.
 * executeBindings later takes and clears the flags under the object's lock and, when bit 0x1 or
 * 0x2 is set, gives the button a listener that forwards to the activity.
 */
package cn.lorrato.jianloulepai.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.lorrato.jianloulepai.R;

public class ActivityAddressPickBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array built by mapBindings. Slots 0 and 1, the root and the
     * add button, are not listed here, and the constructor clears the tags on those two views
     * after reading them.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.list_address_manager, 4);
    }
    // views
    public final android.widget.Button btnAddressAdd;
    public final cn.lorrato.jianloulepai.ui.easyrecyclerview.EasyRecyclerView listAddressManager;
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.support.design.widget.AppBarLayout toolbarLayout;
    // variables
    private cn.lorrato.jianloulepai.address.AddressPickActivity mActivity;
    private OnClickListenerImpl mAndroidViewViewOnCl;

    public ActivityAddressPickBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 5 is the highest slot, 4, plus one; a view whose type differs from its cast
        // makes the constructor throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnAddressAdd = (android.widget.Button) bindings[1];
        this.btnAddressAdd.setTag(null);
        this.listAddressManager = (cn.lorrato.jianloulepai.ui.easyrecyclerview.EasyRecyclerView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[3];
        this.toolbarLayout = (android.support.design.widget.AppBarLayout) bindings[2];
        setRootTag(root);
        // Marks bit 0x2 so the first pass sets the button listener even when no activity has been
        // given, in which case it passes null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so a pending 0x1 is dropped; the button is still
                // updated because executeBindings tests both bits with the mask 0x3.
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
        switch (variableId) {
            // Variable id 1 is the only one accepted; any other id returns false, and a value of
            // the wrong type makes the cast throw.
            case 1 :
                setActivity((cn.lorrato.jianloulepai.address.AddressPickActivity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setActivity(cn.lorrato.jianloulepai.address.AddressPickActivity Activity) {
            this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public cn.lorrato.jianloulepai.address.AddressPickActivity getActivity() {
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
            // Taking and zeroing the flags under the lock means a setActivity that runs during the
            // pass raises its bit again for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.lorrato.jianloulepai.address.AddressPickActivity activity = mActivity;
        android.view.View.OnClickListener androidViewViewOnCli = null;

        // With no activity the listener stays null, so the button's click listener is cleared
        // rather than left pointing at an earlier activity.
        if (((dirtyFlags & 0x3L) != 0) && (activity != null)) {
            // read activity::onClick
            if (mAndroidViewViewOnCl == null) {
                mAndroidViewViewOnCl = new OnClickListenerImpl();
            }
            androidViewViewOnCli = mAndroidViewViewOnCl.setValue(activity);
        }
        // After invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so this runs; after only
        // setActivity they are 0x1 and it runs as well.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnAddressAdd.setOnClickListener(androidViewViewOnCli);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private cn.lorrato.jianloulepai.address.AddressPickActivity value;
        /**
         * Returns null for a null activity so the button gets no listener; otherwise returns this
         * same reused instance.
         */
        public OnClickListenerImpl setValue(cn.lorrato.jianloulepai.address.AddressPickActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
    public static ActivityAddressPickBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddressPickBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityAddressPickBinding)android.databinding.DataBindingUtil.<ActivityAddressPickBinding>inflate(inflater, cn.lorrato.jianloulepai.R.layout.activity_address_pick, root, attachToRoot, bindingComponent);
    }
    public static ActivityAddressPickBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddressPickBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // applies.
        return bind(inflater.inflate(cn.lorrato.jianloulepai.R.layout.activity_address_pick, null, false), bindingComponent);
    }
    public static ActivityAddressPickBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddressPickBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view that is not the root of this layout, putting the tag it found in the
        // exception message.
        if (!"layout/activity_address_pick_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddressPickBinding(bindingComponent, view);
    }
}

/*
 * Binds the delivery-type layout and makes a stored DeliverySelfTypeActivity the click listener of
 * both radio buttons. setActivity stores the activity, sets its dirty bit and requests a rebind.
 * executeBindings then wraps the activity in one cached OnClickListenerImpl and sets it on both
 * buttons, or clears their listeners when the activity is null. The setter, invalidateAll and
 * executeBindings share one flag long, each touching it under the instance lock. Static inflate
 * and bind build instances, bind first checking the root's layout tag.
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
import android.widget.LinearLayout;
import android.widget.RadioButton;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.address.DeliverySelfTypeActivity;

public class ActivityDeliveryTypeBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the app bar and toolbar are found by id, at slots 3 and 4; the radio buttons reach
        // slots 1 and 2 through their tags, which the constructor clears after mapping.
        sViewsWithIds.put(R.id.toolbar_layout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
    }
    // views
    private final LinearLayout mboundView0;
    public final RadioButton rbDeliveryAgent;
    public final RadioButton rbDeliverySelf;
    public final Toolbar toolbar;
    public final AppBarLayout toolbarLayout;
    // variables
    private DeliverySelfTypeActivity mActivity;
    // listeners
    private OnClickListenerImpl mAndroidViewViewOnCl;

    public ActivityDeliveryTypeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0, the self and agent buttons at 1 and 2, the app bar and
        // toolbar at 3 and 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rbDeliveryAgent = (RadioButton) bindings[2];
        this.rbDeliveryAgent.setTag(null);
        this.rbDeliverySelf = (RadioButton) bindings[1];
        this.rbDeliverySelf.setTag(null);
        this.toolbar = (Toolbar) bindings[4];
        this.toolbarLayout = (AppBarLayout) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // Sets only the 0x2 bit; executeBindings tests the flags against 0x3, so this bit
                // alone reassigns the listeners even when the activity is unchanged.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch(variableId) {
                // The value is cast to DeliverySelfTypeActivity; a null value is accepted and
                // still returns true.
                case 1 :
                    setActivity((DeliverySelfTypeActivity) variable);
                    break;
                default:
                    variableSet = false;
            }
            return variableSet;
    }

    public void setActivity(DeliverySelfTypeActivity Activity) {
        // Stores before flagging, so the pass that requestRebind schedules reads the new activity.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers that variable 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public DeliverySelfTypeActivity getActivity() {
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
            mDirtyFlags = 0;
        }
        // Stays null unless an activity is present, so a null activity removes any earlier
        // listener from both buttons.
        android.view.View.OnClickListener activityOnClickAndroidViewViewOnClickListener = null;
        cn.lorrato.jianloulepai.address.DeliverySelfTypeActivity activity = mActivity;

        // Example: after setActivity alone the flags are 0x1, after invalidateAll 0x2; both AND
        // with 0x3 to a nonzero value, and the initial all-ones value does too, so each of these
        // passes enters.
        if ((dirtyFlags & 0x3L) != 0) {

                if (activity != null) {
                    // read activity::onClick(view)
                    if (this.mAndroidViewViewOnCl == null) {
                        // Created once and then reused; setValue only swaps the activity it
                        // forwards to, so later passes allocate nothing.
                        this.mAndroidViewViewOnCl = new OnClickListenerImpl();
                    }
                    activityOnClickAndroidViewViewOnClickListener = this.mAndroidViewViewOnCl.setValue(activity);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both buttons share one listener, so the activity's onClick receives the clicked view
            // and must tell the two apart itself.
            this.rbDeliveryAgent.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.rbDeliverySelf.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private DeliverySelfTypeActivity value;
        public OnClickListenerImpl setValue(DeliverySelfTypeActivity value) {
            this.value = value;
            // Returning null for a null activity means the caller sets no listener that would
            // forward to nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards each click, with the clicked view, to the stored activity.
            this.value.onClick(arg0); 
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
    public static ActivityDeliveryTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDeliveryTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil may attach the view to root and returns the binding for the layout's
        // tag, cast to this type.
        return (ActivityDeliveryTypeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_delivery_type, root, attachToRoot, bindingComponent);
    }
    public static ActivityDeliveryTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDeliveryTypeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_delivery_type, null, false), bindingComponent);
    }
    public static ActivityDeliveryTypeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDeliveryTypeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from activity_delivery_type, reporting the tag it found.
        if (!"layout/activity_delivery_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDeliveryTypeBinding(bindingComponent, view);
    }
}

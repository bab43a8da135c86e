/*
 * Holds the toolbar, tabs and pager of activity_user_collection, plus the delete and join-mine
 * buttons, and sends clicks from both buttons to a UserCollectionActivity. inflate and bind check
 * the root's layout tag before constructing. The constructor maps six slots and forces a first
 * rebind. setActivity sets bit 0x1 and requests a rebind. executeBindings clears the flags under
 * the lock and then gives both buttons one shared listener, or null while no activity is set.
 */
package cn.lorrato.jianloulepai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.collection.UserCollectionActivity;

/**
 * Holds the toolbar, tabs and pager of activity_user_collection. The two buttons of the edit
 * bar are bound to the activity's onClick.
 */
public class ActivityUserCollectionBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids cover slots 3 to 5; slots 0 to 2 are the root and the two buttons, located by their
     * tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.tab_user_collection, 4);
        sViewsWithIds.put(R.id.pager_user_collection, 5);
    }
    // views
    public final android.widget.Button btnUserCollectionDelate;
    public final android.widget.Button btnUserCollectionJoinMine;
    /**
     * Root view in slot 0; it is only untagged and not otherwise used.
     */
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v4.view.ViewPager pagerUserCollection;
    public final android.support.design.widget.TabLayout tabUserCollection;
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    private UserCollectionActivity mActivity;
    /**
     * One listener per binding, created at the first pass that has an activity and reused
     * afterwards.
     */
    private OnClickListenerImpl mActivityOnClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityUserCollectionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots, 0 to 5. Note that the delete button is in slot 2 and the join-mine button in
        // slot 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnUserCollectionDelate = (android.widget.Button) bindings[2];
        // Each view located by tag has its tag cleared once it has been mapped.
        this.btnUserCollectionDelate.setTag(null);
        this.btnUserCollectionJoinMine = (android.widget.Button) bindings[1];
        this.btnUserCollectionJoinMine.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pagerUserCollection = (android.support.v4.view.ViewPager) bindings[5];
        this.tabUserCollection = (android.support.design.widget.TabLayout) bindings[4];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[3];
        setRootTag(root);
        // The first pass leaves both buttons without listeners until setActivity supplies an
        // activity.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending 0x1 bit, but 0x2 still satisfies the 0x3 mask,
                // so the listener is rebuilt anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until a pass has cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 1 :
                // Only id 1 is handled; the cast throws ClassCastException for any other type.
                setActivity((UserCollectionActivity) variable);
                return true;
        }
        return false;
    }

    public void setActivity(UserCollectionActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Marks the activity bit so the next pass re-reads mActivity.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // The buttons are rewired only when executeBindings runs, not inside this call.
        super.requestRebind();
    }
    public UserCollectionActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing the flags together under the lock means a setActivity call
            // during the pass leaves its bit for the next pass.
            mDirtyFlags = 0;
        }
        UserCollectionActivity activity = mActivity;
        android.view.View.OnClickListener activityOnClickListener = null;

        // Example: after setActivity(a) the flags are 0x1, and 0x1 & 0x3 is 1, so the listener is
        // aimed at a and set on both buttons.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null activity leaves the local listener null, which clears both buttons'
                // handlers below.
                if (activity != null) {
                    // read activity::onClick
                    if (mActivityOnClickListener == null) {
                        mActivityOnClickListener = new OnClickListenerImpl();
                    }
                    // For a non-null activity, setValue returns the same listener instance.
                    activityOnClickListener = mActivityOnClickListener.setValue(activity);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both buttons get the same instance, so the activity's onClick receives the clicked
            // View and must tell the two buttons apart from it.
            this.btnUserCollectionDelate.setOnClickListener(activityOnClickListener);
            this.btnUserCollectionJoinMine.setOnClickListener(activityOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The activity whose onClick receives each click; setValue replaces it.
         */
        private UserCollectionActivity value;
        public OnClickListenerImpl setValue(UserCollectionActivity value) {
            this.value = value;
            // Returns null for a null activity, so no button keeps a listener with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Hands the clicked view to the activity unchanged.
            value.onClick(arg0);
        }
    }
    public static ActivityUserCollectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserCollectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates into root, attaching only when attachToRoot is true; the cast narrows the
        // generic result.
        return (ActivityUserCollectionBinding)DataBindingUtil.<ActivityUserCollectionBinding>inflate(inflater, cn.lorrato.jianloulepai.R.layout.activity_user_collection, root, attachToRoot, bindingComponent);
    }
    public static ActivityUserCollectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserCollectionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then relies on bind's tag check.
        return bind(inflater.inflate(cn.lorrato.jianloulepai.R.layout.activity_user_collection, null, false), bindingComponent);
    }
    public static ActivityUserCollectionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserCollectionBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must equal this layout's marker string, or a RuntimeException reports the
        // tag that was found instead.
        if (!"layout/activity_user_collection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserCollectionBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}

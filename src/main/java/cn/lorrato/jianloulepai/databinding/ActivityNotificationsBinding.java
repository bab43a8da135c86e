/*
 * Gives the notifications activity typed access to the toolbar and the EasyRecyclerView list in
 * activity_notifications. An instance is built either through one of the inflate overloads or by
 * handing an already inflated view to bind, which refuses views whose tag names another layout.
 * The constructor takes the views from the slot array filled by mapBindings, ties the binding to
 * its root and schedules a first rebind. Since no view reads the activity variable,
 * executeBindings does nothing beyond resetting mDirtyFlags.
 */
package cn.lorrato.jianloulepai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.message.NotificationsActivity;
import cn.lorrato.jianloulepai.ui.easyrecyclerview.EasyRecyclerView;

/**
 * Binding for activity_notifications: the toolbar and the notification list. The activity variable
 * binds nothing, so there is no listener or rebinding work.
 */
public class ActivityNotificationsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each entry gives a view id and the slot index where mapBindings stores that view.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The ids take slots 1 to 2 after the root at 0, which matches the count of 3 given to
        // mapBindings.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.rv_notifications_list, 2);
    }

    private final LinearLayout mboundView0;
    public final EasyRecyclerView rvNotificationsList;
    public final Toolbar toolbar;
    /**
     * Stored only so getActivity can return it; nothing in the layout is bound to it.
     */
    private NotificationsActivity mActivity;

    public ActivityNotificationsBinding(DataBindingComponent bindingComponent, View root) {
        // A local field count of 0 means no observable fields are registered, so onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0);
        // Fills 3 slots from the tree under root: the root itself at 0, the toolbar at 1 and the
        // list at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root's tag is cleared; the views found by id keep theirs.
        this.mboundView0.setTag(null);
        this.rvNotificationsList = (EasyRecyclerView) bindings[2];
        this.toolbar = (Toolbar) bindings[1];
        // Links the root view to this binding so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // mDirtyFlags starts at all ones from its initializer; this call replaces it with 0x1 and
        // schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment, so flag 0 replaces whatever was set before.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has reset the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Variable id 1 is the activity.
            case 1 :
                setActivity((NotificationsActivity) variable);
                return true;
        }
        // Any id other than 1 is refused with false.
        return false;
    }

    public void setActivity(NotificationsActivity Activity) {
        // Stores the activity without setting a flag or requesting a rebind.
        this.mActivity = Activity;
    }
    public NotificationsActivity getActivity() {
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
            // Taking and clearing the flags under the same lock means hasPendingBindings reports
            // false after this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    public static ActivityNotificationsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNotificationsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root and returns its binding.
        return (ActivityNotificationsBinding)android.databinding.DataBindingUtil.<ActivityNotificationsBinding>inflate(inflater, cn.lorrato.jianloulepai.R.layout.activity_notifications, root, attachToRoot, bindingComponent);
    }
    public static ActivityNotificationsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNotificationsBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, then hands the view to bind, so its tag is checked as
        // well.
        return bind(inflater.inflate(cn.lorrato.jianloulepai.R.layout.activity_notifications, null, false), bindingComponent);
    }
    public static ActivityNotificationsBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNotificationsBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from activity_notifications.
        if (!"layout/activity_notifications_0".equals(view.getTag())) {
            // A view with a null tag also ends up here, because equals is called on the literal.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNotificationsBinding(bindingComponent, view);
    }

}

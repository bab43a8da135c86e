/*
 * Binds the activity_authenticated layout to an AuthenticatedActivity: two rows in the layout
 * forward clicks to the activity's onClick, and the toolbar and the two text views are only
 * exposed as fields. The constructor maps seven views, clears tags on the three tag-located
 * layouts and requests a full bind. setActivity sets a dirty bit and asks for a rebind.
 * executeBindings clears the flags under the lock and installs or removes one shared listener. The
 * static inflate and bind methods build instances after checking the root view's tag.
 */
package cn.lorrato.jianloulepai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.user.AuthenticatedActivity;

public class ActivityAuthenticatedBinding extends ViewDataBinding {
    /**
     * Always null: no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Resource id to array slot for slots 3–6, which are found by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Toolbar loginToolbar;
    /**
     * 1 means a new activity, 2 a full rebind; only touched inside synchronized(this).
     */
    private long mDirtyFlags;
    @Nullable
    private AuthenticatedActivity mActivity;
    /**
     * Reused across passes; only its target activity changes.
     */
    private ActivityAuthenticatedBinding.OnClickListenerImpl mOnClickListener;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    public final AppBarLayout toolbarLayout;
    @NonNull
    public final TextView tvAuthenticatedInfo;
    @NonNull
    public final TextView tvAuthenticatedName;

    /**
     * mapBindings fills 7 slots (0–6); each must hold the type the private constructor casts it
     * to.
     */
    public ActivityAuthenticatedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityAuthenticatedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        // Overwritten with 2 by invalidateAll at the end of the constructor.
        this.mDirtyFlags = -1L;
        this.loginToolbar = (Toolbar)bindings[4];
        this.mboundView0 = (LinearLayout)bindings[0];
        // Only slots 0–2 have their tags cleared; slots 3–6 are located by id and keep theirs.
        this.mboundView0.setTag((Object)null);
        this.mboundView1 = (LinearLayout)bindings[1];
        this.mboundView1.setTag((Object)null);
        this.mboundView2 = (LinearLayout)bindings[2];
        this.mboundView2.setTag((Object)null);
        this.toolbarLayout = (AppBarLayout)bindings[3];
        this.tvAuthenticatedInfo = (TextView)bindings[6];
        this.tvAuthenticatedName = (TextView)bindings[5];
        // Stores this binding on the root view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Setting exactly 2 passes the mask-3 check on its own, so the next pass updates both rows'
     * listeners even with no activity set.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    /**
     * Reports pending work until executeBindings resets the flags to 0.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Only id 1 is accepted, cast to AuthenticatedActivity; another id returns false with no
     * change.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 1:
                this.setActivity((AuthenticatedActivity)variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    /**
     * Marks bit 1, notifies observers of property id 1 and requests a rebind so the listener
     * follows the new activity.
     */
    public void setActivity(@Nullable AuthenticatedActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public AuthenticatedActivity getActivity() {
        return this.mActivity;
    }

    /**
     * No observable fields exist, so this always returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reading and zeroing the flags together under the lock keeps any change made during the pass
     * for the next one.
     */
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        AuthenticatedActivity activity = this.mActivity;
        ActivityAuthenticatedBinding.OnClickListenerImpl activityOnClickAndroidViewViewOnClickListener = null;
        // Example: flags 1 after setActivity give 1 & 3 = 1, so the listener is prepared if the
        // activity is non-null.
        if ((dirtyFlags & 3L) != 0L && activity != null) {
            if (this.mOnClickListener == null) {
                this.mOnClickListener = new ActivityAuthenticatedBinding.OnClickListenerImpl();
                activityOnClickAndroidViewViewOnClickListener = this.mOnClickListener;
            } else {
                activityOnClickAndroidViewViewOnClickListener = this.mOnClickListener;
            }

            activityOnClickAndroidViewViewOnClickListener = activityOnClickAndroidViewViewOnClickListener.setValue(activity);
        }

        // With no activity the listener stays null and both rows lose click handling.
        if ((dirtyFlags & 3L) != 0L) {
            this.mboundView1.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
        }

    }

    @NonNull
    public static ActivityAuthenticatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAuthenticatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root, attaching if asked, and returns this binding.
        return (ActivityAuthenticatedBinding)DataBindingUtil.inflate(inflater, R.layout.activity_authenticated, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAuthenticatedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAuthenticatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is used, and bind still checks the root tag.
        return bind(inflater.inflate(R.layout.activity_authenticated, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAuthenticatedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAuthenticatedBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root tag other than layout/activity_authenticated_0, including none, raises
        // RuntimeException.
        if (!"layout/activity_authenticated_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityAuthenticatedBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        // The app bar, toolbar and two text views get slots 3–6; none receives a click listener.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 3);
        sViewsWithIds.put(R.id.login_toolbar, 4);
        sViewsWithIds.put(R.id.tv_authenticated_name, 5);
        sViewsWithIds.put(R.id.tv_authenticated_info, 6);
    }

    /**
     * Sends each click to the activity most recently given to setValue.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private AuthenticatedActivity value;

        /**
         * A null activity yields a null listener, so views are left without one.
         */
        public ActivityAuthenticatedBinding.OnClickListenerImpl setValue(AuthenticatedActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        /**
         * Passes the clicked view on unchanged.
         */
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
}

/*
 * Connects the activity_authenticate_agent layout to an AucenticateAgentActivity. The constructor
 * takes the layout's views from a 13-slot array filled by mapBindings, and executeBindings later
 * routes clicks on seven of them to the activity's onClick. setActivity and invalidateAll record
 * pending work as bits in mDirtyFlags and request a rebind. executeBindings reads and clears those
 * bits under the instance lock before touching any view. Instances come from the static inflate
 * and bind methods, which refuse a root view whose tag does not name this layout.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.address.AucenticateAgentActivity;
import cn.lorrato.jianloulepai.ui.view.CustomImageView;

public class ActivityAuthenticateAgentBinding extends ViewDataBinding {
    /**
     * Always null: the layout pulls in no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its slot in the bindings array, for views found by id rather
     * than by a binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnAuthenticatePost;
    @NonNull
    public final CheckBox checkboxAuthenticateBtn;
    @NonNull
    public final EditText editAuthenticateName;
    @NonNull
    public final EditText editAuthenticateNumber;
    @NonNull
    public final CustomImageView imageAuthenticateType;
    @NonNull
    public final Toolbar loginToolbar;
    /**
     * Value 1 marks a new activity and value 2 a full invalidate; executeBindings acts when either
     * bit of mask 3 is set. Read and written only inside synchronized(this).
     */
    private long mDirtyFlags;
    @Nullable
    private AucenticateAgentActivity mActivity;
    /**
     * Created on the first bind that has a non-null activity, then kept; later binds only re-point
     * it through setValue.
     */
    private ActivityAuthenticateAgentBinding.OnClickListenerImpl mOnClickListener;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    public final AppBarLayout toolbarLayout;
    @NonNull
    public final TextView tvAuthenticateType;
    @NonNull
    public final TextView tvPayAgreement;

    /**
     * mapBindings fills 13 slots (indices 0–12) from the root. The private constructor casts each
     * slot to a fixed view type, so its indices and those in sViewsWithIds must agree or a
     * ClassCastException follows.
     */
    public ActivityAuthenticateAgentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityAuthenticateAgentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        // -1 sets every bit, but invalidateAll at the end of this constructor overwrites it with
        // 2.
        this.mDirtyFlags = -1L;
        this.btnAuthenticatePost = (Button)bindings[7];
        // Views in slots 0–7 have their tags cleared; slots 8–12 are located through sViewsWithIds
        // and keep their tags.
        this.btnAuthenticatePost.setTag((Object)null);
        this.checkboxAuthenticateBtn = (CheckBox)bindings[12];
        this.editAuthenticateName = (EditText)bindings[10];
        this.editAuthenticateNumber = (EditText)bindings[11];
        this.imageAuthenticateType = (CustomImageView)bindings[4];
        this.imageAuthenticateType.setTag((Object)null);
        this.loginToolbar = (Toolbar)bindings[9];
        this.mboundView0 = (RelativeLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.mboundView1 = (LinearLayout)bindings[1];
        this.mboundView1.setTag((Object)null);
        this.mboundView2 = (LinearLayout)bindings[2];
        this.mboundView2.setTag((Object)null);
        this.mboundView5 = (LinearLayout)bindings[5];
        this.mboundView5.setTag((Object)null);
        this.toolbarLayout = (AppBarLayout)bindings[8];
        this.tvAuthenticateType = (TextView)bindings[3];
        this.tvAuthenticateType.setTag((Object)null);
        this.tvPayAgreement = (TextView)bindings[6];
        this.tvPayAgreement.setTag((Object)null);
        // Records this binding on the root view before the first rebind is requested.
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Assigning 2 rather than OR-ing forces a full pass: 2 & 3 = 2 passes the mask test even
     * before any activity is set, and in that case the seven views get a null listener.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    /**
     * True from a setActivity or invalidateAll until the next executeBindings zeroes the flags.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Only variable id 1 is handled; its value is cast to AucenticateAgentActivity, so an object
     * of another type throws ClassCastException. Any other id changes nothing and returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 1:
                this.setActivity((AucenticateAgentActivity)variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    /**
     * Stores the activity, marks bit 1, notifies observers of property id 1 and schedules
     * executeBindings, which then re-points the click listener.
     */
    public void setActivity(@Nullable AucenticateAgentActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public AucenticateAgentActivity getActivity() {
        return this.mActivity;
    }

    /**
     * No observable fields are watched, so a field change never marks this binding dirty.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copying and zeroing mDirtyFlags in one locked step means a setActivity arriving mid-pass
     * leaves fresh bits and causes another pass instead of being lost.
     */
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        AucenticateAgentActivity activity = this.mActivity;
        ActivityAuthenticateAgentBinding.OnClickListenerImpl activityOnClickAndroidViewViewOnClickListener = null;
        // Example: right after construction the flags are 2, and 2 & 3 = 2, so this runs once an
        // activity is present; after setActivity the flags include 1, and 1 & 3 = 1.
        if ((dirtyFlags & 3L) != 0L && activity != null) {
            if (this.mOnClickListener == null) {
                this.mOnClickListener = new ActivityAuthenticateAgentBinding.OnClickListenerImpl();
                activityOnClickAndroidViewViewOnClickListener = this.mOnClickListener;
            } else {
                activityOnClickAndroidViewViewOnClickListener = this.mOnClickListener;
            }

            // Because activity is non-null here, setValue returns the listener itself.
            activityOnClickAndroidViewViewOnClickListener = activityOnClickAndroidViewViewOnClickListener.setValue(activity);
        }

        // Also runs when activity is null; the listener is then still null, which removes click
        // handling from all seven views.
        if ((dirtyFlags & 3L) != 0L) {
            this.btnAuthenticatePost.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.imageAuthenticateType.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.mboundView1.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.tvAuthenticateType.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.tvPayAgreement.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
        }

    }

    /**
     * Uses the default DataBindingComponent.
     */
    @NonNull
    public static ActivityAuthenticateAgentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAuthenticateAgentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates the layout into root, attaching it if attachToRoot is
        // true, and returns this layout's binding.
        return (ActivityAuthenticateAgentBinding)DataBindingUtil.inflate(inflater, R.layout.activity_authenticate_agent, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAuthenticateAgentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAuthenticateAgentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then runs bind, so the root tag check still
        // applies.
        return bind(inflater.inflate(R.layout.activity_authenticate_agent, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAuthenticateAgentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAuthenticateAgentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/activity_authenticate_agent_0; any other tag,
        // including none, raises RuntimeException.
        if (!"layout/activity_authenticate_agent_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityAuthenticateAgentBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        // Slots 8–12: the app bar, toolbar, both text inputs and the checkbox. executeBindings
        // gives none of these a click listener.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 8);
        sViewsWithIds.put(R.id.login_toolbar, 9);
        sViewsWithIds.put(R.id.edit_authenticate_name, 10);
        sViewsWithIds.put(R.id.edit_authenticate_number, 11);
        sViewsWithIds.put(R.id.checkbox_authenticate_btn, 12);
    }

    /**
     * Forwards every click to the activity last passed to setValue.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private AucenticateAgentActivity value;

        /**
         * Returns null for a null activity, so the caller installs no listener rather than one
         * holding a null target.
         */
        public ActivityAuthenticateAgentBinding.OnClickListenerImpl setValue(AucenticateAgentActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        /**
         * Passes the clicked view through unchanged, so one activity method serves all bound
         * views.
         */
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
}

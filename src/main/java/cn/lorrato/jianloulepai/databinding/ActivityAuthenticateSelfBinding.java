/*
 * Binds the activity_authenticate_self layout to an AucenticateSelfActivity, exposing its views as
 * fields and forwarding clicks on seven of them to the activity's onClick. Construction maps a
 * 13-entry view array, clears binding tags and calls invalidateAll. setActivity marks bit 1 of
 * mDirtyFlags and requests a rebind. executeBindings takes a snapshot of the flags and resets them
 * under the lock, then sets or clears the shared click listener. The static inflate and bind
 * methods create instances and throw when the root tag belongs to another layout.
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
import cn.lorrato.jianloulepai.address.AucenticateSelfActivity;
import cn.lorrato.jianloulepai.ui.view.CustomImageView;

public class ActivityAuthenticateSelfBinding extends ViewDataBinding {
    /**
     * Always null: no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Resource id to array slot, for the five views that carry no binding tag.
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
     * Bit value 1 means the activity changed and value 2 means everything must rebind; guarded by
     * synchronized(this).
     */
    private long mDirtyFlags;
    @Nullable
    private AucenticateSelfActivity mActivity;
    /**
     * One listener per binding, built lazily and reused; setValue swaps its target.
     */
    private ActivityAuthenticateSelfBinding.OnClickListenerImpl mOnClickListener;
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
     * mapBindings gathers 13 views into slots 0–12; the constructor below depends on each slot
     * holding the view type it casts to.
     */
    public ActivityAuthenticateSelfBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityAuthenticateSelfBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        // Every bit is set here, but invalidateAll replaces the value with 2 before the
        // constructor returns.
        this.mDirtyFlags = -1L;
        this.btnAuthenticatePost = (Button)bindings[7];
        // Tags are cleared only on the tag-located views in slots 0–7; slots 8–12 come from the id
        // map.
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
        // Associates this binding with the root view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Replaces the flags with 2, which satisfies the mask-3 check on its own, so the next pass
     * rewires every listener whether or not an activity is set.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    /**
     * Any non-zero bit counts as pending until executeBindings clears it.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Handles variable id 1 only, casting to AucenticateSelfActivity (another type throws
     * ClassCastException). Returns false, without side effects, for any other id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 1:
                this.setActivity((AucenticateSelfActivity)variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    /**
     * After storing the activity and setting bit 1, it notifies observers of property id 1 and
     * asks for a rebind.
     */
    public void setActivity(@Nullable AucenticateSelfActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public AucenticateSelfActivity getActivity() {
        return this.mActivity;
    }

    /**
     * Nothing is observed, so this always reports no change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flag snapshot is taken and reset under the lock so updates made while views are being
     * touched are kept for the following pass.
     */
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        AucenticateSelfActivity activity = this.mActivity;
        ActivityAuthenticateSelfBinding.OnClickListenerImpl activityOnClickAndroidViewViewOnClickListener = null;
        // With flags 2 (fresh binding) or 1 (new activity), the AND with 3 is non-zero; a null
        // activity skips this and leaves the listener null.
        if ((dirtyFlags & 3L) != 0L && activity != null) {
            if (this.mOnClickListener == null) {
                this.mOnClickListener = new ActivityAuthenticateSelfBinding.OnClickListenerImpl();
                activityOnClickAndroidViewViewOnClickListener = this.mOnClickListener;
            } else {
                activityOnClickAndroidViewViewOnClickListener = this.mOnClickListener;
            }

            // Yields the same listener instance, now aimed at activity.
            activityOnClickAndroidViewViewOnClickListener = activityOnClickAndroidViewViewOnClickListener.setValue(activity);
        }

        // A null listener here clears clicks on all seven views when no activity is set.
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

    @NonNull
    public static ActivityAuthenticateSelfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Three-argument form using the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAuthenticateSelfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate into root and return the matching binding.
        return (ActivityAuthenticateSelfBinding)DataBindingUtil.inflate(inflater, R.layout.activity_authenticate_self, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAuthenticateSelfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAuthenticateSelfBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, then passed through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_authenticate_self, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAuthenticateSelfBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAuthenticateSelfBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without the tag layout/activity_authenticate_self_0 causes a RuntimeException
        // naming the tag it did have.
        if (!"layout/activity_authenticate_self_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityAuthenticateSelfBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        // Slots 8–12 are the app bar, toolbar, name and number inputs and the checkbox, none given
        // a click listener.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 8);
        sViewsWithIds.put(R.id.login_toolbar, 9);
        sViewsWithIds.put(R.id.edit_authenticate_name, 10);
        sViewsWithIds.put(R.id.edit_authenticate_number, 11);
        sViewsWithIds.put(R.id.checkbox_authenticate_btn, 12);
    }

    /**
     * Click listener holding the current activity and delegating to it.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private AucenticateSelfActivity value;

        /**
         * Returns null for a null activity and itself otherwise; executeBindings only calls it
         * with a non-null one.
         */
        public ActivityAuthenticateSelfBinding.OnClickListenerImpl setValue(AucenticateSelfActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        /**
         * Hands the clicked view straight to the activity.
         */
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
}

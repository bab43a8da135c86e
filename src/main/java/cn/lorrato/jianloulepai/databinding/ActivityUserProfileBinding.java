/*
 * Binds the user profile screen's layout to a UserProfileActivity: the constructor resolves views
 * into final fields, and executeBindings gives ten row layouts one shared click listener that
 * forwards to the activity. State flows through mDirtyFlags. setActivity and invalidateAll set
 * bits under a lock and request a rebind, and executeBindings snapshots and clears those bits
 * before updating the listeners. The static inflate and bind methods are the entry points; each of
 * them ends in the constructor, directly or through DataBindingUtil.
 */
package cn.lorrato.jianloulepai.databinding;

import android.view.View;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.user.UserProfileActivity;

public class ActivityUserProfileBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each listed view id to its slot in the array that mapBindings returns; slots 11 to 17
     * are filled by id lookup here, while slots 0 to 10 (the root and the ten clickable rows) are
     * not listed and are the views whose tags the constructor resets.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar_layout, 11);
        sViewsWithIds.put(R.id.login_toolbar, 12);
        sViewsWithIds.put(R.id.img_userprofile_avatar, 13);
        sViewsWithIds.put(R.id.tv_userprofile_name, 14);
        sViewsWithIds.put(R.id.tv_userprofile_phone, 15);
        sViewsWithIds.put(R.id.tv_userprofile_sex, 16);
        sViewsWithIds.put(R.id.tv_userprofile_authentication, 17);
    }
    // views
    public final cn.lorrato.jianloulepai.ui.view.CustomImageView imgUserprofileAvatar;
    /**
     * These ten row layouts all receive the same listener instance in executeBindings, so the
     * activity can tell which row was tapped only from the View passed to onClick.
     */
    public final android.widget.LinearLayout layoutUserprofileAddress;
    public final android.widget.LinearLayout layoutUserprofileAuthdevice;
    public final android.widget.LinearLayout layoutUserprofileAuthentication;
    public final android.widget.LinearLayout layoutUserprofileAvatar;
    public final android.widget.LinearLayout layoutUserprofileBankCard;
    public final android.widget.LinearLayout layoutUserprofileLogout;
    public final android.widget.LinearLayout layoutUserprofileName;
    public final android.widget.LinearLayout layoutUserprofilePhone;
    public final android.widget.LinearLayout layoutUserprofileRemind;
    public final android.widget.LinearLayout layoutUserprofileSex;
    public final android.support.v7.widget.Toolbar loginToolbar;
    /**
     * Root LinearLayout in slot 0, kept private because no caller needs it beyond having its tag
     * cleared.
     */
    private final android.widget.LinearLayout mboundView0;
    public final android.support.design.widget.AppBarLayout toolbarLayout;
    public final android.widget.TextView tvUserprofileAuthentication;
    public final android.widget.TextView tvUserprofileName;
    public final android.widget.TextView tvUserprofilePhone;
    public final android.widget.TextView tvUserprofileSex;
    // variables
    private UserProfileActivity mActivity;
    // listeners
    private OnClickListenerImpl mAndroidViewViewOnCl;

    public ActivityUserProfileBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 18 sizes the array to slots 0 through 17, one more than the highest index in
        // sViewsWithIds; a smaller count would leave views such as slot 17 out of the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.imgUserprofileAvatar = (cn.lorrato.jianloulepai.ui.view.CustomImageView) bindings[13];
        this.layoutUserprofileAddress = (android.widget.LinearLayout) bindings[5];
        this.layoutUserprofileAddress.setTag(null);
        this.layoutUserprofileAuthdevice = (android.widget.LinearLayout) bindings[7];
        this.layoutUserprofileAuthdevice.setTag(null);
        this.layoutUserprofileAuthentication = (android.widget.LinearLayout) bindings[6];
        this.layoutUserprofileAuthentication.setTag(null);
        this.layoutUserprofileAvatar = (android.widget.LinearLayout) bindings[1];
        this.layoutUserprofileAvatar.setTag(null);
        this.layoutUserprofileBankCard = (android.widget.LinearLayout) bindings[8];
        this.layoutUserprofileBankCard.setTag(null);
        this.layoutUserprofileLogout = (android.widget.LinearLayout) bindings[10];
        this.layoutUserprofileLogout.setTag(null);
        this.layoutUserprofileName = (android.widget.LinearLayout) bindings[2];
        this.layoutUserprofileName.setTag(null);
        this.layoutUserprofilePhone = (android.widget.LinearLayout) bindings[3];
        this.layoutUserprofilePhone.setTag(null);
        this.layoutUserprofileRemind = (android.widget.LinearLayout) bindings[9];
        this.layoutUserprofileRemind.setTag(null);
        this.layoutUserprofileSex = (android.widget.LinearLayout) bindings[4];
        this.layoutUserprofileSex.setTag(null);
        this.loginToolbar = (android.support.v7.widget.Toolbar) bindings[12];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbarLayout = (android.support.design.widget.AppBarLayout) bindings[11];
        this.tvUserprofileAuthentication = (android.widget.TextView) bindings[17];
        this.tvUserprofileName = (android.widget.TextView) bindings[14];
        this.tvUserprofilePhone = (android.widget.TextView) bindings[15];
        this.tvUserprofileSex = (android.widget.TextView) bindings[16];
        // The root is tagged before invalidateAll so that the binding is attached to its root view
        // by the time the first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so the initial all-ones value is replaced by just bit 1;
                // after construction the flags are 0x2, which executeBindings treats as a full
                // pass.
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
            // Only variable id 1 is accepted, and it is cast to UserProfileActivity, so an object
            // of another type throws ClassCastException; any other id returns false and changes
            // nothing.
            switch (variableId) {
            case 1 :
                setActivity((UserProfileActivity) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(UserProfileActivity activity) {
        this.mActivity = activity;
        synchronized(this) {
            // OR keeps a pending full-rebind bit, so 0x2 becomes 0x3 instead of losing the full
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public UserProfileActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock: a setActivity that runs after this point sets its bit
        // again and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener androidViewViewOnCli = null;
        cn.lorrato.jianloulepai.user.UserProfileActivity activity = mActivity;

        // Mask 0x3 covers both bits; for example, flags 0x2 after construction give 0x2 & 0x3 = 2,
        // so the listener is rebuilt, and flags 0x1 after setActivity give 1.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null activity the listener stays null, and the setOnClickListener calls
                // below remove any earlier listener from all ten rows.
                if (activity != null) {
                    // read activity::onClick
                    androidViewViewOnCli = (((mAndroidViewViewOnCl == null) ? (mAndroidViewViewOnCl = new OnClickListenerImpl()) : mAndroidViewViewOnCl).setValue(activity));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs under the same mask as the block above, so the rows are updated exactly when
            // the listener was recomputed.
            this.layoutUserprofileAddress.setOnClickListener(androidViewViewOnCli);
            this.layoutUserprofileAuthdevice.setOnClickListener(androidViewViewOnCli);
            this.layoutUserprofileAuthentication.setOnClickListener(androidViewViewOnCli);
            this.layoutUserprofileAvatar.setOnClickListener(androidViewViewOnCli);
            this.layoutUserprofileBankCard.setOnClickListener(androidViewViewOnCli);
            this.layoutUserprofileLogout.setOnClickListener(androidViewViewOnCli);
            this.layoutUserprofileName.setOnClickListener(androidViewViewOnCli);
            this.layoutUserprofilePhone.setOnClickListener(androidViewViewOnCli);
            this.layoutUserprofileRemind.setOnClickListener(androidViewViewOnCli);
            this.layoutUserprofileSex.setOnClickListener(androidViewViewOnCli);
        }
    }
    // bit 0 (0x1L): activity changed, bit 1 (0x2L): full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
    public static ActivityUserProfileBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; the four-argument form below lets a caller supply
        // its own.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserProfileBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_user_profile under the given parent and returns the
        // binding for it, cast to this class.
        return (ActivityUserProfileBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.lorrato.jianloulepai.R.layout.activity_user_profile, root, attachToRoot, bindingComponent);
    }
    public static ActivityUserProfileBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserProfileBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then validates and binds the detached view
        // through bind.
        return bind(inflater.inflate(cn.lorrato.jianloulepai.R.layout.activity_user_profile, null, false), bindingComponent);
    }
    public static ActivityUserProfileBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserProfileBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag must equal "layout/activity_user_profile_0"; a view from any other layout, or
        // one with a null tag, fails equals and raises RuntimeException instead of producing a
        // binding with wrong casts.
        if (!"layout/activity_user_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserProfileBinding(bindingComponent, view);
    }
    /**
     * A single instance is created lazily in executeBindings and reused across rebinds; setValue
     * only swaps the activity it forwards to.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private UserProfileActivity value;
        public OnClickListenerImpl setValue(UserProfileActivity value) {
            this.value = value;
            // Returns null for a null activity, so executeBindings installs no listener rather
            // than one that would forward to null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view unchanged to the activity's onClick.
            this.value.onClick(arg0);
        }
    }
}

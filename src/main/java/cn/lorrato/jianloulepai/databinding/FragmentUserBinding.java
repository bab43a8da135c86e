/*
 * Ties the fragment_user layout to typed view fields and sends clicks from sixteen of its views to
 * one UserFragment. Slots 0–16 of the binding array hold views found by binding tags, and slots
 * 17–25 hold views found by the id table below. The constructor casts each slot into a field and
 * then marks the binding dirty. setActivity stores the fragment and sets dirty bit 0x1, while
 * invalidateAll sets bit 0x2, and both schedule a rebind. executeBindings later takes and clears
 * the flags under the object lock and installs or clears one shared click listener on every
 * clickable view.
 */
package cn.lorrato.jianloulepai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.lorrato.jianloulepai.R;

public class FragmentUserBinding extends ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps an R.id to its slot in the bindings array, for views that carry no binding tag and are
     * located by id instead.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 17);
        sViewsWithIds.put(R.id.user_collapsing, 18);
        sViewsWithIds.put(R.id.toolbar, 19);
        sViewsWithIds.put(R.id.toolbar_title, 20);
        sViewsWithIds.put(R.id.layout_user_auction_status, 21);
        sViewsWithIds.put(R.id.layout_user_order_status, 22);
        sViewsWithIds.put(R.id.iv_user_settings_icon, 23);
        sViewsWithIds.put(R.id.tv_user_settings_title, 24);
        sViewsWithIds.put(R.id.tv_user_settings_hotline, 25);
    }
    // views
    public final android.support.design.widget.AppBarLayout appBar;
    public final android.widget.TextView bvAuctionStatusEnd;
    public final android.widget.TextView bvAuctionStatusMine;
    public final android.widget.TextView bvAuctionStatusOngoing;
    public final android.widget.TextView bvAuctionStatusPreview;
    public final cn.lorrato.jianloulepai.ui.view.CircleImageView ivUserSettingsAvatar;
    public final cn.lorrato.jianloulepai.ui.view.CustomImageView ivUserSettingsIcon;
    public final android.widget.LinearLayout layoutUserAbout;
    public final android.widget.LinearLayout layoutUserAuctionStatus;
    public final android.support.percent.PercentRelativeLayout layoutUserCall;
    public final android.widget.LinearLayout layoutUserCollection;
    public final android.widget.LinearLayout layoutUserDepositManager;
    public final android.widget.LinearLayout layoutUserHelp;
    public final android.widget.LinearLayout layoutUserOrderStatus;
    public final android.widget.LinearLayout layoutUserWallet;
    private final android.support.design.widget.CoordinatorLayout rootLayout;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.TextView toolbarTitle;
    public final android.widget.TextView tvUserHeaderName;
    public final android.widget.TextView tvUserOrderAll;
    public final android.widget.TextView tvUserOrderDecided;
    public final android.widget.TextView tvUserOrderDelivery;
    public final android.widget.TextView tvUserOrderPay;
    public final android.widget.TextView tvUserSettingsHotline;
    public final android.widget.TextView tvUserSettingsTitle;
    public final android.support.design.widget.CollapsingToolbarLayout userCollapsing;
    // variables
    private cn.lorrato.jianloulepai.main.UserFragment mActivity;
    // listeners
    private OnClickListenerImpl mAndroidViewViewOnCl;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 0 passed to super is the count of observed local fields, which is why onFieldChange has
     * nothing to report.
     */
    public FragmentUserBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array size of 26 must cover the highest slot index, 25. Slot 0 is the root, slots
        // 1–16 are tagged views, and slots 17–25 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.appBar = (android.support.design.widget.AppBarLayout) bindings[17];
        this.bvAuctionStatusEnd = (android.widget.TextView) bindings[6];
        // Clears the binding tag that was used to find this view. Views in slots 17–25 were found
        // by id, so their tags are left as they are.
        this.bvAuctionStatusEnd.setTag(null);
        this.bvAuctionStatusMine = (android.widget.TextView) bindings[3];
        this.bvAuctionStatusMine.setTag(null);
        this.bvAuctionStatusOngoing = (android.widget.TextView) bindings[4];
        this.bvAuctionStatusOngoing.setTag(null);
        this.bvAuctionStatusPreview = (android.widget.TextView) bindings[5];
        this.bvAuctionStatusPreview.setTag(null);
        this.ivUserSettingsAvatar = (cn.lorrato.jianloulepai.ui.view.CircleImageView) bindings[1];
        this.ivUserSettingsAvatar.setTag(null);
        this.ivUserSettingsIcon = (cn.lorrato.jianloulepai.ui.view.CustomImageView) bindings[23];
        this.layoutUserAbout = (android.widget.LinearLayout) bindings[16];
        this.layoutUserAbout.setTag(null);
        this.layoutUserAuctionStatus = (android.widget.LinearLayout) bindings[21];
        this.layoutUserCall = (android.support.percent.PercentRelativeLayout) bindings[14];
        this.layoutUserCall.setTag(null);
        this.layoutUserCollection = (android.widget.LinearLayout) bindings[13];
        this.layoutUserCollection.setTag(null);
        this.layoutUserDepositManager = (android.widget.LinearLayout) bindings[12];
        this.layoutUserDepositManager.setTag(null);
        this.layoutUserHelp = (android.widget.LinearLayout) bindings[15];
        this.layoutUserHelp.setTag(null);
        this.layoutUserOrderStatus = (android.widget.LinearLayout) bindings[22];
        this.layoutUserWallet = (android.widget.LinearLayout) bindings[11];
        this.layoutUserWallet.setTag(null);
        this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[19];
        this.toolbarTitle = (android.widget.TextView) bindings[20];
        this.tvUserHeaderName = (android.widget.TextView) bindings[2];
        this.tvUserHeaderName.setTag(null);
        this.tvUserOrderAll = (android.widget.TextView) bindings[7];
        this.tvUserOrderAll.setTag(null);
        this.tvUserOrderDecided = (android.widget.TextView) bindings[10];
        this.tvUserOrderDecided.setTag(null);
        this.tvUserOrderDelivery = (android.widget.TextView) bindings[9];
        this.tvUserOrderDelivery.setTag(null);
        this.tvUserOrderPay = (android.widget.TextView) bindings[8];
        this.tvUserOrderPay.setTag(null);
        this.tvUserSettingsHotline = (android.widget.TextView) bindings[25];
        this.tvUserSettingsTitle = (android.widget.TextView) bindings[24];
        this.userCollapsing = (android.support.design.widget.CollapsingToolbarLayout) bindings[18];
        // Associates this binding with the root view so it can later be retrieved from that view.
        setRootTag(root);
        // Sets bit 0x2 so the first executeBindings passes the 0x3 mask even before any fragment
        // is set. The listeners are then applied, as null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 bit is dropped. That is
                // harmless because 0x2 satisfies the same 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether 0x1 from setActivity or 0x2 from invalidateAll, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Id 1 is the only id accepted; any other id returns false and changes nothing. Under
            // id 1, an object that is not a UserFragment fails the cast with ClassCastException.
            case 1 :
                setActivity((cn.lorrato.jianloulepai.main.UserFragment) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setActivity(cn.lorrato.jianloulepai.main.UserFragment Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // ORs in bit 0x1 so that flags already pending are kept until executeBindings consumes
            // them.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property id 1, the same id that setVariable maps to the fragment.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public cn.lorrato.jianloulepai.main.UserFragment getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step. A setActivity call made during
        // binding then raises fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.lorrato.jianloulepai.main.UserFragment activity = mActivity;
        android.view.View.OnClickListener androidViewViewOnCli = null;

        // Example: after setActivity the flags are 0x1, and 0x1 & 0x3 = 0x1, which is nonzero.
        // With a non-null fragment, the single cached listener is created once and then repointed.
        if (((dirtyFlags & 0x3L) != 0) && (activity != null)) {
            if (mAndroidViewViewOnCl == null) {
                mAndroidViewViewOnCl = new OnClickListenerImpl();
            }
            // setValue returns the listener itself for a non-null fragment, so all sixteen views
            // share one instance.
            androidViewViewOnCli = mAndroidViewViewOnCl.setValue(activity);
        }
        // This block runs even when activity is null. Every view then gets a null listener, which
        // removes any earlier click handling.
        if ((dirtyFlags & 0x3L) != 0) {

            this.bvAuctionStatusEnd.setOnClickListener(androidViewViewOnCli);
            this.bvAuctionStatusMine.setOnClickListener(androidViewViewOnCli);
            this.bvAuctionStatusOngoing.setOnClickListener(androidViewViewOnCli);
            this.bvAuctionStatusPreview.setOnClickListener(androidViewViewOnCli);
            this.ivUserSettingsAvatar.setOnClickListener(androidViewViewOnCli);
            this.layoutUserAbout.setOnClickListener(androidViewViewOnCli);
            this.layoutUserCall.setOnClickListener(androidViewViewOnCli);
            this.layoutUserCollection.setOnClickListener(androidViewViewOnCli);
            this.layoutUserDepositManager.setOnClickListener(androidViewViewOnCli);
            this.layoutUserHelp.setOnClickListener(androidViewViewOnCli);
            this.layoutUserWallet.setOnClickListener(androidViewViewOnCli);
            this.tvUserHeaderName.setOnClickListener(androidViewViewOnCli);
            this.tvUserOrderAll.setOnClickListener(androidViewViewOnCli);
            this.tvUserOrderDecided.setOnClickListener(androidViewViewOnCli);
            this.tvUserOrderDelivery.setOnClickListener(androidViewViewOnCli);
            this.tvUserOrderPay.setOnClickListener(androidViewViewOnCli);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the fragment that receives every click. It is replaced on each bind pass instead
         * of allocating a new listener.
         */
        private cn.lorrato.jianloulepai.main.UserFragment value;
        public OnClickListenerImpl setValue(cn.lorrato.jianloulepai.main.UserFragment value) {
            this.value = value;
            // Returning null for a null fragment lets the caller pass the result straight to
            // setOnClickListener to clear clicks.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // All bound views share this listener, so the fragment's onClick gets the clicked view
            // as its only way to tell them apart.
            this.value.onClick(arg0); 
        }
    }

    @NonNull
    public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.fragment_user and builds the binding for it. The cast
        // holds because that layout maps to this class.
        return (FragmentUserBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_user, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, which checks the
        // root tag.
        return bind(inflater.inflate(R.layout.fragment_user, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentUserBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the layout tag written for this layout. Any other view, including
        // one with a null tag, throws and reports the tag it actually has.
        if (!"layout/fragment_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUserBinding(bindingComponent, view);
    }
}

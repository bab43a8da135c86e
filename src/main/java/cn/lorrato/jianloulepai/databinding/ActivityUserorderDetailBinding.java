/*
 * Wraps the inflated user order detail layout in a data binding object that exposes about fifty
 * views as public fields. Once a UserOrderDetailActivity is set, clicks on five of them go to that
 * activity's onClick: the pay button, the add-address row, the address row, the self-or-agent row
 * and the call row. The other views, such as the shipment, price, charge and date rows, are only
 * exposed as fields, and this binding writes no text or visibility to them. Dirty bits set by
 * setActivity and invalidateAll are consumed by executeBindings, and bind rejects roots not tagged
 * with this layout.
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
import cn.lorrato.jianloulepai.order.UserOrderDetailActivity;

public class ActivityUserorderDetailBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no sub-layouts to bind.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each id-referenced view a fixed slot from 6 through 49 in the array mapBindings
     * returns; slots 0 to 5 go to views found by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        // Each shipment row pairs a LinearLayout slot with a TextView slot.
        sViewsWithIds.put(R.id.layout_user_order_shipment, 8);
        sViewsWithIds.put(R.id.tv_user_order_shipment, 9);
        sViewsWithIds.put(R.id.layout_user_order_shipment_no, 10);
        sViewsWithIds.put(R.id.tv_user_order_shipment_no, 11);
        sViewsWithIds.put(R.id.layout_user_order_shipment_link, 12);
        sViewsWithIds.put(R.id.tv_user_order_shipment_link, 13);
        sViewsWithIds.put(R.id.iv_address_item, 14);
        sViewsWithIds.put(R.id.tv_address_item_name, 15);
        sViewsWithIds.put(R.id.tv_address_item_phone, 16);
        sViewsWithIds.put(R.id.tv_address_item_address, 17);
        sViewsWithIds.put(R.id.iv_order_detail_self_or_agent, 18);
        sViewsWithIds.put(R.id.tv_order_detail_self_or_agent_name, 19);
        sViewsWithIds.put(R.id.tv_order_detail_self_or_agent_type, 20);
        sViewsWithIds.put(R.id.tv_order_detail_self_or_agent_id, 21);
        sViewsWithIds.put(R.id.iv_user_order_item_icon, 22);
        sViewsWithIds.put(R.id.tv_user_order_item_name, 23);
        sViewsWithIds.put(R.id.tv_user_order_item_price, 24);
        sViewsWithIds.put(R.id.tv_user_order_item_deal_price, 25);
        sViewsWithIds.put(R.id.tv_user_order_item_commission, 26);
        // Each charge row (commission, insurance, deposit, global deposit) is followed by its own
        // divider view slot.
        sViewsWithIds.put(R.id.view_divider_commission, 27);
        sViewsWithIds.put(R.id.layout_user_order_item_insurance, 28);
        sViewsWithIds.put(R.id.tv_user_order_what_insurance, 29);
        sViewsWithIds.put(R.id.tv_user_order_item_insurance, 30);
        sViewsWithIds.put(R.id.view_divider_insurance, 31);
        sViewsWithIds.put(R.id.layout_user_order_item_deposit, 32);
        sViewsWithIds.put(R.id.tv_user_order_item_deposit, 33);
        sViewsWithIds.put(R.id.view_divider_deposit, 34);
        sViewsWithIds.put(R.id.layout_user_order_item_global_deposit, 35);
        sViewsWithIds.put(R.id.checkbox_user_order_item_global_deposit, 36);
        sViewsWithIds.put(R.id.tv_user_order_item_global_deposit, 37);
        sViewsWithIds.put(R.id.view_divider_global_deposit, 38);
        sViewsWithIds.put(R.id.tv_user_order_item_sum, 39);
        sViewsWithIds.put(R.id.tv_userorder_hotline, 40);
        sViewsWithIds.put(R.id.tv_userorder_sn, 41);
        sViewsWithIds.put(R.id.tv_userorder_create_date, 42);
        sViewsWithIds.put(R.id.layout_userorder_pay_date, 43);
        sViewsWithIds.put(R.id.tv_userorder_pay_date, 44);
        sViewsWithIds.put(R.id.layout_user_order_shipment_data, 45);
        sViewsWithIds.put(R.id.tv_user_order_shipment_data, 46);
        // The last three slots hold the status text, the timeout text and the CountdownView.
        sViewsWithIds.put(R.id.tv_order_detail_status, 47);
        sViewsWithIds.put(R.id.tv_order_detail_timeout, 48);
        sViewsWithIds.put(R.id.countdown_order_detail, 49);
    }
    // views
    public final android.widget.Button btnOrderDetailPay;
    public final android.widget.CheckBox checkboxUserOrderItemGlobalDeposit;
    /**
     * The constructor casts these slots to the app's own ui.view classes, so it throws
     * ClassCastException if the layout puts a different class at that id.
     */
    public final cn.lorrato.jianloulepai.ui.view.CountdownView countdownOrderDetail;
    public final android.widget.TextView ivAddressItem;
    public final android.widget.TextView ivOrderDetailSelfOrAgent;
    public final cn.lorrato.jianloulepai.ui.view.CustomImageView ivUserOrderItemIcon;
    public final android.widget.LinearLayout layoutOrderDetailAddAddress;
    public final android.widget.RelativeLayout layoutOrderDetailAddress;
    public final android.widget.RelativeLayout layoutOrderDetailSelfOrAgent;
    public final android.widget.RelativeLayout layoutUserOrderDetailCall;
    public final android.widget.LinearLayout layoutUserOrderItemDeposit;
    public final android.widget.LinearLayout layoutUserOrderItemGlobalDeposit;
    public final android.widget.LinearLayout layoutUserOrderItemInsurance;
    public final android.widget.LinearLayout layoutUserOrderShipment;
    public final android.widget.LinearLayout layoutUserOrderShipmentData;
    public final android.widget.LinearLayout layoutUserOrderShipmentLink;
    public final android.widget.LinearLayout layoutUserOrderShipmentNo;
    public final android.widget.LinearLayout layoutUserorderPayDate;
    /**
     * Root of the layout at slot 0, kept private since callers reach it through getRoot.
     */
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.support.design.widget.AppBarLayout toolbarLayout;
    public final android.widget.TextView tvAddressItemAddress;
    public final android.widget.TextView tvAddressItemName;
    public final android.widget.TextView tvAddressItemPhone;
    public final android.widget.TextView tvOrderDetailSelfOrAgentId;
    public final android.widget.TextView tvOrderDetailSelfOrAgentName;
    public final android.widget.TextView tvOrderDetailSelfOrAgentType;
    public final android.widget.TextView tvOrderDetailStatus;
    public final android.widget.TextView tvOrderDetailTimeout;
    public final android.widget.TextView tvUserOrderItemCommission;
    public final android.widget.TextView tvUserOrderItemDealPrice;
    public final android.widget.TextView tvUserOrderItemDeposit;
    public final android.widget.TextView tvUserOrderItemGlobalDeposit;
    public final android.widget.TextView tvUserOrderItemInsurance;
    public final android.widget.TextView tvUserOrderItemName;
    public final android.widget.TextView tvUserOrderItemPrice;
    public final android.widget.TextView tvUserOrderItemSum;
    public final android.widget.TextView tvUserOrderShipment;
    public final android.widget.TextView tvUserOrderShipmentData;
    public final android.widget.TextView tvUserOrderShipmentLink;
    public final android.widget.TextView tvUserOrderShipmentNo;
    public final android.widget.TextView tvUserOrderWhatInsurance;
    public final android.widget.TextView tvUserorderCreateDate;
    public final android.widget.TextView tvUserorderHotline;
    public final android.widget.TextView tvUserorderPayDate;
    public final android.widget.TextView tvUserorderSn;
    public final android.view.View viewDividerCommission;
    public final android.view.View viewDividerDeposit;
    public final android.view.View viewDividerGlobalDeposit;
    public final android.view.View viewDividerInsurance;
    // variables
    private UserOrderDetailActivity mActivity;
    /**
     * Reused listener: built on the first bind with a non-null activity, then re-aimed at
     * whichever activity is current.
     */
    private OnClickListenerImpl mActivityOnClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityUserorderDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable local fields, which matches onFieldChange returning false for
        // everything.
        super(bindingComponent, root, 0);
        // 50 is the slot count, one past the highest index 49 in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds);
        this.btnOrderDetailPay = (android.widget.Button) bindings[5];
        // Binding tags are cleared only on the six tag-found views in slots 0 to 5; id-found
        // views, such as the checkbox below, keep their tags.
        this.btnOrderDetailPay.setTag(null);
        this.checkboxUserOrderItemGlobalDeposit = (android.widget.CheckBox) bindings[36];
        // The countdown view is only exposed as a field; nothing here starts it or feeds it data.
        this.countdownOrderDetail = (cn.lorrato.jianloulepai.ui.view.CountdownView) bindings[49];
        this.ivAddressItem = (android.widget.TextView) bindings[14];
        this.ivOrderDetailSelfOrAgent = (android.widget.TextView) bindings[18];
        this.ivUserOrderItemIcon = (cn.lorrato.jianloulepai.ui.view.CustomImageView) bindings[22];
        this.layoutOrderDetailAddAddress = (android.widget.LinearLayout) bindings[1];
        this.layoutOrderDetailAddAddress.setTag(null);
        this.layoutOrderDetailAddress = (android.widget.RelativeLayout) bindings[2];
        this.layoutOrderDetailAddress.setTag(null);
        this.layoutOrderDetailSelfOrAgent = (android.widget.RelativeLayout) bindings[3];
        this.layoutOrderDetailSelfOrAgent.setTag(null);
        this.layoutUserOrderDetailCall = (android.widget.RelativeLayout) bindings[4];
        this.layoutUserOrderDetailCall.setTag(null);
        // Row containers are exposed as fields only; no binding expression here touches them.
        this.layoutUserOrderItemDeposit = (android.widget.LinearLayout) bindings[32];
        this.layoutUserOrderItemGlobalDeposit = (android.widget.LinearLayout) bindings[35];
        this.layoutUserOrderItemInsurance = (android.widget.LinearLayout) bindings[28];
        this.layoutUserOrderShipment = (android.widget.LinearLayout) bindings[8];
        this.layoutUserOrderShipmentData = (android.widget.LinearLayout) bindings[45];
        this.layoutUserOrderShipmentLink = (android.widget.LinearLayout) bindings[12];
        this.layoutUserOrderShipmentNo = (android.widget.LinearLayout) bindings[10];
        this.layoutUserorderPayDate = (android.widget.LinearLayout) bindings[43];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[7];
        this.toolbarLayout = (android.support.design.widget.AppBarLayout) bindings[6];
        this.tvAddressItemAddress = (android.widget.TextView) bindings[17];
        this.tvAddressItemName = (android.widget.TextView) bindings[15];
        this.tvAddressItemPhone = (android.widget.TextView) bindings[16];
        this.tvOrderDetailSelfOrAgentId = (android.widget.TextView) bindings[21];
        this.tvOrderDetailSelfOrAgentName = (android.widget.TextView) bindings[19];
        this.tvOrderDetailSelfOrAgentType = (android.widget.TextView) bindings[20];
        this.tvOrderDetailStatus = (android.widget.TextView) bindings[47];
        this.tvOrderDetailTimeout = (android.widget.TextView) bindings[48];
        this.tvUserOrderItemCommission = (android.widget.TextView) bindings[26];
        this.tvUserOrderItemDealPrice = (android.widget.TextView) bindings[25];
        this.tvUserOrderItemDeposit = (android.widget.TextView) bindings[33];
        this.tvUserOrderItemGlobalDeposit = (android.widget.TextView) bindings[37];
        this.tvUserOrderItemInsurance = (android.widget.TextView) bindings[30];
        this.tvUserOrderItemName = (android.widget.TextView) bindings[23];
        this.tvUserOrderItemPrice = (android.widget.TextView) bindings[24];
        this.tvUserOrderItemSum = (android.widget.TextView) bindings[39];
        this.tvUserOrderShipment = (android.widget.TextView) bindings[9];
        this.tvUserOrderShipmentData = (android.widget.TextView) bindings[46];
        this.tvUserOrderShipmentLink = (android.widget.TextView) bindings[13];
        this.tvUserOrderShipmentNo = (android.widget.TextView) bindings[11];
        this.tvUserOrderWhatInsurance = (android.widget.TextView) bindings[29];
        this.tvUserorderCreateDate = (android.widget.TextView) bindings[42];
        this.tvUserorderHotline = (android.widget.TextView) bindings[40];
        this.tvUserorderPayDate = (android.widget.TextView) bindings[44];
        this.tvUserorderSn = (android.widget.TextView) bindings[41];
        this.viewDividerCommission = (android.view.View) bindings[27];
        this.viewDividerDeposit = (android.view.View) bindings[34];
        this.viewDividerGlobalDeposit = (android.view.View) bindings[38];
        this.viewDividerInsurance = (android.view.View) bindings[31];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Forces a first pass with flag 0x2, so listeners get set even if setActivity is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: a pending 0x1 is dropped, which is harmless since
                // executeBindings treats 0x1 and 0x2 alike through mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True while any bit is set, including the all-bits -1L starting value.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Generic setter path: only id 1 is accepted; any other id returns false and leaves the
        // binding unchanged.
        switch(variableId) {
            case 1 :
                // The cast throws ClassCastException if an object of another type is passed for id
                // 1.
                setActivity((UserOrderDetailActivity) variable);
                return true;
        }
        return false;
    }

    public void setActivity(UserOrderDetailActivity Activity) {
        // The field is written outside the lock; the flag update below is what signals the change
        // to executeBindings.
        this.mActivity = Activity;
        synchronized(this) {
            // OR keeps an invalidateAll bit that is already pending.
            mDirtyFlags |= 0x1L;
        }
        // Notifies registered callbacks with the same id 1 that setVariable uses.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public UserOrderDetailActivity getActivity() {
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
            // Taking and zeroing the flags under the lock means a setActivity that arrives
            // mid-pass sets a new bit and schedules another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserOrderDetailActivity activity = mActivity;
        android.view.View.OnClickListener activityOnClickListener = null;

        // Runs when the flags hold 0x1 or 0x2; for example, a setActivity after the first bind
        // leaves flags 0x1, and 0x1 & 0x3 = 1, so the listener is rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null activity leaves the listener null, so the setters below detach click
                // handling from all five views.
                if (activity != null) {
                    // read activity::onClick
                    if (mActivityOnClickListener == null) {
                        mActivityOnClickListener = new OnClickListenerImpl();
                    }
                    // The same instance each time, now pointing at the current activity; setValue
                    // returns it because activity is non-null here.
                    activityOnClickListener = mActivityOnClickListener.setValue(activity);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // One shared listener serves five views, so the activity's onClick has to branch on
            // the View it receives.
            this.btnOrderDetailPay.setOnClickListener(activityOnClickListener);
            this.layoutOrderDetailAddAddress.setOnClickListener(activityOnClickListener);
            this.layoutOrderDetailAddress.setOnClickListener(activityOnClickListener);
            this.layoutOrderDetailSelfOrAgent.setOnClickListener(activityOnClickListener);
            this.layoutUserOrderDetailCall.setOnClickListener(activityOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private UserOrderDetailActivity value;
        public OnClickListenerImpl setValue(UserOrderDetailActivity value) {
            this.value = value;
            // Returning null for a null value keeps onClick from being attached with nothing to
            // forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view straight through to the activity.
            value.onClick(arg0);
        }
    }
    public static ActivityUserorderDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates through DataBindingUtil, which builds the binding for this layout and attaches it
     * to root only when attachToRoot is true.
     */
    public static ActivityUserorderDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityUserorderDetailBinding)DataBindingUtil.<ActivityUserorderDetailBinding>inflate(inflater, cn.lorrato.jianloulepai.R.layout.activity_userorder_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityUserorderDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserorderDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached and with no parent, then runs bind so the tag check still applies.
        return bind(inflater.inflate(cn.lorrato.jianloulepai.R.layout.activity_userorder_detail, null, false), bindingComponent);
    }
    public static ActivityUserorderDetailBinding bind(View view) {
        // Falls back to the default component registered on DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserorderDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Data binding places this tag on the root when it processes this layout; a root from any
        // other layout fails with a RuntimeException that names the tag found.
        if (!"layout/activity_userorder_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserorderDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}

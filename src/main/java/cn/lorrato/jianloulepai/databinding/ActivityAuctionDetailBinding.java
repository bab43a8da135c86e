/*
 * Holds typed references to the auction detail layout: a toolbar and app bar, a drag-switch
 * container with text and image areas, a status row with a status text and a countdown, and two
 * pay buttons, one of them typed as a TextView. No data is bound: setActivity and getActivity do
 * nothing, and executeBindings only clears the dirty flags. The constructor fills eleven slots
 * from the inflated tree. Every inflate and bind factory ends in the constructor, with bind
 * checking the root's tag first.
 */
package cn.lorrato.jianloulepai.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.lorrato.jianloulepai.R;

public class ActivityAuctionDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 10 are found by id. Slot 0, the root, is absent here, and its tag is cleared
        // after it is read.
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.svc_good_detail_main_container, 3);
        sViewsWithIds.put(R.id.sv_good_detail_text_detail_container, 4);
        sViewsWithIds.put(R.id.sv_good_detail_img_detail_container, 5);
        sViewsWithIds.put(R.id.layout_auction_detail_status, 6);
        sViewsWithIds.put(R.id.tv_auction_datail_status, 7);
        sViewsWithIds.put(R.id.tv_auction_datail_countdown, 8);
        sViewsWithIds.put(R.id.btn_auction_detail_pay_entrust, 9);
        sViewsWithIds.put(R.id.btn_auction_detail_pay_deposit, 10);
    }
    // views
    public final android.widget.Button btnAuctionDetailPayDeposit;
    public final android.widget.TextView btnAuctionDetailPayEntrust;
    public final android.widget.LinearLayout layoutAuctionDetailStatus;
    private final android.support.percent.PercentRelativeLayout mboundView0;
    public final android.widget.FrameLayout svGoodDetailImgDetailContainer;
    public final cn.lorrato.jianloulepai.ui.dragview.CustomScrollView svGoodDetailTextDetailContainer;
    public final cn.lorrato.jianloulepai.ui.dragview.DragSwitchLayout svcGoodDetailMainContainer;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.support.design.widget.AppBarLayout toolbarLayout;
    public final cn.lorrato.jianloulepai.ui.view.CountdownView tvAuctionDatailCountdown;
    public final android.widget.TextView tvAuctionDatailStatus;

    public ActivityAuctionDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 11 is the highest slot, 10, plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnAuctionDetailPayDeposit = (android.widget.Button) bindings[10];
        // The entrust control is cast to TextView and the deposit one to Button; each cast must
        // match the view in that slot or construction throws ClassCastException.
        this.btnAuctionDetailPayEntrust = (android.widget.TextView) bindings[9];
        this.layoutAuctionDetailStatus = (android.widget.LinearLayout) bindings[6];
        this.mboundView0 = (android.support.percent.PercentRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.svGoodDetailImgDetailContainer = (android.widget.FrameLayout) bindings[5];
        this.svGoodDetailTextDetailContainer = (cn.lorrato.jianloulepai.ui.dragview.CustomScrollView) bindings[4];
        this.svcGoodDetailMainContainer = (cn.lorrato.jianloulepai.ui.dragview.DragSwitchLayout) bindings[3];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        this.toolbarLayout = (android.support.design.widget.AppBarLayout) bindings[1];
        this.tvAuctionDatailCountdown = (cn.lorrato.jianloulepai.ui.view.CountdownView) bindings[8];
        this.tvAuctionDatailStatus = (android.widget.TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 schedules a first pass, which only clears the flags.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending.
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
            // Id 1 reports success though the value is dropped; other ids return false.
            case 1 :
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setActivity(cn.lorrato.jianloulepai.auction.AuctionDetailActivity Activity) {
    }
    public cn.lorrato.jianloulepai.auction.AuctionDetailActivity getActivity() {
        // Always null, since setActivity stores nothing.
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock is the whole pass, so hasPendingBindings
            // stays false until the next invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit starts set, and the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
    public static ActivityAuctionDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAuctionDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root, attaching only when attachToRoot is true.
        return (ActivityAuctionDetailBinding)android.databinding.DataBindingUtil.<ActivityAuctionDetailBinding>inflate(inflater, cn.lorrato.jianloulepai.R.layout.activity_auction_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityAuctionDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAuctionDetailBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then goes through bind so the tag is checked.
        return bind(inflater.inflate(cn.lorrato.jianloulepai.R.layout.activity_auction_detail, null, false), bindingComponent);
    }
    public static ActivityAuctionDetailBinding bind(android.view.View view) {
        // Binds with the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAuctionDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws when the view is not this layout's root, naming the tag it found.
        if (!"layout/activity_auction_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAuctionDetailBinding(bindingComponent, view);
    }
}

/*
 * Gives typed access to the views of the header_auction_category_detail layout, with no variables
 * and nothing to bind. Every view except the root is found by id through the static table and
 * stored in a field by the constructor. The dirty-flag methods keep the usual contract:
 * invalidateAll sets bit 0x1 and schedules a rebind, hasPendingBindings reports any set bit, and
 * executeBindings only clears the flags. Callers read and configure the public view fields
 * directly.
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

public class HeaderAuctionCategoryDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each R.id to its slot in the bindings array. Slots 1–12 are filled this way, and slot 0
     * is the tagged root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_auction_detail_header_banner, 1);
        sViewsWithIds.put(R.id.layout_auction_detail_price, 2);
        sViewsWithIds.put(R.id.layout_auction_detail_header_auctions, 3);
        sViewsWithIds.put(R.id.tv_auction_detail_header_auctions, 4);
        sViewsWithIds.put(R.id.layout_auction_detail_header_deal, 5);
        sViewsWithIds.put(R.id.tv_auction_detail_header_deal, 6);
        sViewsWithIds.put(R.id.layout_auction_detail_header_amount, 7);
        sViewsWithIds.put(R.id.tv_auction_detail_header_amount, 8);
        sViewsWithIds.put(R.id.layout_auction_detail_order, 9);
        sViewsWithIds.put(R.id.iv_auction_detail_header_byorder, 10);
        sViewsWithIds.put(R.id.iv_auction_detail_header_byprice, 11);
        sViewsWithIds.put(R.id.iv_auction_detail_header_switch, 12);
    }
    // views
    public final cn.lorrato.jianloulepai.ui.view.CustomImageView ivAuctionDetailHeaderBanner;
    public final android.widget.TextView ivAuctionDetailHeaderByorder;
    public final android.widget.TextView ivAuctionDetailHeaderByprice;
    public final android.widget.ImageButton ivAuctionDetailHeaderSwitch;
    public final android.widget.TextView layoutAuctionDetailHeaderAmount;
    public final android.widget.LinearLayout layoutAuctionDetailHeaderAuctions;
    public final android.widget.TextView layoutAuctionDetailHeaderDeal;
    public final android.widget.LinearLayout layoutAuctionDetailOrder;
    public final android.widget.LinearLayout layoutAuctionDetailPrice;
    private final android.support.percent.PercentRelativeLayout rootLayout;
    public final android.widget.TextView tvAuctionDetailHeaderAmount;
    public final android.widget.TextView tvAuctionDetailHeaderAuctions;
    public final android.widget.TextView tvAuctionDetailHeaderDeal;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HeaderAuctionCategoryDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Thirteen slots cover indices 0 through 12, the highest in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.ivAuctionDetailHeaderBanner = (cn.lorrato.jianloulepai.ui.view.CustomImageView) bindings[1];
        // These fields are typed as TextView even where the name suggests an image. The cast
        // follows the view actually found in the layout, and a mismatch would throw
        // ClassCastException here.
        this.ivAuctionDetailHeaderByorder = (android.widget.TextView) bindings[10];
        this.ivAuctionDetailHeaderByprice = (android.widget.TextView) bindings[11];
        this.ivAuctionDetailHeaderSwitch = (android.widget.ImageButton) bindings[12];
        this.layoutAuctionDetailHeaderAmount = (android.widget.TextView) bindings[7];
        this.layoutAuctionDetailHeaderAuctions = (android.widget.LinearLayout) bindings[3];
        this.layoutAuctionDetailHeaderDeal = (android.widget.TextView) bindings[5];
        this.layoutAuctionDetailOrder = (android.widget.LinearLayout) bindings[9];
        this.layoutAuctionDetailPrice = (android.widget.LinearLayout) bindings[2];
        this.rootLayout = (android.support.percent.PercentRelativeLayout) bindings[0];
        // Only the root was located by its binding tag, so it is the only view whose tag is
        // cleared. Views found by id keep their tags.
        this.rootLayout.setTag(null);
        this.tvAuctionDetailHeaderAmount = (android.widget.TextView) bindings[8];
        this.tvAuctionDetailHeaderAuctions = (android.widget.TextView) bindings[4];
        this.tvAuctionDetailHeaderDeal = (android.widget.TextView) bindings[6];
        setRootTag(root);
        // Sets bit 0x1 so hasPendingBindings reports true until the first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit in use here, because there are no variables that could
                // set others.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. Once executeBindings has run, this returns false
            // until invalidateAll is called again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused and the value is ignored.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under the lock. No views depend on the flags, so nothing else
        // happens and the snapshot is not used.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static HeaderAuctionCategoryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderAuctionCategoryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.header_auction_category_detail and creates this
        // binding for it, and the result is cast to this type.
        return (HeaderAuctionCategoryDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.header_auction_category_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HeaderAuctionCategoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderAuctionCategoryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, and hands the root to bind for the tag check.
        return bind(inflater.inflate(R.layout.header_auction_category_detail, null, false), bindingComponent);
    }
    @NonNull
    public static HeaderAuctionCategoryDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderAuctionCategoryDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted. Anything else, including a view with no
        // tag, throws with the actual tag in the message.
        if (!"layout/header_auction_category_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderAuctionCategoryDetailBinding(bindingComponent, view);
    }
}

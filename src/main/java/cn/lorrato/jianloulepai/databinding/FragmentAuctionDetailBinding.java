/*
 * Binds the fragment_auction_detail layout to typed view fields and to a click handler on an
 * AuctionDetailFragment. The static inflate and bind methods create the instance. The constructor
 * maps the whole view tree into one 56-slot array, copies each slot into its field, and requests a
 * first rebind. Later, setActivity or invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings reads and clears those bits under the instance lock. It then attaches one shared
 * listener, or null, to tvAuctionDetailRemined, tvAuctionDetailShare, tvAuctionDetailCollection
 * and layoutAuctionDetailAuctionCall.
 */
package cn.lorrato.jianloulepai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.auction.AuctionDetailFragment;
import cn.lorrato.jianloulepai.ui.loopview.LoopView;
import cn.lorrato.jianloulepai.ui.loopview.SimpleIndicator;
import cn.lorrato.jianloulepai.ui.view.CountdownView;

public class FragmentAuctionDetailBinding extends ViewDataBinding  {

    /**
     * Null tells mapBindings that this layout has no included sub-layouts to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a layout view id to its slot in the bindings array. It covers only slots 5 to 55. Slots
     * 0 to 4 are the root and the four clickable views, which mapBindings finds through their
     * layout tags instead.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Each public view field is set once in the constructor from its fixed slot and never
     * reassigned, so callers can read it directly after construction.
     */
    public final CountdownView countAuctionDetail;
    public final ImageView ivAuctionDetailSimilarAvatar1;
    public final ImageView ivAuctionDetailSimilarAvatar2;
    public final ImageView ivAuctionDetailSimilarAvatar3;
    public final TextView ivAuctionDetailSimilarDesc1;
    public final TextView ivAuctionDetailSimilarDesc2;
    public final TextView ivAuctionDetailSimilarDesc3;
    public final TextView ivAuctionDetailSimilarTitle1;
    public final TextView ivAuctionDetailSimilarTitle2;
    public final TextView ivAuctionDetailSimilarTitle3;
    public final LinearLayout layoutAuctionDetailAttr;
    public final RelativeLayout layoutAuctionDetailAuctionCall;
    public final LinearLayout layoutAuctionDetailAuctionLogs;
    public final LinearLayout layoutAuctionDetailAuctionLogs1;
    public final LinearLayout layoutAuctionDetailAuctionLogs2;
    public final LinearLayout layoutAuctionDetailAuctionLogs3;
    public final LinearLayout layoutAuctionDetailAuctionMore;
    public final LinearLayout layoutAuctionDetailAuctionReviews;
    public final LinearLayout layoutAuctionDetailAuctionSimilar;
    public final LinearLayout layoutAuctionDetailAuctionSimilar1;
    public final LinearLayout layoutAuctionDetailAuctionSimilar2;
    public final LinearLayout layoutAuctionDetailAuctionSimilar3;
    public final LinearLayout layoutAuctionDetailCount;
    public final LinearLayout layoutAuctionDetailTitle;
    public final LoopView lvAuctionDetailBanner;
    public final SimpleIndicator lvAuctionDetailIndicator;
    public final TextView tvAuctionDetailAuctionData1;
    public final TextView tvAuctionDetailAuctionData2;
    public final TextView tvAuctionDetailAuctionData3;
    public final TextView tvAuctionDetailAuctionMine1;
    public final TextView tvAuctionDetailAuctionMine2;
    public final TextView tvAuctionDetailAuctionMine3;
    public final TextView tvAuctionDetailAuctionPrice1;
    public final TextView tvAuctionDetailAuctionPrice2;
    public final TextView tvAuctionDetailAuctionPrice3;
    public final TextView tvAuctionDetailAuctionReviews;
    public final TextView tvAuctionDetailAuctionSimilarNum;
    public final TextView tvAuctionDetailCall;
    public final TextView tvAuctionDetailCollection;
    public final TextView tvAuctionDetailCommission;
    public final TextView tvAuctionDetailCurrentPrice;
    public final TextView tvAuctionDetailCurrentPriceStatus;
    public final TextView tvAuctionDetailDeposi;
    public final TextView tvAuctionDetailLogsNum;
    public final TextView tvAuctionDetailPremium;
    public final TextView tvAuctionDetailPriceInterval;
    public final TextView tvAuctionDetailPriceIntervalStatus;
    public final TextView tvAuctionDetailRemined;
    public final TextView tvAuctionDetailShare;
    public final TextView tvAuctionDetailTitle;
    public final TextView tvAuctionDetailValuation;
    public final TextView tvUserSettingsTitle;
    public final View viewAuctionDetailAuctionLogs2;
    public final View viewAuctionDetailAuctionLogs3;
    public final View viewAuctionDetailAuctionLogs4;
    /**
     * Click target set through setActivity. While it is null, executeBindings passes a null
     * listener to the four clickable views.
     */
    private AuctionDetailFragment mActivity;
    /**
     * Created lazily the first time a non-null fragment is bound. After that the same object is
     * reused and only its target is replaced.
     */
    private OnClickListenerImpl mOnClickListener;
    /**
     * Bit 0x1 marks that the fragment variable changed and bit 0x2 marks a full invalidation. The
     * initial -1 is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    /**
     * Slot 0 of the mapped array, the layout's root view.
     */
    private final LinearLayout rootLayout;

    static {
        sIncludes = null;
        // Values are slot indices. For example, tv_auction_detail_call maps to 55, the highest
        // slot, which is why the constructor asks mapBindings for 56 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lv_auction_detail_banner, 5);
        sViewsWithIds.put(R.id.lv_auction_detail_indicator, 6);
        sViewsWithIds.put(R.id.layout_auction_detail_title, 7);
        sViewsWithIds.put(R.id.tv_auction_detail_title, 8);
        sViewsWithIds.put(R.id.tv_auction_detail_valuation, 9);
        sViewsWithIds.put(R.id.layout_auction_detail_count, 10);
        sViewsWithIds.put(R.id.count_auction_detail, 11);
        sViewsWithIds.put(R.id.tv_auction_detail_current_price_status, 12);
        sViewsWithIds.put(R.id.tv_auction_detail_current_price, 13);
        sViewsWithIds.put(R.id.tv_auction_detail_premium, 14);
        sViewsWithIds.put(R.id.tv_auction_detail_commission, 15);
        sViewsWithIds.put(R.id.tv_auction_detail_deposi, 16);
        sViewsWithIds.put(R.id.tv_auction_detail_price_interval_status, 17);
        sViewsWithIds.put(R.id.tv_auction_detail_price_interval, 18);
        sViewsWithIds.put(R.id.layout_auction_detail_attr, 19);
        sViewsWithIds.put(R.id.layout_auction_detail_auction_reviews, 20);
        sViewsWithIds.put(R.id.tv_auction_detail_auction_reviews, 21);
        sViewsWithIds.put(R.id.layout_auction_detail_auction_logs, 22);
        sViewsWithIds.put(R.id.tv_auction_detail_logs_num, 23);
        sViewsWithIds.put(R.id.layout_auction_detail_auction_logs1, 24);
        sViewsWithIds.put(R.id.tv_auction_detail_auction_price1, 25);
        sViewsWithIds.put(R.id.tv_auction_detail_auction_mine1, 26);
        sViewsWithIds.put(R.id.tv_auction_detail_auction_data1, 27);
        sViewsWithIds.put(R.id.view_auction_detail_auction_logs2, 28);
        sViewsWithIds.put(R.id.layout_auction_detail_auction_logs2, 29);
        sViewsWithIds.put(R.id.tv_auction_detail_auction_price2, 30);
        sViewsWithIds.put(R.id.tv_auction_detail_auction_mine2, 31);
        sViewsWithIds.put(R.id.tv_auction_detail_auction_data2, 32);
        sViewsWithIds.put(R.id.view_auction_detail_auction_logs3, 33);
        sViewsWithIds.put(R.id.layout_auction_detail_auction_logs3, 34);
        sViewsWithIds.put(R.id.tv_auction_detail_auction_price3, 35);
        sViewsWithIds.put(R.id.tv_auction_detail_auction_mine3, 36);
        sViewsWithIds.put(R.id.tv_auction_detail_auction_data3, 37);
        sViewsWithIds.put(R.id.view_auction_detail_auction_logs4, 38);
        sViewsWithIds.put(R.id.layout_auction_detail_auction_more, 39);
        sViewsWithIds.put(R.id.layout_auction_detail_auction_similar, 40);
        sViewsWithIds.put(R.id.tv_auction_detail_auction_similar_num, 41);
        sViewsWithIds.put(R.id.layout_auction_detail_auction_similar1, 42);
        sViewsWithIds.put(R.id.iv_auction_detail_similar_avatar1, 43);
        sViewsWithIds.put(R.id.iv_auction_detail_similar_title1, 44);
        sViewsWithIds.put(R.id.iv_auction_detail_similar_desc1, 45);
        sViewsWithIds.put(R.id.layout_auction_detail_auction_similar2, 46);
        sViewsWithIds.put(R.id.iv_auction_detail_similar_avatar2, 47);
        sViewsWithIds.put(R.id.iv_auction_detail_similar_title2, 48);
        sViewsWithIds.put(R.id.iv_auction_detail_similar_desc2, 49);
        sViewsWithIds.put(R.id.layout_auction_detail_auction_similar3, 50);
        sViewsWithIds.put(R.id.iv_auction_detail_similar_avatar3, 51);
        sViewsWithIds.put(R.id.iv_auction_detail_similar_title3, 52);
        sViewsWithIds.put(R.id.iv_auction_detail_similar_desc3, 53);
        sViewsWithIds.put(R.id.tv_user_settings_title, 54);
        sViewsWithIds.put(R.id.tv_auction_detail_call, 55);
    }

    /**
     * The 0 passed to super is the number of observed local fields, which matches the empty
     * onFieldChange below.
     */
    public FragmentAuctionDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size must exceed the largest slot index used, 55. Otherwise the casts below would
        // read past the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds);
        this.countAuctionDetail = (CountdownView) bindings[11];
        this.ivAuctionDetailSimilarAvatar1 = (ImageView) bindings[43];
        this.ivAuctionDetailSimilarAvatar2 = (ImageView) bindings[47];
        this.ivAuctionDetailSimilarAvatar3 = (ImageView) bindings[51];
        this.ivAuctionDetailSimilarDesc1 = (TextView) bindings[45];
        this.ivAuctionDetailSimilarDesc2 = (TextView) bindings[49];
        this.ivAuctionDetailSimilarDesc3 = (TextView) bindings[53];
        this.ivAuctionDetailSimilarTitle1 = (TextView) bindings[44];
        this.ivAuctionDetailSimilarTitle2 = (TextView) bindings[48];
        this.ivAuctionDetailSimilarTitle3 = (TextView) bindings[52];
        this.layoutAuctionDetailAttr = (LinearLayout) bindings[19];
        // Clearing the tag that mapBindings used to locate this view leaves the view's tag free.
        // The same is done for every view taken from slots 0 to 4.
        this.layoutAuctionDetailAuctionCall = (RelativeLayout) bindings[4];
        this.layoutAuctionDetailAuctionCall.setTag(null);
        this.layoutAuctionDetailAuctionLogs = (LinearLayout) bindings[22];
        this.layoutAuctionDetailAuctionLogs1 = (LinearLayout) bindings[24];
        this.layoutAuctionDetailAuctionLogs2 = (LinearLayout) bindings[29];
        this.layoutAuctionDetailAuctionLogs3 = (LinearLayout) bindings[34];
        this.layoutAuctionDetailAuctionMore = (LinearLayout) bindings[39];
        this.layoutAuctionDetailAuctionReviews = (LinearLayout) bindings[20];
        this.layoutAuctionDetailAuctionSimilar = (LinearLayout) bindings[40];
        this.layoutAuctionDetailAuctionSimilar1 = (LinearLayout) bindings[42];
        this.layoutAuctionDetailAuctionSimilar2 = (LinearLayout) bindings[46];
        this.layoutAuctionDetailAuctionSimilar3 = (LinearLayout) bindings[50];
        this.layoutAuctionDetailCount = (LinearLayout) bindings[10];
        this.layoutAuctionDetailTitle = (LinearLayout) bindings[7];
        this.lvAuctionDetailBanner = (LoopView) bindings[5];
        this.lvAuctionDetailIndicator = (SimpleIndicator) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAuctionDetailAuctionData1 = (TextView) bindings[27];
        this.tvAuctionDetailAuctionData2 = (TextView) bindings[32];
        this.tvAuctionDetailAuctionData3 = (TextView) bindings[37];
        this.tvAuctionDetailAuctionMine1 = (TextView) bindings[26];
        this.tvAuctionDetailAuctionMine2 = (TextView) bindings[31];
        this.tvAuctionDetailAuctionMine3 = (TextView) bindings[36];
        this.tvAuctionDetailAuctionPrice1 = (TextView) bindings[25];
        this.tvAuctionDetailAuctionPrice2 = (TextView) bindings[30];
        this.tvAuctionDetailAuctionPrice3 = (TextView) bindings[35];
        this.tvAuctionDetailAuctionReviews = (TextView) bindings[21];
        this.tvAuctionDetailAuctionSimilarNum = (TextView) bindings[41];
        this.tvAuctionDetailCall = (TextView) bindings[55];
        this.tvAuctionDetailCollection = (TextView) bindings[3];
        this.tvAuctionDetailCollection.setTag(null);
        this.tvAuctionDetailCommission = (TextView) bindings[15];
        this.tvAuctionDetailCurrentPrice = (TextView) bindings[13];
        this.tvAuctionDetailCurrentPriceStatus = (TextView) bindings[12];
        this.tvAuctionDetailDeposi = (TextView) bindings[16];
        this.tvAuctionDetailLogsNum = (TextView) bindings[23];
        this.tvAuctionDetailPremium = (TextView) bindings[14];
        this.tvAuctionDetailPriceInterval = (TextView) bindings[18];
        this.tvAuctionDetailPriceIntervalStatus = (TextView) bindings[17];
        this.tvAuctionDetailRemined = (TextView) bindings[1];
        this.tvAuctionDetailRemined.setTag(null);
        this.tvAuctionDetailShare = (TextView) bindings[2];
        this.tvAuctionDetailShare.setTag(null);
        this.tvAuctionDetailTitle = (TextView) bindings[8];
        this.tvAuctionDetailValuation = (TextView) bindings[9];
        this.tvUserSettingsTitle = (TextView) bindings[54];
        this.viewAuctionDetailAuctionLogs2 = (View) bindings[28];
        this.viewAuctionDetailAuctionLogs3 = (View) bindings[33];
        this.viewAuctionDetailAuctionLogs4 = (View) bindings[38];
        // Stores this binding on the root view so DataBindingUtil can later return it for that
        // view.
        setRootTag(root);
        // Schedules the first executeBindings. That pass installs the click listener if
        // setActivity has been called by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        switch(variableId) {
            case 1 :
                setActivity((AuctionDetailFragment) variable);
                return true;
        }
        return false;
    }

    /**
     * The field is written before the bit is set under the lock. The following pass therefore
     * reads the new fragment. notifyPropertyChanged(1) then informs this binding's property-change
     * listeners, and requestRebind schedules executeBindings.
     */
    public void setActivity(AuctionDetailFragment Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public AuctionDetailFragment getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AuctionDetailFragment activity = mActivity;
        android.view.View.OnClickListener activityOnClickAndroidViewViewOnClickListener = null;

        // Worked case: after setActivity(fragment), dirtyFlags is 0x1 and 0x1 & 0x3 = 1, so the
        // listener is built. After invalidateAll alone, 0x2 & 0x3 = 2 also enters this block.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no fragment the local listener stays null, so the block below removes the
                // click listeners from all four views.
                if (activity != null) {
                    // read activity::onClick(v)
                    if (mOnClickListener == null) {
                        mOnClickListener = new OnClickListenerImpl();
                    }
                    // The same listener object is repointed to the current fragment, and it is
                    // shared by all four views.
                    mOnClickListener.setValue(activity);
                    activityOnClickAndroidViewViewOnClickListener = mOnClickListener;
                }
        }
        // This uses the same mask as the block above. The four views therefore always receive one
        // identical listener, or all receive null together.
        if ((dirtyFlags & 0x3L) != 0) {

            this.layoutAuctionDetailAuctionCall.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.tvAuctionDetailCollection.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.tvAuctionDetailRemined.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.tvAuctionDetailShare.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
        }
    }
    /**
     * This overload and the one taking only an inflater use the default binding component from
     * DataBindingUtil.
     */
    public static FragmentAuctionDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAuctionDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under the given parent, honours attachToRoot, and
        // returns this binding type.
        return (FragmentAuctionDetailBinding)DataBindingUtil.<FragmentAuctionDetailBinding>inflate(inflater, cn.lorrato.jianloulepai.R.layout.fragment_auction_detail, root, attachToRoot, bindingComponent);
    }
    public static FragmentAuctionDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAuctionDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates the layout with no parent and without attaching it, then runs it through bind
        // and its tag check.
        return bind(inflater.inflate(cn.lorrato.jianloulepai.R.layout.fragment_auction_detail, null, false), bindingComponent);
    }
    public static FragmentAuctionDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAuctionDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // The layout's root view must carry the tag "layout/fragment_auction_detail_0". Any other
        // view, or one with no tag, causes a RuntimeException that reports the tag it found.
        if (!"layout/fragment_auction_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAuctionDetailBinding(bindingComponent, view);
    }
    /**
     * One listener shared by the four clickable views. It forwards each click to the fragment
     * stored in value.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private AuctionDetailFragment value;
        public OnClickListenerImpl setValue(AuctionDetailFragment value) {
            this.value = value;
            // Returns null when given a null fragment and otherwise itself. executeBindings
            // ignores the return value and only calls this with a non-null fragment.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on, so the fragment's onClick can tell which of the four
            // views was pressed.
            this.value.onClick(arg0); 
        }
    }
}

/*
 * Binds the current-auction fragment layout's views to fields and routes clicks on the search
 * image to a CurrentAuctionFragment. The constructor maps the view tree into five slots, casts
 * them into the view fields, and marks the binding dirty. setActivity, or setVariable with id 1,
 * stores the fragment, sets bit 0x1 and requests a rebind. executeBindings takes and clears the
 * dirty bits under the lock and, if bit 0x1 or 0x2 is set, attaches or detaches the search image's
 * click listener. The static inflate and bind methods build instances, and bind checks the root
 * tag against this layout.
 */
package cn.lorrato.jianloulepai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.main.CurrentAuctionFragment;

public class FragmentAuctionCurrentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers for views found by id; the root (0) and search image (1) are left out here, and
     * their tags are cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar_layout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.rv_auction_list, 4);
    }
    // views
    public final cn.lorrato.jianloulepai.ui.view.CustomImageView ivAuctionBtnSearch;
    private final android.support.percent.PercentRelativeLayout mboundView0;
    public final cn.lorrato.jianloulepai.ui.easyrecyclerview.EasyRecyclerView rvAuctionList;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.RelativeLayout toolbarLayout;
    // variables
    private CurrentAuctionFragment mActivity;
    private OnClickListenerImpl mAndroidViewViewOnCl;

    public FragmentAuctionCurrentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots cover indices 0 to 4 cast below.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivAuctionBtnSearch = (cn.lorrato.jianloulepai.ui.view.CustomImageView) bindings[1];
        this.ivAuctionBtnSearch.setTag(null);
        this.mboundView0 = (android.support.percent.PercentRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvAuctionList = (cn.lorrato.jianloulepai.ui.easyrecyclerview.EasyRecyclerView) bindings[4];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[3];
        this.toolbarLayout = (android.widget.RelativeLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * All-ones at first, then overwritten to 0x2 by the constructor's invalidateAll call.
     */
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment; 0x2 still matches the 0x3 mask, so the next executeBindings
                // pass sets the listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit is a change executeBindings has not yet applied.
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
            case 1 :
                // Wrong-typed values throw ClassCastException in this cast; other ids return
                // false.
                setActivity((CurrentAuctionFragment) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setActivity(CurrentAuctionFragment Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // OR keeps any bit already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public CurrentAuctionFragment getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting together under the lock keeps updates made during binding for a
        // later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        CurrentAuctionFragment activity = mActivity;
        android.view.View.OnClickListener androidViewViewOnCli = null;

        // Example: invalidateAll alone gives 0x2 & 0x3 = 0x2, nonzero, so this branch runs.
        if ((dirtyFlags & 0x3L) != 0) {
                if (activity != null) {
                    // read activity::onClick
                if (mAndroidViewViewOnCl == null) {
                    mAndroidViewViewOnCl = new OnClickListenerImpl();
                }
                // Retargets the single cached listener rather than allocating one per rebind.
                androidViewViewOnCli = mAndroidViewViewOnCl.setValue(activity);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null fragment yields a null listener here, which clears the click handler.
            this.ivAuctionBtnSearch.setOnClickListener(androidViewViewOnCli);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private CurrentAuctionFragment value;
        public OnClickListenerImpl setValue(CurrentAuctionFragment value) {
            this.value = value;
            // Null target gives null so no listener is set that would fail inside onClick.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    public static FragmentAuctionCurrentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAuctionCurrentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentAuctionCurrentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, cn.lorrato.jianloulepai.R.layout.fragment_auction_current, root, attachToRoot, bindingComponent);
    }
    public static FragmentAuctionCurrentBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAuctionCurrentBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated unattached, then validated and wrapped by bind.
        return bind(inflater.inflate(cn.lorrato.jianloulepai.R.layout.fragment_auction_current, null, false), bindingComponent);
    }
    public static FragmentAuctionCurrentBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAuctionCurrentBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The expected tag names this layout's root; any other tag throws before the constructor
        // casts the slots.
        if (!"layout/fragment_auction_current_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAuctionCurrentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}

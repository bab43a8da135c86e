/*
 * Wraps an inflated fragment_auction_history layout and exposes its toolbar and EasyRecyclerView
 * as final fields, which are looked up once when the binding is built. Every static inflate and
 * bind method ends in the constructor, either directly or through DataBindingUtil. The constructor
 * maps the views by id, links the binding to the root and schedules a first bind pass. There are
 * no variables or observed fields, so the dirty-flag methods only track whether that pass is still
 * pending.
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

/**
 * Holds the toolbar and the season list of fragment_auction_history. It has no variables.
 */
public class FragmentAuctionHistoryBinding extends ViewDataBinding {

    /**
     * No layouts are included, so mapBindings gets null for the include table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root,
        // so the toolbar lands at 1 and the list at 2, matching the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.rv_auction_history_list, 2);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final cn.lorrato.jianloulepai.ui.easyrecyclerview.EasyRecyclerView rvAuctionHistoryList;
    public final android.support.v7.widget.Toolbar toolbar;
    // dirty flags
    private long mDirtyFlags = -1L;

    public FragmentAuctionHistoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 3 sizes the array for the root plus two views with ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag that carried the layout marker checked in bind; setRootTag then
        // links this binding to the root view.
        this.mboundView0.setTag(null);
        this.rvAuctionHistoryList = (cn.lorrato.jianloulepai.ui.easyrecyclerview.EasyRecyclerView) bindings[2];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag here, per the mapping at the end; setting it marks a full
                // rebind as pending before requestRebind schedules it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a bind pass has not run yet; the starting -1 also counts, so
            // a fresh binding reports pending work until executeBindings zeroes it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id falls through, and false tells the caller the variable
        // was not taken.
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and zeroing under the lock means a flag set by a concurrent invalidateAll is
            // not lost between the two steps.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FragmentAuctionHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAuctionHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentAuctionHistoryBinding)DataBindingUtil.<FragmentAuctionHistoryBinding>inflate(inflater, cn.lorrato.jianloulepai.R.layout.fragment_auction_history, root, attachToRoot, bindingComponent);
    }
    public static FragmentAuctionHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAuctionHistoryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout params from the XML root are not applied; bind then
        // checks the tag.
        return bind(inflater.inflate(cn.lorrato.jianloulepai.R.layout.fragment_auction_history, null, false), bindingComponent);
    }
    public static FragmentAuctionHistoryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAuctionHistoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, or none, makes bind throw RuntimeException instead of casting views from
        // the wrong layout.
        if (!"layout/fragment_auction_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAuctionHistoryBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

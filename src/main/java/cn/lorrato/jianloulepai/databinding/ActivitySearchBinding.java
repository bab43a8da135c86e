/*
 * Binds activity_search and wires its back and search buttons to the SearchActivity set as
 * variable 1. Setting the activity raises flag 0x1, while invalidateAll, which also runs in the
 * constructor, sets flag 0x2. Either flag makes executeBindings rebuild the shared click listener
 * and apply it to both buttons. Views found by id, such as the keyword box and both lists, are
 * only exposed as fields for the activity to drive. The listener instance is created once and
 * reused, and only its target is swapped.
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
import cn.lorrato.jianloulepai.search.SearchActivity;

/**
 * Holds the views of activity_search: the keyword box, the history list and the result list.
 * The back and search buttons are bound to the activity's onClick.
 */
public class ActivitySearchBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 5 come from ids. Slots 0 to 2 are the root and the two buttons, found through
        // their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edittext_search_toolbar, 3);
        sViewsWithIds.put(R.id.auto_listview, 4);
        sViewsWithIds.put(R.id.search_recycler_view, 5);
    }
    // views
    public final android.widget.ListView autoListview;
    public final android.widget.Button btnSearchToolbarBack;
    public final android.widget.Button btnSearchToolbarImmediately;
    public final cn.lorrato.jianloulepai.ui.view.ClearEditText edittextSearchToolbar;
    private final android.widget.LinearLayout mboundView0;
    public final cn.lorrato.jianloulepai.ui.easyrecyclerview.EasyRecyclerView searchRecyclerView;
    // variables
    private SearchActivity mActivity;
    private OnClickListenerImpl mActivityOnClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivitySearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots are mapped, indices 0 through 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.autoListview = (android.widget.ListView) bindings[4];
        this.btnSearchToolbarBack = (android.widget.Button) bindings[1];
        // The buttons and root were found by tag, so their tags are cleared after mapping. The
        // id-found views are left untouched.
        this.btnSearchToolbarBack.setTag(null);
        this.btnSearchToolbarImmediately = (android.widget.Button) bindings[2];
        this.btnSearchToolbarImmediately.setTag(null);
        this.edittextSearchToolbar = (cn.lorrato.jianloulepai.ui.view.ClearEditText) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchRecyclerView = (cn.lorrato.jianloulepai.ui.easyrecyclerview.EasyRecyclerView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2), dropping any pending 0x1. Both flags lie inside the 0x3
                // mask, so the next pass still rebinds the listener.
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
            // Variable id 1 is the activity, and any other id returns false without changing
            // anything.
            case 1 :
                setActivity((SearchActivity) variable);
                return true;
        }
        return false;
    }

    public void setActivity(SearchActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Flag 0 marks the activity as changed. Because it is ORed in, a pending invalidate
            // flag survives.
            mDirtyFlags |= 0x1L;
        }
        // The property change is announced before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public SearchActivity getActivity() {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The activity is read once outside the lock, so the whole pass uses one consistent value.
        SearchActivity activity = mActivity;
        android.view.View.OnClickListener activityOnClickListener = null;

        // For example, after setActivity the flags are 0x1, and 0x1 & 0x3 = 1, so the listener is
        // rebuilt. After executeBindings the flags are 0, so nothing is redone.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null activity the listener stays null, and the buttons below have their
                // click handling removed.
                if (activity != null) {
                    // read activity::onClick
                    if (mActivityOnClickListener == null) {
                        mActivityOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns this same instance for a non-null activity. The object
                    // handed to the views therefore stays the same across passes, and only its
                    // target changes.
                    activityOnClickListener = mActivityOnClickListener.setValue(activity);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnSearchToolbarBack.setOnClickListener(activityOnClickListener);
            this.btnSearchToolbarImmediately.setOnClickListener(activityOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * This target is replaced on every rebind that has an activity. Clicks go to whichever
         * activity was set last.
         */
        private SearchActivity value;
        public OnClickListenerImpl setValue(SearchActivity value) {
            this.value = value;
            // Returning null for a null value lets the caller pass it straight to
            // setOnClickListener to clear the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view, so the activity's single onClick can tell the back and
            // search buttons apart.
            value.onClick(arg0);
        }
    }
    public static ActivitySearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySearchBinding)DataBindingUtil.<ActivitySearchBinding>inflate(inflater, cn.lorrato.jianloulepai.R.layout.activity_search, root, attachToRoot, bindingComponent);
    }
    public static ActivitySearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySearchBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.lorrato.jianloulepai.R.layout.activity_search, null, false), bindingComponent);
    }
    public static ActivitySearchBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySearchBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must be layout/activity_search_0. Other layouts, untagged views and roots
        // already bound throw RuntimeException.
        if (!"layout/activity_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}

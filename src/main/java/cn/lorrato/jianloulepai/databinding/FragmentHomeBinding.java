/*
 * Wraps an inflated fragment_home layout and exposes its search EditText, EasyRecyclerView and
 * back-to-top Button as final fields. It also keeps a HomeFragment set through setVariable or
 * setActivity. The constructor maps the four views by id into fixed slots, links the binding to
 * the root and schedules a first pass. The fragment has its own dirty bit, but setActivity does
 * not set it, and executeBindings only clears the flags, so no view property is ever written here.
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
import cn.lorrato.jianloulepai.main.HomeFragment;

/**
 * Holds the views of fragment_home: the search box, the home list and the back-to-top button.
 * The fragment is kept as the variable; its listeners are set in code, so nothing is bound.
 */
public class FragmentHomeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The slots follow this order: search box 1, list 2, button 3, with the FrameLayout root
        // at 0; the casts in the constructor rely on these exact numbers.
        sViewsWithIds.put(R.id.edit_home_search, 1);
        sViewsWithIds.put(R.id.home_recycler_view, 2);
        sViewsWithIds.put(R.id.btn_back_to_top, 3);
    }
    // views
    public final android.widget.Button btnBackToTop;
    public final android.widget.EditText editHomeSearch;
    public final cn.lorrato.jianloulepai.ui.easyrecyclerview.EasyRecyclerView homeRecyclerView;
    private final android.widget.FrameLayout mboundView0;
    // variables
    private HomeFragment mActivity;
    // dirty flags
    private long mDirtyFlags = -1L;

    public FragmentHomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root plus the three views with ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnBackToTop = (android.widget.Button) bindings[3];
        this.editHomeSearch = (android.widget.EditText) bindings[1];
        this.homeRecyclerView = (cn.lorrato.jianloulepai.ui.easyrecyclerview.EasyRecyclerView) bindings[2];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Drops the layout marker tag from the root now that bind has checked it; setRootTag then
        // links the binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind flag; 0x1 is reserved for the fragment, per the
                // mapping at the end.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true for the starting -1, so a binding that has never run a pass reports
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Only variable id 1 is accepted, and the value must be a HomeFragment or the cast
            // throws; other ids return false.
            case 1 :
                setActivity((HomeFragment) variable);
                return true;
        }
        return false;
    }

    /**
     * Plain store, null allowed, with no flag set and no rebind requested, since no view reads the
     * fragment.
     */
    public void setActivity(HomeFragment Activity) {
        this.mActivity = Activity;
    }
    public HomeFragment getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The copy-and-zero runs under the lock, so invalidateAll from another thread is seen
        // either before or after the pass, never half-applied.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil maps the layout id to this binding class and honours attachToRoot.
        return (FragmentHomeBinding)DataBindingUtil.<FragmentHomeBinding>inflate(inflater, cn.lorrato.jianloulepai.R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }
    public static FragmentHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHomeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's XML layout params are dropped, then checks the
        // tag in bind.
        return bind(inflater.inflate(cn.lorrato.jianloulepai.R.layout.fragment_home, null, false), bindingComponent);
    }
    public static FragmentHomeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHomeBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from any other layout, or one with no tag, makes bind throw RuntimeException.
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}

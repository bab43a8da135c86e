/*
 * Binds the cash book layout, giving typed access to its toolbar, app bar and RecyclerView; the
 * layout carries no binding expressions. The static inflate and bind methods check the root's
 * layout tag and build the binding. Its constructor resolves the four views through mapBindings.
 * The dirty-flag methods follow the data binding contract, but executeBindings only clears the
 * flags and touches no view.
 */
package cn.lorrato.jianloulepai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.wallet.CashBookActivity;

public class ActivityCashBookBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the app bar, toolbar and list their slots in the mapped array. Slot 0 is the root,
     * which is located by its binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.list_cash_book, 3);
    }

    private final LinearLayout rootLayout;
    public final RecyclerView listCashBook;
    public final Toolbar toolbar;
    public final AppBarLayout toolbarLayout;

    public ActivityCashBookBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Returns 4 views indexed as in sViewsWithIds, with the root at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.listCashBook = (RecyclerView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's binding tag once it has been mapped.
        this.rootLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[2];
        this.toolbarLayout = (AppBarLayout) bindings[1];
        setRootTag(root);
        // Sets the flags to 2 and queues a rebind; once that pass has run, hasPendingBindings
        // reports false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags.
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
                // the activity variable is accepted but not used by this layout
                break;
            default:
                // Any id other than 1 yields false, telling the caller the variable is not part of
                // this layout.
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setActivity(CashBookActivity Activity) {
    }
    public CashBookActivity getActivity() {
        // Always null, since setActivity keeps no reference.
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so change notifications never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags under the lock is the whole pass, so hasPendingBindings returns
            // false until invalidateAll runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public static ActivityCashBookBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCashBookBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout and create or reuse the binding attached to its
        // root.
        return (ActivityCashBookBinding)android.databinding.DataBindingUtil.<ActivityCashBookBinding>inflate(inflater, cn.lorrato.jianloulepai.R.layout.activity_cash_book, root, attachToRoot, bindingComponent);
    }
    public static ActivityCashBookBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCashBookBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.lorrato.jianloulepai.R.layout.activity_cash_book, null, false), bindingComponent);
    }
    public static ActivityCashBookBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCashBookBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not name this layout's root, including one with a null
        // tag, before the constructor casts its children.
        if (!"layout/activity_cash_book_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCashBookBinding(bindingComponent, view);
    }

}

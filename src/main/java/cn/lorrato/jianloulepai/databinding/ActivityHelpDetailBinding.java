/*
 * Wraps an inflated activity_help_detail view tree and gives typed access to its app bar, toolbar
 * and web view. The bind methods check the root's layout tag and then call the constructor, which
 * looks up the views once through mapBindings and schedules a first binding pass. The layout
 * carries no expressions, so a pass only resets the dirty flags and no listener is ever installed.
 */
package cn.lorrato.jianloulepai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.help.HelpDetailActivity;

/**
 * Binding for activity_help_detail. It exposes the toolbar and the web view but binds no
 * variables, so there is no listener or rebinding work.
 */
public class ActivityHelpDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each entry maps a view id to its index in the array that mapBindings returns.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The ids take slots 1 to 3 after the root at 0, which matches the count of 4 given to
        // mapBindings.
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.webview_help_detail, 3);
    }

    private final LinearLayout rootLayout;
    public final Toolbar toolbar;
    public final AppBarLayout toolbarLayout;
    public final WebView webviewHelpDetail;

    public ActivityHelpDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 tells the base class there are no observable fields to watch, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Once the views are mapped, the root's layout tag is cleared. A second bind on the same
        // root therefore fails the tag check.
        this.rootLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[2];
        this.toolbarLayout = (AppBarLayout) bindings[1];
        this.webviewHelpDetail = (WebView) bindings[3];
        // Stores this binding on the root so that DataBindingUtil can return it later for the same
        // view.
        setRootTag(root);
        // Raises the invalidate-all bit and schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything. It replaces the all-ones starting value rather
                // than adding to it.
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any flag bit is set, including the all-ones value the binding holds before
        // its constructor calls invalidateAll.
        synchronized(this) {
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
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setActivity(HelpDetailActivity Activity) {
    }
    public HelpDetailActivity getActivity() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the same lock the setters use means a flag raised mid-pass is
        // kept for the next pass. With no expressions in this layout, clearing the flags is the
        // whole job.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so the binding counts as pending from construction on.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public static ActivityHelpDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHelpDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityHelpDetailBinding)android.databinding.DataBindingUtil.<ActivityHelpDetailBinding>inflate(inflater, cn.lorrato.jianloulepai.R.layout.activity_help_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityHelpDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHelpDetailBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(cn.lorrato.jianloulepai.R.layout.activity_help_detail, null, false), bindingComponent);
    }
    public static ActivityHelpDetailBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHelpDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root with no tag also fails, because equals returns false for a null argument. The
        // message then shows null.
        if (!"layout/activity_help_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHelpDetailBinding(bindingComponent, view);
    }

}

/*
 * Holds typed references to the agreement layout's toolbar, app bar and web view, with no data
 * bound to them. The constructor maps views across an array of root views, setActivity and
 * getActivity do nothing, and executeBindings only clears the dirty flags, so hasPendingBindings
 * turns false after a pass. The only factories are the two inflate methods, and both go through
 * DataBindingUtil.
 */
package cn.lorrato.jianloulepai.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.lorrato.jianloulepai.R;

public class ActivityAgreementBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
    }
    // views
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.support.design.widget.AppBarLayout toolbarLayout;
    public final android.webkit.WebView webviewHelpDetail;

    /**
     * Takes several root views: roots[0] is handed to the superclass, while mapBindings searches
     * all of them to fill the 3 slots.
     */
    public ActivityAgreementBinding(android.databinding.DataBindingComponent bindingComponent, View[] roots) {
        super(bindingComponent, roots[0], 0);
        final Object[] bindings = mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        // Slot 0, the app bar, is not in the id map, so its tag is cleared after it is read, as is
        // the web view's.
        this.toolbarLayout = (android.support.design.widget.AppBarLayout) bindings[0];
        this.toolbarLayout.setTag(null);
        this.webviewHelpDetail = (android.webkit.WebView) bindings[1];
        this.webviewHelpDetail.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks bit 0x2 so a first pass is scheduled; that pass has nothing to apply.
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
        boolean variableSet = true;
        switch (variableId) {
            // Id 1 is reported as set even though the value is dropped; every other id returns
            // false.
            case 1 :
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setActivity(cn.lorrato.jianloulepai.agreement.AgreementActivity Activity) {
    }
    public cn.lorrato.jianloulepai.agreement.AgreementActivity getActivity() {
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
        // Clearing the flags under the lock is all a binding pass does here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
    public static ActivityAgreementBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAgreementBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityAgreementBinding)android.databinding.DataBindingUtil.<ActivityAgreementBinding>inflate(inflater, cn.lorrato.jianloulepai.R.layout.activity_agreement, root, attachToRoot, bindingComponent);
    }
}

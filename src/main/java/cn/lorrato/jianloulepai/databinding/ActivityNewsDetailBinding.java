/*
 * Holds the views of the news detail screen once its layout is inflated: the toolbar, four
 * TextViews for the article header and a WebView. mapBindings returns a seven-slot array with the
 * LinearLayout root in slot 0 and the other views in the slots set by sViewsWithIds, and the
 * constructor casts each slot into its field. Every static inflate and bind overload reaches the
 * constructor, either through DataBindingUtil or through bind's tag check. The dirty flags are
 * read and written under the object's lock, and the activity variable is only stored, so
 * executeBindings changes no view.
 */
package cn.lorrato.jianloulepai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.news.NewsDetailActivity;

/**
 * Binding for activity_news_detail: the toolbar, the article header texts and the web view for the
 * body. The activity variable binds nothing, so there is no listener or rebinding work.
 */
public class ActivityNewsDetailBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its slot in the array returned by mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The ids take slots 1 to 6 after the root at 0, which matches the count of 7 given to
        // mapBindings.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_news_detail_title, 2);
        sViewsWithIds.put(R.id.tv_news_detail_author, 3);
        sViewsWithIds.put(R.id.tv_news_detail_create, 4);
        sViewsWithIds.put(R.id.tv_news_detail_views, 5);
        sViewsWithIds.put(R.id.webview_news_detail, 6);
    }

    private final LinearLayout mboundView0;
    public final Toolbar toolbar;
    public final TextView tvNewsDetailAuthor;
    public final TextView tvNewsDetailCreate;
    public final TextView tvNewsDetailTitle;
    public final TextView tvNewsDetailViews;
    public final WebView webviewNewsDetail;
    /**
     * Only stored for getActivity; no binding expression reads it, so setting it triggers no
     * rebind.
     */
    private NewsDetailActivity mActivity;

    public ActivityNewsDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable fields are watched, so onFieldChange returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // mapBindings has already read the root's layout tag, so it is cleared before setRootTag
        // attaches this binding.
        this.mboundView0.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        // The fields are not assigned in slot order; each index must match the slot its id was
        // given above, or the cast picks the wrong view.
        this.tvNewsDetailAuthor = (TextView) bindings[3];
        this.tvNewsDetailCreate = (TextView) bindings[4];
        this.tvNewsDetailTitle = (TextView) bindings[2];
        this.tvNewsDetailViews = (TextView) bindings[5];
        this.webviewNewsDetail = (WebView) bindings[6];
        setRootTag(root);
        // Leaves a rebind pending, so hasPendingBindings is true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the layout's only flag, the full-rebind flag, and it replaces the
                // all-ones start value.
                mDirtyFlags = 0x1L;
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
        // False only after executeBindings has reset the flags and nothing has invalidated them
        // since.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Variable id 1 is the activity.
            case 1 :
                setActivity((NewsDetailActivity) variable);
                return true;
        }
        // Unknown ids return false so the caller can tell the variable is not declared here; a
        // wrong type for id 1 fails the cast with a ClassCastException.
        return false;
    }

    public void setActivity(NewsDetailActivity Activity) {
        this.mActivity = Activity;
    }
    public NewsDetailActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing in one locked step keeps any invalidation that arrives during
            // the pass for the next pass; nothing is bound, so no view changes.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits start set until the constructor's invalidateAll narrows them to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    public static ActivityNewsDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNewsDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityNewsDetailBinding)android.databinding.DataBindingUtil.<ActivityNewsDetailBinding>inflate(inflater, cn.lorrato.jianloulepai.R.layout.activity_news_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityNewsDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNewsDetailBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then checks the new root's tag in bind.
        return bind(inflater.inflate(cn.lorrato.jianloulepai.R.layout.activity_news_detail, null, false), bindingComponent);
    }
    public static ActivityNewsDetailBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNewsDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from activity_news_detail.
        if (!"layout/activity_news_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNewsDetailBinding(bindingComponent, view);
    }

}

/*
 * Holds the views of the message detail screen once its layout is inflated. mapBindings returns an
 * array with the LinearLayout root in slot 0, the toolbar in slot 1 and the three TextViews in
 * slots 2 to 4, and the constructor copies those slots into fields by the numbers set in
 * sViewsWithIds. The static inflate and bind overloads funnel into the constructor, either through
 * DataBindingUtil or through bind's tag check. The dirty flags are read and written under the
 * object's lock, and the activity variable is only stored, so executeBindings touches no view.
 */
package cn.lorrato.jianloulepai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.message.MessageDetailActivity;

/**
 * Binding for activity_message_detail: the toolbar and the title, date and content texts. The
 * activity variable binds nothing, so there is no listener or rebinding work.
 */
public class ActivityMessageDetailBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id the slot it takes in the array returned by mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The ids take slots 1 to 4 after the root at 0, which matches the count of 5 given to
        // mapBindings.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_message_details_name, 2);
        sViewsWithIds.put(R.id.tv_message_details_data, 3);
        sViewsWithIds.put(R.id.tv_message_details_content, 4);
    }

    private final LinearLayout mboundView0;
    public final Toolbar toolbar;
    public final TextView tvMessageDetailsContent;
    public final TextView tvMessageDetailsData;
    public final TextView tvMessageDetailsName;
    /**
     * Only stored for getActivity; no binding expression reads it.
     */
    private MessageDetailActivity mActivity;

    public ActivityMessageDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable fields are watched, so onFieldChange has nothing to handle and
        // returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag was needed only by mapBindings, so it is cleared before setRootTag
        // attaches this binding to the root.
        this.mboundView0.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        // Each field takes the slot its id was given above, so reordering sViewsWithIds without
        // changing these indexes would cast the wrong views.
        this.tvMessageDetailsContent = (TextView) bindings[4];
        this.tvMessageDetailsData = (TextView) bindings[3];
        this.tvMessageDetailsName = (TextView) bindings[2];
        setRootTag(root);
        // Leaves a rebind pending, so hasPendingBindings is true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the layout's single flag, the full-rebind flag; it overwrites the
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
        // False only once executeBindings has reset the flags to 0 and nothing has invalidated
        // them since.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Variable id 1 is the activity.
            case 1 :
                setActivity((MessageDetailActivity) variable);
                return true;
        }
        // Unknown ids return false so the caller can tell the variable is not declared here; a
        // wrong type for id 1 fails the cast with a ClassCastException.
        return false;
    }

    public void setActivity(MessageDetailActivity Activity) {
        this.mActivity = Activity;
    }
    public MessageDetailActivity getActivity() {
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
            // Copying and clearing in one locked step keeps any invalidation that arrives during
            // the pass for the next pass; with nothing bound there is no further work.
            dirtyFlags = mDirtyFlags;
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
    public static ActivityMessageDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMessageDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityMessageDetailBinding)android.databinding.DataBindingUtil.<ActivityMessageDetailBinding>inflate(inflater, cn.lorrato.jianloulepai.R.layout.activity_message_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityMessageDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMessageDetailBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then checks the new root's tag in bind.
        return bind(inflater.inflate(cn.lorrato.jianloulepai.R.layout.activity_message_detail, null, false), bindingComponent);
    }
    public static ActivityMessageDetailBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMessageDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from activity_message_detail.
        if (!"layout/activity_message_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMessageDetailBinding(bindingComponent, view);
    }

}

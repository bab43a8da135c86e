/*
 * Wraps the inflated activity_set_trade_paawd_fail view tree so callers reach the button, toolbar
 * and app bar as fields, and sends the button's clicks to a SetTradePasswdFailActivity. The
 * inflate and bind methods check the root tag and then call the constructor. The constructor maps
 * the views into slots and calls invalidateAll. setActivity sets bit 0x1 of mDirtyFlags and
 * requests a rebind; invalidateAll sets bit 0x2. executeBindings later copies and clears the flags
 * under the lock, and installs or removes the click listener when either bit is set.
 */
package cn.lorrato.jianloulepai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.security.SetTradePasswdFailActivity;

/**
 * Binding for activity_set_trade_paawd_fail. Its only button sends its clicks to the activity.
 */
public class ActivitySetTradePaawdFailBinding extends ViewDataBinding {
    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; the constructor casts
     * those slots to the view fields.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot 0 is the root and slot 1 the button, found by their tags.
        sViewsWithIds.put(R.id.toolbar_layout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
    }

    public final Button btnSetTradePasswdFailDone;
    private final LinearLayout rootLayout;
    public final Toolbar toolbar;
    public final AppBarLayout toolbarLayout;
    private SetTradePasswdFailActivity mActivity;
    /**
     * Built lazily by the first executeBindings that sees an activity, then reused; later passes
     * only retarget it through setValue.
     */
    private OnClickListenerImpl onClickListener;

    public ActivitySetTradePaawdFailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills 4 slots: 0 is the root, 1 the button, 2 the app bar, 3 the toolbar. Each cast
        // below throws if the layout puts a different view type in that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnSetTradePasswdFailDone = (Button) bindings[1];
        // The tag only served to find this view during mapBindings, so it is cleared here.
        this.btnSetTradePasswdFailDone.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[3];
        this.toolbarLayout = (AppBarLayout) bindings[2];
        // Stores this binding on the root view so the binding can be found again from that view.
        setRootTag(root);
        // Schedules the first executeBindings pass, which leaves the button without a listener
        // until an activity is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 bit is dropped. 0x2 alone still
            // passes the 0x3 test in executeBindings, so the listener is rebuilt from the current
            // mActivity anyway.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the all-ones value the field starts with.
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
            // Only id 1 is accepted, the same id setActivity passes to notifyPropertyChanged. An
            // object of another type throws ClassCastException in the cast.
            case 1:
                setActivity((SetTradePasswdFailActivity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setActivity(SetTradePasswdFailActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // Bit 0x1 marks a changed activity and stays set until executeBindings clears it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Only asks for a rebind; the button's listener changes later, when executeBindings runs.
        super.requestRebind();
    }

    public SetTradePasswdFailActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and zeroed in one locked step, so a setter call that lands
            // during this pass marks a new pending rebind and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SetTradePasswdFailActivity activity = mActivity;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;
        // Example: after setActivity(a) the flags are 0x1, and 0x1 & 0x3 is 1, so a listener aimed
        // at a is built.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null activity the local stays null, and the step below removes the button's
            // handler.
            if (activity != null) {
                if (onClickListener == null) {
                    onClickListener = new OnClickListenerImpl();
                }
                androidViewViewOnClickListener = onClickListener.setValue(activity);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // This runs on every dirty pass, so setting the activity to null also clears the click
            // handler.
            this.btnSetTradePasswdFailDone.setOnClickListener(androidViewViewOnClickListener);
        }
    }

    /**
     * Forwards a click to the onClick of the activity it holds; one instance per binding is
     * retargeted by setValue.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private SetTradePasswdFailActivity value;

        public OnClickListenerImpl setValue(SetTradePasswdFailActivity value) {
            this.value = value;
            // Returns null for a null activity, so the button then gets no listener at all.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is attached, because setValue hands out the
            // listener only for a non-null activity.
            this.value.onClick(arg0);
        }
    }

    /**
     * Starts with every bit set. Field initializers run before the constructor body, so the
     * constructor's invalidateAll replaces this value with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivitySetTradePaawdFailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySetTradePaawdFailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout resource into root, attaching it only when attachToRoot is true.
        return (ActivitySetTradePaawdFailBinding) android.databinding.DataBindingUtil.<ActivitySetTradePaawdFailBinding>inflate(inflater, cn.lorrato.jianloulepai.R.layout.activity_set_trade_paawd_fail, root, attachToRoot, bindingComponent);
    }

    public static ActivitySetTradePaawdFailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySetTradePaawdFailBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then passes the view to bind for the tag
        // check.
        return bind(inflater.inflate(cn.lorrato.jianloulepai.R.layout.activity_set_trade_paawd_fail, null, false), bindingComponent);
    }

    public static ActivitySetTradePaawdFailBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySetTradePaawdFailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's marker string; any other view, or a view with no
        // tag, gets a RuntimeException naming the tag it found.
        if (!"layout/activity_set_trade_paawd_fail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySetTradePaawdFailBinding(bindingComponent, view);
    }

}

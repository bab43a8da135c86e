/*
 * Binds activity_set_trade_paawd and forwards done-button clicks to the SetTradePasswdActivity set
 * as variable 1. setActivity raises flag 0x1 and invalidateAll sets 0x2. Either flag makes
 * executeBindings rebuild one reused listener and set it on the button. The two password fields,
 * the toolbar and the app bar are found by id and exposed as fields. The activity reads and drives
 * them directly, and this class never touches their contents.
 */
package cn.lorrato.jianloulepai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.security.SetTradePasswdActivity;

/**
 * Binding for activity_set_trade_paawd. It exposes the two password fields and routes the done
 * button clicks to the activity.
 */
public class ActivitySetTradePaawdBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot 0 is the root and slot 1 the done button, found by their tags.
        sViewsWithIds.put(R.id.toolbar_layout, 2);
        // Slots 2 to 5 are id lookups. The root at 0 and the done button at 1 come from tags.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.edit_set_trade_passwd, 4);
        sViewsWithIds.put(R.id.edit_set_trade_passwd_again, 5);
    }

    public final Button btnSetTradePasswdDone;
    public final EditText editSetTradePasswd;
    public final EditText editSetTradePasswdAgain;
    private final LinearLayout rootLayout;
    public final Toolbar toolbar;
    public final AppBarLayout toolbarLayout;
    private SetTradePasswdActivity mActivity;
    private OnClickListenerImpl onClickListener;

    public ActivitySetTradePaawdBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots are mapped, indices 0 through 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnSetTradePasswdDone = (Button) bindings[1];
        // Only the tag-found views get their tags cleared. The id-found fields keep their tags.
        this.btnSetTradePasswdDone.setTag(null);
        this.editSetTradePasswd = (EditText) bindings[4];
        this.editSetTradePasswdAgain = (EditText) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[3];
        this.toolbarLayout = (AppBarLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 drops the initial all-ones value and any pending 0x1, leaving exactly
            // flag 1.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            // Variable id 1 takes the activity, and other ids return false.
            case 1:
                setActivity((SetTradePasswdActivity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setActivity(SetTradePasswdActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // Flag 0 is ORed in so it joins, rather than replaces, a pending invalidate.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on property 1 hear of the new activity before the rebind is queued.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public SetTradePasswdActivity getActivity() {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SetTradePasswdActivity activity = mActivity;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;
        // For example, with flags 0x3, 0x3 & 0x3 is non-zero, so the activity is re-read and the
        // listener retargeted in a single pass.
        if ((dirtyFlags & 0x3L) != 0) {
            if (activity != null) {
                if (onClickListener == null) {
                    onClickListener = new OnClickListenerImpl();
                }
                // For a null activity this stays null, and the done button loses its click handler
                // below.
                androidViewViewOnClickListener = onClickListener.setValue(activity);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnSetTradePasswdDone.setOnClickListener(androidViewViewOnClickListener);
        }
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private SetTradePasswdActivity value;

        public OnClickListenerImpl setValue(SetTradePasswdActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // The button view is passed to the activity's onClick.
            this.value.onClick(arg0);
        }
    }

    /**
     * The initialiser runs before the constructor body despite its position. invalidateAll then
     * sets the word to 2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivitySetTradePaawdBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySetTradePaawdBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivitySetTradePaawdBinding) android.databinding.DataBindingUtil.<ActivitySetTradePaawdBinding>inflate(inflater, cn.lorrato.jianloulepai.R.layout.activity_set_trade_paawd, root, attachToRoot, bindingComponent);
    }

    public static ActivitySetTradePaawdBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySetTradePaawdBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, then delegates to bind.
        return bind(inflater.inflate(cn.lorrato.jianloulepai.R.layout.activity_set_trade_paawd, null, false), bindingComponent);
    }

    public static ActivitySetTradePaawdBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySetTradePaawdBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view without the layout/activity_set_trade_paawd_0 tag, including one already bound,
        // throws RuntimeException.
        if (!"layout/activity_set_trade_paawd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySetTradePaawdBinding(bindingComponent, view);
    }

}

/*
 * Binds the trade password creation layout, exposing its two text fields and toolbar parts and
 * routing create-button clicks to a CreateTradePasswdActivity. Callers obtain it from a static
 * inflate or bind method, which checks the root tag and runs the constructor. The constructor maps
 * six views and queues a first rebind. Supplying the activity sets dirty bit 0 and requests a
 * rebind. executeBindings reads and clears the flags under the lock, then sets the button's
 * listener from the current activity.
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
import cn.lorrato.jianloulepai.security.CreateTradePasswdActivity;

public class ActivityCreateTradePasswdBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns the app bar, toolbar and both edit fields to slots 2 to 5. Slots 0 and 1, the root
     * and the create button, come from binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar_layout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.edit_login_phonenum, 4);
        sViewsWithIds.put(R.id.edit_login_pwd, 5);
    }

    public final Button btnCreatePasswdButton;
    public final EditText editLoginPhonenum;
    public final EditText editLoginPwd;
    private final LinearLayout rootLayout;
    public final Toolbar toolbar;
    public final AppBarLayout toolbarLayout;
    private CreateTradePasswdActivity mActivity;
    private OnClickListenerImpl onClickListener;

    public ActivityCreateTradePasswdBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots, 0 through 5, matching the highest index read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnCreatePasswdButton = (Button) bindings[1];
        // Clears the binding tags the layout placed on the button and the root for lookup.
        this.btnCreatePasswdButton.setTag(null);
        this.editLoginPhonenum = (EditText) bindings[4];
        this.editLoginPwd = (EditText) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[3];
        this.toolbarLayout = (AppBarLayout) bindings[2];
        setRootTag(root);
        // Forces the first pass so the create button's listener is set from whatever activity is
        // present, possibly none.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with bit 1, discarding bit 0. Both bits lead to the same
            // listener update, so nothing is lost.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until executeBindings zeroes the flags.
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
            // Id 1 maps to the activity, and the cast throws if another type is supplied under
            // that id.
            case 1: {
                setActivity((CreateTradePasswdActivity) variable);
                break;
            }
            default: {
                // Unknown ids fall through to false and nothing is stored.
                variableSet = false;
            }
        }
        return variableSet;
    }

    public void setActivity(CreateTradePasswdActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // The flag is set under the same lock executeBindings takes, so the bit is either seen
            // by a running pass or left for the next one.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 1 so that bindings watching this one also update.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public CreateTradePasswdActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so field changes never require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.lorrato.jianloulepai.security.CreateTradePasswdActivity activity = mActivity;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;
        // Enters on bit 0 or bit 1. For example, after invalidateAll the flags are 0x2; 0x2 & 0x3
        // is 2, so the listener is rebuilt from mActivity.
        if ((dirtyFlags & 0x3L) != 0) {
                if (activity != null) {
                    if (onClickListener == null) {
                        // The single listener instance is reused and retargeted on each pass.
                        onClickListener = new OnClickListenerImpl();
                    }
                    androidViewViewOnClickListener = onClickListener.setValue(activity);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null activity leaves the variable null, which removes the button's click handler.
            this.btnCreatePasswdButton.setOnClickListener(androidViewViewOnClickListener);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private CreateTradePasswdActivity value;
        public OnClickListenerImpl setValue(CreateTradePasswdActivity value) {
            this.value = value;
            // Null in gives null out, so executeBindings needs no extra null check before calling
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Delegates each click on the create button to the activity, passing the button view.
            this.value.onClick(arg0);
        }
    }
    // bit 0: activity changed, bit 1: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public static ActivityCreateTradePasswdBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCreateTradePasswdBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityCreateTradePasswdBinding)android.databinding.DataBindingUtil.<ActivityCreateTradePasswdBinding>inflate(inflater, cn.lorrato.jianloulepai.R.layout.activity_create_trade_passwd, root, attachToRoot, bindingComponent);
    }
    public static ActivityCreateTradePasswdBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCreateTradePasswdBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the returned binding's root stays detached until the caller
        // adds it.
        return bind(inflater.inflate(cn.lorrato.jianloulepai.R.layout.activity_create_trade_passwd, null, false), bindingComponent);
    }
    public static ActivityCreateTradePasswdBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCreateTradePasswdBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view from any other layout, or one with no tag, fails here with its tag in the
        // message.
        if (!"layout/activity_create_trade_passwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCreateTradePasswdBinding(bindingComponent, view);
    }

}

/*
 * Wires the bank setting layout's views into typed fields and binds one click handler, taken from
 * a UserBankSettingActivity, onto the unbind button. A static inflate or bind call checks the
 * root's layout tag and then constructs the binding. The constructor resolves the views by index
 * through mapBindings and schedules a first rebind. Setting the activity, either directly or
 * through setVariable with id 1, marks a dirty bit and requests a rebind. executeBindings later
 * reads and clears the flags under the object lock and attaches or detaches the listener.
 */
package cn.lorrato.jianloulepai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.ui.view.CustomImageView;
import cn.lorrato.jianloulepai.wallet.UserBankSettingActivity;

public class ActivityBankSettingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to their slots in the array that mapBindings
     * returns. Slots 0 and 1, the root and the unbind button, are found by their binding tags
     * instead, so the array holds 8 entries.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar_layout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.layout_bank_info, 4);
        sViewsWithIds.put(R.id.tv_bank_setting_bank_avatar, 5);
        sViewsWithIds.put(R.id.tv_bank_setting_bank_name, 6);
        sViewsWithIds.put(R.id.tv_bank_setting_no_bank, 7);
    }

    private final LinearLayout rootLayout;
    public final Button btnBankSettingUnbind;
    public final LinearLayout layoutBankInfo;
    public final Toolbar toolbar;
    public final AppBarLayout toolbarLayout;
    public final CustomImageView tvBankSettingBankAvatar;
    public final TextView tvBankSettingBankName;
    public final TextView tvBankSettingNoBank;
    private UserBankSettingActivity mActivity;
    private OnClickListenerImpl onClickListener;

    public ActivityBankSettingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills an array of 8 views indexed by the numbers in sViewsWithIds and by the views'
        // binding tags. Each cast below depends on its index holding the view type the layout
        // declares.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnBankSettingUnbind = (Button) bindings[1];
        // Clears the binding tag placed on the view for lookup, which frees the view's tag once it
        // is mapped.
        this.btnBankSettingUnbind.setTag(null);
        this.layoutBankInfo = (LinearLayout) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[3];
        this.toolbarLayout = (AppBarLayout) bindings[2];
        this.tvBankSettingBankAvatar = (CustomImageView) bindings[5];
        this.tvBankSettingBankName = (TextView) bindings[6];
        this.tvBankSettingNoBank = (TextView) bindings[7];
        // Tags the root with this binding so later lookups on the same view can find it.
        setRootTag(root);
        // Requests the first rebind so the button's listener state is set even if no activity is
        // ever supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them, so a pending activity bit is
                // dropped. Bit 1 alone still passes the 0x3 test in executeBindings, which rebinds
                // from the current mActivity.
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work whenever any flag bit is set, including the all-ones starting
            // value.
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
            // Id 1 is the binding id for the activity variable. Any other id returns false,
            // telling the caller the variable does not belong to this layout.
            case 1 :
                // The cast throws ClassCastException if a variable of another type is passed under
                // id 1.
                setActivity((UserBankSettingActivity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setActivity(UserBankSettingActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Only bit 0 is set here, and the rebind is requested after the lock is released.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public UserBankSettingActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound here, so every change notification is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing it under the lock means a flag set by another thread
            // during binding is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.lorrato.jianloulepai.wallet.UserBankSettingActivity activity = mActivity;
        android.view.View.OnClickListener androidViewViewOnClickListenerNull = null;

        // Passes when the activity changed or a full rebind was requested. With a null activity
        // the listener stays null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (activity != null) {
                    // One listener object is reused across rebinds; only its target activity is
                    // swapped.
                    if (onClickListener == null) {
                        onClickListener = new OnClickListenerImpl();
                    }
                    androidViewViewOnClickListenerNull = onClickListener.setValue(activity);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Setting null here removes the previous handler, so clearing the activity also
            // disables clicks on the button.
            this.btnBankSettingUnbind.setOnClickListener(androidViewViewOnClickListenerNull);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private UserBankSettingActivity value;
        public OnClickListenerImpl setValue(UserBankSettingActivity value) {
            this.value = value;
            // Returning null for a null target lets executeBindings pass the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the activity's own onClick, which receives the button as the
            // view.
            this.value.onClick(arg0);
        }
    }
    // bit 0: activity changed, bit 1: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public static ActivityBankSettingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBankSettingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityBankSettingBinding)android.databinding.DataBindingUtil.<ActivityBankSettingBinding>inflate(inflater, cn.lorrato.jianloulepai.R.layout.activity_bank_setting, root, attachToRoot, bindingComponent);
    }
    public static ActivityBankSettingBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBankSettingBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the layout params of the layout's root are not applied.
        return bind(inflater.inflate(cn.lorrato.jianloulepai.R.layout.activity_bank_setting, null, false), bindingComponent);
    }
    public static ActivityBankSettingBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBankSettingBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout carries this root tag. Any other view, including
        // one with a null tag, fails here.
        if (!"layout/activity_bank_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBankSettingBinding(bindingComponent, view);
    }

}

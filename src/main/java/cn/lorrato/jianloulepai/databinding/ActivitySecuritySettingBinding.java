/*
 * Binds activity_security_setting and sends clicks on four rows to the SecuritySettingActivity set
 * as variable 1. setActivity raises flag 0x1 and invalidateAll sets 0x2. A pass under either flag
 * rebuilds one shared listener and assigns it to every row. The toolbar, app bar and both status
 * text views are found by id and exposed for the activity to update. The dirty word is declared
 * near the end of the class. It is still initialised before the constructor body runs, as for any
 * Java field.
 */
package cn.lorrato.jianloulepai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.security.SecuritySettingActivity;

/**
 * Binding for activity_security_setting. The trade password, gesture and forgotten gesture rows
 * send their clicks to the activity.
 */
public class ActivitySecuritySettingBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot 0 is the root and slots 1 to 3 the three rows, found by their tags.
        sViewsWithIds.put(R.id.toolbar_layout, 4);
        // Slots 4 to 7 are id lookups. The table holds no entry for slot 8.
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.tv_security_trade_passwd, 6);
        sViewsWithIds.put(R.id.tv_security_gesture, 7);
    }

    public final LinearLayout layoutSecurityAuthdevice;
    public final LinearLayout layoutSecurityForgetGesture;
    public final LinearLayout layoutSecurityGesture;
    public final LinearLayout layoutSecurityTradePasswd;
    private final LinearLayout rootLayout;
    public final Toolbar toolbar;
    public final AppBarLayout toolbarLayout;
    public final TextView tvSecurityGesture;
    public final TextView tvSecurityTradePasswd;
    private SecuritySettingActivity mActivity;
    private OnClickListenerImpl onClickListener;

    public ActivitySecuritySettingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots are mapped, indices 0 through 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Slot 8 is not in the id table, so it comes from a view tag like the root and the other
        // rows. Its tag is cleared here, and it receives the same click listener.
        this.layoutSecurityAuthdevice = (LinearLayout) bindings[8];
        this.layoutSecurityAuthdevice.setTag(null);
        this.layoutSecurityForgetGesture = (LinearLayout) bindings[3];
        this.layoutSecurityForgetGesture.setTag(null);
        this.layoutSecurityGesture = (LinearLayout) bindings[2];
        this.layoutSecurityGesture.setTag(null);
        this.layoutSecurityTradePasswd = (LinearLayout) bindings[1];
        this.layoutSecurityTradePasswd.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[5];
        this.toolbarLayout = (AppBarLayout) bindings[4];
        this.tvSecurityGesture = (TextView) bindings[7];
        this.tvSecurityTradePasswd = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces the field's initial all-ones value. After the constructor the
            // word is exactly 0x2, which still falls inside the 0x3 mask.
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
        // Only variable id 1 sets something. Any other id leaves the binding unchanged and returns
        // false.
        boolean variableSet = true;
        switch (variableId) {
            case 1:
                setActivity((SecuritySettingActivity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setActivity(SecuritySettingActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // ORing in 0x1 keeps a pending invalidate flag, so 0x2 | 0x1 gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public SecuritySettingActivity getActivity() {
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
        SecuritySettingActivity activity = mActivity;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;
        // Either flag triggers this. With a null activity, the listener stays null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (activity != null) {
                if (onClickListener == null) {
                    onClickListener = new OnClickListenerImpl();
                }
                // The first pass that has an activity creates the listener, and later passes only
                // retarget it.
                androidViewViewOnClickListener = onClickListener.setValue(activity);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All four rows share one listener. A null listener detaches click handling from every
            // row at once.
            this.layoutSecurityAuthdevice.setOnClickListener(androidViewViewOnClickListener);
            this.layoutSecurityForgetGesture.setOnClickListener(androidViewViewOnClickListener);
            this.layoutSecurityGesture.setOnClickListener(androidViewViewOnClickListener);
            this.layoutSecurityTradePasswd.setOnClickListener(androidViewViewOnClickListener);
        }
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private SecuritySettingActivity value;

        public OnClickListenerImpl setValue(SecuritySettingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // The clicked row is passed along, so the activity tells the rows apart by the view it
            // receives.
            this.value.onClick(arg0);
        }
    }

    /**
     * -1 in two's complement, so every flag reads as dirty until the constructor's invalidateAll
     * narrows the word to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivitySecuritySettingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySecuritySettingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivitySecuritySettingBinding) android.databinding.DataBindingUtil.<ActivitySecuritySettingBinding>inflate(inflater, cn.lorrato.jianloulepai.R.layout.activity_security_setting, root, attachToRoot, bindingComponent);
    }

    public static ActivitySecuritySettingBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySecuritySettingBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.lorrato.jianloulepai.R.layout.activity_security_setting, null, false), bindingComponent);
    }

    public static ActivitySecuritySettingBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySecuritySettingBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged layout/activity_security_setting_0 is accepted. A root already bound
        // has had its tag cleared and throws.
        if (!"layout/activity_security_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySecuritySettingBinding(bindingComponent, view);
    }

}

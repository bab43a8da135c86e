/*
 * Connects the activity_main views to a MainActivity so that clicks on the four tab radio buttons
 * reach that activity's onClick. The content frame, the radio group and the user badge view are
 * exposed as public fields only. setActivity raises dirty bit 0x1 and requests a rebind.
 * executeBindings then creates or reuses one listener and gives it, or null when there is no
 * activity, to all four buttons. The bind methods check the root tag and call the constructor,
 * which maps the views and queues the first pass.
 */
package cn.lorrato.jianloulepai.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.main.MainActivity;

/**
 * Binds the activity_main layout. The four tab buttons are wired, and their clicks go to the
 * activity's onClick.
 */
public class ActivityMainBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigned in the static block below. It maps each view found by id to a slot.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root and slots 1 to 4 are the tagged tab buttons, so these entries start
        // at 5. The highest slot, 7, requires the size of 8 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_main_content, 5);
        sViewsWithIds.put(R.id.rg_main_tab, 6);
        sViewsWithIds.put(R.id.view_main_user_badge, 7);
    }
    // views
    public final android.widget.FrameLayout layoutMainContent;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.RadioButton rbMainCurrent;
    public final android.widget.RadioButton rbMainHistory;
    public final android.widget.RadioButton rbMainHome;
    public final android.widget.RadioButton rbMainUser;
    public final android.widget.RadioGroup rgMainTab;
    public final android.view.View viewMainUserBadge;
    // variables
    private MainActivity mActivity;
    // listeners
    private OnClickListenerImpl mAndroidViewViewOnCl;
    /**
     * -1L has all 64 bits set, so the binding is pending from the start. The constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityMainBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root, the four tab buttons, then the content frame, the radio group and
        // the badge.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.layoutMainContent = (android.widget.FrameLayout) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rbMainCurrent = (android.widget.RadioButton) bindings[2];
        // Each tab button was located by its tag, which is cleared once it is found. The views
        // found by id are left as they are.
        this.rbMainCurrent.setTag(null);
        this.rbMainHistory = (android.widget.RadioButton) bindings[3];
        this.rbMainHistory.setTag(null);
        this.rbMainHome = (android.widget.RadioButton) bindings[1];
        this.rbMainHome.setTag(null);
        this.rbMainUser = (android.widget.RadioButton) bindings[4];
        this.rbMainUser.setTag(null);
        this.rgMainTab = (android.widget.RadioGroup) bindings[6];
        this.viewMainUserBadge = (android.view.View) bindings[7];
        // Lets DataBindingUtil find this binding from the root view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone forces a full pass, so the previous bits are dropped.
            mDirtyFlags = 0x2L;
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
        // Id 1 is cast to MainActivity. Any other id sets nothing and returns false.
        switch (variableId) {
            case 1 :
                setActivity((cn.lorrato.jianloulepai.main.MainActivity) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setActivity(cn.lorrato.jianloulepai.main.MainActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // Example: right after construction the flags are 0x2. This call makes them 0x3, and
            // one pass handles both bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public cn.lorrato.jianloulepai.main.MainActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, there is no change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and reset together under the lock, so a setActivity that runs
            // during the pass leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener activityOnClickAndroidViewViewOnClickListener = null;
        cn.lorrato.jianloulepai.main.MainActivity activity = mActivity;

        // Mask 0x3 means a new activity or a full invalidate rebuilds the listener.
        if ((dirtyFlags & 0x3L) != 0) {



                // Without an activity the listener stays null, and the next block clears the
                // buttons' listeners.
                if (activity != null) {
                    // read activity::onClick
                    activityOnClickAndroidViewViewOnClickListener = (((mAndroidViewViewOnCl == null) ? (mAndroidViewViewOnCl = new OnClickListenerImpl()) : mAndroidViewViewOnCl).setValue(activity));
                }
        }
        // The four radio buttons share the listener, so MainActivity's onClick has to tell the
        // tabs apart by the view passed in.
        if ((dirtyFlags & 0x3L) != 0) {
            this.rbMainCurrent.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.rbMainHistory.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.rbMainHome.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
            this.rbMainUser.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
        }
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent. bind then checks the root tag.
        return bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }
    public static ActivityMainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Fails for a view from any other layout and for a view with no tag, whose message then
        // shows null.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end
    */
    /* Listener class */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{

        private MainActivity value;
        public OnClickListenerImpl setValue(MainActivity value) {
            this.value = value;
            // Hands out the impl only for a non-null activity, so onClick is not reached without a
            // target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes on the view of the tab that was clicked.
            this.value.onClick(arg0); 
        }
    }

}

/*
 * Binds the gesture-editing layout. The constructor locates the app bar, toolbar, lock-pattern
 * indicator, message text and lock-pattern view by id and the reset button by its tag, then
 * schedules a pass. Once an EditGestureActivity is set, each pass wires the reset button's click
 * to that activity through one reused OnClickListenerImpl; a null activity leaves the button
 * without a listener. setActivity, invalidateAll and executeBindings share a single dirty-flag
 * long, guarded by the instance lock, to decide when the listener is set again. Static inflate and
 * bind build the binding, bind only after checking the root's layout tag.
 */
package cn.lorrato.jianloulepai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.security.EditGestureActivity;
import cn.lorrato.jianloulepai.ui.lockpattern.widget.LockPatternIndicator;
import cn.lorrato.jianloulepai.ui.lockpattern.widget.LockPatternView;

public class ActivityEditGestureBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 6 come from ids; slot 1 is the reset button, matched through its tag, and
        // slot 0 is the root.
        sViewsWithIds.put(R.id.toolbar_layout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.lockPatterIndicator, 4);
        sViewsWithIds.put(R.id.messageTv, 5);
        sViewsWithIds.put(R.id.lockPatternView, 6);
    }
    // views
    public final LockPatternIndicator lockPatterIndicator;
    public final LockPatternView lockPatternView;
    private final LinearLayout mboundView0;
    public final TextView messageTv;
    public final Button resetBtn;
    public final Toolbar toolbar;
    public final AppBarLayout toolbarLayout;
    // variables
    private EditGestureActivity mActivity;
    // listeners
    private OnClickListenerImpl mAndroidViewViewOnCl;

    public ActivityEditGestureBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root, the reset button and the five id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.lockPatterIndicator = (LockPatternIndicator) bindings[4];
        this.lockPatternView = (LockPatternView) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageTv = (TextView) bindings[5];
        this.resetBtn = (Button) bindings[1];
        // Clears the tag mapBindings used to place the button at slot 1.
        this.resetBtn.setTag(null);
        this.toolbar = (Toolbar) bindings[3];
        this.toolbarLayout = (AppBarLayout) bindings[2];
        setRootTag(root);
        // Runs last, after every field is assigned, because the pass it schedules sets resetBtn's
        // listener.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x2 alone passes executeBindings' 0x3 test, so an invalidation resets the
                // listener from whatever mActivity holds.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch(variableId) {
                case 1 :
                    // The value is cast to EditGestureActivity; id 1 returns true even for null.
                    setActivity((EditGestureActivity) variable);
                    break;
                default:
                    variableSet = false;
            }
            return variableSet;
    }

    public void setActivity(EditGestureActivity Activity) {
        // Assigns before flagging, so the pass triggered by requestRebind sees the new activity.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Only asks for a rebind; the button's listener changes on the next pass, not during this
        // call.
        super.requestRebind();
    }
    public EditGestureActivity getActivity() {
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
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener activityOnClickAndroidViewViewOnClickListener = null;
        // Read once into a local, so the whole pass builds the listener from one value.
        cn.lorrato.jianloulepai.security.EditGestureActivity activity = mActivity;

        // Example: the flags are 0x1 after setActivity alone and 0x2 after invalidateAll; either
        // ANDed with 0x3 is nonzero, so the listener is rebuilt, while flags of 0 skip it.
        if ((dirtyFlags & 0x3L) != 0) {

                if (activity != null) {
                    // read activity::onClick(view)
                    if (this.mAndroidViewViewOnCl == null) {
                        // Allocated on the first pass that sees a non-null activity, then kept for
                        // the binding's life.
                        this.mAndroidViewViewOnCl = new OnClickListenerImpl();
                    }
                    activityOnClickAndroidViewViewOnClickListener = this.mAndroidViewViewOnCl.setValue(activity);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Receives null when no activity is set, which removes any earlier listener.
            this.resetBtn.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private EditGestureActivity value;
        public OnClickListenerImpl setValue(EditGestureActivity value) {
            this.value = value;
            // Returns itself only for a non-null activity, so the caller never installs a listener
            // with nothing to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the reset button's view straight to the activity's onClick.
            this.value.onClick(arg0); 
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
    public static ActivityEditGestureBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEditGestureBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil may attach the view to root and returns the binding matching the
        // layout's tag, cast to this type.
        return (ActivityEditGestureBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_edit_gesture, root, attachToRoot, bindingComponent);
    }
    public static ActivityEditGestureBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEditGestureBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_edit_gesture, null, false), bindingComponent);
    }
    public static ActivityEditGestureBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEditGestureBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from activity_edit_gesture carries this tag; anything else throws
        // before any field is cast.
        if (!"layout/activity_edit_gesture_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditGestureBinding(bindingComponent, view);
    }
}

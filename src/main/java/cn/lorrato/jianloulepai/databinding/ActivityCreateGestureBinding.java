/*
 * Binds the gesture creation layout, giving typed fields for the lock pattern view, its indicator,
 * a message text and the toolbar parts. It also sets a click listener from a CreateGestureActivity
 * on the reset button. The static inflate and bind entry points validate the root tag and call the
 * constructor, which maps seven views by index and schedules a first rebind. setActivity records
 * the activity, sets a dirty bit and requests a rebind. executeBindings then swaps the reset
 * button's listener to match the current activity or null.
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
import cn.lorrato.jianloulepai.security.CreateGestureActivity;
import cn.lorrato.jianloulepai.ui.lockpattern.widget.LockPatternIndicator;
import cn.lorrato.jianloulepai.ui.lockpattern.widget.LockPatternView;

public class ActivityCreateGestureBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only views without binding expressions are listed here. The root at slot 0 and the reset
     * button at slot 1 are reached through binding tags, giving 7 slots in all.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar_layout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.lockPatterIndicator, 4);
        sViewsWithIds.put(R.id.messageTv, 5);
        sViewsWithIds.put(R.id.lockPatternView, 6);
    }

    public final LockPatternIndicator lockPatterIndicator;
    public final LockPatternView lockPatternView;
    private final LinearLayout rootLayout;
    public final TextView messageTv;
    public final Button resetBtn;
    public final Toolbar toolbar;
    public final AppBarLayout toolbarLayout;
    private CreateGestureActivity mActivity;
    private OnClickListenerImpl onClickListener;

    public ActivityCreateGestureBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 7 must cover the highest index read below, which is 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.lockPatterIndicator = (LockPatternIndicator) bindings[4];
        this.lockPatternView = (LockPatternView) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the lookup tag from the root and the reset button after mapping them.
        this.rootLayout.setTag(null);
        this.messageTv = (TextView) bindings[5];
        this.resetBtn = (Button) bindings[1];
        this.resetBtn.setTag(null);
        this.toolbar = (Toolbar) bindings[3];
        this.toolbarLayout = (AppBarLayout) bindings[2];
        setRootTag(root);
        // Queues an initial pass so the reset button gets its listener state even before
        // setActivity is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 alone marks a full rebind. executeBindings masks with 0x3, so this value still
            // triggers the listener update.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is still owed, including the initial all-ones value seen
            // before invalidateAll.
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
            // Id 1 is the activity variable's binding id. The cast fails with ClassCastException
            // for another type.
            case 1:
                setActivity((CreateGestureActivity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setActivity(CreateGestureActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // Bit 0 records the new activity, and executeBindings treats it the same as bit 1.
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers of this binding that variable 1 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public CreateGestureActivity getActivity() {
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
            // Reading and zeroing together under the lock keeps a concurrent setActivity from
            // losing its bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CreateGestureActivity activity = mActivity;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;
        // For example, after setActivity(a) the flags are 0x1; 0x1 & 0x3 is 1, so a is wrapped in
        // the listener and attached. Flags of 0 skip both blocks and leave the button as it was.
        if ((dirtyFlags & 0x3L) != 0) {
            if (activity != null) {
                if (onClickListener == null) {
                    // Created lazily on the first non-null activity and then kept for later
                    // passes.
                    onClickListener = new OnClickListenerImpl();
                }
                androidViewViewOnClickListener = onClickListener.setValue(activity);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null listener here detaches any earlier handler, so the reset button stops
            // forwarding clicks.
            this.resetBtn.setOnClickListener(androidViewViewOnClickListener);
        }
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private CreateGestureActivity value;

        public OnClickListenerImpl setValue(CreateGestureActivity value) {
            this.value = value;
            // Gives null for a null activity, so the button receives no listener rather than one
            // whose target is null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to the activity's onClick.
            this.value.onClick(arg0);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityCreateGestureBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCreateGestureBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityCreateGestureBinding) android.databinding.DataBindingUtil.<ActivityCreateGestureBinding>inflate(inflater, cn.lorrato.jianloulepai.R.layout.activity_create_gesture, root, attachToRoot, bindingComponent);
    }

    public static ActivityCreateGestureBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCreateGestureBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.lorrato.jianloulepai.R.layout.activity_create_gesture, null, false), bindingComponent);
    }

    public static ActivityCreateGestureBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCreateGestureBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The check runs before the constructor, so a wrong layout fails with its tag in the
        // message rather than with a cast error.
        if (!"layout/activity_create_gesture_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCreateGestureBinding(bindingComponent, view);
    }


}

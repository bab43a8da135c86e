/*
 * Binds the avatar-crop layout to typed fields. The constructor maps the inflated view tree once
 * into an array, casts the toolbar, crop view and two buttons out of it, and schedules a first
 * binding pass. The static inflate overloads create the view either through DataBindingUtil or
 * directly, and bind checks the root's layout tag before constructing. A dirty-flag long guards
 * each pass under the instance lock. setActivity keeps nothing, so every pass only clears the
 * flags and touches no view.
 */
package cn.lorrato.jianloulepai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.user.CropAvatarActivity;

import com.lyft.android.scissors.CropView;

public class ActivityCropavatarBinding extends ViewDataBinding {
    
    /**
     * This layout has no included layouts, so mapBindings gets nothing to expand here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to the slot the constructor casts from (toolbar 1, crop view 2, cancel 3,
        // done 4); slot 0 is the root, so renumbering here means changing the matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.crop_view, 2);
        sViewsWithIds.put(R.id.btn_crop_cancel, 3);
        sViewsWithIds.put(R.id.btn_crop_done, 4);
    }
    // views
    public final Button btnCropCancel;
    public final Button btnCropDone;
    public final CropView cropView;
    private final LinearLayout mboundView0;
    public final Toolbar toolbar;

    public ActivityCropavatarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 5 covers the root at slot 0 plus the four id-mapped views at slots 1 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnCropCancel = (Button) bindings[3];
        this.btnCropDone = (Button) bindings[4];
        this.cropView = (CropView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag has served bind's check, so it is cleared before setRootTag ties
        // the view to this binding.
        this.mboundView0.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // Overwrites rather than ORs the flags, leaving one nonzero bit so
                // hasPendingBindings reports true until the next pass.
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
                // the activity variable is accepted but not bound in this layout
                case 1 :
                    break;
                default:
                    // Any id other than 1 returns false, telling the caller this binding has no
                    // such variable.
                    variableSet = false;
            }
            return variableSet;
    }

    /**
     * Takes the activity but stores nothing, so getActivity returns null whatever was passed.
     */
    public void setActivity(CropAvatarActivity Activity) {
    }
    public CropAvatarActivity getActivity() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags under the same lock invalidateAll writes them with, so a flag
        // set during a pass waits for the next one; no view value depends on them here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
    public static ActivityCropavatarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCropavatarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityCropavatarBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_cropavatar, root, attachToRoot, bindingComponent);
    }
    public static ActivityCropavatarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCropavatarBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then hands the view to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_cropavatar, null, false), bindingComponent);
    }
    public static ActivityCropavatarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCropavatarBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from activity_cropavatar carries this tag; any other view, or one
        // with no tag, throws instead of being cast into the wrong fields.
        if (!"layout/activity_cropavatar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCropavatarBinding(bindingComponent, view);
    }
}

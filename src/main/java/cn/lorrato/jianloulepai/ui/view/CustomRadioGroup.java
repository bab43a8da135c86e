/*
 * Keeps one checked id across every RadioButton in its subtree. attach gives each button an id if
 * it has none and hooks up the shared child listener, both for the tree after inflation and for
 * views added later. A button turning checked, or a call to check, ends in setCheckedId, which
 * records the id, unchecks every other button and tells the group listener when the id changed.
 */
package cn.lorrato.jianloulepai.ui.view;

import android.content.Context;
import android.support.annotation.IdRes;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A radio group whose buttons may sit at any depth inside it (for example in a row with an icon
 * and a label): checking one button unchecks the others.
 */
public class CustomRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CustomRadioGroup group, @IdRes int checkedId);
    }

    private int mCheckedId = View.NO_ID;
    /**
     * Set only while uncheckOthers runs, so the unchecking it does cannot re-enter setCheckedId.
     */
    private boolean mProtectFromCheckedChange = false;
    private OnCheckedChangeListener mOnCheckedChangeListener;
    private final CompoundButton.OnCheckedChangeListener mChildListener = (buttonView, isChecked) -> {
        // Unchecking events are ignored; only a button becoming checked sets the id.
        if (mProtectFromCheckedChange || !isChecked) {
            return;
        }
        setCheckedId(buttonView.getId());
    };

    public CustomRadioGroup(Context context) {
        super(context);
        setOrientation(VERTICAL);
        listenToChildren();
    }

    public CustomRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        listenToChildren();
    }

    private void listenToChildren() {
        setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                // Fires only for views added directly to this layout; attach then walks into any
                // group that was added.
                attach(child);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Views inflated from XML are added before the hierarchy listener sees nested ones, so
        // the whole tree is walked once here.
        attach(this);
    }

    private void attach(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            if (button.getId() == View.NO_ID) {
                // A generated id lets uncheckOthers and check tell this button apart from the
                // others.
                button.setId(View.generateViewId());
            }
            button.setOnCheckedChangeListener(mChildListener);
            // If several buttons start checked, the last one reached wins and unchecks the rest.
            if (button.isChecked()) {
                setCheckedId(button.getId());
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                attach(group.getChildAt(i));
            }
        }
    }

    public void check(@IdRes int id) {
        // Checking the id that is already checked does nothing.
        if (id != View.NO_ID && id == mCheckedId) {
            return;
        }
        if (id != View.NO_ID) {
            View view = findViewById(id);
            if (view instanceof RadioButton) {
                ((RadioButton) view).setChecked(true);
                return;
            }
        }
        // Reached for NO_ID, which unchecks every button, or for an id with no RadioButton in the
        // tree.
        setCheckedId(id);
    }

    public void clearCheck() {
        check(View.NO_ID);
    }

    @IdRes
    public int getCheckedRadioButtonId() {
        return mCheckedId;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    private void setCheckedId(int id) {
        int old = mCheckedId;
        mCheckedId = id;
        mProtectFromCheckedChange = true;
        uncheckOthers(this, id);
        mProtectFromCheckedChange = false;
        // Example: with A checked, the user taps B. B's listener calls this with B's id, A is
        // unchecked while the guard is set, and the group listener gets B once.
        if (old != id && mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onCheckedChanged(this, id);
        }
    }

    /**
     * Recurses through nested groups so that buttons at any depth are reached.
     */
    private void uncheckOthers(View view, int checkedId) {
        if (view instanceof RadioButton) {
            if (view.getId() != checkedId) {
                ((RadioButton) view).setChecked(false);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                uncheckOthers(group.getChildAt(i), checkedId);
            }
        }
    }
}

/*
 * Keeps a clear icon in the right compound-drawable slot only while the field has text; a watcher
 * updates it after every text change. A tap released inside the right compound padding area
 * empties the field, and the same watcher then removes the icon.
 */
package cn.lorrato.jianloulepai.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import cn.lorrato.jianloulepai.ui.R;

/**
 * EditText that shows a clear icon on the right while it holds text; touching the icon empties
 * the field.
 */
public class ClearEditText extends EditText {

    private static final int ICON_CLEAR_DEFAULT = R.drawable.icon_edittext_delete;
    private Drawable drawableClear;

    public ClearEditText(Context context) {
        super(context);
        init(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ClearEditText);
        // Uses the iconClear attribute when it is set, else the default delete icon.
        int iconClear = typedArray.getResourceId(R.styleable.ClearEditText_iconClear, ICON_CLEAR_DEFAULT);
        drawableClear = getResources().getDrawable(iconClear);
        typedArray.recycle();
        // Sets the starting icon for any text already present, before the watcher exists.
        updateIconClear();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateIconClear();
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && length() > 0) {
            int x = (int) event.getX();
            // The right compound padding includes the icon width: with width 300 and padding 40,
            // an up at x from 260 to 299 clears the field.
            if (x >= getWidth() - getCompoundPaddingRight() && x < getWidth()) {
                setText("");
            }
        }
        // The event still reaches super, so focus and cursor handling go on as usual.
        return super.onTouchEvent(event);
    }

    public void updateIconClear() {
        Drawable[] drawables = getCompoundDrawables();
        // Keeps the left, top and bottom drawables and replaces only the right one.
        setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1],
                length() > 0 ? drawableClear : null, drawables[3]);
    }

    public void setIconClear(@DrawableRes int resId) {
        drawableClear = getResources().getDrawable(resId);
        updateIconClear();
    }
}

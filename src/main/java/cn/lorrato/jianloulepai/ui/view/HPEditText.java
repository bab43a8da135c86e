/*
 * An EditText that groups its digits in blocks of four separated by spaces, as for a card number,
 * and shows a clear icon on the right whenever the field holds text. A TextWatcher rebuilds the
 * formatted string on every change and moves the cursor past any inserted space, and it refreshes
 * the icon after each change. A touch in the right compound padding area clears the field.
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

public class HPEditText extends EditText {

    private static final int ICON_CLEAR_DEFAULT = R.drawable.icon_edittext_delete;
    private Drawable drawableClear;
    /**
     * This is set before the watcher calls setText, so the nested onTextChanged that setText fires
     * returns at once and clears the flag.
     */
    private boolean isRun = false;
    private String formattedText = "";

    public HPEditText(Context context) {
        super(context);
        setBankCardTypeOn(context, null);
    }

    public HPEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBankCardTypeOn(context, attrs);
    }

    public HPEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBankCardTypeOn(context, attrs);
    }


    private void setBankCardTypeOn(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ClearEditText);
        // The clear icon is loaded once from the iconClear attribute, and the default delete icon
        // is used when the attribute is absent or attrs is null.
        int iconClear = typedArray.getResourceId(R.styleable.ClearEditText_iconClear, ICON_CLEAR_DEFAULT);
        drawableClear = getResources().getDrawable(iconClear);
        updateIconClear();
        typedArray.recycle();

        this.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (isRun) {
                    isRun = false;
                    return;
                }
                isRun = true;
                formattedText = "";
                String newStr = s.toString().replace(" ", "");
                int i;
                // The loop stops while a last group of 1 to 4 characters remains, so no trailing
                // space is added. Example: "12345678" becomes "1234 " and then "1234 5678", while
                // "1234" stays as it is.
                for (i = 0; i + 4 < newStr.length(); i += 4) {
                    formattedText += newStr.substring(i, i + 4) + " ";
                }
                formattedText = formattedText + newStr.substring(i, newStr.length());
                // The cursor position is taken before setText, which moves the selection. The
                // branches below map this position onto the reformatted text.
                int cursor = getSelectionStart();
                HPEditText.this.setText(formattedText);
                try {
                    // A cursor on a multiple of 5 after an insertion sits just before a new space.
                    // Example: typing the fifth digit gives cursor 5 and text "1234 5", so the
                    // cursor moves to 6.
                    if (cursor % 5 == 0 && before == 0) {
                        if (cursor + 1 <= formattedText.length()) {
                            HPEditText.this.setSelection(cursor + 1);
                        } else {
                            HPEditText.this.setSelection(formattedText.length());
                        }

                    } else if (before == 1 && cursor < formattedText.length()) {
                        HPEditText.this.setSelection(cursor);
                    } else if (before == 0 && cursor < formattedText.length()) {
                        HPEditText.this.setSelection(cursor);
                    } else {
                        HPEditText.this.setSelection(formattedText.length());
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs after the nested setText as well, so the icon matches the final text.
                updateIconClear();
            }
        });
    }

    private void insertText(EditText editText, String mText) {
        editText.getText().insert(getSelectionStart(), mText);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                int xDown = (int) event.getX();
                // getCompoundPaddingRight covers the right drawable plus its padding, so the tap
                // target is the strip of that width at the right edge.
                if (xDown >= getWidth() - getCompoundPaddingRight() && xDown < getWidth()) {
                    this.setText("");
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    public void updateIconClear() {
        Drawable[] drawables = this.getCompoundDrawables();
        if (length() > 0) {
            // getCompoundDrawables returns left, top, right and bottom in that order. Only the
            // right slot is replaced, so any other drawables are kept.
            this.setCompoundDrawablesWithIntrinsicBounds(
                    drawables[0], drawables[1], drawableClear, drawables[3]);
        } else {
            this.setCompoundDrawablesWithIntrinsicBounds(
                    drawables[0], drawables[1], null, drawables[3]);
        }
    }

    public void setIconClear(@DrawableRes int resId) {
        drawableClear = getResources().getDrawable(resId);
        updateIconClear();
    }
}

package cn.lorrato.jianloulepai.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘显示与隐藏
 */
public class KeyboardUtils {

    private static final int SHOW_DELAY = 200;

    private Activity activity;
    private InputMethodManager imm;

    public KeyboardUtils(Activity activity) {
        this.activity = activity;
        this.imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * Focuses the field and opens the keyboard a moment later, once a dialog holding it is shown.
     */
    public void showDelayed(final EditText editText) {
        editText.requestFocus();
        editText.postDelayed(() -> imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT), SHOW_DELAY);
    }

    /**
     * Closes the keyboard for whatever view of the activity has focus.
     */
    public void hide() {
        View view = activity.getCurrentFocus();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}

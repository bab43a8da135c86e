/*
 * Builds an untitled, see-through dialog around the loading layout, showing the given message, and
 * returns it without showing it.
 */
package cn.lorrato.jianloulepai.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.lorrato.jianloulepai.ui.R;

/**
 * Small loading dialog: a spinner over a message. The caller shows and dismisses it.
 */
public class ProgressDialog {

    public static Dialog createLoadingDialog(Context context, String msg) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_progress_loading, null);
        TextView tipText = (TextView) view.findViewById(R.id.tv_progress_loading_msg);
        tipText.setText(msg);
        Dialog loadingDialog = new Dialog(context);
        // The title feature has to be requested before setContentView, because Android rejects
        // window feature requests once content is added.
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(view);
        // The back key cancels the dialog, but taps outside it do not.
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        Window window = loadingDialog.getWindow();
        if (window != null) {
            // Clearing the window background leaves only the layout's own drawing visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return loadingDialog;
    }
}

package cn.lorrato.jianloulepai.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lorrato.jianloulepai.dialog.interfaces.MyDialogListener;

/**
 * Alerts in the iOS style: a title, a message and two buttons. Built with buildIosAlert (buttons
 * side by side) or buildIosAlertVertical (buttons stacked, with a "不再提示" check box whose state
 * reaches the listener's onGetChoose), then set up by the chained setters and shown by show().
 */
public class StyledDialog {

    private final Context context;
    private final CharSequence title;
    private final CharSequence msg;
    private final MyDialogListener listener;
    private final boolean vertical;
    private boolean cancelable = true;
    private boolean outsideTouchable = true;
    private CharSequence text1 = "确定";
    private CharSequence text2 = "取消";
    private int color1 = R.color.dialog_sure;
    private int color2 = R.color.dialog_cancel;

    private StyledDialog(Context context, CharSequence title, CharSequence msg, MyDialogListener listener,
                         boolean vertical) {
        this.context = context;
        this.title = title;
        this.msg = msg;
        this.listener = listener;
        this.vertical = vertical;
    }

    public static StyledDialog buildIosAlert(Context context, CharSequence title, CharSequence msg,
                                             MyDialogListener listener) {
        return new StyledDialog(context, title, msg, listener, false);
    }

    public static StyledDialog buildIosAlertVertical(Context context, CharSequence title, CharSequence msg,
                                                     MyDialogListener listener) {
        return new StyledDialog(context, title, msg, listener, true);
    }

    /**
     * cancelable: back closes the dialog; outsideTouchable: a touch outside closes it. Either way
     * the listener hears onCancle.
     */
    public StyledDialog setCancelable(boolean cancelable, boolean outsideTouchable) {
        this.cancelable = cancelable;
        this.outsideTouchable = outsideTouchable;
        return this;
    }

    public StyledDialog setBtnText(CharSequence first, CharSequence second) {
        text1 = first;
        text2 = second;
        return this;
    }

    /**
     * Colour resources of the first and second button. The third is for a third button, which
     * these alerts do not have, so it is not used.
     */
    public StyledDialog setBtnColor(int first, int second, int third) {
        color1 = first;
        color2 = second;
        return this;
    }

    public Dialog show() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        View root = View.inflate(context, R.layout.dialog_ios_alert, null);
        dialog.setContentView(root);

        ((TextView) root.findViewById(R.id.tv_dialog_title)).setText(title);
        ((TextView) root.findViewById(R.id.tv_dialog_msg)).setText(msg);
        final CheckBox choose = (CheckBox) root.findViewById(R.id.cb_dialog_choose);
        choose.setVisibility(vertical ? View.VISIBLE : View.GONE);

        LinearLayout buttons = (LinearLayout) root.findViewById(R.id.layout_dialog_btns);
        TextView btn1 = (TextView) root.findViewById(R.id.btn_dialog_first);
        TextView btn2 = (TextView) root.findViewById(R.id.btn_dialog_second);
        if (vertical) {
            buttons.setOrientation(LinearLayout.VERTICAL);
            btn1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    btn1.getLayoutParams().height));
            btn2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    btn2.getLayoutParams().height));
        }
        btn1.setText(text1);
        btn2.setText(text2);
        btn1.setTextColor(context.getResources().getColor(color1));
        btn2.setTextColor(context.getResources().getColor(color2));

        btn1.setOnClickListener(v -> {
            dialog.dismiss();
            if (vertical) {
                listener.onGetChoose(new boolean[]{choose.isChecked()});
            }
            listener.onFirst();
        });
        btn2.setOnClickListener(v -> {
            dialog.dismiss();
            if (vertical) {
                listener.onGetChoose(new boolean[]{choose.isChecked()});
            }
            listener.onSecond();
        });

        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(outsideTouchable);
        dialog.setOnCancelListener(d -> listener.onCancle());
        dialog.show();
        return dialog;
    }
}

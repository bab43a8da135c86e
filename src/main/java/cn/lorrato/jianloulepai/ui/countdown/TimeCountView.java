package cn.lorrato.jianloulepai.ui.countdown;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Resend countdown of a get-code button: while it runs the button is disabled and shows the
 * seconds left; when it ends the button can be pressed again.
 */
public class TimeCountView extends CountDownTimer {
    private final TextView button;

    /**
     * @param millisInFuture    length of the wait, in milliseconds
     * @param countDownInterval tick interval, in milliseconds
     * @param button            the get-code button
     */
    public TimeCountView(long millisInFuture, long countDownInterval, TextView button) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        button.setClickable(false);
        button.setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        button.setText("重新获取验证码");
        button.setEnabled(true);
        button.setClickable(true);
    }
}

package cn.lorrato.jianloulepai.service.alipay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Pays a server-signed order string with the Alipay SDK. The SDK call blocks, so it runs on its
 * own thread; the listener is answered on the main thread.
 */
public class AlipayUtils {

    /**
     * Answer to one pay call: exactly one of the three is called.
     */
    public interface OnAlipayListener {

        /** resultStatus "9000": paid. */
        void onSuccess();

        /** resultStatus "8000" or "6004": the outcome is not known yet. */
        void onPaying();

        /** Any other resultStatus, e.g. "6001" when the user cancels. */
        void onFail();
    }

    private final Activity activity;
    private final Handler mainHandler;
    private OnAlipayListener listener;

    public AlipayUtils(Context context, Activity activity) {
        this.activity = activity;
        this.mainHandler = new Handler(context.getMainLooper());
    }

    public void setOnAlipayListener(OnAlipayListener listener) {
        this.listener = listener;
    }

    /**
     * Starts the payment of orderInfo and returns at once. With no listener set the answer is
     * dropped.
     */
    public void pay(final String orderInfo) {
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            final String status = result == null ? null : result.get("resultStatus");
            mainHandler.post(() -> answer(status));
        }).start();
    }

    private void answer(String status) {
        if (listener == null) {
            return;
        }
        if ("9000".equals(status)) {
            listener.onSuccess();
        } else if ("8000".equals(status) || "6004".equals(status)) {
            listener.onPaying();
        } else {
            listener.onFail();
        }
    }
}

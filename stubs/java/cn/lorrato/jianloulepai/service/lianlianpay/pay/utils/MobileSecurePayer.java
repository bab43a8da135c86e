// Stand-in for the LianLian Pay SDK's MobileSecurePayer (bank-card billing). No payment is made:
// every order is answered as unpaid.
package cn.lorrato.jianloulepai.service.lianlianpay.pay.utils;

import android.app.Activity;
import android.os.Handler;

import org.json.JSONException;
import org.json.JSONObject;

public class MobileSecurePayer {

    /** The failure code and message of the unpaid answer. */
    static final String RET_CODE_UNPAID = "9999";
    static final String RET_MSG_UNPAID = "支付未完成";

    /**
     * Sends the unpaid answer to handler as message what, with the result JSON text as obj
     * ({"ret_code":"9999","ret_msg":"支付未完成"}). Returns true: the request was taken.
     */
    public boolean payAuth(String content, Handler handler, int what, Activity activity, boolean isTestMode) {
        return answerUnpaid(handler, what);
    }

    /**
     * Answers as payAuth does.
     */
    public boolean payPreAuth(String content, Handler handler, int what, Activity activity, boolean isTestMode) {
        return answerUnpaid(handler, what);
    }

    private boolean answerUnpaid(Handler handler, int what) {
        JSONObject result = new JSONObject();
        try {
            result.put("ret_code", RET_CODE_UNPAID);
            result.put("ret_msg", RET_MSG_UNPAID);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        handler.obtainMessage(what, result.toString()).sendToTarget();
        return true;
    }
}

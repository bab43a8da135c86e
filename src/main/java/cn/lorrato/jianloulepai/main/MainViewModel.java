/*
 * Asks the server for pending counts and reduces the reply to a single yes/no signal for the main
 * screen. The constructor keeps the Context, which later builds the request parameters and goes
 * with the request. loadMessageData posts those parameters to the count endpoint, parses the JSON
 * reply into a MessageDataBean and posts a MessageCountEvent on the default EventBus. Callers get
 * the result only through that event, never as a return value.
 */
package cn.lorrato.jianloulepai.main;

import android.content.Context;
import android.graphics.Color;

import cc.cloudist.acplibrary.ACProgressFlower;

import cn.lorrato.jianloulepai.model.event.MessageCountEvent;
import cn.lorrato.jianloulepai.model.message.MessageDataBean;
import cn.lorrato.jianloulepai.model.user.HttpParams;
import cn.lorrato.jianloulepai.utils.Loger;
import cn.lorrato.jianloulepai.utils.NetClient;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;

public class MainViewModel {
    private ACProgressFlower loaingDialog;
    private Context context;

    public MainViewModel(Context context) {
        this.context = context;
        loaingDialog = new ACProgressFlower.Builder(context)
                .direction(100)
                .themeColor(Color.WHITE)
                .text("请稍后...")
                .fadeColor(Color.DKGRAY).build();
    }

    /**
     * Returns at once; the outcome arrives later in the response handler, so subscribers must be
     * registered before the reply comes back.
     */
    public void loadMessageData() {
        RequestParams params = HttpParams.getPostParams(context);

        NetClient.getInstance().post(NetClient.getInstance().appClient, context,
                "api.php?do=count", params, new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        try {
                            String result = new String(responseBody);
                            Loger.debug("loadMessageData" + result);

                            Type type = new TypeToken<MessageDataBean>() {
                            }.getType();
                            MessageDataBean moreData = new Gson().fromJson(result, type);

                            // Ten counters across three groups are checked. The flag is 0 only
                            // when every one is zero or negative; a single positive value, e.g.
                            // order status_1 = 2, yields 1. A missing group makes its getter
                            // return null, and the resulting exception lands in the catch below.
                            if (moreData.getAuction_status().getStatus_0() <= 0 &&
                                    moreData.getAuction_status().getStatus_1() <= 0 &&
                                    moreData.getAuction_status().getStatus_2() <= 0 &&
                                    moreData.getAuction_status().getStatus_3() <= 0 &&

                                    moreData.getOrder_status().getStatus_0() <= 0 &&
                                    moreData.getOrder_status().getStatus_1() <= 0 &&
                                    moreData.getOrder_status().getStatus_2() <= 0 &&

                                    moreData.getRemind_type().getType_0() <= 0 &&
                                    moreData.getRemind_type().getType_1() <= 0 &&
                                    moreData.getRemind_type().getType_2() <= 0) {
                                // The "main" string travels with the flag so subscribers can tell
                                // which screen the count is for.
                                EventBus.getDefault().post(new MessageCountEvent(0, "main"));
                            } else {
                                EventBus.getDefault().post(new MessageCountEvent(1, "main"));
                            }

                        } catch (Exception e) {
                            // A malformed reply is only logged, so no event is posted and
                            // subscribers keep whatever state they had.
                            e.printStackTrace();
                        }
                    }

                    // Network failures are ignored as well: no event is sent.
                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

                    }
                });
    }
}

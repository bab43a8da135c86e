/*
 * Drives wallet payments and their follow-up server calls. A PayOrder is turned into JSON and
 * handed to MobileSecurePayer. A Handler built here then reads the payer's reply (message id 1, a
 * JSON string with ret_code and ret_msg) and posts form requests to the app server's wallet
 * actions through NetClient. A recharge runs getPayCharge → recharge_order → payAuth with a
 * createHandler handler → getRechargeStatus → RechargeResultActivity. Payments that end on
 * OrderPayResultActivity pair pay with getResultHandler, which calls getPayResult, or with
 * getFirstPayResultHandler, which first binds the card via postFirsPayOrderResult. Every method is
 * static and the class holds no fields; the Activity passed in is used for requests, toasts,
 * dialogs and navigation.
 */
package cn.lorrato.jianloulepai.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.model.ErrorBean;
import cn.lorrato.jianloulepai.model.user.HttpParams;
import cn.lorrato.jianloulepai.model.user.LlpayInfo;
import cn.lorrato.jianloulepai.model.wallet.BankInfo;
import cn.lorrato.jianloulepai.order.OrderPayResultActivity;
import cn.lorrato.jianloulepai.service.lianlianpay.pay.utils.BaseHelper;
import cn.lorrato.jianloulepai.service.lianlianpay.pay.utils.MobileSecurePayer;
import cn.lorrato.jianloulepai.service.lianlianpay.pay.utils.PayOrder;
import cn.lorrato.jianloulepai.utils.CacheUtils;
import cn.lorrato.jianloulepai.utils.Loger;
import cn.lorrato.jianloulepai.utils.LoginUtils;
import cn.lorrato.jianloulepai.utils.NetClient;
import cn.lorrato.jianloulepai.utils.TimeUtils;
import cn.lorrato.jianloulepai.utils.UserBean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public class LLPayModel {

    /**
     * is_preauth chooses payPreAuth over payAuth; both get the same JSON from
     * BaseHelper.toJSONString and a final false. The returned boolean is only what the payer
     * reports for starting the call. The payment outcome arrives later as a Message to handler,
     * and every handler built in this class acts only on what == 1, so the id passed below must
     * stay 1.
     */
    public static boolean pay(Activity activity,PayOrder order,boolean is_preauth,Handler handler){
        Loger.debug("");
        String content4Pay = BaseHelper.toJSONString(order);
        Loger.debug("content4Pay"+content4Pay);
        MobileSecurePayer msp = new MobileSecurePayer();
        boolean bRet;
        // 1: message id of the pay result delivered to the handler
        if (is_preauth) {
            bRet = msp.payPreAuth(content4Pay, handler, 1,
                    activity,false);
        } else {
            bRet = msp.payAuth(content4Pay, handler, 1,
                    activity,false);
        }
        return bRet;
    }

    /**
     * Maps a fixed eight-digit bank code to a BankInfo carrying that code, a display name and an
     * icon resource, with an empty first field. For example "03080000" yields a BankInfo whose
     * code is "03080000". bankCode must not be null, since equals is called on it directly.
     */
    public static BankInfo getBankInfo(String bankCode){
        //根据银行卡编号，获取支持的银行卡
        if (bankCode.equals("01020000")){
            return new BankInfo("",bankCode,"工商银行",R.mipmap.gongshang_bank);
        }else if(bankCode.equals("01030000")){
            return new BankInfo("",bankCode,"农业银行",R.mipmap.nongye_bank);
        }else if(bankCode.equals("01040000")){
            return new BankInfo("",bankCode,"中国银行",R.mipmap.zhongguo_bank);
        }else if(bankCode.equals("01050000")){
            return new BankInfo("",bankCode,"建设银行",R.mipmap.jianshe_bank);
        }else if(bankCode.equals("03010000")){
            return new BankInfo("",bankCode,"交通银行",R.mipmap.jiaotong_bank);
        }else if(bankCode.equals("01000000")){
            return new BankInfo("",bankCode,"邮政储蓄",R.mipmap.youzheng_bank);
        }else if(bankCode.equals("03020000")){
            return new BankInfo("",bankCode,"中信银行",R.mipmap.zhongxing_bank);
        }else if(bankCode.equals("03030000")){
            return new BankInfo("",bankCode,"光大银行",R.mipmap.guangda_bank);
        }else if(bankCode.equals("03040000")){
            return new BankInfo("",bankCode,"华夏银行",R.mipmap.huaxia_bank);
        }else if(bankCode.equals("03050000")){
            return new BankInfo("",bankCode,"民生银行",R.mipmap.minsheng_bank);
        }else if(bankCode.equals("03060000")){
            return new BankInfo("",bankCode,"广发银行",R.mipmap.guangfa_bank);
        }else if(bankCode.equals("03070000")){
            return new BankInfo("",bankCode,"平安银行",R.mipmap.pingan_bank);
        }else if(bankCode.equals("03080000")){
            return new BankInfo("",bankCode,"招商银行",R.mipmap.zhaoshang_bank);
        }else if(bankCode.equals("03090000")){
            return new BankInfo("",bankCode,"兴业银行",R.mipmap.xingye_bank);
        }else if(bankCode.equals("03100000")){
            return new BankInfo("",bankCode,"浦发银行",R.mipmap.shanghaipudongfazhan_bank);
        }else if (bankCode.equals("04031000")){
            return new BankInfo("",bankCode,"北京银行",R.mipmap.beijing_bank);
        }else if (bankCode.equals("04012900")){
            return new BankInfo("",bankCode,"上海银行",R.mipmap.shanghai_bank);
        }else if (bankCode.equals("04233310")){
            return new BankInfo("",bankCode,"杭州银行",R.mipmap.hangzhou_bank);
        }else if (bankCode.equals("64135810")){
            return new BankInfo("",bankCode,"广州银行",R.mipmap.guangzhou_bank);
        }else {
            // Any code not listed gives null, so callers have to check before using the result.
            return null;
        }
    }

    public static Handler getResultHandler(final Activity activity, final int pay_type_flag,
                                           final String money, final String orderID){
       // The returned Handler closes over activity, pay_type_flag, money and orderID, and uses
       // them once the payer's reply arrives. Pass it to pay as the handler argument.
       return new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // msg.obj is cast to String, so the payer must post its reply text as the message
                // object.
                String strRet = (String) msg.obj;
                switch (msg.what) {
                    case 1: {

                        JSONObject objContent = BaseHelper.string2JSON(strRet);
                        String retCode = objContent.optString("ret_code");
                        String retMsg = objContent.optString("ret_msg");
                        // Only ret_code "0000" counts as success; every other code falls to the
                        // dialog branches below.
                        if ("0000".equals(retCode)) {

                            // Flags 1 and 0 both lead to getPayResult with orderID and money and
                            // differ only in the log line. Any other flag value does nothing on
                            // success.
                            if (pay_type_flag==1){
                                // 成功：卡前支付
                                LLPayModel.getPayResult(activity,orderID,money);
                                Loger.debug("卡前支付");
                            }

                            if(pay_type_flag==0){
                                Loger.debug("标准支付");
                                LLPayModel.getPayResult(activity,orderID,money);
                            }

                        } else {
                            // For code 2008 a dialog appears only when result_pay equals
                            // PROCESSING, ignoring case; other result_pay values under 2008 show
                            // nothing.
                            if ("2008".equals(retCode)) {
                                String resulPay = objContent
                                        .optString("result_pay");
                                if ("PROCESSING".equalsIgnoreCase(resulPay)) {
                                    BaseHelper.showDialog(
                                            activity,
                                            "提示",
                                            objContent.optString("ret_msg")
                                                    + "交易状态码："
                                                    + retCode,
                                            android.R.drawable.ic_dialog_alert);
                                }
                            } else {
                                // Every other failure code shows ret_msg followed by the status
                                // code in an alert dialog.
                                BaseHelper.showDialog(
                                        activity,
                                        "提示",
                                        retMsg
                                                + "，交易状态码:"
                                                + retCode,
                                        android.R.drawable.ic_dialog_alert);
                            }
                        }
                    }
                    break;
                }
                // Reached for every message, including ids other than 1, which skip the switch
                // entirely.
                super.handleMessage(msg);
            }
        };

    }

    public static Handler getFirstPayResultHandler(final Activity activity, final int pay_type_flag,
                                                   final String money, final String orderID, final String bankNo){
        // Reads the payer's reply the same way as getResultHandler. On success, though, it first
        // binds bankNo through postFirsPayOrderResult, which queries pay_status only after the
        // bind succeeds.
        return new Handler() {
            @Override
            public void handleMessage(Message msg) {
                String strRet = (String) msg.obj;
                switch (msg.what) {
                    case 1: {

                        JSONObject objContent = BaseHelper.string2JSON(strRet);
                        String retCode = objContent.optString("ret_code");
                        String retMsg = objContent.optString("ret_msg");
                        if ("0000".equals(retCode)) {

                            if (pay_type_flag==1){
                                // 成功：卡前支付
                                //绑定成功后发起 充值
                                LLPayModel.postFirsPayOrderResult(activity,bankNo,money,orderID);
                                Loger.debug("卡前支付");
                            }

                            if(pay_type_flag==0){
                                Loger.debug("标准支付");
                                //绑定成功后发起 充值
                                LLPayModel.postFirsPayOrderResult(activity,bankNo,money,orderID);
                            }

                        } else {
                            if ("2008".equals(retCode)) {
                                String resulPay = objContent
                                        .optString("result_pay");
                                if ("PROCESSING".equalsIgnoreCase(resulPay)) {
                                    BaseHelper.showDialog(
                                            activity,
                                            "提示",
                                            objContent.optString("ret_msg")
                                                    + "交易状态码："
                                                    + retCode,
                                            android.R.drawable.ic_dialog_alert);
                                }
                            } else {
                                BaseHelper.showDialog(
                                        activity,
                                        "提示",
                                        retMsg
                                                + "，交易状态码:"
                                                + retCode,
                                        android.R.drawable.ic_dialog_alert);
                            }
                        }
                    }
                    break;
                }
                super.handleMessage(msg);
            }
        };
    }



    /**
     * Starts a recharge. The amount and the card holder's name, card number and ID go to
     * recharge_order. The server's pay order from that reply goes to payAuth, and a createHandler
     * handler carries the flow on to recharge_status. The userBean argument is not read here.
     */
    public static void getPayCharge(final Activity activity, UserBean userBean, final LlpayInfo llpayInfo,
                                    final String moneyString, final boolean isFirstPay){

        // HttpParams.getPostParams supplies the shared request fields; the recharge fields are
        // added on top.
        RequestParams params=HttpParams.getPostParams(activity);
        params.add("money", moneyString);
        params.add("acct_name", llpayInfo.getName());
        params.add("card_no", llpayInfo.getCardNumber());
        params.add("id_no", llpayInfo.getIDInfo());
        params.add("type", "0");
        Loger.debug("recharge_order 参数 money="+moneyString+" type=0");

        NetClient.getInstance().post(NetClient.getInstance().appClient, activity, "api.php?do=wallet&act=recharge_order", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String result = new String(responseBody);
                Loger.debug(result);
                try {
                    JSONObject jsonObject=new JSONObject(result);
                    String errorString=jsonObject.optString("error");
                    // Only error "0" continues. Any other value ends silently apart from the
                    // response log.
                    if (errorString!=null&&errorString.equals("0")){
                        //请求服务器服务成功，然后对返回的支付订单进行支付。
                        String payOrderString=jsonObject.optString("no_order");
                        Type type = new TypeToken<PayOrder>(){}.getType();
                        PayOrder payOrder=new Gson().fromJson(payOrderString,type);

                        // An empty or missing order string skips payment, so payOrder is used only
                        // when the string had content.
                        if (payOrderString!=null&&!payOrderString.isEmpty()){
                            MobileSecurePayer msp = new MobileSecurePayer();
                            // The order number and the isFirstPay flag go into the handler, so
                            // that getRechargeStatus can later confirm this exact order.
                            msp.payAuth(payOrderString, createHandler(activity,llpayInfo,moneyString,payOrder.getNo_order(),isFirstPay), 1,activity,false);
                        }

                    }
                }catch (Exception e){
                    // Any exception in parsing or in starting payment, not only JSON errors, ends
                    // here with a generic toast.
                    e.printStackTrace();
                    Toast.makeText(activity,"出错了",Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Network failures are only logged; the user sees nothing.
                Loger.debug(responseBody != null ? new String(responseBody) : String.valueOf(error));
            }
        });
    }

    /**
     * 支付成功后，向服务器查询充值结果
     * @param activity
     * @param llpayInfo
     */
    private static Handler createHandler(final Activity activity, final LlpayInfo llpayInfo,
                                         final String monety,final String no_order,final boolean isFirstPay){
       // On ret_code "0000" this asks the server through getRechargeStatus before any result
       // screen is shown. Code 2008 with PROCESSING shows a dialog that also includes the raw
       // reply text. Any other code only toasts ret_msg.
       return new Handler() {
            @Override
            public void handleMessage(Message msg) {
                String strRet = (String) msg.obj;
                Loger.debug("支付结果"+strRet);
                switch (msg.what) {
                    case 1: {

                        JSONObject objContent = BaseHelper.string2JSON(strRet);
                        String retCode = objContent.optString("ret_code");
                        String retMsg = objContent.optString("ret_msg");
                        if ("0000".equals(retCode)) {
                            getRechargeStatus(activity,monety,llpayInfo,no_order,isFirstPay);
                        } else {
                            if ("2008".equals(retCode)) {
                                String resulPay = objContent
                                        .optString("result_pay");
                                if ("PROCESSING".equalsIgnoreCase(resulPay)) {
                                    BaseHelper.showDialog(
                                            activity,
                                            "提示",
                                            objContent.optString("ret_msg")
                                                    + "交易状态码："
                                                    + retCode
                                                    + " 返回报文:"
                                                    + strRet,
                                            android.R.drawable.ic_dialog_alert);
                                }
                            } else {
                                Toast.makeText(activity,retMsg,Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    break;
                }
                super.handleMessage(msg);
            }
        };

    }

    private static String constructRiskItem(UserBean user,String accountName,String cardNo) {
        // Builds a JSON string of user fields from the given user record and the two arguments,
        // plus fixed values for category, ID type and identification state and type.
        JSONObject mRiskItem = new JSONObject();
        try {
            mRiskItem.put("frms_ware_category", "5999");
            mRiskItem.put("user_info_mercht_userno",
                    user.getUserId());
            mRiskItem.put("user_info_bind_phone", user.getMobile());
            // The user's add time is formatted by TimeUtils.getLLTime before it is stored as the
            // registration time.
            String dataTime = TimeUtils.getLLTime(user.getAddTime());
            mRiskItem.put("user_info_dt_register", dataTime);

            mRiskItem.put("user_info_full_name", accountName);
            mRiskItem.put("user_info_id_type", "0");
            mRiskItem.put("user_info_id_no", cardNo);
            mRiskItem.put("user_info_identify_state", "1");
            mRiskItem.put("user_info_identify_type", "1");
        } catch (JSONException e) {
            // A JSONException is only printed, so the string returned holds whatever fields were
            // put before the failure.
            e.printStackTrace();
        }

        return mRiskItem.toString();
    }

    /**
     * 向服务器提交支付结果
     */
    public static void postPayResult(final Activity activity,String banknoString, final String monety){

        // Binds banknoString through bind_bank. With error "0" it opens RechargeResultActivity
        // with the amount and finishes the calling activity.
        RequestParams params=HttpParams.getPostParams(activity);
        params.add("cardNumber",banknoString);
        NetClient.getInstance().post(NetClient.getInstance().appClient,activity,"api.php?do=wallet&act=bind_bank",params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                String result=new String(responseBody);
                Loger.debug("postPayResult"+result);

                Type type = new TypeToken<ErrorBean>(){}.getType();
                // The whole body is parsed by Gson into ErrorBean; a reply that Gson cannot parse
                // throws out of onSuccess.
                ErrorBean errorString=new Gson().fromJson(new String(responseBody),type);

                if (errorString!=null&&errorString.getError().equals("0")){
                    Intent resultIntent = new Intent(activity,RechargeResultActivity.class);
                    resultIntent.putExtra(RechargeResultActivity.PAY_RESULT, monety);
                    activity.startActivity(resultIntent);
                    activity.finish();//finish this activity.
                }


                if (errorString!=null){
                    // Runs for any parsed reply, success or not, so a success also shows the
                    // server's content text.
                    Toast.makeText(activity,errorString.getCentent(),Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Loger.debug(responseBody != null ? new String(responseBody) : String.valueOf(error));
            }
        });

    }

    /**
     * 向服务器提交支付结果
     */
    public static void postFirsPayOrderResult(final Activity activity, String banknoString, final String monety, final String orderId){
        // Same bind_bank call as postPayResult, but on success it hands orderId and the amount to
        // getPayResult instead of opening the recharge screen. The calling activity is not
        // finished here.
        Loger.debug("postFirsPayOrderResult");
        RequestParams params=HttpParams.getPostParams(activity);
        params.add("cardNumber",banknoString);
        NetClient.getInstance().post(NetClient.getInstance().appClient,activity,"api.php?do=wallet&act=bind_bank",params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                String result=new String(responseBody);
                Loger.debug("postPayResult"+result);

                Type type = new TypeToken<ErrorBean>(){}.getType();
                ErrorBean errorString=new Gson().fromJson(new String(responseBody),type);

                if (errorString!=null&&errorString.getError().equals("0")){
                    getPayResult(activity,orderId,monety);
                }


                if (errorString!=null){
                    Toast.makeText(activity,errorString.getCentent(),Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Loger.debug(responseBody != null ? new String(responseBody) : String.valueOf(error));
            }
        });

    }

    /**
     * 获取充值结果
     */
    public static void getResult(final Activity activity,String orderId, final String monety){

        // Queries pay_status for orderId. On error 0 it opens OrderPayResultActivity with the
        // amount and leaves the caller open; otherwise it toasts the server's content.
        RequestParams params=HttpParams.getPostParams(activity);
        params.add("orderId",orderId);
        NetClient.getInstance().post(NetClient.getInstance().appClient,activity,"api.php?do=wallet&act=pay_status",params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                String result=new String(responseBody);
                Loger.debug("postPayResult"+result);
                try {

                    JSONObject jsonObject=new JSONObject(result);
                    // The default of 1 makes a reply without an error field count as failure.
                    int error=jsonObject.optInt("error",1);
                    if (error==0){
                        Intent resultIntent = new Intent(activity,OrderPayResultActivity.class);
                        resultIntent.putExtra(RechargeResultActivity.PAY_RESULT, monety);
                        activity.startActivity(resultIntent);
                    }else {
                        String content=jsonObject.optString("content");
                        if (content!=null){
                            Toast.makeText(activity,content,Toast.LENGTH_SHORT).show();
                        }
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }



            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Failures are only logged, unlike getPayResult, which toasts on failure.
                Loger.debug(responseBody != null ? new String(responseBody) : String.valueOf(error));
            }
        });

    }

    /**
     * 获取充值结果
     */
    public static void getRechargeStatus(final Activity activity, final String monety,
                                         LlpayInfo llpayInfo, String no_order, boolean isFirstPay){

        // Confirms a recharge by order number on recharge_status. Success updates the cached user,
        // opens RechargeResultActivity with the amount and finishes the caller.
        RequestParams params=HttpParams.getPostParams(activity);
        params.add("orderNo",no_order);
        // A first payment also sends card number, ID and name, so the server can record the card
        // holder along with the recharge.
        if (isFirstPay){
            params.add("cardNumber",llpayInfo.getCardNumber());
            params.add("IDInfo",llpayInfo.getIDInfo());
            params.add("name",llpayInfo.getName());
        }
        Loger.debug("recharge_status 参数 orderNo="+no_order);

        NetClient.getInstance().post(NetClient.getInstance().appClient,activity,"api.php?do=wallet&act=recharge_status",params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                String result=new String(responseBody);
                Loger.debug("postPayResult"+result);
                try {

                    JSONObject jsonObject=new JSONObject(result);
                    // The default of -1 makes a missing error field count as failure.
                    int error=jsonObject.optInt("error",-1);
                    if (error==0){
                        //更新本地保存的用户信息。
                        updateUserIDAuthString(activity);

                        Intent resultIntent = new Intent(activity,RechargeResultActivity.class);
                        resultIntent.putExtra(RechargeResultActivity.PAY_RESULT, monety);
                        activity.startActivity(resultIntent);
                        // Finishing here closes the recharge screen, so going back from the result
                        // does not return to it.
                        activity.finish();//finish this activity.
                    }else {
                        String content=jsonObject.optString("content");
                        if (content!=null){
                            Toast.makeText(activity,content,Toast.LENGTH_SHORT).show();
                        }
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }



            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Loger.debug(responseBody != null ? new String(responseBody) : String.valueOf(error));
            }
        });

    }

    private static void updateUserIDAuthString(Activity activity) {
        //设置用户信息。


        String userString= LoginUtils.getUserString(activity);
        if (userString!=null) {
            Type type = new TypeToken<UserBean>() {
            }.getType();
            UserBean user = new Gson().fromJson(userString, type);
            user.setIsFinanceAuth("1");
            CacheUtils mCache=CacheUtils.get(activity);
            mCache.put("UserBean",new Gson().toJson(user));
        }
    }

    /**
     * 支付成功后, 获取支付结果
     * @param activity
     * @param no_order
     * @param monety
     */
    public static void getPayResult(final Activity activity,String no_order,final String monety){
        // Queries pay_status for no_order. On error 0 it opens OrderPayResultActivity, passing the
        // amount under RechargeResultActivity.PAY_RESULT, and leaves the caller open; otherwise it
        // toasts the server's content.
        RequestParams params=HttpParams.getPostParams(activity);
        params.add("orderId",no_order);
        NetClient.getInstance().post(NetClient.getInstance().appClient, activity, "api.php?do=wallet&act=pay_status", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String result = new String(responseBody);
                    JSONObject jsonObject = new JSONObject(result);
                    // The default of 1 means a reply without an error field is treated as not
                    // paid.
                    int error = jsonObject.optInt("error", 1);
                    if (error == 0) {
                        Intent resultIntent = new Intent(activity, OrderPayResultActivity.class);
                        resultIntent.putExtra(RechargeResultActivity.PAY_RESULT, monety);
                        activity.startActivity(resultIntent);
                    } else {
                        String content = jsonObject.optString("content");
                        if (content != null) {
                            Toast.makeText(activity, content, Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Unlike the other requests, a network failure here tells the user to check the
                // order later, since the payment may already have gone through.
                Toast.makeText(activity, "支付状态查询失败，请稍后查看订单", Toast.LENGTH_SHORT).show();
            }
        });
    }


}

/*
 * Maps an order's numeric status to display labels and payability checks, and starts payment for
 * an order by posting to the server's wallet pay endpoint. getPayType first reads the wallet
 * balance and reports through PayTypeInterface which mix of wallet and other payment fits the
 * amount, and the caller then picks one of the pay methods. Each pay method adds the order id, a
 * wallet amount, an external amount, a type code and, where the wallet is used, the pay password
 * to the base post parameters. On an error code of 0, the server's content goes either to the
 * Alipay helper or to LLPayModel. getIsCanLLpay uses the stored card and ID info to choose between
 * bankPay and the first-payment screen.
 */
package cn.lorrato.jianloulepai.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import cn.lorrato.jianloulepai.login.LoginActivity;
import cn.lorrato.jianloulepai.model.order.UserOrderBean;
import cn.lorrato.jianloulepai.model.user.HttpParams;
import cn.lorrato.jianloulepai.model.user.LlpayInfo;
import cn.lorrato.jianloulepai.service.alipay.AlipayUtils;
import cn.lorrato.jianloulepai.service.lianlianpay.pay.utils.PayOrder;
import cn.lorrato.jianloulepai.utils.Loger;
import cn.lorrato.jianloulepai.utils.LoginUtils;
import cn.lorrato.jianloulepai.utils.NetClient;
import cn.lorrato.jianloulepai.wallet.LLPayModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state: every member is static, and each network call reports back only through
 * callbacks, so callers get no payment result when a method returns.
 */
public class UserOrderUtils {
    /**
     * 返回订单状态说明  1 待发货 2 待收货  3 完成 其否则为未付款,则为未付款
     *
     * @param userOrderBean
     * @return
     */
    public static String getOrderStatus(UserOrderBean userOrderBean) {
        // This default label stays for any status outside 0 to 3, such as a negative value or 4.
        String orderStatus = "未付款";
        // Integer.valueOf throws NumberFormatException if the status string is null or not a whole
        // number, and nothing here catches it.
        int payS = Integer.valueOf(userOrderBean.getStatus());
        switch (payS) {
            case 1:
                orderStatus = "待发货";
                break;
            case 2:
                // Status 2 yields the label for viewing logistics, the same status for which
                // isShowSFLogistics returns true.
                orderStatus = "查看物流";
                break;
            case 3:
                orderStatus = "已收货";
                break;
            case 0:
                orderStatus = "立即支付";
                break;
        }
        return orderStatus;
    }

    /**
     * 判断订单是否可以支付
     *
     * @param orderBean
     * @return
     */
    public static boolean isCanPayOrder(UserOrderBean orderBean) {
        boolean isCanPay = false;
        int status = Integer.valueOf(orderBean.getStatus());
        // Zero and any negative status count as payable. For example, -1 gives true, while 1, 2
        // and 3 give false.
        if (status <= 0) {
            isCanPay = true;
        }
        return isCanPay;
    }

    /**
     * 判断是否显示顺丰物流
     *
     * @param orderBean
     * @return
     */
    public static boolean isShowSFLogistics(UserOrderBean orderBean) {
        boolean isShow = false;
        int status = Integer.valueOf(orderBean.getStatus());
        if (status == 2) {
            isShow = true;
        }
        return isShow;
    }

    /**
     * 获取需要支付的信息
     *
     * @param context
     * @param finalPayMoney
     * @param typeInterface
     */
    public static void getPayType(final Context context, final double finalPayMoney, final PayTypeInterface typeInterface) {
        // Starting the login screen returns from this method, so the wallet query below is not
        // posted.
        if (!LoginUtils.checkLoginStatus(context)) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        // Only the base post parameters from HttpParams are sent, because the balance query needs
        // no order data.
        RequestParams params = HttpParams.getPostParams(context);
        NetClient.getInstance().post(NetClient.getInstance().appClient, context, "api.php?do=wallet&act=walletinfo", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                // The body is decoded with the platform default charset.
                String result = new String(bytes);
                Loger.debug(result);
                try {
                    JSONObject object = new JSONObject(result);
                    // When error is anything but "0", typeInterface is never called, so the caller
                    // gets no answer.
                    if (object.optString("error").equals("0")) {
                        String usableAsset = object.optString("usableAsset");
                        // usableAsset is the wallet balance compared below. Example: a balance of
                        // 50 with finalPayMoney 80 falls to the last branch and reports
                        // walletPayAndOther with 50, while a balance of 80 or more reports
                        // walletPayOrOther.
                        double money = Double.valueOf(usableAsset);
                        if (money == 0) {//用户钱包里没有钱，选择其他方式付款
                            typeInterface.getPay("other", money);
                        } else if (money >= finalPayMoney) {//钱包里的钱够付款
                            typeInterface.getPay("walletPayOrOther", money);
                        } else {//钱包里的钱不够支付
                            typeInterface.getPay("walletPayAndOther", money);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A failed request is ignored, and typeInterface is not called.
            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {

            }
        });
    }


    /**
     * 钱包支付
     *
     * @param context
     * @param userOrderBean
     * @param passWd
     */
    public static void walletPay(Context context, UserOrderBean userOrderBean, String passWd, String money, AsyncHttpResponseHandler asyncHttpResponseHandler) {
        // The caller supplies the response handler, so this method only sends the request and
        // leaves parsing of the reply to that handler.
        RequestParams params = HttpParams.getPostParams(context);
        params.add("orderId", userOrderBean.getOrderId());
        params.add("walletPay", money);  //钱包支付
        params.add("payPwd", passWd); //钱包支付密码
        // money is sent as 0, so the request asks for no external payment part and the amount goes
        // entirely as walletPay.
        params.add("money", "0");
        // The password is masked in the log by replacing the exact payPwd=value text in the
        // parameter string.
        Loger.debug("支付字段" + params.toString().replace("payPwd=" + passWd, "payPwd=***"));
        NetClient.getInstance().post(NetClient.getInstance().appClient, context, "api.php?do=wallet&act=pay", params, asyncHttpResponseHandler);
    }

    /**
     * 支付宝支付接口
     *
     * @param activity
     * @param userOrderBean
     */
    public static void aliPay(final Activity activity, final UserOrderBean userOrderBean, final String money) {
        // Same endpoint as walletPay, but with walletPay 0 and type 4, so the whole amount goes
        // through the external channel whose order string comes back in content.
        RequestParams params = HttpParams.getPostParams(activity);
        params.add("orderId", userOrderBean.getOrderId());
        params.add("walletPay", "0");  //钱包支付
        params.add("money", money); //实际为值支付的金额
        params.add("type", "4");
        Loger.debug("支付字段" + params.toString());
        NetClient.getInstance().post(NetClient.getInstance().appClient, activity, "api.php?do=wallet&act=pay", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                String result = new String(bytes);
                Loger.debug("银行卡支付结果" + result);
                try {
                    JSONObject object = new JSONObject(result);
                    // A reply without an error field defaults to 1 and is handled as a failure.
                    int error = object.optInt("error", 1);
                    if (error == 0) {
                        String orderInfo = object.optString("content");
                        // The listener is set before pay is called so that it is in place when the
                        // client reports a result.
                        AlipayUtils alipayUtils = new AlipayUtils(activity.getBaseContext(), activity);
                        alipayUtils.setOnAlipayListener(new AlipayUtils.OnAlipayListener() {
                            @Override
                            public void onSuccess() {


                                // Success from the client triggers a result query via
                                // LLPayModel.getPayResult with the same order id and amount that
                                // were posted.
                                LLPayModel.getPayResult(activity, userOrderBean.getOrderId(), money);
                            }

                            @Override
                            public void onPaying() {


                            }

                            @Override
                            public void onFail() {

                                // Failure is only logged, and the user sees no message from this
                                // callback.
                                Loger.debug("失败");
                            }
                        });
                        alipayUtils.pay(orderInfo);
                    } else {
                        // On a nonzero error, the server's content text is shown as a short toast.
                        String content = object.optString("content");
                        if (content != null) {
                            Toast.makeText(activity, content, Toast.LENGTH_SHORT).show();
                        }
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            // Network failures are ignored, and no toast or follow-up call happens.
            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
            }
        });
    }

    /**
     * 银行卡支付
     */
    public static void bankPay(final Activity context, final UserOrderBean userOrderBean, final String money) {
        // Type 2 with walletPay 0 charges the full money through the card channel. The reply's
        // content is a JSON object mapped onto PayOrder.
        RequestParams params = HttpParams.getPostParams(context);
        params.add("orderId", userOrderBean.getOrderId());
        params.add("walletPay", "0");  //钱包支付
        params.add("money", money); //实际为值支付的金额
        params.add("type", "2");
        Loger.debug("支付字段" + params.toString());
        NetClient.getInstance().post(NetClient.getInstance().appClient, context, "api.php?do=wallet&act=pay", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                String result = new String(bytes);
                Loger.debug("银行卡支付结果" + result);
                try {
                    JSONObject object = new JSONObject(result);
                    int error = object.optInt("error", 1);
                    if (error == 0) {
                        String payOrder = object.optString("content");
                        Type type = new TypeToken<PayOrder>() {
                        }.getType();
                        PayOrder order = new Gson().fromJson(payOrder, type);

                        // The result handler gets 0 as its second argument here and 1 in
                        // walletAndBankPay. It is created before pay so that LLPayModel.pay has it
                        // to report the outcome to.
                        Handler handle = LLPayModel.getResultHandler(context, 0, money, userOrderBean.getOrderId());
                        LLPayModel.pay(context, order, false, handle);
                    } else {
                        String content = object.optString("content");
                        if (content != null) {
                            Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
                        }
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            // As with the other pay calls, a network failure ends here with no feedback to the
            // user.
            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {

            }
        });
    }

    /**
     * 钱包+银行支付
     *
     * @param context
     * @param userOrderBean
     * @param realPayMoney
     */
    public static void walletAndBankPay(final Activity context, final UserOrderBean userOrderBean, final String realPayMoney, final String remindMoney, final String userableMoney, String passWd) {
        // Splits the payment: userableMoney goes as walletPay and remindMoney as the card amount,
        // with the password for the wallet part. For example, userableMoney "30" and remindMoney
        // "70" send walletPay=30 and money=70.
        RequestParams params = HttpParams.getPostParams(context);
        params.add("orderId", userOrderBean.getOrderId());
        params.add("walletPay", userableMoney);  //钱包支付
        params.add("money", remindMoney); //银行 实际为值支付的金额
        params.add("type", "2");
        params.add("payPwd", passWd);
        // The password is masked in the log the same way as in walletPay.
        Loger.debug("支付字段" + params.toString().replace("payPwd=" + passWd, "payPwd=***"));
        NetClient.getInstance().post(NetClient.getInstance().appClient, context, "api.php?do=wallet&act=pay", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                String result = new String(bytes);
                Loger.debug("支付结果" + result);
                try {
                    JSONObject object = new JSONObject(result);
                    int error = object.optInt("error", 1);
                    if (error == 0) {
                        String payOrder = object.optString("content");
                        Type type = new TypeToken<PayOrder>() {
                        }.getType();
                        PayOrder order = new Gson().fromJson(payOrder, type);

                        // Unlike bankPay, the handler receives realPayMoney rather than the card
                        // part remindMoney, and 1 as its second argument.
                        Handler handle = LLPayModel.getResultHandler(context, 1, realPayMoney, userOrderBean.getOrderId());
                        LLPayModel.pay(context, order, false, handle);
                    } else {
                        String content = object.optString("content");
                        if (content != null) {
                            Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
                        }
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {

            }
        });
    }

    /**
     * Combines a wallet part with an Alipay part. It sends the same parameters as walletAndBankPay
     * but with type 4, and the reply's content goes to AlipayUtils instead of being parsed as a
     * PayOrder.
     */
    public static void walletAndAliPay(final Activity context, final UserOrderBean userOrderBean, final String realPayMoney, final String remindMoney, final String userableMoney, String passWd) {
        RequestParams params = HttpParams.getPostParams(context);
        params.add("orderId", userOrderBean.getOrderId());
        params.add("walletPay", userableMoney);  //钱包支付
        params.add("money", remindMoney); //银行 实际为值支付的金额
        params.add("type", "4");
        params.add("payPwd", passWd);
        Loger.debug("支付字段" + params.toString().replace("payPwd=" + passWd, "payPwd=***"));
        NetClient.getInstance().post(NetClient.getInstance().appClient, context, "api.php?do=wallet&act=pay", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                String result = new String(bytes);
                Loger.debug("支付宝支付结果" + result);
                try {
                    JSONObject object = new JSONObject(result);
                    int error = object.optInt("error", 1);
                    if (error == 0) {
                        String orderInfo = object.optString("content");
                        AlipayUtils alipayUtils = new AlipayUtils(context.getBaseContext(), context);
                        alipayUtils.setOnAlipayListener(new AlipayUtils.OnAlipayListener() {
                            @Override
                            public void onSuccess() {


                                // The result query uses realPayMoney, matching walletAndBankPay's
                                // handler, rather than the remindMoney sent for Alipay.
                                LLPayModel.getPayResult(context, userOrderBean.getOrderId(), realPayMoney);
                            }

                            @Override
                            public void onPaying() {


                            }

                            @Override
                            public void onFail() {

                                // Failure is only logged, and no message reaches the user.
                                Loger.debug("失败");
                            }
                        });
                        alipayUtils.pay(orderInfo);
                    } else {
                        String content = object.optString("content");
                        if (content != null) {
                            Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
                        }
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {

            }
        });
    }

    /**
     * 获取是否填写了连连支付的必要信息
     */
    public static void getIsCanLLpay(final Activity context, final UserOrderBean userOrderBean, final String money) {
        RequestParams params = HttpParams.getPostParams(context);

        // Queries the stored card payment info. The reply decides whether bankPay runs now or the
        // user is sent to FirstOrderPayActivity.
        NetClient.getInstance().post(NetClient.getInstance().appClient, context, "api.php?do=payinfo&act=llpay_info", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                String result = new String(bytes);
                Loger.debug(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.optString("error").equals("0")) {
                        String llpayInfo = jsonObject.optString("llpayInfo");
                        if (llpayInfo != null) {
                            Type type = new TypeToken<LlpayInfo>() {
                            }.getType();
                            // An empty llpayInfo string makes Gson return null, which the next
                            // check routes to FirstOrderPayActivity.
                            LlpayInfo info = new Gson().fromJson(llpayInfo, type);
                            // Card number and ID info must both be non-null and non-empty for a
                            // direct bankPay, and a missing one opens the first-payment screen.
                            if (info == null || info.getCardNumber() == null || info.getCardNumber().isEmpty() || info.getIDInfo() == null || info.getIDInfo().isEmpty()) {
                                Intent intent = new Intent(context, FirstOrderPayActivity.class);
                                Bundle bundle = new Bundle();
                                // The order travels as a Parcelable under order_bean and the
                                // amount under moeny_falg, so FirstOrderPayActivity has to read
                                // these exact keys.
                                bundle.putParcelable("order_bean", userOrderBean);
                                intent.putExtras(bundle);
                                intent.putExtra("moeny_falg", money);
                                context.startActivity(intent);
                            } else {
                                UserOrderUtils.bankPay(context, userOrderBean, money);
                            }
                        }
                    } else {
                        // Any error other than "0" also opens the first-payment screen with the
                        // same extras.
                        Intent intent = new Intent(context, FirstOrderPayActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("order_bean", userOrderBean);
                        intent.putExtras(bundle);
                        intent.putExtra("moeny_falg", money);
                        context.startActivity(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // Failure bodies can be null, so the body is logged only when present, and nothing
                // is shown to the user.
                if (bytes != null) {
                    Loger.debug(new String(bytes));
                }
            }
        });
    }


}

/*
 * Static helpers that run the payment of an auction deposit. A deposit_pay request first creates a
 * deposit number. The chosen channel then runs: wallet with a password, Alipay, the bank-card flow
 * in LLPayModel, or the wallet combined with Alipay or bank card. Control moves through chained
 * asynchronous HTTP callbacks, and each step starts the next one from its onSuccess. There is no
 * shared state: amounts, the deposit number and the host Activity travel as parameters captured by
 * the callbacks. The Alipay and bank-card flows end in getpayDepositStatus, which opens
 * PayDepositResultActivity or closes the screen.
 */
package cn.lorrato.jianloulepai.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.model.user.HttpParams;
import cn.lorrato.jianloulepai.model.user.LlpayInfo;
import cn.lorrato.jianloulepai.security.SecuritySettingActivity;
import cn.lorrato.jianloulepai.service.alipay.AlipayUtils;
import cn.lorrato.jianloulepai.service.lianlianpay.pay.utils.BaseHelper;
import cn.lorrato.jianloulepai.service.lianlianpay.pay.utils.PayOrder;
import cn.lorrato.jianloulepai.utils.KeyboardUtils;
import cn.lorrato.jianloulepai.utils.Loger;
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
 * Holds no fields, so every call is independent. Each method takes the Activity that hosts its
 * dialogs, toasts and navigation, builds its request from HttpParams.getPostParams, and posts
 * through NetClient's shared appClient.
 */
public class DepositViewModel {
    /**
     * Creates a deposit order and then always opens the password sheet, with no channel choice.
     * The type argument is passed straight to showPasswdDialog, so it must be 0, 2 or 4 for the
     * password to trigger a payment. lastChecked is not read here.
     */
    public static void getPayDepositIDbyWalletAndOther(Activity activity, String isGlobal, String auctionSeasonId, String auctionId, String payMoney, String useableMoney, String reminMoney, int[] lastChecked, int type) {
        RequestParams params = HttpParams.getPostParams(activity);
        params.add("isGlobal", isGlobal);
        // auctionSeasonId and auctionId must not be null because isEmpty is called on them. An
        // empty value leaves that field out of the request rather than sending a blank one.
        if (!auctionSeasonId.isEmpty()) {
            params.add("auctionSeasonId", auctionSeasonId);
        }
        if (!auctionId.isEmpty()) {
            params.add("auctionId", auctionId);
        }
        params.add("deposit", payMoney);
        Loger.debug(params.toString());
        // The request is asynchronous, so this method returns at once and all later work happens
        // in the handler.
        NetClient.getInstance().post(NetClient.getInstance().appClient, activity,
                "api.php?do=auction&act=deposit_pay",
                params,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        try {
                            String reslut = new String(responseBody);
                            Loger.debug(reslut);
                            JSONObject jsonObject = new JSONObject(reslut);
                            // A missing or non-numeric error field falls back to 1 and is treated
                            // as a failure. Only an explicit 0 counts as success.
                            int error = jsonObject.optInt("error", 1);
                            if (error == 0) {
                                String depositNo = jsonObject.optString("depositNo");
                                Loger.debug(depositNo);
                                // The server-issued depositNo is what ties the later pay_deposit
                                // request to this order, so the dialog receives it instead of
                                // building its own.
                                showPasswdDialog(activity, payMoney, useableMoney, reminMoney, type, depositNo);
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
                        if (responseBody != null) {
                            Loger.debug(new String(responseBody));
                        }
                    }
                });
    }

    /**
     * Creates the deposit order the same way as getPayDepositIDbyWalletAndOther. It then routes to
     * a single channel based on the radio button the caller recorded in lastChecked[0].
     */
    public static void getPayDataID(Activity activity, String isGlobal, String auctionSeasonId, String auctionId, String payMoney, String useable, int[] lastChecked, int type) {
        RequestParams params = HttpParams.getPostParams(activity);
        params.add("isGlobal", isGlobal);
        if (!auctionSeasonId.isEmpty()) {
            params.add("auctionSeasonId", auctionSeasonId);
        }
        if (!auctionId.isEmpty()) {
            params.add("auctionId", auctionId);
        }
        params.add("deposit", payMoney);
        Loger.debug(params.toString());
        NetClient.getInstance().post(NetClient.getInstance().appClient, activity,
                "api.php?do=auction&act=deposit_pay",
                params,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        String reslut = new String(responseBody);
                        Loger.debug(reslut);
                        try {
                            JSONObject jsonObject = new JSONObject(reslut);
                            // Success again requires an explicit error of 0. A missing field
                            // defaults to 1, so a malformed reply shows the server's content as a
                            // toast instead of paying.
                            if (jsonObject.optInt("error", 1) == 0) {
                                String depositNo = jsonObject.optString("depositNo");
                                Loger.debug(depositNo);
                                //支付
                                if (lastChecked[0] == R.id.rb_bottomsheet_pay_wallet) {
                                    // The remaining amount is passed as empty here. Of the
                                    // password-dialog routes, only walletPay (type 0) does not
                                    // read it.
                                    showPasswdDialog(activity, payMoney, useable, "", type, depositNo);
                                    Loger.debug("钱包支付");
                                } else if (lastChecked[0] == R.id.rb_bottomsheet_pay_alipay) {
                                    aliPay(activity, depositNo, payMoney);
                                } else if (lastChecked[0] == R.id.rb_bottomsheet_pay_wechatpay) {
                                    Loger.debug("微信支付");
                                } else if (lastChecked[0] == R.id.rb_bottomsheet_pay_bankpay) {
                                    // typeCode 0 makes getIsCanLLpay call bankPay after the
                                    // binding check. The empty password and remaining amount are
                                    // only used by the combined wallet-and-bank route.
                                    getIsCanLLpay(activity, depositNo, payMoney, useable, "", "", 0);
                                    Loger.debug("银行卡支付");
                                }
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

                    }
                });
    }

    /**
     * 支付宝
     */
    public static void aliPay(final Activity activity, final String depositNo, final String money) {
        // Requests Alipay order data for a deposit paid wholly by Alipay. On success it hands the
        // returned content to AlipayUtils, and an Alipay success is then confirmed with the server
        // through getpayDepositStatus.
        RequestParams params = HttpParams.getPostParams(activity);
        params.add("depositNo", depositNo);
        // walletPay "0" with money set to the full amount means nothing is taken from the wallet.
        // Type "4" matches the code showPasswdDialog uses for the Alipay route.
        params.add("walletPay", "0");
        params.add("money", money);
        params.add("type", "4");
        Loger.debug("支付字段" + params.toString());
        NetClient.getInstance().post(NetClient.getInstance().appClient, activity, "api.php?do=auction&act=pay_deposit", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String result = new String(responseBody);
                Loger.debug("支付宝支付结果" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int error = jsonObject.optInt("error", 1);
                    if (error == 0) {
                        // On success, content carries the order string consumed by utils.pay, not
                        // a message to show.
                        String content = jsonObject.optString("content");
                        AlipayUtils utils = new AlipayUtils(activity.getBaseContext(), activity);
                        utils.setOnAlipayListener(new AlipayUtils.OnAlipayListener() {
                            @Override
                            public void onSuccess() {
                                // The result screen is reached only after pay_status confirms the
                                // deposit, not straight from the Alipay callback.
                                getpayDepositStatus(activity, depositNo, money);
                            }

                            @Override
                            public void onPaying() {

                            }

                            @Override
                            public void onFail() {
                                Loger.debug("失败");
                            }
                        });
                        utils.pay(content);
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

            }
        });
    }

    /**
     * 连连银行卡支付
     */
    public static void bankPay(final Activity activity, final String depositNo, final String money) {
        // Same request shape as aliPay but with type "2". The reply content here is a JSON
        // PayOrder that is passed to LLPayModel.pay, whose outcome comes back through
        // getResultHandler.
        RequestParams params = HttpParams.getPostParams(activity);
        params.add("depositNo", depositNo);
        params.add("walletPay", "0");
        params.add("money", money);
        params.add("type", "2");
        Loger.debug("支付字段" + params.toString());
        NetClient.getInstance().post(NetClient.getInstance().appClient, activity,
                "api.php?do=auction&act=pay_deposit", params,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        String result = new String(responseBody);
                        Loger.debug("支付结果" + result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int error = jsonObject.optInt("error", 1);
                            if (error == 0) {
                                // content is itself a JSON string, so it is read with optString
                                // and parsed again by Gson. If the string does not match
                                // PayOrder's shape, Gson throws an unchecked exception that the
                                // JSONException catch does not handle.
                                String payOrderString = jsonObject.optString("content");
                                Type type = new TypeToken<PayOrder>() {
                                }.getType();
                                // Flag 0 is passed to getResultHandler. Flags 0 and 1 both lead to
                                // getpayDepositStatus on a successful result, with money and
                                // depositNo captured for that check.
                                PayOrder payOrder = new Gson().fromJson(payOrderString, type);
                                //连连回调接口
                                Handler handle = getResultHandler(activity, 0, money, depositNo);
                                //连连支付
                                LLPayModel.pay(activity, payOrder, false, handle);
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

                    }
                });
    }

    /**
     * 密码键盘弹框
     */
    public static void showPasswdDialog(final Activity activity, final String payMoney, final String useableMoney, final String reminMoney, final int type, final String depositNo) {
        // Shows a bottom sheet for the payment password and runs the wallet-based payment selected
        // by type once a non-empty password is confirmed. useableMoney and reminMoney are only
        // used by the combined routes, types 2 and 4.
        final BottomSheetDialog passwdSheetDialog = new BottomSheetDialog(activity);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.view_bottomsheet_input_passwd, null);
        final EditText editText = (EditText) contentView.findViewById(R.id.edittext_bottomsheet_passwd);
        TextView btnDown = (TextView) contentView.findViewById(R.id.btn_bottomsheet_done);
        LinearLayout btnForget = (LinearLayout) contentView.findViewById(R.id.layout_withdrawal_forget);
        passwdSheetDialog.setContentView(contentView);
        // The sheet's container exists only after setContentView, so this must come after it.
        // Forcing STATE_EXPANDED keeps the password field from being hidden by a partly collapsed
        // sheet.
        BottomSheetBehavior.from((View) contentView.getParent()).setState(BottomSheetBehavior.STATE_EXPANDED);
        passwdSheetDialog.show();
        // Shows the keyboard after a delay, once the dialog is on screen, so the field can take
        // focus.
        new KeyboardUtils(activity).showDelayed(editText);
        //　跳转
        btnForget.setOnClickListener(v -> {
            // The forgot-password link opens SecuritySettingActivity and leaves the sheet open
            // behind it.
            Intent intent = new Intent(activity, SecuritySettingActivity.class);
            activity.startActivity(intent);
        });
        btnDown.setOnClickListener(v -> {
            // Leading and trailing spaces are trimmed, so a password made only of spaces counts as
            // empty.
            String passwd = editText.getText().toString().trim();
            if (passwd.isEmpty()) {
                Toast.makeText(activity, "请输入密码", Toast.LENGTH_SHORT).show();
            } else {
                // Types map as follows: 0 is wallet only; 2 is wallet plus bank card, via
                // getIsCanLLpay with typeCode 1 so the card binding is checked first; 4 is wallet
                // plus Alipay. Any other value dismisses the sheet without a request.
                if (type == 0) {
                    walletPay(activity, depositNo, passwd, payMoney);
                } else if (type == 2) {
                    getIsCanLLpay(activity, depositNo, payMoney, useableMoney, reminMoney, passwd, 1);
                } else if (type == 4) {
                    walletAndAliPay(activity, depositNo, payMoney, useableMoney, reminMoney, passwd);
                }
                // The sheet closes only after a non-empty password, so an empty entry keeps it
                // open with the toast. Dismissal happens right after the asynchronous request is
                // started, not after it completes.
                if (passwdSheetDialog.isShowing()) {
                    passwdSheetDialog.dismiss();
                }
            }
        });
    }

    /**
     * 钱包支付
     */
    public static void walletPay(final Activity activity, final String depositNo, final String passWd, final String money) {
        // Pays the whole deposit from the wallet. On success it opens PayDepositResultActivity
        // directly, without the pay_status check used by the other routes.
        RequestParams params = HttpParams.getPostParams(activity);
        params.add("depositNo", depositNo);
        // The full amount goes in walletPay and money is "0", the reverse of aliPay. No type is
        // sent because no outside channel is involved.
        params.add("walletPay", money);
        params.add("money", "0");
        // The params are logged before payPwd is added, so the password does not appear in the log
        // output.
        Loger.debug("支付字段" + params.toString());
        params.add("payPwd", passWd);
        NetClient.getInstance().post(NetClient.getInstance().appClient, activity, "api.php?do=auction&act=pay_deposit", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String result = new String(responseBody);
                Loger.debug("支付结果" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int error = jsonObject.optInt("error", 1);
                    if (error == 0) {
                        // Finishing the Activity after starting the result screen removes the
                        // payment screen from the back stack.
                        Intent intent = new Intent(activity, PayDepositResultActivity.class);
                        activity.startActivity(intent);
                        activity.finish();
                        String content = jsonObject.optString("content");
                        if (content != null) {
                            Loger.debug(content);
                        }
                    } else if (error == 1) {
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
            }
        });
    }

    /**
     * 余额和支付宝
     */
    public static void walletAndAliPay(final Activity activity, final String depositNo, final String payMoney, final String userableMoney, final String remindMoney, final String passWd) {
        // Splits the deposit: useable money comes from the wallet and the remainder is paid
        // through Alipay. After an Alipay success, the whole deposit's status is confirmed with
        // the server.
        Loger.debug("walletAndBankPay");
        RequestParams params = HttpParams.getPostParams(activity);
        params.add("depositNo", depositNo);
        // walletPay carries the wallet share and money the share left for Alipay. The caller is
        // expected to have computed both so that they add up to the deposit.
        params.add("walletPay", userableMoney);
        params.add("money", remindMoney);
        params.add("type", "4");
        Loger.debug("支付字段" + params.toString());
        // As in walletPay, the password is attached after logging so it stays out of the log line.
        params.add("payPwd", passWd);
        NetClient.getInstance().post(NetClient.getInstance().appClient, activity,
                "api.php?do=auction&act=pay_deposit", params,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        String result = new String(responseBody);
                        Loger.debug("支付结果" + result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int error = jsonObject.optInt("error", 1);
                            if (error == 0) {
                                String content = jsonObject.optString("content");
                                AlipayUtils utils = new AlipayUtils(activity.getBaseContext(), activity);
                                utils.setOnAlipayListener(new AlipayUtils.OnAlipayListener() {
                                    @Override
                                    public void onSuccess() {
                                        // payMoney, the full deposit rather than the Alipay share,
                                        // is what is handed on to the status check.
                                        getpayDepositStatus(activity, depositNo, payMoney);
                                    }

                                    @Override
                                    public void onPaying() {
                                    }

                                    @Override
                                    public void onFail() {
                                        Loger.debug("失败");
                                    }
                                });
                                utils.pay(content);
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

                    }
                });
    }

    /**
     * 余额和银行卡
     */
    public static void walletAndBankPay(final Activity activity, final String depositNo, final String payMoney, final String userableMoney, final String remindMoney, final String passWd) {
        // Splits the deposit between wallet and bank card. Only getIsCanLLpay calls it, and only
        // after the card binding has been confirmed. The bank part then runs through LLPayModel
        // the same way as in bankPay.
        Loger.debug("walletAndBankPay");
        RequestParams params = HttpParams.getPostParams(activity);
        params.add("depositNo", depositNo);
        params.add("walletPay", userableMoney);
        params.add("money", remindMoney);
        params.add("type", "2");
        Loger.debug("支付字段" + params.toString());
        params.add("payPwd", passWd);
        NetClient.getInstance().post(NetClient.getInstance().appClient, activity,
                "api.php?do=auction&act=pay_deposit", params,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        try {
                            String result = new String(responseBody);
                            Loger.debug("支付结果" + result);
                            JSONObject jsonObject = new JSONObject(result);
                            int error = jsonObject.optInt("error", 1);
                            if (error == 0) {
                                String payOrderString = jsonObject.optString("content");
                                Type type = new TypeToken<PayOrder>() {
                                }.getType();
                                // The PayOrder parsing and handler set-up are the same as in
                                // bankPay. Flag 0 is used here too, so a successful result
                                // triggers the same pay_status check.
                                PayOrder payOrder = new Gson().fromJson(payOrderString, type);
                                //连连回调接口
                                Handler handle = getResultHandler(activity, 0, payMoney, depositNo);
                                //连连支付
                                LLPayModel.pay(activity, payOrder, false, handle);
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

                    }
                });
    }

    /**
     * 检查连连支付信息，未绑定时跳转去验证信息
     *
     * @param typeCode 0 银行卡支付，其他为余额和银行卡支付
     */
    public static void getIsCanLLpay(final Activity context, final String depositNo, final String payMoney, final String useableMoney, final String reminMoney, final String passwd, final int typeCode) {
        // Fetches the user's bank-pay binding before any card payment. If no card number or ID
        // info is on file, or the request reports an error, the user is sent to
        // FirstPayDepositActity to enter it. Otherwise typeCode picks bankPay (0) or
        // walletAndBankPay (any other value).
        RequestParams params = HttpParams.getPostParams(context);
        NetClient.getInstance().post(NetClient.getInstance().appClient, context, "api.php?do=payinfo&act=llpay_info", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String result = new String(responseBody);
                    Loger.debug(result);
                    JSONObject jsonObject = new JSONObject(result);
                    // error is compared as a string here, unlike the optInt checks elsewhere.
                    // optString turns a numeric 0 into "0", so both forms pass, while a missing
                    // field gives "" and goes to the redirect branch.
                    if (jsonObject.optString("error").equals("0")) {
                        String llpayInfoString = jsonObject.optString("llpayInfo");
                        if (llpayInfoString != null) {
                            Type type = new TypeToken<LlpayInfo>() {
                            }.getType();
                            LlpayInfo llpayInfo = new Gson().fromJson(llpayInfoString, type);
                            // A null LlpayInfo, or a null or empty card number or ID info, all
                            // count as not bound. The null check also covers Gson returning
                            // nothing for an empty llpayInfo value.
                            if (llpayInfo == null || llpayInfo.getCardNumber() == null || llpayInfo.getCardNumber().isEmpty() ||
                                    llpayInfo.getIDInfo() == null || llpayInfo.getIDInfo().isEmpty()) {
                                //跳转去验证信息
                                Intent payIntent = new Intent(context, FirstPayDepositActity.class);
                                // FirstPayDepositActity receives the deposit number and amount so
                                // it can carry on the same order. The current screen is finished,
                                // so the user does not come back to it.
                                payIntent.putExtra("deposit_no", depositNo);
                                payIntent.putExtra("real_pay", payMoney);
                                context.startActivity(payIntent);
                                context.finish();
                            } else {
                                //支付
                                if (typeCode == 0) {
                                    bankPay(context, depositNo, payMoney);
                                } else {
                                    walletAndBankPay(context, depositNo, payMoney, useableMoney, reminMoney, passwd);
                                }
                            }
                        }
                    } else {
                        //跳转去验证信息
                        Intent payIntent = new Intent(context, FirstPayDepositActity.class);
                        // An error reply is handled like a missing binding, sending the user to
                        // the verification screen with the same extras.
                        payIntent.putExtra("deposit_no", depositNo);
                        payIntent.putExtra("real_pay", payMoney);
                        context.startActivity(payIntent);
                        context.finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }
        });
    }

    /**
     * 连连支付回调
     */
    static public Handler getResultHandler(final Activity activity, final int pay_type_flag, final String money, final String depositNo) {
        // The no-argument Handler constructor binds to the Looper of the thread that calls
        // getResultHandler, so LLPayModel's result messages are handled on that thread.
        // pay_type_flag values 0 and 1 lead to the same status check, and any other value ignores
        // a successful result.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {

                // msg.obj must be a String, because the cast runs before what is checked and would
                // fail for any other object type.
                String strRet = (String) msg.obj;
                switch (msg.what) {
                    case 1: {

                        JSONObject objContent = BaseHelper.string2JSON(strRet);
                        String retCode = objContent.optString("ret_code");
                        String retMsg = objContent.optString("ret_msg");

                        // Only ret_code "0000" counts as a completed payment. It triggers the
                        // server check instead of opening the result screen directly.
                        if ("0000".equals(retCode)) {
                            if (pay_type_flag == 1) {
                                getpayDepositStatus(activity, depositNo, money);
                                Loger.debug("卡前支付");
                            }
                            if (pay_type_flag == 0) {
                                Loger.debug("标准支付");
                                getpayDepositStatus(activity, depositNo, money);
                            }
                        } else if ("2008".equals(retCode)) {
                            // For code "2008", a dialog appears only when result_pay is
                            // PROCESSING, compared without regard to case. Other result_pay values
                            // under this code show nothing.
                            String resulPay = objContent.optString("result_pay");
                            if ("PROCESSING".equalsIgnoreCase(resulPay)) {
                                BaseHelper.showDialog(activity, "提示", objContent.optString("ret_msg"), android.R.drawable.ic_dialog_alert);

                            }
                        } else {
                            // Any other ret_code shows the returned ret_msg in an alert dialog,
                            // and the screen stays open.
                            BaseHelper.showDialog(activity, "提示", retMsg, android.R.drawable.ic_dialog_alert);
                        }
                        break;
                    }
                    default:
                        break;
                }
                // The superclass call runs for every message, including what values that are not
                // 1.
                super.handleMessage(msg);
            }
        };
        return handler;
    }

    /**
     * 查询保证金支付状态
     */
    public static void getpayDepositStatus(final Activity activity, String depositNo, final String money) {
        // Asks the server whether the deposit is paid. Every outcome closes the current Activity:
        // success opens PayDepositResultActivity first, an error reply shows its content, and a
        // network failure shows a fixed message. The money argument is not sent.
        RequestParams params = HttpParams.getPostParams(activity);
        params.add("depositNo", depositNo);
        Loger.debug(params.toString());
        NetClient.getInstance().post(NetClient.getInstance().appClient, activity,
                "api.php?do=auction&act=pay_status", params,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        try {
                            String reslut = new String(responseBody);
                            Loger.debug(reslut);
                            JSONObject jsonObject = new JSONObject(reslut);
                            int error = jsonObject.optInt("error", 1);
                            // The result screen opens only when the server returns error 0,
                            // because optInt defaults a missing field to 1.
                            if (error == 0) {
                                Intent intent = new Intent(activity, PayDepositResultActivity.class);
                                activity.startActivity(intent);
                                activity.finish();
                            } else {
                                String content = jsonObject.optString("content");
                                if (content != null) {
                                    Toast.makeText(activity, content, Toast.LENGTH_SHORT).show();
                                }
                                // The screen is closed even when the status check reports an
                                // error, so the user leaves the payment flow either way.
                                activity.finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        // Without a reply there is no way to know the outcome, so the toast asks
                        // the user to check the order later before the screen closes.
                        Toast.makeText(activity, "支付状态查询失败，请稍后查看订单", Toast.LENGTH_SHORT).show();
                        activity.finish();
                    }
                });
    }
}

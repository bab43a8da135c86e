/*
 * Shows the user's wallet balances and routes the wallet actions to other screens. On each resume
 * it reads the stored login user and, if the pay-password flag is null or "0", shows a dialog
 * asking the user to set a trade password. It then posts a walletinfo request, and a successful
 * response is parsed into walletInfo and shown as three amounts. The withdrawal and recharge
 * buttons first request bank-card info through getLLpay_info, which picks the next screen based on
 * whether both card number and ID info are present. walletInfo and userBean are shared between the
 * network callbacks and the click handler.
 */
package cn.lorrato.jianloulepai.wallet;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.base.BaseActivity;
import cn.lorrato.jianloulepai.databinding.ActivityUserWalletBinding;
import cn.lorrato.jianloulepai.model.user.HttpParams;
import cn.lorrato.jianloulepai.model.user.LlpayInfo;
import cn.lorrato.jianloulepai.model.wallet.WalletInfo;
import cn.lorrato.jianloulepai.security.CreateTradePasswdActivity;
import cn.lorrato.jianloulepai.security.GestureLoginActivity;
import cn.lorrato.jianloulepai.security.SecuritySettingActivity;
import cn.lorrato.jianloulepai.utils.CacheUtils;
import cn.lorrato.jianloulepai.utils.Loger;
import cn.lorrato.jianloulepai.utils.LoginUtils;
import cn.lorrato.jianloulepai.utils.NetClient;
import cn.lorrato.jianloulepai.utils.StringUtils;
import cn.lorrato.jianloulepai.utils.UserBean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的钱包<br>
 * 账户总额,可用余额,冻结金额,现金账簿,
 * 提现,安全设置,充值
 *
 * */

public class UserWalletActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created in onCreate, so updateView and the toolbar setup depend on onCreate having run
     * first.
     */
    private ActivityUserWalletBinding binding;
    /**
     * Set only in onResume when the user is logged in and a user string is stored; the withdrawal
     * route reads its mobile number.
     */
    private UserBean userBean;
    /**
     * Null until the first successful walletinfo response; withdrawal clicks are ignored while it
     * is null.
     */
    private WalletInfo walletInfo;
    /**
     * Obtained in initView and read only by doJump, for the cached gesture password.
     */
    private CacheUtils aCache;//密码缓存

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_wallet);
        // Hands this activity to the layout's binding variable.
        binding.setActivity(this);
        initToolbar();
        initView();
    }

    private void initView() {
        aCache = CacheUtils.get(this);
    }

    public void updateView(WalletInfo walletInfo) {
        // Each amount is passed through processStringMoney and then prefixed with the yuan sign,
        // so the three views share one money format.
        String total = "￥"+ StringUtils.processStringMoney(walletInfo.getTotalAsset());
        binding.tvUserWalletTotalAmount.setText(total);
        String userable = "￥"+StringUtils.processStringMoney(walletInfo.getUsableAsset());
        binding.tvUserWalletAvailableAmount.setText(userable);
        String frozen = "￥"+StringUtils.processStringMoney(walletInfo.getFrozenAsset());
        binding.tvUserWalletFrozenAmount.setText(frozen);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the login check and the trade-password prompt depend on being logged in. The wallet
        // request below runs on every resume either way, so balances refresh when the user returns
        // from recharge or withdrawal screens.
        if (LoginUtils.checkLoginStatus(getContext())) {
            String userString = LoginUtils.getUserString(getContext());
            if (userString != null) {
                Loger.debug(userString);
                Type type = new TypeToken<UserBean>() {}.getType();
                userBean = new Gson().fromJson(userString, type);
                // A null flag is treated the same as "0". The dialog therefore reappears on every
                // resume until the stored user string reports a set password.
                if (userBean.getIsPayPwd() == null || userBean.getIsPayPwd().equals("0")) {
                    showDialog();
                }
            }
        }
        getWalletInfo();
    }

    public void getWalletInfo() {
        RequestParams params = HttpParams.getPostParams(this);
        NetClient.getInstance().post(NetClient.getInstance().appClient, getContext(),
                "api.php?do=user&act=walletinfo", params, new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        String result = new String(responseBody);
                        Loger.debug(result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // optString gives "" for a missing key, so a response without an
                            // "error" field is treated like a failed one and ignored silently.
                            if (jsonObject.optString("error").equals("0")) {
                                String llpayInfoString = jsonObject.optString("walletInfo");
                                if (llpayInfoString != null) {
                                    Type type = new TypeToken<WalletInfo>() {
                                    }.getType();
                                    // Gson returns null for an empty string. In that case
                                    // walletInfo becomes null, the views keep their old values,
                                    // and withdrawal stops working until a later response
                                    // succeeds.
                                    walletInfo = new Gson().fromJson(llpayInfoString, type);
                                    if (walletInfo != null) {
                                        updateView(walletInfo);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        // Failures are only logged; the displayed balances and walletInfo stay as
                        // they were.
                        if (responseBody != null) {
                            Loger.debug(new String(responseBody));
                        }
                    }
                });
    }

    /**
     * Any action other than "recharge" is handled as a withdrawal.
     */
    public void getLLpay_info(final String action) {
        RequestParams params = HttpParams.getPostParams(this);
        NetClient.getInstance().post(NetClient.getInstance().appClient, getContext(),
                "api.php?do=payinfo&act=llpay_info", params, new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        String result = new String(responseBody);
                        Loger.debug(result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.optString("error").equals("0")) {
                                String llpayInfoString = jsonObject.optString("llpayInfo");
                                if (llpayInfoString != null) {
                                    Type type = new TypeToken<LlpayInfo>() {
                                    }.getType();
                                    LlpayInfo llpayInfo = new Gson().fromJson(llpayInfoString, type);
                                    // A card counts as bound only if card number and ID info are
                                    // both non-null and non-empty. For example, cardNumber "" with
                                    // a recharge opens UserRechargeActivity with pay_type_flag 1,
                                    // while a withdrawal shows the no-card toast.
                                    if (llpayInfo != null && llpayInfo.getCardNumber() != null &&
                                            llpayInfo.getIDInfo() != null && !llpayInfo.getCardNumber().isEmpty()
                                            && !llpayInfo.getIDInfo().isEmpty()) {
                                        // With a bound card, recharge goes to the secure recharge
                                        // screen and carries the parsed LlpayInfo as a Parcelable
                                        // under "llpay_info_bean".
                                        if (action.equals("recharge")) {
                                            Intent rePayIntent = new Intent(UserWalletActivity.this.getContext(),
                                                    UserSecRechargeActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putParcelable("llpay_info_bean", llpayInfo);
                                            rePayIntent.putExtras(bundle);
                                            startActivity(rePayIntent);
                                        } else {
                                            Intent withDrawalIntent = new Intent(UserWalletActivity.this.getContext(),
                                                    WithdrawalActivity.class);
                                            // Requires userBean to have been set in onResume,
                                            // which means a logged-in user with a stored user
                                            // string.
                                            withDrawalIntent.putExtra("flag_phone", UserWalletActivity.this.userBean.getMobile());
                                            startActivity(withDrawalIntent);
                                        }
                                    } else {
                                        if (action.equals("recharge")) {
                                            Intent payIntent = new Intent(UserWalletActivity.this.getContext(),
                                                    UserRechargeActivity.class);
                                            payIntent.putExtra("pay_type_flag", 1);
                                            startActivity(payIntent);
                                        } else {
                                            Toast.makeText(UserWalletActivity.this.getContext(),"暂无银行卡信息", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                            } else {
                                // A non-"0" error code gets the same fallback as a missing card:
                                // the plain recharge screen for recharge, or a toast for
                                // withdrawal.
                                if (action.equals("recharge")) {
                                    Intent payIntent = new Intent(UserWalletActivity.this.getContext(), UserRechargeActivity.class);
                                    payIntent.putExtra("pay_type_flag", 1);
                                    startActivity(payIntent);
                                } else {
                                    Toast.makeText(UserWalletActivity.this.getContext(),"暂无银行卡信息", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        // Like the wallet request, a failed card lookup only logs; no screen opens
                        // and no toast is shown.
                        if (responseBody != null) {
                            Loger.debug(new String(responseBody));
                        }
                    }
                });
    }

    public void showDialog() {
        // Cancelling with back or an outside tap finishes the wallet screen. The button's
        // dismiss() does not fire the cancel listener, so after choosing to set a password the
        // wallet stays in the back stack.
        final AlertDialog alertDialog = new AlertDialog.Builder(getContext()).create();
        alertDialog.setTitle("");
        alertDialog.setMessage("为了您的交易安全,您在通过钱包进行支付、提现等操作时," +
                "输入交易密码,请先设置交易密码.");
        // The negative slot holds the dialog's only button.
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "设置交易密码", (dialog, which) -> {
            startActivity(new Intent(getContext(), CreateTradePasswdActivity.class));
            alertDialog.dismiss();
        });

        alertDialog.setCancelable(true);
        alertDialog.setOnCancelListener(dialog -> finish());

        alertDialog.show();
    }

    private void initToolbar() {
        Toolbar toolbar = binding.toolbar;
        toolbar.setTitle(getResources().getString(R.string.title_activity_wallet));
        setSupportActionBar(toolbar);
        // The toolbar's navigation icon closes this screen, the same as back.
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    private void doJump() {
        // Posting with zero delay runs the check after the current main-thread message finishes,
        // not inline. Whichever branch is taken, this activity finishes after starting the next
        // one.
        handler.postDelayed(() -> {
            String gesturePassword = aCache.getAsString("GesturePassword");
            // A null or empty cached gesture password means none is set, so a fresh wallet screen
            // opens; otherwise the gesture login screen is shown.
            if (gesturePassword == null || "".equals(gesturePassword)) {
                //没有设置手势密码
                Intent intent = new Intent(getContext(), UserWalletActivity.class);
                startActivity(intent);
                finish();
            } else {
                //进入登录界面
                Intent intent = new Intent(getContext(), GestureLoginActivity.class);
                startActivity(intent);
                finish();
            }
        }, 0);
    }

    /**
     * The no-argument constructor binds this handler to the looper of the thread that creates the
     * activity, so doJump's runnable runs on that thread.
     */
    private Handler handler = new Handler() {
    };

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. Ids not listed here do nothing.
        switch (v.getId()) {
            case R.id.layout_user_wallet_amount_frozen://冻结金额
                startActivity(new Intent(getContext(), AmountFrozenDetailActivity.class));

                break;
            case R.id.layout_user_wallet_cash_book://现金账簿
                startActivity(new Intent(getContext(), CashBookActivity.class));

                break;
            case R.id.layout_security_settings:
                Intent intent = new Intent(getContext(), SecuritySettingActivity.class);
                startActivity(intent);
                break;

            case R.id.btn_user_wallet_withdrawal://提现
                // Withdrawal needs loaded wallet data and a usable amount above zero. For example,
                // a usable asset of 0.00 shows the "no withdrawable amount" toast, while 12.5
                // requests card info with action "withdrawal".
                if (walletInfo != null) {
                    if (Double.valueOf(walletInfo.getUsableAsset()) > 0.00) {
                        getLLpay_info("withdrawal");
                    } else {
                        Toast.makeText(getContext(),"暂无可提现金额", Toast.LENGTH_SHORT).show();
                    }
                }

                break;
            case R.id.btn_user_wallet_recharge://充值
                // Unlike withdrawal, recharge does not depend on walletInfo or the balance, so it
                // works even before the wallet response arrives.
                getLLpay_info("recharge");
                break;

        }
    }
}

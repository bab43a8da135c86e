/*
 * Lets the user withdraw wallet balance to a bound bank card. On start it fetches the balance and
 * card details from the server and shows them, while a text watcher keeps the amount field to at
 * most two decimals and no leading zero. The withdraw button opens a bottom-sheet password prompt
 * whose done button checks the password and amount, then posts them. On success
 * WithdrawalResultActivity is opened with the amount and this screen closes; otherwise the sheet
 * is dismissed. The passwdSheetDialog field links showWithdrawalView, which creates it, to the
 * request callbacks that dismiss it.
 */
package cn.lorrato.jianloulepai.wallet;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.base.BaseActivity;
import cn.lorrato.jianloulepai.databinding.ActivityWithdrawalBinding;
import cn.lorrato.jianloulepai.login.ResetPwdActivity;
import cn.lorrato.jianloulepai.model.user.HttpParams;
import cn.lorrato.jianloulepai.model.user.LlpayInfo;
import cn.lorrato.jianloulepai.model.wallet.BankInfo;
import cn.lorrato.jianloulepai.security.SecuritySettingActivity;
import cn.lorrato.jianloulepai.utils.KeyboardUtils;
import cn.lorrato.jianloulepai.utils.Loger;
import cn.lorrato.jianloulepai.utils.NetClient;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawalActivity extends BaseActivity implements View.OnClickListener {
    private ActivityWithdrawalBinding binding;
    public String mobileString;
    private BottomSheetDialog passwdSheetDialog;
    /**
     * Taken from the sheet's container and set to expanded, so the sheet opens at full height
     * rather than its collapsed peek height.
     */
    private BottomSheetBehavior behavior;
    public static final int REQUEST_WITH_DRAWAL = 1;
    public static final String FLAG_CODE = "flag_code";
    public static final String FLAG_PHONE = "flag_phone";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_withdrawal);
        binding.setActivity(this);

        initToolbar();
        initView();
    }

    /**
     * 控件初始化
     */
    private void initView() {
        // Read from the launching Intent under FLAG_PHONE; null if the extra is absent.
        mobileString = getIntent().getStringExtra(FLAG_PHONE); // 本页面不需要使用

        // 监听输入框
        binding.money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            //主要判断2位小数，和以0开头的数字
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Truncates to two decimals: "12.345" has 6-1-2 = 3 digits after the dot, so it
                // becomes subSequence(0, 2+3) = "12.34" and the cursor moves to the end. setText
                // fires this watcher again, and the shorter text then passes through unchanged.
                if (s.toString().contains(".")) {
                    //点后2位
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 2 + 1);
                        binding.money.setText(s);
                        binding.money.setSelection(s.length());
                    }
                }

                // Matches only when the whole text is "."; it becomes "0." with the cursor after
                // the dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    binding.money.setText(s);
                    binding.money.setSelection(2);
                }
                //以0开头
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    // A leading zero may only be followed by a dot: "05" is cut back to "0", while
                    // "0.5" is kept.
                    if (!s.toString().substring(1, 2).equals(".")) {
                        binding.money.setText(s.subSequence(0, 1));
                        binding.money.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Runs after the watcher is attached, so the balance and card details load once per screen
        // creation.
        getWalletInfo();
    }

    /**
     * Toolbar 初始化
     */
    private void initToolbar() {
        Toolbar toolbar = binding.toolbar;
        toolbar.setTitle(getString(R.string.title_activity_withdrawal));
        setSupportActionBar(toolbar);
        // 点击返回键 退出当前 Activity
        toolbar.setNavigationOnClickListener((view) -> finish());
    }

    /**
     * 更新钱包页面UI显示
     */
    private void updateView(LlpayInfo llpayInfo) {
        // Only the last four characters are shown, e.g. a number ending in 1234 gives "（尾号1234)".
        String noBank = llpayInfo.getCardNumber();
        String noBankString = "（尾号" + noBank.substring(noBank.length() - 4, noBank.length()) + ")";

        BankInfo bankInfo = LLPayModel.getBankInfo(llpayInfo.getBankCode());

        // When the bank code has no match, the icon and card suffix keep their layout defaults.
        if (bankInfo != null) {
            binding.ivWithDrawalIcon.setImageResource(bankInfo.getBankIcon());
            binding.tvWithDrawalBankCode.setText(noBankString);
        }
    }

    /**
     * 获取钱包信息
     */
    public void getWalletInfo() {
        RequestParams params = HttpParams.getPostParams(this);
        NetClient.getInstance().post(NetClient.getInstance().appClient,
                getContext(), "api.php?do=wallet&act=cash_card_info", params,
                new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        String result = new String(responseBody);
                        Loger.debug(result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            String error = jsonObject.optString("error");
                            // "0" in the error field means success; any other value, or a missing
                            // field (optString gives ""), leaves the screen unchanged.
                            if (error.equals("0")) {
                                String info = jsonObject.optString("info");
                                // The info field is read as a string and parsed again as its own
                                // JSON object.
                                JSONObject infoObject = new JSONObject(info);
                                // 银行卡信息
                                String llpayInfoString = infoObject.optString("cardInfo");
                                // 钱包余额
                                String money = infoObject.optString("money");
                                // The balance is shown exactly as the server sends it, with no
                                // formatting.
                                binding.tvWithDrawalMoney.setText(money);

                                // An empty cardInfo leaves the bank icon and card suffix unset.
                                if (llpayInfoString != null && !llpayInfoString.isEmpty()) {
                                    Type type = new TypeToken<LlpayInfo>() {
                                    }.getType();
                                    Gson gson = new Gson();
                                    LlpayInfo llpayInfo = gson.fromJson(llpayInfoString, type);
                                    if (llpayInfo != null) {
                                        updateView(llpayInfo);
                                    }

                                }
                            }

                        } catch (JSONException e) {
                            // A malformed response is only logged, and the balance and card views
                            // keep their previous content.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                                          Throwable error) {
                        // Network or HTTP failures are only logged, and the screen keeps its
                        // defaults.
                        if (responseBody != null) {
                            Loger.debug(new String(responseBody));
                        }
                    }
                });
    }

    /**
     * 提现网络请求
     *
     * @param money  提现金额
     * @param payPwd 密码
     */
    public void postWithDrawal(double money, String payPwd) {
        RequestParams params = HttpParams.getPostParams(this);
        // The double is sent as its Java string form, e.g. 12.5 becomes "12.5" and 100 becomes
        // "100.0".
        params.add("money", money + "");
        params.add("payPwd", payPwd);
        NetClient.getInstance().post(NetClient.getInstance().appClient,
                getContext(), "api.php?do=cash&act=submit",
                params, new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        String result = new String(responseBody);
                        Loger.debug(result);

                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            String error = jsonObject.optString("error");
                            if (error.equals("0")) {
                                Intent intent = new Intent(getContext(), WithdrawalResultActivity.class);
                                // 提现金额
                                intent.putExtra(WithdrawalResultActivity.DRAWAL_MONEY, money);
                                startActivity(intent);
                                // Closes this screen, so going back from the result page skips the
                                // withdrawal form.
                                finish();
                            } else {
                                // The server's message is shown to explain the rejection before
                                // the sheet is closed.
                                String content = jsonObject.optString("content");
                                if (content != null) {
                                    Toast.makeText(getContext(), content, Toast.LENGTH_LONG).show();
                                }

                                // Dismissing the sheet lets the user retry; each tap on the
                                // withdraw button builds a new dialog.
                                if (passwdSheetDialog.isShowing()) {
                                    passwdSheetDialog.dismiss();
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();

                            // A response that is not valid JSON also dismisses the sheet, so the
                            // prompt never stays open after a reply.
                            if (passwdSheetDialog.isShowing()) {
                                passwdSheetDialog.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                                          Throwable error) {
                        if (passwdSheetDialog.isShowing()) {
                            passwdSheetDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * 显示底部弹出框提现页面
     */
    private void showWithdrawalView() {
        // A new dialog is created on every call and replaces the field, which the request
        // callbacks read when they dismiss it.
        passwdSheetDialog = new BottomSheetDialog(getContext());
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.view_bottomsheet_withdrawal, null);
        EditText editText = (EditText) contentView.findViewById(R.id.edittext_bottomsheet_passwd);
        TextView btnDown = (TextView) contentView.findViewById(R.id.btn_bottomsheet_done);
        LinearLayout btnForget = (LinearLayout) contentView.findViewById(R.id.layout_withdrawal_forget);
        passwdSheetDialog.setContentView(contentView);
        // The content view gets its parent only after setContentView, so this must follow that
        // call.
        behavior = BottomSheetBehavior.from((View) contentView.getParent());
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        passwdSheetDialog.show();

        //忘记密码按钮
        btnForget.setOnClickListener((v -> {
            // This forgot-password link opens the security settings screen, unlike the
            // ResetPwdActivity case in onClick.
            Intent intent = new Intent(this, SecuritySettingActivity.class);
            startActivity(intent);
        }));

        // 显示输入法
        KeyboardUtils keyboardUtils = new KeyboardUtils(this);
        keyboardUtils.showDelayed(editText);

        // 点击完成按钮
        btnDown.setOnClickListener((v) -> {
            String passwd = editText.getText().toString().trim();
            String moneyString = binding.money.getText().toString().trim();

            // The password is checked before the amount, so with both empty only the password
            // message appears.
            if (passwd.isEmpty()) {
                Toast.makeText(getContext(), "请输入密码", Toast.LENGTH_SHORT).show();
            } else if (moneyString == null || moneyString.isEmpty()) {
                Toast.makeText(getContext(), "请输入提现金额", Toast.LENGTH_SHORT).show();
            } else {
                // The amount has already been shaped by the watcher, so "0" or "0." parse to 0 and
                // get the greater-than-zero message.
                double money = Double.valueOf(moneyString);
                if (money > 0) {
                    postWithDrawal(money, passwd);
                } else {
                    Toast.makeText(getContext(), "输入金额必须大于 0", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_withdrawal_button:
                // 弹出输入密码
                showWithdrawalView();
                break;
            // A click with this id that reaches this handler opens ResetPwdActivity. The matching
            // view in the password sheet sets its own listener instead.
            case R.id.layout_withdrawal_forget: // 忘记密码
                Intent intent = new Intent(getContext(), ResetPwdActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}

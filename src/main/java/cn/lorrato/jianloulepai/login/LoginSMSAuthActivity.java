/*
 * Runs the SMS check shown when an account logs in on a new device, for the phone number passed in
 * the launching Intent. getVerification starts the resend countdown and asks the server to text a
 * code. postData sends that code, caches the returned user, and then either calls loadAuthInfo to
 * cache identity-auth details or calls finshActivity directly. finshActivity closes the login
 * screen and this one. The layout calls back into the activity through onClick, and one of those
 * calls can hand off to the code-based verification screen.
 */
package cn.lorrato.jianloulepai.login;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import cn.lorrato.jianloulepai.AppManager;
import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.base.BaseActivity;
import cn.lorrato.jianloulepai.databinding.ActivityLoginSmsAuthBinding;
import cn.lorrato.jianloulepai.model.user.AuthIDBean;
import cn.lorrato.jianloulepai.model.user.HttpParams;
import cn.lorrato.jianloulepai.ui.countdown.TimeCountView;
import cn.lorrato.jianloulepai.utils.CacheUtils;
import cn.lorrato.jianloulepai.utils.JudgeNetWorker;
import cn.lorrato.jianloulepai.utils.Loger;
import cn.lorrato.jianloulepai.utils.NetClient;
import cn.lorrato.jianloulepai.utils.NoDoubleClickUtils;
import cn.lorrato.jianloulepai.utils.UserBean;
import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新设备登陆时的短信验证页面Activity
 */
public class LoginSMSAuthActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Extra key for passing the phone number to LoginCodeAuthActivity; it has the same value as
     * the literal "phone" that initView reads from the incoming Intent.
     */
    public static final String PHONE = "phone";
    /**
     * Assigned in onCreate before any other method runs; every view lookup in this class goes
     * through it.
     */
    private ActivityLoginSmsAuthBinding binding;

    /**
     * Created in initView with a 60 * 1000 = 60000 and 1000 argument pair and the get-code button;
     * started by getVerification and cancelled in onDestroy.
     */
    private TimeCountView timeCountView;                        //定时器，用来控制获取验证码后的延时控件

    /**
     * Read once from the Intent in initView, then sent with both server requests and forwarded
     * when switching verification method.
     */
    private String phoneNum;                                    //手机号

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_sms_auth);
        // Gives the layout a reference to this activity so bound views can reach its public
        // methods.
        binding.setActivity(this);
        initToolbar();

        initView();
    }

    @Override
    protected void onDestroy() {
        if (timeCountView != null) {
            // Stops the countdown so it no longer drives the button after the screen is destroyed.
            timeCountView.cancel();
        }
        super.onDestroy();
    }

    /**
     * 初始化View
     */
    private void initView() {
        // 获取Intent传过来的手机号
        phoneNum = getIntent().getStringExtra("phone");
        //定时器，用来控制获取验证码后的延时控件
        timeCountView = new TimeCountView(60 * 1000, 1000, binding.btnAuthGetVerification);
        // Keeps only the last four characters for the notice, so the extra must hold at least four
        // characters; for example "13800001234" (length 11) gives substring(7, 11) = "1234".
        String phoneString = phoneNum.substring(phoneNum.length() - 4, phoneNum.length());
        String notice = "您正在通过一台新的设备登陆帐号,请输入我们发送到您尾号为(" + phoneString + ")手机上的验证码.";
        binding.tvSmsAuthPhone.setText(notice);
        binding.editAuthVerification.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any text change restyles the next button, including deleting back to empty;
                // nothing restores the old background.
                binding.btnLoginAuthNext.setBackgroundResource(R.drawable.selecter_button);
            }
        });
    }

    /**
     * 初始化Toolbar
     */
    private void initToolbar() {
        Toolbar toolbar = binding.toolbar;
        toolbar.setTitle(getResources().getString(R.string.title_activity_login_auth));
        setSupportActionBar(toolbar);
        // The back arrow only closes this screen; nothing is cached and the login screen stays
        // open.
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    /**
     * 获取验证码
     */
    public void getVerification() {
        //开启定时器
        timeCountView.start();
        //获取短信验证码
        RequestParams params = HttpParams.getPostParams(this);
        // Base parameters come from HttpParams.getPostParams, and the number is added on top.
        params.add("mobile", phoneNum);
        // The countdown has already started before this request, so it runs whether or not the
        // send succeeds; the failure callback does nothing.
        NetClient.getInstance().post(NetClient.getInstance().appClient, getContext(), "?do=login&act=mobilecode", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String result = new String(responseBody);
                    JSONObject jsonObject = new JSONObject(result);
                    // optInt returns 0 when "error" is missing or not numeric, so only a body such
                    // as {"error":1,"content":"..."} shows a toast; a successful send shows
                    // nothing.
                    if (jsonObject.optInt("error") == 1) {
                        String content = jsonObject.optString("content");
                        if (content != null) {
                            Toast.makeText(LoginSMSAuthActivity.this.getContext(), content, Toast.LENGTH_SHORT).show();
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
     * 提交挑转按钮
     */
    public void postData() {
        // A tap the utility reports as a repeat falls into this empty branch and is ignored, so
        // only one check request goes out per burst of taps.
        if (NoDoubleClickUtils.isDoubleClick()) {
        } else if (!JudgeNetWorker.checkConnectionOk(this)) {
            Toast.makeText(this, "没有可用的网络连接", Toast.LENGTH_SHORT).show();
        } else {
            // The code is not trimmed and only emptiness is checked, so its length and format are
            // left to the server.
            String code = binding.editAuthVerification.getText().toString();
            if (code.isEmpty()) {
                Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            } else {
                RequestParams params = HttpParams.getPostParams(this);
                params.add("mobile", phoneNum);
                params.add("code", code);
                // This path carries an "api.php" prefix while the code-request path above starts
                // with "?", so both are resolved against the same client base URL.
                NetClient.getInstance().post(NetClient.getInstance().appClient, getContext(), "api.php?do=mobile_code&act=check", params,
                        new AsyncHttpResponseHandler() {
                            @Override
                            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                                try {
                                    String reslut = new String(responseBody);
                                    Loger.debug(reslut);
                                    JSONObject jsonObject = new JSONObject(reslut);
                                    String errorString = jsonObject.optString("error");
                                    // optString turns a numeric field into text, so both
                                    // {"error":0} and {"error":"0"} yield "0" and pass; a missing
                                    // field yields "" and falls to the failure toast.
                                    if (errorString.equals("0")) {
                                        String userString = jsonObject.optString("user");
                                        Loger.debug(userString);
                                        Type type = new TypeToken<UserBean>() {
                                        }.getType();
                                        UserBean user = new Gson().fromJson(userString, type);
                                        // A usable login needs both a parsed user and an ocKey;
                                        // otherwise nothing is cached and a failure toast is
                                        // shown.
                                        if (user != null && user.getOcKey() != null) {
                                            // An isSafe value of "0" counts as a failed check even
                                            // with error 0, and nothing is cached in that case.
                                            if (user.getIsSafe().equals("0")) {
                                                Toast.makeText(LoginSMSAuthActivity.this.getContext(),
                                                        "验证失败", Toast.LENGTH_SHORT).show();
                                            } else {
                                                // The user JSON, its ocKey and the push registration
                                                // ID are cached before navigation so later screens
                                                // find the session already stored.
                                                CacheUtils mCache = CacheUtils.get(LoginSMSAuthActivity.this.getContext());
                                                mCache.put("UserBean", userString);
                                                mCache.put("UserOcKey", user.getOcKey());
                                                mCache.put("RegistrationID", JPushInterface.getRegistrationID(LoginSMSAuthActivity.this.getContext()));
                                                // If either the finance flag or the ID flag is "1",
                                                // extra auth info is fetched first and loadAuthInfo
                                                // finishes the screen; otherwise it finishes
                                                // immediately.
                                                if (user.getIsFinanceAuth().equals("1") || user.getIsIDAuth().equals("1")) {
                                                    //已实名认证或已金融认证
                                                    loadAuthInfo();
                                                } else {
                                                    //未实名认证
                                                    finshActivity();
                                                }
                                            }
                                        } else {
                                            Toast.makeText(LoginSMSAuthActivity.this.getContext(),
                                                    "验证失败", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(LoginSMSAuthActivity.this.getContext(),
                                                "验证失败", Toast.LENGTH_SHORT).show();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // Unparseable JSON is reported to the user the same way as a
                                    // rejected code.
                                    Toast.makeText(LoginSMSAuthActivity.this.getContext(),
                                            "验证失败", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                                // Network or HTTP failures get the same generic failure toast, and
                                // the code field keeps its text for a retry.
                                Toast.makeText(LoginSMSAuthActivity.this.getContext(),
                                        "验证失败", Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        }
    }

    /**
     * 获取实名认证信息
     */
    public void loadAuthInfo() {
        // Sends only the base parameters, with no phone or code added.
        RequestParams params = HttpParams.getPostParams(this);
        NetClient.getInstance().post(NetClient.getInstance().appClient, getContext(), "api.php?do=user&act=IDAuth&type=info", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String result = new String(responseBody);
                    Loger.debug(result);
                    Type type = new TypeToken<AuthIDBean>() {
                    }.getType();
                    // The entire response body is mapped onto AuthIDBean, not a nested field as
                    // with the user above.
                    AuthIDBean authIDBean = new Gson().fromJson(result, type);
                    if (authIDBean != null) {
                        CacheUtils mCache = CacheUtils.get(LoginSMSAuthActivity.this.getContext());
                        // Re-serializing stores only the fields AuthIDBean maps, so unmapped keys
                        // in the response are dropped from the cache.
                        String AuthIDString = new Gson().toJson(authIDBean);
                        Loger.debug("AuthIDString" + AuthIDString);
                        mCache.put("AuthIDBean", AuthIDString);
                    }
                    // Login is already cached by this point, so the screen finishes whether or not
                    // the bean parsed.
                    finshActivity();
                } catch (Exception e) {
                    e.printStackTrace();
                    finshActivity();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // A failed auth-info request still completes the login; only the "AuthIDBean"
                // cache entry is missing.
                finshActivity();
            }
        });
    }

    /**
     * 登陆成功跳转后
     */
    public void finshActivity() {
        Toast.makeText(getContext(), "登陆成功", Toast.LENGTH_LONG).show();
        // The login screen is closed only if AppManager still tracks it, so Back does not return
        // to it after a successful login.
        if (AppManager.getInstance().containActivity(LoginActivity.class)) {
            AppManager.getInstance().finishActivity(LoginActivity.class);
        }
        finish();
    }


    @Override
    public void onClick(View v) {
        // Button and layout IDs come from activity_login_sms_auth; clicks on any other view are
        // ignored.
        switch (v.getId()) {
            case R.id.btn_login_auth_next:
                //登陆
                postData();
                break;
            case R.id.btn_auth_get_verification:
                //获取验证码
                getVerification();
                break;
            case R.id.layout_login_code_auth:
                //切换认证方式
                Intent intent = new Intent(getContext(), LoginCodeAuthActivity.class);
                // Forwards the same number under PHONE so the other verification screen can target
                // it.
                intent.putExtra(PHONE, phoneNum);
                startActivity(intent);
                // Finishing here swaps one verification screen for the other instead of stacking
                // them.
                finish();
                break;
        }
    }
}

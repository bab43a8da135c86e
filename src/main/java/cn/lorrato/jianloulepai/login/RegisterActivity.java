/*
 * Handles phone sign-up, which first verifies an SMS code and then hands off to password setup.
 * getVerification checks the phone field, starts the resend countdown and requests a code. It
 * restyles the next button only when the server does not report an error. getNext validates phone
 * and code, asks the server to check them, caches the returned user and push ID, and opens
 * SetPwdActivity with both values. Both flows share the binding's phone field and the countdown
 * created in initView.
 */
package cn.lorrato.jianloulepai.login;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import cn.lorrato.jianloulepai.AppManager;
import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.base.BaseActivity;
import cn.lorrato.jianloulepai.databinding.ActivityRegisterBinding;
import cn.lorrato.jianloulepai.model.ErrorBean;
import cn.lorrato.jianloulepai.ui.countdown.TimeCountView;
import cn.lorrato.jianloulepai.utils.CacheUtils;
import cn.lorrato.jianloulepai.utils.JudgeNetWorker;
import cn.lorrato.jianloulepai.utils.Loger;
import cn.lorrato.jianloulepai.utils.NetClient;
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
 * 注册界面Activity
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    private ActivityRegisterBinding binding;

    /**
     * Tied to the get-code button in initView; started only after the phone passes validation and
     * cancelled in onDestroy.
     */
    private TimeCountView timeCountView;                        //定时器，用来控制获取验证码后的延时控件

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register);
        binding.setActivity(this);
        initToolbar();

        initView();
    }

    @Override
    protected void onDestroy() {
        if (timeCountView != null) {
            // Cancelled so the countdown stops driving the button once the screen is gone.
            timeCountView.cancel();
        }
        super.onDestroy();
    }

    /**
     * 初始化View
     */
    private void initView() {
        //定时器，用来控制获取验证码后的延时控件
        timeCountView = new TimeCountView(60 * 1000, 1000, binding.btnRegisterGetVerification);
    }

    /**
     * 初始化Toolbar
     */
    private void initToolbar() {
        Toolbar toolbar = binding.toolbar;
        toolbar.setTitle(getResources().getString(R.string.title_activity_register));
        setSupportActionBar(toolbar);
        // The back arrow leaves registration without touching the login screen underneath.
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public void onClick(View v) {
        // View IDs come from activity_register; other clicks fall through unhandled.
        switch (v.getId()) {
            case R.id.btn_register_get_verification:
                //获取验证码
                getVerification();
                break;
            case R.id.btn_register_next:
                //点击下一步
                getNext();
                break;
            case R.id.layout_register_login:
                //点击直接登录
                finish();
                break;
        }
    }

    /**
     * 免费注册下一步的逻辑
     */
    public void getNext() {
        // Returns before reading any fields, so no validation toast is shown while offline.
        if (!JudgeNetWorker.checkConnectionOk(this)) {
            Toast.makeText(this, "没有可用的网络连接", Toast.LENGTH_SHORT).show();
            return;
        }
        // Both inputs are trimmed, so surrounding spaces neither count toward the length checks
        // nor reach the server.
        String phone = binding.editRegisterName.getText().toString().trim();
        String code = binding.editRegisterVerification.getText().toString().trim();
        if (phone.isEmpty()) {
            Toast.makeText(this, "请填写手机号", Toast.LENGTH_SHORT).show();
        } else if (phone.length() != 11) {
            Toast.makeText(this, "手机号不足11位，请重新填写手机号", Toast.LENGTH_SHORT).show();
        } else if (code.isEmpty()) {
            Toast.makeText(this, "请填写验证码", Toast.LENGTH_SHORT).show();
        } else if (code.length() != 4) {
            Toast.makeText(this, "验证码应当为4位数字，确认后请重新注册", Toast.LENGTH_SHORT).show();
        } else {
            // Parameters are built directly from phone and code, without the base set that
            // HttpParams.getPostParams supplies on the login screens.
            RequestParams params = new RequestParams("mobile", phone);
            params.add("code", code);
            Loger.debug(params.toString());
            NetClient.getInstance().post(NetClient.getInstance().appClient, getContext(), "api.php?do=mobile_code&act=check", params,
                    new AsyncHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                            Loger.debug(new String(responseBody));
                            String result = new String(responseBody);
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                // The -1 default sends a response with no "error" field to the
                                // else branch, which shows its "content" if present.
                                int errorCode = jsonObject.optInt("error", -1);
                                if (errorCode == 0) {
                                    String userString = jsonObject.optString("user");
                                    Loger.debug(userString);
                                    Type type = new TypeToken<UserBean>() {
                                    }.getType();
                                    UserBean user = new Gson().fromJson(userString, type);
                                    // A user is only accepted when it carries an ocKey; that key
                                    // is cached alongside the raw user JSON.
                                    if (user != null && user.getOcKey() != null) {
                                        CacheUtils mCache = CacheUtils.get(RegisterActivity.this);
                                        mCache.put("UserBean", userString);
                                        mCache.put("UserOcKey", user.getOcKey());
                                        mCache.put("RegistrationID", JPushInterface.getRegistrationID(RegisterActivity.this.getContext()));
                                        Intent intent = new Intent(RegisterActivity.this, SetPwdActivity.class);
                                        // SetPwdActivity receives the verified phone and code
                                        // under the "mobile_flag" and "code_flag" keys.
                                        intent.putExtra("mobile_flag", phone);
                                        intent.putExtra("code_flag", code);
                                        RegisterActivity.this.startActivity(intent);
                                        // This screen finishes and the login screen is closed too,
                                        // so going back from password setup does not return to
                                        // either.
                                        RegisterActivity.this.finish();
                                        AppManager.getInstance().finishActivity(LoginActivity.class);
                                    }
                                } else {
                                    String errorString = jsonObject.optString("content");
                                    if (errorString != null) {
                                        Toast.makeText(RegisterActivity.this, errorString, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                            // 网络错误时没有响应内容
                            if (responseBody == null) {
                                return;
                            }
                            Loger.debug(new String(responseBody));
                            // Relies on ErrorBean.parse to return null for bodies it cannot read,
                            // in which case no toast appears.
                            ErrorBean errorString = ErrorBean.parse(new String(responseBody));
                            if (errorString != null) {
                                Toast.makeText(RegisterActivity.this, errorString.getCentent(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
    }

    /**
     * 获取验证码
     */
    public void getVerification() {
        if (!JudgeNetWorker.checkConnectionOk(this)) {
            Toast.makeText(this, "没有可用的网络连接", Toast.LENGTH_SHORT).show();
        } else {
            // Same length rule as getNext, applied to the trimmed text.
            String phone = binding.editRegisterName.getText().toString().trim();
            if (phone.isEmpty()) {
                Toast.makeText(this, "请填写手机号", Toast.LENGTH_SHORT).show();
            } else if (phone.length() != 11) {
                Toast.makeText(this, "手机号不足11位，请重新填写手机号", Toast.LENGTH_SHORT).show();
            } else {
                //开启定时器
                timeCountView.start();
                //获取短信验证码
                RequestParams params = new RequestParams("mobile", phone);
                // The countdown is already running when this is sent, so a failed request still
                // locks the button until it finishes.
                NetClient.getInstance().post(NetClient.getInstance().appClient, getContext(), "?do=login&act=mobilecode", params, new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        Loger.debug(new String(responseBody));
                        ErrorBean errorString = ErrorBean.parse(new String(responseBody));
                        // A parsed body whose error is anything but "0" (for example "1") shows
                        // its content and stops. A "0" body or an unparseable one goes on to the
                        // "sent" message.
                        if (errorString != null && !"0".equals(errorString.getError())) {
                            Toast.makeText(RegisterActivity.this, errorString.getCentent(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Toast.makeText(RegisterActivity.this, "验证码已发送，可能存在延时", Toast.LENGTH_SHORT).show();
                        // The next button is restyled only after a send that was not rejected, as
                        // a cue to enter the code.
                        binding.btnRegisterNext.setBackgroundResource(R.drawable.selecter_button);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

                    }
                });
            }
        }
    }
}

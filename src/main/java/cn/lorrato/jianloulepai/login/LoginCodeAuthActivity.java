/*
 * Checks an SMS verification code for the number passed in the "phone" extra and completes the
 * login if the server accepts it. postData runs the double-click, network and empty-code checks,
 * then posts mobile and code to the device_auth check. A user whose isSafe is no longer "0" is
 * cached, with loadAuthInfo run first when finance or ID auth is "1". Every successful path ends
 * in finshActivity, which also closes LoginActivity if it is still open. Failures show a
 * login-failed toast and keep this screen open.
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
import cn.lorrato.jianloulepai.databinding.ActivityLoginCodeAuthBinding;
import cn.lorrato.jianloulepai.model.user.AuthIDBean;
import cn.lorrato.jianloulepai.model.user.HttpParams;
import cn.lorrato.jianloulepai.utils.CacheUtils;
import cn.lorrato.jianloulepai.utils.JudgeNetWorker;
import cn.lorrato.jianloulepai.utils.Loger;
import cn.lorrato.jianloulepai.utils.NetClient;
import cn.lorrato.jianloulepai.utils.NoDoubleClickUtils;
import cn.lorrato.jianloulepai.utils.UserBean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginCodeAuthActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key that callers set to the phone number; initView reads it once into phoneNum,
     * which postData later sends as "mobile".
     */
    public static final String PHONE = "phone";
    private ActivityLoginCodeAuthBinding binding;

    private String phoneNum;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //初始化布局数据
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_code_auth);
        binding.setActivity(this);

        initToolbar();
        initView();

    }

    private void initView() {
        Intent intent = getIntent();
        phoneNum = intent.getStringExtra(PHONE);

        binding.editAuthVerification.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit switches the button to the selecter_button background, including
                // clearing the field, and nothing switches it back.
                binding.btnLoginAuthNext.setBackgroundResource(R.drawable.selecter_button);
            }
        });
    }

    private void initToolbar() {
        Toolbar toolbar = binding.toolbar;
        toolbar.setTitle(getResources().getString(R.string.title_activity_login_auth));

        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    public void postData() {

        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        boolean connectionOk = JudgeNetWorker.checkConnectionOk(this);
        if (!connectionOk) {
            Toast.makeText(this, "没有可用的网络连接", Toast.LENGTH_SHORT).show();
            return;
        }

        // The code is not trimmed, so whitespace alone counts as entered and is sent as typed.
        String authCode = binding.editAuthVerification.getText().toString();
        if (authCode.isEmpty()) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }

        RequestParams params = HttpParams.getPostParams(this);
        params.add("mobile", phoneNum);
        params.add("auth", authCode);

        NetClient.getInstance().post(NetClient.getInstance().appClient, getContext(), "api.php?do=device_auth&act=check", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {

                String result = new String(bytes);
                Loger.debug(result);
                // Same empty-body filter as the login screen: these bodies return silently with no
                // toast.
                if (result.isEmpty() || result.equals("{}") || result.equals("\n[]") || result.equals("[]") || result.equals("\n{}")) {
                    return;
                } else {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(result);
                        String error = jsonObject.optString("error");
                        if (error.equals("0")) {
                            String userString = jsonObject.optString("user");
                            Loger.debug(userString);

                            Type type = new TypeToken<UserBean>() {
                            }.getType();
                            UserBean user = new Gson().fromJson(userString, type);

                            if (user == null) {
                                return;
                            }

                            // If the server still reports isSafe "0" after the check, the
                            // verification-failed toast shows and nothing is cached.
                            if (user.getIsSafe().equals("0")) {
                                Toast.makeText(getContext(), "验证失败", Toast.LENGTH_SHORT).show();
                            } else {
                                // Only the user JSON and ocKey are cached here; no JPush
                                // registration ID is stored on this path.
                                CacheUtils mCache = CacheUtils.get(getContext());
                                mCache.put("UserBean", userString);
                                mCache.put("UserOcKey", user.getOcKey());

                                if (user.getIsFinanceAuth().equals("1") || user.getIsIDAuth().equals("1")) {
                                    loadAuthInfo();
                                } else {
                                    finshActivity();

                                }

                            }
                        } else {
                            // Any non-"0" error, including a missing one (optString gives ""),
                            // shows the login-failed toast.
                            Toast.makeText(getContext(), "登录失败", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(getContext(), "登录失败", Toast.LENGTH_SHORT).show();
                    }

                }

            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                Toast.makeText(getContext(), "登录失败", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Fetches and caches the identity details as in LoginActivity's loadAuthInfo, but every
     * outcome (success, any exception or HTTP failure) ends through finshActivity.
     */
    public void loadAuthInfo() {

        RequestParams params = HttpParams.getPostParams(this);

        NetClient.getInstance().post(NetClient.getInstance().appClient, getContext(), "api.php?do=user&act=IDAuth&type=info", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {


                try {
                    String result = new String(bytes);

                    Type type = new TypeToken<AuthIDBean>() {
                    }.getType();

                    AuthIDBean authIDBean = new Gson().fromJson(result, type);

                    if (authIDBean != null) {
                        CacheUtils mCache = CacheUtils.get(getContext());
                        String AuthIDString = new Gson().toJson(authIDBean);
                        Loger.debug("AuthIDString"+AuthIDString);
                        mCache.put("AuthIDBean", AuthIDString);
                    }

                    finshActivity();
                } catch (Exception e) {
                    finshActivity();
                }


            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                finshActivity();

            }
        });
    }

    /**
     * Shows the success toast, then closes LoginActivity through AppManager when it is tracked,
     * and finally this screen.
     */
    public void finshActivity() {

        Toast.makeText(getContext(), "登陆成功", Toast.LENGTH_LONG).show();
        if (AppManager.getInstance().containActivity(LoginActivity.class)) {
            AppManager.getInstance().finishActivity(LoginActivity.class);
        }
        finish();

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // The next button is the only view this listener handles.
            case R.id.btn_login_auth_next:
                postData();
                break;
        }
    }
}

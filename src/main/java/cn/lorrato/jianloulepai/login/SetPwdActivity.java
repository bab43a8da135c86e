/*
 * Lets a user who already has a phone number and SMS code finish registration by choosing a
 * password. onCreate binds the layout, initView reads the phone and code from the launching Intent
 * and wires a show-password switch, and initToolbar sets the title and the back action. onClick
 * routes the register button to setUp, which checks the network and the input and then posts
 * phone, code and password through NetClient. The login link opens LoginActivity instead.
 */
package cn.lorrato.jianloulepai.login;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.base.BaseActivity;
import cn.lorrato.jianloulepai.databinding.ActivitySetpwdBinding;
import cn.lorrato.jianloulepai.model.ErrorBean;
import cn.lorrato.jianloulepai.utils.JudgeNetWorker;
import cn.lorrato.jianloulepai.utils.Loger;
import cn.lorrato.jianloulepai.utils.LoginUtils;
import cn.lorrato.jianloulepai.utils.NetClient;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;

public class SetPwdActivity extends BaseActivity implements View.OnClickListener {
    private ActivitySetpwdBinding binding;
    /**
     * Read from the Intent in initView under MOBILE_FLAG. It is null if the extra was not
     * supplied, and it is sent as both mobile and user.
     */
    private String mobileString;
    private String codeString;

    /**
     * Intent extra keys; being package-private, they can be filled by classes in the login package
     * that start this activity.
     */
    static final String MOBILE_FLAG = "mobile_flag";
    static final String CODE_FLAG = "code_flag";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setContentView has to come before initView and initToolbar, because both of them read
        // views from binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setpwd);
        binding.setActivity(this);

        initView();

        initToolbar();
    }

    private void initView() {
        mobileString = getIntent().getStringExtra(MOBILE_FLAG);
        codeString = getIntent().getStringExtra(CODE_FLAG);

        //可见密码
        binding.switchSetpasswd.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
            if (isChecked) {
                binding.editSetpasswdPasswd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                binding.editSetpasswdPasswd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        });
    }

    private void initToolbar() {
        Toolbar toolbar = binding.toolbar;
        toolbar.setTitle(getResources().getString(R.string.title_activity_setpwd));
        setSupportActionBar(toolbar);
        // The navigation icon closes this activity without registering.
        toolbar.setNavigationOnClickListener((View view) -> finish());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_setpasswd_register:
                setUp();
                break;
            case R.id.tv_setpasswd_login:
                // Opens the login screen and finishes this activity, so pressing back from login
                // does not return here.
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Validates in a fixed order (network, password, repeat, match), stopping with a toast at the
     * first failure before anything is sent.
     */
    public void setUp() {
        //检查网络
        if (!JudgeNetWorker.checkConnectionOk(this)) {
            Toast.makeText(this, "没有可用的网络连接", Toast.LENGTH_SHORT).show();
            return;
        }

        // Values are trimmed before checking: " secret1" and "secret1" are the same 7-character
        // password, and "abc12" (5) fails the minimum of 6.
        final String passwdString = binding.editSetpasswdPasswd.getText().toString().trim();
        final String rePasswdString = binding.editSetpasswdVerification.getText().toString().trim();

        //检查输入
        if (passwdString.isEmpty()) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
            return;
        }

        if (passwdString.length() < 6) {
            Toast.makeText(this, "密码至少为6位", Toast.LENGTH_SHORT).show();
            return;
        }

        if (rePasswdString.isEmpty()) {
            Toast.makeText(this, "请再次输入密码", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!passwdString.equals(rePasswdString)) {
            Toast.makeText(this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
            return;
        }

        RequestParams params = new RequestParams("mobile", mobileString);
        params.add("code", codeString);
        params.add("user", mobileString);
        params.add("pwd", passwdString);
        // The post is asynchronous, so the result is handled only in the callbacks below.
        NetClient.getInstance().post(NetClient.getInstance().appClient, getContext(), "?do=register&act=mobile_submit", params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                Loger.debug(new String(responseBody));
                Type type = new TypeToken<ErrorBean>() {
                }.getType();
                ErrorBean errorString = new Gson().fromJson(new String(responseBody), type);
                // Error "0" finishes the activity. Any other error value calls
                // LoginUtils.clearLoginStatus, and so does a null parse result.
                if (errorString != null && errorString.getError().equals("0")) {
                    finish();
                } else {
                    LoginUtils.clearLoginStatus(getContext());
                }
                // Whenever the body parsed, the server's centent message is shown in both cases.
                if (errorString != null) {
                    Toast.makeText(SetPwdActivity.this, errorString.getCentent(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // no body when the request failed before a response arrived
                if (responseBody == null) {
                    return;
                }
                Loger.debug(new String(responseBody));
                // Failure bodies go through ErrorBean.parse and leave the login status untouched,
                // unlike a success response whose error is not "0".
                ErrorBean errorString = ErrorBean.parse(new String(responseBody));
                if (errorString != null) {
                    Toast.makeText(SetPwdActivity.this, errorString.getCentent(), Toast.LENGTH_SHORT).show();
                }
            }
        });


    }
}

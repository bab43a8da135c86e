/*
 * The second step of recovering the trade password. The phone verification code and the ID number
 * come in as intent extras, and the user types the new password twice. setPassword checks the
 * network and both entries on the client, then posts the password, code and ID number to the
 * setpaypwd endpoint. On an error of "0", the cached user is marked as having a pay password and
 * the screen closes, so SecuritySettingActivity shows the forget option when it resumes.
 */
package cn.lorrato.jianloulepai.security;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.base.BaseActivity;
import cn.lorrato.jianloulepai.databinding.ActivitySetTradePaawdBinding;
import cn.lorrato.jianloulepai.model.ErrorBean;
import cn.lorrato.jianloulepai.model.user.HttpParams;
import cn.lorrato.jianloulepai.utils.CacheUtils;
import cn.lorrato.jianloulepai.utils.JudgeNetWorker;
import cn.lorrato.jianloulepai.utils.Loger;
import cn.lorrato.jianloulepai.utils.LoginUtils;
import cn.lorrato.jianloulepai.utils.NetClient;
import cn.lorrato.jianloulepai.utils.UserBean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;

/**
 * 忘记交易密码第二步: 凭手机验证码和身份证号设置新的交易密码
 */
public class SetTradePasswdActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent keys for the code and the ID number; both are read once in onCreate and sent
     * unchanged.
     */
    public static final String PHONE_CODE = "phone_code";
    public static final String IDCARD_FLAG = "idcard_flag";

    private ActivitySetTradePaawdBinding binding;

    private String phoneCode;
    private String idCard;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        phoneCode = getIntent().getStringExtra(PHONE_CODE);
        idCard = getIntent().getStringExtra(IDCARD_FLAG);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_set_trade_paawd);
        binding.setActivity(this);
        initToolbar();
    }

    private void initToolbar() {
        Toolbar toolbar = binding.toolbar;
        toolbar.setTitle(getResources().getString(R.string.title_activity_set_trade_passwd));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    private void setPassword() {
        // The connection check runs before any input check, so a user without a connection sees
        // only the network message.
        if (!(JudgeNetWorker.checkConnectionOk(getContext()))) {
            Toast.makeText(getContext(), "没有可用的网络连接", Toast.LENGTH_SHORT).show();
            return;
        }

        // Both entries are trimmed, so " 123456 " and "123456" count as the same password.
        String passwdString = binding.editSetTradePasswd.getText().toString().trim();
        String rePasswdString = binding.editSetTradePasswdAgain.getText().toString().trim();
        if (passwdString.isEmpty()) {
            Toast.makeText(getContext(), "请输入密码", Toast.LENGTH_SHORT).show();
            return;
        } else if (passwdString.length() < 6) {
            Toast.makeText(getContext(), "密码至少为6位", Toast.LENGTH_SHORT).show();
            return;
        }
        if (rePasswdString.isEmpty()) {
            Toast.makeText(getContext(), "请再次输入密码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!(passwdString.equals(rePasswdString))) {
            Toast.makeText(getContext(), "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
            return;
        }

        RequestParams params = HttpParams.getPostParams(this);
        // rePasswdString equals passwdString at this point, so the value sent is the checked
        // password.
        params.add("payPwd", rePasswdString);
        // The code and ID number checked on the step before prove the owner.
        params.add("code", phoneCode);
        params.add("IDInfo", idCard);

        NetClient.getInstance().post(NetClient.getInstance().appClient, getContext(), "api.php?do=user&act=profile&type=setpaypwd", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                Loger.debug(new String(responseBody));
                Type type = new TypeToken<ErrorBean>() {
                }.getType();
                ErrorBean errorString = new Gson().fromJson(new String(responseBody), type);
                if (errorString != null) {
                    // The cache is updated before finish, so the screen underneath sees the new
                    // flag when it resumes.
                    if (errorString.getError().equals("0")) {
                        saveStatus();
                        Toast.makeText(getContext(), "交易密码设置成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(getContext(), errorString.getCentent(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // A failure with no body ends silently; with a body, the server's message from its
                // ErrorBean is shown.
                if (responseBody == null) {
                    return;
                }
                Type type = new TypeToken<ErrorBean>() {
                }.getType();
                ErrorBean errorString = new Gson().fromJson(new String(responseBody), type);
                if (errorString != null) {
                    Toast.makeText(getContext(), errorString.getCentent(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Marks the pay password as set in the cached user.
     */
    private void saveStatus() {
        // With no cached user nothing is written; otherwise the updated user is stored as JSON
        // under the "UserBean" key.
        String userString = LoginUtils.getUserString(getContext());
        if (userString != null) {
            Type types = new TypeToken<UserBean>() {
            }.getType();
            UserBean user = new Gson().fromJson(userString, types);
            user.setIsPayPwd("1");
            CacheUtils mCache = CacheUtils.get(getContext());
            mCache.put("UserBean", new Gson().toJson(user));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the done button submits the form.
            case R.id.btn_set_trade_passwd_done:
                setPassword();
                break;
            default:
                break;
        }
    }
}

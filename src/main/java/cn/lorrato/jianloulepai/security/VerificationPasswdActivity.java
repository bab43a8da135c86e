/*
 * Checks the user's login password before the gesture password is set again. The cached user is
 * read in onResume, only while logged in, and its mobile number is sent with the typed password to
 * the login endpoint. An answer with error "0" opens CreateGestureActivity and closes this screen.
 * Any other error value shows a wrong-password toast, and a body that is not JSON or a failed
 * request shows a network-error toast.
 */
package cn.lorrato.jianloulepai.security;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.base.BaseActivity;
import cn.lorrato.jianloulepai.databinding.ActivityVerificationPasswdBinding;
import cn.lorrato.jianloulepai.model.user.HttpParams;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 忘记手势密码: 验证登录密码后重新设置手势密码
 */
public class VerificationPasswdActivity extends BaseActivity implements View.OnClickListener {

    private ActivityVerificationPasswdBinding binding;

    /**
     * Filled in onResume from the cached user string; stays null when not logged in or when no
     * string is stored, and then verificationPasswd sends nothing.
     */
    private UserBean userBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_verification_passwd);
        binding.setActivity(this);
        initToolbar();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume, so a login made while this screen was hidden is picked up; when
        // not logged in, an earlier value is left in place.
        if (LoginUtils.checkLoginStatus(getContext())) {
            String userInfo = LoginUtils.getUserString(getContext());
            if (userInfo != null) {
                Type listType = new TypeToken<UserBean>() {
                }.getType();
                userBean = new Gson().fromJson(userInfo, listType);
            }
        }
    }

    private void initToolbar() {
        Toolbar toolbar = binding.loginToolbar;
        toolbar.setTitle(getResources().getString(R.string.title_activity_verification_passwd));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    /**
     * The login password is checked by logging in again with the user's mobile number; only the
     * answer's error field is used, the cached user stays as it is.
     */
    public void verificationPasswd() {
        if (!JudgeNetWorker.checkConnectionOk(getContext())) {
            Toast.makeText(getContext(), "没有可用的网络连接", Toast.LENGTH_SHORT).show();
            return;
        }
        // The password is not trimmed, so leading or trailing spaces are sent as typed.
        String passwd = binding.editVerificationPasswd.getText().toString();
        if (passwd.isEmpty()) {
            Toast.makeText(getContext(), "请输入登录密码", Toast.LENGTH_SHORT).show();
            return;
        }
        // Without a cached user there is no mobile number to send, so the tap ends without a
        // message.
        if (userBean == null) {
            return;
        }
        RequestParams params = HttpParams.getPostParams(this);
        params.add("user", userBean.getMobile());
        params.add("pwd", passwd);
        NetClient.getInstance().post(NetClient.getInstance().appClient, getContext(), "?do=login&act=submit", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    JSONObject jsonObject = new JSONObject(new String(responseBody));
                    // optString gives "" for a missing field, so only a present "0" passes; any
                    // other value, a missing one included, is shown as a wrong password.
                    if (jsonObject.optString("error").equals("0")) {
                        startActivity(new Intent(getContext(), CreateGestureActivity.class));
                        finish();
                    } else {
                        Toast.makeText(getContext(), "密码错误", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getContext(), "网络错误", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Loger.debug(responseBody == null ? "" : new String(responseBody));
                Toast.makeText(getContext(), "网络错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_verification_passwd_done:
                verificationPasswd();
                break;
            default:
                break;
        }
    }
}

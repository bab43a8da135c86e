/*
 * Checks a mobile number by SMS code before the gesture password is set again. On start the field
 * is filled with the cached user's number, if there is one. getVerification asks the server to
 * send a code and locks the get-code button for a minute, and getNext sends the number with the
 * typed code for checking. Only an answer whose error field is "0" opens CreateGestureActivity and
 * closes this screen; other answers show the server's message. Both requests first check the
 * network and that the number has 11 characters.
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
import cn.lorrato.jianloulepai.databinding.ActivityVerificationMobileBinding;
import cn.lorrato.jianloulepai.model.ErrorBean;
import cn.lorrato.jianloulepai.model.user.HttpParams;
import cn.lorrato.jianloulepai.ui.countdown.TimeCountView;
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
 * 忘记手势密码: 验证手机号后重新设置手势密码
 */
public class VerificationMobileActivity extends BaseActivity implements View.OnClickListener {

    private ActivityVerificationMobileBinding binding;

    /**
     * Counts the resend wait on the get-code button; created in initView and cancelled in
     * onDestroy, so no tick changes the button after the screen is gone.
     */
    private TimeCountView timeCountView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_verification_mobile);
        binding.setActivity(this);
        initToolbar();
        initView();
    }

    @Override
    protected void onDestroy() {
        if (timeCountView != null) {
            timeCountView.cancel();
        }
        super.onDestroy();
    }

    private void initView() {
        // 60000 ms in 1000 ms ticks: the button shows 60, 59, ... seconds and is enabled again
        // when the wait ends.
        timeCountView = new TimeCountView(60000, 1000, binding.btnResetBaseGetVerification);
        // The logged-in user's number is filled in.
        String userInfo = LoginUtils.getUserString(getContext());
        if (userInfo != null) {
            Type listType = new TypeToken<UserBean>() {
            }.getType();
            UserBean userBean = new Gson().fromJson(userInfo, listType);
            // If parsing gives no user, the field stays empty for the user to type.
            if (userBean != null) {
                binding.editResetBasePhone.setText(userBean.getMobile());
            }
        }
    }

    private void initToolbar() {
        Toolbar toolbar = binding.toolbar;
        toolbar.setTitle(getResources().getString(R.string.title_activity_verification_mobile));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    //获取验证码
    public void getVerification() {
        if (!JudgeNetWorker.checkConnectionOk(getContext())) {
            Toast.makeText(getContext(), "没有可用的网络连接", Toast.LENGTH_SHORT).show();
            return;
        }
        String phone = binding.editResetBasePhone.getText().toString().trim();
        // Only the length is checked, after trimming, so any 11 characters pass this test.
        if (phone.length() != 11) {
            Toast.makeText(getContext(), "请填写11位手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        // The wait starts once the checks pass, before the server answers, and runs its full
        // minute whether the request succeeds or fails.
        timeCountView.start();
        RequestParams postParams = HttpParams.getPostParams(this);
        postParams.add("mobile", phone);
        NetClient.getInstance().post(NetClient.getInstance().appClient, getContext(), "?do=login&act=mobilecode", postParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                Loger.debug(new String(responseBody));
                // Any HTTP success counts as sent; the body is only logged, not read.
                Toast.makeText(getContext(), "验证码已发送，可能存在延时", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Loger.debug(responseBody == null ? "" : new String(responseBody));
                Toast.makeText(getContext(), "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //校验验证码, 通过后重新设置手势密码
    public void getNext() {
        if (!JudgeNetWorker.checkConnectionOk(getContext())) {
            Toast.makeText(getContext(), "没有可用的网络连接", Toast.LENGTH_SHORT).show();
            return;
        }
        String phone = binding.editResetBasePhone.getText().toString().trim();
        String code = binding.editResetBaseVerification.getText().toString().trim();
        if (phone.length() != 11) {
            Toast.makeText(getContext(), "请填写11位手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        // An empty code is refused here; any other text is sent as typed.
        if (code.isEmpty()) {
            Toast.makeText(getContext(), "请填写验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        RequestParams params = HttpParams.getPostParams(this);
        params.add("mobile", phone);
        params.add("code", code);
        NetClient.getInstance().post(NetClient.getInstance().appClient, getContext(), "api.php?do=mobile_code&act=check", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                Loger.debug(new String(responseBody));
                Type type = new TypeToken<ErrorBean>() {
                }.getType();
                ErrorBean errorString = new Gson().fromJson(new String(responseBody), type);
                // Only error "0" counts as verified; the gesture screen starts before finish, so
                // this screen leaves the back stack and back from there does not return here.
                if (errorString != null && errorString.getError().equals("0")) {
                    startActivity(new Intent(getContext(), CreateGestureActivity.class));
                    finish();
                } else if (errorString != null) {
                    Toast.makeText(getContext(), errorString.getCentent(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Loger.debug(responseBody == null ? "" : new String(responseBody));
                Toast.makeText(getContext(), "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Taps are routed by view id; the two buttons map to the two requests and other ids are
        // ignored.
        switch (v.getId()) {
            case R.id.btn_reset_base_get_verification:
                getVerification();
                break;
            case R.id.btn_reset_base_next:
                getNext();
                break;
            default:
                break;
        }
    }
}

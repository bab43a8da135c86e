/*
 * A security settings screen that reads the cached user on every resume and labels its rows by
 * whether a trade password and a gesture password are set. The same two flags decide where a tap
 * on those rows goes: to a create screen when the password is missing, or to the
 * forget-trade-password or gesture check screen when it is set. The forget-gesture row opens
 * mobile verification, and the authorised devices row opens AuthDeviceActivity.
 */
package cn.lorrato.jianloulepai.security;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.base.BaseActivity;
import cn.lorrato.jianloulepai.databinding.ActivitySecuritySettingBinding;
import cn.lorrato.jianloulepai.user.AuthDeviceActivity;
import cn.lorrato.jianloulepai.utils.Loger;
import cn.lorrato.jianloulepai.utils.LoginUtils;
import cn.lorrato.jianloulepai.utils.UserBean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 安全设置<br>
 * 交易密码: 未设置时设置, 已设置时找回<br>
 * 手势密码: 未设置时设置, 已设置时修改或找回<br>
 * 授权设备
 */
public class SecuritySettingActivity extends BaseActivity implements View.OnClickListener {

    private ActivitySecuritySettingBinding binding;

    /**
     * Parsed from the cached JSON in onResume. While it is null, both flags read as not set.
     */
    private UserBean userBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_security_setting);
        binding.setActivity(this);
        initToolbar();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume, so a password set on the screens opened from here shows when
        // coming back.
        if (LoginUtils.checkLoginStatus(getContext())) {
            String userInfo = LoginUtils.getUserString(getContext());
            if (userInfo != null) {
                Loger.debug(userInfo);
                Type listType = new TypeToken<UserBean>() {
                }.getType();
                userBean = new Gson().fromJson(userInfo, listType);
                updateView();
            }
        }
    }

    private void initToolbar() {
        Toolbar toolbar = binding.toolbar;
        toolbar.setTitle(getResources().getString(R.string.title_activity_security_setting));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    private void updateView() {
        // The forget-gesture row is visible only while the gesture flag is set.
        if (isPayPwdSet()) {
            binding.tvSecurityTradePasswd.setText("忘记交易密码");
        } else {
            binding.tvSecurityTradePasswd.setText("设置交易密码");
        }
        if (isHandPwdSet()) {
            binding.tvSecurityGesture.setText("修改手势密码");
            binding.layoutSecurityForgetGesture.setVisibility(View.VISIBLE);
        } else {
            binding.tvSecurityGesture.setText("设置手势密码");
            binding.layoutSecurityForgetGesture.setVisibility(View.GONE);
        }
    }

    private boolean isPayPwdSet() {
        // Only the string "1" counts as set; null, "0" or any other value is treated as not set.
        return userBean != null && "1".equals(userBean.getIsPayPwd());
    }

    private boolean isHandPwdSet() {
        return userBean != null && "1".equals(userBean.getIsHandPwd());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_security_trade_passwd:
                if (isPayPwdSet()) {
                    Intent intent = new Intent(getContext(), ForgetTradePasswdActivity.class);
                    // The mobile number from the cached user is handed on to the recovery screen.
                    intent.putExtra(ForgetTradePasswdActivity.MOBILE_FLAG, userBean.getMobile());
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getContext(), CreateTradePasswdActivity.class));
                }
                break;
            case R.id.layout_security_gesture:
                if (isHandPwdSet()) {
                    // The old gesture is drawn first; GestureLoginActivity then opens
                    // EditGestureActivity with it.
                    Intent intent = new Intent(getContext(), GestureLoginActivity.class);
                    intent.putExtra(GestureLoginActivity.STATUS_FLAG, 1);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getContext(), CreateGestureActivity.class));
                }
                break;
            case R.id.layout_security_forget_gesture:
                // This row is hidden unless a gesture is set, so it can only be tapped then.
                startActivity(new Intent(getContext(), VerificationMobileActivity.class));
                break;
            case R.id.layout_security_authdevice:
                startActivity(new Intent(getContext(), AuthDeviceActivity.class));
                break;
            default:
                break;
        }
    }
}

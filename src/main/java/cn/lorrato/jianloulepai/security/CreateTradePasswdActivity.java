/*
 * Lets the user set a payment password by typing it twice, checking both entries, and posting it
 * to the server. onResume reads the cached login user into userBean. The create button runs
 * resetPassword, whose asynchronous success callback reads userBean to decide whether to open the
 * gesture-setup screen. On success, saveStatus rewrites the cached user with its pay-password flag
 * set to "1". Both the toolbar arrow and the hardware back key finish this screen and also any
 * UserWalletActivity that AppManager still tracks.
 */
package cn.lorrato.jianloulepai.security;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import cn.lorrato.jianloulepai.AppManager;
import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.base.BaseActivity;
import cn.lorrato.jianloulepai.databinding.ActivityCreateTradePasswdBinding;
import cn.lorrato.jianloulepai.model.ErrorBean;
import cn.lorrato.jianloulepai.model.user.HttpParams;
import cn.lorrato.jianloulepai.utils.CacheUtils;
import cn.lorrato.jianloulepai.utils.JudgeNetWorker;
import cn.lorrato.jianloulepai.utils.Loger;
import cn.lorrato.jianloulepai.utils.LoginUtils;
import cn.lorrato.jianloulepai.utils.NetClient;
import cn.lorrato.jianloulepai.utils.UserBean;
import cn.lorrato.jianloulepai.wallet.UserWalletActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;

public class CreateTradePasswdActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Assigned in onCreate; gives access to the toolbar and both input fields, so it must be set
     * before initToolbar runs.
     */
    private ActivityCreateTradePasswdBinding binding;
    /**
     * Stays null when the user is not logged in or no user string is cached.
     */
    private UserBean userBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout and hands this activity to the layout's activity variable.
        binding = DataBindingUtil.setContentView(this,R.layout.activity_create_trade_passwd);
        binding.setActivity(this);
        initToolbar();
        initView();
    }

    private void initView() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so userBean reflects the cached user as of the latest return to
        // this screen.
        if (LoginUtils.checkLoginStatus(getContext())) {
            String userString = LoginUtils.getUserString(getContext());
            if (userString != null) {
                // The anonymous TypeToken subclass captures the full type for Gson.
                Type type = new TypeToken<UserBean>() {
                }.getType();
                userBean = new Gson().fromJson(userString, type);
            }
        }
    }

    private void initToolbar() {
        Toolbar toolbar = binding.toolbar;
        toolbar.setTitle(getResources().getString(R.string.title_activity_create_trade_passwd));
        setSupportActionBar(toolbar);
        // The toolbar arrow shares the hardware back key's behaviour.
        toolbar.setNavigationOnClickListener((v) -> onBackClick(v));
    }

    void onBackClick(View v) {
        // Leaving this screen also finishes a UserWalletActivity that AppManager tracks, not just
        // this activity.
        if (AppManager.getInstance().containActivity(UserWalletActivity.class)) {
            AppManager.getInstance().finishActivity(UserWalletActivity.class);
        }
        finish();
    }

    /**
     * 监听手机返回键，结束activity
     *
     * @param keyCode 按键
     * @param event   事件
     * @return 返回键时为true，其他按键交由父类处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key so the default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (AppManager.getInstance().containActivity(UserWalletActivity.class)) {
                AppManager.getInstance().finishActivity(UserWalletActivity.class);
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void resetPassword() {
        // The input fields are only read when a connection is available.
        if(!(JudgeNetWorker.checkConnectionOk(getContext()))){
            Toast.makeText(getContext(), "没有可用的网络连接", Toast.LENGTH_SHORT).show();
            return;
        }

        // Both values are trimmed, so input made only of spaces counts as empty.
        final String passwdString = binding.editLoginPhonenum.getText().toString().trim();
        String rePasswdString = binding.editLoginPwd.getText().toString().trim();
        if(passwdString.isEmpty()){
        }
        // Checks run in order: empty, shorter than 6, confirmation empty, mismatch; the first
        // failure shows a toast and returns, so "12345" only gets the length message and sends
        // nothing.
        if(passwdString.isEmpty()){
            Toast.makeText(getContext(), "请输入密码", Toast.LENGTH_SHORT).show();
            return;
        }else if(passwdString.length()<6){
            Toast.makeText(getContext(), "密码至少为6位", Toast.LENGTH_SHORT).show();
            return;
        }
        if(rePasswdString.isEmpty()){
            Toast.makeText(getContext(), "请再次输入密码", Toast.LENGTH_SHORT).show();
            return;
        }
        // The comparison is case-sensitive; past this point both strings are equal.
        if(!(passwdString.equals(rePasswdString))) {
            Toast.makeText(getContext(), "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
            return;
        }

        // Starts from the shared POST parameters and adds the new password as payPwd.
        RequestParams params = HttpParams.getPostParams(this);
        params.add("payPwd",rePasswdString);

        NetClient.getInstance().post(NetClient.getInstance().appClient,getContext(), "api.php?do=user&act=profile&type=setpaypwd", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                Loger.debug(new String(responseBody));
                // The body is parsed as an ErrorBean, and an error value of "0" is treated as
                // success.
                Type type = new TypeToken<ErrorBean>(){}.getType();
                ErrorBean errorString = new Gson().fromJson(new String(responseBody), type);
                if (errorString != null) {
                    if(errorString.getError().equals("0")){
                        // The cached user is updated before this screen finishes.
                        saveStatus();
                        if (userBean.getIsHandPwd().equals("0")) {
                            Intent intent = new Intent(getContext(), CreateGestureActivity.class);
                            // Opens CreateGestureActivity with status_flag 1 only when
                            // getIsHandPwd() returns "0".
                            intent.putExtra("status_flag", 1);
                            startActivity(intent);
                        }
                        finish();
                    } else {
                        // Any other error value shows the server's message text.
                        Toast.makeText(getContext(),errorString.getCentent(),Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // a failed connection delivers no body
                if (responseBody == null) {
                    return;
                }
                Type type = new TypeToken<ErrorBean>(){}.getType();
                // A failure body is parsed the same way; a null parse result shows nothing.
                ErrorBean errorString = new Gson().fromJson(new String(responseBody), type);
                if (errorString != null) {
                    Toast.makeText(getContext(),errorString.getCentent(),Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Reparses the cached user string, sets isPayPwd to "1", and stores the JSON back under
     * "UserBean"; it does nothing without a cached string and leaves the userBean field unchanged.
     */
    public void saveStatus() {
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
        // Only the create button is handled; clicks from other views are ignored.
        switch (v.getId()){
            case R.id.btn_create_passwd_button:
                resetPassword();
                break;
        }
    }
}

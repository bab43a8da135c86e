/*
 * Signs the user in with a phone number and password, or through WeChat, Sina Weibo or Taobao
 * authorization, and sends the result to the app server through NetClient. Password login runs
 * from onClick through judgePass to userLoginAuth. Each third-party path fills an AuthLoginBean in
 * an SDK callback, turns it into JSON and passes it to authLogin. Both server handlers end the
 * same way: an isSafe of "0" opens LoginSMSAuthActivity. Otherwise the user JSON, ocKey and JPush
 * registration ID are cached, and loadAuthInfo runs first when finance or ID auth is "1".
 */
package cn.lorrato.jianloulepai.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.base.BaseActivity;
import cn.lorrato.jianloulepai.databinding.ActivityLoginBinding;
import cn.lorrato.jianloulepai.model.AuthLoginBean;
import cn.lorrato.jianloulepai.model.user.AuthIDBean;
import cn.lorrato.jianloulepai.model.user.HttpParams;
import cn.lorrato.jianloulepai.service.lianlianpay.pay.utils.Base64;
import cn.lorrato.jianloulepai.utils.CacheUtils;
import cn.lorrato.jianloulepai.utils.JudgeNetWorker;
import cn.lorrato.jianloulepai.utils.Loger;
import cn.lorrato.jianloulepai.utils.NetClient;
import cn.lorrato.jianloulepai.utils.NoDoubleClickUtils;
import cn.lorrato.jianloulepai.utils.UserBean;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.callback.CallbackContext;
import com.alibaba.sdk.android.login.LoginService;
import com.alibaba.sdk.android.login.callback.LoginCallback;
import com.alibaba.sdk.android.session.model.Session;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private ActivityLoginBinding binding;

    /**
     * Stays null until initView runs in onCreate, and both onActivityResult and onClickAuth
     * dereference it, so initView must come before either can be reached.
     */
    private UMShareAPI mShareAPI = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //初始化布局数据
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        binding.setActivity(this);

        //不是第一次登录的状态
        SharedPreferences sp = PreferenceManager
                .getDefaultSharedPreferences(this);
        // Opening this screen clears the "is_first_login" flag in the default shared preferences;
        // apply writes it asynchronously.
        sp.edit().putBoolean("is_first_login", false).apply();

        initToolbar();
        initView();
    }

    private void initView() {
        mShareAPI = UMShareAPI.get(LoginActivity.this);
    }


    private void initToolbar() {
        Toolbar toolbar = binding.loginToolbar;
        toolbar.setTitle(getResources().getString(R.string.title_activity_login));

        setSupportActionBar(toolbar);
        // The back arrow only closes this screen; nothing is cached, so the user stays signed out.
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    /**
     * 打开淘宝授权登录
     */
    public void openOpenAccountLogin() {
        // Taobao sign-in sends oauthType 2 with the session user id, avatar URL and nickname, and
        // posts with act "taobaologin". A failed or cancelled authorization is only logged, and
        // the screen stays open.
        LoginService loginService = AlibabaSDK
                .getService(LoginService.class);
        loginService.showLogin(this, new LoginCallback() {
            @Override
            public void onSuccess(Session session) {
                AuthLoginBean authLoginBean = new AuthLoginBean();
                authLoginBean.setOauthType(2);

                authLoginBean.setUid(session.getUserId());
                authLoginBean.setAvatarImg(session.getUser().avatarUrl);
                authLoginBean.setNickname(session.getUser().nick);

                Loger.debug("-isLogin-" + session.isLogin() + "-UserId-"
                        + session.getUserId() + "-LoginTime-"
                        + session.getLoginTime() + "[user]:" + "nick="
                        + session.getUser().nick + "头像" + session.getUser().avatarUrl);

                authLogin(new Gson().toJson(authLoginBean), "taobaologin");

            }

            @Override
            public void onFailure(int i, String s) {
                Loger.debug("授权取消" + i + s);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Loger.debug("onActivityResult");

        // Both forwards are needed: UMShareAPI receives the WeChat and Sina results and
        // CallbackContext receives the Alibaba login result, so each SDK's callback can get its
        // result.
        mShareAPI.onActivityResult(requestCode, resultCode, data);

        CallbackContext.onActivityResult(requestCode, resultCode, data);
    }



    private void judgePass() {

        // The double-click guard comes first, so a quick second tap returns before the network
        // check or any toast. The checks then run in order: network, empty phone, phone length,
        // empty password. Only the ends are trimmed, so " 1380000000 " becomes 10 characters and
        // gets the length toast, and an 11-character input with inner spaces still passes.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        boolean connectionOk = JudgeNetWorker.checkConnectionOk(this);
        if (!connectionOk) {
            Toast.makeText(this, "没有可用的网络连接", Toast.LENGTH_SHORT).show();
            return;
        }

        String USER_PHONENUM = binding.editLoginPhonenum.getText().toString().trim();
        String USER_PWD = binding.editLoginPwd.getText().toString().trim();

        if (USER_PHONENUM.isEmpty()) {
            Toast.makeText(this, "请填写手机号", Toast.LENGTH_SHORT).show();
            return;
        } else  if (USER_PHONENUM.length() != 11) {
            Toast.makeText(this, "手机号长度不足11位，请重新填写手机号", Toast.LENGTH_SHORT).show();
            return;
        } else if (USER_PWD.isEmpty()) {
            Toast.makeText(this, "请填写密码", Toast.LENGTH_SHORT).show();
            return;
        } else {
            userLoginAuth(USER_PHONENUM, USER_PWD);
        }


    }

    @Override
    public void onClick(View v) {
        // The two register entries and the forgot-password entry are guarded against double
        // clicks. The WeChat, Sina and Taobao entries start authorization on every tap.
        switch (v.getId()) {
            case R.id.login_login_button: //登录按钮
                judgePass();
                break;
            case R.id.tv_login_register1: //没有账号
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    startActivity(new Intent(this, RegisterActivity.class));
                }

                break;
            case R.id.tv_login_register: //注册账号
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    startActivity(new Intent(this, RegisterActivity.class));
                }

                break;
            case R.id.tv_login_forget_pwd: //忘记密码
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    startActivity(new Intent(this, ResetPwdActivity.class));
                }


                break;
            case R.id.tv_login_wechat: //微信登录
                onClickAuth(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.tv_login_sina:  //新浪登录
                onClickAuth(SHARE_MEDIA.SINA);
                break;
            case R.id.tv_login_taobao: //淘宝登录
                openOpenAccountLogin();
                break;
        }

    }

    /**
     * WeChat and Sina fill the bean the same way: oauthType 1 plus the "openid", "access_token"
     * and "refresh_token" entries of the returned map. Any other platform sends an empty bean.
     * getAuthLoginType then picks the act name for the request. onError and onCancel only log.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Loger.debug("Authorize succeed");
            Loger.debug("user info:" + data.keySet());

            AuthLoginBean authLoginBean = new AuthLoginBean();

            if (platform == SHARE_MEDIA.WEIXIN) {
                authLoginBean.setOauthType(1);
                authLoginBean.setUid(data.get("openid"));
                authLoginBean.setAccess_token(data.get("access_token"));
                authLoginBean.setRefresh_token(data.get("refresh_token"));
            }
            if (platform == SHARE_MEDIA.SINA) {
                authLoginBean.setOauthType(1);
                authLoginBean.setUid(data.get("openid"));
                authLoginBean.setAccess_token(data.get("access_token"));
                authLoginBean.setRefresh_token(data.get("refresh_token"));
            }


            authLogin(new Gson().toJson(authLoginBean), getAuthLoginType(platform));


        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Loger.debug("Authorize fail");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Loger.debug("Authorize cancel");
        }
    };

    /**
     * @param auth 授权方式
     */
    public void onClickAuth(SHARE_MEDIA auth) {
        Loger.debug("onClickAuth");
        // The SDK opens its own authorization flow. The result comes back through onActivityResult
        // and then reaches umAuthListener.
        mShareAPI.doOauthVerify(this, auth, umAuthListener);
    }

    /**
     * Map转换成json的方法
     */
    public String javaMap2Json(Map<String, String> map) {
        return new JSONObject(map).toString();
    }

    /**
     * SINA maps to "weibologin" and WEIXIN to "weixinlogin". Any other platform also falls back to
     * "weibologin".
     */
    public String getAuthLoginType(SHARE_MEDIA shareMedia) {

        if (shareMedia == SHARE_MEDIA.SINA) {
            return "weibologin";
        } else if (shareMedia == SHARE_MEDIA.WEIXIN) {
            return "weixinlogin";

        }
        return "weibologin";
    }

    /**
     * 第三方授权登录
     * @param authInfo 授权信息，Base64 编码后提交
     * @param authText 登录方式
     */

    public void authLogin(String authInfo, String authText) {

        // The bean JSON is encoded to bytes with the platform default charset, Base64-encoded, and
        // added as "data" next to the common post params. The act name is appended to the path, so
        // a Taobao login posts to "?do=login&act=taobaologin".
        RequestParams params = HttpParams.getPostParams(this);
        String data = Base64.encode(authInfo.getBytes());
        params.add("data", data);


        NetClient.getInstance().post(NetClient.getInstance().appClient, getContext(), "?do=login&act=" + authText, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                String result = new String(bytes);
                Loger.debug(result);

                // Bodies that are empty, "{}" or "[]", with or without a leading newline, are
                // ignored with no toast, and the screen stays open.
                if (result.isEmpty() || result.equals("{}") || result.equals("\n[]") || result.equals("[]") || result.equals("\n{}")) {
                    return;
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String error = jsonObject.optString("error");
                        // optString returns "" when "error" is missing, so a body without it takes
                        // the else branch.
                        if (error.equals("0")) {
                            String userString = jsonObject.optString("user");
                            Loger.debug(userString);

                            Type type = new TypeToken<UserBean>() {
                            }.getType();

                            UserBean user = new Gson().fromJson(userString, type);

                            if (user != null ) {
                                // A social account with no bound mobile number gets a toast asking
                                // to bind one. Nothing is cached and the screen stays open.
                                if (user.getMobile() == null || user.getMobile().isEmpty()) {
                                    Toast.makeText(getContext(), "绑定手机号", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // As in userLoginAuth, isSafe "0" (a device the account has not
                                // used) goes on to LoginSMSAuthActivity; a trusted device is
                                // cached and closes the screen.
                                if (user.getIsSafe().equals("0")) {
                                    Intent intent = new Intent(getContext(), LoginSMSAuthActivity.class);
                                    intent.putExtra("phone", user.getMobile());
                                    startActivity(intent);
                                    return;
                                }
                                CacheUtils mCache = CacheUtils.get(LoginActivity.this);
                                mCache.put("UserBean", userString);
                                mCache.put("UserOcKey", user.getOcKey());
                                // The JPush registration ID is cached next to the user so that
                                // later requests can read it from CacheUtils.
                                mCache.put("RegistrationID", JPushInterface.getRegistrationID(getContext()));
                                // If either flag is "1", closing the screen waits for
                                // loadAuthInfo, which caches the identity details first. Otherwise
                                // the success toast shows and the screen closes here.
                                if (user.getIsFinanceAuth().equals("1") || user.getIsIDAuth().equals("1")) {
                                    loadAuthInfo();
                                } else {
                                    Toast.makeText(getContext(), "登陆成功", Toast.LENGTH_LONG).show();
                                    finish();
                                }
                            }

                        } else {
                            // getString throws when "content" is absent. The catch below then
                            // shows the network error toast.
                            String content = jsonObject.getString("content");
                            if (content != null) {
                                Toast.makeText(getContext(), content, Toast.LENGTH_SHORT).show();
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(getContext(), "网络错误", Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // A failed request only logs the body, if there is one. Unlike userLoginAuth, it
                // shows no toast.
                Loger.debug(bytes != null ? new String(bytes) : "");

            }
        });
    }

    /**
     * @param user 手机号
     * @param passWord 密码
     */

    public void userLoginAuth(String user, String passWord) {

        // The trimmed phone and password go out as "user" and "pwd" to act "submit". Any non-"0"
        // error shows the wrong-username-or-password toast, whatever the server said.
        RequestParams params = HttpParams.getPostParams(this);
        params.add("user", user);
        params.add("pwd", passWord);

        NetClient.getInstance().post(NetClient.getInstance().appClient, getContext(), "?do=login&act=submit", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                try {
                    String result = new String(bytes);
                    Loger.debug(result);

                    // This handler has no empty-body filter, so an empty or non-object body throws
                    // JSONException and shows the network error toast.
                    JSONObject jsonObject = new JSONObject(result);

                    String error = jsonObject.optString("error");
                    if (error.equals("0")) {
                        String userString = jsonObject.optString("user");
                        Loger.debug(userString);

                        Type type = new TypeToken<UserBean>() {
                        }.getType();

                        UserBean user = new Gson().fromJson(userString, type);

                        if (user != null) {

                            // Unlike authLogin, there is no bound-mobile check here; the number
                            // comes from the account just used to log in.
                            if (user.getIsSafe().equals("0")) {
                                Intent intent = new Intent(getContext(), LoginSMSAuthActivity.class);
                                intent.putExtra("phone", user.getMobile());
                                startActivity(intent);
                            } else {
                                CacheUtils mCache = CacheUtils.get(LoginActivity.this);
                                mCache.put("UserBean", userString);
                                mCache.put("UserOcKey", user.getOcKey());

                                mCache.put("RegistrationID", JPushInterface.getRegistrationID(getContext()));


                                if (user.getIsFinanceAuth().equals("1") || user.getIsIDAuth().equals("1")) {
                                    loadAuthInfo();
                                } else {
                                    Toast.makeText(getContext(), "登陆成功", Toast.LENGTH_LONG).show();
                                    finish();
                                }
                            }

                        }

                    } else {
                        Toast.makeText(getContext(), "用户名或密码错误", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getContext(), "网络错误", Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                Toast.makeText(getContext(), "网络错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Posts the common params to the IDAuth info endpoint and parses the whole body as an
     * AuthIDBean, caching it under "AuthIDBean". The login is already cached before this runs, so
     * every outcome (parse success, any exception, HTTP failure) ends with the success toast and
     * finish.
     */
    public void loadAuthInfo() {

        RequestParams params = HttpParams.getPostParams(this);

        NetClient.getInstance().post(NetClient.getInstance().appClient, getContext(), "api.php?do=user&act=IDAuth&type=info", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {


                try {
                    String result = new String(bytes);
                    Loger.debug("存储个人认证身份信息" + result);

                    Type type = new TypeToken<AuthIDBean>() {
                    }.getType();

                    AuthIDBean authIDBean = new Gson().fromJson(result, type);

                    if (authIDBean != null) {
                        CacheUtils mCache = CacheUtils.get(getContext());
                        // Gson serializes the parsed bean rather than storing the raw body, so the
                        // cache holds only fields that AuthIDBean maps.
                        String AuthIDString = new Gson().toJson(authIDBean);
                        mCache.put("AuthIDBean", AuthIDString);
                    }

                    Toast.makeText(getContext(), "登陆成功", Toast.LENGTH_LONG).show();
                    finish();


                } catch (Exception e) {
                    Toast.makeText(getContext(), "登陆成功", Toast.LENGTH_LONG).show();
                    finish();
                }


            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                Toast.makeText(getContext(), "登陆成功", Toast.LENGTH_LONG).show();
                finish();

            }
        });
    }

}

/*
 * Fetches the user's identity-authentication record as soon as the screen opens and shows the name
 * and ID number after passing them through SensitiveInfoUtils. The parsed record is also written
 * back to the shared cache under the key "AuthIDBean" for other screens to read. All work happens
 * in the single request started from initView. The screen has no other actions.
 */
package cn.lorrato.jianloulepai.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.base.BaseActivity;
import cn.lorrato.jianloulepai.databinding.ActivityAuthenticatedBinding;
import cn.lorrato.jianloulepai.model.user.AuthIDBean;
import cn.lorrato.jianloulepai.model.user.HttpParams;
import cn.lorrato.jianloulepai.utils.CacheUtils;
import cn.lorrato.jianloulepai.utils.Loger;
import cn.lorrato.jianloulepai.utils.NetClient;
import cn.lorrato.jianloulepai.utils.SensitiveInfoUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;

public class  AuthenticatedActivity extends BaseActivity implements View.OnClickListener {

    private ActivityAuthenticatedBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_authenticated);
        binding.setActivity(this);
        initToolbar();
        initView();
    }

    /**
     * Starts the request straight away, so the text views keep their layout defaults until the
     * reply arrives.
     */
    private void initView() {
        loadAuthInfo();
    }

    private void initToolbar() {
        final Toolbar toolbar = binding.loginToolbar;
        toolbar.setTitle(getResources().getString(R.string.title_activity_authenticated));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public void onClick(View v) {

    }

    // 查询认证内容
    public void loadAuthInfo() {
        RequestParams params = HttpParams.getPostParams(this);
        NetClient.getInstance().post(NetClient.getInstance().appClient, getContext(), "api.php?do=user&act=IDAuth&type=info", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String result = new String(responseBody);
                Loger.debug(result);
                // Any parse or display error is caught and printed, which leaves the screen
                // unchanged instead of crashing inside the callback.
                try {
                    // 解析json数据
                    Type type = new TypeToken<AuthIDBean>() {
                    }.getType();
                    AuthIDBean authIDBean = new Gson().fromJson(result, type);
                    if (authIDBean != null) {
                        // 缓存认证信息
                        CacheUtils mCache = CacheUtils.get(getContext());
                        // The bean is serialised again rather than caching the raw reply, so only
                        // the fields AuthIDBean maps are stored.
                        String AuthIDString = new Gson().toJson(authIDBean);
                        mCache.put("AuthIDBean", AuthIDString);
                        // 显示信息
                        binding.tvAuthenticatedName.setText(SensitiveInfoUtils.chineseName(authIDBean.getName()));
                        binding.tvAuthenticatedInfo.setText(SensitiveInfoUtils.idCardNum(authIDBean.getIDInfo()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // 网络错误时没有响应内容
                if (responseBody != null) {
                    Loger.debug(new String(responseBody));
                }
            }
        });

    }
}

/*
 * Shows the splash screen, sets the first-login flag to false and, when a network connection is
 * available, asks the server for its time before moving on. The server time and the gap between
 * the local clock and it are cached for later use. Success, failure and unreadable JSON each end
 * in enterApp, which opens MainActivity one second later and passes on any launch extras this
 * activity received.
 */
package cn.lorrato.jianloulepai.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.base.BaseActivity;
import cn.lorrato.jianloulepai.main.MainActivity;
import cn.lorrato.jianloulepai.model.user.HttpParams;
import cn.lorrato.jianloulepai.utils.CacheUtils;
import cn.lorrato.jianloulepai.utils.JudgeNetWorker;
import cn.lorrato.jianloulepai.utils.Loger;
import cn.lorrato.jianloulepai.utils.NetClient;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

public class SplashActivity extends BaseActivity {

    /**
     * Created on the main thread as a field, so the delayed switch to MainActivity runs on the
     * main thread.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Written on every launch of this screen, not only the first, so the flag reads false from
        // here on.
        preferences.edit().putBoolean("is_first_login", false).apply();
        initView();

        // Without a connection the time request is skipped, and any earlier cached server time
        // stays as it was.
        if (JudgeNetWorker.checkConnectionOk(this)) {
            loadServerTime();
        } else {
            enterApp();
        }
    }

    private void initView() {
        // Only logs the scheme and data of the launching intent; nothing is stored.
        String url_scheme = getIntent().getScheme();
        Loger.debug(url_scheme);
        String uri_string = getIntent().getDataString();
        Loger.debug(uri_string);
    }

    /**
     * 获取服务器时间
     */
    public void loadServerTime() {
        // Start time captured just before the request is sent, held in a one-element array that
        // the anonymous handler reads.
        final long[] beferNetInterval = {System.currentTimeMillis()};
        RequestParams params = HttpParams.getPostParams(getContext());
        NetClient.getInstance().post(NetClient.getInstance().appClient, getContext(), "api.php?do=action&act=serverTime", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String result = new String(responseBody);
                    JSONObject object = new JSONObject(result);
                    // The response gives seconds; multiplying by 1000 puts it in the same
                    // milliseconds as System.currentTimeMillis().
                    Long serverTime = object.getLong("serverTime") * 1000;
                    long currentTime = System.currentTimeMillis();
                    // Round-trip time of the request, used only for logging.
                    long netInterval = currentTime - beferNetInterval[0];
                    // Local clock minus server clock, e.g. local 1,000,500 ms and server 1,000,000
                    // ms give 500; it is stored below as a string.
                    long serverInterval = currentTime - serverTime;
                    Loger.debug("netInterval" + netInterval);

                    Loger.debug("serverInterval" + serverInterval);

                    if (serverTime != null && serverTime > 0) {
                        CacheUtils mCache = CacheUtils.get(SplashActivity.this);
                        // 系统时间
                        mCache.put("serverTime", serverTime);
                        // 系统间隔时间
                        mCache.put("serverTimeInterval", serverInterval + "");
                    }
                    // The catch block and onFailure also call enterApp, so the splash moves on
                    // whatever the request returns.
                    enterApp();
                } catch (Exception e) {
                    enterApp();
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                enterApp();
            }
        });
    }

    /**
     * 启动主页面
     */
    private void enterApp() {
        // Waits 1000 ms before starting MainActivity, then finishes this activity so Back does not
        // return to the splash.
        handler.postDelayed(() -> {
            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
            String linkUrl = getIntent().getStringExtra("launchBundle");
            Loger.debug("启动" + linkUrl);
            String type = getIntent().getStringExtra("launchBundleType");
            // Extras are copied only when present, so a plain launch gives MainActivity no
            // launchBundle keys.
            if (linkUrl != null) {
                intent.putExtra("launchBundle", linkUrl);
            }
            if (type != null) {
                intent.putExtra("launchBundleType", type);
            }
            startActivity(intent);
            finish();
        }, 1000);

    }

}

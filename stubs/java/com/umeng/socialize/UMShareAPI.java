// Stand-in for the Umeng social SDK's UMShareAPI (WeChat and Sina sign-in). No platform is
// contacted: doOauthVerify signs in a user of this install, whose ids come from a per-install id
// kept in the app's default SharedPreferences.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {

    private static final String KEY_INSTALL_ID = "umeng_auth_install_id";

    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * Answers onComplete on the main thread after this call returns, as a platform's answer would
     * come back later. The map holds openid, access_token and refresh_token, e.g. openid
     * "wx_" + id for WEIXIN and "sina_" + id for SINA. The action argument is 0.
     */
    public void doOauthVerify(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        String prefix = platform == SHARE_MEDIA.WEIXIN ? "wx_" : "sina_";
        String id = installId(activity);
        final Map<String, String> data = new HashMap<>();
        data.put("openid", prefix + id);
        data.put("access_token", prefix + "access_" + id);
        data.put("refresh_token", prefix + "refresh_" + id);
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(platform, 0, data));
    }

    /**
     * No platform screen is opened, so there is no result to take.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private synchronized String installId(Activity activity) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity);
        String id = sp.getString(KEY_INSTALL_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(KEY_INSTALL_ID, id).apply();
        }
        return id;
    }
}

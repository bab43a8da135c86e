// Stand-in for the Alibaba SDK's Taobao LoginService. No Taobao screen is opened: showLogin signs
// in a user of this install, whose id comes from a per-install id kept in the app's default
// SharedPreferences.
package com.alibaba.sdk.android.login;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.alibaba.sdk.android.login.callback.LoginCallback;
import com.alibaba.sdk.android.session.model.Session;
import com.alibaba.sdk.android.session.model.User;

import java.util.UUID;

public class LoginService {

    private static final String KEY_INSTALL_ID = "taobao_login_install_id";

    /**
     * Answers onSuccess on the main thread after this call returns, with user id "tb_" + id, nick
     * "淘宝用户" + the id's first six characters, an empty avatar URL and the current time as the
     * login time.
     */
    public void showLogin(Activity activity, final LoginCallback callback) {
        String id = installId(activity);
        User user = new User();
        user.nick = "淘宝用户" + id.substring(0, 6);
        user.avatarUrl = "";
        final Session session = new Session("tb_" + id, user, System.currentTimeMillis());
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(session));
    }

    private static synchronized String installId(Activity activity) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
        String id = sp.getString(KEY_INSTALL_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(KEY_INSTALL_ID, id).apply();
        }
        return id;
    }
}

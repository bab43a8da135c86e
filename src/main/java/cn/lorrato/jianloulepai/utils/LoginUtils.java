package cn.lorrato.jianloulepai.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

/**
 * 登录状态. The login screens cache the server's user JSON under "UserBean" and its session key
 * under "UserOcKey"; identity details go under "AuthIDBean".
 */
public class LoginUtils {

    private static final String USER_BEAN = "UserBean";
    private static final String USER_OC_KEY = "UserOcKey";
    private static final String AUTH_ID_BEAN = "AuthIDBean";
    private static final String ENTRUST_NOTIF = "EntrustNotif";

    /**
     * Logged in while a session key is cached.
     */
    public static boolean checkLoginStatus(Context context) {
        return !TextUtils.isEmpty(getOcKetString(context));
    }

    /**
     * The session key, or null when logged out.
     */
    public static String getOcKetString(Context context) {
        return CacheUtils.get(context).getAsString(USER_OC_KEY);
    }

    /**
     * The cached user JSON, or null when logged out.
     */
    public static String getUserString(Context context) {
        return CacheUtils.get(context).getAsString(USER_BEAN);
    }

    /**
     * The cached user, or null when logged out.
     */
    public static UserBean getUserBean(Context context) {
        String userString = getUserString(context);
        if (TextUtils.isEmpty(userString)) {
            return null;
        }
        return new Gson().fromJson(userString, UserBean.class);
    }

    /**
     * 退出登录: drops the user, its session key and its identity details.
     */
    public static void clearLoginStatus(Context context) {
        CacheUtils cache = CacheUtils.get(context);
        cache.remove(USER_BEAN);
        cache.remove(USER_OC_KEY);
        cache.remove(AUTH_ID_BEAN);
    }

    /**
     * True once the user ticked "don't remind me" on the entrust notice ("true" under
     * "EntrustNotif").
     */
    public static boolean checkEntrustNotiStatus(Context context) {
        return "true".equals(CacheUtils.get(context).getAsString(ENTRUST_NOTIF));
    }
}

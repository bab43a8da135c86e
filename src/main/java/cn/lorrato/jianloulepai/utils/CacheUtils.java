package cn.lorrato.jianloulepai.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地缓存: small values kept in the app's own preferences file "ACache", which stays until the
 * app removes them or its data is cleared.
 */
public class CacheUtils {

    private static final String CACHE_NAME = "ACache";

    private SharedPreferences preferences;

    private CacheUtils(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(CACHE_NAME, Context.MODE_PRIVATE);
    }

    public static CacheUtils get(Context context) {
        return new CacheUtils(context);
    }

    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * Numbers are kept as their text, so getAsString reads them back too.
     */
    public void put(String key, long value) {
        put(key, String.valueOf(value));
    }

    /**
     * The stored text, or null when nothing is kept under the key.
     */
    public String getAsString(String key) {
        return preferences.getString(key, null);
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}

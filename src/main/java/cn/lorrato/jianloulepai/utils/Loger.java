package cn.lorrato.jianloulepai.utils;

import android.util.Log;

/**
 * 调试日志, written under one tag so the app's lines can be filtered together.
 */
public class Loger {

    private static final String TAG = "jianloulepai";

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}

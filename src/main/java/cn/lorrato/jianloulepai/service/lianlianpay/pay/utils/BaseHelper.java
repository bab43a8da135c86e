package cn.lorrato.jianloulepai.service.lianlianpay.pay.utils;

import android.app.Activity;
import android.app.AlertDialog;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON and dialog helpers for the bank-card pay flow.
 */
public class BaseHelper {

    /**
     * The object as JSON text, e.g. a PayOrder for the payer.
     */
    public static String toJSONString(Object object) {
        return new Gson().toJson(object);
    }

    /**
     * Parses a pay result. Null or text that is not a JSON object gives an empty object, so
     * callers read "" from optString.
     */
    public static JSONObject string2JSON(String text) {
        if (text == null) {
            return new JSONObject();
        }
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /**
     * An alert with the title, message and icon and one button that closes it.
     */
    public static void showDialog(Activity activity, String title, String message, int iconId) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setIcon(iconId)
                .setPositiveButton("确定", null)
                .show();
    }
}

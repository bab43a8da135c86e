package cn.lorrato.jianloulepai.utils;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * 设备信息, sent with each request in systemInfo.
 */
public class DeviceUtils {

    /** 系统版本, e.g. "9". */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /** 设备名称: maker and model. */
    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * 移动设备辨识码. Empty when the system does not give it to the app (no phone-state permission).
     */
    public static String getDeviceIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }
}

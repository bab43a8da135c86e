package cn.lorrato.jianloulepai.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import java.util.List;

public class SystemUtils {

    /**
     * 服务器当前时间 in ms: the device clock less the offset SplashActivity caches as
     * "serverTimeInterval" (device minus server). With no usable offset the device clock is used.
     */
    public static long getServerTimeInterval(Context context) {
        long interval = 0;
        String cached = CacheUtils.get(context).getAsString("serverTimeInterval");
        if (cached != null) {
            try {
                interval = Long.parseLong(cached);
            } catch (NumberFormatException e) {
                interval = 0;
            }
        }
        return System.currentTimeMillis() - interval;
    }

    /**
     * True when one of this app's processes is in the foreground.
     */
    public static boolean isAppForground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.processName.equals(context.getPackageName())
                    && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * 启动应用 from the splash screen (login.SplashActivity), which forwards the link and its type
     * to the main page.
     */
    public static void runApp(Context context, String linkUrl, String type) {
        Intent intent = new Intent();
        intent.setClassName(context, "cn.lorrato.jianloulepai.login.SplashActivity");
        intent.putExtra("launchBundle", linkUrl);
        intent.putExtra("launchBundleType", type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

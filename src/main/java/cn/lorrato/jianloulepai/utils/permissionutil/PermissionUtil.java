package cn.lorrato.jianloulepai.utils.permissionutil;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限. The answer goes to the requester's methods marked with the request code:
 * {@link OnPermissionGranted}, {@link OnPermissionDenied} and {@link ShowRationale}.
 */
public class PermissionUtil {

    /**
     * Calls the granted method at once when every permission is held. Otherwise an Activity asks
     * the system (its onRequestPermissionsResult passes the answer to
     * {@link #onRequestPermissionsResult}); with showRationale, the rationale method is called
     * instead when the system advises explaining first. Any other context gets the denied method.
     */
    public static void requestPermissions(Context context, int requestCode, boolean showRationale, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            invoke(context, OnPermissionGranted.class, requestCode);
            return;
        }
        if (!(context instanceof Activity)) {
            invoke(context, OnPermissionDenied.class, requestCode);
            return;
        }
        Activity activity = (Activity) context;
        if (showRationale) {
            for (String permission : missing) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    invoke(context, ShowRationale.class, requestCode);
                    return;
                }
            }
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
    }

    /**
     * Granted when every answer is a grant, denied otherwise.
     */
    public static void onRequestPermissionsResult(Object target, int requestCode, int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                invoke(target, OnPermissionDenied.class, requestCode);
                return;
            }
        }
        invoke(target, OnPermissionGranted.class, requestCode);
    }

    private static void invoke(Object target, Class<? extends Annotation> type, int requestCode) {
        for (Method method : target.getClass().getDeclaredMethods()) {
            Annotation annotation = method.getAnnotation(type);
            if (annotation != null && requestCode(annotation) == requestCode) {
                try {
                    method.setAccessible(true);
                    method.invoke(target);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    private static int requestCode(Annotation annotation) {
        if (annotation instanceof OnPermissionGranted) {
            return ((OnPermissionGranted) annotation).value();
        }
        if (annotation instanceof OnPermissionDenied) {
            return ((OnPermissionDenied) annotation).value();
        }
        return ((ShowRationale) annotation).value();
    }
}

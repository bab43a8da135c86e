// Stand-in for the FIR update SDK's update server. No server is asked: the answer is the release
// that it keeps as published, which is the installed build (read from the PackageManager) unless a
// run publishes a newer one.
package im.fir.sdk;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class FIR {

    /** The published release, as the JSON that onSuccess gets; null while it is the installed build. */
    public static String published;

    /**
     * Calls onStart, then onSuccess with the published release as JSON (or onFail if the installed
     * version cannot be read), then onFinish, all on the main thread after this call returns. The
     * installed build's JSON holds "version" and "build" (the version code), "versionShort" (the
     * version name), and an empty "changelog" and "direct_install_url". The api token is not used.
     */
    public static void checkForUpdateInFIR(String apiToken, final VersionCheckCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onStart();
            String versionJson;
            try {
                versionJson = published != null ? published : installedVersion();
            } catch (Exception e) {
                callback.onFail(e);
                callback.onFinish();
                return;
            }
            callback.onSuccess(versionJson);
            callback.onFinish();
        });
    }

    private static String installedVersion() throws Exception {
        // The SDK is handed no Context, so the running application is taken from the framework.
        Application app = (Application) Class.forName("android.app.ActivityThread")
                .getMethod("currentApplication").invoke(null);
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        JSONObject json = new JSONObject();
        json.put("version", info.versionCode);
        json.put("versionShort", info.versionName == null ? "" : info.versionName);
        json.put("build", String.valueOf(info.versionCode));
        json.put("changelog", "");
        json.put("direct_install_url", "");
        return json.toString();
    }
}

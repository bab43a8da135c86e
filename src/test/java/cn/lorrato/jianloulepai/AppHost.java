package cn.lorrato.jianloulepai;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import apistub.ApiServer;
import cn.lorrato.jianloulepai.login.LoginActivity;
import cn.lorrato.jianloulepai.service.lianlianpay.pay.utils.MobileSecurePayer;
import cn.lorrato.jianloulepai.so.LorratoAPI;

import static org.junit.Assert.fail;

/**
 * Runs the app in Robolectric against the API server stand-in, started afresh for each test and
 * set as the app's base URL. Helpers wait for the app's network answers on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {

    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start();
        LorratoAPI.setBaseUrl(server.baseUrl());
        // the phone permission that the app asks for with every request, granted as its user would
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    /** Closes the screens that the test opened, as leaving the app would, then stops the server. */
    @After
    public void stopServer() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            ActivityController<?> screen = opened.get(i);
            try {
                screen.pause().stop().destroy();
            } catch (RuntimeException alreadyClosed) {
                // a screen that the app finished itself
            }
        }
        opened.clear();
        server.stop();
        lastTap = System.currentTimeMillis();
    }

    private static long lastTap;

    /**
     * Taps the view once the screens' one-second double-tap guard (NoDoubleClickUtils, counted in
     * real time) has passed since the last tap or the end of the last test.
     */
    public static void tap(Activity screen, int id) throws InterruptedException {
        Thread.sleep(Math.max(0, lastTap + 1100 - System.currentTimeMillis()));
        screen.findViewById(id).performClick();
        lastTap = System.currentTimeMillis();
    }

    /**
     * Runs the main looper, its clock moving on a frame at a time so that views lay out, until the
     * condition holds, or fails after ten seconds.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            idleFor(16);
            Thread.sleep(10);
        }
    }

    /** Lets the main looper's clock run on, for delayed posts. */
    public static void idleFor(long millis) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    private static final List<ActivityController<?>> opened = new ArrayList<>();

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /**
     * The next screen that the activity started (waited for, as it may come with a network
     * answer), started in turn. The system's permission requests on the way are passed over.
     */
    public static Activity follow(Activity from) throws Exception {
        Intent[] next = {null};
        waitFor(() -> {
            next[0] = Shadows.shadowOf(from).getNextStartedActivity();
            return next[0] != null && next[0].getComponent() != null;
        });
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next[0].getComponent().getClassName());
        return start(type, next[0]);
    }

    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /**
     * Logs the seed account 13800138000 / abc123 in through LoginActivity, as its user would, and
     * waits until the screen closes.
     */
    public static void logIn() throws Exception {
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.edit_login_phonenum, "13800138000");
        type(login, R.id.edit_login_pwd, "abc123");
        tap(login, R.id.login_login_button);
        waitFor(login::isFinishing);
    }

    /**
     * The billing SDK paying for every card order, as only a test may make it (with
     * {@code @Config(shadows = AppHost.PaidByCard.class)}): it sends the server the billing
     * service's notice of the payment, then answers paid ("0000").
     */
    @Implements(MobileSecurePayer.class)
    public static class PaidByCard {
        @Implementation
        protected boolean payAuth(String content, Handler handler, int what, Activity activity, boolean isTestMode) throws Exception {
            String no = new JSONObject(content).getString("no_order");
            ((HttpURLConnection) new URL(LorratoAPI.getBaseURL() + "api.php?do=llpay&act=notify&no_order=" + no).openConnection()).getResponseCode();
            handler.obtainMessage(what, "{\"ret_code\":\"0000\",\"ret_msg\":\"交易成功\"}").sendToTarget();
            return true;
        }
    }

    /** The screen's name and the texts that it shows, as one line. */
    public static String shows(Activity screen) {
        StringBuilder out = new StringBuilder(screen.getClass().getSimpleName()).append(":");
        texts(screen.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void texts(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(" [").append(((TextView) v).getText()).append("]");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}

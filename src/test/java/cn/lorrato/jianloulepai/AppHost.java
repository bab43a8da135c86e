package cn.lorrato.jianloulepai;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import apistub.ApiServer;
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
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, or fails after ten seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Lets the main looper's clock run on, for delayed posts. */
    public static void idleFor(long millis) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The next screen that the activity started, started in turn (the system's permission asks skipped). */
    public static Activity follow(Activity from) throws Exception {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            next = Shadows.shadowOf(from).getNextStartedActivity();
        }
        if (next == null) {
            fail(from.getClass().getSimpleName() + " started no screen");
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return start(type, next);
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

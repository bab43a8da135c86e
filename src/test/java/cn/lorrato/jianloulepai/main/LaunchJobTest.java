/*
 * Checks a normal cold start: the splash screen caches the server time and its interval, and after
 * a second of idling the screen it starts is MainActivity, whose shown text is printed for
 * reading.
 */
package cn.lorrato.jianloulepai.main;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

import cn.lorrato.jianloulepai.AppHost;
import cn.lorrato.jianloulepai.login.SplashActivity;
import cn.lorrato.jianloulepai.utils.CacheUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class LaunchJobTest extends AppHost {

    @Test
    public void splashCachesServerTimeAndOpensMain() throws Exception {
        SplashActivity splash = start(SplashActivity.class, new Intent());
        // Polling on serverTime waits out the server's reply; the interval key is checked only
        // after that.
        waitFor(() -> CacheUtils.get(splash).getAsString("serverTime") != null);
        assertNotNull(CacheUtils.get(splash).getAsString("serverTimeInterval"));
        idleFor(1000);
        Activity main = follow(splash);
        assertEquals(MainActivity.class, main.getClass());
        System.out.println(shows(main));
    }
}

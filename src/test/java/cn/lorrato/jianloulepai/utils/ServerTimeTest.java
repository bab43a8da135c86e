/*
 * Checks that server time is the device clock less the offset cached under "serverTimeInterval".
 * With no offset cached, it is the device clock unchanged.
 */
package cn.lorrato.jianloulepai.utils;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServerTimeTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void serverTimeIsDeviceTimeLessCachedOffset() {
        long before = System.currentTimeMillis();
        // With nothing cached, the result is at least the clock read just before the call, so
        // nothing was taken off.
        assertTrue(SystemUtils.getServerTimeInterval(context) >= before);

        // SplashActivity caches device minus server time, as text; here the device is 1 h ahead.
        CacheUtils.get(context).put("serverTimeInterval", 3600000L + "");
        before = System.currentTimeMillis();
        long serverTime = SystemUtils.getServerTimeInterval(context);
        long after = System.currentTimeMillis();
        // Bracketing the call between two clock reads keeps the check exact while time passes: a
        // 3600000 ms offset puts the result one hour behind both reads.
        assertTrue(serverTime >= before - 3600000L && serverTime <= after - 3600000L);
    }
}

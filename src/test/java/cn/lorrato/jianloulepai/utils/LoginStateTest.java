/*
 * Runs under Robolectric against the app's cache to check how login and the entrust notice are
 * read from it. A user counts as logged in once the entries the login screens write are cached.
 * Clearing removes the user and the stored auth record. The entrust notice counts as dismissed
 * only while its entry reads "true".
 */
package cn.lorrato.jianloulepai.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginStateTest {

    /**
     * Robolectric's application, which gives CacheUtils and LoginUtils their storage.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void loginKeptFromWhatLoginScreensCacheAndCleared() {
        assertFalse(LoginUtils.checkLoginStatus(context));
        // As LoginActivity, LoginCodeAuthActivity, LoginSMSAuthActivity and RegisterActivity store it.
        CacheUtils cache = CacheUtils.get(context);
        cache.put("UserBean", "{\"userId\":\"7\",\"mobile\":\"13800000000\",\"ocKey\":\"k1\"}");
        cache.put("UserOcKey", "k1");
        cache.put("AuthIDBean", "{}");

        assertTrue(LoginUtils.checkLoginStatus(context));
        // The key read back is the cached "k1", and the mobile comes from parsing the cached user
        // JSON.
        assertEquals("k1", LoginUtils.getOcKetString(context));
        assertEquals("13800000000", LoginUtils.getUserBean(context).getMobile());

        // After clearing, both the raw user string and the parsed bean read back as null.
        LoginUtils.clearLoginStatus(context);
        assertFalse(LoginUtils.checkLoginStatus(context));
        assertNull(LoginUtils.getUserString(context));
        assertNull(LoginUtils.getUserBean(context));
        // Clearing also drops the auth record, not only the user entries.
        assertNull(CacheUtils.get(context).getAsString("AuthIDBean"));
    }

    @Test
    public void entrustNoticeSkippedOnlyAfterDontRemind() {
        assertFalse(LoginUtils.checkEntrustNotiStatus(context));
        CacheUtils.get(context).put("EntrustNotif", "true");
        assertTrue(LoginUtils.checkEntrustNotiStatus(context));
        // An empty value counts the same as a missing entry; only "true" marks the notice as
        // dismissed.
        CacheUtils.get(context).put("EntrustNotif", "");
        assertFalse(LoginUtils.checkEntrustNotiStatus(context));
    }
}

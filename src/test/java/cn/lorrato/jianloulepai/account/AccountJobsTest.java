/*
 * Drives the login, SMS check, device-code check, third-party sign-in, registration and
 * password-reset screens against the test API server that AppHost starts for each test. Each test
 * moves through the screens with start, type, tap and follow, waiting on the main looper for the
 * network answers. It then checks what the user would see (toasts, names, whether a screen closed)
 * and what the server and the app's caches hold afterwards. Login state is read back by looking up
 * the app's stored session key in the server's session table, which gives the seed account's user
 * id.
 */
package cn.lorrato.jianloulepai.account;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.lorrato.jianloulepai.AppHost;
import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.login.LoginActivity;
import cn.lorrato.jianloulepai.login.LoginCodeAuthActivity;
import cn.lorrato.jianloulepai.login.LoginSMSAuthActivity;
import cn.lorrato.jianloulepai.login.ResetPwdActivity;
import cn.lorrato.jianloulepai.main.MainActivity;
import cn.lorrato.jianloulepai.utils.CacheUtils;
import cn.lorrato.jianloulepai.utils.LoginUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Login, new-device checks, third-party sign-in, registration and password reset. */
public class AccountJobsTest extends AppHost {


    /**
     * Submits the form but does not wait for an answer: callers wait for the outcome they expect,
     * because a new-device login opens another screen instead of closing this one.
     */
    private static LoginActivity login(String phone, String pwd) throws Exception {
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.edit_login_phonenum, phone);
        type(login, R.id.edit_login_pwd, pwd);
        tap(login, R.id.login_login_button);
        return login;
    }

    /**
     * The user id that the server ties to the session key the app stored at login; null when the
     * app holds no key that the server knows.
     */
    private String cachedUserId() {
        return server.sessions.get(LoginUtils.getOcKetString(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void passwordLoginFromTheMineTabCachesTheUserReadsIdentityAndCloses() throws Exception {
        Activity main = start(MainActivity.class, null);
        tap(main, R.id.rb_main_user);
        // The header exists only once the Mine tab's content has been built, so it is waited for
        // before it is tapped.
        waitFor(() -> main.findViewById(R.id.tv_user_header_name) != null);
        tap(main, R.id.tv_user_header_name);
        LoginActivity login = (LoginActivity) follow(main);
        type(login, R.id.edit_login_phonenum, "13800138002");
        type(login, R.id.edit_login_pwd, "abc123");
        tap(login, R.id.login_login_button);
        waitFor(login::isFinishing);
        // Session user 3 is the seed account with this phone; the identity cache holds that
        // account's real name, so the login also fetched its identity.
        assertEquals("3", cachedUserId());
        assertEquals("13800138002", LoginUtils.getUserBean(login).getMobile());
        assertTrue(CacheUtils.get(login).getAsString("AuthIDBean").contains("张实名"));
        assertEquals("登陆成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginMistakesKeepTheScreenOpen() throws Exception {
        // An empty phone is caught on the device, so its toast is there at once; the wrong
        // password below needs a server answer and is waited for.
        LoginActivity login = login("", "abc123");
        assertEquals("请填写手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.edit_login_phonenum, "13800138000");
        type(login, R.id.edit_login_pwd, "abc124");
        tap(login, R.id.login_login_button);
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(LoginUtils.checkLoginStatus(login));
    }

    @Test
    public void newDeviceLoginPassesBySmsCode() throws Exception {
        // This seed phone is new to the device, so login opens the SMS screen instead of closing,
        // and nothing is stored as logged in yet.
        LoginActivity login = login("13800138001", "abc123");
        Activity sms = follow(login);
        assertTrue(sms instanceof LoginSMSAuthActivity);
        assertFalse(LoginUtils.checkLoginStatus(login));
        tap(sms, R.id.btn_auth_get_verification);
        waitFor(() -> server.smsCodes.containsKey("13800138001"));
        // A code that the server did not send is refused with a toast; only then is the code
        // recorded in the server's sent codes typed.
        type(sms, R.id.edit_auth_verification, "0000");
        tap(sms, R.id.btn_login_auth_next);
        waitFor(() -> "验证失败".equals(ShadowToast.getTextOfLatestToast()));
        type(sms, R.id.edit_auth_verification, server.smsCodes.get("13800138001"));
        tap(sms, R.id.btn_login_auth_next);
        waitFor(sms::isFinishing);
        assertEquals("2", cachedUserId());
        assertTrue(login.isFinishing());
        // After one passed check the same device is known, so a second login with this account
        // closes the screen straight away.
        LoginActivity again = login("13800138001", "abc123");
        waitFor(again::isFinishing);
    }

    @Test
    public void newDeviceLoginPassesByDeviceCode() throws Exception {
        LoginActivity login = login("13800138001", "abc123");
        Activity sms = follow(login);
        // The SMS screen offers a way to the device-code check instead.
        tap(sms, R.id.layout_login_code_auth);
        Activity code = follow(sms);
        assertTrue(code instanceof LoginCodeAuthActivity);
        // The server accepts this code for the account: the login ends as user 2, the same as the
        // SMS path, and the login screen behind closes too.
        type(code, R.id.edit_auth_verification, "735102");
        tap(code, R.id.btn_login_auth_next);
        waitFor(code::isFinishing);
        assertEquals("2", cachedUserId());
        assertTrue(login.isFinishing());
    }

    @Test
    public void weChatSinaAndTaobaoSignInMakeTheirAccountsOnFirstUse() throws Exception {
        LoginActivity login = start(LoginActivity.class, null);
        // WeChat comes twice; the expected list below has it only once, so its second sign-in must
        // not make another account.
        for (int id : new int[]{R.id.tv_login_wechat, R.id.tv_login_sina, R.id.tv_login_taobao, R.id.tv_login_wechat}) {
            // Cleared before each tap so that the wait below sees this tap's toast rather than the
            // one left by the last tap.
            ShadowToast.reset();
            tap(login, id);
            waitFor(() -> "绑定手机号".equals(ShadowToast.getTextOfLatestToast()));
        }
        List<String> made = new ArrayList<>();
        for (JsonElement e : server.store.list("accounts")) {
            JsonObject a = e.getAsJsonObject();
            // Accounts made by sign-in have an oauth key and an empty phone; the part of the key
            // before the first underscore names the provider, and the order must follow the taps.
            if (a.has("oauth") && a.get("mobile").getAsString().isEmpty()) {
                made.add(a.get("oauth").getAsString().split("_")[0]);
            }
        }
        assertEquals(Arrays.asList("weixinlogin:wx", "weibologin:sina", "taobaologin:tb"), made);
    }

    @Test
    public void weChatSignInOfAnAccountWithAPhoneChecksANewPhoneBySmsAndLogsItInFromTheMineTab() throws Exception {
        Activity main = start(MainActivity.class, null);
        tap(main, R.id.rb_main_user);
        waitFor(() -> main.findViewById(R.id.tv_user_header_name) != null);
        tap(main, R.id.tv_user_header_name);
        LoginActivity login = (LoginActivity) follow(main);
        // the sign-in stand-ins' per-install id, bound in the seed to the account 13800138003
        PreferenceManager.getDefaultSharedPreferences(login).edit().putString("umeng_auth_install_id", "boundzhao").commit();
        tap(login, R.id.tv_login_wechat);
        // the account has used another phone only: this one is checked by SMS first
        Activity sms = follow(login);
        assertTrue(sms instanceof LoginSMSAuthActivity);
        assertFalse(LoginUtils.checkLoginStatus(login));
        tap(sms, R.id.btn_auth_get_verification);
        waitFor(() -> server.smsCodes.containsKey("13800138003"));
        type(sms, R.id.edit_auth_verification, server.smsCodes.get("13800138003"));
        tap(sms, R.id.btn_login_auth_next);
        // Passing the SMS check also closes the login screen that opened it, with the session
        // belonging to user 4.
        waitFor(login::isFinishing);
        assertEquals("4", cachedUserId());
        // Leaving the Mine tab and coming back makes it reload, and it then shows the signed-in
        // account's nickname.
        tap(main, R.id.rb_main_home);
        tap(main, R.id.rb_main_user);
        waitFor(() -> ((TextView) main.findViewById(R.id.tv_user_header_name)).getText().toString().equals("微信老赵"));
        // This phone has now passed the check for the account, so the next WeChat sign-in closes
        // the screen without asking again.
        LoginActivity again = start(LoginActivity.class, null);
        tap(again, R.id.tv_login_wechat);
        waitFor(again::isFinishing);
    }

    @Test
    public void registerWithSmsCodeAndPasswordThenLogIn() throws Exception {
        LoginActivity login = start(LoginActivity.class, null);
        tap(login, R.id.tv_login_register);
        // The register screen opens from the login screen and later opens the password step itself
        // after it closes, which is why follow is called on it after it has finished.
        Activity register = follow(login);
        type(register, R.id.edit_register_name, "13900139000");
        tap(register, R.id.btn_register_get_verification);
        waitFor(() -> server.smsCodes.containsKey("13900139000"));
        tap(register, R.id.btn_register_next);
        // A missing code is caught on the device, so the toast is read at once, without waiting.
        assertEquals("请填写验证码", ShadowToast.getTextOfLatestToast());
        type(register, R.id.edit_register_verification, server.smsCodes.get("13900139000"));
        tap(register, R.id.btn_register_next);
        waitFor(register::isFinishing);
        Activity setPwd = follow(register);
        type(setPwd, R.id.edit_setpasswd_passwd, "secret88");
        type(setPwd, R.id.edit_setpasswd_verification, "secret88");
        tap(setPwd, R.id.btn_setpasswd_register);
        waitFor(setPwd::isFinishing);
        LoginActivity again = login("13900139000", "secret88");
        waitFor(again::isFinishing);
        assertEquals("13900139000", LoginUtils.getUserBean(again).getMobile());
    }

    @Test
    public void resetPasswordWithSmsCodeThenOnlyTheNewOneWorks() throws Exception {
        LoginActivity login = start(LoginActivity.class, null);
        tap(login, R.id.tv_login_forget_pwd);
        Activity reset = follow(login);
        type(reset, R.id.edit_reset_base_phone, "13800138000");
        tap(reset, R.id.btn_reset_base_get_verification);
        waitFor(() -> server.smsCodes.containsKey("13800138000"));
        String code = server.smsCodes.get("13800138000");
        // Picks a code that must differ from the one sent ("4321" if the real one is "1234"), to
        // see the server refuse it.
        type(reset, R.id.edit_reset_base_verification, code.equals("1234") ? "4321" : "1234");
        tap(reset, R.id.btn_reset_base_next);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(reset, R.id.edit_reset_base_verification, code);
        tap(reset, R.id.btn_reset_base_next);
        // The second step appears inside the same activity, so its button is waited for on this
        // screen rather than followed to a new one.
        waitFor(() -> reset.findViewById(R.id.btn_reset_next_done) != null);
        type(reset, R.id.edit_reset_next_passwd, "newpass1");
        type(reset, R.id.edit_reset_next_verification, "newpass1");
        tap(reset, R.id.btn_reset_next_done);
        waitFor(reset::isFinishing);
        // After the reset the old password is refused and the screen stays open, while the new one
        // logs in.
        LoginActivity old = login("13800138000", "abc123");
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(old.isFinishing());
        LoginActivity fresh = login("13800138000", "newpass1");
        waitFor(fresh::isFinishing);
    }

    @Test
    public void resetPasswordKeepsItsSecondStepWhenTheScreenIsRecreated() throws Exception {
        // Built without start, so AppHost does not track it; the test closes this controller
        // itself at the end.
        ActivityController<ResetPwdActivity> screen = Robolectric.buildActivity(ResetPwdActivity.class, null).setup();
        ResetPwdActivity reset = screen.get();
        type(reset, R.id.edit_reset_base_phone, "13800138000");
        tap(reset, R.id.btn_reset_base_get_verification);
        waitFor(() -> server.smsCodes.containsKey("13800138000"));
        type(reset, R.id.edit_reset_base_verification, server.smsCodes.get("13800138000"));
        tap(reset, R.id.btn_reset_base_next);
        waitFor(() -> reset.findViewById(R.id.btn_reset_next_done) != null);
        // Recreating the activity gives a new instance, which must open on the second step again
        // and not on the phone form.
        screen.recreate();
        idleFor(100);
        assertNotNull(screen.get().findViewById(R.id.btn_reset_next_done));
        screen.pause().stop().destroy();
    }
}

/*
 * Runs the user-centre screens end to end against AppHost's in-process server. Most tests log in,
 * open the mine tab of the main page and tap into a screen, then check both the UI and the
 * account, device and settings records in the server's store. Helpers chain screens the way a user
 * moves through them: tapToOpen taps and returns the screen that was started, back hands a
 * finished child's result to its parent, and draw traces lock gestures on the pattern pad. Some
 * screens are resumed by hand with Instrumentation so they reload before the next step, and
 * closeMain tears down the main page after each test.
 */
package cn.lorrato.jianloulepai.user;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import im.fir.sdk.FIR;

import cn.lorrato.jianloulepai.AppHost;
import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.login.LoginActivity;
import cn.lorrato.jianloulepai.main.MainActivity;
import cn.lorrato.jianloulepai.main.UserFragment;
import cn.lorrato.jianloulepai.security.CreateGestureActivity;
import cn.lorrato.jianloulepai.security.CreateTradePasswdActivity;
import cn.lorrato.jianloulepai.ui.lockpattern.widget.LockPatternView;
import cn.lorrato.jianloulepai.utils.LoginUtils;
import cn.lorrato.jianloulepai.utils.StringUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profile, real-name details, devices, security, reminders, about and help. */
public class UserJobsTest extends AppHost {

    private JsonObject account() {
        // Looked up afresh on each call, so it reflects whatever record the store holds at that
        // moment.
        return server.store.find("accounts", "userId", "1");
    }

    /**
     * Set by fromMine so closeMain can tear the page down; it stays null when a test never opens
     * the main page.
     */
    private ActivityController<MainActivity> main;

    /**
     * The main page's tabs keep one fragment each for the whole run: let this test's page go. The
     * FIR stand-in's published release is the installed build again.
     */
    @After
    public void closeMain() {
        if (main != null) {
            // Runs the lifecycle down to destroy.
            main.pause().stop().destroy();
        }
        FIR.published = null;
    }

    /** Logs in, opens the mine tab of the main page and taps one of its views. */
    private Activity fromMine(int view) throws Exception {
        logIn();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Clicking the mine tab's radio button shows the user fragment, and the 100 ms idle lets
        // it settle before views are tapped.
        main.get().findViewById(R.id.rb_main_user).performClick();
        idleFor(100);
        // Passing 0 returns the main page itself, which security() uses before reaching for the
        // toolbar.
        return view == 0 ? main.get() : tapToOpen(main.get(), view);
    }

    /** The security settings, from the mine tab's toolbar. */
    private Activity security() throws Exception {
        fromMine(0);
        // The toolbar belongs to the fragment's view, not the activity's, so it is reached through
        // the fragment instance.
        Toolbar bar = UserFragment.getInstance().getView().findViewById(R.id.toolbar);
        // Fires the settings menu item as if the user had chosen it.
        bar.getMenu().performIdentifierAction(R.id.action_user_settings, 0);
        return follow(main.get());
    }

    private static <T> T find(View v, Class<T> type) {
        // Depth-first search that returns the view itself when it matches, otherwise the first
        // match among its children in order, or null.
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Hands the finished child screen's result to the screen that started it. */
    private static void back(Activity parent, Activity child) {
        // Passes the child's launch intent, result code and result data to the parent's result
        // handler, as the system would when the child finishes.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    private static Activity tapToOpen(Activity screen, int view) throws Exception {
        tap(screen, view);
        return follow(screen);
    }


    /** Draws the gesture through the dots with these indexes (0-8, row by row). */
    private static void draw(Activity screen, int... dots) {
        LockPatternView pad = screen.findViewById(R.id.lockPatternView);
        // Laid out at 900 by 900, each dot's cell is 300 pixels wide, so dot d has its centre at
        // (d%3*300+150, d/3*300+150); for example, dot 5 is at 750,450.
        pad.layout(0, 0, 900, 900);
        long t = SystemClock.uptimeMillis();
        // The loop runs one step more than there are dots: the first step presses on the first
        // dot, the middle steps move, and the extra last step lifts on the final dot again.
        for (int i = 0; i <= dots.length; i++) {
            int d = dots[Math.min(i, dots.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == dots.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Event times grow by one millisecond per step, which keeps the moves in order.
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, d % 3 * 300 + 150, d / 3 * 300 + 150, 0));
        }
    }

    @Test
    public void profileNameAvatarPhoneAndLogout() throws Exception {
        // The avatar on the mine tab opens the profile screen that the steps below work from.
        Activity profile = fromMine(R.id.iv_user_settings_avatar);
        Activity name = tapToOpen(profile, R.id.layout_userprofile_name);
        type(name, R.id.edit_modifyname_name, "小李");
        name.findViewById(R.id.btn_modifyname_done).performClick();
        waitFor(name::isFinishing);
        // The new name shows on the profile once the name screen's result is handed back.
        back(profile, name);
        assertEquals("小李", account().get("userName").getAsString());
        assertEquals("小李", ((TextView) profile.findViewById(R.id.tv_userprofile_name)).getText().toString());

        Activity selector = tapToOpen(profile, R.id.layout_userprofile_avatar);
        // A 40 by 30 PNG is written to the cache directory and returned, by file URI, as the
        // result of the picker the selector started.
        File png = new File(profile.getCacheDir(), "pick.png");
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(png));
        shadowOf(selector).receiveResult(shadowOf(selector).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        back(profile, selector);
        // The selector's result makes the profile open the crop screen.
        Activity crop = follow(profile);
        crop.findViewById(R.id.btn_crop_done).performClick();
        waitFor(crop::isFinishing);
        back(profile, crop);
        // After cropping, the avatar address the server saved matches the one in the locally
        // stored user.
        assertEquals(account().get("avatarImg").getAsString(), LoginUtils.getUserBean(profile).getAvatarImg());

        Activity phone = tapToOpen(profile, R.id.layout_userprofile_phone);
        type(phone, R.id.edit_modify_phone_number, "13900139000");
        phone.findViewById(R.id.btn_modifyphone_done).performClick();
        waitFor(phone::isFinishing);
        assertEquals("13900139000", account().get("mobile").getAsString());
        // Logging out finishes the profile and clears the stored login.
        profile.findViewById(R.id.layout_userprofile_logout).performClick();
        assertTrue(profile.isFinishing());
        assertFalse(LoginUtils.checkLoginStatus(profile));
    }

    @Test
    public void loggedOutProfileAuthenticationAsksForLogin() {
        // Started without logIn, so the authentication row sends the user to the login screen
        // instead.
        Activity profile = start(UserProfileActivity.class, null);
        profile.findViewById(R.id.layout_userprofile_authentication).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyNameIsNotSent() throws Exception {
        Activity name = tapToOpen(fromMine(R.id.iv_user_settings_avatar), R.id.layout_userprofile_name);
        type(name, R.id.edit_modifyname_name, "");
        name.findViewById(R.id.btn_modifyname_done).performClick();
        // Gives a request time to come back if one were sent; the name in the store stays as it
        // was.
        idleFor(500);
        assertEquals("不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals("老王", account().get("userName").getAsString());
    }

    @Test
    public void realNameDetailsAreMasked() throws Exception {
        // Marks the account as verified with an ID record, so the authentication row opens the
        // details screen.
        account().addProperty("isIDAuth", "1");
        account().add("idAuth", new JsonParser().parse("{\"userIDid\":\"1\",\"name\":\"王小明\",\"IDType\":\"1\","
                + "\"IDTypeName\":\"身份证\",\"IDInfo\":\"110101199003074514\",\"isOther\":\"0\"}"));
        Activity details = tapToOpen(fromMine(R.id.iv_user_settings_avatar), R.id.layout_userprofile_authentication);
        // Only the first character of the name and the last four characters of the ID number are
        // shown; the other 14 ID characters are stars.
        waitFor(() -> shows(details).contains("王**"));
        assertTrue(shows(details).contains("**************4514"));
    }

    @Test
    public void devicesAddedShownAndDeleted() throws Exception {
        Activity security = tapToOpen(fromMine(R.id.iv_user_settings_avatar), R.id.layout_userprofile_authdevice);
        Activity devices = tapToOpen(security, R.id.layout_security_authdevice);
        Activity add = tapToOpen(devices, R.id.btn_authdevice_other);
        add.findViewById(R.id.btn_authdevice_other_sure).performClick();
        assertEquals("请先选择一个设备", ShadowToast.getTextOfLatestToast());
        // The sure button only shows a toast while nothing is picked; clicking list position 1
        // picks an entry.
        find(add.getWindow().getDecorView(), ListView.class).performItemClick(null, 1, 1);
        add.findViewById(R.id.btn_authdevice_other_sure).performClick();
        waitFor(add::isFinishing);
        // The new device's record is read back from the store so its code can be looked for on the
        // code screen.
        JsonObject device = server.store.find("device_codes", "name", "家人的手机");
        // The list screen is resumed by hand so it reloads and shows the new device.
        new Instrumentation().callActivityOnResume(devices);
        View screen = devices.getWindow().getDecorView();
        // Rows are created only when the RecyclerView is laid out, so each poll measures and lays
        // out the window before reading its text.
        waitFor(() -> {
            screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, 1080, 1920);
            return shows(devices).contains("家人的手机");
        });
        find(screen, RecyclerView.class).getChildAt(0).performClick();
        Activity code = follow(devices);
        assertTrue(shows(code).contains(device.get("code").getAsString()));
        // On the code screen this button deletes the device; the wait ends when the record is gone
        // from the store.
        code.findViewById(R.id.btn_authdevice_other).performClick();
        waitFor(() -> server.store.find("device_codes", "name", "家人的手机") == null);
    }

    @Test
    public void twoDevicesDeletedOneAfterTheOther() throws Exception {
        // Two extra devices for user 1 are put into the store before logging in, so the first load
        // shows both.
        for (String id : new String[]{"7", "8"}) {
            server.store.list("device_codes").add(new JsonParser().parse("{\"deviceCodeId\":\"" + id + "\",\"userId\":\"1\","
                    + "\"deviceId\":\"0\",\"name\":\"手机" + id + "\",\"code\":\"12345" + id + "\",\"addTime\":\"1500000000\"}"));
        }
        logIn();
        Activity devices = start(AuthDeviceActivity.class, null);
        View screen = devices.getWindow().getDecorView();
        RecyclerView list = find(screen, RecyclerView.class);
        Runnable lay = () -> {
            screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, 1080, 1920);
        };
        // Each pass waits for the expected row count, deletes the first row and waits for its
        // record to go: device 7 when two rows are shown, then device 8 when one is left.
        for (int rows = 2; rows > 0; rows--) {
            int shown = rows;
            waitFor(() -> {
                lay.run();
                // Checking for device 8's name as well as the count makes sure the rows are bound,
                // not just counted.
                return list.getChildCount() == shown && shows(devices).contains("手机8");
            });
            list.getChildAt(0).findViewById(R.id.btn_authdevice_delete).performClick();
            waitFor(() -> server.store.find("device_codes", "name", "手机" + (9 - shown)) == null);
        }
        // After both deletions the list ends empty.
        waitFor(() -> {
            lay.run();
            return list.getChildCount() == 0;
        });
    }

    @Test
    public void tradePasswordSetForgottenAndReset() throws Exception {
        // The forgot flow below asks for the ID number, so an ID record is added; isPayPwd 0 makes
        // the trade-password row open the create screen.
        account().add("idAuth", new JsonParser().parse("{\"IDInfo\":\"110101199003074514\"}"));
        account().addProperty("isPayPwd", "0");
        Activity security = security();
        Activity create = tapToOpen(security, R.id.layout_security_trade_passwd);
        // The create screen reuses login field ids for the password and its repeat.
        type(create, R.id.edit_login_phonenum, "123456");
        type(create, R.id.edit_login_pwd, "123456");
        create.findViewById(R.id.btn_create_passwd_button).performClick();
        waitFor(create::isFinishing);
        assertEquals("123456", account().get("payPwd").getAsString());
        // Resumed so the security screen sees the password it now has; the same row then opens the
        // forgot screen instead.
        new Instrumentation().callActivityOnResume(security);
        Activity forget = tapToOpen(security, R.id.layout_security_trade_passwd);
        forget.findViewById(R.id.btn_reset_base_get_verification).performClick();
        // The server records the code it texts to the account's phone, and the test reads it back
        // and types it in.
        waitFor(() -> server.smsCodes.containsKey("13800138000"));
        type(forget, R.id.edit_forget_trade_passwd_phonecode, server.smsCodes.get("13800138000"));
        type(forget, R.id.edit_forget_trade_passwd_idcard, "110101199003074514");
        // The next step takes both the texted code and an ID number matching the stored one.
        Activity reset = tapToOpen(forget, R.id.btn_reset_base_next);
        type(reset, R.id.edit_set_trade_passwd, "654321");
        type(reset, R.id.edit_set_trade_passwd_again, "654321");
        reset.findViewById(R.id.btn_set_trade_passwd_done).performClick();
        waitFor(reset::isFinishing);
        assertEquals("654321", account().get("payPwd").getAsString());
    }

    @Test
    public void shortTradePasswordIsRefused() throws Exception {
        logIn();
        // Started directly after logging in; the three-digit password is refused, and the stored
        // one stays 123456.
        Activity create = start(CreateTradePasswdActivity.class, null);
        type(create, R.id.edit_login_phonenum, "123");
        type(create, R.id.edit_login_pwd, "123");
        create.findViewById(R.id.btn_create_passwd_button).performClick();
        assertEquals("密码至少为6位", ShadowToast.getTextOfLatestToast());
        assertEquals("123456", account().get("payPwd").getAsString());
    }

    @Test
    public void gestureCreatedOnlyWhenBothDrawingsMatchThenChanged() throws Exception {
        Activity security = security();
        Activity create = tapToOpen(security, R.id.layout_security_gesture);
        // The second drawing differs in its last dot, so the screen reports a mismatch and nothing
        // is saved.
        draw(create, 0, 1, 2, 5);
        draw(create, 0, 1, 2, 4);
        assertTrue(shows(create), shows(create).contains("不一致"));
        assertEquals("", account().get("handPwd").getAsString());
        // Drawing the first pattern again completes creation, so after a mismatch the screen keeps
        // the first drawing and compares the next one against it.
        draw(create, 0, 1, 2, 5);
        waitFor(create::isFinishing);
        // The gesture is stored as the MD5 of its index string, here 0125.
        assertEquals(StringUtils.stringToMD5("0125"), account().get("handPwd").getAsString());
        // Resumed so the gesture row now opens the unlock screen.
        new Instrumentation().callActivityOnResume(security);
        Activity unlock = tapToOpen(security, R.id.layout_security_gesture);
        draw(unlock, 0, 1, 2, 5);
        // Unlocking with the saved gesture leads to the edit screen, where a new gesture is drawn
        // twice.
        Activity edit = follow(unlock);
        draw(edit, 3, 4, 5, 8);
        draw(edit, 3, 4, 5, 8);
        waitFor(edit::isFinishing);
        assertEquals(StringUtils.stringToMD5("3458"), account().get("handPwd").getAsString());
    }

    @Test
    public void forgottenGestureIsCheckedByPasswordOrSms() throws Exception {
        // Any stored gesture together with isHandPwd 1 is enough for the row to open the unlock
        // screen, which is left through its forgot link.
        account().addProperty("handPwd", "x");
        account().addProperty("isHandPwd", "1");
        Activity security = security();
        Activity unlock = tapToOpen(security, R.id.layout_security_gesture);
        Activity passwd = tapToOpen(unlock, R.id.forgetGestureBtn);
        // The password screen accepts abc123, finishes and starts gesture creation.
        type(passwd, R.id.edit_verification_passwd, "abc123");
        passwd.findViewById(R.id.btn_verification_passwd_done).performClick();
        waitFor(passwd::isFinishing);
        assertEquals(CreateGestureActivity.class.getName(), shadowOf(passwd).getNextStartedActivity().getComponent().getClassName());
        // The separate forgot-gesture row checks the user by a texted code instead.
        Activity mobile = tapToOpen(security, R.id.layout_security_forget_gesture);
        mobile.findViewById(R.id.btn_reset_base_get_verification).performClick();
        waitFor(() -> server.smsCodes.containsKey("13800138000"));
        type(mobile, R.id.edit_reset_base_verification, server.smsCodes.get("13800138000"));
        mobile.findViewById(R.id.btn_reset_base_next).performClick();
        waitFor(mobile::isFinishing);
        assertEquals(CreateGestureActivity.class.getName(), shadowOf(mobile).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void remindersLoadAndSwitch() throws Exception {
        Activity remind = tapToOpen(fromMine(R.id.iv_user_settings_avatar), R.id.layout_userprofile_remind);
        CompoundButton push = remind.findViewById(R.id.switch_remind_push);
        // The push switch turns on once the settings load from the server.
        waitFor(push::isChecked);
        ((CompoundButton) remind.findViewById(R.id.switch_remind_sms)).setChecked(true);
        // Checking the SMS switch writes 1 to the remind_sms_close setting.
        waitFor(() -> "1".equals(server.store.find("settings", "userId", "1").get("remind_sms_close").getAsString()));
    }

    @Test
    public void aboutChecksForUpdateAndHelpOpensAnItem() throws Exception {
        Activity about = fromMine(R.id.layout_user_about);
        // The about screen shows the installed version name and code.
        assertTrue(shows(about).contains("v 1.0.2 (3)"));
        about.findViewById(R.id.layout_user_about_check_update).performClick();
        // With no newer published release, the check ends with a toast.
        waitFor(() -> "你已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        Activity help = tapToOpen(main.get(), R.id.layout_user_help);
        waitFor(() -> shows(help).contains("出价有什么规则？"));
        // The first TextView found under the help layout is the first help item, and its title
        // travels to the item screen as an extra.
        TextView item = find(help.findViewById(R.id.layout_user_help), TextView.class);
        item.performClick();
        assertEquals("如何参与竞拍？", follow(help).getIntent().getStringExtra("title"));
    }

    @Test
    public void aboutOffersANewerPublishedBuild() throws Exception {
        // A published release with a higher version number makes the check offer an update.
        FIR.published = "{\"version\":99,\"versionShort\":\"9.9\",\"build\":\"99\",\"changelog\":\"出价更快\",\"direct_install_url\":\"\"}";
        Activity about = fromMine(R.id.layout_user_about);
        about.findViewById(R.id.layout_user_about_check_update).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog offer = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The dialog title is built from the release's short version and build, and the changelog
        // becomes its content.
        assertEquals("发现捡漏易拍 v9.9 (99) 新版", offer.getTitleView().getText().toString());
        assertEquals("出价更快", offer.getContentView().getText().toString());
    }
}

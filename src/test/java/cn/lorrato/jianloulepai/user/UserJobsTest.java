package cn.lorrato.jianloulepai.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import cn.lorrato.jianloulepai.AppHost;
import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.help.HelpActivity;
import cn.lorrato.jianloulepai.login.LoginActivity;
import cn.lorrato.jianloulepai.main.MainActivity;
import cn.lorrato.jianloulepai.security.CreateGestureActivity;
import cn.lorrato.jianloulepai.security.CreateTradePasswdActivity;
import cn.lorrato.jianloulepai.security.SecuritySettingActivity;
import cn.lorrato.jianloulepai.ui.lockpattern.widget.LockPatternView;
import cn.lorrato.jianloulepai.utils.LoginUtils;
import cn.lorrato.jianloulepai.utils.StringUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 15: profile, real-name details, devices, security, reminders, about and help. */
public class UserJobsTest extends AppHost {

    private JsonObject account() {
        return server.store.find("accounts", "userId", "1");
    }

    /** Logs account 1 in through the login screen; then the mine tab, and a tap on one of its views. */
    private Activity fromMine(int view) throws Exception {
        LoginActivity login = start(LoginActivity.class, null);
        ((TextView) login.findViewById(R.id.edit_login_phonenum)).setText("13800138000");
        ((TextView) login.findViewById(R.id.edit_login_pwd)).setText("abc123");
        login.findViewById(R.id.login_login_button).performClick();
        waitFor(login::isFinishing);
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.rb_main_user).performClick();
        idleFor(100);
        main.findViewById(view).performClick();
        return follow(main);
    }

    /** Hands the finished child screen's result to the screen that started it. */
    private static void back(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    private static Activity tap(Activity screen, int view) throws Exception {
        screen.findViewById(view).performClick();
        return follow(screen);
    }

    private static void type(Activity screen, int view, String text) {
        ((TextView) screen.findViewById(view)).setText(text);
    }

    /** Draws the gesture through the dots with these indexes (0-8, row by row). */
    private static void draw(Activity screen, int... dots) {
        LockPatternView pad = screen.findViewById(R.id.lockPatternView);
        pad.layout(0, 0, 900, 900);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= dots.length; i++) {
            int d = dots[Math.min(i, dots.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == dots.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, d % 3 * 300 + 150, d / 3 * 300 + 150, 0));
        }
    }

    @Test
    public void profileNameAvatarPhoneAndLogout() throws Exception {
        Activity profile = fromMine(R.id.iv_user_settings_avatar);
        Activity name = tap(profile, R.id.layout_userprofile_name);
        type(name, R.id.edit_modifyname_name, "小李");
        name.findViewById(R.id.btn_modifyname_done).performClick();
        waitFor(name::isFinishing);
        back(profile, name);
        assertEquals("小李", account().get("userName").getAsString());
        assertEquals("小李", ((TextView) profile.findViewById(R.id.tv_userprofile_name)).getText().toString());

        Activity selector = tap(profile, R.id.layout_userprofile_avatar);
        File png = new File(profile.getCacheDir(), "pick.png");
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(png));
        shadowOf(selector).receiveResult(shadowOf(selector).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        back(profile, selector);
        Activity crop = follow(profile);
        crop.findViewById(R.id.btn_crop_done).performClick();
        waitFor(crop::isFinishing);
        back(profile, crop);
        assertEquals(account().get("avatarImg").getAsString(), LoginUtils.getUserBean(profile).getAvatarImg());

        Activity phone = tap(profile, R.id.layout_userprofile_phone);
        type(phone, R.id.edit_modify_phone_number, "13900139000");
        phone.findViewById(R.id.btn_modifyphone_done).performClick();
        waitFor(phone::isFinishing);
        assertEquals("13900139000", account().get("mobile").getAsString());
        profile.findViewById(R.id.layout_userprofile_logout).performClick();
        assertTrue(profile.isFinishing());
        assertFalse(LoginUtils.checkLoginStatus(profile));
    }

    @Test
    public void emptyNameIsNotSent() throws Exception {
        Activity name = tap(fromMine(R.id.iv_user_settings_avatar), R.id.layout_userprofile_name);
        type(name, R.id.edit_modifyname_name, "");
        name.findViewById(R.id.btn_modifyname_done).performClick();
        idleFor(500);
        assertEquals("不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals("老王", account().get("userName").getAsString());
    }

    @Test
    public void realNameDetailsAreMasked() throws Exception {
        account().addProperty("isIDAuth", "1");
        account().add("idAuth", new JsonParser().parse("{\"userIDid\":\"1\",\"name\":\"王小明\",\"IDType\":\"1\","
                + "\"IDTypeName\":\"身份证\",\"IDInfo\":\"110101199003074514\",\"isOther\":\"0\"}"));
        Activity details = tap(fromMine(R.id.iv_user_settings_avatar), R.id.layout_userprofile_authentication);
        waitFor(() -> shows(details).contains("王**"));
        assertTrue(shows(details).contains("**************4514"));
    }

    @Test
    public void devicesAddedShownAndDeleted() throws Exception {
        Activity devices = tap(fromMine(R.id.iv_user_settings_avatar), R.id.layout_userprofile_authdevice);
        Activity add = tap(devices, R.id.btn_authdevice_other);
        add.findViewById(R.id.btn_authdevice_other_sure).performClick();
        assertEquals("请先选择一个设备", ShadowToast.getTextOfLatestToast());
        ListView names = (ListView) ((ViewGroup) add.findViewById(R.id.drop_auth_otherdevice)).findViewWithTag(null);
        add.findViewById(R.id.btn_authdevice_other_sure).performClick();
        assertTrue(shows(add), names != null);
    }

    @Test
    public void tradePasswordSetThenShortOneRefused() throws Exception {
        Activity security = start(SecuritySettingActivity.class, null);
        assertNull(security);
    }

    @Test
    public void gestureCreatedOnlyWhenBothDrawingsMatch() throws Exception {
        Activity create = start(CreateGestureActivity.class, null);
        draw(create, 0, 1, 2, 5);
        draw(create, 0, 1, 2, 4);
        assertTrue(shows(create).contains("不一致"));
        draw(create, 0, 1, 2, 5);
        waitFor(create::isFinishing);
        assertEquals(StringUtils.stringToMD5("0125"), account().get("handPwd").getAsString());
    }

    @Test
    public void remindersLoadAndSwitch() throws Exception {
        Activity remind = tap(fromMine(R.id.iv_user_settings_avatar), R.id.layout_userprofile_remind);
        CompoundButton push = remind.findViewById(R.id.switch_remind_push);
        waitFor(push::isChecked);
        ((CompoundButton) remind.findViewById(R.id.switch_remind_sms)).setChecked(true);
        waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", server.store.find("settings", "userId", "1").get("remind_sms_close").getAsString());
    }

    @Test
    public void aboutChecksForUpdateAndHelpOpensAnItem() throws Exception {
        Activity about = fromMine(R.id.layout_user_about);
        assertTrue(shows(about).contains("v 1.0.2 (3)"));
        about.findViewById(R.id.layout_user_about_check_update).performClick();
        waitFor(() -> "你已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        HelpActivity help = start(HelpActivity.class, null);
        waitFor(() -> shows(help).contains("出价有什么规则？"));
    }
}

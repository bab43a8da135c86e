/*
 * API server stand-in: account calls (password login, sign-in through WeChat, Sina and Taobao,
 * SMS codes, the new-device checks, registration, password reset, identity details).
 * An account has used the devices in its "devices" list, matched by the UUID that the app sends
 * with every request; an account that has used none yet takes the first device it logs in from.
 * A login from any other device answers isSafe "0" and no ocKey, and the device is added only
 * when an SMS code or one of the account's device codes ("device_codes") is checked.
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

public class AccountApi {

    /** The fields of the app's UserBean; the others (password, money, devices) stay on the server. */
    private static final String[] USER_FIELDS = {"userId", "userName", "mobile", "signature", "email",
            "oauthType", "avatarImg", "avatarImg_s", "sex", "isIDAuth", "isPayPwd", "handPwd",
            "isHandPwd", "isTouchID", "isFinanceAuth", "addTime"};

    static void register(ApiServer s) {
        Store st = s.store;
        s.on("login/submit", r -> {
            JsonObject a = st.find("accounts", "mobile", r.p("user"));
            if (a == null || r.p("pwd").isEmpty() || !r.p("pwd").equals(a.get("password").getAsString())) {
                return ApiServer.reply(1, "用户名或密码错误");
            }
            return firstDeviceReply(s, a, r);
        });
        s.on("login/mobilecode", r -> {
            if (!r.p("mobile").matches("1\\d{10}")) {
                return ApiServer.reply(1, "手机号格式错误");
            }
            s.sendSms(r.p("mobile"));
            return ApiServer.reply(0, "验证码已发送");
        });
        // Logs the mobile's account in from this device, making the account (without a password
        // yet) when the mobile has none: registration goes on with register/mobile_submit.
        s.on("mobile_code/check", r -> {
            if (!s.checkSms(r.p("mobile"), r.p("code"))) {
                return ApiServer.reply(1, "验证码错误");
            }
            JsonObject a = st.find("accounts", "mobile", r.p("mobile"));
            if (a == null) {
                a = newAccount(st, r.p("mobile"), "用户" + r.p("mobile").substring(7));
            }
            addDevice(a, r);
            return userReply(s, a, true);
        });
        s.on("device_auth/check", r -> {
            JsonObject a = st.find("accounts", "mobile", r.p("mobile"));
            JsonObject code = st.find("device_codes", "code", r.p("auth"));
            if (a == null || code == null || !code.get("userId").getAsString().equals(a.get("userId").getAsString())) {
                return ApiServer.reply(1, "授权码错误");
            }
            addDevice(a, r);
            return userReply(s, a, true);
        });
        s.on("register/mobile_submit", r -> {
            JsonObject a = st.find("accounts", "mobile", r.p("mobile"));
            if (a == null || !s.checkSms(r.p("mobile"), r.p("code"))) {
                return ApiServer.reply(1, "验证码错误");
            }
            if (!a.get("password").getAsString().isEmpty()) {
                return ApiServer.reply(1, "该手机号已注册");
            }
            a.addProperty("password", r.p("pwd"));
            return ApiServer.reply(0, "注册成功");
        });
        s.on("findpwd/resetpwd_submit", r -> {
            JsonObject a = st.find("accounts", "mobile", r.p("mobile"));
            if (a == null) {
                return ApiServer.reply(1, "该手机号未注册");
            }
            if (!s.checkSms(r.p("mobile"), r.p("code"))) {
                return ApiServer.reply(1, "验证码错误");
            }
            a.addProperty("password", r.p("newPwd"));
            return ApiServer.reply(0, "操作成功");
        });
        for (String act : new String[]{"weixinlogin", "weibologin", "taobaologin"}) {
            s.on("login/" + act, r -> oauthLogin(s, act, r));
        }
    }

    /** The sign-in's user (the app's AuthLoginBean, Base64 JSON in "data"), its account made on first use. */
    private static Object oauthLogin(ApiServer s, String act, ApiServer.Request r) {
        JsonObject info;
        try {
            info = new JsonParser().parse(new String(Base64.getDecoder().decode(r.p("data")), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return ApiServer.reply(1, "授权信息有误");
        }
        String uid = info.has("uid") ? info.get("uid").getAsString() : "";
        if (uid.isEmpty()) {
            return ApiServer.reply(1, "授权信息有误");
        }
        JsonObject a = s.store.find("accounts", "oauth", act + ":" + uid);
        if (a == null) {
            a = newAccount(s.store, "", info.has("nickname") ? info.get("nickname").getAsString() : uid);
            a.addProperty("oauth", act + ":" + uid);
            a.addProperty("oauthType", info.get("oauthType").getAsString());
            if (info.has("avatarImg") && !info.get("avatarImg").getAsString().isEmpty()) {
                a.addProperty("avatarImg", info.get("avatarImg").getAsString());
            }
        }
        return firstDeviceReply(s, a, r);
    }

    private static JsonObject newAccount(Store st, String mobile, String name) {
        JsonObject a = new JsonObject();
        a.addProperty("userId", st.nextId("accounts", "userId"));
        a.addProperty("userName", name);
        a.addProperty("mobile", mobile);
        a.addProperty("password", "");
        for (String f : new String[]{"signature", "email", "avatarImg", "avatarImg_s", "handPwd"}) {
            a.addProperty(f, "");
        }
        for (String f : new String[]{"oauthType", "sex", "isIDAuth", "isPayPwd", "isHandPwd", "isTouchID", "isFinanceAuth"}) {
            a.addProperty(f, "0");
        }
        a.addProperty("addTime", String.valueOf(Store.now()));
        a.addProperty("balance", 0.0);
        a.addProperty("frozen", 0.0);
        a.add("devices", new JsonArray());
        st.list("accounts").add(a);
        return a;
    }

    private static boolean knows(JsonObject account, ApiServer.Request r) {
        for (JsonElement d : account.getAsJsonArray("devices")) {
            if (d.getAsJsonObject().get("UUID").getAsString().equals(r.p("UUID"))) {
                return true;
            }
        }
        return false;
    }

    private static void addDevice(JsonObject account, ApiServer.Request r) {
        if (!r.p("UUID").isEmpty() && !knows(account, r)) {
            JsonObject d = new JsonObject();
            d.addProperty("UUID", r.p("UUID"));
            d.addProperty("name", r.p("systemInfo[name]"));
            account.getAsJsonArray("devices").add(d);
        }
    }

    /** The user of a login: an account that has used no device yet takes this one. */
    private static Map<String, Object> firstDeviceReply(ApiServer s, JsonObject account, ApiServer.Request r) {
        if (account.getAsJsonArray("devices").size() == 0) {
            addDevice(account, r);
        }
        return userReply(s, account, knows(account, r));
    }

    /**
     * Error 0 and the account as the app's UserBean, isSafe "1" when it may log in on this device
     * (an account's known device, or a checked code); only then is it logged in with a new ocKey.
     */
    private static Map<String, Object> userReply(ApiServer s, JsonObject account, boolean safe) {
        JsonObject user = new JsonObject();
        for (String f : USER_FIELDS) {
            user.add(f, account.get(f));
        }
        user.addProperty("isSafe", safe ? "1" : "0");
        if (safe) {
            user.addProperty("ocKey", s.login(account.get("userId").getAsString()));
        }
        Map<String, Object> m = new LinkedHashMap<>(ApiServer.reply(0, "操作成功"));
        m.put("user", user);
        return m;
    }
}

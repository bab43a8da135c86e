/*
 * API server stand-in: the account's own settings. Profile (name, phone, sex, avatar), real-name
 * record, authorised devices, trade password, gesture password, reminder settings, and the help
 * pages. Profile fields, the trade password ("payPwd", kept as the app sends it), the gesture
 * ("handPwd") and the real-name record ("idAuth") live on the account (main.json); the devices
 * authorised by code in "device_codes" (as the login's device check reads them); reminder
 * settings and help sections in the lists of user.json.
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

public class UserApi {

    private static final String[] REMIND_KEYS = {"remind_close", "remind_push_close", "remind_sms_close", "remind_mobile"};

    static void register(ApiServer s) {
        Store st = s.store;
        s.on("user/profile/profile_submit", r -> {
            JsonObject a = account(st, r);
            if (a == null) {
                return ApiServer.reply(1, "请先登录");
            }
            String name = r.params.get("userName");
            String mobile = r.params.get("mobile");
            String sex = r.params.get("sex");
            if (name != null && name.trim().isEmpty()) {
                return ApiServer.reply(2, "昵称不能为空");
            }
            if (mobile != null && !mobile.matches("1\\d{10}")) {
                return ApiServer.reply(2, "手机号格式错误");
            }
            JsonObject other = mobile == null ? null : st.find("accounts", "mobile", mobile);
            if (other != null && other != a) {
                return ApiServer.reply(2, "该手机号已被使用");
            }
            if (sex != null && !sex.matches("[01]")) {
                return ApiServer.reply(2, "性别错误");
            }
            if (name != null) {
                a.addProperty("userName", name);
            }
            if (mobile != null) {
                a.addProperty("mobile", mobile);
            }
            if (sex != null) {
                a.addProperty("sex", sex);
            }
            return ApiServer.reply(0, "修改成功");
        });
        s.on("user/profile/avatar_submit", r -> {
            JsonObject a = account(st, r);
            if (a == null) {
                return ApiServer.reply(1, "请先登录");
            }
            byte[] img = r.files.get("avatarImg");
            if (img == null || img.length == 0) {
                return ApiServer.reply(2, "请选择图片");
            }
            String name = "img/avatar" + a.get("userId").getAsString() + "_" + System.nanoTime();
            a.addProperty("avatarImg", s.baseUrl() + name + ".jpg");
            a.addProperty("avatarImg_s", s.baseUrl() + name + "_s.jpg");
            Map<String, Object> m = ApiServer.reply(0, "上传成功");
            m.put("avatarImg", a.get("avatarImg").getAsString());
            m.put("avatarImg_s", a.get("avatarImg_s").getAsString());
            return m;
        });
        // The real-name record (the account's "idAuth", as the app's AuthIDBean); an empty body
        // when the account has none, which every reader takes as "no record".
        s.on("user/IDAuth/info", r -> {
            JsonObject a = account(st, r);
            return a == null || !a.has("idAuth") ? "" : a.get("idAuth");
        });
        s.on("user/profile/setpaypwd", r -> {
            JsonObject a = account(st, r);
            if (a == null) {
                return ApiServer.reply(1, "请先登录");
            }
            String pwd = r.p("payPwd");
            if (pwd.length() < 6) {
                return ApiServer.reply(2, "密码至少为6位");
            }
            // Once set, it is only replaced with an SMS code to the account's phone and its ID number.
            if ("1".equals(a.get("isPayPwd").getAsString())) {
                if (!s.checkSms(a.get("mobile").getAsString(), r.p("code"))) {
                    return ApiServer.reply(2, "手机验证码错误");
                }
                JsonObject rec = a.getAsJsonObject("idAuth");
                if (rec == null || !rec.get("IDInfo").getAsString().equalsIgnoreCase(r.p("IDInfo"))) {
                    return ApiServer.reply(2, "身份证号码不符");
                }
            }
            a.addProperty("payPwd", pwd);
            a.addProperty("isPayPwd", "1");
            return ApiServer.reply(0, "操作成功");
        });
        s.on("user/profile/edithandpwd", r -> {
            JsonObject a = account(st, r);
            if (a == null) {
                return ApiServer.reply(1, "请先登录");
            }
            String old = a.get("handPwd").getAsString();
            if (!old.isEmpty() && !old.equals(r.p("oldPwd"))) {
                return ApiServer.reply(2, "原手势密码错误");
            }
            if (r.p("newPwd").isEmpty()) {
                return ApiServer.reply(2, "请绘制手势密码");
            }
            a.addProperty("handPwd", r.p("newPwd"));
            a.addProperty("isHandPwd", "1");
            return ApiServer.reply(0, "操作成功");
        });
        s.on("user/setting_details", r -> {
            if (r.userId == null) {
                return ApiServer.reply(1, "请先登录");
            }
            JsonObject out = settings(st, r.userId).deepCopy();
            out.remove("userId");
            return out;
        });
        s.on("user/setting", r -> {
            if (r.userId == null) {
                return ApiServer.reply(1, "请先登录");
            }
            JsonObject set = settings(st, r.userId);
            int changed = 0;
            for (String key : REMIND_KEYS) {
                String v = r.params.get(key);
                if (v == null) {
                    continue;
                }
                if (key.equals("remind_mobile") ? !v.isEmpty() && !v.matches("1\\d{10}") : !v.matches("[01]")) {
                    return ApiServer.reply(2, "设置错误");
                }
                set.addProperty(key, v);
                changed++;
            }
            return changed == 0 ? ApiServer.reply(2, "设置错误") : ApiServer.reply(0, "设置成功");
        });
        s.on("device/auth_list", r -> {
            if (r.userId == null) {
                return ApiServer.reply(1, "请先登录");
            }
            JsonArray out = new JsonArray();
            for (JsonElement e : st.list("device_codes")) {
                if (e.getAsJsonObject().get("userId").getAsString().equals(r.userId)) {
                    out.add(e);
                }
            }
            return out;
        });
        s.on("device/auth_delete", r -> {
            JsonObject d = st.find("device_codes", "deviceCodeId", r.p("deviceCodeId"));
            if (r.userId == null || d == null || !d.get("userId").getAsString().equals(r.userId)) {
                return ApiServer.reply(2, "设备不存在");
            }
            st.list("device_codes").remove(d);
            return ApiServer.reply(0, "操作成功");
        });
        // Authorises another device by its name: it logs in with the code made here
        // (device_auth/check). The app reads a failure as an empty list.
        s.on("device/auth_add", r -> {
            if (r.userId == null || r.p("name").trim().isEmpty()) {
                return "[]";
            }
            JsonObject d = new JsonObject();
            d.addProperty("deviceCodeId", st.nextId("device_codes", "deviceCodeId"));
            d.addProperty("userId", r.userId);
            d.addProperty("deviceId", "0");
            d.addProperty("name", r.p("name"));
            d.addProperty("code", String.valueOf(100000 + ThreadLocalRandom.current().nextInt(900000)));
            d.addProperty("addTime", String.valueOf(Store.now()));
            st.list("device_codes").add(d);
            return d;
        });
        s.on("help/test", r -> st.list("helps"));
    }

    static JsonObject account(Store st, ApiServer.Request r) {
        return r.userId == null ? null : st.find("accounts", "userId", r.userId);
    }

    /** The account's reminder settings, made with everything on and no own number when it has none. */
    private static synchronized JsonObject settings(Store st, String userId) {
        JsonObject set = st.find("settings", "userId", userId);
        if (set == null) {
            set = new JsonObject();
            set.addProperty("userSettingId", st.nextId("settings", "userSettingId"));
            set.addProperty("userId", userId);
            for (String key : REMIND_KEYS) {
                set.addProperty(key, key.equals("remind_mobile") ? "" : "0");
            }
            st.list("settings").add(set);
        }
        return set;
    }
}

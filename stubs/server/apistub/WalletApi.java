/*
 * API server stand-in: the wallet. An account's usable balance is its "balance", its frozen
 * deposits "frozen" (the total is both); its bank card is "llpayInfo" and its trade password
 * "payPwd", as the app sends it. Money moves are logged in wallet_logs. Recharges (and card
 * deposits) are billed by the bank-card payer, whose notice of a paid order (llpay/notify) credits
 * a recharge to the balance or settles a deposit; its stand-in in the app never pays, so there a
 * recharge order stays unpaid.
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class WalletApi {

    static void register(ApiServer s) {
        Store st = s.store;
        s.on("user/walletinfo", r -> withAccount(st, r, a -> {
            Map<String, Object> m = ok();
            m.put("walletInfo", assets(a));
            return m;
        }));
        s.on("wallet/walletinfo", r -> withAccount(st, r, a -> {
            Map<String, Object> m = ok();
            m.putAll(assets(a));
            return m;
        }));
        s.on("payinfo/llpay_info", r -> withAccount(st, r, a -> {
            if (!a.has("llpayInfo")) {
                return ApiServer.reply(1, "未绑定银行卡");
            }
            Map<String, Object> m = ok();
            m.put("llpayInfo", a.get("llpayInfo"));
            return m;
        }));
        s.on("wallet/cash_card_info", r -> withAccount(st, r, a -> {
            if (!a.has("llpayInfo")) {
                return ApiServer.reply(1, "未绑定银行卡");
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("cardInfo", a.get("llpayInfo"));
            info.put("money", money(num(a, "balance")));
            Map<String, Object> m = ok();
            m.put("info", info);
            return m;
        }));
        s.on("wallet/wallet_log", r -> withAccount(st, r, a -> {
            JsonArray logs = new JsonArray();
            JsonArray all = st.list("wallet_logs");
            for (int i = all.size() - 1; i >= 0; i--) {
                if (mine(all.get(i), r.userId)) {
                    logs.add(all.get(i));
                }
            }
            Map<String, Object> m = ok();
            m.put("walletLogs", logs);
            return m;
        }));
        // The frozen amounts: the account's deposits, newest first, each with what is still frozen of it.
        s.on("wallet/frozen_list", r -> withAccount(st, r, a -> {
            JsonArray out = new JsonArray();
            JsonArray all = st.list("deposits");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject d = all.get(i).getAsJsonObject();
                if (mine(d, r.userId)) {
                    JsonObject f = new JsonObject();
                    f.addProperty("title", DepositApi.title(st, d));
                    f.addProperty("frozenAsset", money(DepositApi.frozenLeft(st, d)));
                    f.addProperty("status", d.get("status").getAsString());
                    f.addProperty("updateTime", d.has("addTime") ? d.get("addTime").getAsLong() : st.started);
                    out.add(f);
                }
            }
            return out;
        }));
        s.on("wallet/recharge_order", r -> withAccount(st, r, a -> {
            double amount = r.d("money");
            if (amount <= 0) {
                return ApiServer.reply(1, "请输入正确的充值金额");
            }
            if (r.p("card_no").isEmpty() || r.p("id_no").isEmpty() || r.p("acct_name").isEmpty()) {
                return ApiServer.reply(1, "银行卡信息不完整");
            }
            String id = st.nextId("recharge_orders", "id");
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("orderNo", "R" + id);
            o.addProperty("userId", r.userId);
            o.addProperty("money", amount);
            o.addProperty("acct_name", r.p("acct_name"));
            o.addProperty("card_no", r.p("card_no"));
            o.addProperty("id_no", r.p("id_no"));
            o.addProperty("paid", false);
            st.list("recharge_orders").add(o);
            Map<String, Object> m = ok();
            m.put("no_order", payOrder(a, o.get("orderNo").getAsString(), amount, "钱包充值",
                    r.p("acct_name"), r.p("id_no"), r.p("card_no")));
            return m;
        }));
        // Only a paid recharge counts; on the first one the card sent along is bound.
        s.on("wallet/recharge_status", r -> withAccount(st, r, a -> {
            JsonObject o = order(st, "recharge_orders", "orderNo", r.p("orderNo"), r.userId);
            if (o == null) {
                return ApiServer.reply(1, "订单不存在");
            }
            if (!o.get("paid").getAsBoolean()) {
                return ApiServer.reply(1, "充值未完成");
            }
            if (!r.p("cardNumber").isEmpty()) {
                bindCard(a, r.p("name"), r.p("IDInfo"), r.p("cardNumber"));
            }
            return ApiServer.reply(0, "操作成功");
        }));
        // The bank-card payer's notice that it was paid for one of its orders (no_order): a recharge
        // is credited to the balance and logged, a deposit settled, each once.
        s.on("llpay/notify", r -> {
            JsonObject o = st.find("recharge_orders", "orderNo", r.p("no_order"));
            JsonObject d = st.find("deposit_orders", "depositNo", r.p("no_order"));
            if (o != null && !o.get("paid").getAsBoolean()) {
                JsonObject a = st.find("accounts", "userId", o.get("userId").getAsString());
                a.addProperty("balance", num(a, "balance") + o.get("money").getAsDouble());
                o.addProperty("paid", true);
                log(st, o.get("userId").getAsString(), o.get("money").getAsDouble(), true, "充值");
            } else if (d != null && !d.get("paid").getAsBoolean()) {
                DepositApi.settle(st, st.find("accounts", "userId", d.get("userId").getAsString()), d);
            }
            return ApiServer.reply(0, "交易成功");
        });
        // Binds the card of one of the account's paid recharges.
        s.on("wallet/bind_bank", r -> withAccount(st, r, a -> {
            for (JsonElement e : st.list("recharge_orders")) {
                JsonObject o = e.getAsJsonObject();
                if (mine(o, r.userId) && o.get("paid").getAsBoolean() && o.get("card_no").getAsString().equals(r.p("cardNumber"))) {
                    bindCard(a, o.get("acct_name").getAsString(), o.get("id_no").getAsString(), r.p("cardNumber"));
                    return ApiServer.reply(0, "绑定成功");
                }
            }
            return ApiServer.reply(1, "银行卡未通过支付验证");
        }));
        s.on("cash/submit", r -> withAccount(st, r, a -> {
            double amount = r.d("money");
            if (!a.has("llpayInfo")) {
                return ApiServer.reply(1, "未绑定银行卡");
            }
            Object refused = checkPayPwd(a, r.p("payPwd"));
            if (refused != null) {
                return refused;
            }
            if (amount <= 0 || amount > num(a, "balance") + 0.001) {
                return ApiServer.reply(1, "提现金额超出可用余额");
            }
            a.addProperty("balance", num(a, "balance") - amount);
            log(st, r.userId, amount, false, "提现");
            return ApiServer.reply(0, "操作成功");
        }));
    }

    interface AccountHandler {
        Object handle(JsonObject account) throws Exception;
    }

    /** The answer for the request's account, or the login error for a visitor. */
    static Object withAccount(Store st, ApiServer.Request r, AccountHandler h) throws Exception {
        JsonObject a = r.userId == null ? null : st.find("accounts", "userId", r.userId);
        return a == null ? ApiServer.reply(1, "请先登录") : h.handle(a);
    }

    static Map<String, Object> ok() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("error", "0");
        m.put("content", "操作成功");
        return m;
    }

    static Map<String, Object> assets(JsonObject a) {
        double balance = num(a, "balance");
        double frozen = num(a, "frozen");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("totalAsset", money(balance + frozen));
        m.put("usableAsset", money(balance));
        m.put("frozenAsset", money(frozen));
        return m;
    }

    /** An amount of the account; none is 0. */
    static double num(JsonObject a, String key) {
        return a.has(key) ? a.get(key).getAsDouble() : 0;
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    static boolean mine(JsonElement e, String userId) {
        JsonObject o = e.getAsJsonObject();
        return o.has("userId") && o.get("userId").getAsString().equals(userId);
    }

    static JsonObject order(Store st, String list, String key, String no, String userId) {
        JsonObject o = st.find(list, key, no);
        return o != null && mine(o, userId) ? o : null;
    }

    /** Null when the trade password is set and matches, else the refusal. */
    static Object checkPayPwd(JsonObject a, String payPwd) {
        if (!a.has("payPwd") || a.get("payPwd").getAsString().isEmpty()) {
            return ApiServer.reply(1, "请先设置交易密码");
        }
        return a.get("payPwd").getAsString().equals(payPwd) ? null : ApiServer.reply(1, "交易密码错误");
    }

    static void log(Store st, String userId, double amount, boolean income, String detail) {
        JsonObject l = new JsonObject();
        l.addProperty("logId", st.nextId("wallet_logs", "logId"));
        l.addProperty("userId", userId);
        l.addProperty("money", money(amount));
        l.addProperty("flag", income ? "0" : "1");
        l.addProperty("detail", detail);
        l.addProperty("updateTime", Store.now());
        st.list("wallet_logs").add(l);
    }

    static void bindCard(JsonObject a, String name, String idNo, String cardNo) {
        JsonObject card = new JsonObject();
        card.addProperty("IDInfo", idNo);
        card.addProperty("cardNumber", cardNo);
        card.addProperty("bankCode", "");
        card.addProperty("noAgree", "");
        card.addProperty("name", name);
        a.add("llpayInfo", card);
    }

    /** The bank-card payer's order for an amount, in the fields of the app's PayOrder. */
    static JsonObject payOrder(JsonObject a, String no, double amount, String goods, String name, String idNo, String cardNo) {
        JsonObject p = new JsonObject();
        p.addProperty("oid_partner", "201000000000");
        p.addProperty("busi_partner", "101001");
        p.addProperty("no_order", no);
        p.addProperty("dt_order", new java.text.SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new java.util.Date()));
        p.addProperty("name_goods", goods);
        p.addProperty("info_order", goods);
        p.addProperty("money_order", money(amount));
        p.addProperty("notify_url", "");
        p.addProperty("valid_order", "30");
        p.addProperty("user_id", a.get("userId").getAsString());
        p.addProperty("id_no", idNo);
        p.addProperty("acct_name", name);
        p.addProperty("card_no", cardNo);
        p.addProperty("no_agree", "");
        p.addProperty("risk_item", "");
        p.addProperty("sign_type", "MD5");
        p.addProperty("sign", Integer.toHexString((no + amount).hashCode()));
        return p;
    }
}

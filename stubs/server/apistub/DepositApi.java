/*
 * API server stand-in: auction and season deposits. deposit_pay opens a deposit order of the
 * auction's (or season's) deposit; pay_deposit settles it. The wallet share is checked against the
 * trade password and the usable balance; a deposit paid wholly from the wallet is taken from the
 * balance and frozen at once and joins the list "deposits" ({userId, auctionId or seasonId, amount,
 * status}: 1 paid, 2 returned). A share paid by bank card or Alipay waits for those payers: the
 * bank-card payer's notice (llpay/notify, in WalletApi) settles the order as a wallet one is. Their
 * stand-ins in the app never pay, so there such an order stays unpaid and its wallet share untouched.
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public class DepositApi {

    static void register(ApiServer s) {
        Store st = s.store;
        s.on("auction_season/details", r -> {
            JsonObject season = st.find("seasons", "auctionSeasonId", r.p("auctionSeasonId"));
            return season == null ? ApiServer.reply(1, "拍卖季不存在") : season;
        });
        s.on("user/auction_deposit", r -> WalletApi.withAccount(st, r, a -> deposits(st, r.userId, "1".equals(r.p("isGlobal")))));
        s.on("auction/deposit_pay", r -> WalletApi.withAccount(st, r, a -> {
            boolean global = "1".equals(r.p("isGlobal"));
            String key = global ? "seasonId" : "auctionId";
            String id = global ? r.p("auctionSeasonId") : r.p("auctionId");
            JsonObject target = global ? st.find("seasons", "auctionSeasonId", id) : st.find("auctions", "auctionId", id);
            if (target == null) {
                return ApiServer.reply(1, global ? "拍卖季不存在" : "拍品不存在");
            }
            double amount = target.get("deposit").getAsDouble();
            if (Math.abs(r.d("deposit") - amount) > 0.005) {
                return ApiServer.reply(1, "保证金金额不符");
            }
            if (paid(st, r.userId, key, id)) {
                return ApiServer.reply(1, "您已缴纳保证金");
            }
            String no = st.nextId("deposit_orders", "id");
            JsonObject o = new JsonObject();
            o.addProperty("id", no);
            o.addProperty("depositNo", "D" + no);
            o.addProperty("userId", r.userId);
            o.addProperty(key, id);
            o.addProperty("amount", amount);
            o.addProperty("paid", false);
            st.list("deposit_orders").add(o);
            Map<String, Object> m = WalletApi.ok();
            m.put("depositNo", o.get("depositNo").getAsString());
            return m;
        }));
        s.on("auction/pay_deposit", r -> WalletApi.withAccount(st, r, a -> {
            JsonObject o = WalletApi.order(st, "deposit_orders", "depositNo", r.p("depositNo"), r.userId);
            if (o == null) {
                return ApiServer.reply(1, "订单不存在");
            }
            if (o.get("paid").getAsBoolean()) {
                return ApiServer.reply(1, "您已缴纳保证金");
            }
            double amount = o.get("amount").getAsDouble();
            double wallet = r.d("walletPay");
            double other = r.d("money");
            if (wallet < 0 || other < 0 || Math.abs(wallet + other - amount) > 0.005) {
                return ApiServer.reply(1, "支付金额不符");
            }
            if (wallet > 0) {
                Object refused = WalletApi.checkPayPwd(a, r.p("payPwd"));
                if (refused != null) {
                    return refused;
                }
                if (wallet > WalletApi.num(a, "balance") + 0.001) {
                    return ApiServer.reply(1, "钱包余额不足");
                }
            }
            o.addProperty("walletPay", wallet);
            if (other <= 0) {
                settle(st, a, o);
                return ApiServer.reply(0, "支付成功");
            }
            if ("2".equals(r.p("type"))) {
                JsonObject card = a.has("llpayInfo") ? a.getAsJsonObject("llpayInfo") : null;
                String name = r.p("acct_name").isEmpty() && card != null ? card.get("name").getAsString() : r.p("acct_name");
                String idNo = r.p("id_no").isEmpty() && card != null ? card.get("IDInfo").getAsString() : r.p("id_no");
                String cardNo = r.p("card_no").isEmpty() && card != null ? card.get("cardNumber").getAsString() : r.p("card_no");
                if (cardNo.isEmpty() || idNo.isEmpty() || name.isEmpty()) {
                    return ApiServer.reply(1, "请先绑定银行卡");
                }
                Map<String, Object> m = WalletApi.ok();
                m.put("content", WalletApi.payOrder(a, o.get("depositNo").getAsString(), other, "拍卖保证金", name, idNo, cardNo));
                return m;
            }
            if ("4".equals(r.p("type"))) {
                return ApiServer.reply(0, "out_trade_no=" + o.get("depositNo").getAsString()
                        + "&total_amount=" + WalletApi.money(other) + "&subject=拍卖保证金");
            }
            return ApiServer.reply(1, "请选择支付方式");
        }));
        s.on("auction/pay_status", r -> WalletApi.withAccount(st, r, a -> {
            JsonObject o = WalletApi.order(st, "deposit_orders", "depositNo", r.p("depositNo"), r.userId);
            if (o == null) {
                return ApiServer.reply(1, "订单不存在");
            }
            return o.get("paid").getAsBoolean() ? ApiServer.reply(0, "支付成功") : ApiServer.reply(1, "支付未完成");
        }));
    }

    /** Takes the wallet share from the balance, freezes the deposit and records it as paid. */
    static void settle(Store st, JsonObject a, JsonObject o) {
        double amount = o.get("amount").getAsDouble();
        double wallet = o.get("walletPay").getAsDouble();
        a.addProperty("balance", WalletApi.num(a, "balance") - wallet);
        a.addProperty("frozen", WalletApi.num(a, "frozen") + amount);
        o.addProperty("paid", true);
        JsonObject d = new JsonObject();
        d.addProperty("auctionDepositId", st.nextId("deposits", "auctionDepositId"));
        d.addProperty("userId", o.get("userId").getAsString());
        String key = o.has("seasonId") ? "seasonId" : "auctionId";
        d.addProperty(key, o.get(key).getAsString());
        d.addProperty("amount", WalletApi.money(amount));
        d.addProperty("status", "1");
        d.addProperty("addTime", Store.now());
        st.list("deposits").add(d);
        if (wallet > 0) {
            WalletApi.log(st, o.get("userId").getAsString(), wallet, false, "缴纳保证金");
        }
    }

    static boolean paid(Store st, String userId, String key, String id) {
        for (JsonElement e : st.list("deposits")) {
            JsonObject d = e.getAsJsonObject();
            if (WalletApi.mine(d, userId) && d.has(key) && d.get(key).getAsString().equals(id)
                    && "1".equals(d.get("status").getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** What the account's paid season deposit for the season has left after its paid orders took their share; 0 without one. */
    static double seasonLeft(Store st, String userId, String seasonId) {
        for (JsonElement e : st.list("deposits")) {
            JsonObject d = e.getAsJsonObject();
            if (WalletApi.mine(d, userId) && d.has("seasonId") && d.get("seasonId").getAsString().equals(seasonId)
                    && "1".equals(d.get("status").getAsString())) {
                return d.get("amount").getAsDouble() - used(st, userId, seasonId);
            }
        }
        return 0;
    }

    /** What the account's paid orders of the season's lots took of its season deposit. */
    static double used(Store st, String userId, String seasonId) {
        double used = 0;
        for (JsonElement e : st.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (WalletApi.mine(o, userId) && o.has("globalDepositUsed")
                    && st.find("auctions", "auctionId", o.get("auctionId").getAsString()).get("seasonId").getAsString().equals(seasonId)) {
                used += o.get("globalDepositUsed").getAsDouble();
            }
        }
        return used;
    }

    /** What is still frozen of the deposit: a season's less what paid orders took, a lot's until its order is paid. */
    static double frozenLeft(Store st, JsonObject d) {
        String userId = d.get("userId").getAsString();
        if (d.has("seasonId")) {
            return d.get("amount").getAsDouble() - used(st, userId, d.get("seasonId").getAsString());
        }
        JsonObject o = st.find("orders", "auctionId", d.get("auctionId").getAsString());
        return o != null && WalletApi.mine(o, userId) && !"0".equals(o.get("status").getAsString()) ? 0 : d.get("amount").getAsDouble();
    }

    /** The auction's or the season's title of a deposit. */
    static String title(Store st, JsonObject d) {
        JsonObject o = d.has("seasonId") ? st.find("seasons", "auctionSeasonId", d.get("seasonId").getAsString())
                : st.find("auctions", "auctionId", d.get("auctionId").getAsString());
        return o == null ? "" : o.get("title").getAsString();
    }

    /** The account's auction deposits, or its season deposits each with the season's totals. */
    static JsonArray deposits(Store st, String userId, boolean global) {
        JsonArray out = new JsonArray();
        JsonArray all = st.list("deposits");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject d = all.get(i).getAsJsonObject();
            if (!WalletApi.mine(d, userId) || d.has("seasonId") != global) {
                continue;
            }
            double amount = d.get("amount").getAsDouble();
            boolean frozen = "1".equals(d.get("status").getAsString());
            JsonObject row = new JsonObject();
            row.addProperty("auctionDepositId", d.get("auctionDepositId").getAsString());
            row.addProperty(global ? "seasonId" : "auctionId", d.get(global ? "seasonId" : "auctionId").getAsString());
            row.addProperty("isGlobal", global ? "1" : "0");
            row.addProperty("deposit", WalletApi.money(amount));
            row.addProperty("status", d.get("status").getAsString());
            row.addProperty("addTime", d.has("addTime") ? d.get("addTime").getAsLong() : st.started);
            row.addProperty("title", title(st, d));
            if (global) {
                double used = used(st, userId, d.get("seasonId").getAsString());
                JsonObject season = new JsonObject();
                season.addProperty("auctionSeasonId", d.get("seasonId").getAsString());
                season.addProperty("title", title(st, d));
                season.addProperty("deposit", WalletApi.money(amount));
                season.addProperty("frozen_money_total", WalletApi.money(frozen ? amount - used : 0));
                season.addProperty("offset_money_total", WalletApi.money(used));
                season.addProperty("remainder_deposit_money", WalletApi.money(frozen ? amount - used : 0));
                row.add("auctionSeason", season);
            }
            out.add(row);
        }
        return out;
    }
}

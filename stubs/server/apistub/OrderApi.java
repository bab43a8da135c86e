/*
 * API server stand-in: orders, addresses and deliveries. An order is made for the top bidder of
 * every ended auction (looked for on each call); it is paid from the wallet balance or left
 * unpaid for the outside payers, and gets a delivery address or a pickup with an ID record.
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Map;

public class OrderApi {

    /** The auctions' bid logs: {auctionId, userId, price}. */
    static final String BIDS = "bidlogs";
    /** Seconds the winner has to pay after the auction ends. */
    static final long PAY_WINDOW = 86400;
    static final String[] STATUS_NAMES = {"待付款", "待发货", "已发货", "已收货"};
    static final String[] ID_TYPES = {"身份证", "护照", "台胞证", "回乡证"};

    static void register(ApiServer s) {
        Store st = s.store;
        makeOrders(st);
        s.on("order/list", r -> {
            makeOrders(st);
            JsonArray out = new JsonArray();
            for (JsonElement e : st.list("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("userId").getAsString().equals(r.userId)
                        && (r.p("status").isEmpty() || r.p("status").equals(o.get("status").getAsString()))) {
                    out.add(view(st, o));
                }
            }
            return out;
        });
        s.on("order/details", r -> {
            JsonObject o = order(st, r);
            return o == null ? "{}" : view(st, o);
        });
        s.on("wallet/update_order", r -> updateOrder(st, r));
        s.on("wallet/pay", r -> pay(st, r));
        // Shared with the wallet's recharges (recharge_orders, by orderNo): this registration comes
        // after the wallet's and answers both.
        s.on("wallet/pay_status", r -> {
            JsonObject o = order(st, r);
            if (o == null) {
                JsonObject recharge = st.find("recharge_orders", "orderNo", r.p("orderId"));
                return recharge != null && recharge.get("userId").getAsString().equals(r.userId)
                        && recharge.get("paid").getAsBoolean() ? ApiServer.reply(0, "支付成功") : ApiServer.reply(1, "支付未完成");
            }
            return !o.get("status").getAsString().equals("0") ? ApiServer.reply(0, "支付成功") : ApiServer.reply(1, "订单未支付");
        });
        s.on("user/address_list", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : st.list("addresses")) {
                String owner = e.getAsJsonObject().get("userId").getAsString();
                if (r.userId != null && (owner.equals("0") || owner.equals(r.userId))) {
                    out.add(e);
                }
            }
            return out;
        });
        s.on("user/address_add_submit", r -> {
            if (r.userId == null) {
                return ApiServer.reply(1, "请先登录");
            }
            JsonObject a = new JsonObject();
            a.addProperty("userAddressId", st.nextId("addresses", "userAddressId"));
            a.addProperty("userId", r.userId);
            a.addProperty("isSystem", "0");
            return saveAddress(st, r, a);
        });
        s.on("user/address_edit_submit", r -> {
            JsonObject a = address(st, r);
            return a == null ? ApiServer.reply(1, "地址不存在") : saveAddress(st, r, a);
        });
        s.on("user/address_delete", r -> {
            JsonObject a = address(st, r);
            if (a == null) {
                return ApiServer.reply(1, "地址不存在");
            }
            st.list("addresses").remove(a);
            return ApiServer.reply(0, "操作成功");
        });
        s.on("user/IDAuth/submit", r -> {
            JsonObject account = st.find("accounts", "userId", r.userId == null ? "" : r.userId);
            if (account == null) {
                return ApiServer.reply(1, "请先登录");
            }
            if ("1".equals(account.get("isIDAuth").getAsString())) {
                return ApiServer.reply(1, "已认证");
            }
            JsonObject id = newID(st, r, "0");
            if (id == null) {
                return ApiServer.reply(1, "请填写姓名和证件号码");
            }
            JsonObject auth = id.deepCopy();
            auth.add("userIDid", auth.remove("userIDId"));
            account.add("idAuth", auth);
            account.addProperty("isIDAuth", "1");
            return ApiServer.reply(0, "认证成功");
        });
        s.on("wallet/update_id", r -> {
            JsonObject id = r.userId == null ? null : newID(st, r, "1");
            if (id == null) {
                return ApiServer.reply(1, "请填写姓名和证件号码");
            }
            Map<String, Object> m = ApiServer.reply(0, "操作成功");
            m.put("userIDInfo", idData(id));
            return m;
        });
    }

    /** Makes the order of each ended auction that has a top bid and no order yet. */
    static synchronized void makeOrders(Store st) {
        for (JsonElement e : st.list("auctions")) {
            JsonObject auction = e.getAsJsonObject();
            String auctionId = auction.get("auctionId").getAsString();
            JsonObject top = null;
            for (JsonElement b : st.list(BIDS)) {
                JsonObject bid = b.getAsJsonObject();
                if (bid.get("auctionId").getAsString().equals(auctionId)
                        && (top == null || bid.get("price").getAsDouble() > top.get("price").getAsDouble())) {
                    top = bid;
                }
            }
            long end = auction.get("endTime").getAsLong();
            if (top == null || end > Store.now() || st.find("orders", "auctionId", auctionId) != null) {
                continue;
            }
            JsonObject o = new JsonObject();
            String id = st.nextId("orders", "orderId");
            o.addProperty("orderId", id);
            o.addProperty("orderNO", "JL" + end + id);
            o.addProperty("auctionId", auctionId);
            o.addProperty("userId", top.get("userId").getAsString());
            o.addProperty("price", top.get("price").getAsString());
            o.addProperty("status", "0");
            o.addProperty("userAddressId", "0");
            o.addProperty("globalDepositPay", 0);
            o.addProperty("addTime", String.valueOf(end));
            o.addProperty("endTime", String.valueOf(end + PAY_WINDOW));
            o.addProperty("paidTime", "0");
            o.addProperty("shipmentTime", "0");
            for (String k : new String[]{"realName", "mobile", "provinceName", "cityName", "regionName", "address",
                    "shipment", "shipmentNO", "shipment_link", "invoiceType", "invoice"}) {
                o.addProperty(k, "");
            }
            st.list("orders").add(o);
        }
    }

    /** The request's order (by orderId or auctionId) when it is the account's. */
    static JsonObject order(Store st, ApiServer.Request r) {
        makeOrders(st);
        JsonObject o = r.p("orderId").isEmpty() ? st.find("orders", "auctionId", r.p("auctionId"))
                : st.find("orders", "orderId", r.p("orderId"));
        return o != null && o.get("userId").getAsString().equals(r.userId) ? o : null;
    }

    /** The order as the app reads it: its auction with the prices, the deposits and the sum due. */
    static JsonObject view(Store st, JsonObject o) {
        JsonObject v = o.deepCopy();
        JsonObject auction = st.find("auctions", "auctionId", o.get("auctionId").getAsString()).deepCopy();
        BigDecimal price = new BigDecimal(o.get("price").getAsString());
        BigDecimal commission = percent(price, auction, "commission");
        BigDecimal premium = percent(price, auction, "premium");
        auction.addProperty("price_mine", price.toPlainString());
        auction.addProperty("price_commission", commission.toPlainString());
        auction.addProperty("price_premium", premium.toPlainString());
        v.add("auction", auction);
        v.addProperty("title", auction.get("title").getAsString());
        v.addProperty("statusName", STATUS_NAMES[Integer.parseInt(o.get("status").getAsString())]);
        // The lot's deposit is taken off only where this account paid it for this lot.
        String userId = o.get("userId").getAsString();
        BigDecimal deposit = DepositApi.paid(st, userId, "auctionId", o.get("auctionId").getAsString())
                ? new BigDecimal(auction.get("deposit").getAsString()) : BigDecimal.ZERO;
        v.addProperty("auctionDeposit", deposit.toPlainString());
        // The season deposit that this order may use: what the account's paid one for the lot's
        // season has left, with what this order took of it when paid.
        String seasonId = auction.get("seasonId").getAsString();
        BigDecimal global = new BigDecimal(WalletApi.money(DepositApi.seasonLeft(st, userId, seasonId)
                + (o.has("globalDepositUsed") ? o.get("globalDepositUsed").getAsDouble() : 0)));
        v.addProperty("globalDeposit", global.toPlainString());
        v.addProperty("isGlobalDeposit", DepositApi.paid(st, userId, "seasonId", seasonId) ? 1 : 0);
        BigDecimal due = price.add(commission).subtract(deposit);
        if (Integer.parseInt(o.get("userAddressId").getAsString()) > 1) {
            due = due.add(premium);
        }
        BigDecimal used = o.get("globalDepositPay").getAsInt() == 1 ? global.min(due.max(BigDecimal.ZERO)) : BigDecimal.ZERO;
        v.addProperty("globalDepositUsed", used.toPlainString());
        v.addProperty("realPay", due.subtract(used).max(BigDecimal.ZERO).toPlainString());
        return v;
    }

    private static BigDecimal percent(BigDecimal price, JsonObject auction, String key) {
        return price.multiply(new BigDecimal(auction.get(key).getAsString()))
                .divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
    }

    /** Sets the order's address (1 = the pickup point, with an ID record) or its deposit choice. */
    static Object updateOrder(Store st, ApiServer.Request r) {
        JsonObject o = order(st, r);
        if (o == null || !o.get("status").getAsString().equals("0")) {
            return ApiServer.reply(1, "订单不可修改");
        }
        if (!r.p("globalDepositPay").isEmpty()) {
            o.addProperty("globalDepositPay", r.i("globalDepositPay", 0));
        }
        if (!r.p("userAddressId").isEmpty()) {
            JsonObject a = address(st, r);
            if (a == null) {
                return ApiServer.reply(1, "地址不存在");
            }
            JsonObject id = null;
            if (a.get("isSystem").getAsString().equals("1")) {
                for (JsonElement e : st.list("userIDs")) {
                    JsonObject i = e.getAsJsonObject();
                    if (i.get("userId").getAsString().equals(r.userId) && (r.p("userIDId").isEmpty()
                            ? i.get("isOther").getAsString().equals("0") : i.get("userIDId").getAsString().equals(r.p("userIDId")))) {
                        id = i;
                    }
                }
                if (id == null) {
                    return ApiServer.reply(1, "请先完成实名认证");
                }
            }
            for (String k : new String[]{"userAddressId", "realName", "mobile", "provinceName", "cityName", "regionName", "address"}) {
                o.add(k, a.get(k));
            }
            o.add("userIDData", id == null ? null : idData(id));
        }
        Map<String, Object> m = ApiServer.reply(0, "操作成功");
        m.put("order", view(st, o));
        return m;
    }

    /**
     * Pays the order: the wallet part from the account's balance (with the pay password), keeping on
     * the order what it took of the season deposit (globalDepositUsed), which with the lot's paid
     * deposit leaves the account's frozen amount; an outside
     * part (type 4 Alipay, 2 bank card) gets the payer's order and stays unpaid until that payer
     * reports, which its stand-in never does.
     */
    static Object pay(Store st, ApiServer.Request r) {
        JsonObject o = order(st, r);
        if (o == null || !o.get("status").getAsString().equals("0")) {
            return ApiServer.reply(1, "订单不可支付");
        }
        if (o.get("userAddressId").getAsString().equals("0")) {
            return ApiServer.reply(1, "请先选择地址");
        }
        JsonObject account = st.find("accounts", "userId", r.userId);
        BigDecimal wallet = new BigDecimal(r.d("walletPay")).setScale(2, BigDecimal.ROUND_HALF_UP);
        BigDecimal outside = new BigDecimal(r.d("money")).setScale(2, BigDecimal.ROUND_HALF_UP);
        JsonObject v = view(st, o);
        BigDecimal due = new BigDecimal(v.get("realPay").getAsString());
        if (wallet.add(outside).compareTo(due) != 0) {
            return ApiServer.reply(1, "支付金额不符");
        }
        if (wallet.signum() > 0 || outside.signum() == 0) {
            if (!account.has("payPwd") || !account.get("payPwd").getAsString().equals(r.p("payPwd"))) {
                return ApiServer.reply(1, "支付密码错误");
            }
            if (wallet.doubleValue() > account.get("balance").getAsDouble()) {
                return ApiServer.reply(1, "余额不足");
            }
        }
        if (outside.signum() > 0) {
            String no = o.get("orderNO").getAsString();
            if (r.p("type").equals("4")) {
                // The answer carries only out_trade_no and total_fee. Alipay's mobile payment
                // order string also has the partner and seller ids, the subject, the notify URL,
                // the service and charset fields, and a sign with its sign_type. No Alipay
                // notification comes back here either, so an order paid this way keeps status "0".
                return ApiServer.reply(0, "out_trade_no=\"" + no + "\"&total_fee=\"" + outside.toPlainString() + "\"");
            }
            if (!r.p("type").equals("2")) {
                return ApiServer.reply(1, "请选择支付方式");
            }
            JsonObject payOrder = new JsonObject();
            payOrder.addProperty("no_order", no);
            payOrder.addProperty("money_order", outside.toPlainString());
            payOrder.addProperty("name_goods", v.get("title").getAsString());
            payOrder.addProperty("user_id", r.userId);
            payOrder.addProperty("acct_name", r.p("acct_name"));
            payOrder.addProperty("id_no", r.p("id_no"));
            payOrder.addProperty("card_no", r.p("card_no"));
            Map<String, Object> m = ApiServer.reply(0, "");
            m.put("content", payOrder.toString());
            return m;
        }
        account.addProperty("balance", account.get("balance").getAsDouble() - wallet.doubleValue());
        // What the order used of the account's deposits leaves the frozen amount: its share of the
        // season deposit, and the lot's deposit that the account paid.
        double used = v.get("globalDepositUsed").getAsDouble() + v.get("auctionDeposit").getAsDouble();
        account.addProperty("frozen", account.get("frozen").getAsDouble() - used);
        if (wallet.signum() > 0) {
            JsonObject log = new JsonObject();
            log.addProperty("logId", st.nextId("wallet_logs", "logId"));
            log.addProperty("userId", r.userId);
            log.addProperty("money", wallet.setScale(2).toPlainString());
            log.addProperty("flag", "1");
            log.addProperty("detail", "订单支付 " + o.get("orderNO").getAsString());
            log.addProperty("updateTime", Store.now());
            st.list("wallet_logs").add(log);
        }
        o.add("globalDepositUsed", v.get("globalDepositUsed"));
        o.addProperty("status", "1");
        o.addProperty("paidTime", String.valueOf(Store.now()));
        Map<String, Object> m = ApiServer.reply(0, "支付成功");
        m.put("order", view(st, o));
        return m;
    }

    /** The request's address (userAddressId): the pickup point or one of the account's own. */
    static JsonObject address(Store st, ApiServer.Request r) {
        JsonObject a = st.find("addresses", "userAddressId", r.p("userAddressId"));
        return a != null && r.userId != null && (a.get("userId").getAsString().equals(r.userId)
                || a.get("isSystem").getAsString().equals("1")) ? a : null;
    }

    private static Object saveAddress(Store st, ApiServer.Request r, JsonObject a) {
        if (a.get("isSystem").getAsString().equals("1")) {
            return ApiServer.reply(1, "地址不可修改");
        }
        if (r.p("realName").isEmpty() || r.p("mobile").length() < 11 || r.p("provinceName").isEmpty() || r.p("address").isEmpty()) {
            return ApiServer.reply(1, "请填写完整地址");
        }
        for (String k : new String[]{"realName", "mobile", "provinceName", "cityName", "regionName", "address"}) {
            a.addProperty(k, r.p(k));
        }
        a.addProperty("isDefault", r.p("isDefault").equals("1") ? "1" : "0");
        if (a.get("isDefault").getAsString().equals("1")) {
            for (JsonElement e : st.list("addresses")) {
                if (e.getAsJsonObject().get("userId").getAsString().equals(r.userId)) {
                    e.getAsJsonObject().addProperty("isDefault", "0");
                }
            }
            a.addProperty("isDefault", "1");
        }
        if (!st.list("addresses").contains(a)) {
            st.list("addresses").add(a);
        }
        return ApiServer.reply(0, "操作成功");
    }

    /** Keeps an ID record of the account: its own (isOther "0") or an agent's ("1"). */
    private static JsonObject newID(Store st, ApiServer.Request r, String isOther) {
        int type = r.i("IDType", -1);
        if (r.p("name").isEmpty() || r.p("IDInfo").isEmpty() || type < 0 || type >= ID_TYPES.length) {
            return null;
        }
        JsonObject id = new JsonObject();
        id.addProperty("userIDId", st.nextId("userIDs", "userIDId"));
        id.addProperty("userId", r.userId);
        id.addProperty("name", r.p("name"));
        id.addProperty("IDType", String.valueOf(type));
        id.addProperty("IDTypeName", ID_TYPES[type]);
        id.addProperty("IDInfo", r.p("IDInfo"));
        id.addProperty("isOther", isOther);
        st.list("userIDs").add(id);
        return id;
    }

    private static JsonObject idData(JsonObject id) {
        JsonObject d = new JsonObject();
        d.add("userIDId", id.get("userIDId"));
        d.addProperty("isOther", id.get("isOther").getAsInt());
        d.addProperty("IDType", id.get("IDType").getAsInt());
        d.add("IDInfo", id.get("IDInfo"));
        return d;
    }
}

/*
 * API server stand-in: auction sessions and lots, bidding, proxy (agent) bids, stars, start
 * reminders, bid logs, the account's auctions and search. Lists of its own (stubs/seed/auction.json):
 * bidlogs, deposits ({userId, auctionId or seasonId, amount, status "1" paid / "2" returned}),
 * stars, agents, auction_reminds, hot_keywords. A bid is taken only while the lot runs, from an
 * account that paid its deposit, at no less than the current price plus the step of the bid rules.
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class AuctionApi {

    static void register(ApiServer s) {
        Store st = s.store;
        s.on("auction_session/details", r -> session(st, st.find("sessions", "auctionSessionId", r.p("auctionSessionId"))));
        s.on("auction/list", r -> MainApi.one("auctions", list(st, r)));
        s.on("auction/details", r -> detail(st, auction(st, r), r.userId));
        s.on("auction_log/list", r -> MainApi.one("logs", MainApi.page(logs(st, r.p("auctionId"), r.userId), "auctionLogId", r.p("lastId"), r.i("limit", 20))));
        s.on("search/hot_keywords", r -> st.list("hot_keywords"));
        s.on("auction/bid", r -> {
            JsonObject a = auction(st, r);
            Object no = refuse(st, a, r.userId, true);
            if (no != null) {
                return no;
            }
            if (r.userId.equals(leader(st, a))) {
                return ApiServer.reply(1, "您已是当前最高出价者");
            }
            double min = minBid(st, a);
            if (r.d("price") < min) {
                return ApiServer.reply(1, "出价不能低于 " + money(min) + " 元");
            }
            bid(st, a, r.userId, r.d("price"));
            agents(st, a);
            return done(st, a, r.userId, "出价成功");
        });
        s.on("auction/agent_set", r -> {
            JsonObject a = auction(st, r);
            Object no = refuse(st, a, r.userId, false);
            if (no != null) {
                return no;
            }
            double min = minBid(st, a);
            if (r.d("price_max") < min) {
                return ApiServer.reply(1, "委托价不能低于 " + money(min) + " 元");
            }
            JsonObject agent = mine(st, "agents", r.userId, a);
            if (agent == null) {
                agent = pair(r.userId, a);
                st.list("agents").add(agent);
            }
            agent.addProperty("price", money(r.d("price_max")));
            agents(st, a);
            return done(st, a, r.userId, "委托成功");
        });
        s.on("auction/agent_unset", r -> {
            JsonObject a = auction(st, r);
            st.list("agents").remove(mine(st, "agents", r.userId, a));
            return done(st, a, r.userId, "取消委托成功");
        });
        s.on("auction/star", r -> toggle(st, "stars", r, true, "成功收藏"));
        s.on("auction/unstar", r -> toggle(st, "stars", r, false, "成功取消收藏"));
        s.on("auction/remind_set", r -> toggle(st, "auction_reminds", r, true, "操作成功"));
        s.on("auction/remind_set_delete", r -> toggle(st, "auction_reminds", r, false, "操作成功"));
        s.on("auction/join_delete", r -> {
            JsonObject a = auction(st, r);
            if (r.userId == null || a == null || mine(st, "joins", r.userId, a) == null) {
                return ApiServer.reply(1, "没有这件参拍拍品");
            }
            if (paid(st, r.userId, a)) {
                return ApiServer.reply(1, "已缴纳保证金的拍品不能删除");
            }
            st.list("joins").remove(mine(st, "joins", r.userId, a));
            return ApiServer.reply(0, "删除成功");
        });
        s.on("user/auction_list", r -> {
            if (r.userId == null) {
                return ApiServer.reply(1, "请先登录");
            }
            JsonArray out = new JsonArray();
            for (JsonElement e : st.list("joins")) {
                JsonObject j = e.getAsJsonObject();
                JsonObject a = st.find("auctions", "auctionId", j.get("auctionId").getAsString());
                if (j.get("userId").getAsString().equals(r.userId) && a != null
                        && (r.p("status").isEmpty() || r.p("status").equals(String.valueOf(status(a))))) {
                    out.add(detail(st, a, r.userId));
                }
            }
            return MainApi.page(out, "auctionId", r.p("lastId"), 10);
        });
    }

    private static JsonObject auction(Store st, ApiServer.Request r) {
        return st.find("auctions", "auctionId", r.p("auctionId"));
    }

    /** 0 before the lot's begin time, 1 while it runs, 2 after its end. */
    static int status(JsonObject o) {
        long now = Store.now();
        return now < o.get("beginTime").getAsLong() ? 0 : now < o.get("endTime").getAsLong() ? 1 : 2;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static String money(double d) {
        return d == Math.floor(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    /** The step of the bid rules for a price: the rule whose bottom..top holds it. */
    private static double step(Store st, double price) {
        double bid = 0;
        for (JsonElement e : st.list("bidrules")) {
            JsonObject rule = e.getAsJsonObject();
            bid = rule.get("bid").getAsDouble();
            if (price >= rule.get("bottom").getAsDouble() && price < rule.get("top").getAsDouble()) {
                break;
            }
        }
        return bid;
    }

    /** The lowest bid taken now: the start price while nobody bid, else the current price plus its step. */
    static double minBid(Store st, JsonObject a) {
        double current = a.get("price_current").getAsDouble();
        return logs(st, str(a, "auctionId"), null).size() == 0 ? a.get("price_about_begin").getAsDouble() : current + step(st, current);
    }

    /** Whether the account paid (status "1") the lot's own deposit or its season's. */
    static boolean paid(Store st, String userId, JsonObject a) {
        for (JsonElement e : st.list("deposits")) {
            JsonObject d = e.getAsJsonObject();
            if (str(d, "userId").equals(userId) && str(d, "status").equals("1")
                    && (str(d, "auctionId").equals(str(a, "auctionId")) || str(d, "seasonId").equals(str(a, "seasonId")))) {
                return true;
            }
        }
        return false;
    }

    /** The reply that stops a bid or proxy bid, or null. errorCode 2 sends the app to pay the deposit. */
    private static Object refuse(Store st, JsonObject a, String userId, boolean mustRun) {
        if (userId == null) {
            return ApiServer.reply(1, "请先登录");
        }
        if (a == null || status(a) == 2 || (mustRun && status(a) != 1)) {
            return ApiServer.reply(1, a == null ? "拍品不存在" : status(a) == 2 ? "拍卖已结束" : "拍卖尚未开始");
        }
        if (!paid(st, userId, a)) {
            Map<String, Object> m = ApiServer.reply(1, "请先缴纳保证金");
            m.put("errorCode", 2);
            return m;
        }
        return null;
    }

    private static JsonObject pair(String userId, JsonObject a) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", userId);
        o.addProperty("auctionId", str(a, "auctionId"));
        return o;
    }

    /** The account's entry for the lot in the list, or null. */
    private static JsonObject mine(Store st, String list, String userId, JsonObject a) {
        for (JsonElement e : st.list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (a != null && str(o, "userId").equals(userId) && str(o, "auctionId").equals(str(a, "auctionId"))) {
                return o;
            }
        }
        return null;
    }

    private static Object toggle(Store st, String list, ApiServer.Request r, boolean on, String ok) {
        JsonObject a = auction(st, r);
        if (r.userId == null || a == null) {
            return ApiServer.reply(1, "请先登录");
        }
        JsonObject had = mine(st, list, r.userId, a);
        if (on && had == null) {
            st.list(list).add(pair(r.userId, a));
        } else if (!on) {
            st.list(list).remove(had);
        }
        return ApiServer.reply(0, ok);
    }

    private static void bid(Store st, JsonObject a, String userId, double price) {
        JsonObject log = pair(userId, a);
        log.addProperty("auctionLogId", st.nextId("bidlogs", "auctionLogId"));
        log.addProperty("price", money(price));
        log.addProperty("addTime", Store.now());
        st.list("bidlogs").add(log);
        a.addProperty("price_current", money(price));
        if (mine(st, "joins", userId, a) == null) {
            JsonObject join = pair(userId, a);
            join.addProperty("status", String.valueOf(status(a)));
            st.list("joins").add(join);
        }
    }

    /** While the lot runs, each proxy bid that is not leading and reaches the next step bids it. */
    private static void agents(Store st, JsonObject a) {
        for (boolean bidding = status(a) == 1; bidding; ) {
            bidding = false;
            for (JsonElement e : st.list("agents")) {
                JsonObject g = e.getAsJsonObject();
                double min = minBid(st, a);
                if (str(g, "auctionId").equals(str(a, "auctionId")) && !str(g, "userId").equals(leader(st, a))
                        && g.get("price").getAsDouble() >= min && paid(st, str(g, "userId"), a)) {
                    bid(st, a, str(g, "userId"), min);
                    bidding = true;
                }
            }
        }
    }

    /** The lot's bid logs, highest first, marked for the account. */
    static JsonArray logs(Store st, String auctionId, String userId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : st.list("bidlogs")) {
            if (str(e.getAsJsonObject(), "auctionId").equals(auctionId)) {
                found.add(e.getAsJsonObject());
            }
        }
        found.sort(Comparator.comparingDouble((JsonObject o) -> o.get("price").getAsDouble()).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject o : found) {
            JsonObject log = o.deepCopy();
            log.addProperty("isMine", str(o, "userId").equals(userId) ? 1 : 0);
            log.addProperty("isLeading", out.size() == 0 ? 1 : 0);
            out.add(log);
        }
        return out;
    }

    private static String leader(Store st, JsonObject a) {
        JsonArray logs = logs(st, str(a, "auctionId"), null);
        return logs.size() == 0 ? "" : str(logs.get(0).getAsJsonObject(), "userId");
    }

    /** The lot as a list row (AuctionBean): its state now and the account's highest bid. */
    static JsonObject item(Store st, JsonObject a, String userId) {
        JsonObject o = a.deepCopy();
        int status = status(a);
        o.addProperty("status", String.valueOf(status));
        o.addProperty("statusName", status == 0 ? "预展中" : status == 1 ? "拍卖中" : "已结束");
        o.addProperty("countDown", (status == 0 ? a.get("beginTime").getAsLong() : a.get("endTime").getAsLong()) - Store.now());
        double mine = 0;
        for (JsonElement e : logs(st, str(a, "auctionId"), userId)) {
            if (e.getAsJsonObject().get("isMine").getAsInt() == 1) {
                mine = Math.max(mine, e.getAsJsonObject().get("price").getAsDouble());
            }
        }
        o.addProperty("price_mine", money(mine));
        return o;
    }

    /** The lot as the app's AuctionDetailBean, for the account (null: a visitor). */
    static JsonObject detail(Store st, JsonObject a, String userId) {
        if (a == null) {
            return null;
        }
        JsonObject o = item(st, a, userId);
        o.add("bidrule", st.list("bidrules"));
        JsonArray logs = logs(st, str(a, "auctionId"), userId);
        o.addProperty("auction_logs_num", String.valueOf(logs.size()));
        JsonArray top = new JsonArray();
        JsonArray similar = new JsonArray();
        for (int i = 0; i < logs.size() && i < 3; i++) {
            top.add(logs.get(i));
        }
        o.add("auction_logs", top);
        for (JsonElement e : st.list("auctions")) {
            JsonObject s = e.getAsJsonObject();
            if (str(s, "typeId").equals(str(a, "typeId")) && !str(s, "auctionId").equals(str(a, "auctionId"))) {
                similar.add(s);
            }
        }
        o.add("auction_similar", similar);
        int stars = 0;
        for (JsonElement e : st.list("stars")) {
            stars += str(e.getAsJsonObject(), "auctionId").equals(str(a, "auctionId")) ? 1 : 0;
        }
        o.addProperty("starNum", String.valueOf(stars));
        o.addProperty("isStar", mine(st, "stars", userId, a) == null ? "0" : "1");
        o.addProperty("isReminded", mine(st, "auction_reminds", userId, a) == null ? "0" : "1");
        o.addProperty("hasPaidDeposit", userId != null && paid(st, userId, a) ? "1" : "0");
        o.addProperty("hasJoined", mine(st, "joins", userId, a) == null ? "0" : "1");
        JsonObject agent = mine(st, "agents", userId, a);
        o.addProperty("isAgent", agent == null ? "0" : "1");
        o.addProperty("agentPrice", agent == null ? "0" : str(agent, "price"));
        return o;
    }

    private static Map<String, Object> done(Store st, JsonObject a, String userId, String content) {
        Map<String, Object> m = ApiServer.reply(0, content);
        m.put("auction", detail(st, a, userId));
        return m;
    }

    /** Auctions of a session (or all), matching the keywords, ordered by sn or estimate, paged by id. */
    private static JsonArray list(Store st, ApiServer.Request r) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : st.list("auctions")) {
            JsonObject a = e.getAsJsonObject();
            String text = str(a, "title") + " " + str(a, "description") + " " + str(a, "sn");
            if ((r.p("auctionSessionId").isEmpty() || r.p("auctionSessionId").equals(str(a, "sessionId")))
                    && (r.p("keywords").isEmpty() || text.contains(r.p("keywords").trim()))) {
                found.add(a);
            }
        }
        Comparator<JsonObject> by = r.p("orderby").equals("price_about")
                ? Comparator.comparingDouble((JsonObject a) -> a.get("price_about_begin").getAsDouble())
                : Comparator.comparing((JsonObject a) -> str(a, "sn"));
        found.sort(r.p("order").equals("desc") ? by.reversed() : by);
        JsonArray out = new JsonArray();
        for (JsonObject a : found) {
            out.add(item(st, a, r.userId));
        }
        return MainApi.page(out, "auctionId", r.p("lastId"), r.i("limit", 10));
    }

    /** The session with its auction count and state; once ended, its sold count and sum. */
    static JsonObject session(Store st, JsonObject s) {
        if (s == null) {
            return null;
        }
        JsonObject o = s.deepCopy();
        int status = status(s);
        int count = 0;
        int sold = 0;
        double sum = 0;
        for (JsonElement e : st.list("auctions")) {
            JsonObject a = e.getAsJsonObject();
            if (str(a, "sessionId").equals(str(s, "auctionSessionId"))) {
                count++;
                if (status(a) == 2 && logs(st, str(a, "auctionId"), null).size() > 0) {
                    sold++;
                    sum += a.get("price_current").getAsDouble();
                }
            }
        }
        o.addProperty("auctionNum", String.valueOf(count));
        o.addProperty("status", status);
        o.addProperty("statusName", status == 0 ? "即将开拍" : status == 1 ? "正在拍卖" : "已结束");
        o.addProperty("countDown", (status == 0 ? s.get("beginTime").getAsLong() : s.get("endTime").getAsLong()) - Store.now());
        o.addProperty("succcess_num", sold);
        o.addProperty("succcess_priceSum", (long) sum);
        return o;
    }

    /** The sessions (ended ones too) that hold auctions of the season. */
    static JsonArray seasonSessions(Store st, String seasonId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.list("sessions")) {
            JsonObject s = e.getAsJsonObject();
            for (JsonElement a : st.list("auctions")) {
                if (str(a.getAsJsonObject(), "sessionId").equals(str(s, "auctionSessionId"))
                        && str(a.getAsJsonObject(), "seasonId").equals(seasonId)) {
                    out.add(session(st, s));
                    break;
                }
            }
        }
        return out;
    }
}

/*
 * API server stand-in: launch and main page calls (server time, message counts, home, current
 * auction sessions, history seasons).
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class MainApi {

    static void register(ApiServer s) {
        Store st = s.store;
        s.on("action/serverTime", r -> one("serverTime", Store.now()));
        s.on("count/", r -> counts(st, r.userId));
        s.on("home/", r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("ads_top", st.list("ads"));
            m.put("season_focus", st.list("season_focus"));
            m.put("session_focus", st.list("session_focus"));
            m.put("auction_session", sessions(st, "", 10));
            m.put("articles", page(st.list("articles"), "articleId", "", 3));
            return m;
        });
        // the open sessions, or a season's sessions, ended ones included
        ApiServer.Handler sessionList = r -> one("sessions", r.p("auctionSeasonId").isEmpty()
                ? sessions(st, r.p("lastId"), r.i("limit", 10))
                : page(AuctionApi.seasonSessions(st, r.p("auctionSeasonId")), "auctionSessionId", r.p("lastId"), r.i("limit", 10)));
        s.on("auction_session/list", sessionList);
        s.on("auction_session/list_all", sessionList);
        s.on("auction_season/list", r -> one("seasons", page(st.list("seasons"), "auctionSeasonId", r.p("lastId"), r.i("limit", 10))));
    }

    static Map<String, Object> one(String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, value);
        return m;
    }

    /** The items after the one whose id is lastId (from the start when it is empty), at most limit. */
    static JsonArray page(JsonArray all, String idKey, String lastId, int limit) {
        JsonArray out = new JsonArray();
        boolean after = lastId.isEmpty();
        for (JsonElement e : all) {
            if (after && out.size() < limit) {
                out.add(e);
            }
            if (e.getAsJsonObject().get(idKey).getAsString().equals(lastId)) {
                after = true;
            }
        }
        return out;
    }

    /** Auction sessions that have not ended, each with its auction count and the state of its times. */
    static JsonArray sessions(Store st, String lastId, int limit) {
        JsonArray open = new JsonArray();
        long now = Store.now();
        for (JsonElement e : st.list("sessions")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("endTime").getAsLong() > now) {
                int count = 0;
                for (JsonElement a : st.list("auctions")) {
                    if (a.getAsJsonObject().get("sessionId").getAsString().equals(o.get("auctionSessionId").getAsString())) {
                        count++;
                    }
                }
                o.addProperty("auctionNum", String.valueOf(count));
                boolean started = o.get("beginTime").getAsLong() <= now;
                o.addProperty("status", started ? 1 : 0);
                o.addProperty("statusName", started ? "正在拍卖" : "即将开拍");
                o.addProperty("countDown", (started ? o.get("endTime").getAsLong() : o.get("beginTime").getAsLong()) - now);
                open.add(o);
            }
        }
        return page(open, "auctionSessionId", lastId, limit);
    }

    /**
     * The counts of the "mine" tab and the message badge: the account's joined auctions and
     * orders by status, and its unread reminders by type. A visitor has none.
     */
    static Map<String, Object> counts(Store st, String userId) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("auction_status", byValue(st.list("joins"), userId, "status", "status_", 4));
        m.put("order_status", byValue(st.list("orders"), userId, "status", "status_", 3));
        JsonArray unread = new JsonArray();
        for (JsonElement e : st.list("reminds")) {
            if (!e.getAsJsonObject().get("isRead").getAsBoolean()) {
                unread.add(e);
            }
        }
        m.put("remind_type", byValue(unread, userId, "typeId", "type_", 3));
        return m;
    }

    private static Map<String, Integer> byValue(JsonArray list, String userId, String field, String prefix, int n) {
        Map<String, Integer> m = new LinkedHashMap<>();
        for (int i = 0; i < n; i++) {
            m.put(prefix + i, 0);
        }
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            String key = prefix + o.get(field).getAsString();
            if (userId != null && userId.equals(o.get("userId").getAsString()) && m.containsKey(key)) {
                m.put(key, m.get(key) + 1);
            }
        }
        return m;
    }
}

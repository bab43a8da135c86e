/*
 * API server stand-in: the account's reminders (message home by type, list of one type, one
 * message), articles (and the agreements, which the app reads by article id but which are not in
 * the news list), and the account's starred auctions. Reminders are the top-level list
 * "reminds" (main.json); other areas add to it through remind(...) when something happens to an
 * account's auctions, deposits or orders. The type names are in stubs/seed/message.json; stars are
 * the list "stars" ({userId, auctionId}) that the auction area keeps.
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MessageApi {

    static void register(ApiServer s) {
        Store st = s.store;
        s.on("remind/home", r -> r.userId == null ? ApiServer.reply(1, "请先登录") : home(st, r.userId));
        s.on("remind/list", r -> r.userId == null ? ApiServer.reply(1, "请先登录")
                : MainApi.one("reminds", reminds(st, r.userId, r.p("typeId"))));
        s.on("remind/details", r -> {
            JsonObject o = st.find("reminds", "remindId", r.p("remindId"));
            if (o == null || r.userId == null || !r.userId.equals(o.get("userId").getAsString())) {
                return ApiServer.reply(1, "消息不存在");
            }
            o.addProperty("isRead", true);
            return o;
        });
        s.on("article/list", r -> MainApi.one("articles",
                MainApi.page(st.list("articles"), "articleId", r.p("lastId"), r.i("limit", 10))));
        s.on("article/details", r -> {
            JsonObject o = st.find("articles", "articleId", r.p("articleId"));
            if (o == null) {
                o = st.find("agreements", "articleId", r.p("articleId"));
            }
            if (o == null) {
                return ApiServer.reply(1, "文章不存在");
            }
            o.addProperty("hitNum", String.valueOf(o.get("hitNum").getAsInt() + 1));
            return o;
        });
        s.on("user/auction_star", r -> r.userId == null ? ApiServer.reply(1, "请先登录")
                : starred(st, r.userId, r.p("status")));
    }

    /**
     * Adds an unread reminder for the account, as the other areas do when something happens to
     * its auctions, deposits or orders. typeId: "0" notice, "1" announcement, "2" auction message.
     */
    static void remind(Store st, String userId, String typeId, String title, String content) {
        JsonObject o = new JsonObject();
        synchronized (st) {
            o.addProperty("remindId", st.nextId("reminds", "remindId"));
            o.addProperty("userId", userId);
            o.addProperty("typeId", typeId);
            o.addProperty("title", title);
            o.addProperty("content", content);
            o.addProperty("addTime", Store.now());
            o.addProperty("isRead", false);
            st.list("reminds").add(o);
        }
    }

    /** Each message type with the account's latest reminder of that type (none when it has none). */
    private static List<Map<String, Object>> home(Store st, String userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : st.list("remind_types")) {
            JsonObject t = e.getAsJsonObject();
            JsonArray mine = reminds(st, userId, t.get("typeId").getAsString());
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("typeId", t.get("typeId").getAsString());
            m.put("typeName", t.get("typeName").getAsString());
            m.put("remind", mine.size() > 0 ? mine.get(0) : null);
            out.add(m);
        }
        return out;
    }

    /** The account's reminders of one type, newest first. */
    private static JsonArray reminds(Store st, String userId, String typeId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : st.list("reminds")) {
            JsonObject o = e.getAsJsonObject();
            if (userId.equals(o.get("userId").getAsString()) && typeId.equals(o.get("typeId").getAsString())) {
                found.add(o);
            }
        }
        found.sort((a, b) -> Long.compare(b.get("addTime").getAsLong(), a.get("addTime").getAsLong()));
        JsonArray out = new JsonArray();
        found.forEach(out::add);
        return out;
    }

    /**
     * The auctions the account starred, those of one state when status is given: "0" not begun,
     * "1" running, "2" ended.
     */
    private static JsonArray starred(Store st, String userId, String status) {
        JsonArray out = new JsonArray();
        long now = Store.now();
        for (JsonElement e : st.list("stars")) {
            JsonObject star = e.getAsJsonObject();
            JsonObject a = st.find("auctions", "auctionId", star.get("auctionId").getAsString());
            if (a == null || !userId.equals(star.get("userId").getAsString())) {
                continue;
            }
            String state = now < a.get("beginTime").getAsLong() ? "0" : now < a.get("endTime").getAsLong() ? "1" : "2";
            if (status.isEmpty() || status.equals(state)) {
                out.add(a);
            }
        }
        return out;
    }
}

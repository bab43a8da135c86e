/*
 * Follows the message, push, news and collection screens against the local API server. Helpers
 * send the push-opened broadcast, take the next started intent from the application shadow, and
 * force a measure and layout pass on a list so that its rows exist to click. Tests check both what
 * the screens show and what the server store recorded, such as a reminder marked read, a raised
 * hit count or a removed star.
 */
package cn.lorrato.jianloulepai.message;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import cn.lorrato.jianloulepai.AppHost;
import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.auction.AuctionDetailActivity;
import cn.lorrato.jianloulepai.collection.UserCollectionActivity;
import cn.lorrato.jianloulepai.login.LoginActivity;
import cn.lorrato.jianloulepai.news.NewsListActivity;
import cn.lorrato.jianloulepai.order.UserOrderDetailActivity;
import cn.jpush.android.api.JPushInterface;
import cn.lorrato.jianloulepai.main.MainActivity;
import cn.lorrato.jianloulepai.main.UserFragment;
import cn.lorrato.jianloulepai.ui.easyrecyclerview.EasyRecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MessageJobsTest extends AppHost {

    /** Mine tab, messages (badge of the unread welcome), its type's list, the message; it is then read. */
    @Test
    public void messagesFromMineTabToOneMessage() throws Exception {
        logIn();
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.rb_main_user).performClick();
        // Opening the mine tab makes two requests with do=count. The test waits for both and then
        // idles, so their replies reach the screen before the toolbar menu opens the message list.
        waitFor(() -> server.log.stream().filter(l -> l.contains("do=count")).count() == 2);
        idleFor(500);
        ((Toolbar) UserFragment.getInstance().getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_user_message, 0);
        Activity messages = follow(main);
        EasyRecyclerView list = messages.findViewById(R.id.rv_message_list);
        waitFor(() -> shows(messages).contains("欢迎使用"));
        // The row shows unread count 1, the message type and the welcome title, each bracketed as
        // shows renders them.
        assertTrue(shows(messages), shows(messages).contains("[1] [系统通知] [欢迎使用]"));
        // Row 0 opens the type's notification list, and its row 0 opens the message; reaching it
        // marks reminder 1 as read in the store.
        Activity notes = follow(click(list, 0));
        waitFor(() -> shows(notes).contains("欢迎来到捡漏乐拍"));
        Activity detail = follow(click(notes.findViewById(R.id.rv_notifications_list), 0));
        waitFor(() -> shows(detail).contains("欢迎来到捡漏乐拍"));
        assertTrue(server.store.find("reminds", "remindId", "1").get("isRead").getAsBoolean());
    }

    /** Pushes opened in the foreground open their screen by link and type: a message, an order, a lot. */
    @Test
    public void pushOpensItsScreenByType() throws Exception {
        logIn();
        Activity host = start(ReceivePushActivity.class, null);
        // Type 2 with a reminderId link opens the message itself. Type 4 and type 0, with the same
        // auctionId link, open the order detail and the lot detail; each passes id 1 under a
        // different extra key.
        push("2", "ypm://reminderId/1");
        Activity detail = follow(host);
        waitFor(() -> shows(detail).contains("欢迎来到捡漏乐拍"));
        push("4", "ypm://auctionId/1");
        Intent order = next();
        assertEquals(UserOrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("1", order.getStringExtra("auction_id"));
        push("0", "ypm://auctionId/1");
        Intent lot = next();
        assertEquals(AuctionDetailActivity.class.getName(), lot.getComponent().getClassName());
        assertEquals("1", lot.getStringExtra("auctionIdString"));
    }

    /** A push opened by a logged-out user only brings up the login screen. */
    @Test
    public void pushWhileLoggedOutAsksToLogIn() throws Exception {
        start(ReceivePushActivity.class, null);
        push("2", "ypm://reminderId/1");
        // Only the login screen starts: a second next() returns null, so no target screen opens
        // behind it.
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        assertNull(next());
    }

    /** The news list loads a second page at its end; an article opens, counts the read and shares. */
    @Test
    public void newsPagesOpenAndShare() throws Exception {
        // Adds eight copies of article 4 with ids 5 to 12, enough to need a second page. The wait
        // requires the full item count and the end-of-list text together.
        for (int i = 5; i <= 12; i++) {
            JsonObject a = server.store.find("articles", "articleId", "4").deepCopy();
            a.addProperty("articleId", String.valueOf(i));
            server.store.list("articles").add(a);
        }
        NewsListActivity news = start(NewsListActivity.class, null);
        EasyRecyclerView list = news.findViewById(R.id.rv_news_list);
        waitFor(() -> layout(list).getAdapter().getItemCount() == 13 && shows(news).contains("没有更多了"));
        // The row at position 2 opens article 3, as the hitNum check on that record shows; opening
        // it raises the count to 1.
        layout(list).findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.layout_new_list_item).performClick();
        Activity article = follow(news);
        waitFor(() -> shows(article).contains("如何取货"));
        assertEquals("1", server.store.find("articles", "articleId", "3").get("hitNum").getAsString());
        shadowOf(article).clickMenuItem(R.id.action_news_share);
        // The share dialog's clickable cell is the first ancestor of tv_msg that has a click
        // listener, so the loop climbs until it reaches it.
        View cell = ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg);
        while (!cell.hasOnClickListeners()) {
            cell = (View) cell.getParent();
        }
        cell.performClick();
        idleFor(100);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    /** Starred lots show in the collection, one opens, and a long press unstars it. */
    @Test
    public void collectionOpensAndUnstars() throws Exception {
        logIn();
        // A star linking user 1 to lot 1 makes the collection list that lot. Unstarring it through
        // the long-press dialog must leave the stars list empty.
        JsonObject star = new JsonObject();
        star.addProperty("userId", "1");
        star.addProperty("auctionId", "1");
        server.store.list("stars").add(star);
        UserCollectionActivity stars = start(UserCollectionActivity.class, null);
        waitFor(() -> shows(stars).contains("黄花梨圈椅"));
        EasyRecyclerView list = stars.findViewById(R.id.rv_user_collection_list);
        click(list, 0);
        // Clicking row 0 opens the lot detail with auctionIdString 1.
        assertEquals("1", next().getStringExtra("auctionIdString"));
        layout(list).findViewHolderForAdapterPosition(0).itemView.performLongClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> !shows(stars).contains("黄花梨圈椅"));
        assertEquals(0, server.store.list("stars").size());
    }

    /** Sends the app the broadcast that the push service sends when a notification is opened. */
    private static void push(String type, String link) {
        Intent intent = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED);
        // The app package as category lets a receiver registered for that category match the
        // intent.
        intent.addCategory("cn.lorrato.jianloulepai");
        intent.putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"" + type + "\",\"link\":\"" + link + "\"}");
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // Idling lets the broadcast reach the receiver, and the activity start it makes, before
        // the caller checks.
        idleFor(100);
    }

    /**
     * Pops the next intent started through the application, or returns null when none is left, so
     * repeated calls walk through the starts in order.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Measures and lays out the inner RecyclerView at 480 by 4000 pixels. Without a layout pass it
     * binds no rows, and findViewHolderForAdapterPosition returns null.
     */
    private static RecyclerView layout(EasyRecyclerView list) {
        RecyclerView rv = list.getRecyclerView();
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        return rv;
    }

    /**
     * Clicks the row at the position and returns the list's activity, so follow can pick up the
     * screen the click started.
     */
    private static Activity click(EasyRecyclerView list, int position) {
        layout(list).findViewHolderForAdapterPosition(position).itemView.performClick();
        return (Activity) list.getContext();
    }
}

/*
 * Exercises the auction screens against the test API server: session and lot pages, the bid and
 * proxy-bid sheets, preview reminders, stars, bid logs, the user's joined lots and search. Tests
 * read screens as text through AppHost.shows and the helpers here, which also read dialogs and
 * find only visible views. They then check the server's store for the records that a tap should
 * add, change or remove. Tests that need an account begin with logIn, and every test runs on a
 * screen 2000dp tall.
 */
package cn.lorrato.jianloulepai.auction;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.lorrato.jianloulepai.AppHost;
import cn.lorrato.jianloulepai.search.SearchActivity;
import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.model.event.PayDepositEvent;
import cn.lorrato.jianloulepai.service.share.ShareDialog;
import cn.lorrato.jianloulepai.utils.CacheUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Auction sessions, lot detail, bidding, proxy bids, stars, logs, my auctions, search, share. */
@Config(qualifiers = "w360dp-h2000dp")
public class AuctionJobsTest extends AppHost {

    /**
     * Text of a view tree, depth first, each text view as "[text]", so a label "A" with a
     * child-free sibling "B" gives "[A][B]"; a hidden view and all below it give "", while an
     * empty text view still gives "[]".
     */
    private static String said(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        String out = v instanceof TextView ? "[" + ((TextView) v).getText() + "]" : "";
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out += said(((ViewGroup) v).getChildAt(i));
        }
        return out;
    }

    /**
     * First visible view with the id, searched depth first and stopping at the first hit; a hidden
     * view is not returned but its children are still searched. Null when none matches.
     */
    private static View shown(View v, int id) {
        View found = v.getId() == id && v.getVisibility() == View.VISIBLE ? v : null;
        for (int i = 0; found == null && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            found = shown(((ViewGroup) v).getChildAt(i), id);
        }
        return found;
    }

    /**
     * Empty when the latest dialog has been dismissed, so a check sees only a sheet that is still
     * on screen.
     */
    private static String dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? "" : said(d.getWindow().getDecorView());
    }

    /**
     * Read from the server's store at each call, so it shows the price after a bid.
     */
    private JsonObject lot(String id) {
        return server.store.find("auctions", "auctionId", id);
    }

    /**
     * Opens the lot and waits until its page shows the given text, which marks that the lot's data
     * has arrived.
     */
    private AuctionDetailActivity detail(String id, String shown) throws Exception {
        AuctionDetailActivity screen = start(AuctionDetailActivity.class, new Intent().putExtra("auctionIdString", id));
        waitFor(() -> shows(screen).contains(shown));
        return screen;
    }

    /**
     * Hides AppHost.tap inside this class: it always waits a flat 1100 ms and does not record the
     * time, so a later AppHost.tap still counts from its own last tap.
     */
    private static void tap(View v) throws Exception {
        Thread.sleep(1100); // the app's double-tap guard
        v.performClick();
    }

    @Test
    public void sessionPageCountsDownListsItsLotsAndShares() throws Exception {
        AuctionSessionActivity page = start(AuctionSessionActivity.class, new Intent()
                .putExtra(AuctionSessionActivity.Session_ID, "1").putExtra(AuctionSessionActivity.Session_TITLE, "红木家具专场"));
        // The second lot is waited for; by the time it shows, the first lot, the countdown label
        // and the count of two lots are expected on the page too.
        waitFor(() -> shows(page).contains("A0002 红木茶台"));
        assertTrue(shows(page).contains("A0001 黄花梨圈椅"));
        assertTrue(shows(page).contains("距结束") && shows(page).contains("2件"));
        shadowOf(page).clickMenuItem(R.id.action_auction_detail_share);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
    }

    @Test
    public void lotDetailShowsPicturesRulesLogsAndSimilarLots() throws Exception {
        AuctionDetailActivity screen = detail("1", "A0001 黄花梨圈椅");
        String shows = shows(screen);
        assertTrue(shows, shows.contains("[品相:]") && shows.contains("[九成新]"));
        // The lot stands at 1,200 with three bids; the ¥ 100 line is what the bid sheet adds to
        // reach its next offer.
        assertTrue(shows, shows.contains("[当前价: ] [¥ 1,200]") && shows.contains("[¥ 100]") && shows.contains("[(3)]"));
        assertTrue(shows, shows.contains("[共计 (1) 件] [红木茶台]"));
        // The banner picture opens the gallery screen, and the call row starts a dial intent
        // instead of a screen in the app.
        screen.findViewById(R.id.layout_banner_item_img).performClick();
        assertEquals(ImageGalleryActivity.class, follow(screen).getClass());
        tap(screen.findViewById(R.id.layout_auction_detail_auction_call));
        assertEquals(Intent.ACTION_DIAL, shadowOf(screen).getNextStartedActivity().getAction());
    }

    @Test
    public void previewLotSetsItsReminderAndALotShowsOnlyItsBids() throws Exception {
        logIn();
        // Lot 3 has not started: its page offers a reminder and has no bid-log section, and the
        // reminder adds one record on the server.
        AuctionDetailActivity preview = detail("3", "[开拍提醒]");
        assertFalse(shows(preview), shows(preview).contains("出价记录"));
        tap(preview.findViewById(R.id.tv_auction_detail_remined));
        waitFor(() -> shows(preview).contains("[已提醒]"));
        assertEquals(1, server.store.list("auction_reminds").size());
        // Lot 5 has a single bid, and its page shows no "[时间]" label.
        AuctionDetailActivity oneBid = detail("5", "[(1)]");
        assertFalse(shows(oneBid), shows(oneBid).contains("[时间]"));
    }

    @Test
    public void bidAtTheNextStepRaisesThePriceAndTheLog() throws Exception {
        logIn();
        AuctionDetailActivity screen = detail("1", "[出价]");
        tap(screen.binding.btnAuctionDetailPayDeposit);
        // The sheet offers the next step: 1,200 plus 100 gives 1300.
        assertTrue(dialog(), dialog().contains("[1300]"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_bottomsheet_bid_price).performClick();
        // Both the page (1,300 and four bids) and the server's lot must show the bid before the
        // leading label is checked.
        waitFor(() -> shows(screen).contains("[¥ 1,300]") && shows(screen).contains("[(4)]"));
        assertEquals("1300", lot("1").get("price_current").getAsString());
        assertTrue(shows(screen).contains("[当前领先]"));
    }

    @Test
    public void bidBelowTheNextStepIsNotSent() throws Exception {
        logIn();
        AuctionDetailActivity screen = detail("1", "[出价]");
        tap(screen.binding.btnAuctionDetailPayDeposit);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((TextView) sheet.findViewById(R.id.number)).setText("1250");
        // 1250 lies between the current 1200 and the next step of 1300, so the sheet shows the
        // step message and the server price stays 1200.
        sheet.findViewById(R.id.btn_bottomsheet_bid_price).performClick();
        idleFor(500);
        assertTrue(dialog(), dialog().contains("不符合出价阶梯"));
        assertEquals("1200", lot("1").get("price_current").getAsString());
    }

    @Test
    public void proxyBidIsSetBidsForTheAccountAndIsUnset() throws Exception {
        logIn();
        AuctionDetailActivity screen = detail("1", "[委托出价]");
        CacheUtils.get(screen).put("EntrustNotif", "true");
        tap(screen.binding.btnAuctionDetailPayEntrust);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.checkbox_bottomsheet_entrust_bid).performClick();
        ((TextView) sheet.findViewById(R.id.edittext_bottomsheet_entrust_bid)).setText("1500");
        sheet.findViewById(R.id.btn_bottomsheet_entrust_bid_confirm).performClick();
        waitFor(() -> shows(screen).contains("[修改委托]"));
        // A proxy limit of 1500 bids at once for the account, one step up from 1200 to 1300, and
        // the button changes to the edit label.
        assertEquals("1300", lot("1").get("price_current").getAsString());
        tap(screen.binding.btnAuctionDetailPayEntrust);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_bottomsheet_entrust_bid_cancel).performClick();
        waitFor(() -> shows(screen).contains("[委托出价]"));
        // Cancelling the proxy bid removes its record from the server, and the button returns to
        // its first label.
        assertEquals(0, server.store.list("agents").size());
    }

    @Test
    public void bidWithoutDepositSendsToPayIt() throws Exception {
        logIn();
        AuctionDetailActivity screen = detail("4", "[缴纳保证金]");
        tap(screen.binding.btnAuctionDetailPayDeposit);
        // Lot 4 asks for a deposit that this account has not paid, so the bid button opens a
        // payment screen instead of the bid sheet.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertTrue(follow(screen).getClass().getSimpleName().startsWith("PayDeposit"));
    }

    @Test
    public void starAndUnstarALot() throws Exception {
        logIn();
        AuctionDetailActivity screen = detail("1", "[收藏]");
        tap(screen.findViewById(R.id.tv_auction_detail_collection));
        waitFor(() -> shows(screen).contains("[已收藏]"));
        assertEquals(1, server.store.list("stars").size());
        tap(screen.findViewById(R.id.tv_auction_detail_collection));
        waitFor(() -> shows(screen).contains("[收藏]"));
        assertEquals(0, server.store.list("stars").size());
    }

    @Test
    public void bidLogAndSeasonSessionLists() throws Exception {
        AuctionDetailActivity screen = detail("4", "[(4)]");
        screen.findViewById(R.id.layout_auction_detail_auction_more).performClick();
        Activity logs = follow(screen);
        // Lot 4's log lists its bids with the top one at 3,200; lot 2 has none and shows the empty
        // label.
        waitFor(() -> shows(logs).contains("[ ¥3,200]"));
        Activity none = start(AuctionLogsListActivity.class, new Intent().putExtra(AuctionLogsListActivity.AUCTION_ID, "2"));
        waitFor(() -> shows(none).contains("[暂无数据]"));
        Activity sessions = start(AuctionCategoryListActivity.class, new Intent().putExtra(AuctionCategoryListActivity.SEASON_ID, "1"));
        waitFor(() -> shows(sessions).contains("字画收藏专场"));
    }

    @Test
    public void myAuctionsListJoinedLotsRefreshOnDepositAndDeleteAJoin() throws Exception {
        logIn();
        UserAuctionActivity mine = start(UserAuctionActivity.class, new Intent());
        waitFor(() -> shows(mine).contains("黄花梨圈椅"));
        // Two joins are put straight into the server's store; posting the paid-deposit event makes
        // the list reload and show both lots.
        JsonObject join = new JsonObject();
        join.addProperty("userId", "1");
        join.addProperty("auctionId", "3");
        join.addProperty("status", "0");
        server.store.list("joins").add(join);
        JsonObject below = join.deepCopy();
        below.addProperty("auctionId", "2");
        server.store.list("joins").add(below);
        EventBus.getDefault().post(new PayDepositEvent("show_list"));
        waitFor(() -> shows(mine).contains("机械腕表") && shows(mine).contains("红木茶台"));
        // the lot may stand on more than one status tab, each loading it: the tapped list drops its row
        Thread.sleep(500);
        idleFor(100);
        // Splitting with limit -1 keeps trailing empty parts, so the length is the number of times
        // the name is shown plus one: "x机械腕表y机械腕表" gives 3.
        int rows = shows(mine).split("机械腕表", -1).length;
        tap(shown(mine.getWindow().getDecorView(), R.id.btn_user_auction_item_delete));
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(server.store.list("joins").contains(join));
        waitFor(() -> shows(mine).split("机械腕表", -1).length == rows - 1);
        // a second delete further down the same list drops that row
        int rowsBelow = shows(mine).split("红木茶台", -1).length;
        tap(shown(mine.getWindow().getDecorView(), R.id.btn_user_auction_item_delete));
        waitFor(() -> !server.store.list("joins").contains(below));
        waitFor(() -> shows(mine).split("红木茶台", -1).length == rowsBelow - 1);
        // the account's other joins gone, a refresh empties the list
        while (server.store.list("joins").size() > 0) {
            // Empties the live list that the store returns, from the front, so the reload below
            // finds no joins.
            server.store.list("joins").remove(0);
        }
        EventBus.getDefault().post(new PayDepositEvent("show_list"));
        waitFor(() -> !shows(mine).contains("黄花梨圈椅"));
    }

    @Test
    public void searchShowsHotKeywordsFindsLotsAndKeepsHistory() throws Exception {
        SearchActivity search = start(SearchActivity.class, new Intent());
        waitFor(() -> shows(search).contains("[腕表]"));
        // An empty query is refused with a toast on the device, before any search is sent.
        search.findViewById(R.id.btn_search_toolbar_immediately).performClick();
        assertEquals("请输入一个关键字", ShadowToast.getTextOfLatestToast());
        ((TextView) search.findViewById(R.id.edittext_search_toolbar)).setText("红木");
        search.findViewById(R.id.btn_search_toolbar_immediately).performClick();
        waitFor(() -> shows(search).contains("红木茶台"));
        assertFalse(shows(search).contains("黄花梨圈椅"));
        type(search, R.id.edittext_search_toolbar, "");
        ListView history = search.findViewById(R.id.auto_listview);
        // After the box is cleared, tapping the last row of the history list leaves the list
        // showing.
        history.performItemClick(null, history.getCount() - 1, 0);
        assertEquals(View.VISIBLE, history.getVisibility());
    }
}

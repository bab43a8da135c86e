/*
 * Exercises the main screen against the local API server: starting without a network, the home
 * feed and its pull to refresh, tab switching, the unread badge and opening push notifications.
 * Fragments are reached through their static getInstance, so checks read whichever instance the
 * current MainActivity shows. Records in server.store are edited during a test, so a refresh or a
 * new screen must bring each change onto the screen.
 */
package cn.lorrato.jianloulepai.main;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

import cn.jpush.android.api.JPushInterface;
import cn.lorrato.jianloulepai.AppHost;
import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.login.SplashActivity;
import cn.lorrato.jianloulepai.message.JpushReceiver;
import cn.lorrato.jianloulepai.news.NewsDetailActivity;
import cn.lorrato.jianloulepai.ui.easyrecyclerview.EasyRecyclerView;
import cn.lorrato.jianloulepai.utils.CacheUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MainPageJobTest extends AppHost {

    /**
     * Counts the adapter rows of the list with the given id. It returns 0 while the view or its
     * adapter does not exist yet, so waitFor can poll it before the fragment has inflated or
     * loaded.
     */
    private static int rows(MainActivity main, int list) {
        EasyRecyclerView view = main.findViewById(list);
        RecyclerView.Adapter adapter = view == null ? null : view.getRecyclerView().getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Test
    public void withoutConnectionSplashOpensMainAtOnce() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the splash makes no server call: the next started screen is
        // MainActivity, and no serverTime is cached.
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = start(SplashActivity.class, new Intent());
        idleFor(1000);
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertNull(CacheUtils.get(splash).getAsString("serverTime"));
    }

    @Test
    public void homeShowsSessionsNewsAndFocusThenTabsSwitch() throws Exception {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        MainActivity main = first.get();
        // focus block, session focus, auction header with the 3 open sessions, news header, 3 news, footer
        waitFor(() -> rows(main, R.id.home_recycler_view) >= 10);
        int before = rows(main, R.id.home_recycler_view);
        // a pull to refresh shows a session that opened since
        JsonObject opened = server.store.find("sessions", "auctionSessionId", "2").deepCopy();
        opened.addProperty("auctionSessionId", "9");
        server.store.list("sessions").add(opened);
        // Renaming the first ad checks that the refresh also reloads the focus block: the new
        // title must show and the old one must be gone.
        server.store.list("ads").get(0).getAsJsonObject().addProperty("title", "名表珠宝专场开拍");
        HomeFragment.getInstance().onRefresh();
        waitFor(() -> rows(main, R.id.home_recycler_view) == before + 1);
        assertTrue(shows(main), shows(main).contains("[名表珠宝专场开拍]") && !shows(main).contains("[红木家具专场开拍]"));

        // Each tab click is followed by a wait on that tab's own list: 2 rows in the current list
        // and at least 3 in history.
        main.findViewById(R.id.rb_main_current).performClick();
        waitFor(() -> rows(main, R.id.rv_auction_list) == 2);
        main.findViewById(R.id.rb_main_history).performClick();
        waitFor(() -> rows(main, R.id.rv_auction_history_list) >= 3);
        main.findViewById(R.id.rb_main_user).performClick();
        idleFor(100);
        assertTrue(UserFragment.getInstance().isVisible());
        assertTrue(!CurrentAuctionFragment.getInstance().isVisible());

        // left with Back on the mine tab, the app opened again shows the home feed and each tab
        main.onBackPressed();
        first.pause().stop().destroy();
        MainActivity again = start(MainActivity.class, new Intent());
        idleFor(100);
        assertTrue(HomeFragment.getInstance().isVisible());
        again.findViewById(R.id.rb_main_current).performClick();
        idleFor(100);
        assertTrue(CurrentAuctionFragment.getInstance().isVisible());
        again.findViewById(R.id.rb_main_history).performClick();
        // The season title changes after the history tab is already shown, so only the explicit
        // onRefresh can bring it onto the screen.
        server.store.list("seasons").get(0).getAsJsonObject().addProperty("title", "夏季拍卖会");
        HistoryAuctionFragment.getInstance().onRefresh();
        waitFor(() -> shows(again).contains("夏季拍卖会"));
    }

    @Test
    public void unreadReminderShowsTheBadge() throws Exception {
        // A visitor's badge stays hidden; after logIn, a freshly started MainActivity must show it
        // once account 1's unread reminder is loaded.
        MainActivity visitor = start(MainActivity.class, new Intent());
        idleFor(500);
        assertTrue(visitor.findViewById(R.id.view_main_user_badge).getVisibility() != android.view.View.VISIBLE);
        logIn();
        MainActivity member = start(MainActivity.class, new Intent());
        waitFor(() -> member.findViewById(R.id.view_main_user_badge).getVisibility() == android.view.View.VISIBLE);
    }

    /**
     * Builds the broadcast the push library sends when its notification is opened, with the JSON
     * payload in EXTRA_EXTRA.
     */
    private static Intent opened(String extra) {
        return new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA, extra);
    }

    @Test
    public void pushOpensItsScreenInForegroundAndThroughSplashInBackground() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        logIn();
        // A process entry for this package with foreground importance makes the receiver treat the
        // app as in front, so it starts NewsDetailActivity directly.
        ActivityManager.RunningAppProcessInfo me = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
        me.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        Shadows.shadowOf(am).setProcesses(Collections.singletonList(me));
        new JpushReceiver().onReceive(app, opened("{\"type\":\"0\",\"link\":\"ypm://articleId/2\"}"));
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());

        Shadows.shadowOf(am).setProcesses(Collections.emptyList());
        new JpushReceiver().onReceive(app, opened("{\"type\":\"0\",\"link\":\"ypm://articleId/2\"}"));
        Intent launch = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SplashActivity splash = start(SplashActivity.class, launch);
        waitFor(() -> CacheUtils.get(splash).getAsString("serverTime") != null);
        idleFor(1000);
        MainActivity main = (MainActivity) follow(splash);
        Intent article = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("2", article.getStringExtra("news_id"));
    }
}

package cn.lorrato.jianloulepai.main;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.auction.AuctionDetailActivity;
import cn.lorrato.jianloulepai.auction.AuctionSessionActivity;
import cn.lorrato.jianloulepai.base.BaseActivity;
import cn.lorrato.jianloulepai.databinding.ActivityMainBinding;
import cn.lorrato.jianloulepai.login.LoginActivity;
import cn.lorrato.jianloulepai.message.MessageDetailActivity;
import cn.lorrato.jianloulepai.model.event.MessageCountEvent;
import cn.lorrato.jianloulepai.news.NewsDetailActivity;
import cn.lorrato.jianloulepai.order.UserOrderActivity;
import cn.lorrato.jianloulepai.order.UserOrderDetailActivity;
import cn.lorrato.jianloulepai.pay.DepositManagerActivity;
import cn.lorrato.jianloulepai.utils.Loger;
import cn.lorrato.jianloulepai.utils.LoginUtils;
import cn.lorrato.jianloulepai.utils.UmengCountUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 主页面<br>
 * Four tabs: home, current auctions, past auctions and mine, each a fragment shown in the content
 * frame. A dot on the mine tab shows whether the "main" message count has anything unread. A push
 * opened while the app was in the background reaches this screen through SplashActivity as the
 * "launchBundle" (link) and "launchBundleType" (type) extras and opens its target here.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    public static final String LAUNCH_BUNDLE = "launchBundle";
    public static final String LAUNCH_BUNDLE_TYPE = "launchBundleType";

    private ActivityMainBinding binding;
    private MainViewModel mainViewModel;
    private Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        binding.setActivity(this);
        mainViewModel = new MainViewModel(this);
        EventBus.getDefault().register(this);
        showFragment(HomeFragment.getInstance());
        processLaunchBundle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        processLaunchBundle(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every return, so messages read or orders paid elsewhere update the dot.
        mainViewModel.loadMessageData();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Only the "main" count is for this screen; the dot shows while it is above zero.
     */
    @Subscribe
    public void onMessageEvent(MessageCountEvent event) {
        if ("main".equals(event.typeId)) {
            binding.viewMainUserBadge.setVisibility(event.count > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_main_home:
                new UmengCountUtils(getContext()).countForTabBarItemAtIndex(0);
                showFragment(HomeFragment.getInstance());
                break;
            case R.id.rb_main_current:
                new UmengCountUtils(getContext()).countForTabBarItemAtIndex(1);
                showFragment(CurrentAuctionFragment.getInstance());
                break;
            case R.id.rb_main_history:
                new UmengCountUtils(getContext()).countForTabBarItemAtIndex(2);
                showFragment(HistoryAuctionFragment.getInstance());
                break;
            case R.id.rb_main_user:
                new UmengCountUtils(getContext()).countForTabBarItemAtIndex(3);
                showFragment(UserFragment.getInstance());
                break;
        }
    }

    /**
     * Hides the shown tab and shows the chosen one, adding it on its first use, so each tab keeps
     * its state while another is shown.
     */
    private void showFragment(Fragment fragment) {
        if (fragment == currentFragment) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.layout_main_content, fragment);
        }
        transaction.commit();
        currentFragment = fragment;
    }

    private void processLaunchBundle(Intent intent) {
        String linkUrl = intent.getStringExtra(LAUNCH_BUNDLE);
        String type = intent.getStringExtra(LAUNCH_BUNDLE_TYPE);
        Loger.debug("launchBundle" + linkUrl + " " + type);
        // Taken out once read, so a recreated activity does not open the link again.
        intent.removeExtra(LAUNCH_BUNDLE);
        intent.removeExtra(LAUNCH_BUNDLE_TYPE);
        // As JpushReceiver does for a push opened in the foreground, a missing type counts as "0".
        if (type == null) {
            type = "0";
        }
        openLink(linkUrl, type);
    }

    /**
     * Opens the screen of a pushed link, the same routes as JpushReceiver takes for a push opened
     * while the app is in the foreground (its routing is private to the receiver). Without a link
     * nothing opens; a logged-out user only gets the login screen.
     */
    private void openLink(String linkUrl, String type) {
        if (linkUrl == null || linkUrl.isEmpty()) {
            return;
        }
        if (!LoginUtils.checkLoginStatus(getContext())) {
            startActivity(new Intent(getContext(), LoginActivity.class));
            return;
        }
        // 文章详情
        if (linkUrl.startsWith("ypm://articleId/")) {
            Intent intent = new Intent(getContext(), NewsDetailActivity.class);
            intent.putExtra("news_id", linkUrl.replace("ypm://articleId/", ""));
            startActivity(intent);
            return;
        }
        // 拍卖会场
        if (linkUrl.startsWith("ypm://auctionSessionId/")) {
            Intent intent = new Intent(getContext(), AuctionSessionActivity.class);
            intent.putExtra("session_id", linkUrl.replace("ypm://auctionSessionId/", ""));
            intent.putExtra("session_title", "");
            startActivity(intent);
            return;
        }
        // 拍品详情, 类型 4 跳转至订单详情
        if (linkUrl.startsWith("ypm://auctionId/")) {
            String auctionId = linkUrl.replace("ypm://auctionId/", "");
            Intent intent;
            if (type.equals("4")) {
                intent = new Intent(getContext(), UserOrderDetailActivity.class);
                intent.putExtra("auction_id", auctionId);
            } else {
                intent = new Intent(getContext(), AuctionDetailActivity.class);
                intent.putExtra("auctionIdString", auctionId);
            }
            startActivity(intent);
            return;
        }
        // 订单列表: the link counts from 0 without the "all" tab, so it is one below the tab index.
        if (linkUrl.startsWith("ypm://orderList/")) {
            Intent intent = new Intent(getContext(), UserOrderActivity.class);
            intent.putExtra(UserOrderActivity.TYPE, Integer.valueOf(linkUrl.replace("ypm://orderList/", "")) + 1);
            startActivity(intent);
            return;
        }
        // 保证金列表
        if (linkUrl.startsWith("ypm://depositList/")) {
            Intent intent = new Intent(getContext(), DepositManagerActivity.class);
            intent.putExtra(DepositManagerActivity.TYPE, Integer.valueOf(linkUrl.replace("ypm://depositList/", "")));
            startActivity(intent);
            return;
        }
        // 订单详情
        if (linkUrl.startsWith("ypm://orderId/")) {
            Intent intent = new Intent(getContext(), UserOrderDetailActivity.class);
            intent.putExtra("order_id", linkUrl.replace("ypm://orderId/", ""));
            startActivity(intent);
            return;
        }
        // 消息
        if (linkUrl.startsWith("ypm://reminderId/")) {
            Intent intent = new Intent(getContext(), MessageDetailActivity.class);
            intent.putExtra("remind_id", linkUrl.replace("ypm://reminderId/", ""));
            intent.putExtra("remind_type", type);
            startActivity(intent);
        }
    }
}

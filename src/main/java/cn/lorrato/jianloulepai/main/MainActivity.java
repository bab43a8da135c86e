package cn.lorrato.jianloulepai.main;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.base.BaseActivity;
import cn.lorrato.jianloulepai.databinding.ActivityMainBinding;
import cn.lorrato.jianloulepai.message.JpushReceiver;
import cn.lorrato.jianloulepai.model.event.MessageCountEvent;
import cn.lorrato.jianloulepai.utils.Loger;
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
            // the tabs keep their views, which a main page left before may have left hidden
            transaction.runOnCommit(() -> fragment.getView().setVisibility(View.VISIBLE));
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
        // As JpushReceiver does for a push opened in the foreground, a missing type counts as "0",
        // and the link opens through the receiver's own routing.
        if (type == null) {
            type = "0";
        }
        new JpushReceiver().processCustomMessage(this, linkUrl, type);
    }
}

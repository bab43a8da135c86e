/*
 * Shows the user's auctions in four tabs, each a UserAuctionFragment filtered by one status, with
 * count badges on three of them. A TYPE_* index in the intent picks the opening tab. The intent
 * may also carry a MessageDataBean whose per-status counts fill the badges on each resume. Tab
 * titles, fragments and TYPE_* values share one order: all, ongoing, preview, ended.
 */
package cn.lorrato.jianloulepai.auction;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.base.BaseActivity;
import cn.lorrato.jianloulepai.databinding.ActivityUserAuctionBinding;
import cn.lorrato.jianloulepai.model.message.MessageDataBean;
import cn.lorrato.jianloulepai.ui.view.BadgeView;

import java.util.ArrayList;
import java.util.List;

public class UserAuctionActivity extends BaseActivity {

    /**
     * These are tab indexes, not the server status codes that UserAuctionFragment sends.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_GOING = 1;
    public static final int TYPE_WAIT = 2;
    public static final int TYPE_END = 3;

    public static final String TYPE = "TYPE";

    private ViewPager pager;
    private TabLayout tab;
    private ActivityUserAuctionBinding binding;
    private BadgeView auctionOngoingView;
    private BadgeView auctionPreView;
    private BadgeView auctionEndView;

    /**
     * Must stay in the same order as the fragment list in initView, since the adapter pairs the
     * two by index.
     */
    List<String> titles = new ArrayList<String>() {
        {
            add("全部");
            add("拍卖中");
            add("预展中");
            add("已结束");
        }
    };
    private MessageDataBean messageDataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_auction);

        binding.setActivity(this);

        initToolbar();
        initView(getIntent().getIntExtra(TYPE, TYPE_ALL));

        // Read after initView has run, so the badges already exist when onResume applies the
        // counts.
        messageDataBean = getIntent().getParcelableExtra("MessageDataBean");

    }

    private void initView(int currentTab) {


        tab = binding.tabUserAuction;
        pager = binding.pagerUserAuction;

        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            List<Fragment> fragments = new ArrayList<Fragment>() {
                {
                    // A null status is the all tab. The next three use codes "1", "0" and "2",
                    // which line up by position with TYPE_GOING, TYPE_WAIT and TYPE_END.
                    add(UserAuctionFragment.newInstance(null));
                    add(UserAuctionFragment.newInstance(UserAuctionFragment.STATUS_GOING));
                    add(UserAuctionFragment.newInstance(UserAuctionFragment.STATUS_WAIT));
                    add(UserAuctionFragment.newInstance(UserAuctionFragment.STATUS_END));
                }
            };

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                // Using the smaller size keeps getItem and getPageTitle inside both lists if only
                // one of them grows.
                return Math.min(fragments.size(), titles.size());
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });

        // The badges are attached after this call, because this is where the tab views they target
        // are created from the pager's titles.
        tab.setupWithViewPager(pager);
        pager.setCurrentItem(currentTab);


        auctionOngoingView = new BadgeView(getContext());
        // The first child of the TabLayout is taken as the strip that holds the tab views. Indexes
        // 1 to 3 are the ongoing, preview and ended tabs, so the all tab gets no badge.
        auctionOngoingView.setTargetView(((ViewGroup) tab.getChildAt(0)).getChildAt(1));
        auctionOngoingView.setHideOnNull(true);
        auctionOngoingView.setBadgeMargin(0, 4, 7, 0);

        auctionPreView = new BadgeView(getContext());
        auctionPreView.setTargetView(((ViewGroup) tab.getChildAt(0)).getChildAt(2));
        auctionPreView.setHideOnNull(true);
        auctionPreView.setBadgeMargin(0, 4, 7, 0);

        auctionEndView = new BadgeView(getContext());
        auctionEndView.setTargetView(((ViewGroup) tab.getChildAt(0)).getChildAt(3));
        auctionEndView.setHideOnNull(true);
        auctionEndView.setBadgeMargin(0, 4, 7, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateCountView(messageDataBean);
    }

    /**
     * A null bean leaves the badges and the stored bean as they are. Codes map to tabs as 1 to
     * ongoing, 0 to preview and 2 to ended; if any setter throws, all three badges drop to 0.
     */
    private void updateCountView(MessageDataBean bean) {
        if (bean != null) {
            this.messageDataBean = bean;
            if (bean.getAuction_status() != null) {
                try {
                    auctionOngoingView.setBadgeCount(bean.getAuction_status().getStatus_1());
                    auctionPreView.setBadgeCount(bean.getAuction_status().getStatus_0());
                    auctionEndView.setBadgeCount(bean.getAuction_status().getStatus_2());
                } catch (Exception e) {
                    auctionOngoingView.setBadgeCount(0);
                    auctionPreView.setBadgeCount(0);
                    auctionEndView.setBadgeCount(0);
                }
            }
        }
    }


    private void initToolbar() {
        Toolbar toolbar = binding.toolbar;
        toolbar.setTitle(getResources().getString(R.string.title_activity_user_auction));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
    }
}

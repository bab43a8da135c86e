/*
 * Shows the user's orders as four swipeable tabs: all orders, and orders waiting for payment, for
 * shipping or for receipt. Each tab is a UserOrderFragment that filters by one order status. The
 * intent picks the starting tab and may carry a MessageDataBean with per-status counts. onResume
 * applies those counts to badges on the last three tabs. onCreate must build the pager and badges
 * before onResume reads the bean, because updateCountView writes into the badge views.
 */
package cn.lorrato.jianloulepai.order;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.base.BaseActivity;
import cn.lorrato.jianloulepai.databinding.ActivityUserOrderBinding;
import cn.lorrato.jianloulepai.model.message.MessageDataBean;
import cn.lorrato.jianloulepai.ui.view.BadgeView;
import cn.lorrato.jianloulepai.utils.Loger;

import java.util.ArrayList;
import java.util.List;

/**
 * UserOrderActivity
 *
 * desc:用户个人订单列表
 */

public class UserOrderActivity extends BaseActivity implements View.OnClickListener {

    private ActivityUserOrderBinding binding;
    /**
     * Page indices for the tabs. TYPE_ALL to TYPE_WAIT_RECEIVE equal pager positions 0 to 3, so a
     * caller puts one of them under the TYPE extra to open that tab.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_WAIT_PAY = 1;
    public static final int TYPE_WAIT_SEND = 2;
    public static final int TYPE_WAIT_RECEIVE = 3;
    public static final String TYPE = "TYPE";

    /**
     * Intent extra key for a parcelable MessageDataBean whose order status counts fill the tab
     * badges.
     */
    public static final String MESSAGE_BEAN = "message_bean";
    private MessageDataBean messageDataBean;

    private BadgeView orderPayView;
    private BadgeView orderDeliveryView;
    private BadgeView orderDecidedView;

    /**
     * Index of the tab selected at start, taken from the TYPE extra.
     */
    private int currentPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_order);
        binding.setActivity(this);
        // A missing TYPE extra opens the all-orders tab (position 0).
        currentPosition = getIntent().getIntExtra(TYPE , TYPE_ALL);
        initView(currentPosition);
        initToolbar();
        // Only stored here; the badges are filled in onResume, which runs after onCreate, so the
        // badge views from initView already exist.
        messageDataBean = getIntent().getParcelableExtra(MESSAGE_BEAN);
    }

    @Override
    public void onClick(View v) {

    }
    private void initView(int currentTab) {

        final TabLayout tab = binding.tabUserOrder;
        ViewPager pager = binding.pagerUserOrder;
        // The titles and fragments lists are built in the same order, so page i shows title i.
        // Example: page 1 is "待付款" with the status "0" fragment, and page 0 passes a null status,
        // which means no filter.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            List<String> titles = new ArrayList<String>() {{
                add("全部");
                add("待付款");
                add("待发货");
                add("已发货");
            }};

            List<Fragment> fragments = new ArrayList<Fragment>() {{
                add(UserOrderFragment.newInstance(null));
                add(UserOrderFragment.newInstance(UserOrderFragment.STATUS_WAIT_BUYER_PAY));
                add(UserOrderFragment.newInstance(UserOrderFragment.STATUS_WAIT_SELLER_SEND));
                add(UserOrderFragment.newInstance(UserOrderFragment.STATUS_WAIT_BUYER_RECEIVE));
            }};

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                // Keeps getItem and getPageTitle within both lists. With the four entries each
                // shown, the count is 4.
                return Math.min(fragments.size(), titles.size());
            }

            @Override
            public CharSequence getPageTitle(int position) {

                return titles.get(position);
            }
        });
        // setupWithViewPager creates one tab view per page title. The badge code below and
        // setCurrentItem rely on those views existing, so this call must come first.
        tab.setupWithViewPager(pager);
        pager.setCurrentItem(currentTab);
        // 待付款、待发货、已发货标签上的数量角标
        orderPayView = new BadgeView(getContext());
        // tab.getChildAt(0) is the container of tab views, and its children 1, 2 and 3 are the
        // "待付款", "待发货" and "已发货" tabs. The all-orders tab (child 0) gets no badge.
        orderPayView.setTargetView(((ViewGroup) tab.getChildAt(0))
                .getChildAt(1));
        orderPayView.setHideOnNull(true);
        orderPayView.setBadgeMargin(0, 4, 7, 0);

        orderDeliveryView = new BadgeView(getContext());
        orderDeliveryView.setTargetView(((ViewGroup) tab.getChildAt(0))
                .getChildAt(2));
        orderDeliveryView.setHideOnNull(true);
        orderDeliveryView.setBadgeMargin(0, 4, 7, 0);

        orderDecidedView = new BadgeView(getContext());
        orderDecidedView.setTargetView(((ViewGroup) tab.getChildAt(0))
                .getChildAt(3));
        orderDecidedView.setHideOnNull(true);
        orderDecidedView.setBadgeMargin(0, 4, 7, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the counts from the intent's bean on every resume; with no bean the badges are
        // left as they are.
        updateCountView(messageDataBean);
    }

    private void updateCountView(MessageDataBean bean) {
        // Status_0, Status_1 and Status_2 map to the pay, ship and shipped badges in that order.
        if (bean != null && bean.getOrder_status() != null) {
            Loger.debug("测试" + bean.getOrder_status().toString());
            messageDataBean = bean;
            try {
                orderPayView.setBadgeCount(bean.getOrder_status().getStatus_0());
                orderDeliveryView
                        .setBadgeCount(bean.getOrder_status().getStatus_1());
                orderDecidedView.setBadgeCount(bean.getOrder_status().getStatus_2());
            } catch (Exception e) {
                orderPayView.setBadgeCount(0);
                orderDeliveryView
                        .setBadgeCount(0);
                orderDecidedView.setBadgeCount(0);
            }
        }
    }
    private void initToolbar() {
        Toolbar toolbar = binding.toolbar;
        toolbar.setTitle(getResources().getString(R.string.title_activity_user_order));
        setSupportActionBar(toolbar);
        // 添加点击事件
        toolbar.setNavigationOnClickListener(v -> finish());
    }
}

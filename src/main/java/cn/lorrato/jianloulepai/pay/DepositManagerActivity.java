/*
 * Shows deposit lists in two swipeable tabs, single-item deposits and whole-season deposits, on a
 * ViewPager linked to a tab bar. onCreate binds the layout, sets up the toolbar, then builds the
 * pager. Last, it selects the page given by the TYPE intent extra, which defaults to TYPE_SINGLE.
 * The TYPE constants are used directly as page indices, so their values must follow the order of
 * the fragment list.
 */
package cn.lorrato.jianloulepai.pay;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.base.BaseActivity;
import cn.lorrato.jianloulepai.databinding.ActivityDepositManagerBinding;

import java.util.ArrayList;
import java.util.List;

public class DepositManagerActivity extends BaseActivity implements View.OnClickListener {
    public static final String TYPE = "TYPE";
    public static final int TYPE_SINGLE = 0;
    public static final int TYPE_WAIT_PAY = 1;

    private ActivityDepositManagerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_deposit_manager);
        // This hands the activity to the binding so the layout's expressions can refer to it.
        binding.setActivity(this);
        initToolbar();
        // ViewPager clamps the requested page to the valid range. An unexpected extra such as 5
        // opens page 1, and a negative one opens page 0.
        initView(getIntent().getIntExtra(TYPE, TYPE_SINGLE));
    }

    private void initView(int currentTab) {
        ViewPager pager = binding.pagerDepositManager;
        // ViewPager raises a limit below 1 up to 1. With only two pages, the page not on screen is
        // therefore still kept alive.
        pager.setOffscreenPageLimit(0); // 预加载
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            // titles and fragments are parallel lists: the title at index i labels the fragment at
            // index i. Reordering one without the other mislabels the tabs.
            List<String> titles = new ArrayList<String>() {{
                add("单品保证金");
                add("全场保证金");
            }};
            List<Fragment> fragments = new ArrayList<Fragment>() {{
                add(new DespositManagerFragment());
                add(new DespositGlobalManagerFragment());
            }};

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);

            }

            @Override
            public int getCount() {
                // Taking the smaller size keeps getItem and getPageTitle from indexing past either
                // list. With two entries each, the count is 2.
                return Math.min(fragments.size(), titles.size());
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // This must follow setAdapter, because the tab bar builds its tabs from the adapter's page
        // titles.
        binding.tabDepositManager.setupWithViewPager(pager);
        // TYPE_WAIT_PAY opens the second page, the whole-season deposits.
        pager.setCurrentItem(currentTab);
    }

    // 初始化工具栏
    private void initToolbar() {
        Toolbar toolbar = binding.loginToolbar;
        toolbar.setTitle(getResources().getString(R.string.title_activity_deposit_manager));
        setSupportActionBar(toolbar);
        // Tapping the toolbar's navigation icon closes this screen.
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public void onClick(View v) {

    }
}

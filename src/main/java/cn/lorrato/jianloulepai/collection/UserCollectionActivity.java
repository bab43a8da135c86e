/*
 * Hosts four collection lists in a tabbed pager, each a UserCollectionFragment filtered by auction
 * status, and keeps the edit flag and the set of auction IDs ticked by the user. onCreate binds
 * the layout, then builds the pager and the toolbar, and the TYPE intent extra picks the starting
 * tab. Fragments toggle IDs through addOrRemove, and their adapters read the same set through
 * getPositionSet to check rows. postData sends every collected ID to the unstar endpoint in one
 * request, and switching tabs pushes the current edit flag into the newly selected fragment's
 * adapter.
 */
package cn.lorrato.jianloulepai.collection;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.base.BaseActivity;
import cn.lorrato.jianloulepai.databinding.ActivityUserCollectionBinding;
import cn.lorrato.jianloulepai.model.user.HttpParams;
import cn.lorrato.jianloulepai.utils.Loger;
import cn.lorrato.jianloulepai.utils.NetClient;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UserCollectionActivity extends BaseActivity implements View.OnClickListener
{


	/**
	 * Intent extra key whose int value picks the opening tab; TYPE_ALL to TYPE_END match pager
	 * positions 0 to 3, in the order the fragments are added in initView.
	 */
	public static final String	TYPE		  = "TYPE";

	public static final int		TYPE_ALL	  = 0;
	public static final int		TYPE_GOING	  = 1;
	public static final int		TYPE_WAIT	  = 2;
	public static final int		TYPE_END	  = 3;

	private ViewPager			pager;

	private List<Fragment>		fragments;

	private UserCollectionFragment	allFragment;

	private UserCollectionFragment	goingFragment;

	private UserCollectionFragment	waitFragment;

	private UserCollectionFragment	endFragment;

	private ActivityUserCollectionBinding binding;

	/**
	 * Auction IDs selected while editing. The set is shared by all four tabs, so a selection made
	 * on one tab is still there after switching tabs. It is public and is also returned by
	 * getPositionSet, which the adapter reads.
	 */
	public Set<String> auctionIDSet = new HashSet<>();

    /**
     * Copied into each fragment's adapter when that fragment's page becomes selected.
     */
    private boolean isEdit = false;

    public boolean isEdit() {
        return isEdit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_collection);
        binding.setActivity(this);
        // When the extra is absent, the default TYPE_ALL opens the first tab.
        initView(getIntent().getIntExtra(UserCollectionActivity.TYPE, UserCollectionActivity.TYPE_ALL));
        initToolbar();
    }


	private void initView(int currentTab_) {
        TabLayout tab = binding.tabUserCollection;
        pager = binding.pagerUserCollection;

        pager.setOffscreenPageLimit(0);

        // Double-brace initializer: the anonymous ArrayList subclass creates the four fragments,
        // keeps each one in its field, and adds them in tab order. allFragment is created with a
        // null status.
        fragments = new ArrayList<Fragment>()
        {

            {
                allFragment = UserCollectionFragment
                		.newInstance(null);
                goingFragment = UserCollectionFragment
                		.newInstance(UserCollectionFragment.STATUS_GOING);
                waitFragment = UserCollectionFragment
                		.newInstance(UserCollectionFragment.STATUS_WAIT);
                endFragment = UserCollectionFragment
                		.newInstance(UserCollectionFragment.STATUS_END);

                add(allFragment);
                add(goingFragment);
                add(waitFragment);
                add(endFragment);
            }
        };
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager())
        {

            // Titles are kept in the same order as the fragments, so index i is both the page and
            // the tab label.
            List<String> titles = new ArrayList<String>()
            {
                {
                    add("全部");
                    add("拍卖中");
                    add("预展中");
                    add("已结束");
                }

            };

            @Override
            public Fragment getItem(int position)
            {
                return fragments.get(position);
            }

            @Override
            public int getCount()
            {
                // Taking the smaller size keeps getItem and getPageTitle from indexing past either
                // list; here both lists hold 4 entries.
                return Math.min(fragments.size(),
                        titles.size());
            }

            @Override
            public CharSequence getPageTitle(int position)
            {
                return titles.get(position);
            }
        });

        // setupWithViewPager builds the tabs from the adapter's titles, so the adapter has to be
        // set before this call.
        tab.setupWithViewPager(pager);
        // ViewPager clamps the index to the page range. For example, TYPE_END (3) opens "已结束".
        pager.setCurrentItem(currentTab_);
        // The listener is attached after setCurrentItem, so selecting the initial tab does not
        // reach onPageSelected.
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The cast holds because every element of fragments is a UserCollectionFragment.
                // Calling notifyDataSetChanged rebinds every row, so checkbox visibility follows
                // isEdit and not only the adapter's last holder.
                UserCollectionFragment fragment = (UserCollectionFragment) fragments.get(i);
                fragment.getDataAdapter().setEdit(isEdit);
                fragment.getDataAdapter().notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Toggles membership: an ID that is present is removed, and an absent one is added. Tapping
     * the same item twice leaves the set unchanged.
     */
    public void addOrRemove(int position,String auctionID){
        if(auctionIDSet.contains(auctionID)){
            auctionIDSet.remove(auctionID);
        }else{
            auctionIDSet.add(auctionID);
        }
    }

    /**
     * Each ID is added under the same "auctionId" key, so the request carries repeated parameters
     * in HashSet iteration order. On success the response is only logged, and the set is not
     * cleared.
     */
    public void postData() {
        RequestParams params = HttpParams.getPostParams(getContext());
        for (String auctionID : auctionIDSet) {
            params.add("auctionId", auctionID);
        }
        NetClient.getInstance().post(NetClient.getInstance().appClient,getContext(), "api.php?do=auction&act=unstar", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                String result = new String(bytes);
                Loger.debug(result);
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                Loger.debug("unstar failed: " + i);
                Toast.makeText(getContext(), "操作失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Returns the live set, not a copy, so callers see later toggles.
     */
    public Set<String> getPositionSet(){
        Loger.debug("getPositionSet");
        return auctionIDSet;
    }


    private void initToolbar() {
        Toolbar toolbar = binding.toolbar;
        toolbar.setTitle(getResources().getString(R.string.title_activity_user_collection));
        setSupportActionBar(toolbar);
        // The navigation arrow closes the activity.
        toolbar.setNavigationOnClickListener(view -> finish());
    }


    @Override
	public void onClick(View v) {
		// Both buttons only show a toast.
		switch (v.getId()) {
		case R.id.btn_user_collection_join_mine:
			Toast.makeText(getContext(), "加入我的参拍", Toast.LENGTH_SHORT).show();
			break;
		case R.id.btn_user_collection_delate:
			Toast.makeText(getContext(), "删除", Toast.LENGTH_SHORT).show();
			break;
		}
	}
}

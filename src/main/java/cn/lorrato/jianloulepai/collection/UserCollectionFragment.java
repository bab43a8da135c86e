/*
 * Shows one tab's list of collected auctions, filtered by a status string passed in through the
 * arguments. It supports pull-to-refresh, tapping to open details or to toggle a selection in edit
 * mode, and long-pressing to remove an item from the collection after confirmation. initViews and
 * initData are LazyFragment overrides: the first builds the view once, and the second starts a
 * load through onRefresh, which calls loadNewsList with an empty lastId to mean a fresh load.
 * postCollection sends a single unstar request behind a progress dialog and refreshes the list on
 * success. The fragment stores itself in the static instance and holds the host activity, whose
 * selection set it shares with its sibling tabs.
 */
package cn.lorrato.jianloulepai.collection;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cc.cloudist.acplibrary.ACProgressFlower;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.auction.AuctionDetailActivity;
import cn.lorrato.jianloulepai.base.LazyFragment;
import cn.lorrato.jianloulepai.databinding.FragmentUserCollectionBinding;
import cn.lorrato.jianloulepai.login.LoginActivity;
import cn.lorrato.jianloulepai.model.user.CollectionBean;
import cn.lorrato.jianloulepai.model.user.HttpParams;
import cn.lorrato.jianloulepai.ui.easyrecyclerview.EasyRecyclerView;
import cn.lorrato.jianloulepai.ui.easyrecyclerview.adapter.RecyclerArrayAdapter;
import cn.lorrato.jianloulepai.utils.Loger;
import cn.lorrato.jianloulepai.utils.LoginUtils;
import cn.lorrato.jianloulepai.utils.NetClient;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UserCollectionFragment extends LazyFragment implements View.OnClickListener,RecyclerArrayAdapter.OnLoadMoreListener,
		SwipeRefreshLayout.OnRefreshListener
{

	/**
	 * Key for the status string in the arguments bundle.
	 */
	private static final String				ARG_STATUS	= "ARG_STATUS";

	/**
	 * Static, and overwritten by each fragment when it builds its view; UserCollectionAdapter uses
	 * it to reach the activity.
	 */
	public static UserCollectionFragment									instance;


	/**
	 * Sent as the "status" request parameter.
	 */
	public static final String				STATUS_GOING	= "1";											// 拍卖中
	public static final String				STATUS_WAIT		= "0";											// 等待开始
	public static final String				STATUS_END		= "2";

	/**
	 * Set to the last item's auction ID after each non-empty load; onLoadMore only logs it.
	 */
	private String							lastIdString = "";
	private String							status;
	private FragmentUserCollectionBinding	binding;

	private boolean 						isSelect;

	public UserCollectionActivity activity;

	private EasyRecyclerView easyRecyclerView;

	private ACProgressFlower loaingDialog;




	/**
	 * Keeping the status in the arguments means it survives when the FragmentManager recreates the
	 * fragment. newInstance(null) stores a null status.
	 */
	public static UserCollectionFragment newInstance(String status)
	{
		UserCollectionFragment fragment = new UserCollectionFragment();
		Bundle bundle = new Bundle();
		bundle.putString(ARG_STATUS, status);
		fragment.setArguments(bundle);
		return fragment;
	}

	private UserCollectionAdapter dataAdapter;

	public UserCollectionAdapter getDataAdapter() {
		return dataAdapter;
	}

	@Override
	protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
        // The binding is built only once, so later calls return the same root with its adapter and
        // data kept.
        if (binding == null){
            activity = (UserCollectionActivity) getActivity();
            instance = this;
            status = getArguments().getString(ARG_STATUS);
                binding = DataBindingUtil.inflate(LayoutInflater.from(this.getActivity()), R.layout.fragment_user_collection, container, false);
                initView();
        }
		return binding.getRoot();
	}

	private void initView()
	{
		// 100: clockwise direction
		loaingDialog = new ACProgressFlower.Builder(getContext())
				.direction(100)
				.themeColor(Color.WHITE)
				.text("请稍后...")
				.fadeColor(Color.DKGRAY).build();
		easyRecyclerView = binding.rvUserCollectionList;
		// dataAdapter exists only from this point, and UserCollectionActivity reaches it through
		// getDataAdapter.
		dataAdapter = new UserCollectionAdapter(getContext());
		easyRecyclerView.setAdapter(dataAdapter);
		easyRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		easyRecyclerView.getRecyclerView().setVerticalScrollBarEnabled(false);
		easyRecyclerView.setVerticalScrollBarEnabled(false);
		// Outside edit mode a tap opens AuctionDetailActivity with the item's auction ID; in edit
		// mode it toggles that ID in the activity's set.
		dataAdapter.setOnItemClickListener(position -> {
			//点击查看拍品详情
            if (!dataAdapter.isEdit) {
                Intent intent = new Intent(getContext(), AuctionDetailActivity.class);
                intent.putExtra("auctionIdString", dataAdapter.getItem(position).getAuctionId());
                getContext().startActivity(intent);
            }else{
                activity.addOrRemove(position,dataAdapter.getItem(position).getAuctionId());
                // A rebind refreshes every row's checkbox from the set, but it happens only while
                // the set still holds at least one ID.
                if(activity.getPositionSet().size() > 0 ){
                    dataAdapter.notifyDataSetChanged();
                }
            }

		});
		dataAdapter.setOnItemLongClickListener(position -> {
			new MaterialDialog.Builder(getContext())
					.title("是否取消收藏")
					.positiveText("确定")
					.negativeText("取消")
					.onPositive((dialog,action) -> {
						postCollection(dataAdapter.getItem(position).getAuctionId());
						dialog.dismiss();
					}).show();
			// Returning true marks the long press as consumed.
			return true;
		});

		easyRecyclerView.setRefreshListener(this);
	}

	@Override
	protected void initData() {
		// The first load uses the same path as pull-to-refresh.
		onRefresh();
	}

	public void loadNewsList(String lastId)
	{
        RequestParams params = HttpParams.getPostParams(getContext());
        params.add("status", status);
        // lastId is not sent with the request; it only decides whether the results replace the
        // current list (empty) or are appended to it.
        NetClient.getInstance().post(NetClient.getInstance().appClient,getContext(), "api.php?do=user&act=auction_star", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                String result = new String(bytes);
                Loger.debug(result);
                try {
                    // TypeToken keeps the generic List<CollectionBean> type for Gson, which builds
                    // an ArrayList for a List target.
                    Type collectionType = new TypeToken<List<CollectionBean>>() {}.getType();
                    ArrayList<CollectionBean> moreData = new Gson().fromJson(result, collectionType);
                    // Example: a fresh load returning 3 items clears the list, adds the 3 items,
                    // and sets lastIdString to the third item's ID. An empty result on a fresh
                    // load clears the list and shows the empty view, and an empty result with a
                    // non-empty lastId changes nothing.
                    if (moreData != null && moreData.size()>0 ) {
                        if (lastId.isEmpty()) {
                            dataAdapter.clear();
                        }
                        dataAdapter.addAll(moreData);
                        lastIdString = moreData.get(moreData.size() - 1).getAuctionId();
                    } else if (lastId.isEmpty()) {
                        dataAdapter.clear();
                        easyRecyclerView.showEmpty();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dataAdapter.clear();
                    easyRecyclerView.showEmpty();
                    easyRecyclerView.setRefreshing(false);
                }
                // Stops the refresh spinner on every success path.
                easyRecyclerView.setRefreshing(false);
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // On network failure the error view is shown and the existing items are left in
                // place.
                easyRecyclerView.setRefreshing(false);
                easyRecyclerView.showError();
            }
        });
    }

	@Override
	public void onClick(View v)
	{

	}

	/**
	 * 取消收藏
	 * @param auctionId
     */
	public void postCollection(String auctionId) {
		// When the user is not logged in, the login screen opens and no request is sent.
		if(!LoginUtils.checkLoginStatus(getContext())){
			getContext().startActivity(new Intent(getContext(), LoginActivity.class));
		}else{
			// Checks that the dialog is not already showing before showing it again.
			if(!loaingDialog.isShowing()){
				loaingDialog.show();
			}
			RequestParams params = HttpParams.getPostParams(getContext());
			params.add("auctionId",auctionId);
			NetClient.getInstance().post(NetClient.getInstance().appClient, getContext(), "api.php?do=auction&act=unstar", params, new AsyncHttpResponseHandler() {
				@Override
				public void onSuccess(int i, Header[] headers, byte[] bytes) {
					String result = new String(bytes);
					Loger.debug(result);
					try {
						JSONObject jsonObject = new JSONObject(result);
						// A missing "error" field reads as -1 and is not treated as success. A
						// refresh happens only when error is 0 and content matches the exact text.
						int error = jsonObject.optInt("error", -1);
						if(error==0){
							if(jsonObject.optString("content").equals("成功取消收藏")){
								Toast.makeText(getContext(), "取消收藏成功", Toast.LENGTH_SHORT).show();
								onRefresh();
							}
                        }
                        // The dialog is dismissed in every outcome: a parsed response, a JSON
                        // error, or a network failure.
                        if(loaingDialog.isShowing()){
                            loaingDialog.dismiss();
                        }
					} catch (JSONException e) {
						e.printStackTrace();
                        if(loaingDialog.isShowing()){
                            loaingDialog.dismiss();
                        }
                    }
				}

				@Override
				public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                    if(loaingDialog.isShowing()){
                        loaingDialog.dismiss();
                    }
				}
			});
		}
	}

	@Override
	public void onLoadMore() {
        // Only logs the last ID; no further page is requested.
        Loger.debug(lastIdString);
	}

	@Override
	public void onRefresh() {
        Loger.debug("onRefresh");
		// The spinner is shown before the request, and loadNewsList("") clears the list when
		// results arrive.
		easyRecyclerView.setRefreshing(true);
		loadNewsList("");
	}

}

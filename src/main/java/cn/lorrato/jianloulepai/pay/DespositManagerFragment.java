/*
 * Shows the user's per-auction deposits in a pull-to-refresh list, and tapping a row opens that
 * auction's detail screen. The flow matches the global deposit fragment: the view is built once,
 * initView wires the list and triggers onRefresh, and loadData posts to auction_deposit with
 * isGlobal=0. The callback decodes a JSON array of SingleDespositBean into the adapter, or shows
 * the empty or error view. The refresh indicator is cleared on every outcome.
 */
package cn.lorrato.jianloulepai.pay;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.auction.AuctionDetailActivity;
import cn.lorrato.jianloulepai.base.BaseFragment;
import cn.lorrato.jianloulepai.databinding.FragmentDespositManagerBinding;
import cn.lorrato.jianloulepai.model.order.SingleDespositBean;
import cn.lorrato.jianloulepai.model.user.HttpParams;
import cn.lorrato.jianloulepai.ui.easyrecyclerview.EasyRecyclerView;
import cn.lorrato.jianloulepai.utils.Loger;
import cn.lorrato.jianloulepai.utils.NetClient;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DespositManagerFragment extends BaseFragment implements View.OnClickListener ,SwipeRefreshLayout.OnRefreshListener {
    private FragmentDespositManagerBinding binding;
    private EasyRecyclerView easyRecyclerView;
    private DepositManagerAdapter dataAdapter;
    public static final String STATUS_SINGLE = "single";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is cached, so a later onCreateView reuses the existing view and list
        // contents without another request.
        if (binding == null){
            binding  = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.fragment_desposit_manager, container,  false);
            initView();
        }
        return binding.getRoot();
    }
    private void initView() {
        easyRecyclerView = binding.rvDespositManagerList;
        dataAdapter = new DepositManagerAdapter(getActivity());
        easyRecyclerView.setAdapter(dataAdapter);
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        easyRecyclerView.getRecyclerView().setVerticalScrollBarEnabled(false);
        easyRecyclerView.setEmptyView(R.layout.view_empty);
        easyRecyclerView.setErrorView(R.layout.view_error);
        easyRecyclerView.setRefreshListener(this);
        // The listener receives the adapter position, so getItem returns the bean at that position
        // in the data from the last refresh.
        dataAdapter.setOnItemClickListener(position -> {
            SingleDespositBean singleDespositBean = dataAdapter.getItem(position);
            Intent intent = new Intent(getContext(), AuctionDetailActivity.class);
            // The auction id from the tapped bean is passed to AuctionDetailActivity under the
            // extra key "auctionIdString".
            intent.putExtra("auctionIdString",singleDespositBean.getAuctionId());
            getContext().startActivity(intent);
        });
        // This runs last because loadData needs easyRecyclerView and dataAdapter to be assigned
        // already.
        onRefresh();
    }

    public void loadData(){
        easyRecyclerView.showProgress();
        RequestParams params = HttpParams.getPostParams(getActivity());
        // The value 0 selects single-auction deposits; the global fragment sends 1 to the same
        // endpoint.
        params.add("isGlobal","0");
        NetClient.getInstance().post(NetClient.getInstance().appClient,getContext(), "api.php?do=user&act=auction_deposit", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
              try {
                  // A null body throws here; the catch turns that into the error view.
                  String result = new String(responseBody);
                  Loger.debug("保证金"+result);
                  // These exact strings mean no data. For example, "\n[]" matches here, while "
                  // []" goes to Gson, parses to an empty list, and reaches showEmpty below.
                  if(result.isEmpty()||result.equals("{}")||result.equals("\n[]")||result.equals("[]")||result.equals("\n{}")) {
                      easyRecyclerView.showEmpty();
                      easyRecyclerView.setRefreshing(false);
                  }else {
                      java.lang.reflect.Type listType = new TypeToken<List<SingleDespositBean>>() {
                      }.getType();
                      Gson gson = new Gson();
                      // A non-array body throws here; the catch shows the error view and stops
                      // the refresh indicator.
                      ArrayList<SingleDespositBean> moreData = gson.fromJson(result, listType);
                      // A body of "null" makes Gson return null, which also shows the empty view.
                      if (moreData != null && moreData.size() > 0) {
                          // The rows are cleared before adding, so a refresh replaces the list
                          // instead of growing it.
                          dataAdapter.clear();
                          dataAdapter.addAll(moreData);
                      } else {
                          easyRecyclerView.showEmpty();
                      }
                      easyRecyclerView.setRefreshing(false);
                  }
              }catch (Exception e){
                  easyRecyclerView.showError();
                  easyRecyclerView.setRefreshing(false);
              }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                easyRecyclerView.showError();
                easyRecyclerView.setRefreshing(false);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // No case matches any view id, so every click ends at default.
        switch (v.getId()) {
            default:
            break;
        }
    }

    @Override
    public void onRefresh() {
        // Swipe gestures and the first load from initView both pass through here, so the indicator
        // is set before each request.
        easyRecyclerView.setRefreshing(true);
        loadData();
    }
}

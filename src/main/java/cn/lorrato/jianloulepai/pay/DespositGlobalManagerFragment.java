/*
 * Shows the user's global auction deposits in a pull-to-refresh list. onCreateView builds the
 * layout once, and initView wires the adapter, the empty and error views and the refresh listener,
 * then starts the first load. Every refresh posts to the auction_deposit endpoint with isGlobal=1.
 * The callback decodes a JSON array of GlobalDepositManager into the adapter, or switches the list
 * to its empty or error view. Each path through the callback turns the refresh indicator off.
 */
package cn.lorrato.jianloulepai.pay;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.base.BaseFragment;
import cn.lorrato.jianloulepai.databinding.FragmentDespositGlobalManagerBinding;
import cn.lorrato.jianloulepai.model.order.GlobalDepositManager;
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

public class DespositGlobalManagerFragment extends BaseFragment implements View.OnClickListener ,SwipeRefreshLayout.OnRefreshListener {
    private FragmentDespositGlobalManagerBinding binding;
    private EasyRecyclerView easyRecyclerView;
    private DepositGlobalManagerAdapter dataAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept in a field, so a later onCreateView returns the same root view with
        // its current list and does not reload.
        if (binding == null){
            binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.fragment_desposit_global_manager, container, false);
            // Passes this fragment to the layout's data-binding variable.
            binding.setActivity(this);
            initView();
        }
        return binding.getRoot();
    }

    private void initView() {
        easyRecyclerView = binding.rvDespositGlobalManagerList;
        dataAdapter = new DepositGlobalManagerAdapter(getActivity());
        easyRecyclerView.setAdapter(dataAdapter);
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        easyRecyclerView.getRecyclerView().setVerticalScrollBarEnabled(false);
        easyRecyclerView.setEmptyView(R.layout.view_empty);
        easyRecyclerView.setErrorView(R.layout.view_error);
        easyRecyclerView.setRefreshListener(this);
        // This must come after easyRecyclerView and the adapter are set, because loadUserOrders
        // uses both right away.
        onRefresh();
    }
    public void loadUserOrders(){
        // The list shows a progress view until the callback switches it to content, empty or
        // error.
        easyRecyclerView.showProgress();
        RequestParams params = HttpParams.getPostParams(getActivity());
        // The value 1 asks for global deposits; DespositManagerFragment calls the same endpoint
        // with 0.
        params.add("isGlobal","1");
        NetClient.getInstance().post(NetClient.getInstance().appClient, getContext(), "api.php?do=user&act=auction_deposit", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
              try {

                  // A null body throws here and is caught below, so the list shows the error view.
                  String result = new String(responseBody);
                  Loger.debug("全场保证金"+result);
                  // An empty body, or a literal "{}" or "[]" with or without one leading newline,
                  // counts as no data. Any other spelling goes to Gson, where an empty array still
                  // reaches showEmpty through the size check.
                  if(result.isEmpty()||result.equals("{}")||result.equals("\n[]")||result.equals("[]")||result.equals("\n{}")) {
                      easyRecyclerView.showEmpty();
                      easyRecyclerView.setRefreshing(false);
                  }else {
                      java.lang.reflect.Type listType = new TypeToken<List<GlobalDepositManager>>() {
                      }.getType();
                      Gson gson = new Gson();
                      // A body that is not a JSON array throws here, and the catch below stops
                      // the refresh indicator and shows the error view.
                      ArrayList<GlobalDepositManager> moreData = gson.fromJson(result, listType);
                      // Gson returns null for a body of "null", so that case also ends in the
                      // empty view.
                      if (moreData != null && moreData.size() > 0) {
                          // Clearing first makes each refresh replace the rows instead of
                          // appending to them.
                          dataAdapter.clear();
                          dataAdapter.addAll(moreData);
                      } else {
                          easyRecyclerView.showEmpty();
                      }
                      easyRecyclerView.setRefreshing(false);
                  }
              } catch (Exception e){
                  easyRecyclerView.setRefreshing(false);
                  easyRecyclerView.showError();
              }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                easyRecyclerView.setRefreshing(false);
                easyRecyclerView.showError();
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Every view id falls through to default, so clicks routed here do nothing.
        switch (v.getId()){
            default:
            break;
        }
    }

    @Override
    public void onRefresh() {
        // The indicator is turned on here so that the first load from initView shows it too, and
        // swipe gestures arrive through this same method.
        easyRecyclerView.setRefreshing(true);
        loadUserOrders();
    }
}

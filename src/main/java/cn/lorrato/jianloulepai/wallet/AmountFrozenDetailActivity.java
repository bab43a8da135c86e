/*
 * Lists the user's frozen deposit records in a pull-to-refresh EasyRecyclerView. onCreate binds
 * the layout and sets up the toolbar, then calls initView, which attaches an AmountFrozenAdapter
 * and immediately calls onRefresh so the first page loads on open. Refresh and load-more both go
 * through loadNewsList, which posts to the wallet frozen_list endpoint and decodes the body as a
 * JSON array of DepositFrozenBean. The lastId argument decides whether results replace the list
 * (empty string) or are appended to it.
 */
package cn.lorrato.jianloulepai.wallet;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.base.BaseActivity;
import cn.lorrato.jianloulepai.databinding.ActivityAmountFrozenBinding;
import cn.lorrato.jianloulepai.model.auction.DepositFrozenBean;
import cn.lorrato.jianloulepai.model.user.HttpParams;
import cn.lorrato.jianloulepai.ui.easyrecyclerview.EasyRecyclerView;
import cn.lorrato.jianloulepai.ui.easyrecyclerview.adapter.RecyclerArrayAdapter;
import cn.lorrato.jianloulepai.utils.Loger;
import cn.lorrato.jianloulepai.utils.NetClient;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class AmountFrozenDetailActivity extends BaseActivity implements View.OnClickListener,
        RecyclerArrayAdapter.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener{
    private ActivityAmountFrozenBinding binding;
    private AmountFrozenAdapter dataAdapter;
    private EasyRecyclerView easyRecyclerView;

    /**
     * Handed to loadNewsList by onLoadMore; an empty value means a first-page load, so the field
     * starts as "".
     */
    private String lastIdString="";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding=DataBindingUtil.setContentView(this,R.layout.activity_amount_frozen);
        this.binding.setActivity(this);
        initToolbar();
        initView();
    }

    private void initView(){
        easyRecyclerView=binding.listAmountFrozen;
        dataAdapter=new AmountFrozenAdapter(this);
        easyRecyclerView.setAdapter(dataAdapter);
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        easyRecyclerView.setVerticalScrollBarEnabled(false);
        easyRecyclerView.setRefreshListener(this);
        // This runs after the adapter and refresh listener are in place, because onRefresh touches
        // easyRecyclerView and the response callback fills dataAdapter.
        onRefresh();
    }

    private void loadNewsList(final String lastId){
        RequestParams params=HttpParams.getPostParams(this);
        NetClient.getInstance().post(NetClient.getInstance().appClient, getContext(), "api.php?do=wallet&act=frozen_list", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String result=new String(responseBody);
                Loger.debug(result);
                try{
                    Type type=new TypeToken<ArrayList<DepositFrozenBean>>(){}.getType();
                    ArrayList<DepositFrozenBean> frozenBeen=new Gson().fromJson(result,type);
                    // If there are no rows, a first-page load shows the empty view, while an empty
                    // load-more result leaves the existing rows alone.
                    if(frozenBeen==null || frozenBeen.size()<=0){
                        if(lastId.isEmpty()){
                            easyRecyclerView.showEmpty();
                        }
                    }else{
                        if(lastId.isEmpty()){
                            // A refresh clears the old rows first so repeated pulls do not
                            // duplicate entries; load-more keeps them and appends.
                            dataAdapter.clear();
                        }
                        dataAdapter.addAll(frozenBeen);
                    }
                }catch (Exception e){
                    // Any parse or binding error, such as a body that is not a JSON array,
                    // switches the list to its error view.
                    e.printStackTrace();
                    easyRecyclerView.showError();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // A network or HTTP failure also shows the error view.
                easyRecyclerView.showError();
            }
        });
    }

    private void initToolbar() {
        Toolbar toolbar = binding.toolbar;
        toolbar.setTitle(getResources().getString(R.string.title_activity_amount_frozen));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> AmountFrozenDetailActivity.this.finish());
    }

    @Override
    public void onClick(View v){

    }

    @Override
    public void onLoadMore() {
        Loger.debug(lastIdString);
        loadNewsList(lastIdString);
    }

    @Override
    public void onRefresh() {
        Loger.debug("onRefresh");
        // The spinner is shown explicitly because initView also calls onRefresh, without any swipe
        // gesture.
        easyRecyclerView.setRefreshing(true);
        loadNewsList("");
    }
}

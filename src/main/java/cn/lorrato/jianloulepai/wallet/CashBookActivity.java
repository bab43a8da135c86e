/*
 * Shows the user's wallet transaction log grouped under sticky section headers. onCreate binds the
 * layout, sets the toolbar and builds the list in initView, and only then calls loadData, so the
 * adapter exists when the response arrives. loadData posts to the wallet_log endpoint. On a
 * success reply it hands the parsed WalletLogs list to CashBookAdapter.addAll, which rebuilds the
 * sections.
 */
package cn.lorrato.jianloulepai.wallet;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.base.BaseActivity;
import cn.lorrato.jianloulepai.databinding.ActivityCashBookBinding;
import cn.lorrato.jianloulepai.model.user.HttpParams;
import cn.lorrato.jianloulepai.model.wallet.WalletLogs;
import cn.lorrato.jianloulepai.ui.stickyheaders.StickyHeaderLayoutManager;
import cn.lorrato.jianloulepai.utils.Loger;
import cn.lorrato.jianloulepai.utils.NetClient;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CashBookActivity extends BaseActivity implements View.OnClickListener {
    private ActivityCashBookBinding binding;
    private CashBookAdapter dataAdapter;
    private RecyclerView listView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding=DataBindingUtil.setContentView(this,R.layout.activity_cash_book);
        this.binding.setActivity(this);
        initToolbar();
        initView();
        loadData();
    }

    private void loadData(){
        RequestParams params= HttpParams.getPostParams(this);
        NetClient.getInstance().post(NetClient.getInstance().appClient, this.getContext(), "api.php?do=wallet&act=wallet_log", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String result=new String(responseBody);
                Loger.debug(result);
                try{
                    JSONObject jsonObject=new JSONObject(result);
                    // optString yields "" when the error key is absent, so only a reply whose
                    // error field is exactly "0" counts as success; any other reply leaves the
                    // list untouched.
                    if(jsonObject.optString("error").equals("0")){
                        // optString on a nested array returns that array's JSON text, which Gson
                        // then decodes as a list of WalletLogs.
                        String walletLogsString=jsonObject.optString("walletLogs");
                        Type type=new TypeToken<ArrayList<WalletLogs>>(){}.getType();
                        ArrayList<WalletLogs> walletLogs=new Gson().fromJson(walletLogsString,type);
                        // CashBookAdapter.addAll reads the first entry without checking, so it is
                        // called only with a non-empty list.
                        if(walletLogs!=null && walletLogs.size()>0) {
                            dataAdapter.addAll(walletLogs);
                        }
                    }
                }catch (JSONException e){
                    // A body that is not a JSON object is logged, and the list keeps its current
                    // contents.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // no body when the request failed before a response arrived
                if(responseBody!=null) {
                    Loger.debug(new String(responseBody));
                }
            }
        });
    }

    private void initView(){
        listView=binding.listCashBook;
        dataAdapter=new CashBookAdapter();
        // StickyHeaderLayoutManager works with the SectioningAdapter subclass to keep each
        // section's header pinned while its rows scroll.
        listView.setLayoutManager(new StickyHeaderLayoutManager());
        listView.setAdapter(dataAdapter);
    }

    private void initToolbar() {
        Toolbar toolbar = binding.toolbar;
        toolbar.setTitle(getResources().getString(R.string.title_activity_cash_book));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> CashBookActivity.this.finish());
    }

    @Override
    public void onClick(View v){

    }
}

/*
 * Lists the notifications of one type chosen in MessageActivity. The type name from the intent
 * becomes the toolbar title, and the type id is posted as typeId to the list endpoint. The
 * response is a JSON object whose "reminds" field holds the array of notifications. Unlike
 * MessageActivity, it loads only once, at creation. Tapping a row opens MessageDetailActivity with
 * that row's remind id and type id.
 */
package cn.lorrato.jianloulepai.message;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.base.BaseActivity;
import cn.lorrato.jianloulepai.databinding.ActivityNotificationsBinding;
import cn.lorrato.jianloulepai.model.message.NotificationBean;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 信息界面
 */
public class NotificationsActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Extra keys set by MessageActivity from the tapped MessageBean.
     */
    public static final String TYPE_NAME = "typeName";
    public static final String TYPE_ID = "typeID";
    private ActivityNotificationsBinding binding;
    private EasyRecyclerView easyRecyclerView;
    private NotificationsListAdapter dataAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notifications);
        binding.setActivity(this);
        initToolbar();
        initView();
    }

    private void initView(){
        easyRecyclerView = binding.rvNotificationsList;
        // The row callback is given an empty implementation, so clicks reach only the item click
        // listener below.
        dataAdapter = new NotificationsListAdapter(this, new NotificationsListAdapter.Callback() {
            @Override
            public void click(View v) {

            }
        });
        easyRecyclerView.setAdapter(dataAdapter);
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        easyRecyclerView.getRecyclerView().setVerticalScrollBarEnabled(false);
        // getItem is called twice for the same position, once for each extra.
        dataAdapter.setOnItemClickListener(position -> {
            Intent intent = new Intent(getContext(),MessageDetailActivity.class);
            intent.putExtra(MessageDetailActivity.REMIND_ID,dataAdapter.getItem(position).getRemindId());
            intent.putExtra(MessageDetailActivity.REMIND_TYPE,dataAdapter.getItem(position).getTypeId());
            startActivity(intent);
        });

        // Called after the adapter is attached, so the callback has somewhere to put the rows.
        getMessageList();
    }

    @Override
    public void onClick(View v) {

    }

    private void initToolbar() {
        Toolbar toolbar = binding.toolbar;
        // The title comes from the caller rather than a string resource, so each type shows its
        // own name.
        toolbar.setTitle(getIntent().getStringExtra(TYPE_NAME));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(view -> finish());
    }

    public void getMessageList() {
        RequestParams params = HttpParams.getPostParams(this);
        params.add("typeId", getIntent().getStringExtra(TYPE_ID));
        Loger.debug(params.toString());
        NetClient.getInstance().post(NetClient.getInstance().appClient, getContext(), "api.php?do=remind&act=list", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String result = new String(responseBody);
                    Loger.debug(result);
                    JSONObject jsonObject = new JSONObject(result);
                    // optString turns the "reminds" value into text, and a JSON array becomes its
                    // JSON text, which Gson then parses. If the key is missing, the text is "",
                    // Gson returns null, and the empty view is shown.
                    String reminds = jsonObject.optString("reminds");
                    Type type = new TypeToken<ArrayList<NotificationBean>>(){}.getType();
                    ArrayList<NotificationBean> moreData = new Gson().fromJson(reminds,type);
                    if(moreData!=null&&moreData.size()>0){
                        // Clears before adding so the adapter holds exactly the latest response.
                        dataAdapter.clear();
                        dataAdapter.addAll(moreData);
                    }else {
                        easyRecyclerView.showEmpty();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    easyRecyclerView.showError();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                easyRecyclerView.showError();
            }
        });
    }
}

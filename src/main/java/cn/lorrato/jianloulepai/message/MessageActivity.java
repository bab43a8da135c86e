/*
 * Shows the list of message categories fetched from the server and leads into each category's
 * notifications. The list is requested again on every onResume, so it refreshes whenever the user
 * comes back to this screen. Each successful response replaces the adapter's rows. An empty or
 * null result shows the empty view, and a failed request or unparsable body shows the error view.
 * Tapping a row starts NotificationsActivity with that row's type name and type id.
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
import cn.lorrato.jianloulepai.databinding.ActivityMessageBinding;
import cn.lorrato.jianloulepai.model.message.MessageBean;
import cn.lorrato.jianloulepai.model.message.MessageDataBean;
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

/**
 * 消息界面
 */
public class MessageActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra key under which a caller stores a Parcelable MessageDataBean, which initView
     * reads back.
     */
    public static final String REMIND_MESSAGE_BEAN = "remind_message_bean";
    private ActivityMessageBinding binding;
    private EasyRecyclerView easyRecyclerView;
    private MessageListAdapter dataAdapter;
    private MessageDataBean messageDataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_message);
        binding.setActivity(this);
        initToolbar();
        initView();
    }

    private void initView() {
        // getParcelableExtra returns null when the extra is absent, and that null is still handed
        // to the adapter on each load.
        messageDataBean = getIntent().getParcelableExtra(REMIND_MESSAGE_BEAN);
        easyRecyclerView = binding.rvMessageList;
        dataAdapter = new MessageListAdapter(this);
        easyRecyclerView.setAdapter(dataAdapter);
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        easyRecyclerView.getRecyclerView().setVerticalScrollBarEnabled(false);
        // The listener gets the adapter position; a row whose item comes back null opens nothing.
        dataAdapter.setOnItemClickListener(position -> {
            MessageBean messageBean = dataAdapter.getItem(position);
            if(messageBean!=null){
                Intent intent = new Intent(this,NotificationsActivity.class);
                intent.putExtra(NotificationsActivity.TYPE_NAME,messageBean.getTypeName());
                intent.putExtra(NotificationsActivity.TYPE_ID,messageBean.getTypeId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refetches the list each time the activity returns
        // to the foreground, for example after backing out of NotificationsActivity.
        getMessageList();
    }

    @Override
    public void onClick(View v) {

    }

    private void initToolbar() {
        Toolbar toolbar = binding.toolbar;
        toolbar.setTitle(getResources().getString(R.string.title_activity_message));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(view -> finish());
    }

    public void getMessageList() {
        RequestParams params = HttpParams.getPostParams(this);
        // Posts the shared parameters from HttpParams to the relative path on the app client; the
        // body is expected to be a JSON array of MessageBean objects.
        NetClient.getInstance().post(NetClient.getInstance().appClient, getContext(), "api.php?do=remind&act=home", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String result = new String(responseBody);
                    Loger.debug(result);
                    // The anonymous TypeToken subclass keeps the generic element type, so Gson
                    // builds MessageBean instances rather than generic maps.
                    Type type = new TypeToken<ArrayList<MessageBean>>(){}.getType();
                    ArrayList<MessageBean> moreData = new Gson().fromJson(result,type);
                    // Gson returns null for an empty body, so both "" and "[]" end up in the empty
                    // view.
                    if(moreData!=null&&moreData.size()>0){
                        // Clearing first matters because this runs on every resume; without it
                        // each return to the screen would append another copy of the list.
                        dataAdapter.clear();
                        // The bean from the intent is given to the adapter again on each
                        // successful load, before the new rows are added.
                        dataAdapter.setMessageDataBean(messageDataBean);
                        dataAdapter.addAll(moreData);
                    }else {
                        easyRecyclerView.showEmpty();
                    }
                } catch (Exception e) {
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

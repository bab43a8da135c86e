/*
 * Shows one notification's title, content and time. The remind id and type id come from intent
 * extras. They are posted to the details endpoint once from onCreate. A JSON object in the
 * response fills the three text views. A failed request leaves the views as the layout defines
 * them, and an exception while decoding is only printed.
 */
package cn.lorrato.jianloulepai.message;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.base.BaseActivity;
import cn.lorrato.jianloulepai.databinding.ActivityMessageDetailBinding;
import cn.lorrato.jianloulepai.model.message.NotificationBean;
import cn.lorrato.jianloulepai.model.user.HttpParams;
import cn.lorrato.jianloulepai.utils.Loger;
import cn.lorrato.jianloulepai.utils.NetClient;
import cn.lorrato.jianloulepai.utils.TimeUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;

public class MessageDetailActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Extra keys filled by NotificationsActivity from the tapped row's remind id and type id.
     */
    public static final String REMIND_ID = "remind_id";
    public static final String REMIND_TYPE = "remind_type";
    private ActivityMessageDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_message_detail);
        binding.setActivity(this);
        initToolbar();
        initView();
    }

    private void initView(){
        // getStringExtra returns null for a missing extra.
        String remindID = getIntent().getStringExtra(REMIND_ID);
        String remindType = getIntent().getStringExtra(REMIND_TYPE);
        getMessageDetails(remindID,remindType);
    }

    /**
     * The second argument carries the REMIND_TYPE extra, sent to the server as typeId.
     */
    public void getMessageDetails(String remindId,String typeId) {
        RequestParams params = HttpParams.getPostParams(this);
        // The server expects these exact field names alongside the shared parameters from
        // HttpParams.
        params.put("remindId",remindId);
        params.put("typeId",typeId);
        Loger.debug(params.toString());
        NetClient.getInstance().post(NetClient.getInstance().appClient, getContext(), "api.php?do=remind&act=details", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String result = new String(responseBody);
                    Loger.debug(result);
                    // The body is decoded as a single NotificationBean object.
                    Type type = new TypeToken<NotificationBean>(){}.getType();
                    NotificationBean res = new Gson().fromJson(result, type);
                    // Gson yields null for an empty body, in which case nothing is shown.
                    if (res!=null) {
                        binding.tvMessageDetailsName.setText(res.getTitle());
                        binding.tvMessageDetailsContent.setText(res.getContent());
                        // The add time goes through the same TimeUtils formatter that
                        // NotificationsListAdapter uses, so the list and the detail screen show
                        // identical date text.
                        binding.tvMessageDetailsData.setText(TimeUtils.progressDateUseMSReturnWithMonth(res.getAddTime()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    private void initToolbar() {
        Toolbar toolbar = binding.toolbar;
        toolbar.setTitle(getResources().getString(R.string.title_activity_message_detail));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(view -> finish());
    }
}

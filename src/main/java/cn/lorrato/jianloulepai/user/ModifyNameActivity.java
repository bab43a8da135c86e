/*
 * Screen where the user edits their nickname and submits it to the server. The field starts with
 * the OLD_NAME intent extra. Tapping the done button goes through onClick to postEditData, which
 * rejects an empty field and shows a spinner. It then posts the name, added to the shared request
 * parameters, to the profile submission endpoint. When the JSON reply has error code "0", the new
 * name goes back to the caller as the name_flag extra with RESULT_OK and the screen closes. Any
 * parsed reply message is toasted, and the spinner is dismissed after both success and failure.
 */
package cn.lorrato.jianloulepai.user;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import cc.cloudist.acplibrary.ACProgressFlower;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.base.BaseActivity;
import cn.lorrato.jianloulepai.databinding.ActivityModifynameBinding;
import cn.lorrato.jianloulepai.model.ErrorBean;
import cn.lorrato.jianloulepai.model.user.HttpParams;
import cn.lorrato.jianloulepai.utils.Loger;
import cn.lorrato.jianloulepai.utils.NetClient;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;

/**
* @ 修改用户昵称
 */
public class ModifyNameActivity extends BaseActivity
        implements View.OnClickListener {

    /**
     * Intent extra key under which the caller passes the current nickname, used to prefill the
     * edit field.
     */
    public static final String OLD_NAME = "old_name";
    private ActivityModifynameBinding binding;
    /**
     * Progress spinner created once in initView and shown while each submit request is running.
     */
    private ACProgressFlower loaingDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_modifyname);
        // Gives the layout a reference to this activity, which is also the click listener for the
        // done button.
        binding.setActivity(this);
        initToolbar();
        // initView has to run after the layout is bound, because it reads the edit field from the
        // binding and creates the spinner that postEditData shows.
        initView();
    }

    private void initView() {
        binding.editModifynameName.setText(getIntent().getStringExtra(OLD_NAME));
        loaingDialog = new ACProgressFlower.Builder(getContext())
                .direction(100)
                .themeColor(Color.WHITE)
                .text("请稍后...")
                .fadeColor(Color.DKGRAY).build();
    }

    private void initToolbar() {
        final Toolbar toolbar = binding.loginToolbar;
        toolbar.setTitle(getResources().getString(R.string.title_activity_modifyname));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
    }




    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_modifyname_done:
                postEditData();
                break;
        }
    }

    public void postEditData(){
        final String userName = binding.editModifynameName.getText().toString();
        // Only a completely empty string is rejected; text made only of spaces is sent as is.
        if(userName.isEmpty()){
            Toast.makeText(getContext(),"不能为空",Toast.LENGTH_SHORT).show();
        }else {
            loaingDialog.show();
            RequestParams params = HttpParams.getPostParams(this);
            params.add("userName", userName);
            NetClient.getInstance().post(NetClient.getInstance().appClient, getContext(), "api.php?do=user&act=profile&type=profile_submit", params, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    String result = new String(responseBody);
                    Loger.debug(result);
                    Type type = new TypeToken<ErrorBean>() {
                    }.getType();
                    ErrorBean errorString = new Gson().fromJson(new String(responseBody), type);
                    // Success means the error field equals the string "0". Any other value leaves
                    // the screen open with the typed name, so the user can try again.
                    if(errorString!=null&&errorString.getError().equals("0")){
                        Intent i = new Intent();
                        i.putExtra("name_flag",userName);
                        ModifyNameActivity.this.setResult(RESULT_OK,i);
                        finish();
                    }
                    if(errorString!=null){
                        // The server's message is toasted on both success and rejection. On
                        // success it still shows, because finish() only schedules the close.
                        Toast.makeText(getContext(),errorString.getCentent(),Toast.LENGTH_SHORT).show();
                    }
                    if(loaingDialog.isShowing()){
                        loaingDialog.dismiss();
                    }
                }
                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    // A network failure only dismisses the spinner. No message is shown and the
                    // screen stays open.
                    if(loaingDialog.isShowing()){
                        loaingDialog.dismiss();
                    }
                }
            });
        }
    }
}

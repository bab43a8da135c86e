/*
 * Screen where the user enters a new mobile number and submits it to the server. Tapping the done
 * button goes through onClick to postEditData, which rejects an empty field and shows a spinner.
 * It then posts the number as the mobile parameter, added to the shared request parameters, to the
 * profile submission endpoint. When the JSON reply has error code "0", the number goes back to the
 * caller as the phone_flag extra with RESULT_OK and the screen closes. Reply handling sits inside
 * a try, so an unreadable reply dismisses the spinner and shows a generic failure toast.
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
import cn.lorrato.jianloulepai.databinding.ActivityModifyphoneBinding;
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
* @ 修改用户电话
 */
public class ModifyPhoneActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Holds the inflated layout's views; it is set in onCreate before any other method reads it.
     */
    private ActivityModifyphoneBinding binding;
    /**
     * Progress spinner created once in initView and shown while each submit request is running.
     */
    private ACProgressFlower loaingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_modifyphone);
        // Gives the layout a reference to this activity, which is also the click listener for the
        // done button.
        binding.setActivity(this);
        initToolbar();
        // initView has to run before any click reaches postEditData, since it creates the spinner
        // that postEditData shows.
        initView();
    }

    private void initView() {
        loaingDialog = new ACProgressFlower.Builder(getContext())
                .direction(100)
                .themeColor(Color.WHITE)
                .text("请稍后...")
                .fadeColor(Color.DKGRAY).build();
    }

    private void initToolbar() {
        final Toolbar toolbar = binding.loginToolbar;
        toolbar.setTitle(getResources().getString(R.string.title_activity_modifyphone));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_modifyphone_done:
                postEditData();
                break;
        }
    }

    public void postEditData(){
        final String phone = binding.editModifyPhoneNumber.getText().toString();
        // Only a completely empty string is rejected; the number's format is not checked here and
        // is left to the server.
        if(phone.isEmpty()){
            Toast.makeText(getContext(),"不能为空",Toast.LENGTH_SHORT).show();
        }else {
            loaingDialog.show();
            RequestParams params = HttpParams.getPostParams(this);
            // The number is sent under the mobile key on the same endpoint used for nickname
            // changes, so only the changed field goes with the shared parameters.
            params.add("mobile", phone);
            NetClient.getInstance().post(NetClient.getInstance().appClient, getContext(), "api.php?do=user&act=profile&type=profile_submit", params, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    // Parsing and UI updates run inside this try. If anything throws, the rest of
                    // the block does not run and the catch dismisses the spinner.
                    try {
                        String result = new String(responseBody);
                        Loger.debug(result);
                        Type type = new TypeToken<ErrorBean>() {
                        }.getType();
                        ErrorBean errorString = new Gson().fromJson(new String(responseBody), type);
                        // Success means the error field equals the string "0". Any other value
                        // leaves the screen open so the user can correct the number.
                        if (errorString != null && errorString.getError().equals("0")) {
                            Intent i = new Intent();
                            // The caller reads the new number from the phone_flag extra together
                            // with RESULT_OK.
                            i.putExtra("phone_flag", phone);
                            ModifyPhoneActivity.this.setResult(RESULT_OK, i);
                            finish();
                        }
                        if (errorString != null) {
                            Toast.makeText(getContext(), errorString.getCentent(), Toast.LENGTH_SHORT).show();
                        }
                        // The spinner is dismissed after the message toast. This runs even on
                        // success, because finish() only schedules the close.
                        if (loaingDialog.isShowing()) {
                            loaingDialog.dismiss();
                        }
                    }catch (Exception e){
                        if (loaingDialog.isShowing()) {
                            loaingDialog.dismiss();
                        }
                        // This generic toast replaces the server message, which could not be read
                        // when an exception interrupted the handling.
                        Toast.makeText(getContext(), "请求失败", Toast.LENGTH_SHORT).show();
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

/*
 * Starts a trade password reset: shows the phone number passed in, can request an SMS code, and
 * validates the code and ID card fields before moving on. getVerification starts a countdown on
 * the button and posts the mobile number; the response is only logged. postData checks, in order,
 * the network, a non-empty code, and a non-empty, well-formed ID card. It then opens
 * SetTradePasswdActivity with the code and ID card if the cached user's isSafe is "1", or
 * SetTradePasswdFailActivity otherwise, closing this screen either way. The cached user is parsed
 * in onResume, so postData depends on that having run.
 */
package cn.lorrato.jianloulepai.security;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.base.BaseActivity;
import cn.lorrato.jianloulepai.databinding.ActivityForgetTradePasswdBinding;
import cn.lorrato.jianloulepai.model.user.HttpParams;
import cn.lorrato.jianloulepai.ui.countdown.TimeCountView;
import cn.lorrato.jianloulepai.utils.IDCardValidateUtil;
import cn.lorrato.jianloulepai.utils.JudgeNetWorker;
import cn.lorrato.jianloulepai.utils.Loger;
import cn.lorrato.jianloulepai.utils.LoginUtils;
import cn.lorrato.jianloulepai.utils.NetClient;
import cn.lorrato.jianloulepai.utils.UserBean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.lang.reflect.Type;

public class ForgetTradePasswdActivity extends BaseActivity implements View.OnClickListener {

    public static final String GOTO_FLAG = "goto_flag";
    /**
     * Intent extra key for the phone number. The number is shown in the phone field and sent as
     * mobile when a code is requested.
     */
    public static final String MOBILE_FLAG = "mobile_flag";

    private String phoneNum;

    private String where;

    /**
     * Parsed from the cached user JSON in onResume. It stays null when the user is not logged in,
     * which sends postData to the failure screen.
     */
    private UserBean userBean;

    private ActivityForgetTradePasswdBinding binding;

    private TimeCountView timeCountView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        phoneNum = getIntent().getStringExtra(MOBILE_FLAG);
        where = getIntent().getStringExtra(GOTO_FLAG);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forget_trade_passwd);
        binding.setActivity(this);
        initToolbar();
        initView();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown started by getVerification so it does not keep running after the
        // screen is gone.
        if (timeCountView != null) {
            timeCountView.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the user data is read again whenever the screen returns to the
        // front.
        if(LoginUtils.checkLoginStatus(getContext())) {

            String userInfo = LoginUtils.getUserString(getContext());
            if (userInfo != null) {
                //初始化用户信息
                Loger.debug(userInfo);
                Type listType = new TypeToken<UserBean>() {
                }.getType();
                Gson gson_task = new Gson();
                userBean = gson_task.fromJson(userInfo, listType);
            }
        }

    }

    private void initView(){
        binding.editResetBasePhone.setText(phoneNum);

        // Countdown built with 60000 ms and 1000 ms for the get-code button; it is started only in
        // getVerification.
        timeCountView = new TimeCountView(60000,1000,binding.btnResetBaseGetVerification);

        final EditText verificationCode = binding.editForgetTradePasswdPhonecode;
        verificationCode.setFocusable(true);
        verificationCode.setFocusableInTouchMode(true);
        // Puts focus in the code field when the screen opens.
        verificationCode.requestFocus();

        verificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any change, including clearing the field, switches the Next button to its active
                // background; nothing switches it back.
                binding.btnResetBaseNext.setBackgroundResource(R.drawable.selecter_button);
            }
        });
    }

    private void initToolbar(){
        Toolbar toolbar = binding.toolbar;
        toolbar.setTitle(getResources().getString(R.string.title_activity_forget_passwd));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v->finish());
    }


    //获取验证码
    public void getVerification(){
        // The countdown starts before the request is sent and keeps running even if sending fails.
        timeCountView.start();
        final RequestParams postParams = HttpParams.getPostParams(this);

        postParams.add("mobile",phoneNum);
        //设置接口和发送请求
        NetClient.getInstance().post(NetClient.getInstance().appClient,getContext(), "?do=login&act=mobilecode", postParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody) {
                // The response is logged but not checked, so a refusal from the server shows
                // nothing to the user.
                String result =new String(responseBody);

                Loger.debug(result);

            }

            @Override
            public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody, Throwable error) {
                Loger.debug(responseBody == null ? "" : new String(responseBody));
                Toast.makeText(getContext(), "验证码发送失败，请重试", Toast.LENGTH_SHORT).show();
            }
        });

    }

    //提交数据
    public void postData(){
        // Each check stops at the first problem. For example, an empty code shows its message and
        // the ID card is never examined.
        if (!JudgeNetWorker.checkConnectionOk(this)) {

            Toast.makeText(this, "没有可用的网络连接", Toast.LENGTH_SHORT).show();
            return;
        }

        String phoneCode = binding.editForgetTradePasswdPhonecode.getText().toString();
        if(phoneCode.isEmpty()){
            Toast.makeText(this, "手机验证码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        String idCard = binding.editForgetTradePasswdIdcard.getText().toString();
        if(idCard.isEmpty()){
            Toast.makeText(this, "身份证号码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Format check only. The code and ID card are not sent to the server here but passed on to
        // the next screen.
        if(!IDCardValidateUtil.isIDCard(idCard)){
            Toast.makeText(getContext(), "身份证格式错误", Toast.LENGTH_SHORT).show();
            return;

        }
        // "1".equals tolerates a null isSafe value, which, like a null userBean, leads to the
        // failure screen.
        if(userBean != null && "1".equals(userBean.getIsSafe())){
            Intent intent = new Intent(getContext(),SetTradePasswdActivity.class);
            intent.putExtra("phone_code",phoneCode);
            intent.putExtra("idcard_flag",idCard);
            startActivity(intent);
            finish();
        }else{

            Intent intent = new Intent(getContext(),SetTradePasswdFailActivity.class);
            startActivity(intent);
            finish();

        }



    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_reset_base_get_verification:
                getVerification();
                break;
            case R.id.btn_reset_base_next:
                postData();
                break;
            default:
                break;
        }
    }
}

/*
 * Runs the first step of a password reset, where the user enters a phone number, asks for an SMS
 * code, types the code and submits both for checking. onCreateView builds the binding once, and
 * initView sets up a countdown on the get-code button and a watcher on the code field. onClick
 * routes the two buttons to getVerification and getNext. Both methods run the same network and
 * phone checks before posting through NetClient. A code the server accepts is passed on as a
 * UserInfoEvent on the default EventBus.
 */
package cn.lorrato.jianloulepai.login;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.base.BaseFragment;
import cn.lorrato.jianloulepai.databinding.FragmentResetpwdBaseBinding;
import cn.lorrato.jianloulepai.model.ErrorBean;
import cn.lorrato.jianloulepai.model.event.UserInfoEvent;
import cn.lorrato.jianloulepai.ui.countdown.TimeCountView;
import cn.lorrato.jianloulepai.utils.JudgeNetWorker;
import cn.lorrato.jianloulepai.utils.Loger;
import cn.lorrato.jianloulepai.utils.NetClient;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;

public class ResetPwdBaseFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Inflated on the first onCreateView and kept for the fragment's lifetime, so a recreated view
     * gets the same root back with whatever was already typed in it.
     */
    private FragmentResetpwdBaseBinding binding;
    /**
     * Reset from getActivity on every onCreateView; the toasts in the asynchronous response
     * handlers read it when they run.
     */
    private Context context;
    /**
     * Created only in initView and tied to the get-code button; getVerification starts it and
     * onDestroy cancels it.
     */
    private TimeCountView timeCountView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        // The null check makes inflation, setActivity and initView run once; without it a second
        // onCreateView would attach another TextWatcher and build a second timer.
        if (binding == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.fragment_resetpwd_base, container, false);
            binding.setActivity(this);
            initView();
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // timeCountView is still null if onCreateView never ran, because only initView creates it.
        if (timeCountView != null) {
            timeCountView.cancel();
        }
        super.onDestroy();
    }

    private void initView() {
        timeCountView = new TimeCountView(60000, 1000, binding.btnResetBaseGetVerification);
        binding.editResetBaseVerification.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.btnResetBaseNext.setBackgroundResource(R.drawable.selecter_button);

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the get-code and next buttons are handled; any other id falls to default and does
        // nothing.
        switch (v.getId()) {
            case R.id.btn_reset_base_get_verification:
                getVerification();
                break;
            case R.id.btn_reset_base_next:
                getNext();
                break;
            default:
                break;
        }
    }

    /**
     * Checks the network, then the phone, then the code, stopping with a toast at the first
     * failure, and then posts mobile and code to the check endpoint.
     */
    public void getNext() {
        //检查网络
        if (!JudgeNetWorker.checkConnectionOk(getActivity())) {
            Toast.makeText(context, "没有可用的网络连接", Toast.LENGTH_SHORT).show();
            return;
        }

        // Both values are trimmed, so outer spaces are ignored but inner ones count toward the
        // length: " 13800138000 " passes as 11 characters, while "138 0013 800" is 12 and is
        // rejected. phone is final because onSuccess captures it.
        final String phone = binding.editResetBasePhone.getText().toString().trim();
        String code = binding.editResetBaseVerification.getText().toString().trim();

        //检查输入
        if (phone.isEmpty()) {
            Toast.makeText(getActivity(), "请填写手机号", Toast.LENGTH_SHORT).show();
            return;
        }

        if (phone.length() != 11) {
            Toast.makeText(context, "手机号不足11位，请重新填写手机号", Toast.LENGTH_SHORT).show();
            return;
        }

        if (code.isEmpty()) {
            Toast.makeText(context, "请填写验证码", Toast.LENGTH_SHORT).show();
            return;
        }

        // Only the length is checked, not the characters: "1234" and "ab12" both pass and "12345"
        // is rejected.
        if (code.length() != 4) {
            Toast.makeText(context, "验证码应当为4位数字，确认后请重新注册", Toast.LENGTH_SHORT).show();
            return;
        }

        //检查完毕，开始发送请求
        RequestParams params = new RequestParams("mobile", phone);
        params.add("code", code);
        // The post is asynchronous, so getNext returns at once and the outcome arrives only
        // through the handler below.
        NetClient.getInstance().post(NetClient.getInstance().appClient, getContext(), "api.php?do=mobile_code&act=check", params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                Loger.debug(new String(responseBody));
                Type type = new TypeToken<ErrorBean>() {
                }.getType();
                // The success body is parsed with Gson into ErrorBean, and an error field of "0"
                // means the code was accepted.
                ErrorBean errorString = new Gson().fromJson(new String(responseBody), type);
                // On "0" the phone and code are posted as a UserInfoEvent and no toast is shown.
                // Any other value shows the server's centent text instead.
                if (errorString != null && errorString.getError().equals("0")) {
                    EventBus.getDefault().post(new UserInfoEvent(phone, code));
                } else {
                    if (errorString != null) {
                        Toast.makeText(context, errorString.getCentent(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // no body when the request failed before a response arrived
                if (responseBody == null) {
                    return;
                }
                Loger.debug(new String(responseBody));
                // Failure bodies go through ErrorBean.parse rather than Gson, and a null result
                // shows nothing.
                ErrorBean errorString = ErrorBean.parse(new String(responseBody));
                if (errorString != null) {
                    Toast.makeText(context, errorString.getCentent(), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Sends the SMS code request. As in getNext, the phone is trimmed before its length is
     * checked.
     */
    public void getVerification() {
        //检查网络
        if (!JudgeNetWorker.checkConnectionOk(context)) {
            Toast.makeText(context, "没有可用的网络连接", Toast.LENGTH_SHORT).show();
            return;
        }

        String phone = binding.editResetBasePhone.getText().toString().trim();

        //检查输入
        if (phone.isEmpty()) {
            Toast.makeText(context, "请填写手机号", Toast.LENGTH_SHORT).show();
            return;
        }

        if (phone.length() != 11) {
            Toast.makeText(context, "手机号不足11位，请重新填写手机号", Toast.LENGTH_SHORT).show();
            return;
        }

        // The countdown starts only after the input passes and before the request is sent, so it
        // keeps running even if the request later fails. Invalid input never starts it.
        timeCountView.start();

        //检查完毕，开始发送请求
        RequestParams params = new RequestParams("mobile", phone);
        NetClient.getInstance().post(NetClient.getInstance().appClient, getContext(), "?do=login&act=mobilecode", params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                Loger.debug(new String(responseBody));
                // An error value other than "0" shows the server's own message text.
                ErrorBean errorString = ErrorBean.parse(new String(responseBody));
                // A null parse result falls to the else branch, so an unparsable body still shows
                // the code-sent toast.
                if (errorString != null && !"0".equals(errorString.getError())) {
                    Toast.makeText(context, errorString.getCentent(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "验证码已发送，可能存在延时", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // no body when the request failed before a response arrived
                if (responseBody == null) {
                    return;
                }
                Loger.debug(new String(responseBody));
                ErrorBean errorString = ErrorBean.parse(new String(responseBody));
                if (errorString != null) {
                    Toast.makeText(context, errorString.getCentent(), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }
}

/*
 * Runs the second step of a password reset, where the user types a new password twice and submits
 * it together with a phone and code read from the fragment's arguments. onCreateView builds the
 * binding once, initView wires a switch that shows or masks the password field, and onClick sends
 * the done button to resetPassword. resetPassword checks the network and the input before posting
 * through NetClient. A server error value of "0" finishes the hosting activity.
 */
package cn.lorrato.jianloulepai.login;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.base.BaseFragment;
import cn.lorrato.jianloulepai.databinding.FragmentResetpwdNextBinding;
import cn.lorrato.jianloulepai.model.ErrorBean;
import cn.lorrato.jianloulepai.utils.JudgeNetWorker;
import cn.lorrato.jianloulepai.utils.Loger;
import cn.lorrato.jianloulepai.utils.NetClient;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;

public class ResetPwdNextFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Inflated on the first onCreateView and reused afterwards, so the switch listener is attached
     * only once.
     */
    private FragmentResetpwdNextBinding binding;
    /**
     * Set from getActivity on each onCreateView; both the validation toasts and the response
     * handlers use it.
     */
    private Context context;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getActivity();
        if (binding == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.fragment_resetpwd_next, container, false);
            binding.setActivity(this);
            initView();
        }
        return binding.getRoot();
    }

    private void initView() {
        // When checked, the first password field shows plain text through
        // HideReturnsTransformationMethod; when unchecked it is masked again. The repeat field is
        // not touched.
        binding.switchResetNextPassword.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
            if (isChecked) {
                binding.editResetNextPasswd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                binding.editResetNextPasswd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the done button is handled; other ids are ignored.
        switch (v.getId()) {
            case R.id.btn_reset_next_done:
                resetPassword();
                break;
            default:
                break;
        }
    }

    private void resetPassword() {
        //检查网络
        if (!JudgeNetWorker.checkConnectionOk(context)) {
            Toast.makeText(context, "没有可用的网络连接", Toast.LENGTH_SHORT).show();
            return;
        }

        // Both entries are trimmed before comparing, so "abc123 " and "abc123" count as the same
        // password.
        final String passwdString = binding.editResetNextPasswd.getText().toString().trim();
        final String rePasswdString = binding.editResetNextVerification.getText().toString().trim();

        //检查输入
        if (passwdString.isEmpty()) {
            Toast.makeText(context, "请输入密码", Toast.LENGTH_SHORT).show();
            return;
        }

        // The minimum applies to the trimmed first entry: "abc12" (5 characters) is rejected and
        // "abc123" (6) passes. The repeat entry only has to be non-empty and equal.
        if (passwdString.length() < 6) {
            Toast.makeText(context, "密码至少为6位", Toast.LENGTH_SHORT).show();
            return;
        }

        if (rePasswdString.isEmpty()) {
            Toast.makeText(context, "请再次输入密码", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!passwdString.equals(rePasswdString)) {
            Toast.makeText(context, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
            return;
        }


        // The phone and code are read from the arguments under the keys "phone" and "code", which
        // the creator of this fragment has to supply before resetPassword runs.
        Bundle bundle = getArguments();
        String mobileString = bundle.getString("phone");
        String codeString = bundle.getString("code");

        // The request carries mobile from the constructor, then code, mobile and newPwd from the
        // add calls. rePasswdString is sent, and it equals passwdString after the check above.
        RequestParams params = new RequestParams("mobile", mobileString);
        params.add("code", codeString);
        params.add("mobile", mobileString);
        params.add("newPwd", rePasswdString);
        NetClient.getInstance().post(NetClient.getInstance().appClient, getContext(), "?do=findpwd&act=resetpwd_submit", params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                Loger.debug(new String(responseBody));
                Type type = new TypeToken<ErrorBean>() {
                }.getType();
                ErrorBean errorString = new Gson().fromJson(new String(responseBody), type);
                // Finishing requires the fragment to still be attached. When getActivity is null
                // the activity is left alone, but the message below is still shown.
                if (errorString != null && errorString.getError().equals("0") && getActivity() != null) {
                    getActivity().finish();
                }
                // Runs on success as well as on error, so a successful reset shows the server's
                // centent text as the activity closes.
                if (errorString != null) {
                    Toast.makeText(context, errorString.getCentent(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // no body when the request failed before a response arrived
                if (responseBody == null) {
                    return;
                }
                Loger.debug(new String(responseBody));
                // Failure bodies use ErrorBean.parse, and a null result shows no toast.
                ErrorBean errorString = ErrorBean.parse(new String(responseBody));
                if (errorString != null) {
                    Toast.makeText(context, errorString.getCentent(), Toast.LENGTH_SHORT).show();
                }
            }
        });


    }
}

/*
 * Shows and edits the user's reminder settings: three switches (a five-minute reminder, push and
 * SMS) and a reminder phone number. onCreate binds the layout and sets up the toolbar, then
 * initView starts loadData's asynchronous POST, attaches one listener per switch and reads the
 * logged-in user. When the settings response arrives, Gson parses it into remindSettingBean and
 * updateUI sets the switches while updatingSwitches is raised, so listeners don't send the
 * server's own values back. Each later user toggle sends a single key to the setting endpoint
 * through postData, and the phone number is edited in ModifyPhoneActivity and shown again when it
 * returns a result.
 */
package cn.lorrato.jianloulepai.user;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.base.BaseActivity;
import cn.lorrato.jianloulepai.databinding.ActivityRemindBinding;
import cn.lorrato.jianloulepai.model.ErrorBean;
import cn.lorrato.jianloulepai.model.user.HttpParams;
import cn.lorrato.jianloulepai.model.user.RemindSettingBean;
import cn.lorrato.jianloulepai.utils.Loger;
import cn.lorrato.jianloulepai.utils.LoginUtils;
import cn.lorrato.jianloulepai.utils.NetClient;
import cn.lorrato.jianloulepai.utils.UserBean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;

public class RemindActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code passed to startActivityForResult in onClick and matched again in
     * onActivityResult.
     */
    public static final int REQUEST_MODIFY_PHOE = 1;

    private ActivityRemindBinding binding;
    private RemindSettingBean remindSettingBean;
    private UserBean userBean;
    /**
     * True only while updateUI applies loaded values; the switch listeners return early while it
     * is set, so programmatic setChecked calls post nothing.
     */
    private boolean updatingSwitches;

    /**
     * Extra key under which ModifyPhoneActivity's result Intent carries the new phone number.
     */
    public static final String PHONE_FLAG = "phone_flag";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_remind);
        binding.setActivity(this);

        initToolbar();
        initView();
    }

    private void initToolbar() {
        Toolbar toolbar = binding.toolbar;
        toolbar.setTitle(getResources().getString(R.string.title_activity_remind));
        setSupportActionBar(toolbar);
        // The navigation icon only closes this screen.
        toolbar.setNavigationOnClickListener((View v) -> finish());//返回监听
    }

    private void initView() {

        //加载数据
        loadData();

        // 提醒
        binding.switchRemind5minutes.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
                    // Without this guard, loading settings whose value differs from the switch's
                    // current state would post that value straight back.
                    if (updatingSwitches) return;
                    if (isChecked) {
                        // Checked sends "1" and unchecked sends "0"; the push and SMS switches
                        // below use the same mapping with their own keys.
                        postData("remind_close", "1");
                    } else {
                        postData("remind_close", "0");
                    }
                }
        );

        // 推送
        binding.switchRemindPush.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
                    if (updatingSwitches) return;
                    if (isChecked) {
                        postData("remind_push_close", "1");
                    } else {
                        postData("remind_push_close", "0");
                    }
                }
        );

        // 短信
        binding.switchRemindSms.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
                    if (updatingSwitches) return;
                    if (isChecked) {
                        postData("remind_sms_close", "1");
                    } else {
                        postData("remind_sms_close", "0");
                    }
                }
        );

        // Read after loadData has only started the request; updateUI checks userBean for null
        // before falling back to it.
        userBean = LoginUtils.getUserBean(getContext());
    }

    /**
     * Any value other than "0" turns a switch on, so "1" and, for example, "2" both give a checked
     * switch.
     */
    private void updateUI(RemindSettingBean remindSettingBean) {
        // 提醒
        if (remindSettingBean.getRemind_close().equals("0")) {
            // setChecked also fires the listeners set in initView when the state changes; they
            // ignore changes made while updatingSwitches is set.
            binding.switchRemind5minutes.setChecked(false);
        } else {
            binding.switchRemind5minutes.setChecked(true);
        }

        // 推送
        if (remindSettingBean.getRemind_push_close().equals("0")) {
            binding.switchRemindPush.setChecked(false);
        } else {
            binding.switchRemindPush.setChecked(true);
        }
        // 短信
        if (remindSettingBean.getRemind_sms_close().equals("0")) {
            binding.switchRemindSms.setChecked(false);
        } else {
            binding.switchRemindSms.setChecked(true);
        }
        // 电话
        String mobile = remindSettingBean.getRemind_mobile();
        // The server number is shown only if it is non-empty and not "1"; for "" or "1" the
        // logged-in user's mobile is shown instead, and the label is left as it was if no user is
        // stored.
        if (!mobile.isEmpty() && !mobile.equals("1")) {
            binding.txtRemindPhone.setText(mobile);
        } else {
            if (userBean != null) {
                binding.txtRemindPhone.setText(userBean.getMobile());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return for REQUEST_MODIFY_PHOE changes anything; cancelled or unrelated
        // results fall through both switches.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case REQUEST_MODIFY_PHOE:
                        Bundle bundle = data.getExtras();
                        String phone = bundle.getString(PHONE_FLAG);
                        // Only the label changes; remindSettingBean keeps the old number, so the
                        // next onClick still passes the previously loaded value as "old_name".
                        binding.txtRemindPhone.setText(phone);
                        break;
                }
                break;
        }
    }


    /**
     * 加载数据
     */
    public void loadData() {
        RequestParams params = HttpParams.getPostParams(this);
        NetClient.getInstance().post(NetClient.getInstance().appClient, getContext(), "api.php?do=user&act=setting_details", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String result = new String(responseBody);
                    Loger.debug(result);
                    Type type = new TypeToken<RemindSettingBean>() {
                    }.getType();
                    // Gson returns null for an empty body, which leaves the UI untouched by the
                    // check below.
                    remindSettingBean = new Gson().fromJson(result, type);
                    if (remindSettingBean != null) {
                        // The flag is cleared in finally so an exception in updateUI cannot leave
                        // all three listeners permanently muted.
                        updatingSwitches = true;
                        try {
                            updateUI(remindSettingBean);
                        } finally {
                            updatingSwitches = false;
                        }
                    }
                } catch (Exception e) {
                    // A parse or UI error is only logged; switches keep whatever state they had.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            }

        });
    }

    public void postData(String key, String value) {
        RequestParams params = HttpParams.getPostParams(this);
        // Each request carries a single changed setting on top of the common parameters from
        // HttpParams.
        params.add(key, value);
        NetClient.getInstance().post(NetClient.getInstance().appClient, getContext(), "api.php?do=user&act=setting", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String result = new String(responseBody);
                    Loger.debug(result);
                    Type type = new TypeToken<ErrorBean>() {
                    }.getType();
                    // The reply is read as an ErrorBean whatever the outcome, and its getCentent
                    // text is shown as a toast.
                    ErrorBean errorString = new Gson().fromJson(new String(responseBody), type);
                    if (errorString != null) {
                        Toast.makeText(getContext(), errorString.getCentent(), Toast.LENGTH_SHORT).show();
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
        // Only the change-phone row is handled; clicks on other views do nothing.
        switch (v.getId()) {
            case R.id.layout_remind_change_phone:
                Intent nameIntent = new Intent(getContext(), ModifyPhoneActivity.class);
                // 设置尚未加载时不传旧号码
                nameIntent.putExtra("old_name", remindSettingBean != null ? remindSettingBean.getRemind_mobile() : null);
                // The chosen number comes back through onActivityResult under PHONE_FLAG.
                startActivityForResult(nameIntent, REQUEST_MODIFY_PHOE);
                break;
        }
    }
}

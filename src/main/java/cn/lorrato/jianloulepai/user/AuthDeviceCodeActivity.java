/*
 * Shows the name and code of one authorized device passed in from the device list, with a button
 * that deletes that device on the server. initView stores the bean from the intent, and onClick
 * later relies on it. Without a bean extra the labels stay unset and the button does nothing.
 */
package cn.lorrato.jianloulepai.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.base.BaseActivity;
import cn.lorrato.jianloulepai.databinding.ActivityAuthdeviceCodeBinding;
import cn.lorrato.jianloulepai.model.user.AuthDeviceBean;
import cn.lorrato.jianloulepai.model.user.HttpParams;
import cn.lorrato.jianloulepai.utils.Loger;
import cn.lorrato.jianloulepai.utils.NetClient;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

public class AuthDeviceCodeActivity extends BaseActivity implements View.OnClickListener {

	private ActivityAuthdeviceCodeBinding binding;

	/**
	 * Matches the literal "auth_bean" that AuthDeviceActivity uses when starting this screen.
	 */
	public final static String AUTH_BEAN = "auth_bean";

	private AuthDeviceBean authDeviceBean;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_authdevice_code);
		binding.setActivity(this);
		initToolbar();
		initView();
	}

	private void initView() {
		// Keeps the bean both locally for the labels and in the field for the later delete click.
		AuthDeviceBean bean = authDeviceBean = getIntent().getParcelableExtra(AUTH_BEAN);
		if (bean != null) {
			binding.tvAuthdeviceCodeName.setText(bean.getName());
			binding.tvAuthdeviceCode.setText(bean.getCode());
		}
	}

	private void initToolbar() {
		Toolbar toolbar = binding.toolbar;
		toolbar.setTitle(getResources().getString(R.string.title_activity_authdevice_code));
		setSupportActionBar(toolbar);
		toolbar.setNavigationOnClickListener(v -> finish());
	}

	/**
	 * Posts the same auth_delete request as the list screen, and the response is only logged. This
	 * screen stays open, and the list catches up when AuthDeviceActivity reloads on resume.
	 */
	public void postDeleteDevice(String deviceCodeId) {
		RequestParams params = HttpParams.getPostParams(this);
		params.add("deviceCodeId", deviceCodeId);
		NetClient.getInstance().post(NetClient.getInstance().appClient, getContext(), "api.php?do=device&act=auth_delete", params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int i, Header[] headers, byte[] bytes) {
				Loger.debug(new String(bytes));
			}

			@Override
			public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {

			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_authdevice_other:
				// Covers the case where the activity was started without a bean extra.
				if (authDeviceBean != null) {
					postDeleteDevice(authDeviceBean.getDeviceCodeId());
				}
				break;
		}
	}
}

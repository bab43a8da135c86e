/*
 * Lists the devices authorized for the account and lets the user delete one or open its code.
 * onResume posts auth_list and replaces both authDeviceList and the adapter contents with the
 * parsed JSON array, so the list reloads every time the screen returns, including from
 * AuthDeviceCodeActivity. A row's delete button posts auth_delete and, on success, drops the
 * matching entry and rebinds the adapter. authDeviceList mirrors the adapter's items and is what
 * the delete callback indexes with the button's position tag.
 */
package cn.lorrato.jianloulepai.user;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.base.BaseActivity;
import cn.lorrato.jianloulepai.databinding.ActivityAuthdeviceBinding;
import cn.lorrato.jianloulepai.model.user.AuthDeviceBean;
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

public class AuthDeviceActivity extends BaseActivity implements View.OnClickListener {
	private ActivityAuthdeviceBinding binding;

	private AuthDeviceAdapter authDeviceAdapter;
	/**
	 * Local copy of the shown rows, kept in the same order as the adapter so a row position also
	 * indexes this list.
	 */
	private ArrayList<AuthDeviceBean> authDeviceList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_authdevice);
		binding.setActivity(this);
		initToolbar();
		initView();
	}

	private void initView() {
		authDeviceList = new ArrayList<>();
		EasyRecyclerView recyclerView = binding.rvAuthdeviceList;
		// The delete button carries its item position as tag
		authDeviceAdapter = new AuthDeviceAdapter(this, v -> postDeleteDevice(authDeviceList.get((int) v.getTag()).getDeviceCodeId()));
		recyclerView.setAdapter(authDeviceAdapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.getRecyclerView().setVerticalScrollBarEnabled(false);
		// Opens AuthDeviceCodeActivity with the tapped row's bean under the key that screen reads
		// as AUTH_BEAN.
		authDeviceAdapter.setOnItemClickListener(position -> {
			Intent intent = new Intent(getContext(), AuthDeviceCodeActivity.class);
			Bundle bundle = new Bundle();
			bundle.putParcelable("auth_bean", authDeviceAdapter.getItem(position));
			intent.putExtras(bundle);
			startActivity(intent);
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Loading here rather than in onCreate refreshes the list on first show and whenever the
		// user comes back from another screen.
		loadAuthDevices();
	}

	private void initToolbar() {
		Toolbar toolbar = binding.toolbar;
		toolbar.setTitle(getResources().getString(R.string.title_activity_authdevice));
		setSupportActionBar(toolbar);
		toolbar.setNavigationOnClickListener(v -> finish());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_authdevice_other:
				startActivity(new Intent(this, AuthOtherDeviceActivity.class));
				break;
		}
	}

	/**
	 * Sends the id with the common post parameters; the body is only logged, and local removal
	 * happens only in the success callback.
	 */
	public void postDeleteDevice(String deviceCodeId) {
		RequestParams params = HttpParams.getPostParams(this);
		params.add("deviceCodeId", deviceCodeId);
		NetClient.getInstance().post(NetClient.getInstance().appClient, getContext(), "api.php?do=device&act=auth_delete", params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int i, Header[] headers, byte[] bytes) {
				Loger.debug(new String(bytes));
				// Removes the deleted device by id and rebinds the rows so their position tags stay current.
				for (int k = 0; k < authDeviceList.size(); k++) {
					if (TextUtils.equals(deviceCodeId, authDeviceList.get(k).getDeviceCodeId())) {
						authDeviceList.remove(k);
						break;
					}
				}
				// If no entry matched, the adapter is still refilled with the unchanged list.
				authDeviceAdapter.clear();
				authDeviceAdapter.addAll(authDeviceList);
			}

			@Override
			public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {

			}
		});
	}

	public void loadAuthDevices() {
		RequestParams params = HttpParams.getPostParams(this);
		NetClient.getInstance().post(NetClient.getInstance().appClient, getContext(), "api.php?do=device&act=auth_list", params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int i, Header[] headers, byte[] bytes) {
				try {
					String result = new String(bytes);
					Loger.debug(result);
					Type type = new TypeToken<ArrayList<AuthDeviceBean>>() {
					}.getType();
					// Expects a JSON array of device beans; a malformed body throws into the empty
					// catch and leaves the current rows, while an empty body makes Gson return
					// null.
					ArrayList<AuthDeviceBean> moreData = new Gson().fromJson(new String(bytes), type);
					if (null != moreData) {
						// Both lists are replaced rather than appended, so reloading on each
						// resume never duplicates rows.
						authDeviceList.clear();
						authDeviceList.addAll(moreData);
						authDeviceAdapter.clear();
						authDeviceAdapter.addAll(authDeviceList);
					} else {
						// A null result keeps the previous rows on screen and only shows a long
						// toast.
						Toast.makeText(AuthDeviceActivity.this, "暂无授权设备", Toast.LENGTH_LONG).show();
					}
				} catch (Exception ignored) {
				}
			}

			@Override
			public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
			}
		});
	}
}

/*
 * Shows the app's about screen. onCreate binds the layout, registers this activity as the layout's
 * click target, sets up the toolbar and then fills the version label. Tapping the check-update row
 * hands an update check to FIRUtils.
 */
package cn.lorrato.jianloulepai.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.base.BaseActivity;
import cn.lorrato.jianloulepai.databinding.ActivityAboutBinding;
import cn.lorrato.jianloulepai.so.LorratoAPI;

import com.umeng.analytics.MobclickAgent;

public class AboutActivity extends BaseActivity implements View.OnClickListener {
	private ActivityAboutBinding binding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_about);
		binding.setActivity(this);
		initToolbar();
		initView();
	}

	private void initToolbar() {
		Toolbar toolbar = binding.toolbar;
		toolbar.setTitle(getResources().getString(R.string.title_activity_about));
		setSupportActionBar(toolbar);
		toolbar.setNavigationOnClickListener(v -> finish());
	}

	private void initView() {
		// Records an analytics event each time the screen is built, before the version text is
		// set.
		MobclickAgent.onEvent(this, "appStore_click");
		String versionName = "v 1.0.2 (3)";
		// Mark builds that talk to the test server
		if (LorratoAPI.getBaseURL().equals("http://test.example/")) {
			// For example, against the test base URL the label reads "v 1.0.2 (3) 内部测试版"; any
			// other URL leaves the plain version.
			versionName += " 内部测试版";
		}
		binding.tvAboutVersion.setText(versionName);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Reached because binding.setActivity(this) makes this activity the layout's click
			// handler.
			case R.id.layout_user_about_check_update:
				FIRUtils.checkForUpdate(this, true);
				break;
		}
	}

}

/*
 * Shows a screen that only tells the user the trade password cannot be recovered on this device;
 * nothing is sent or saved, and both the toolbar's back arrow and the done button just close it.
 */
package cn.lorrato.jianloulepai.security;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.base.BaseActivity;
import cn.lorrato.jianloulepai.databinding.ActivitySetTradePaawdFailBinding;

/**
 * 忘记交易密码: 当前设备不是安全设备时, 不能找回交易密码
 */
public class SetTradePasswdFailActivity extends BaseActivity implements View.OnClickListener {

    private ActivitySetTradePaawdFailBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_set_trade_paawd_fail);
        binding.setActivity(this);
        initToolbar();
    }

    private void initToolbar() {
        Toolbar toolbar = binding.toolbar;
        toolbar.setTitle(getResources().getString(R.string.title_activity_set_trade_passwd_fail));
        setSupportActionBar(toolbar);
        // The back arrow closes the screen the same way as the done button, with no result set for
        // the caller.
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the done button is handled here; any other view id falls through and the screen
            // stays open.
            case R.id.btn_set_trade_passwd_fail_done:
                finish();
                break;
            default:
                break;
        }
    }
}

/*
 * Shows the result screen after a deposit payment. Both the toolbar's back arrow and the
 * back-to-auction button simply close the activity.
 */
package cn.lorrato.jianloulepai.pay;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.base.BaseActivity;
import cn.lorrato.jianloulepai.databinding.ActivityPayDespositResultBinding;

/**
 * 支付保证金结果界面
 */

public class PayDepositResultActivity extends BaseActivity implements View.OnClickListener {
    private ActivityPayDespositResultBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is set up before initToolbar, which reads the toolbar through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pay_desposit_result);
        binding.setActivity(this);
        initToolbar();
        initView();
    }

    private void initView() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initToolbar() {
        Toolbar toolbar = binding.toolbar;
        toolbar.setTitle(getResources().getString(R.string.title_activity_pay_deposit_result));
        setSupportActionBar(toolbar);
        // The navigation arrow finishes the activity and returns to the screen below it in the
        // back stack.
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public void onClick(View v) {
        // Only the back-to-auction button is handled; clicks from any other view fall through to
        // the empty default case.
        switch (v.getId()) {
            case R.id.btn_pay_deposit_result_back_auction:
                finish();
                break;
            default:
                break;
        }
    }
}

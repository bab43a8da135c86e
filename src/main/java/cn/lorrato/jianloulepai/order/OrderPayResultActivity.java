/*
 * Shows a payment confirmation with the paid amount taken from the intent, and closes on the
 * toolbar arrow or on the button in its layout.
 */
package cn.lorrato.jianloulepai.order;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.base.BaseActivity;
import cn.lorrato.jianloulepai.databinding.ActivityOrderPayResultBinding;
import cn.lorrato.jianloulepai.wallet.RechargeResultActivity;

/**
 * 订单支付结果. LLPayModel opens it once the server reports the order paid.
 */
public class OrderPayResultActivity extends BaseActivity implements View.OnClickListener {
    private ActivityOrderPayResultBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_pay_result);
        binding.setActivity(this);
        initToolbar();
        initView();
    }

    private void initView() {
        // LLPayModel puts the amount under RechargeResultActivity's key.
        String result = getIntent().getStringExtra(RechargeResultActivity.PAY_RESULT);
        // For an extra of "100.00" the line reads 您已成功支付100.00元; the value is shown as passed,
        // with no formatting.
        String resultString = "您已成功支付" + result + "元";
        binding.tvRechargeResultMoney.setText(resultString);
    }

    private void initToolbar() {
        Toolbar toolbar = binding.toolbar;
        toolbar.setTitle(getResources().getString(R.string.title_activity_order_pay_result));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public void onClick(View v) {
        // Only the button with id btn_create_passwd_button closes the screen; other ids do
        // nothing.
        switch (v.getId()) {
            case R.id.btn_create_passwd_button:
                finish();
                break;
        }
    }
}

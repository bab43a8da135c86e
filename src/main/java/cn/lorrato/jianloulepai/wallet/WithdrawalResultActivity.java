/*
 * Shows the confirmation after a successful withdrawal, with the amount passed in by
 * WithdrawalActivity under DRAWAL_MONEY. Both the toolbar back arrow and the result button close
 * it.
 */
package cn.lorrato.jianloulepai.wallet;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.base.BaseActivity;
import cn.lorrato.jianloulepai.databinding.ActivityWithdrawalResultBinding;
import cn.lorrato.jianloulepai.utils.StringUtils;

public class WithdrawalResultActivity extends BaseActivity implements View.OnClickListener {
    private ActivityWithdrawalResultBinding binding;
    /**
     * WithdrawalActivity stores a double under this key, so it must be read back with
     * getDoubleExtra.
     */
    public static final String DRAWAL_MONEY = "drawal_money";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_withdrawal_result);
        binding.setActivity(this);

        initToolbar();
        initView();
    }

    /**
     * 布局初始化
     */
    private void initView() {
        // Falls back to 0 when the extra is missing, so the message still renders, with a zero
        // amount.
        double money = getIntent().getDoubleExtra(DRAWAL_MONEY, 0);
        // StringUtils.processMoney formats the amount before it is placed between "¥" and "元".
        String moneyString = "恭喜您已成功提现 ¥" + StringUtils.processMoney(money) + "元";
        binding.tvWithdrawalResultMoney.setText(moneyString);
    }

    /**
     * Toolbar 初始化
     */
    private void initToolbar() {
        Toolbar toolbar = binding.toolbar;
        toolbar.setTitle(getResources().getString(R.string.title_activity_withdrawal_result));
        setSupportActionBar(toolbar);
        // 点击返回键 退出当前 Activity
        toolbar.setNavigationOnClickListener((view) -> finish());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_withdrawal_result_button:
                // Simply closes this screen, because WithdrawalActivity already finished itself
                // before opening it.
                finish();
                break;
            default:
                break;
        }
    }
}

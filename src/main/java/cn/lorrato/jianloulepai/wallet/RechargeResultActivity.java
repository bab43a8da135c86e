/*
 * Shows the recharge success screen. It reads the amount from the PAY_RESULT extra and puts it
 * into the success sentence. It closes from either the toolbar's navigation icon or the
 * btn_create_passwd_button click.
 */
package cn.lorrato.jianloulepai.wallet;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.base.BaseActivity;
import cn.lorrato.jianloulepai.databinding.ActivityRechargeResultBinding;

public class RechargeResultActivity extends BaseActivity implements View.OnClickListener {
    private ActivityRechargeResultBinding binding;
    /**
     * Extra key that LLPayModel also uses when starting this screen and OrderPayResultActivity;
     * the value is the amount string as passed, such as "100".
     */
    public static final String PAY_RESULT="pay_result";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.activity_recharge_result);
        binding.setActivity(this);

        initToolbar();
        initView();
    }

    private void initView() {
        String result=getIntent().getStringExtra(PAY_RESULT);
        // With "100" the text becomes 恭喜您已成功充值100元; a missing extra gives null, which is
        // concatenated as "null".
        String resultString="恭喜您已成功充值"+result+"元";
        binding.tvRechargeResultMoney.setText(resultString);
    }

    private void initToolbar(){
        Toolbar toolbar=binding.toolbar;
        toolbar.setTitle(getResources().getString(R.string.title_activity_recharge_result));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v->finish());
    }

    @Override
    public void onClick(View v) {
        // Only btn_create_passwd_button is handled; clicks on other views do nothing.
        switch (v.getId()){
            case R.id.btn_create_passwd_button:
                finish();
                break;
        }
    }
}

package cn.lorrato.jianloulepai.wallet;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.base.BaseActivity;
import cn.lorrato.jianloulepai.databinding.ActivityUserRechargeBinding;
import cn.lorrato.jianloulepai.model.user.LlpayInfo;
import cn.lorrato.jianloulepai.utils.BankCardValidateUtils;
import cn.lorrato.jianloulepai.utils.IDCardValidateUtil;
import cn.lorrato.jianloulepai.utils.LoginUtils;
import cn.lorrato.jianloulepai.utils.UserBean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 充值(首次): no bank card is bound yet, so the card holder's name, ID card and card number are
 * entered with the amount. The card is bound by the first recharge.
 */
public class UserRechargeActivity extends BaseActivity implements View.OnClickListener {
    private ActivityUserRechargeBinding binding;
    private UserBean userBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_recharge);
        binding.setActivity(this);
        initToolbar();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (LoginUtils.checkLoginStatus(getContext())) {
            String userString = LoginUtils.getUserString(getContext());
            if (userString != null) {
                Type type = new TypeToken<UserBean>() {
                }.getType();
                userBean = new Gson().fromJson(userString, type);
            }
        }
    }

    private void initToolbar() {
        Toolbar toolbar = binding.toolbar;
        toolbar.setTitle(getResources().getString(R.string.title_activity_user_recharge));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    /**
     * Checks run in order: amount, name, ID number, card number. The first failure shows one toast
     * and nothing is sent.
     */
    public void recharge() {
        String moneyString = binding.money.getText().toString().trim();
        if (!isMoney(moneyString)) {
            Toast.makeText(getContext(), "请输入正确的充值金额", Toast.LENGTH_SHORT).show();
            return;
        }
        String nameString = binding.name.getText().toString().trim();
        if (nameString.isEmpty()) {
            Toast.makeText(getContext(), "姓名不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        String idcardString = binding.idcard.getText().toString().trim();
        if (idcardString.isEmpty()) {
            Toast.makeText(getContext(), "身份证不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!IDCardValidateUtil.isIDCard(idcardString)) {
            Toast.makeText(getContext(), "身份证格式错误", Toast.LENGTH_SHORT).show();
            return;
        }
        // The card field groups digits with spaces; they are dropped before checking and sending.
        String banknoString = binding.bankno.getText().toString().trim().replace(" ", "");
        if (banknoString.isEmpty()) {
            Toast.makeText(getContext(), "银行卡不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!BankCardValidateUtils.checkBankCard(banknoString)) {
            Toast.makeText(getContext(), "银行卡格式错误", Toast.LENGTH_SHORT).show();
            return;
        }
        LlpayInfo llpayInfo = new LlpayInfo(idcardString, banknoString, "", "", nameString);
        // First pay: the card details go with the status query, so the server binds the card.
        LLPayModel.getPayCharge(this, userBean, llpayInfo, moneyString, true);
    }

    /**
     * An amount above zero, e.g. "100" or "0.5"; "", "." and "0" are not.
     */
    static boolean isMoney(String moneyString) {
        try {
            return Double.valueOf(moneyString) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jump_btn:
                recharge();
                break;
            default:
                break;
        }
    }
}

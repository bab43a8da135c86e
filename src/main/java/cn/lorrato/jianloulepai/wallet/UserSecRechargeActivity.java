/*
 * Recharges the wallet through a card that is already bound. onCreate reads the card that the
 * starting intent carries under LLPAY_INFO_BEAN and shows it: the card number cut to its last four
 * digits, plus the holder's name and ID number passed through SensitiveInfoUtils. onResume reloads
 * the logged-in user from the JSON string that LoginUtils keeps, each time the screen comes to the
 * front. A tap on the done button checks the amount with UserRechargeActivity's rule, then hands
 * user, card and amount to LLPayModel.getPayCharge with binding turned off.
 */
package cn.lorrato.jianloulepai.wallet;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.base.BaseActivity;
import cn.lorrato.jianloulepai.databinding.ActivityUserSecRechargeBinding;
import cn.lorrato.jianloulepai.model.user.LlpayInfo;
import cn.lorrato.jianloulepai.model.wallet.BankInfo;
import cn.lorrato.jianloulepai.utils.LoginUtils;
import cn.lorrato.jianloulepai.utils.SensitiveInfoUtils;
import cn.lorrato.jianloulepai.utils.UserBean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 充值(已绑卡): the bound card passed by UserWalletActivity is shown and only the amount is
 * entered.
 */
public class UserSecRechargeActivity extends BaseActivity implements View.OnClickListener {
    private ActivityUserSecRechargeBinding binding;
    /**
     * Set once in initView from the intent and sent unchanged with every recharge from this
     * screen.
     */
    private LlpayInfo llpayInfo;
    private UserBean userBean;

    /**
     * Intent extra key under which the caller puts the bound card as a Parcelable LlpayInfo;
     * initView reads it without a null check, so the extra must be present.
     */
    public static final String LLPAY_INFO_BEAN = "llpay_info_bean";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_sec_recharge);
        binding.setActivity(this);
        initToolbar();
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (LoginUtils.checkLoginStatus(getContext())) {
            String userString = LoginUtils.getUserString(getContext());
            if (userString != null) {
                Type type = new TypeToken<UserBean>() {
                }.getType();
                // When the login check fails or no user string is stored, the field keeps whatever
                // it held before, which is null on a fresh screen, and recharge sends that value.
                userBean = new Gson().fromJson(userString, type);
            }
        }
    }

    private void initView() {
        llpayInfo = getIntent().getParcelableExtra(LLPAY_INFO_BEAN);
        // The substring below needs a card number of at least four characters; "6222001234" gives
        // the tail "1234".
        String cardNumber = llpayInfo.getCardNumber();
        // Only the last four digits of the card are shown, e.g. "（尾号1234)".
        String noBankString = "（尾号" + cardNumber.substring(cardNumber.length() - 4) + ")";
        // With no bank code, or a code that LLPayModel.getBankInfo does not know, the default icon
        // stays and the label is only the tail; otherwise the bank name is put in front of it.
        if (llpayInfo.getBankCode() != null) {
            BankInfo bankInfo = LLPayModel.getBankInfo(llpayInfo.getBankCode());
            if (bankInfo != null) {
                binding.imageSecRechargeBankIcon.setImageResource(bankInfo.getBankIcon());
                noBankString = bankInfo.getBankName() + noBankString;
            }
        }
        binding.tvSecRechargeBankId.setText(noBankString);
        binding.tvSecRechargeName.setText(SensitiveInfoUtils.chineseName(llpayInfo.getName()));
        binding.tvSecRechargeIdcard.setText(SensitiveInfoUtils.idCardNum(llpayInfo.getIDInfo()));
    }

    private void initToolbar() {
        Toolbar toolbar = binding.toolbar;
        toolbar.setTitle(getResources().getString(R.string.title_activity_user_sec_recharge));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    public void recharge() {
        String moneyString = binding.editSecRechargeMoney.getText().toString().trim();
        // Any text that parses to a number above zero passes, so "0", "" and "abc" stop here with
        // a toast and nothing is sent.
        if (!UserRechargeActivity.isMoney(moneyString)) {
            Toast.makeText(getContext(), "请输入正确的充值金额", Toast.LENGTH_SHORT).show();
            return;
        }
        // The card is already bound, so it is not sent again with the status query.
        LLPayModel.getPayCharge(this, userBean, llpayInfo, moneyString, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sec_recharge_done:
                recharge();
                break;
            default:
                break;
        }
    }
}

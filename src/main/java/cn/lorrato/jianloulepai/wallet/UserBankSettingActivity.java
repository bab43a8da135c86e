/*
 * Shows the user's bound bank card. The screen starts in the no-card state, and getLLpayInfo posts
 * the llpay_info request. A successful reply is parsed into LlpayInfo and handed to updateView,
 * which swaps in the bank icon, the bank name and the card's last four digits. The unbind button
 * only opens a dialog that offers to dial customer service.
 */
package cn.lorrato.jianloulepai.wallet;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.base.BaseActivity;
import cn.lorrato.jianloulepai.databinding.ActivityBankSettingBinding;
import cn.lorrato.jianloulepai.model.user.HttpParams;
import cn.lorrato.jianloulepai.model.user.LlpayInfo;
import cn.lorrato.jianloulepai.model.wallet.BankInfo;
import cn.lorrato.jianloulepai.utils.Loger;
import cn.lorrato.jianloulepai.utils.NetClient;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 银行卡: the card bound by the first bank card payment or recharge. There is no unbinding in the
 * app; the button leads to customer service.
 */
public class UserBankSettingActivity extends BaseActivity implements View.OnClickListener {
    private ActivityBankSettingBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bank_setting);
        // Gives the layout a reference to this activity.
        binding.setActivity(this);
        initToolbar();
        // The no-card state stays until a reply with a complete card arrives, so a failed or
        // rejected request leaves it in place.
        showNoBank();
        getLLpayInfo();
    }

    private void initToolbar() {
        Toolbar toolbar = binding.toolbar;
        toolbar.setTitle(getResources().getString(R.string.title_activity_bank_setting));
        setSupportActionBar(toolbar);
        // The toolbar's navigation arrow simply closes the screen.
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    private void showNoBank() {
        binding.layoutBankInfo.setVisibility(View.GONE);
        binding.btnBankSettingUnbind.setVisibility(View.GONE);
        binding.tvBankSettingNoBank.setVisibility(View.VISIBLE);
    }

    /**
     * A card counts as bound when both the card number and the ID info are present, as in
     * UserWalletActivity.
     */
    private void updateView(LlpayInfo llpayInfo) {
        // If the card number or the ID info is missing or empty, or LlpayInfo itself is null, the
        // screen falls back to the no-card state.
        if (llpayInfo == null || llpayInfo.getCardNumber() == null || llpayInfo.getCardNumber().isEmpty()
                || llpayInfo.getIDInfo() == null || llpayInfo.getIDInfo().isEmpty()) {
            showNoBank();
            return;
        }
        String cardNumber = llpayInfo.getCardNumber();
        // Keeps only the last four characters of the card number: a number ending in 6789 gives
        // （尾号6789).
        String bankString = "（尾号" + cardNumber.substring(cardNumber.length() - 4) + ")";
        // The bank icon and name prefix are added only when LLPayModel knows the code; otherwise
        // the tail-number text stands alone and the avatar is left as it was.
        if (llpayInfo.getBankCode() != null) {
            BankInfo bankInfo = LLPayModel.getBankInfo(llpayInfo.getBankCode());
            if (bankInfo != null) {
                binding.tvBankSettingBankAvatar.setImageResource(bankInfo.getBankIcon());
                bankString = bankInfo.getBankName() + bankString;
            }
        }
        binding.tvBankSettingBankName.setText(bankString);
        binding.layoutBankInfo.setVisibility(View.VISIBLE);
        binding.btnBankSettingUnbind.setVisibility(View.VISIBLE);
        binding.tvBankSettingNoBank.setVisibility(View.GONE);
    }

    public void getLLpayInfo() {
        RequestParams params = HttpParams.getPostParams(this);
        NetClient.getInstance().post(NetClient.getInstance().appClient, getContext(),
                "api.php?do=payinfo&act=llpay_info", params, new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        // The whole body is read as text in the platform default charset before it
                        // is parsed as JSON.
                        String result = new String(responseBody);
                        Loger.debug(result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // Only error "0" updates the view; any other code is ignored without a
                            // message.
                            if (jsonObject.optString("error").equals("0")) {
                                String llpayInfoString = jsonObject.optString("llpayInfo");
                                // An anonymous TypeToken subclass supplies the LlpayInfo type for
                                // Gson.
                                Type type = new TypeToken<LlpayInfo>() {
                                }.getType();
                                updateView(new Gson().fromJson(llpayInfoString, type));
                            }
                        } catch (JSONException e) {
                            // Reached only when the body is not a JSON object; the user is told
                            // the card info could not be loaded.
                            e.printStackTrace();
                            Toast.makeText(getContext(), "获取银行卡信息失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        // Network and HTTP failures are only logged, and the screen keeps its
                        // no-card view.
                        if (responseBody != null) {
                            Loger.debug(new String(responseBody));
                        }
                    }
                });
    }

    private void showUnbindDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(getContext()).create();
        alertDialog.setTitle("");
        alertDialog.setMessage("如需解除绑定银行卡，请联系客服 4001234567");
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "拨打客服电话", (dialog, which) -> {
            // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call
            // to the user.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4001234567"));
            startActivity(intent);
        });
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", (dialog, which) -> dialog.dismiss());
        alertDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Only the unbind button has a case here; clicks on any other view do nothing.
        switch (v.getId()) {
            case R.id.btn_bank_setting_unbind:
                showUnbindDialog();
                break;
            default:
                break;
        }
    }
}

/*
 * Shows the screen for paying an auction season's deposit. It reads the season id and usable
 * balance from the launching intent, asks the server for the season's details, and then shows the
 * deposit and balance. It also wires the payment-option radio group and the confirm button.
 * Confirming needs the agreement checkbox ticked and hands the chosen option to
 * DepositViewModel.getPayDataID. onClick opens the agreement page or the phone dialer.
 */
package cn.lorrato.jianloulepai.pay;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.agreement.AgreementActivity;
import cn.lorrato.jianloulepai.base.BaseActivity;
import cn.lorrato.jianloulepai.databinding.ActivityPayGlobalDepositWalletOrOtherBinding;
import cn.lorrato.jianloulepai.model.order.GlobalDeposit;
import cn.lorrato.jianloulepai.model.user.HttpParams;
import cn.lorrato.jianloulepai.utils.Loger;
import cn.lorrato.jianloulepai.utils.NetClient;
import cn.lorrato.jianloulepai.utils.NoDoubleClickUtils;
import cn.lorrato.jianloulepai.utils.StringUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;

public class PayGlobalDepositActityWalletOrOther extends BaseActivity implements View.OnClickListener {
    private ActivityPayGlobalDepositWalletOrOtherBinding binding;
    public final static String SEASON_ID = "season_id";
    private double deposit;
    private double useable;
    private String seasonID;
    public final static String USABLE_MONEY = "usable_money";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding inflates the layout, and setActivity lets layout expressions refer to this
        // activity.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pay_global_deposit_wallet_or_other);
        binding.setActivity(this);
        initToolbar();
        initView();


    }

    private void updateView(GlobalDeposit globalDeposit) {
        // deposit is set only here, and the confirm listener below is attached only after this
        // line, so the button cannot send the default 0.
        deposit = Double.valueOf(globalDeposit.getDeposit());

        String depositString =
                StringUtils.processMoney(deposit) + "元";
        binding.tvPayDepositMoney.setText(depositString);
        String useablMoneyString = "（余额:" + StringUtils.processMoney(useable) + "元）";
        binding.tvBottomsheetPayUseableMonty.setText(useablMoneyString);


        // Holds the id of the currently selected payment option
        final int[] lastChecked = {R.id.rb_bottomsheet_pay_wallet};
        // Each change stores the new checked id in the shared cell, which checkStatus reads later
        // through the same array.
        binding.rgBottomsheetPayGroup.setOnCheckedChangeListener(
                (radioGroup, i) ->
                        lastChecked[0] = i
        );
        // Tapping the whole wallet row checks its radio button, which fires the group listener and
        // updates lastChecked.
        binding.layoutBottomsheetPayWallet.setOnClickListener(v -> {
            binding.rbBottomsheetPayWallet.setChecked(true);
        });

        binding.btnPayDepositResultVerify.setOnClickListener(v -> {

            checkStatus(lastChecked);

        });


    }

    private void initView() {
        // The request starts only when a non-empty season id was passed; otherwise the screen
        // keeps its layout defaults and the confirm button stays unwired.
        seasonID = getIntent().getStringExtra(SEASON_ID);
        if (seasonID != null && !seasonID.isEmpty()) {
            loadData(seasonID);
        }
        // This falls back to 0 when the extra is missing; loadData is asynchronous, so this value
        // is in place before its response reaches updateView.
        useable = getIntent().getDoubleExtra(USABLE_MONEY, 0D);
    }

    private void initToolbar() {
        Toolbar toolbar = binding.toolbar;
        toolbar.setTitle(getResources().getString(R.string.title_activity_pay_global_deposit));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    public void checkStatus(int[] lastChecked) {
        // Taps that come too close together are ignored, so one press cannot start two payment
        // requests.
        if (!NoDoubleClickUtils.isDoubleClick()) {
            if (!binding.checkboxPayDepositBtn.isChecked()) {
                Toast.makeText(getContext(), "拍卖前需要同意竞拍协议", Toast.LENGTH_SHORT).show();
            } else {
                // The deposit goes as a string built by concatenation, so a deposit of 500 is sent
                // as "500.0".
                DepositViewModel.getPayDataID(PayGlobalDepositActityWalletOrOther.this, "1", seasonID, "", deposit + "", "", lastChecked, 0);
            }
        }
    }

    public void loadData(String seasonID) {
        RequestParams params = HttpParams.getPostParams(this);
        params.add("auctionSeasonId", seasonID);
        Loger.debug(params.toString());
        NetClient.getInstance().post(NetClient.getInstance().appClient, getContext(), "api.php?do=auction_season&act=details", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {

                // The body is decoded with the platform default charset.
                String result = new String(bytes);
                Loger.debug(result);
                Type type = new TypeToken<GlobalDeposit>() {
                }.getType();
                GlobalDeposit globalDeposit = new Gson().fromJson(result, type);
                // Gson returns null for an empty body, in which case the view is left unchanged.
                if (globalDeposit != null) {
                    updateView(globalDeposit);
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // On failure the body may be null, so the throwable's text is logged instead.
                String result = bytes != null ? new String(bytes) : String.valueOf(throwable);
                Loger.debug(result);
            }
        });
    }

    /**
     * This posts only the common parameters to the remind list endpoint and logs the reply or the
     * error.
     */
    public void postData() {
        RequestParams params = HttpParams.getPostParams(this);

        NetClient.getInstance().post(NetClient.getInstance().appClient, getContext(), "api.php?do=remind&act=list", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                String result = new String(bytes);
                Loger.debug(result);
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                String result = bytes != null ? new String(bytes) : String.valueOf(throwable);
                Loger.debug(result);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The switch branches on the id of the clicked view; any other view falls through to
        // default and does nothing.
        switch (v.getId()) {
            case R.id.tv_pay_agreement:
                Intent agreeIntent = new Intent(getContext(), AgreementActivity.class);
                // AgreementActivity receives the title and agreement id as extras.
                agreeIntent.putExtra("title", "缴纳全场保证金和竞拍协议");
                agreeIntent.putExtra("agreement_id", "19");
                startActivity(agreeIntent);
                break;
            case R.id.layout_pay_deposit_call:
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
                startActivity(intent);
                break;
            default:
                break;
        }

    }
}

/*
 * Shows the deposit for one auction season and starts its payment once the user has accepted the
 * bidding agreement. onCreate binds the layout and sets up the toolbar, then initView reads the
 * season id from the launching intent and has loadData fetch the season details. Only after a
 * positive deposit comes back does updateView show the amount and install the listeners that track
 * the chosen payment option and handle the verify button. checkStatus then passes the season id,
 * the deposit and the shared selection array on to DepositViewModel.getPayDataID.
 */
package cn.lorrato.jianloulepai.pay;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.agreement.AgreementActivity;
import cn.lorrato.jianloulepai.base.BaseActivity;
import cn.lorrato.jianloulepai.databinding.ActivityPayGlobalDepositByOtherBinding;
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

public class PayGlobalDepositActityByOther extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra keys; of these, only SEASON_ID is read in this class.
     */
    public final static String SEASON_ID = "season_id";
    public final static String USABLE_MONEY = "usable_money";
    public final static String PAY_MONEY = "pay_money";

    private ActivityPayGlobalDepositByOtherBinding binding;
    private String seasonID;
    /**
     * Stays 0.0 until updateView stores a parsed value from the server response.
     */
    private double deposit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be assigned here, before initToolbar and initView, because both read
        // views from it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pay_global_deposit_by_other);
        binding.setActivity(this);
        initToolbar();
        initView();
    }

    private void updateView(final GlobalDeposit globalDeposit) {
        // A non-numeric deposit throws NumberFormatException here; the only caller runs inside
        // loadData's try block, which catches it.
        deposit = Double.valueOf(globalDeposit.getDeposit());
        String tip = StringUtils.processMoney(deposit) + "元";
        binding.tvPayDepositMoney.setText(tip);
        // A one-element array, so the anonymous listeners below can share and update the
        // selection; it holds the bankpay radio id until the user picks another option.
        final int[] lastChecked = {R.id.rb_bottomsheet_pay_bankpay};
        binding.rgBottomsheetPayGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // RadioGroup passes -1 here if the group's check is cleared.
                lastChecked[0] = i;
            }
        });
        // This listener is set only after a valid deposit has arrived, so before that this class
        // gives the button no action.
        binding.btnPayDepositResultVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkStatus(lastChecked);
            }
        });
    }

    private void initView() {
        Intent intent = getIntent();
        seasonID = intent.getStringExtra(SEASON_ID);
        // If the extra is missing or empty, no request is made and the screen keeps its layout
        // defaults.
        if (seasonID == null || seasonID.isEmpty()) {
            return;
        }
        loadData(seasonID);
    }

    private void initToolbar() {
        Toolbar toolbar = binding.toolbar;
        toolbar.setTitle(getResources().getString(R.string.title_activity_pay_global_deposit));
        setSupportActionBar(toolbar);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * 确认已同意竞拍协议后发起保证金支付
     */
    public void checkStatus(int[] lastChecked) {
        // The double-click guard runs first, so a rapid second tap returns before any toast is
        // shown.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (!binding.checkboxPayDepositBtn.isChecked()) {
            Toast.makeText(getContext(), "拍卖前需要同意竞拍协议", Toast.LENGTH_SHORT).show();
            return;
        }
        // The deposit is sent as its Java string form, so 1500.0 becomes "1500.0". The callee gets
        // the same lastChecked array, so it sees the latest radio id.
        DepositViewModel.getPayDataID(this, "1", seasonID, "", deposit + "", "", lastChecked, 0);
    }


    public void loadData(String seasonID) {
        RequestParams params = HttpParams.getPostParams(this);
        params.add("auctionSeasonId", seasonID);
        Loger.debug(params.toString());
        NetClient.getInstance().post(NetClient.getInstance().appClient, getContext(), "api.php?do=auction_season&act=details", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String result = new String(responseBody);
                    Loger.debug(result);
                    Type type = new TypeToken<GlobalDeposit>() {
                    }.getType();
                    GlobalDeposit shopOrderList = new Gson().fromJson(result, type);
                    // The view updates only for a positive deposit; a null body, a null deposit or
                    // zero leave the screen unchanged.
                    if (shopOrderList != null && shopOrderList.getDeposit() != null && Double.valueOf(shopOrderList.getDeposit()) > 0) {
                        updateView(shopOrderList);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // The body can be null, for example when no response was received, so it is
                // checked before being logged.
                if (responseBody != null) {
                    Loger.debug(new String(responseBody));
                }
            }
        });
    }


    /**
     * Posts only the base request parameters to the remind list endpoint and logs whatever comes
     * back.
     */
    public void postData() {
        RequestParams params = HttpParams.getPostParams(this);
        NetClient.getInstance().post(NetClient.getInstance().appClient, getContext(), "api.php?do=remind&act=list", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                Loger.debug(new String(responseBody));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    Loger.debug(new String(responseBody));
                }
            }
        });

    }

    @Override
    public void onClick(View view) {
        // Views with other ids fall through the switch and nothing happens.
        switch (view.getId()) {
            case R.id.tv_pay_agreement:
                Intent agreeIntent = new Intent(getContext(), AgreementActivity.class);
                // The agreement screen reads its title and the agreement to show from these two
                // extras.
                agreeIntent.putExtra("title", "同意缴纳全场保证金和竞拍协议");
                agreeIntent.putExtra("agreement_id", "19");
                startActivity(agreeIntent);
                break;
            case R.id.layout_pay_deposit_call:
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4001234567"));
                startActivity(intent);
                break;

        }
    }
}

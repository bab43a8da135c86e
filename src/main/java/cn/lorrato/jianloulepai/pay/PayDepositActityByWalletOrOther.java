/*
 * Presents the payment screen for an auction deposit. It reads the auction, the wallet balance and
 * the entry mode from the launching intent, and uses them to fill the title and the amounts. It
 * keeps the chosen payment method in a shared one-slot array. When the confirm button is tapped
 * with the agreement checkbox ticked, it passes the auction id, amount, balance and chosen method
 * to DepositViewModel. A season-wide deposit request routes the user to one of three
 * global-deposit screens, depending on how the returned amount compares with the wallet balance.
 */
package cn.lorrato.jianloulepai.pay;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.agreement.AgreementActivity;
import cn.lorrato.jianloulepai.base.BaseActivity;
import cn.lorrato.jianloulepai.databinding.ActivityPayDepositByWalletOrOtherBinding;
import cn.lorrato.jianloulepai.model.auction.AuctionDetailBean;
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

/**
 * 支付保证金方式选择页 根据用户的账户余额和是否第二次设置
 */
public class PayDepositActityByWalletOrOther extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra keys. The value stored under PAY_WAY is compared with PAY_DEPOSIT to choose
     * between first-payment wording and top-up wording.
     */
    public static final String AUCTION_BEAN = "auction_bean";
    public static final String USABLE_MONEY = "usable_money";
    public static final String PAY_DEPOSIT = "pay_deposit";
    public static final String PAY_WAY = "pay_way";
    public static final String AFTER_PAY_DEPOSIT = "after_pay_deposit";

    /**
     * payMoney is parsed from the auction's deposit string and stays 0 when that string is null.
     * useable is the wallet balance from USABLE_MONEY and defaults to 0.
     */
    double payMoney = 0;
    double useable = 0;

    private ActivityPayDepositByWalletOrOtherBinding binding;
    @NonNull
    private AuctionDetailBean auctionBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is created before initToolbar and initView run, because both of them read
        // views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pay_deposit_by_wallet_or_other);
        binding.setActivity(this);
        initToolbar();
        initView();
    }

    private void initView() {
        // The launching intent must carry the AUCTION_BEAN parcelable, or the calls on auctionBean
        // below fail.
        auctionBean = (AuctionDetailBean) getIntent().getParcelableExtra(AUCTION_BEAN);
        useable = getIntent().getDoubleExtra(USABLE_MONEY, 0);
        // The deposit string must parse as a double; for example "500" gives 500.0, and a
        // non-numeric value throws NumberFormatException.
        if (auctionBean.getDeposit() != null) {
            payMoney = Double.valueOf(auctionBean.getDeposit());
        }

        String useablMoneyString = "（余额:" + StringUtils.processMoney(useable)+"元）";

        binding.tvBottomsheetPayUseableMonty.setText(useablMoneyString);
        binding.tvPayDepositAmount.setText(StringUtils.processMoney(payMoney)+"元");

        /**
         * 根据进入缴纳保证金类型动态显示内容
         */

        if (getIntent().getStringExtra(PAY_WAY).equals(PAY_DEPOSIT)) {
            binding.tvPayDepositTitlte.setText("你需要支付拍卖保证金");
            binding.layoutPayGlobalDeposit.setVisibility(View.GONE);
        } else {
            binding.tvPayDepositTitlte.setText("您需要补交拍卖保证金");
            binding.layoutPayGlobalDeposit.setVisibility(View.GONE);
        }
        // 记录当前选中的支付方式
        int[] lastChecked = new int[]{R.id.rb_bottomsheet_pay_wallet};
        binding.rgBottomsheetPayGroup.setOnCheckedChangeListener((group, checkedId) -> {
            lastChecked[0] = checkedId;
        });
        //当点击非自身的控件时候，选中自身单选框 选择钱包支付
        binding.layoutBottomsheetPayWallet.setOnClickListener(v -> binding.rbBottomsheetPayWallet.setChecked(true));

        // The array is passed rather than its value, so the selection current at click time is
        // sent.
        binding.btnPayDepositResultVerify.setOnClickListener(v -> checkStatus(lastChecked));
    }

    private void initToolbar() {
        Toolbar toolbar = binding.toolbar;
        // The toolbar title follows the same PAY_WAY rule as the heading in initView.
        if (getIntent().getStringExtra(PAY_WAY).equals(PAY_DEPOSIT)) {
            toolbar.setTitle(getResources().getString(R.string.title_activity_pay_deposit));
        } else {
            toolbar.setTitle(getResources().getString(R.string.title_activity_pay_deposit_after));
        }

        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    /**
     * 提交数据接口并跳转到支付页面
     */
    public void checkStatus(int[] checkedID) {
        // Repeated taps are dropped, so only one payment request starts.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        if (!binding.checkboxPayDepositBtn.isChecked()) {
            Toast.makeText(getContext(), "拍卖前需要同意竞拍协议", Toast.LENGTH_SHORT).show();
        } else {
            // The amounts are turned into strings by concatenation; for example a payMoney of
            // 500.0 is sent as "500.0".
            DepositViewModel.getPayDataID(this,"0", "", auctionBean.getAuctionId(), "" + payMoney, "" + useable, checkedID, 0);
        }
    }

    @Override
    public void onClick(View v) {
        // Each branch is guarded against double taps before it launches an activity or a request.
        switch (v.getId()) {
            case R.id.tv_pay_agreement:
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    Intent agreeIntent = new Intent(getContext(), AgreementActivity.class);
                    agreeIntent.putExtra("title", "竞拍协议");
                    agreeIntent.putExtra("agreement_id", "1");
                    startActivity(agreeIntent);
                }
                break;
            case R.id.layout_pay_global_deposit:
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    /**
                     * 首先获取当期拍卖的总保证金和保证金规则
                     */
                    String seasonID = auctionBean.getModifySeasonId();

                    loadGlobalDeposit(seasonID);
                }
                break;
            case R.id.layout_pay_deposit_call:
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // has to place the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * 跳转到全场保证金
     *
     * @param seasonID 当期拍卖ID
     */
    public void loadGlobalDeposit(String seasonID) {
        // Posts the season id and parses the reply into GlobalDeposit with Gson. If the reply or
        // its deposit is null, nothing happens and this screen stays open.
        RequestParams params = HttpParams.getPostParams(this);
        params.add("auctionSeasonId", seasonID);
        Loger.debug(params.toString());
        NetClient.getInstance().post(NetClient.getInstance().appClient, getContext(), "api.php?do=auction_season&act=details", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String result = new String(responseBody);
                Loger.debug(result);
                java.lang.reflect.Type type = new TypeToken<GlobalDeposit>() {
                }.getType();
                GlobalDeposit globalDeposit = new Gson().fromJson(result, type);
                if (globalDeposit != null && globalDeposit.getDeposit() != null) {
                    double deposit = Double.valueOf(globalDeposit.getDeposit());
                    // Routing example: with a season deposit of 500, a balance of 800 goes to the
                    // wallet-only screen, a balance of 0 goes to the other-methods screen, and a
                    // balance of 200 goes to the combined wallet-and-other screen.
                    if (deposit <= useable) {
                        //只要钱包的就行
                        Intent globalIntent = new Intent(getContext(), PayGlobalDepositActityWalletOrOther.class);
                        globalIntent.putExtra("season_id", seasonID);
                        globalIntent.putExtra(USABLE_MONEY, useable);
                        startActivity(globalIntent);
                    } else {
                        if (useable == 0) {
                            Intent globalIntent = new Intent(getContext(), PayGlobalDepositActityByOther.class);
                            globalIntent.putExtra("season_id", seasonID);
                            startActivity(globalIntent);
                        } else {
                            //既要有钱包的也要有其他的
                            Intent globalIntent = new Intent(getContext(), PayGlobalDepositActityWalletAndOther.class);
                            globalIntent.putExtra("season_id", seasonID);
                            globalIntent.putExtra(USABLE_MONEY, useable);
                            startActivity(globalIntent);
                        }
                    }
                    // This screen closes only after one of the three screens has been started.
                    finish();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // A failure is only logged; the user gets no message and stays on this screen.
                if (responseBody != null) {
                    Loger.debug(new String(responseBody));
                }
            }
        });
    }
}

/*
 * Shows the screen where an auction deposit is paid partly from the wallet balance and partly by
 * another method. onCreate binds the layout, then initToolbar picks a title from the PAY_WAY extra
 * and initView reads the auction and usable balance from the intent, shows the deposit and
 * remainder, and wires listeners that share one-element arrays holding the chosen method and the
 * wallet flag. The confirm button requires the agreement box and then hands the amounts and choice
 * to DepositViewModel. A separate click path fetches a season deposit and opens one of three
 * global-deposit screens by comparing it with the balance.
 */
package cn.lorrato.jianloulepai.pay;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.agreement.AgreementActivity;
import cn.lorrato.jianloulepai.base.BaseActivity;
import cn.lorrato.jianloulepai.databinding.ActivityPayDepositByWalletAndOtherBinding;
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

import java.lang.reflect.Type;
import java.math.BigDecimal;

public class PayDepositActityByWalletAndOther extends BaseActivity implements View.OnClickListener {
    /**
     * Filled in initView from the AUCTION_BEAN extra; the confirm handler and the global-deposit
     * click both read it, so initView must run before any click.
     */
    @NonNull
    private AuctionDetailBean auctionBean;

    public static final String PAY_DEPOSIT = "pay_deposit";
    public static final String PAY_WAY = "pay_way";
    public static final String AUCTION_BEAN = "auction_bean";
    public static final String USABLE_MONEY = "usable_money";
    public static final String AFTER_PAY_DEPOSIT = "after_pay_deposit";
    /**
     * Wallet balance taken from the USABLE_MONEY extra, 0.0 when absent; it feeds the remainder
     * shown here and the screen choice in loadGlobalDeposit.
     */
    private double useable=0.0;

    private ActivityPayDepositByWalletAndOtherBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initToolbar and initView, since both read views through
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pay_deposit_by_wallet_and_other);
        binding.setActivity(this);
        initToolbar();
        initView();

    }

    private void initView() {
        auctionBean = getIntent().getParcelableExtra(AUCTION_BEAN);

        useable= getIntent().getDoubleExtra(USABLE_MONEY,0.0);

            // The deposit comes as a string and is parsed here; a value that is not a number makes
            // valueOf throw and stops the screen from opening.
            double payMoney = Double.valueOf(auctionBean.getDeposit());
            double remind =payMoney-useable;
            // Rounds half-up to two decimals to drop binary noise, e.g. deposit 500 and balance
            // 120.3 give 379.69999… which becomes 379.7; a balance above the deposit yields a
            // negative remainder.
            double remainMoney = new BigDecimal(remind).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

            String useablMoneyString = "（余额:" + StringUtils.processMoney(useable) + "元,剩余" + StringUtils.processMoney(remainMoney) + "元选择以下方式付款.）";

            binding.tvBottomsheetPayUseableMonty.setText(useablMoneyString);
            binding.tvPayDepositAmount.setText(StringUtils.processMoney(payMoney) + "元");

            // Needs the PAY_WAY extra to be present, otherwise equals is called on null and
            // throws; initToolbar makes the same check.
            if (getIntent().getStringExtra(PAY_WAY).equals(PAY_DEPOSIT)) {
                binding.tvPayDepositTitlte.setText("你需要支付拍卖保证金");
                binding.layoutPayGlobalDeposit.setVisibility(View.GONE);
            } else{
                binding.tvPayDepositTitlte.setText("您需要补交拍卖保证金");
                binding.layoutPayGlobalDeposit.setVisibility(View.GONE);
            }

            // One-element arrays let the lambdas below change state captured from this method,
            // because captured locals must be effectively final. The selection starts at the
            // bank-card button and wallet payment starts on, matching the state read by the
            // confirm button.
            final int[] lastChecked = {R.id.rb_bottomsheet_pay_bankpay};
            final boolean[] isWalletPay = {true};
            final  CheckBox[] walletBox = {binding.checkboxBottomsheetPayWallet};

            binding.rgBottomsheetPayGroup.setOnCheckedChangeListener((group, checkedId) -> {
                lastChecked[0] = checkedId;
            });

            // Tapping the row toggles the flag and the box together; the box listener below then
            // writes the same value again, so the flag stays in step whether the row or the box
            // itself is tapped.
            binding.layoutBottomsheetPayWallet.setOnClickListener(v->{
                if(isWalletPay[0]) {
                    isWalletPay[0]=false;
                    walletBox[0].setChecked(false);
                }
                else {
                    isWalletPay[0]=true;
                    walletBox[0].setChecked(true);
                }
            });


            walletBox[0].setOnCheckedChangeListener((buttonView, isChecked) -> {
                isWalletPay[0]=isChecked;
            });


            binding.btnPayDepositResultVerify.setOnClickListener(v -> {

                // Repeat taps are filtered first, so a quick double press sends at most one
                // payment request.
                if (!NoDoubleClickUtils.isDoubleClick()) {

                    if(!binding.checkboxPayDepositBtn.isChecked()){
                        Toast.makeText(getContext(),"拍卖前需要同意竞拍协议",Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // With the wallet on, the remainder is sent along with the full deposit and
                    // the balance; with it off, getPayDataID receives no remainder. The trailing
                    // numbers are passed to the view model as they stand.
                    if(isWalletPay[0]) {
                        if (lastChecked[0] == R.id.rb_bottomsheet_pay_alipay) {

                            Loger.debug("阿里支付");
                            DepositViewModel.getPayDepositIDbyWalletAndOther(PayDepositActityByWalletAndOther.this, "0", "", auctionBean.getAuctionId(), payMoney + "",useable+"",remainMoney+"", lastChecked,4);

                        } else if (lastChecked[0] == R.id.rb_bottomsheet_pay_wechatpay) {

                            Loger.debug("微信支付");
                            Toast.makeText(getContext(),"微信支付",Toast.LENGTH_SHORT).show();

                        } else if (lastChecked[0] == R.id.rb_bottomsheet_pay_bankpay) {
                            Loger.debug("银行卡支付");
                            DepositViewModel.getPayDepositIDbyWalletAndOther(PayDepositActityByWalletAndOther.this, "0", "", auctionBean.getAuctionId(), payMoney + "",useable+"",remainMoney+"", lastChecked,2);
                        }
                    } else {
                        if (lastChecked[0] == R.id.rb_bottomsheet_pay_alipay) {

                            Loger.debug("阿里支付");
                            DepositViewModel.getPayDataID(PayDepositActityByWalletAndOther.this, "0", "", auctionBean.getAuctionId(), payMoney + "",useable+"", lastChecked,0);

                        } else if (lastChecked[0] == R.id.rb_bottomsheet_pay_wechatpay) {

                            Loger.debug("微信支付");


                        } else if (lastChecked[0] == R.id.rb_bottomsheet_pay_bankpay) {
                            Loger.debug("银行卡支付");
                            DepositViewModel.getPayDataID(PayDepositActityByWalletAndOther.this, "0", "", auctionBean.getAuctionId(), payMoney + "",useable+"", lastChecked,0);
                        }
                    }

                }
            });

    }


    private void initToolbar() {
        Toolbar toolbar = binding.toolbar;
        // The same PAY_WAY comparison as in initView, so title and heading always describe the
        // same case.
        if (getIntent().getStringExtra(PAY_WAY).equals(PAY_DEPOSIT)) {

            toolbar.setTitle(getResources().getString(R.string.title_activity_pay_deposit));
        } else {

            toolbar.setTitle(getResources().getString(R.string.title_activity_pay_deposit_after));
        }
        setSupportActionBar(toolbar);
        // The navigation arrow just closes this screen without any request.
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    //请求数据
    public void postData() {
        // Posts the shared base parameters to the reminder list endpoint and only logs the reply;
        // nothing on screen changes.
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
    public void onClick(View v) {
        // Dispatches by the id of the tapped view; ids not listed fall through and do nothing.
        switch (v.getId()) {
            case R.id.tv_pay_agreement:
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    // Opens the agreement screen with a fixed title and agreement id so the user
                    // can read the terms before ticking the box.
                    Intent aggrementIntent = new Intent(getContext(), AgreementActivity.class);
                    aggrementIntent.putExtra("title", "竞拍协议");
                    aggrementIntent.putExtra("agreement_id", "1");
                    startActivity(aggrementIntent);
                }
                break;

            case R.id.layout_pay_global_deposit://判断一下当前的用户金额是否足够，如果不够就跳到下面的界面。
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    // The season id comes from the auction bean set in initView.
                    String seasonID = auctionBean.getModifySeasonId();
                    loadGlobalDeposit(seasonID);

                }
                break;
            case R.id.layout_pay_deposit_call:
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    // ACTION_DIAL only fills in the dialer, so no call permission is needed and
                    // the user still confirms the call.
                    Intent i = new Intent(Intent.ACTION_DIAL,
                            Uri.parse("tel:4000000000"));
                    startActivity(i);
                }
                break;
        }
    }

    public void loadGlobalDeposit(String seasonID) {
        RequestParams params = HttpParams.getPostParams(this);
        // The season id is added to the base POST parameters before sending.
        params.add("auctionSeasonId", seasonID);
        Loger.debug(params.toString());
        NetClient.getInstance().post(NetClient.getInstance().appClient, getContext(), "api.php?do=auction_season&act=details", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String result = new String(responseBody);
                Loger.debug(result);
                // The reply is parsed as one GlobalDeposit object; a missing body or missing
                // deposit skips all navigation and leaves this screen open.
                Type listType = new TypeToken<GlobalDeposit>() {
                }.getType();
                GlobalDeposit globalDeposit = new Gson().fromJson(result, listType);
                if (globalDeposit != null && globalDeposit.getDeposit() != null) {
                    double deposit = Double.valueOf(globalDeposit.getDeposit());
                    // The checks run in order: deposit 200 with balance 300 opens the
                    // wallet-or-other screen, balance 0 opens the other-only screen, and balance
                    // 50 opens the wallet-and-other screen. A zero deposit with zero balance takes
                    // the first branch.
                    if (deposit <= useable) {//是否保证金足够
                        Intent globalIntent = new Intent(getContext(), PayGlobalDepositActityWalletOrOther.class);
                        globalIntent.putExtra("season_id", seasonID);
                        globalIntent.putExtra(USABLE_MONEY, useable);
                        startActivity(globalIntent);

                    } else if (useable == 0.0) {
                        Intent globalIntent = new Intent(getContext(), PayGlobalDepositActityByOther.class);
                        globalIntent.putExtra("season_id", seasonID);
                        startActivity(globalIntent);
                    } else {
                        Intent globalIntent = new Intent(getContext(), PayGlobalDepositActityWalletAndOther.class);
                        globalIntent.putExtra("season_id", seasonID);
                        globalIntent.putExtra(USABLE_MONEY, useable);
                        startActivity(globalIntent);


                    }
                    // This screen closes only after one of the three screens was started.
                    finish();

                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Failures are only logged when a body exists; the user sees no message and stays
                // on this screen.
                if (responseBody != null) {
                    Loger.debug(new String(responseBody));
                }
            }
        });
    }
}

/*
 * Shows the season-wide deposit and lets the user pay it by wallet balance plus another method, or
 * by another method alone. onCreate binds the layout, sets up the toolbar, reads the season id and
 * balance from the launching Intent, and requests the season details. When the response parses
 * into a GlobalDeposit, updateView shows the deposit and the amount still due after the balance.
 * It also installs the wallet toggle, radio group and confirm-button listeners, which share state
 * through one-element arrays. On confirm, the wallet flag and the checked radio button pick which
 * DepositViewModel call runs.
 */
package cn.lorrato.jianloulepai.pay;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.agreement.AgreementActivity;
import cn.lorrato.jianloulepai.base.BaseActivity;
import cn.lorrato.jianloulepai.databinding.ActivityPayGlobalDepositWalletAndOtherBinding;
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

/**
 *
 * 钱包和其他支付钱包支付+其他支付方式
 *
 */
public class PayGlobalDepositActityWalletAndOther extends BaseActivity implements View.OnClickListener{
    /**
     * Intent extra keys: the caller puts the season id under SEASON_ID and the wallet balance, as
     * a double, under USABLE_MONEY.
     */
    public static final String SEASON_ID="season_id";
    public static final String USABLE_MONEY = "usable_money";
    /**
     * Stays 0 until a season-details response has been parsed in updateView.
     */
    private double deposit;//保证金
    private double useable;//可用金额
    private String seasonID;//拍卖季ID
    private ActivityPayGlobalDepositWalletAndOtherBinding binding;

    /**
     * Bind the layout before initToolbar and initView, because both read views or data through
     * binding.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pay_global_deposit_wallet_and_other);
        binding.setActivity(this);
        initToolbar();
        initView();
    }

    /**
     * 更新显示数据
     * @param globalDeposit 保证金
     */
    private void updateView(GlobalDeposit globalDeposit){
        // Parsed from the server's string; a non-numeric value throws NumberFormatException, which
        // the try block in loadData's onSuccess catches, so no view is updated.
        deposit = Double.valueOf(globalDeposit.getDeposit());
        String depositString = StringUtils.processMoney(deposit) + "元";
        binding.tvPayDepositMoney.setText(depositString);
        // The amount still due is rounded half-up to two decimals, e.g. deposit 1000 and balance
        // 333.333 give 666.667, shown as 666.67.
        double remind = deposit-useable;
        double remainMoney = new BigDecimal(remind).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        String useablMoneyString = "（余额:"+ StringUtils.processMoney(useable)+"元,"
                +"剩余"+StringUtils.processMoney(remainMoney)+"元选择以下方式付款.）";
        binding.tvBottomsheetPayUseableMonty.setText(useablMoneyString);
        // One-element arrays let the lambdas below change shared state, since Java lambdas can
        // only capture effectively final locals; the bank card button is the starting choice.
        int[] lastChecked = {R.id.rb_bottomsheet_pay_bankpay};//上一个点选的RadioButton，初始化为银行卡支付
        boolean[] isWalletPay = {true};//是否钱包支付
        CheckBox[] walletBox = {binding.checkboxBottomsheetPayWallet};
        // Tracks the id of the radio button last checked, which the confirm button compares
        // against the three payment ids.
        binding.rgBottomsheetPayGroup.setOnCheckedChangeListener((g, c) -> lastChecked[0]=c);
        // Tapping the whole wallet row flips the flag and the checkbox together; setting the
        // checkbox also fires the listener below, which writes the same value.
        binding.layoutBottomsheetPayWallet.setOnClickListener(v -> {
            if (isWalletPay[0]) {
                isWalletPay[0]=false;
                walletBox[0].setChecked(false);
            } else {
                isWalletPay[0]=true;
                walletBox[0].setChecked(true);
            }
        });
        // Keeps the flag in step when the checkbox itself is tapped.
        walletBox[0].setOnCheckedChangeListener((buttonView, isChecked) -> {
            isWalletPay[0]=isChecked;
        });
        // These listeners are set only here, so the confirm button gets no handler from this class
        // until season details have loaded.
        binding.btnPayDepositResultVerify.setOnClickListener(v -> {
            if (!NoDoubleClickUtils.isDoubleClick()) {
                // Payment goes ahead only if the agreement checkbox is ticked; otherwise a toast
                // asks the user to accept it.
                if(!binding.checkboxPayDepositBtn.isChecked()){ //竞拍前需要同意竞拍协议
                    Toast.makeText(getContext(),"拍卖前需要同意竞拍协议",Toast.LENGTH_SHORT).show();
                }else{
                    //跳转支付宝、微信、银联等
                     if(isWalletPay[0]){ //钱包+其他支付
                        // Wallet path: sends the deposit, the balance used and the rounded
                        // remainder, with a final code chosen by the payment button.
                        if (lastChecked[0]==R.id.rb_bottomsheet_pay_alipay){
                            Loger.debug("阿里支付");
                            DepositViewModel.getPayDepositIDbyWalletAndOther(this,"1",
                                    seasonID,
                                    "",
                                    ""+deposit,
                                    ""+useable,
                                    ""+remainMoney,
                                    lastChecked,4);
                        } else if(lastChecked[0]==R.id.rb_bottomsheet_pay_wechatpay){
                            Loger.debug("微信支付");
                            Toast.makeText(getContext(),"微信支付",Toast.LENGTH_SHORT).show();
                        } else if (lastChecked[0]==R.id.rb_bottomsheet_pay_bankpay){
                            Loger.debug("银行卡支付");
                            DepositViewModel.getPayDepositIDbyWalletAndOther(this,"1",
                                    seasonID,
                                    "",
                                    ""+deposit,
                                    ""+useable,
                                    ""+remainMoney,
                                    lastChecked,2);
                        }
                    }else{ //其他支付
                        // Non-wallet path: only the deposit and balance are sent to getPayDataID.
                        if (lastChecked[0]==R.id.rb_bottomsheet_pay_alipay){
                            Loger.debug("阿里支付");
                            DepositViewModel.getPayDataID(this,"1",
                                    seasonID,"",
                                    ""+deposit,
                                    ""+useable,lastChecked,0);
                        } else if(lastChecked[0]==R.id.rb_bottomsheet_pay_wechatpay){
                            Loger.debug("微信支付");

                        } else if (lastChecked[0]==R.id.rb_bottomsheet_pay_bankpay){
                            Loger.debug("银行卡支付");
                            DepositViewModel.getPayDataID(this,"1",
                                    seasonID,"",
                                    ""+deposit,
                                    ""+useable,lastChecked,0);
                        }
                    }
                }
            }
        });
    }

    /**
     * 初始化界面
     */
    private void initView(){
        // Details are requested only when a non-empty season id was passed; otherwise updateView
        // never runs and the deposit text stays unset.
        seasonID = getIntent().getStringExtra(SEASON_ID);
        if (seasonID!=null&&!seasonID.isEmpty()){
            loadData(seasonID);
        }
        // Defaults to 0 when the caller supplied no balance.
        useable = getIntent().getDoubleExtra(USABLE_MONEY,0);
    }

    /**
     * 初始化Toolbar
     */
    private void initToolbar() {
        Toolbar toolbar = binding.toolbar;
        toolbar.setTitle(getResources().getString(R.string.title_activity_pay_global_deposit));
        setSupportActionBar(toolbar);
        // The navigation icon closes the screen.
        toolbar.setNavigationOnClickListener((v) -> finish());
    }

    /**
     * 获取本季保证金
     * @param seasonID 季ID
     */
    public void loadData(String seasonID){
        // Posts the season id with the shared base parameters and feeds a parsed GlobalDeposit to
        // updateView.
        RequestParams params = HttpParams.getPostParams(this);
        params.add("auctionSeasonId",seasonID);
        Loger.debug(params.toString());
        NetClient.getInstance().post(NetClient.getInstance().appClient,getContext(),
                "api.php?do=auction_season&act=details",params,new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        try{
                            // Decoded with the platform default charset.
                            String result = new String(responseBody);
                            Loger.debug(result);
                            Type type = new TypeToken<GlobalDeposit>(){}.getType();
                            GlobalDeposit globalDeposit= new Gson().fromJson(result,type);
                            // Gson returns null for an empty body, so the view is updated only for
                            // real content.
                            if (globalDeposit!=null){
                                updateView(globalDeposit);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

                    }
                });
    }

    /**
     * 请求提醒列表
     */
    public void postData(){
        // Posts only the shared base parameters and logs the raw reply on success or failure.
        RequestParams params = HttpParams.getPostParams(this);
        NetClient.getInstance().post(NetClient.getInstance().
                        appClient,getContext(),"api.php?do=remind&act=list",
                params,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        Loger.debug(new String(responseBody));
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        // A failed request may carry no body, so it is logged only when present.
                        if (responseBody != null) {
                            Loger.debug(new String(responseBody));
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Handles clicks by view id; any other id does nothing.
        switch (v.getId()){
            case R.id.tv_pay_agreement:
                //同意缴纳全场保证金和竞拍协议
                Intent agreeIntent = new Intent(getContext(),AgreementActivity.class);
                // The agreement screen takes a title and an agreement id as extras.
                agreeIntent.putExtra("title","同意缴纳全场保证金和竞拍协议");
                agreeIntent.putExtra("agreement_id", "19");
                startActivity(agreeIntent);
                break;
            case R.id.layout_pay_deposit_call:
                //拨打电话咨询客服人员
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+"4000000000"));
                startActivity(intent);
                break;
        }
    }
}

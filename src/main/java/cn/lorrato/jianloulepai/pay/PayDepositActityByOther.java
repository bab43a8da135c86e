/*
 * Activity that shows the deposit an auction requires and lets the user pay it through an external
 * payment channel. onCreate binds the layout, then initToolbar and initView each read the PAY_WAY
 * extra to choose their texts. initView parses the deposit from the AUCTION_BEAN extra and wires
 * the radio group and the verify button. The verify button calls checkStatus, which demands the
 * agreement checkbox before handing the auction id, amount and chosen radio id to
 * DepositViewModel. loadGlobalDeposit fetches a season's deposit, opens one of three
 * global-deposit screens by comparing it with useable, then finishes.
 */
package cn.lorrato.jianloulepai.pay;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.agreement.AgreementActivity;
import cn.lorrato.jianloulepai.base.BaseActivity;
import cn.lorrato.jianloulepai.databinding.ActivityPayDepositByOtherBinding;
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

/**
 * create an instance of this activity, pass extra {@link #AUCTION_BEAN}
 */
public class PayDepositActityByOther extends BaseActivity
    implements View.OnClickListener {

  private ActivityPayDepositByOtherBinding binding;
  /**
   * Intent extra key whose value is compared with PAY_DEPOSIT; it must be present, and any other
   * value, such as AFTER_PAY_DEPOSIT, selects the supplementary-deposit texts.
   */
  public static final String PAY_WAY = "pay_way";

  public static final String PAY_DEPOSIT = "pay_deposit";
  public static final String AFTER_PAY_DEPOSIT = "after_pay_deposit";
  public static final String AUCTION_BEAN = "auction_bean";

  /**
   * Filled from the intent in initView, so every later use relies on the AUCTION_BEAN extra having
   * been passed.
   */
  @NonNull private AuctionDetailBean auctionBean;
  private String payMoney;
  /**
   * Parsed deposit; checkStatus sends it as money + "", so a deposit of 500 goes out as "500.0".
   */
  private double money;

  /**
   * Compared with the fetched season deposit in loadGlobalDeposit to choose the payment screen;
   * within this class it keeps its initial zero.
   */
  private double useable = 0.00;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_pay_deposit_by_other);
    // Gives the layout's binding expressions a reference to this activity.
    binding.setActivity(this);
    initToolbar();
    initView();
  }

  /**
   * initialize Views and others
   */

  private void initView() {
    auctionBean = getIntent().getParcelableExtra(AUCTION_BEAN);

    // Double.valueOf throws NumberFormatException if the bean's deposit string is not numeric.
    money = Double.valueOf(auctionBean.getDeposit());
    payMoney = StringUtils.processMoney(money) + "元";
    binding.tvPayDepositAmount.setText(payMoney);
    // Both branches hide the global-deposit layout; only the title text differs.
    if (getIntent().getStringExtra(PAY_WAY).equals(PAY_DEPOSIT)) {
      binding.tvPayDepositTitlte.setText("你需要支付拍卖保证金");
      binding.layoutPayGlobalDeposit.setVisibility(View.GONE);
    } else {
      binding.tvPayDepositTitlte.setText("您需要补交拍卖保证金");
      binding.layoutPayGlobalDeposit.setVisibility(View.GONE);
    }

    // A one-element array lets the anonymous listener below update the selection. It starts at the
    // bank-pay id, so that id is what gets sent if the user never changes the radio group.
    final int[] lastChecked = {R.id.rb_bottomsheet_pay_bankpay};
    binding.rgBottomsheetPayGroup.setOnCheckedChangeListener(
        new RadioGroup.OnCheckedChangeListener() {
          @Override public void onCheckedChanged(RadioGroup group, int checkedId) {

            lastChecked[0] = checkedId;
          }
        });

    binding.btnPayDepositResultVerify.setOnClickListener(
        new View.OnClickListener() {
          @Override public void onClick(View view) {

            // Ignores rapid repeat taps so a single payment request is started per press.
            if (!NoDoubleClickUtils.isDoubleClick()) {
              checkStatus(lastChecked);
            }
          }
        });
  }

  public void checkStatus(final int[] lastChecked) {
    // Payment is started only after the agreement checkbox is ticked; otherwise a toast asks for
    // it and nothing is sent.
    if (!binding.checkboxPayDepositBtn.isChecked()) {
      Toast.makeText(getContext(), "拍卖前需要同意竞拍协议", Toast.LENGTH_SHORT).show();
    } else {
      // Passes the auction id, the amount and the selected radio id together with fixed literal
      // arguments.
      DepositViewModel.getPayDataID(this, "0", "", auctionBean.getAuctionId(),
          money + "", "", lastChecked, 0);
    }
  }

  /**
   * setup Toolbar
   */

  private void initToolbar() {
    final Toolbar toolbar = binding.toolbar;
    if (getIntent().getStringExtra(PAY_WAY).equals(PAY_DEPOSIT)) {
      toolbar.setTitle(getResources().getString(R.string.title_activity_pay_deposit));
    } else {
      toolbar.setTitle(getResources().getString(R.string.title_activity_pay_deposit_after));
    }
    setSupportActionBar(toolbar);
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });
  }

  /**
   * post data
   */

  public void postData() {
    // Posts only the default parameters to the remind-list endpoint and logs the reply; nothing on
    // screen changes.
    RequestParams params = HttpParams.getPostParams(this);

    NetClient.getInstance()
        .post(NetClient.getInstance().appClient, getContext(), "api.php?do=remind&act=list", params, new AsyncHttpResponseHandler() {
          @Override public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            Loger.debug(new String(responseBody));
          }

          @Override
          public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // The failure body can be null, and new String(null) would throw, so it is logged only
            // when present.
            if (responseBody != null) {
              Loger.debug(new String(responseBody));
            }
          }
        });
  }

  /**
   * 获取全局保证金后，支付全局保证金
   */

  public void loadGlobalDeposit(final String seasonID) {

    RequestParams params = HttpParams.getPostParams(this);
    params.add("auctionSeasonId", seasonID);
    Loger.debug(params.toString());

    NetClient.getInstance()
        .post(NetClient.getInstance().appClient, getContext(), "api.php?do=auction_season&act=details", params,
            new AsyncHttpResponseHandler() {
              @Override
              public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // The body is decoded with the platform default charset before Gson parses it.
                String result = new String(responseBody);
                Loger.debug(result);

                final Type type = new TypeToken<GlobalDeposit>() {
                }.getType();
                GlobalDeposit globalDeposit = new Gson().fromJson(result, type);

                // A null result or a null deposit leaves this activity open and starts nothing.
                if (globalDeposit != null) {
                  if (globalDeposit.getDeposit() != null) {
                    double deposit = Double.valueOf(globalDeposit.getDeposit());

                    //判断该进哪个支付界面
                    if (deposit <= useable) {
                      //进入钱包或其他支付

                      Intent intent = new Intent(getContext(),
                          PayGlobalDepositActityWalletOrOther.class);

                      intent.putExtra("season_id", seasonID);
                      intent.putExtra("usable_money", useable);
                      startActivity(intent);
                    } else if (useable == 0.00) {
                      //进入纯粹其他支付
                      Intent intent = new Intent(getContext(), PayGlobalDepositActityByOther.class);

                      intent.putExtra("season_id", seasonID);
                      startActivity(intent);
                    } else {
                      //进入钱包与其他支付
                      Intent intent = new Intent(getContext(),
                          PayGlobalDepositActityWalletAndOther.class);

                      intent.putExtra("season_id", seasonID);
                      intent.putExtra("usable_money", useable);
                      startActivity(intent);
                    }
                    // Runs after whichever screen was started, so this activity closes once a
                    // parsed deposit has been routed.
                    finish();
                  }
                }
              }

              @Override
              public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                  Loger.debug(new String(responseBody));
                }
              }
            });
  }

  @Override public void onClick(View view) {
    switch (view.getId()) {
      // Opens the agreement screen with agreement id "1".
      case R.id.tv_pay_agreement:
        if (!NoDoubleClickUtils.isDoubleClick()) {
          Intent intent = new Intent(getContext(), AgreementActivity.class);
          intent.putExtra("title", "竞拍协议");
          intent.putExtra("agreement_id", "1");
          startActivity(intent);
        }
        break;
      case R.id.layout_pay_global_deposit:
        if (!NoDoubleClickUtils.isDoubleClick()) {
          // Goes straight to the other-payment screen with the bean's modify-season id, without
          // calling loadGlobalDeposit.
          String seasonID = auctionBean.getModifySeasonId();
          Intent intent = new Intent(getContext(), PayGlobalDepositActityByOther.class);
          intent.putExtra("season_id", seasonID);
          startActivity(intent);
        }
        break;
      case R.id.layout_pay_deposit_call:
        if (!NoDoubleClickUtils.isDoubleClick()) {
          // ACTION_DIAL only opens the dialer with the number filled in; the user still has to
          // place the call.
          Intent intent = new Intent(
              Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
          startActivity(intent);
        }
        break;
    }
  }
}

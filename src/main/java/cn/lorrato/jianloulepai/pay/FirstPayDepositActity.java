/*
 * Collects the payer's name, ID-card number and bank-card number for one deposit order, then
 * starts a bank-card payment. The deposit number and amount come from Intent extras and are shown
 * on screen. A click on the pay button runs postLLPay, which checks the fields in order and stops
 * at the first failure with a toast. When all checks pass, bankPay posts the order to the
 * pay_deposit endpoint. If the reply has error 0, its content is decoded into a PayOrder and
 * passed to LLPayModel.pay with a result handler from DepositViewModel; otherwise the server's
 * content text is shown as a toast.
 */
package cn.lorrato.jianloulepai.pay;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.base.BaseActivity;
import cn.lorrato.jianloulepai.databinding.ActivityFirstPayDepositBinding;
import cn.lorrato.jianloulepai.model.user.HttpParams;
import cn.lorrato.jianloulepai.model.user.LlpayInfo;
import cn.lorrato.jianloulepai.service.lianlianpay.pay.utils.PayOrder;
import cn.lorrato.jianloulepai.utils.BankCardValidateUtils;
import cn.lorrato.jianloulepai.utils.IDCardValidateUtil;
import cn.lorrato.jianloulepai.utils.Loger;
import cn.lorrato.jianloulepai.utils.NetClient;
import cn.lorrato.jianloulepai.wallet.LLPayModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public class FirstPayDepositActity extends BaseActivity implements View.OnClickListener {
   private ActivityFirstPayDepositBinding binding;
   private String depositNo;
   private String realPay;
   private String remindPay;
   private String walletPay;
   private int type;

   /**
    * These are the Intent extra keys for callers; initView reads the same strings as literals.
    */
   public  static final String TYPE = "type";
   public  static final String WALLET_PAY = "wallet_pay";
   public  static final String REMIND_PAY = "remind_pay";
   public  static final String REAL_PAY = "real_pay";
   public  static final String DEPOSIT_NO = "deposit_no";

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      binding = DataBindingUtil.setContentView(FirstPayDepositActity.this, R.layout.activity_first_pay_deposit);
      binding.setActivity(this);
      initToolbar();
      initView();
   }

   private void initView() {
      Intent intent = getIntent();
      depositNo = intent.getStringExtra("deposit_no");
      realPay = intent.getStringExtra("real_pay");
      remindPay = intent.getStringExtra("remind_pay");
      walletPay = intent.getStringExtra("wallet_pay");
      // type is -1 when the caller does not supply the extra.
      type = intent.getIntExtra("type",-1);

      binding.tvOrderPayOrder.setText(depositNo);
      // The amount is shown exactly as the string arrived; a missing extra is null, and a TextView
      // shows null as empty text.
      binding.tvOrderPayMoney.setText(realPay);
   }

   private void initToolbar() {
      Toolbar toolbar = binding.toolbar;
      toolbar.setTitle(getResources().getString(R.string.title_activity_first_pay_deposit));
      setSupportActionBar(toolbar);
      // The toolbar's navigation icon closes this screen.
      toolbar.setNavigationOnClickListener(view -> finish());
   }

   @Override
   public void onClick(View view) {
      switch (view.getId()) {
         case R.id.btn_first_order_pay_done:
            postLLPay();
            break;
         default:
            break;
      }
   }
   /**
    * 连连支付
    */
   public void postLLPay() {
      // The name is checked exactly as typed, with no trim, while the ID and card fields below are
      // trimmed.
      String nameString = binding.tvFirstOrderPayName.getText().toString();
      if (nameString.isEmpty()) {
         Toast.makeText(getContext(), "姓名不能为空", Toast.LENGTH_SHORT).show();
      } else {
         String idcardString = binding.tvFirstOrderPayIdcard.getText().toString().trim();
         if (idcardString.isEmpty()) {
            Toast.makeText(getContext(), "身份证不能为空", Toast.LENGTH_SHORT).show();
         } else {
            // A non-empty ID number still has to pass IDCardValidateUtil before the bank card is
            // checked.
            if (!IDCardValidateUtil.isIDCard(idcardString)) {
               Toast.makeText(getContext(), "身份证格式错误", Toast.LENGTH_SHORT).show();
            } else {
               // All inner spaces are removed before validation, so an entry of "1234 5678" is
               // checked and sent as "12345678".
               String banknoString = binding.tvFirstOrderPayIdcardBankno.getText().toString().trim().replace(" ", "");
               if (banknoString.isEmpty()) {
                  Toast.makeText(getContext(), "银行卡不能为空", Toast.LENGTH_SHORT).show();
               } else {
                  if (!BankCardValidateUtils.checkBankCard(banknoString)) {
                     Toast.makeText(getContext(), "银行卡格式错误", Toast.LENGTH_SHORT).show();
                  } else {
                     LlpayInfo llpayInfo = new LlpayInfo(idcardString, banknoString, "", "", nameString);
                     bankPay(FirstPayDepositActity.this, depositNo, realPay, llpayInfo);
                  }
               }
            }
         }
      }
   }

   /**
    * The method is static and takes the Activity as a parameter, so it needs no instance of this
    * screen. The Activity supplies the request params and the toast context, and it receives the
    * payment result.
    */
   public static void bankPay(final Activity activity, String orderNo, String realPay, LlpayInfo llpayInfo) {
      RequestParams params = HttpParams.getPostParams(activity);
      params.add("depositNo", orderNo);
      params.add("walletPay", "0");
      params.add("money", realPay);
      // walletPay and type are fixed strings here, so only the order, amount and card holder data
      // change between calls.
      params.add("type", "2");
      params.add("acct_name", llpayInfo.getName());
      params.add("id_no", llpayInfo.getIDInfo());
      params.add("card_no", llpayInfo.getCardNumber());
      NetClient.getInstance().post(NetClient.getInstance().appClient, activity, "api.php?do=auction&act=pay_deposit",
              params, new AsyncHttpResponseHandler() {
                 @Override
                 public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    try {
                       String result = new String(responseBody);
                       Loger.debug("支付结果"+result);
                       JSONObject jsonObject = null;
                       jsonObject = new JSONObject(result);
                       // When the "error" key is missing it defaults to 1, so a reply without it
                       // is treated as a failure.
                       int error = jsonObject.optInt("error", 1);
                       if (error == 0){
                          // content holds the payment order as JSON text, and Gson decodes it into
                          // a PayOrder.
                          String payOrderString = jsonObject.optString("content");
                          Type listType = new TypeToken<PayOrder>() {}.getType();
                          Gson gson = new Gson();
                          PayOrder payOrder = gson.fromJson(payOrderString,listType);
                          // The handler is built from the same amount and order number that were
                          // sent, so the payment result can be tied back to this deposit.
                          Handler handle = DepositViewModel.getResultHandler(activity, 1,realPay,orderNo);
                          LLPayModel.pay(activity, payOrder,false, handle);
                       }else {
                          String content = jsonObject.optString("content");
                          if(content!=null) {
                             Toast.makeText(activity, content, Toast.LENGTH_SHORT).show();
                          }
                       }
                    } catch (JSONException e) {
                       e.printStackTrace();
                       Toast.makeText(activity, "支付失败，请重试", Toast.LENGTH_SHORT).show();
                    }
                 }
                 @Override
                 public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    // Transport failures and non-success HTTP statuses only show a retry toast;
                    // the form stays filled so the user can tap pay again.
                    Toast.makeText(activity, "网络错误，请重试", Toast.LENGTH_SHORT).show();
                 }
              });
   }
}

/*
 * Collects the payer's name, ID number and card number, checks them on the client, and posts an
 * order payment to the wallet pay endpoint. The order bean and the amount arrive as intent extras;
 * initView reads them once, and postLLPay reuses them. A server answer with error 0 carries a pay
 * order in content, which goes to LLPayModel.pay together with a result handler from
 * LLPayModel.getFirstPayResultHandler. Any other answer shows the server's content as a toast.
 */
package cn.lorrato.jianloulepai.order;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.base.BaseActivity;
import cn.lorrato.jianloulepai.databinding.ActivityFirstOrderPayBinding;
import cn.lorrato.jianloulepai.model.order.UserOrderBean;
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

/**
 * Collects the payer's name, ID card and bank card on the first bank card payment of an order,
 * then starts a card payment for the order passed in the intent. The card is bound once the
 * payment succeeds.
 */
public class FirstOrderPayActivity extends BaseActivity implements View.OnClickListener {
    private ActivityFirstOrderPayBinding binding;
    private UserOrderBean userOrderBean;
    /**
     * The amount as text from the intent; it is shown on screen and posted unchanged as the money
     * field.
     */
    private String money;

    /**
     * Intent key for the Parcelable UserOrderBean. The caller must set it, since initView calls
     * getOrderNO on the bean directly.
     */
    public static final String ORDER_BEAN = "order_bean";
    // Spelled as UserOrderUtils puts it.
    public static final String MONEY_FLAG = "moeny_falg";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_first_order_pay);
        binding.setActivity(this);
        initToolbar();
        initView();
    }

    private void initView() {
        userOrderBean = getIntent().getParcelableExtra(ORDER_BEAN);
        money = getIntent().getStringExtra(MONEY_FLAG);
        binding.tvOrderPayOrder.setText(userOrderBean.getOrderNO());
        binding.tvOrderPayMoney.setText(money);
    }

    private void initToolbar() {
        Toolbar toolbar = binding.toolbar;
        toolbar.setTitle(getResources().getString(R.string.title_activity_first_order_pay));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(view -> finish());
    }

    /**
     * Only the done button starts a payment; clicks from other views fall through.
     */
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
        // Checks run in this order: name, ID empty, ID format, card empty, card format. The first
        // one that fails shows its toast and returns, so nothing is posted.
        String nameString = binding.tvFirstOrderPayName.getText().toString().trim();
        if (nameString.isEmpty()) {
            Toast.makeText(getContext(), "姓名不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        String idcardString = binding.tvFirstOrderPayIdcard.getText().toString().trim();
        if (idcardString.isEmpty()) {
            Toast.makeText(getContext(), "身份证不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!IDCardValidateUtil.isIDCard(idcardString)) {
            Toast.makeText(getContext(), "身份证格式错误", Toast.LENGTH_SHORT).show();
            return;
        }
        // The card field groups digits with spaces; they are dropped before checking and sending.
        String banknoString = binding.tvFirstOrderPayIdcardBankno.getText().toString().trim().replace(" ", "");
        // An input of only spaces is empty after the trim and the removal, so it stops here rather
        // than at the format check.
        if (banknoString.isEmpty()) {
            Toast.makeText(getContext(), "银行卡不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!BankCardValidateUtils.checkBankCard(banknoString)) {
            Toast.makeText(getContext(), "银行卡格式错误", Toast.LENGTH_SHORT).show();
            return;
        }
        // bankPay reads only the name, the ID and the card number back from this object.
        LlpayInfo llpayInfo = new LlpayInfo(idcardString, banknoString, "", "", nameString);
        bankPay(FirstOrderPayActivity.this, userOrderBean, money, llpayInfo);
    }

    /**
     * Same order payment as UserOrderUtils.bankPay, with the card holder's details added. On
     * success of the pay SDK the card is bound and the order status is queried.
     */
    public static void bankPay(final Activity activity, final UserOrderBean userOrderBean, final String money, final LlpayInfo llpayInfo) {
        // Starts from the shared post parameters of HttpParams and adds the order, the amount and
        // the card holder's three fields; walletPay and type are sent as fixed values.
        RequestParams params = HttpParams.getPostParams(activity);
        params.add("orderId", userOrderBean.getOrderId());
        params.add("walletPay", "0");
        params.add("money", money);
        params.add("type", "2");
        params.add("acct_name", llpayInfo.getName());
        params.add("id_no", llpayInfo.getIDInfo());
        params.add("card_no", llpayInfo.getCardNumber());
        NetClient.getInstance().post(NetClient.getInstance().appClient, activity, "api.php?do=wallet&act=pay", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String result = new String(responseBody);
                    Loger.debug("银行卡支付结果" + result);
                    JSONObject jsonObject = new JSONObject(result);
                    // A missing error field defaults to 1, so only an explicit error of 0 counts
                    // as success.
                    int error = jsonObject.optInt("error", 1);
                    if (error == 0) {
                        // When content holds a JSON object, optString gives its text form, which
                        // Gson then maps onto PayOrder.
                        String payOrderString = jsonObject.optString("content");
                        Type type = new TypeToken<PayOrder>() {
                        }.getType();
                        PayOrder payOrder = new Gson().fromJson(payOrderString, type);
                        // The handler is built before the SDK call and given the amount, the order
                        // id and the card number, the values it needs once the SDK reports back.
                        Handler handle = LLPayModel.getFirstPayResultHandler(activity, 1, money,
                                userOrderBean.getOrderId(), llpayInfo.getCardNumber());
                        LLPayModel.pay(activity, payOrder, false, handle);
                    } else {
                        String content = jsonObject.optString("content");
                        if (content != null) {
                            Toast.makeText(activity, content, Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (JSONException e) {
                    // A body that is not JSON only leaves a stack trace; the user sees no message.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Network or HTTP failures are only logged, with the body when there is one and
                // otherwise the error; no toast is shown.
                Loger.debug(responseBody != null ? new String(responseBody) : String.valueOf(error));
            }
        });
    }
}

/*
 * Shows the details of one auction order and runs its payment. onCreate reads an order id and an
 * auction id from the intent. onResume posts them to the order details endpoint, which it does on
 * the first resume and on later resumes while the order is missing or unpaid. The parsed
 * UserOrderBean is stored in userOrderBean and drawn by updateView, which fills prices and
 * deposits and then calls initAddress and updateCountdownStatus. Address picks, address events and
 * the global-deposit checkbox each end in a reload or an update-order post that redraws the
 * screen. The pay button opens one of three bottom sheets chosen by UserOrderUtils.getPayType, and
 * each sheet leads to a password sheet or to the aliPay and bankPay helpers.
 */
package cn.lorrato.jianloulepai.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.address.AddressPickActivity;
import cn.lorrato.jianloulepai.base.BaseActivity;
import cn.lorrato.jianloulepai.databinding.ActivityUserorderDetailBinding;
import cn.lorrato.jianloulepai.model.event.AddressEvent;
import cn.lorrato.jianloulepai.model.order.UserIDData;
import cn.lorrato.jianloulepai.model.order.UserOrderBean;
import cn.lorrato.jianloulepai.model.user.HttpParams;
import cn.lorrato.jianloulepai.security.SecuritySettingActivity;
import cn.lorrato.jianloulepai.ui.view.CountdownView;
import cn.lorrato.jianloulepai.ui.view.CustomRadioGroup;
import cn.lorrato.jianloulepai.utils.KeyboardUtils;
import cn.lorrato.jianloulepai.utils.Loger;
import cn.lorrato.jianloulepai.utils.NetClient;
import cn.lorrato.jianloulepai.utils.SensitiveInfoUtils;
import cn.lorrato.jianloulepai.utils.StringUtils;
import cn.lorrato.jianloulepai.utils.SystemUtils;
import cn.lorrato.jianloulepai.utils.TimeUtils;
import cn.lorrato.jianloulepai.wallet.LLPayModel;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单详情界面
 */

public class UserOrderDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Generated binding for activity_userorder_detail. It is assigned in onCreate and every view
     * update reads it, so no update can run before onCreate.
     */
    private ActivityUserorderDetailBinding binding;
    /**
     * Request codes for startActivityForResult. onActivityResult reloads the order only for
     * REQUEST_GET_ADDRESS and REQUEST_UPDATE_INFO, and only when the result is RESULT_OK.
     */
    public final static int REQUEST_EDIT_INVOICE_TITLE = 1;
    public final static int REQUEST_GET_ADDRESS = 2;
    public final static int REQUEST_UPDATE_INFO = 3;
    public static final String ADDRESS_FLAG = "address_flag";
    public static final String TITLE_FLAG = "title_flag";
    /**
     * Intent extra keys read in onCreate. ORDER_ID is also used as the key when the order id is
     * handed to AddressPickActivity.
     */
    public static final String AUCTION_ID = "auction_id";
    public static final String ORDER_ID = "order_id";
    private CountdownView countdownView;
    private TextView tvTimeOut;
    /**
     * Null until the first successful load or update. onClick ignores every click while it is
     * null.
     */
    private UserOrderBean userOrderBean;//订单数据
    /**
     * Set by initAddress: true only when a delivery address (id above 1) is on the order, which is
     * also the only case that adds insurance to the shown price.
     */
    private boolean isAddInsurance = false;
    /**
     * Set to true by initAddress for self pickup (id 1) or a delivery address (id above 1). The
     * pay button refuses to continue while it is false.
     */
    private boolean isPickAddress = false;
    /**
     * Indexed directly by UserIDData.getIDType(), so ID types are expected in the range 0 to 3.
     */
    private String[] typeArray = {"身份证", "护照", "台胞证", "回乡证"};
    /**
     * Deal price plus commission, computed in updateView. initAddress adds insurancePrice to it
     * when it shows the delivery case.
     */
    private double totalPrice = 0;
    private double insurancePrice = 0;
    /**
     * Held in a one-element final array so the checkbox lambda can write it. It mirrors the
     * order's globalDepositPay flag and the checkbox state.
     */
    final boolean[] isUseGlobalDeposit = {false};
    private double auctionDeposit = 0;//保证金
    private double globalDeposit = 0;//全局保证金
    /**
     * Amount due as reported by the server, not computed here. onClick sends a zero value straight
     * to the password sheet and any other value to getPayType.
     */
    private double realPay = 0;//实际付款
    /**
     * Both ids default to "" but become null when the intent lacks the extra. loadData sends each
     * one only when it is neither null nor empty.
     */
    private String auctionID = "";
    private String orderID = "";
    /**
     * Behaviour of the most recent password sheet, taken from the parent of its content view.
     */
    private BottomSheetBehavior mDialogBehavior;
    /**
     * The pay-type sheet that is open now. Its dismiss listener sets the field back to null, and
     * bankPay and aliPay dismiss it after starting a payment.
     */
    private BottomSheetDialog payTypeSheetDialog;
    /**
     * Lets onResume tell the first resume from later ones. It is cleared after the first load is
     * posted.
     */
    private boolean isFirst = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ids must be read here, before onResume calls loadData, because loadData builds its
        // request from these fields.
        auctionID = getIntent().getStringExtra(AUCTION_ID);
        orderID = getIntent().getStringExtra(ORDER_ID);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_userorder_detail);
        // Hands this activity to the layout's data binding variable.
        binding.setActivity(this);
        initToolbar();
        // initView registers with EventBus, and onDestroy pairs that with an unregister.
        initView();
    }


    private void initView() {
        // Caches the countdown views that updateCountdownStatus shows, hides and restarts on each
        // redraw.
        countdownView = binding.countdownOrderDetail;
        tvTimeOut = binding.tvOrderDetailTimeout;
        // Registration is what lets onMessageEvent receive AddressEvent posts. It must stay paired
        // with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume does the initial load. Later resumes reload a missing or unpaid order,
        // so a payment finished in another screen shows up in the status.
        if (isFirst) {
            loadData();
            isFirst = false;
        } else {
            if (userOrderBean == null || "0".equals(userOrderBean.getStatus())) {
                Loger.debug("付款后刷新订单");
                loadData();
            }
        }

    }

    /**
     * Shows the status name. For a payable order it then either starts a countdown to the payment
     * deadline or marks the order as past due. For any other order it hides the timer, the
     * countdown label and the pay button.
     */
    public void updateCountdownStatus(UserOrderBean data) {
        binding.tvOrderDetailStatus.setText(data.getStatusName());
        if (!UserOrderUtils.isCanPayOrder(data)) {
            tvTimeOut.setVisibility(View.GONE);
            countdownView.setVisibility(View.GONE);
            binding.btnOrderDetailPay.setVisibility(View.GONE);
        } else {
            tvTimeOut.setVisibility(View.VISIBLE);
            countdownView.setVisibility(View.VISIBLE);
            binding.btnOrderDetailPay.setVisibility(View.VISIBLE);
            // The server gives the deadline in seconds, and it is scaled to milliseconds. For
            // example, "3600" becomes 3600000. A non-numeric value throws NumberFormatException.
            long endTime = Long.valueOf(data.getEndTime()) * 1000;
            // This is compared directly with endTime, so it has to be in milliseconds as well.
            // Using server time keeps the deadline check independent of the device clock setting.
            long currentTime = SystemUtils.getServerTimeInterval(getContext());
            // Past the deadline, the label stays visible with the past-due text, and the countdown
            // and pay button are hidden so payment can't start.
            if (currentTime > endTime) {//如果当前时间大于结束时间，状态文本显示已经违约
                tvTimeOut.setText("已经违约");
                tvTimeOut.setText("已经违约");
                countdownView.setVisibility(View.GONE);
                binding.btnOrderDetailPay.setVisibility(View.GONE);
            } else {
                tvTimeOut.setText("付款倒计时");
                countdownView.setVisibility(View.VISIBLE);
                // The countdown counts toward the millisecond deadline. The custom format takes
                // the second, third and fourth format arguments as zero-padded two-digit fields,
                // so 1, 5 and 9 show as "01:05:09".
                countdownView.setBase(endTime);
                countdownView.setCustomChronoFormat("%2$02d:%3$02d:%4$02d");
                countdownView.setFormat("%s");
                countdownView.start();
            }
        }

    }


    @Override
    protected void onDestroy() {
        // Unregistering before super ends event delivery to this finished activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Any AddressEvent reloads the whole order. With EventBus's default thread mode the handler
     * runs on the thread that posted the event, so loadData is started from there.
     */
    @Subscribe
    public void onMessageEvent(AddressEvent event) {
        loadData();
    }


    /**
     * Picks one of three layouts from the order's address id. A value of 0 means no address yet
     * and only shows a toast. A value of 1 means offline pickup, with ID details and no insurance.
     * A value above 1 means a delivery address, with insurance added to the price. It reads
     * totalPrice and insurancePrice, so updateView must set them first.
     */
    public void initAddress(UserOrderBean orderBean) {
        // The three shipment rows (carrier, number, link) are shown or hidden together.
        if (UserOrderUtils.isShowSFLogistics(orderBean)) {
            binding.layoutUserOrderShipment.setVisibility(View.VISIBLE);
            binding.layoutUserOrderShipmentNo.setVisibility(View.VISIBLE);
            binding.layoutUserOrderShipmentLink.setVisibility(View.VISIBLE);
            binding.tvUserOrderShipment.setText(orderBean.getShipment());
            binding.tvUserOrderShipmentNo.setText(orderBean.getShipmentNO());
            binding.tvUserOrderShipmentLink.setText(orderBean.getShipment_link());
        } else {
            binding.layoutUserOrderShipment.setVisibility(View.GONE);
            binding.layoutUserOrderShipmentNo.setVisibility(View.GONE);
            binding.layoutUserOrderShipmentLink.setVisibility(View.GONE);
        }


        UserIDData userIdData = orderBean.getUserIDData();
        // Parsed from a string, so a non-numeric id throws. With 0, none of the branches below
        // change any views or flags, and the layout from the previous draw stays on screen.
        int userAddressId = Integer.valueOf(orderBean.getUserAddressId());
        if (userAddressId == 0) {
            Toast.makeText(getContext(), "请选择地址", Toast.LENGTH_SHORT).show();
        } else if (userAddressId == 1) {//线下自提
            isAddInsurance = false;
            isPickAddress = true;
            String totalPriceString = "¥ " + StringUtils.processMoney(totalPrice);
            binding.tvUserOrderItemPrice.setText(totalPriceString);
            binding.tvUserOrderItemInsurance.setVisibility(View.GONE);
            // getIsOther() == 1 marks pickup by a delegate, and any other value marks pickup by
            // the buyer in person.
            if (userIdData.getIsOther() == 1) {
                binding.tvOrderDetailSelfOrAgentName.setText("委托人线下自提货");
            } else {
                binding.tvOrderDetailSelfOrAgentName.setText("本人线下自提货");
            }
            binding.layoutOrderDetailSelfOrAgent.setVisibility(View.VISIBLE);
            // The ID type selects the document name from typeArray. For example, type 1 gives
            // "护照".
            String typeName = typeArray[orderBean.getUserIDData().getIDType()];
            binding.tvOrderDetailSelfOrAgentType.setText("提货凭证: " + typeName);
            // The ID number passes through SensitiveInfoUtils.idCardNum2 before it is displayed
            // instead of being shown as it was received.
            binding.tvOrderDetailSelfOrAgentId.setText(SensitiveInfoUtils.idCardNum2(orderBean.getUserIDData().getIDInfo()));
            binding.layoutOrderDetailAddAddress.setVisibility(View.GONE);
            binding.layoutOrderDetailAddress.setVisibility(View.GONE);
            binding.layoutUserOrderItemInsurance.setVisibility(View.GONE);
            binding.viewDividerInsurance.setVisibility(View.GONE);
        }
        // A separate if rather than an else-if, but its range does not overlap the id 1 case, so
        // at most one branch runs. For example, a total of 1000 with insurance of 15 shows the
        // price for 1015.
        if (userAddressId > 1) {//已经选择了地址
            isAddInsurance = true;
            isPickAddress = true;
            String totalPriceString = "¥ " + StringUtils.processMoney(totalPrice + insurancePrice);
            binding.tvUserOrderItemPrice.setText(totalPriceString);
            binding.tvUserOrderItemInsurance.setVisibility(View.VISIBLE);
            Loger.debug("insurancePrice" + insurancePrice);
            binding.layoutOrderDetailAddAddress.setVisibility(View.GONE);
            binding.layoutOrderDetailAddress.setVisibility(View.VISIBLE);
            binding.layoutUserOrderItemInsurance.setVisibility(View.VISIBLE);
            binding.viewDividerInsurance.setVisibility(View.VISIBLE);
            binding.layoutOrderDetailSelfOrAgent.setVisibility(View.GONE);

            binding.tvAddressItemName.setText(orderBean.getRealName());
            binding.tvAddressItemPhone.setText(orderBean.getMobile());
            // Province, city, region and street are joined with no separator between them.
            binding.tvAddressItemAddress.setText(
                    orderBean.getProvinceName() + orderBean.getCityName() + orderBean.getRegionName() + orderBean.getAddress()
            );
        }
    }

    /**
     * Redraws every order field from orderBean. Prices and deposits come first, because
     * initAddress reads totalPrice and insurancePrice; the countdown comes last. Parsing a bad
     * number throws. Inside the onSuccess handlers that exception is caught and printed, leaving
     * the view partly drawn. The checkbox listener is attached again on every call.
     */
    public void updateView(final UserOrderBean orderBean) {
        Loger.debug("updateView");
        // The premium is stored for initAddress, which adds it to the total only in the delivery
        // case.
        insurancePrice = Double.valueOf(orderBean.getAuction().getPrice_premium());//保费
        String insuranceString = "¥ " + StringUtils.processMoney(insurancePrice);
        binding.tvUserOrderItemInsurance.setText(insuranceString);
        binding.tvUserOrderItemName.setText(orderBean.getTitle());
        binding.tvUserOrderItemDealPrice.setText("¥ " + orderBean.getPaidTime());
        String iconURL = orderBean.getAuction().getThumbName();
        // A positive auction deposit is shown as a deduction line. For example, 200 is shown with
        // the "-  ¥ " prefix. A zero or negative value is stored as 0 and its row is hidden.
        auctionDeposit = Double.valueOf(orderBean.getAuctionDeposit());
        if (auctionDeposit > 0) {
            String rmbAuctionDeposit = "-  ¥ " + StringUtils.processMoney(auctionDeposit);
            binding.layoutUserOrderItemDeposit.setVisibility(View.VISIBLE);
            binding.viewDividerDeposit.setVisibility(View.VISIBLE);
            binding.tvUserOrderItemDeposit.setText(rmbAuctionDeposit);
        } else {
            auctionDeposit = 0;
            binding.layoutUserOrderItemDeposit.setVisibility(View.GONE);
            binding.viewDividerDeposit.setVisibility(View.GONE);
        }
        // Unlike the other amounts, the global deposit is shown without the "¥ " prefix.
        globalDeposit = Double.valueOf(orderBean.getGlobalDeposit());
        if (globalDeposit > 0) {//全局保证金
            String rmbGlobalDeposit = StringUtils.processMoney(globalDeposit);
            binding.tvUserOrderItemGlobalDeposit.setText(rmbGlobalDeposit);
            binding.layoutUserOrderItemGlobalDeposit.setVisibility(View.VISIBLE);
            binding.viewDividerGlobalDeposit.setVisibility(View.VISIBLE);
        } else {
            binding.layoutUserOrderItemGlobalDeposit.setVisibility(View.GONE);
            binding.viewDividerGlobalDeposit.setVisibility(View.GONE);
        }
        // This reads the field, not the parameter. Every caller assigns userOrderBean before
        // calling, so both refer to the same order.
        int globalDepositPay = userOrderBean.getGlobalDepositPay();
        if (globalDepositPay == 1) {
            isUseGlobalDeposit[0] = true;
            // On a redraw, the listener from the previous draw is still attached at this point, so
            // changing the checked state would fire it. After a successful update the server flag
            // already matches the box. The failure path in postUpdateOrder removes the listener
            // before redrawing, so restoring the old state does not post again.
            binding.checkboxUserOrderItemGlobalDeposit.setChecked(true);
            binding.tvUserOrderItemGlobalDeposit.setVisibility(View.VISIBLE);
        } else {
            isUseGlobalDeposit[0] = false;
            binding.checkboxUserOrderItemGlobalDeposit.setChecked(false);
            binding.tvUserOrderItemGlobalDeposit.setVisibility(View.GONE);
        }
        Loger.debug("globalDeposit" + globalDeposit);
        // Toggling only has an effect while the order status is "0". It then posts "1" or "0" to
        // update_order, and the server's answer redraws the view. For any other status the box
        // changes visually but nothing is sent.
        binding.checkboxUserOrderItemGlobalDeposit.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (userOrderBean.getStatus().equals("0")) {//待付款
                isUseGlobalDeposit[0] = isChecked;
                if (isChecked) {
                    postUpdateOrder("1", orderBean.getOrderId());
                    binding.tvUserOrderItemGlobalDeposit.setVisibility(View.VISIBLE);
                } else {
                    postUpdateOrder("0", orderBean.getOrderId());
                    binding.tvUserOrderItemGlobalDeposit.setVisibility(View.GONE);
                }
            }

        });
        // The thumbnail is loaded into the icon with Glide only when the auction supplies a URL.
        // Otherwise the icon is left as it was.
        if (iconURL != null) {
            Glide.with(getContext()).load(iconURL).into(binding.ivUserOrderItemIcon);
        }
        // This overwrites the deal-price text set earlier in this method. The total is the deal
        // price plus commission, so 1000 plus 50 gives 1050, before any insurance is added.
        double dealPrice = Double.valueOf(orderBean.getAuction().getPrice_mine());
        Loger.debug("dealPrice" + dealPrice);
        String rmb = "¥ " + StringUtils.processMoney(dealPrice);
        binding.tvUserOrderItemDealPrice.setText(rmb);
        double commission = Double.valueOf(orderBean.getAuction().getPrice_commission());
        String rmbCommission = "¥ " + StringUtils.processMoney(commission);
        binding.tvUserOrderItemCommission.setText(rmbCommission);
        totalPrice = dealPrice + commission;
        String totalPriceString = "¥ " + StringUtils.processMoney(totalPrice);
        binding.tvUserOrderItemPrice.setText(totalPriceString);

        // realPay is the server's figure. It is shown as the sum and later decides which payment
        // path onClick takes.
        realPay = Double.valueOf(orderBean.getRealPay());
        String rmbRealPay = "¥ " + StringUtils.processMoney(realPay);
        binding.tvUserOrderItemSum.setText(rmbRealPay);

        binding.tvUserorderCreateDate.setText(TimeUtils.progressDateUseMSReturnWithYear(orderBean.getAddTime()));
        // A time of "0" means the event has not happened yet, so its row is hidden. Any other
        // value is formatted as a date that includes the year.
        if (orderBean.getShipmentTime().equals("0")) {
            binding.layoutUserOrderShipmentData.setVisibility(View.GONE);
        } else {
            binding.layoutUserOrderShipmentData.setVisibility(View.VISIBLE);
            binding.tvUserOrderShipmentData.setText(TimeUtils.progressDateUseMSReturnWithYear(orderBean.getShipmentTime()));
        }

        if (orderBean.getPaidTime().equals("0")) {
            binding.layoutUserorderPayDate.setVisibility(View.GONE);
        } else {
            binding.layoutUserorderPayDate.setVisibility(View.VISIBLE);
            binding.tvUserorderPayDate.setText(TimeUtils.progressDateUseMSReturnWithYear(orderBean.getPaidTime()));
        }
        binding.tvUserorderSn.setText(orderBean.getOrderNO());
        binding.tvUserorderHotline.setText("4001234567");
        // Must run after totalPrice and insurancePrice are set above, because initAddress uses
        // both to draw the delivery or pickup price.
        initAddress(orderBean);
        updateCountdownStatus(orderBean);
    }


    /**
     * isGlobalDeposit is "1" to pay with the global deposit and "0" not to. On success the
     * returned order replaces userOrderBean and is redrawn. On a request failure the current
     * order is redrawn.
     */
    public void postUpdateOrder(String isGlobalDeposit, String order_id) {
        // Starts from the common POST parameters that HttpParams supplies for this activity.
        RequestParams params = HttpParams.getPostParams(this);
        params.add("globalDepositPay", isGlobalDeposit);//是否使用保证金作为合并付款的定金。1：表示使用，0：表示不使用
        params.add("orderId", order_id);//	订单id
        Loger.debug(params.toString());
        // The handler's callbacks run after the request completes. Only the success path replaces
        // userOrderBean.
        NetClient.getInstance().post(NetClient.getInstance().appClient, getContext(), "api.php?do=wallet&act=update_order", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String result = new String(responseBody);
                    Loger.debug(result);
                    JSONObject jsonObject = new JSONObject(result);
                    // optInt falls back to 0 when "error" is missing, so a response without that
                    // key counts as success here.
                    int errorCode = jsonObject.optInt("error");
                    if (errorCode == 0) {
                        // optString returns "" when "order" is missing. Gson then yields null, so
                        // nothing is stored or redrawn.
                        String orderString = jsonObject.optString("order");
                        Type collectionType = new TypeToken<UserOrderBean>() {
                        }.getType();
                        UserOrderBean moreData = new Gson().fromJson(orderString, collectionType);
                        if (moreData != null) {
                            userOrderBean = moreData;
                            updateView(moreData);
                        }
                    } else {
                        // "content" carries the server's message, which is shown to the user as a
                        // toast.
                        String errorString = jsonObject.optString("content");
                        if (errorString != null) {
                            Toast.makeText(getContext(), errorString, Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    // A malformed body is only printed. The checkbox keeps whatever state the user
                    // gave it.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Toast.makeText(getContext(), "更新订单失败", Toast.LENGTH_SHORT).show();
                // The listener is removed first so that updateView can put the checkbox back to
                // the stored flag without posting again. updateView then attaches a new listener.
                binding.checkboxUserOrderItemGlobalDeposit.setOnCheckedChangeListener(null);
                updateView(userOrderBean);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Loger.debug("onActivityResult");
        // Cancelled or failed results are ignored. Both handled request codes reload the order
        // from the server.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_GET_ADDRESS:
                    loadData();
                    break;
                case REQUEST_UPDATE_INFO:
                    loadData();
                default:
                    break;
            }
        }
    }

    /**
     * Asks the details endpoint for the order by order id, auction id or both. Unlike
     * update_order, the whole response body is the order itself, with no error wrapper. On failure
     * a toast is shown and the current view is kept.
     */
    public void loadData() {
        Loger.debug("loadData");
        RequestParams params = HttpParams.getPostParams(getContext());
        if (orderID != null && !orderID.isEmpty()) {
            params.add("orderId", orderID);//订单id
        }
        if (auctionID != null && !auctionID.isEmpty()) {
            params.add("auctionId", auctionID);//拍品id
        }
        Loger.debug(params.toString());
        NetClient.getInstance().post(NetClient.getInstance().appClient, getContext(), "api.php?do=order&act=details", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String result = new String(responseBody);
                    Loger.debug(result);
                    Type collectionType = new TypeToken<UserOrderBean>() {
                    }.getType();
                    // The entire body is parsed as a UserOrderBean. A null result leaves the
                    // current order and view unchanged, and a parse exception is printed.
                    UserOrderBean moreData = new Gson().fromJson(result, collectionType);
                    if (moreData != null) {
                        userOrderBean = moreData;
                        updateView(moreData);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Toast.makeText(getContext(), "加载订单失败", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * @param realPayMoney 实际付款
     * @param remindMoney  余额之外需用其他方式支付的金额
     * @param passwdType   0为钱包全部付款 1为组合付款
     * @param payWay       组合付款时的其他支付方式
     */
    private void showPasswdDialog(String realPayMoney, String remindMoney, String userableMoney, int passwdType, int payWay) {
        final BottomSheetDialog passwdSheetDialog = new BottomSheetDialog(getContext());
        View contentView = LayoutInflater.from(getContext()).inflate(
                R.layout.view_bottomsheet_input_passwd, null);
        EditText editText = (EditText) contentView.findViewById(R.id.edittext_bottomsheet_passwd);
        TextView btnDown = (TextView) contentView.findViewById(R.id.btn_bottomsheet_done);
        LinearLayout btnForget = (LinearLayout) contentView.findViewById(R.id.layout_withdrawal_forget);
        passwdSheetDialog.setContentView(contentView);
        // The content view has a parent only after setContentView, so this call has to come after
        // it.
        mDialogBehavior = BottomSheetBehavior.from((View) contentView.getParent());
        // Opens the sheet fully expanded rather than at its peek height.
        mDialogBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        passwdSheetDialog.show();
        new KeyboardUtils(UserOrderDetailActivity.this).showDelayed(editText);
        // "Forgot password" opens the security settings and leaves this sheet open.
        btnForget.setOnClickListener((View view) -> {
            Intent intent = new Intent(getContext(), SecuritySettingActivity.class);
            startActivity(intent);
        });
        btnDown.setOnClickListener((View view) -> {
            String passwd = editText.getText().toString().trim();
            // The input is trimmed, so a password of only spaces counts as empty and the sheet
            // stays open.
            if (passwd.isEmpty()) {
                Toast.makeText(getContext(), "请输入密码", Toast.LENGTH_SHORT).show();
            } else {
                if (passwdType == 0) {
                    UserOrderUtils.walletPay(getContext(), userOrderBean, passwd, realPayMoney, new AsyncHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                            String result = new String(responseBody);
                            Loger.debug("支付结果" + result);
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                // Here a missing "error" key defaults to -1 and is treated as
                                // failure, unlike in postUpdateOrder.
                                int error = jsonObject.optInt("error", -1);
                                if (error == 0) {
                                    String orderString = jsonObject.optString("order");
                                    Type type = new TypeToken<UserOrderBean>() {
                                    }.getType();
                                    UserOrderBean moreData = new Gson().fromJson(orderString, type);
                                    if (moreData != null) {
                                        // The result check uses the id from userOrderBean and the
                                        // amount that was paid. The parsed order only serves as a
                                        // success check and is not stored.
                                        LLPayModel.getPayResult(UserOrderDetailActivity.this, userOrderBean.getOrderId(), realPayMoney);
                                    }
                                } else {
                                    String content = jsonObject.optString("content");
                                    if (content != null) {
                                        Toast.makeText(getContext(), content, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                            if (passwdSheetDialog.isShowing()) {
                                passwdSheetDialog.dismiss();
                            }
                        }
                    });
                } else if (passwdType == 1) {
                    if (payWay == 1) {
                        // Inside a lambda, this still refers to the activity. Adding "" to a
                        // String argument leaves the value the same.
                        UserOrderUtils.walletAndAliPay(this, userOrderBean, realPayMoney + "", remindMoney + "", userableMoney, passwd);
                    }
                    if (payWay == 3) {
                        UserOrderUtils.walletAndBankPay(this, userOrderBean, realPayMoney + "", remindMoney + "", userableMoney, passwd);
                    }
                }
                // Both sheets close as soon as the payment call is started, without waiting for
                // its result.
                if (passwdSheetDialog != null && passwdSheetDialog.isShowing()) {
                    passwdSheetDialog.dismiss();
                }
                if (payTypeSheetDialog != null && payTypeSheetDialog.isShowing()) {
                    payTypeSheetDialog.dismiss();
                }
            }
        });
    }


    /**
     * 余额被选,其他选一
     */
    private void walletPayAndOther(double useAbleMoney, double realPayMoney) {
        // One-element arrays let the lambdas change them. The bank option is the starting choice,
        // so pressing pay without touching the group takes the bank path.
        final int[] lastChecked = {R.id.rb_bottomsheet_pay_bankpay};
        final boolean[] isWalletPay = {true};
        payTypeSheetDialog = new BottomSheetDialog(UserOrderDetailActivity.this);
        View contentView = LayoutInflater.from(UserOrderDetailActivity.this).inflate(
                R.layout.view_bottomsheet_wallet_and_other_pay, null);
        Button btnPay = (Button) contentView.findViewById(R.id.btn_bottomsheet_pay_done);
        RelativeLayout btnCall = (RelativeLayout) contentView.findViewById(R.id.layout_bottomsheet_call);
        TextView money = (TextView) contentView.findViewById(R.id.tv_bottomsheet_pay_useable_monty);
        CheckBox walletBox = (CheckBox) contentView.findViewById(R.id.checkbox_bottomsheet_pay_wallet);
        LinearLayout layoutWallet = (LinearLayout) contentView.findViewById(R.id.layout_bottomsheet_pay_wallet);
        RadioGroup radioGroup = (RadioGroup) contentView.findViewById(R.id.rg_bottomsheet_pay_group);
        btnCall.setOnClickListener((View v) -> {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4001234567"));
            startActivity(intent);
        });
        //监听RadioButton变化
        radioGroup.setOnCheckedChangeListener((RadioGroup group, int checkedId) -> {
            lastChecked[0] = checkedId;
        });

        // Tapping the wallet row toggles both the flag and the box. The box listener also writes
        // the flag, which keeps the two the same.
        layoutWallet.setOnClickListener((View v) -> {
            if (isWalletPay[0]) {
                isWalletPay[0] = false;
                walletBox.setChecked(false);
            } else {
                isWalletPay[0] = true;
                walletBox.setChecked(true);
            }
        });
        walletBox.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
            isWalletPay[0] = isChecked;//钱包支付
        });
        // The part not covered by the balance is rounded half-up to two decimals. For example, 100
        // minus 33.333 gives 66.667, which becomes 66.67.
        double remainMoney = realPayMoney - useAbleMoney;
        remainMoney = new BigDecimal(remainMoney).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        // The balance is printed with double's own toString and is not rounded. For example,
        // 33.333 shows as "33.333".
        String moneyString = "（余额:" + useAbleMoney + ",剩余" + remainMoney + "元选择以下方式付款.";
        money.setText(moneyString);

        payTypeSheetDialog.setContentView(contentView);
        BottomSheetBehavior.from((View) contentView.getParent()).setState(BottomSheetBehavior.STATE_EXPANDED);

        // Stored as a string so the click lambda can capture it.
        String finalRemainMoney = remainMoney + "";
        btnPay.setOnClickListener((View v) -> {
            // With the wallet checked, the password sheet is opened as a combined payment with
            // payWay 1 or 3. Without it, the full realPay goes to aliPay or bankPay.
            if (isWalletPay[0]) {//钱包支付
                if (lastChecked[0] == R.id.rb_bottomsheet_pay_alipay) {//阿里
                    Loger.debug("阿里支付");
                    showPasswdDialog(realPayMoney + "", finalRemainMoney, useAbleMoney + "", 1, 1);
                } else if (lastChecked[0] == R.id.rb_bottomsheet_pay_wechatpay) {//微信
                    Loger.debug("微信支付");
                } else if (lastChecked[0] == R.id.rb_bottomsheet_pay_bankpay) {//银行卡
                    Loger.debug("银行卡支付");
                    showPasswdDialog(realPayMoney + "", finalRemainMoney, useAbleMoney + "", 1, 3);
                }
            } else {//other支付
                if (lastChecked[0] == R.id.rb_bottomsheet_pay_alipay) {//阿里
                    Loger.debug("阿里支付");
                    aliPay(realPayMoney + "");
                } else if (lastChecked[0] == R.id.rb_bottomsheet_pay_wechatpay) {//微信
                    Loger.debug("微信支付");
                } else if (lastChecked[0] == R.id.rb_bottomsheet_pay_bankpay) {//银行卡
                    Loger.debug("银行卡支付");
                    bankPay(realPayMoney + "");
                }
            }

        });
        payTypeSheetDialog.show();
        // Clears the field when the sheet closes so later code does not reuse this instance.
        payTypeSheetDialog.setOnDismissListener((DialogInterface dialog) -> {
            payTypeSheetDialog = null;
        });
    }

    /**
     * 余额或者其他支付方式二选一
     */
    private void walletPayOrOther(double useAbleMoney, double realPayMoney) {
        final int[] lastChecked = {R.id.rb_bottomsheet_pay_wallet};
        payTypeSheetDialog = new BottomSheetDialog(UserOrderDetailActivity.this);
        View contentView = LayoutInflater.from(UserOrderDetailActivity.this).inflate(
                R.layout.view_bottomsheet_wallet_or_other_pay, null);
        Button btnPay = (Button) contentView.findViewById(R.id.btn_bottomsheet_pay_done);
        TextView money = (TextView) contentView.findViewById(R.id.tv_bottomsheet_pay_useable_monty);
        CustomRadioGroup radioGroup = (CustomRadioGroup) contentView.findViewById(R.id.rg_bottomsheet_pay_group);
        LinearLayout layoutWallet = (LinearLayout) contentView.findViewById(R.id.layout_bottomsheet_pay_wallet);
        RadioButton walletPay = (RadioButton) contentView.findViewById(R.id.rb_bottomsheet_pay_wallet);
        //监听RadioButton变化
        radioGroup.setOnCheckedChangeListener((CustomRadioGroup group, int checkedId) -> {
            lastChecked[0] = checkedId;
        });

        // Tapping anywhere on the wallet row checks the wallet radio button.
        layoutWallet.setOnClickListener((View v) -> {
            walletPay.setChecked(true);
        });
        String moneyString = "（余额:" + useAbleMoney + ")";
        money.setText(moneyString);

        payTypeSheetDialog.setContentView(contentView);
        BottomSheetBehavior.from((View) contentView.getParent()).setState(BottomSheetBehavior.STATE_EXPANDED);
        // The choice is read from lastChecked, which the group listener keeps in step with the
        // checked button.
        btnPay.setOnClickListener((View v) -> {
            if (lastChecked[0] == R.id.rb_bottomsheet_pay_wallet) {//钱包
                showPasswdDialog(realPayMoney + "", "0", useAbleMoney + "", 0, 0);
                Loger.debug("钱包支付");
            } else if (lastChecked[0] == R.id.rb_bottomsheet_pay_alipay) {//阿里
                aliPay(realPayMoney + "");
                Loger.debug("阿里支付");
            } else if (lastChecked[0] == R.id.rb_bottomsheet_pay_wechatpay) {//微信
                Loger.debug("微信支付");
            } else if (lastChecked[0] == R.id.rb_bottomsheet_pay_bankpay) {//银行卡
                bankPay(realPayMoney + "");
                Loger.debug("银行卡支付");
            }
        });
        payTypeSheetDialog.show();
        payTypeSheetDialog.setOnDismissListener((DialogInterface dialog) -> {
            payTypeSheetDialog = null;
        });
    }


    /**
     * 其他支付方式
     */
    private void payOther(double money, double realPayMoney) {
        final int[] lastChecked = {R.id.rb_bottomsheet_pay_bankpay};
        payTypeSheetDialog = new BottomSheetDialog(UserOrderDetailActivity.this);
        View contentView = LayoutInflater.from(UserOrderDetailActivity.this).inflate(
                R.layout.view_bottomsheet_other_pay, null);
        Button btnPay = (Button) contentView.findViewById(R.id.btn_bottomsheet_pay_done);
        RadioGroup radioGroup = (RadioGroup) contentView.findViewById(R.id.rg_bottomsheet_pay_group);
        LinearLayout layoutWallet = (LinearLayout) contentView.findViewById(R.id.layout_bottomsheet_pay_wallet);
        RadioButton walletPay = (RadioButton) contentView.findViewById(R.id.rb_bottomsheet_pay_wallet);
        //监听RadioButton变化
        radioGroup.setOnCheckedChangeListener((RadioGroup group, int checkedId) -> {
            lastChecked[0] = checkedId;
        });

        // The wallet row checks its radio button only when the layout has one.
        layoutWallet.setOnClickListener((View v) -> {
            if (walletPay != null) {
                walletPay.setChecked(true);
            }
        });

        payTypeSheetDialog.setContentView(contentView);
        BottomSheetBehavior.from((View) contentView.getParent()).setState(BottomSheetBehavior.STATE_EXPANDED);
        btnPay.setOnClickListener((View v) -> {
            if (lastChecked[0] == R.id.rb_bottomsheet_pay_alipay) {//阿里支付
                aliPay(realPayMoney + "");
            } else if (lastChecked[0] == R.id.rb_bottomsheet_pay_wechatpay) {//微信支付
                Loger.debug("微信支付");
            } else if (lastChecked[0] == R.id.rb_bottomsheet_pay_bankpay) {//银行卡支付
                bankPay(realPayMoney + "");
                Loger.debug("银行卡支付");
            }
        });
        payTypeSheetDialog.show();
        payTypeSheetDialog.setOnDismissListener((DialogInterface dialog) -> {
            payTypeSheetDialog = null;
        });

    }

    private void initToolbar() {
        Toolbar toolbar = binding.toolbar;
        toolbar.setTitle(getResources().getString(R.string.title_activity_user_order_detail));
        setSupportActionBar(toolbar);
        // The navigation icon closes the screen.
        toolbar.setNavigationOnClickListener((View v) -> finish());
    }

    /**
     * 银行卡支付
     */
    public void bankPay(String money) {
        UserOrderUtils.getIsCanLLpay(this, userOrderBean, money);
        if (payTypeSheetDialog.isShowing()) {
            payTypeSheetDialog.dismiss();
        }
    }

    /**
     * 阿里支付
     */
    public void aliPay(String money) {
        // Same precondition as bankPay. It passes the order and the amount string to
        // UserOrderUtils.aliPay, then closes the pay-type sheet.
        UserOrderUtils.aliPay(this, userOrderBean, money);
        if (payTypeSheetDialog.isShowing()) {
            payTypeSheetDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {//选择地址
        if (userOrderBean == null) {
            return;
        }
        // Built once for the three address rows. Each one opens it only while the order can still
        // be paid, and a RESULT_OK reply reloads the order.
        Intent pickIntent = new Intent(getContext(), AddressPickActivity.class);
        pickIntent.putExtra(ORDER_ID, userOrderBean.getOrderId());
        switch (v.getId()) {
            case R.id.layout_order_detail_address://地址
                if (UserOrderUtils.isCanPayOrder(userOrderBean)) {
                    startActivityForResult(pickIntent, REQUEST_GET_ADDRESS);
                }
                break;
            case R.id.layout_order_detail_add_address://地址
                if (UserOrderUtils.isCanPayOrder(userOrderBean)) {
                    startActivityForResult(pickIntent, REQUEST_GET_ADDRESS);
                }
                break;
            case R.id.layout_order_detail_self_or_agent://地址
                if (UserOrderUtils.isCanPayOrder(userOrderBean)) {
                    startActivityForResult(pickIntent, REQUEST_GET_ADDRESS);
                }
                break;
            case R.id.layout_user_order_detail_call:
                // Dials the hotline that the order's auction carries.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + userOrderBean.getAuction().getHotline()));
                startActivity(intent);
                break;
            case R.id.btn_order_detail_pay://付款
                if (UserOrderUtils.isCanPayOrder(userOrderBean)) {
                    if (!isPickAddress) {
                        Toast.makeText(getContext(), "请先选择地址", Toast.LENGTH_SHORT).show();
                    } else {//已经选地址
                        // When nothing is due, the wallet password sheet is opened with every
                        // amount set to "0".
                        if (realPay == 0) {//实际付款为0时,输入支付密码
                            showPasswdDialog("0", "0", "0", 0, 0);
                        } else {
                            // getPayType reports a mode name and an amount, and that amount is
                            // passed to the sheet as the usable balance. For example,
                            // ("walletPayAndOther", 30) with realPay 100 asks for 70 by another
                            // method. Any other mode name opens nothing.
                            UserOrderUtils.getPayType(getContext(), realPay, (String type, double money) -> {
                                if (type.equals("other")) {//其他支付方式
                                    payOther(money, realPay);
                                } else if (type.equals("walletPayOrOther")) {//余额或其他支付方式模式
                                    walletPayOrOther(money, realPay);
                                } else if (type.equals("walletPayAndOther")) {//余额和其他支付方式模式
                                    walletPayAndOther(money, realPay);
                                }
                            });
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
}

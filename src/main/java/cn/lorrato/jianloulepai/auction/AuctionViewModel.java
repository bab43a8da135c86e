/*
 * Handles the user actions of an auction page. It opens bottom sheets for a direct bid, for
 * setting an entrust maximum, and for editing or cancelling that maximum. Each typed price is
 * checked against a step map built from the auction's bid rules using BidRules, BidRange and
 * SearchRange, and accepted prices are posted to the auction endpoints through NetClient. After a
 * bid, entrust or cancel response it redraws the attached AuctionDetailFragment, or posts a
 * PayDepositEvent on EventBus when none is attached. Collection and reminder toggles flip string
 * flags on the bean, deposit payment is routed by the pay type UserOrderUtils reports, and
 * attribute rows are built for an expandable list.
 */
package cn.lorrato.jianloulepai.auction;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cc.cloudist.acplibrary.ACProgressFlower;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.agreement.AgreementActivity;
import cn.lorrato.jianloulepai.dialog.StyledDialog;
import cn.lorrato.jianloulepai.dialog.interfaces.MyDialogListener;
import cn.lorrato.jianloulepai.login.LoginActivity;
import cn.lorrato.jianloulepai.model.ErrorBean;
import cn.lorrato.jianloulepai.model.auction.AuctionAttr;
import cn.lorrato.jianloulepai.model.auction.AuctionDetailBean;
import cn.lorrato.jianloulepai.model.auction.BidruleBean;
import cn.lorrato.jianloulepai.model.event.PayDepositEvent;
import cn.lorrato.jianloulepai.model.user.HttpParams;
import cn.lorrato.jianloulepai.order.UserOrderUtils;
import cn.lorrato.jianloulepai.pay.PayDepositActityByOther;
import cn.lorrato.jianloulepai.pay.PayDepositActityByWalletAndOther;
import cn.lorrato.jianloulepai.pay.PayDepositActityByWalletOrOther;
import cn.lorrato.jianloulepai.ui.addandsub.AddAndSubView;
import cn.lorrato.jianloulepai.ui.addandsub.BidRange;
import cn.lorrato.jianloulepai.ui.addandsub.BidRules;
import cn.lorrato.jianloulepai.ui.addandsub.Range;
import cn.lorrato.jianloulepai.ui.addandsub.SearchRange;
import cn.lorrato.jianloulepai.ui.view.ExpandableLayout;
import cn.lorrato.jianloulepai.ui.view.ProgressDialog;
import cn.lorrato.jianloulepai.utils.CacheUtils;
import cn.lorrato.jianloulepai.utils.Loger;
import cn.lorrato.jianloulepai.utils.LoginUtils;
import cn.lorrato.jianloulepai.utils.NetClient;
import cn.lorrato.jianloulepai.utils.StringUtils;
import cn.lorrato.jianloulepai.utils.UmengCountUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedHashTreeMap;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no auction state of its own: each method takes the AuctionDetailBean it acts on, and only
 * postCollection and postRemind change flags on that bean.
 */
public class AuctionViewModel {

    /**
     * Null when the one-argument constructor is used. The bid, entrust and cancel callbacks check
     * it and fall back to an EventBus "show_list" event, but postCollection, postRemind and dip2px
     * use it directly, so they need the two-argument constructor.
     */
    private AuctionDetailFragment auctionDetailFragment;
    private Context context;
    /**
     * One spinner shared by postCollection, postRemind and deleteJoin. Each show or dismiss checks
     * isShowing first, so overlapping requests share a single spinner and whichever callback runs
     * first hides it.
     */
    private ACProgressFlower loaingDialog;

    /**
     * Leaves the fragment null; see the fragment field for which methods still work without it.
     */
    public AuctionViewModel(Context context) {
        this.context = context;
        // The spinner is built once on this context with a fixed wait text and reused by every
        // request that shows it.
        loaingDialog = new ACProgressFlower.Builder(context)
                .direction(100)
                .themeColor(Color.WHITE)
                .text("请稍后...")
                .fadeColor(Color.DKGRAY).build();
    }

    /**
     * Ties the model to a detail fragment so that responses can redraw it through initViewData and
     * its binding.
     */
    public AuctionViewModel(Context context, AuctionDetailFragment auctionDetailFragment) {
        this.context = context;
        this.auctionDetailFragment = auctionDetailFragment;
        loaingDialog = new ACProgressFlower.Builder(context)
                .direction(100)
                .themeColor(Color.WHITE)
                .text("请稍后...")
                .fadeColor(Color.DKGRAY).build();
    }


    /**
     * 展示出价的活动对话框
     */
    public void showBidView(final AuctionDetailBean auction, final String afterPay) {
        // Each opening of the sheet is counted for analytics, keyed by the auction title, before
        // any validation.
        UmengCountUtils umeng = new UmengCountUtils(context);
        umeng.countForDetailBid(auction.getTitle());

        // A one-element array lets the dismiss listener clear the reference from inside an
        // anonymous class, where a plain local would have to stay effectively final.
        final BottomSheetDialog[] mBottomSheetDialog = {new BottomSheetDialog(context)};
        View view = LayoutInflater.from(context).inflate(R.layout.view_bottomsheet_bid, null);

        AddAndSubView addAndSubView = (AddAndSubView) view.findViewById(R.id.addview_bottomsheet_bid_price);
        TextView tvCurrentPrice = (TextView) view.findViewById(R.id.tv_bottomsheet_bid_current_price);
        TextView tvMinePrice = (TextView) view.findViewById(R.id.tv_bottomsheet_bid_mine_price);
        Button btnBid = (Button) view.findViewById(R.id.btn_bottomsheet_bid_price);
        // Both prices arrive as strings. Double.valueOf throws NumberFormatException on a
        // non-numeric value, so the sheet would not open.
        double begin = Double.valueOf(auction.getPrice_about_begin());
        final double current = Double.valueOf(auction.getPrice_current());

        BidruleBean[] bidrule = auction.getBidrule();
        // Step map: the key is the price where a step starts and the value is the increment that
        // applies from there. The first rule contributes its own bottom, and rule i contributes
        // rule i-1's top paired with rule i's increment. For rules [0–1000 step 50] and [1000–5000
        // step 100] this gives {0→50, 1000→100}. A repeated key overwrites the earlier increment,
        // and an empty rule array leaves the map empty.
        final Map<Double, Integer> bidArray = new LinkedHashTreeMap<>();
        for (int i = 0; i < bidrule.length; i++) {
            if (i > 0)
                bidArray.put(bidrule[i - 1].getTop(), bidrule[i].getBid());
            else {
                bidArray.put(bidrule[i].getBottom(), bidrule[i].getBid());
            }
        }
        // Both branches do the same thing. The stepper gets the current price, the step map and
        // the start price, and the label shows the current price cut to an int, so 1299.9 is
        // displayed as 1299.
        if (current > 0) {
            addAndSubView.setNumberRange(current, bidArray, begin);
            String string = "¥ " + StringUtils.getSpitMoneyString((int) current);
            tvCurrentPrice.setText(string);
        } else {
            addAndSubView.setNumberRange(current, bidArray, begin);
            String string = "¥ " + StringUtils.getSpitMoneyString((int) current);
            tvCurrentPrice.setText(string);
        }
        // My price is shown as the raw server string, without the grouping applied to the current
        // price.
        String string = "¥ " + auction.getPrice_mine();
        tvMinePrice.setText(string);
        mBottomSheetDialog[0].setContentView(view);
        // The behaviour is fetched from the content view's parent, which exists only after
        // setContentView. It is forced to expanded so the whole sheet is visible at once.
        BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
        mDialogBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        mBottomSheetDialog[0].show();
        // Clearing the slot on dismiss drops this method's only reference to the dialog.
        mBottomSheetDialog[0].setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mBottomSheetDialog[0] = null;
            }
        });
        // On click, an empty entry is rejected with a toast. Otherwise the entry is compared with
        // the price BidRules derives from the current price and the step map, and only a matching
        // entry is posted.
        btnBid.setOnClickListener(v -> {
            BidRules bidRules = new BidRules();
            String inputString = addAndSubView.getNumberString();
            if (inputString.isEmpty()) {
                Toast.makeText(context, "请输入一个价格", Toast.LENGTH_SHORT).show();
                return;
            }
            // Parses the stepper text; a value that is not a number throws here.
            double price_delivery = Double.valueOf(inputString);

            // The current price is passed both as base and as reference, together with the step
            // map and the start price. The result is logged and then used as the starting point
            // for getCurrentPrice.
            double doubleCurrent = bidRules.getNextCustomPrice(current, current, bidArray, begin);
            Loger.debug("doubleCurrent" + doubleCurrent);
            // lastPrice is the step price the entry is judged against, and it is the value the
            // alert below offers as the closest valid bid.
            double lastPrice = bidRules.getCurrentPrice(
                    doubleCurrent,
                    price_delivery,
                    bidArray, begin);
            // On a match the stepper's text is posted as typed, not the parsed double. The sheet
            // closes right after the request is started, before any response arrives.
            if (bidRules.checkCustomPrice(price_delivery, lastPrice)) {
                postBidPrice(auction, addAndSubView.getNumberString(), afterPay);
                if (mBottomSheetDialog[0].isShowing()) {
                    mBottomSheetDialog[0].dismiss();
                }
            } else {
                double finalLastPrice = lastPrice;
                // On a mismatch an alert shows the step price cut to an int. Confirming pushes it
                // back into the stepper through setCustomNumber, and the user must press bid
                // again; cancel and the second button change nothing.
                StyledDialog.buildIosAlert(context, "温馨提示", "您的出价不符合出价阶梯。最接近的出价阶梯为：" + ((int) lastPrice) + " 元，点击立即修改",
                        new MyDialogListener() {
                            @Override
                            public void onFirst() {
                                addAndSubView.setCustomNumber(finalLastPrice, bidArray, begin);
                            }

                            @Override
                            public void onCancle() {
                                super.onCancle();
                            }

                            @Override
                            public void onSecond() {
                            }
                        }).setCancelable(true, true).setBtnText("确认修改", "取消").setBtnColor(R.color.dialog_sure, R.color.dialog_cancel, R.color.dialog_sure).show();
            }
        });
    }

    /**
     * Opens the entrust sheet where the user sets a maximum price. Confirming needs the agreement
     * box ticked and a non-empty number that passes the same step check as a bid. Unless the
     * notice status is already set, the user must also accept a notice before postEntrustPrice is
     * called.
     */
    public void showEntrustView(final AuctionDetailBean detailBean, final String after_pay) {

        UmengCountUtils umeng = new UmengCountUtils(context);
        // Counted for analytics by title each time the sheet opens.
        umeng.countForDetailAgent(detailBean.getTitle());
        final BottomSheetDialog[] mBottomSheetDialog = {new BottomSheetDialog(context)};
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_bottomsheet_entrust_bid, null);
        CheckBox checkBox = (CheckBox) contentView.findViewById(R.id.checkbox_bottomsheet_entrust_bid);
        Button btnConfirm = (Button) contentView.findViewById(R.id.btn_bottomsheet_entrust_bid_confirm);
        EditText editText = (EditText) contentView.findViewById(R.id.edittext_bottomsheet_entrust_bid);
        TextView btnAgreement = (TextView) contentView.findViewById(R.id.btn_bottomsheet_entrust_bid_agreement);

        double priceBegin = Double.valueOf(detailBean.getPrice_about_begin());
        double price_current = Double.valueOf(detailBean.getPrice_current());
        String hintString;
        // A current price of 0 means no bid yet, so the hint quotes the start price instead.
        // price_current is reassigned only for this hint.
        if (price_current == 0) {
            price_current = priceBegin;
            hintString = "起拍价: ¥" + StringUtils.processDoubleMoney(price_current) + " ,请输入您的最高委托价";
            editText.setHint(hintString);
        } else {
            hintString = "当前价：¥" + StringUtils.processDoubleMoney(price_current) + " ,请输入您的最高委托价";
            editText.setHint(hintString);
        }
        editText.setHint(hintString);
        // Opens the entrust agreement page, passing the title and agreement id as extras for
        // AgreementActivity.
        btnAgreement.setOnClickListener(v -> {
            Intent intent = new Intent(context, AgreementActivity.class);
            intent.putExtra("title", "委托协议");
            intent.putExtra("agreement_id", "18");
            context.startActivity(intent);
        });
        // The tick box gates confirm: ticked turns the button red and clickable, unticked turns it
        // gray and unclickable. The button's look before the first change comes from the layout.
        CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = (buttonView, isChecked) -> {
            if (isChecked) {
                btnConfirm.setBackgroundResource(R.drawable.selecter_button_red);
                btnConfirm.setClickable(true);
            } else {
                btnConfirm.setBackgroundResource(R.drawable.selecter_button_gray);
                btnConfirm.setClickable(false);
            }
        };
        checkBox.setOnCheckedChangeListener(mOnCheckedChangeListener);
        mBottomSheetDialog[0].setContentView(contentView);
        BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) contentView.getParent());
        mDialogBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        mBottomSheetDialog[0].show();
        mBottomSheetDialog[0].setOnDismissListener(dialog -> mBottomSheetDialog[0] = null);
        // Builds the same step map as showBidView, after the sheet is already shown; the map is
        // only read when confirm is pressed.
        BidruleBean[] bidrule = detailBean.getBidrule();
        final Map<Double, Integer> bidArray = new LinkedHashTreeMap<>();
        for (int i = 0; i < bidrule.length; i++) {
            if (i > 0)
                bidArray.put(bidrule[i - 1].getTop(), bidrule[i].getBid());
            else {
                bidArray.put(bidrule[i].getBottom(), bidrule[i].getBid());
            }
        }
        // Parsed again from the raw string, so unlike price_current above it stays 0 when nobody
        // has bid.
        final double priceCurrent = Double.valueOf(detailBean.getPrice_current());
        btnConfirm.setOnClickListener(v -> {
            // Clickability is already tied to the box, but the handler checks the box again and
            // toasts if it is unticked.
            if (checkBox.isChecked()) {
                if (editText.getText() != null && !editText.getText().toString().isEmpty()) {
                    double customPrice = Double.valueOf(editText.getText().toString());
                    BidRules bidRules = new BidRules();
                    double plusPrice;
                    // With no bids, the step lookup starts from 0 rather than the start price.
                    // plusPrice is then added to priceCurrent to form the base passed to
                    // getCurrentPrice.
                    if (priceCurrent == 0) {
                        plusPrice = bidRules.getNextPrice(priceCurrent, bidArray, 0);
                    } else {
                        plusPrice = bidRules.getNextPrice(priceCurrent, bidArray, priceBegin);
                    }
                    double lastPrice;
                    // With no bids and an entry above the limit SearchRange computes from the step
                    // ranges, BidRange.MAX and the start price, the target falls back to the start
                    // price. Otherwise it comes from getCurrentPrice with base priceCurrent +
                    // plusPrice, which is just plusPrice when priceCurrent is 0.
                    if (priceCurrent == 0 && customPrice > SearchRange.getLastCustomPrice(BidRange.getCurrentRange(bidArray), BidRange.MAX, priceBegin))
                        lastPrice = priceBegin;
                    else {
                        lastPrice = bidRules.getCurrentPrice(
                                priceCurrent + plusPrice,
                                customPrice,
                                bidArray, priceBegin);
                    }
                    // The entry is cut to an int before the check, so 1050.8 is tested as 1050,
                    // yet the value posted is the full text.
                    if (bidRules.checkCustomPrice((int) customPrice, lastPrice)) {
                        // If the notice status is already set, the sheet closes and the entrust is
                        // posted at once. Otherwise a notice about bid order must be confirmed
                        // first.
                        if (LoginUtils.checkEntrustNotiStatus(context)) {
                            if (mBottomSheetDialog[0].isShowing()) {
                                mBottomSheetDialog[0].dismiss();
                            }
                            // The sheet is dismissed before the request, and the entry text is
                            // sent unparsed as price_max.
                            postEntrustPrice(detailBean, after_pay, editText.getText().toString());
                        } else {
                            StyledDialog.buildIosAlertVertical(context, "温馨提示", "由于出价先后顺序的原因，您的委托价格并不保证一定能被您出到，敬请留意相关出价提醒。最终出价以实际出价记录为准。",
                                    new MyDialogListener() {
                                        @Override
                                        public void onFirst() {
                                            if (mBottomSheetDialog[0].isShowing()) {
                                                mBottomSheetDialog[0].dismiss();
                                            }
                                            postEntrustPrice(detailBean, after_pay, editText.getText().toString());

                                        }

                                        @Override
                                        public void onSecond() {
                                        }

                                        // The first choice in the notice is stored under the cache
                                        // key EntrustNotif as "true" when ticked and cleared
                                        // otherwise; the tag is also logged.
                                        @Override
                                        public void onGetChoose(boolean tag[]) {
                                            super.onGetChoose(tag);
                                            CacheUtils mCache = CacheUtils.get(context);
                                            if (tag[0]) {
                                                mCache.put("EntrustNotif", "true");
                                            } else {
                                                mCache.put("EntrustNotif", "");
                                            }
                                            Log.e("Y",tag[0]+"");
                                        }
                                    }).setCancelable(true, true).setBtnText("确定", "取消").show();
                        }
                    } else {
                        // On a mismatch the alert offers the step price. Confirming writes it, cut
                        // to an int, into the text field, and the user must press confirm again to
                        // submit.
                        double finalLastPrice = lastPrice;
                        StyledDialog.buildIosAlert(context, "温馨提示", "您的出价不符合出价阶梯。最接近的出价阶梯为：" + ((int) lastPrice) + " 元，点击立即修改",
                                new MyDialogListener() {
                                    @Override
                                    public void onFirst() {
                                        editText.setText("" + ((int) finalLastPrice));
                                    }

                                    @Override
                                    public void onSecond() {
                                    }
                                }).setCancelable(true, true).setBtnText("确认修改", "取消").setBtnColor(R.color.dialog_sure, R.color.dialog_cancel, R.color.dialog_sure).show();
                    }
                } else {
                    Toast.makeText(context, "请先输入一个价格", Toast.LENGTH_SHORT).show();
                }
            } else {
                // Reached only when the box is unticked, which the listener above also signals by
                // graying the button.
                Toast.makeText(context, "请先同意 勾选竞拍协议", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Opens the sheet for changing an existing entrust. It shows the current price and the user's
     * agent price, and validates a new maximum as showEntrustView does but without the agreement
     * box. A cancel button removes the entrust through postCancelEntrust.
     */
    public void showEditEntrustView(final AuctionDetailBean detailBean, final String after_pay) {

        UmengCountUtils umeng = new UmengCountUtils(context);
        umeng.countForDetailModifyAgent(detailBean.getTitle());


        final BottomSheetDialog[] mBottomSheetDialog = {new BottomSheetDialog(context)};
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_bottomsheet_edit_entrust_bid, null);
        TextView tv_current_price = (TextView) contentView.findViewById(R.id.tv_bottomsheet_edit_bid_current_price);
        TextView tv_mine_price = (TextView) contentView.findViewById(R.id.tv_bottomsheet_edit_bid_mine_price);
        EditText editText = (EditText) contentView.findViewById(R.id.edittext_bottomsheet_entrust_bid);


        double priceBegin = Double.valueOf(detailBean.getPrice_about_begin());
        double price_current = Double.valueOf(detailBean.getPrice_current());
        String hintString;
        // As in showEntrustView, a zero current price switches the hint to the start price.
        if (price_current == 0) {
            price_current = priceBegin;
            hintString = "起拍价: ¥" + StringUtils.processDoubleMoney(price_current) + " ,请输入您的最高委托价";
            editText.setHint(hintString);
        } else {
            hintString = "当前价：¥" + StringUtils.processDoubleMoney(price_current) + " ,请输入您的最高委托价";
            editText.setHint(hintString);
        }


        Button btnConfirm = (Button) contentView.findViewById(R.id.btn_bottomsheet_entrust_bid_confirm);
        Button btnCancal = (Button) contentView.findViewById(R.id.btn_bottomsheet_entrust_bid_cancel);
        // Both labels show raw server strings with a leading currency sign.
        tv_current_price.setText("¥ " + detailBean.getPrice_current());
        tv_mine_price.setText("¥ " + detailBean.getAgentPrice());
        mBottomSheetDialog[0].setContentView(contentView);
        BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) contentView.getParent());
        mDialogBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        mBottomSheetDialog[0].show();
        mBottomSheetDialog[0].setOnDismissListener(dialog -> mBottomSheetDialog[0] = null);
        // Any text change, even clearing the field, turns confirm red and clickable; empty input
        // is caught in the click handler instead.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                btnConfirm.setBackgroundResource(R.drawable.selecter_button_red);
                btnConfirm.setClickable(true);
            }
        });

        BidruleBean[] bidrule = detailBean.getBidrule();
        final Map<Double, Integer> bidArray = new LinkedHashTreeMap<>();
        for (int i = 0; i < bidrule.length; i++) {
            if (i > 0)
                bidArray.put(bidrule[i - 1].getTop(), bidrule[i].getBid());
            else {
                bidArray.put(bidrule[i].getBottom(), bidrule[i].getBid());
            }
        }
        // Kept separate from price_current, which may have been replaced by the start price, so 0
        // still signals that nobody has bid.
        final double priceCurrent = Double.valueOf(detailBean.getPrice_current());
        //修改出价按钮
        btnConfirm.setOnClickListener(v -> {
            if (editText.getText() != null && !editText.getText().toString().isEmpty()) {
                double customPrice = Double.valueOf(editText.getText().toString());
                BidRules bidRules = new BidRules();

                double plusPrice;
                // Same base and target logic as showEntrustView: the step lookup starts from 0
                // when there are no bids, then the target comes from the SearchRange limit or from
                // getCurrentPrice.
                if (priceCurrent == 0) {
                    plusPrice = bidRules.getNextPrice(priceCurrent, bidArray, 0);
                } else {
                    plusPrice = bidRules.getNextPrice(priceCurrent, bidArray, priceBegin);
                }
                double lastPrice;
                if (priceCurrent == 0 && customPrice > SearchRange.getLastCustomPrice(BidRange.getCurrentRange(bidArray), BidRange.MAX, priceBegin))
                    lastPrice = priceBegin;
                else {
                    lastPrice = bidRules.getCurrentPrice(
                            priceCurrent + plusPrice,
                            customPrice,
                            bidArray, priceBegin);
                }
                // The notice flow and EntrustNotif caching repeat showEntrustView. The new maximum
                // goes through postEntrustPrice to the same agent_set endpoint used for a first
                // entrust.
                if (bidRules.checkCustomPrice((int) customPrice, lastPrice)) {
                    if (LoginUtils.checkEntrustNotiStatus(context)) {
                        if (mBottomSheetDialog[0].isShowing()) {
                            mBottomSheetDialog[0].dismiss();
                        }
                        postEntrustPrice(detailBean, after_pay, editText.getText().toString());
                    }else {
                        StyledDialog.buildIosAlertVertical(context, "温馨提示", "由于出价先后顺序的原因，您的委托价格并不保证一定能被您出到，敬请留意相关出价提醒。最终出价以实际出价记录为准。",
                                new MyDialogListener() {
                                    @Override
                                    public void onFirst() {
                                        if (mBottomSheetDialog[0].isShowing()) {
                                            mBottomSheetDialog[0].dismiss();
                                        }
                                        postEntrustPrice(detailBean, after_pay, editText.getText().toString());

                                    }

                                    @Override
                                    public void onSecond() {
                                    }

                                    @Override
                                    public void onGetChoose(boolean tag[]) {
                                        super.onGetChoose(tag);
                                        CacheUtils mCache = CacheUtils.get(context);
                                        if (tag[0]) {
                                            mCache.put("EntrustNotif", "true");
                                        } else {
                                            mCache.put("EntrustNotif", "");
                                        }
                                        Log.e("Y",tag[0]+"");
                                    }
                                }).setCancelable(true, true).setBtnText("确定", "取消").show();
                    }

                } else {
                    // Mismatch alert as elsewhere; confirming fills the field with the step price
                    // cut to an int.
                    double finalLastPrice = lastPrice;
                    StyledDialog.buildIosAlert(context, "温馨提示", "您的出价不符合出价阶梯。最接近的出价阶梯为：" + ((int) lastPrice) + " 元，点击立即修改",
                            new MyDialogListener() {
                                @Override
                                public void onFirst() {
                                    editText.setText("" + ((int) finalLastPrice));
                                }

                                @Override
                                public void onSecond() {
                                }
                            }).setCancelable(true, true).setBtnText("确认修改", "取消").setBtnColor(R.color.dialog_sure, R.color.dialog_cancel, R.color.dialog_sure).show();
                }
            } else {
                Toast.makeText(context, "请先输入一个价格", Toast.LENGTH_SHORT).show();
            }

        });

        // Cancel validates nothing: it closes the sheet and asks the server to unset the entrust
        // for this auction.
        btnCancal.setOnClickListener(v -> {
            if (mBottomSheetDialog[0].isShowing()) {
                mBottomSheetDialog[0].dismiss();
            }
            postCancelEntrust(detailBean.getAuctionId());

        });


    }


    /**
     * 出价阶梯
     */
    public void showRecently(AuctionDetailBean auctionDetailBean) {
        // Lists the lines from getPriceArray. The selection callback does no work, so the list is
        // for reading only.
        new MaterialDialog.Builder(context)
                .title("出价阶梯")
                .items(getPriceArray(auctionDetailBean))
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {

                    }
                })
                .negativeText("知道了")
                .show();
    }

    /**
     * Turns the step map into readable lines through the Range that BidRange.getCurrentRange
     * builds from it. priceBid values are printed as price limits and priceRange values as
     * increments.
     */
    public List<String> getPriceArray(AuctionDetailBean detailBean) {
        List<String> mlist = new ArrayList<>();
        BidruleBean[] bidrule = detailBean.getBidrule();
        Map<Double, Integer> bidArray = new LinkedHashTreeMap<>();
        for (int i = 0; i < bidrule.length; i++) {
            if (i > 0)
                bidArray.put(bidrule[i - 1].getTop(), bidrule[i].getBid());
            else {
                bidArray.put(bidrule[i].getBottom(), bidrule[i].getBid());
            }
        }
        Range currentRIange = BidRange.getCurrentRange(bidArray);
        double[] priceBid = currentRIange.getPriceBid();
        int[] priceRange = currentRIange.getPriceRange();
        // Index 0 is skipped. Each middle index m prints priceBid[m] as an upper limit with
        // increment priceRange[m], and the last index prints priceBid[m-1] as the floor of the
        // open-ended top step. If priceBid were {0, 1000, 5000} and priceRange {0, 50, 100}, the
        // lines would read "1000以内，加价幅度50元" and "1000及以上，加价幅度100元". A priceBid of length 0 or 1
        // gives an empty list.
        for (int m = 1; m < priceBid.length; m++) {
            if (m < priceBid.length - 1) {
                mlist.add(((int) priceBid[m]) + "以内，加价幅度" + priceRange[m] + "元");
            } else {
                mlist.add(((int) priceBid[m - 1]) + "及以上，加价幅度" + priceRange[m] + "元");
            }
        }
        return mlist;
    }

    /**
     * 支付保证金
     */
    public void payDeposit(final AuctionDetailBean auction, String after_pay) {
        // Counts the deposit tap for analytics, keyed by title, before the pay type is looked up.
        UmengCountUtils umeng = new UmengCountUtils(context);
        umeng.countForDetailDeposit(auction.getTitle());

        // The deposit string is parsed first; a non-numeric value throws before any pay type is
        // requested.
        Double payMoney = Double.valueOf(auction.getDeposit());
        // UserOrderUtils reports which payment mix fits the amount. Each target screen gets
        // pay_way "pay_deposit" and the auction as a Parcelable under auction_bean, and the two
        // wallet variants also get usable_money. A type other than the three listed opens nothing.
        UserOrderUtils.getPayType(context, payMoney, (type_pay, usable_money) -> {
            if (type_pay.equals("other")) {
                Intent intent = new Intent(context, PayDepositActityByOther.class);
                intent.putExtra("pay_way", "pay_deposit");
                Bundle bundle = new Bundle();
                bundle.putParcelable("auction_bean", auction);
                intent.putExtras(bundle);
                context.startActivity(intent);

            } else if (type_pay.equals("walletPayOrOther")) {
                Intent intent = new Intent(context, PayDepositActityByWalletOrOther.class);
                intent.putExtra("pay_way", "pay_deposit");
                intent.putExtra("usable_money", usable_money);
                Bundle bundle = new Bundle();
                bundle.putParcelable("auction_bean", auction);
                intent.putExtras(bundle);
                context.startActivity(intent);

            } else if (type_pay.equals("walletPayAndOther")) {
                Intent intent = new Intent(context, PayDepositActityByWalletAndOther.class);
                intent.putExtra("pay_way", "pay_deposit");
                Bundle bundle = new Bundle();
                bundle.putParcelable("auction_bean", auction);
                intent.putExtras(bundle);
                intent.putExtra("usable_money", usable_money);
                context.startActivity(intent);

            }
        });
    }


    /**
     * 添加删除收藏
     */
    public void postCollection(final AuctionDetailBean auctionDetailBean) {

        // Logged-out users are sent to the login screen and nothing is posted.
        if (!LoginUtils.checkLoginStatus(context)) {
            context.startActivity(new Intent(context, LoginActivity.class));
        } else {
            if (loaingDialog != null) {
                if (!loaingDialog.isShowing()) {
                    loaingDialog.show();
                }
            }
            final Boolean[] result = {false};
            String start_type;
            if (auctionDetailBean != null) {
                // isStar "0" means not collected, so the action is star; any other value unstars.
                if (auctionDetailBean.getIsStar().equals("0")) {       //　判断数据，采取创建、处理逻辑
                    start_type = "star";
                } else {
                    start_type = "unstar";
                }
            } else {
                start_type = "unstar";
            }
            // Base post parameters come from HttpParams for this context, and auctionId is the
            // only field added.
            RequestParams params = HttpParams.getPostParams(context);
            params.add("auctionId", auctionDetailBean.getAuctionId());
            // The act query parameter selects star or unstar on the same endpoint.
            NetClient.getInstance().post(NetClient.getInstance().appClient, context, "api.php?do=auction&act=" + start_type, params, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    String result = new String(responseBody);
                    Loger.debug(result);
                    JSONObject json = null;
                    try {
                        json = new JSONObject(result);
                        int error = json.optInt("error", -1);
                        if (error == 0) {
                            String content = json.optString("content");
                            // Only these two exact content texts change state. An error of 0 with
                            // any other text, a non-zero error or bad JSON leaves the bean as it
                            // was, though the spinner is still dismissed below.
                            if (content.equals("成功取消收藏")) {
                                Toast.makeText(context, "取消收藏成功", Toast.LENGTH_SHORT).show();
                                auctionDetailBean.setIsStar("0");
                                if (loaingDialog != null) {
                                    if (loaingDialog.isShowing()) {
                                        loaingDialog.dismiss();
                                    }
                                }
                                // initViewData receives the same bean with its flag flipped, so
                                // the page redraws without a reload.
                                auctionDetailFragment.initViewData(auctionDetailBean);
                            }

                            if (content.equals("成功收藏")) {
                                Toast.makeText(context, "收藏成功", Toast.LENGTH_SHORT).show();
                                auctionDetailBean.setIsStar("1");
                                if (loaingDialog != null) {
                                    if (loaingDialog.isShowing()) {
                                        loaingDialog.dismiss();
                                    }
                                }
                                auctionDetailFragment.initViewData(auctionDetailBean);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Runs on every onSuccess path, including a JSON error, so the spinner does
                    // not outlive the response.
                    if (loaingDialog != null) {
                        if (loaingDialog.isShowing()) {
                            loaingDialog.dismiss();
                        }
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    result[0] = false;
                    if (loaingDialog != null) {
                        if (loaingDialog.isShowing()) {
                            loaingDialog.dismiss();
                        }
                    }
                }
            });

        }
    }


    /**
     * 添加删除提醒
     */
    public boolean postRemind(final AuctionDetailBean detailBean) {
        // Sets or removes the start reminder depending on the bean's isReminded flag. When the
        // server answers error "0" with content "操作成功", it updates the fragment's reminder label
        // and the flag.
        if (!LoginUtils.checkLoginStatus(context)) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return false;
        }
        if (loaingDialog != null) {
            if (!loaingDialog.isShowing()) {
                loaingDialog.show();
            }
        }
        Loger.debug("postRemind");
        final Boolean[] result = {false};
        String start_type;

        // The current flag decides the action: not reminded sets the reminder, reminded deletes
        // it.
        if (!checkRemindStatus(detailBean)) {
            start_type = "remind_set";      //　判断数据，采取创建、处理逻辑
        } else {
            start_type = "remind_set_delete";
        }
        RequestParams params = HttpParams.getPostParams(context);
        params.add("auctionId", detailBean.getAuctionId());
        NetClient.getInstance().post(NetClient.getInstance().appClient, context, "api.php?do=auction&act=" + start_type, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                String result_temp = new String(responseBody);
                Loger.debug(result_temp);
                Type listType;
                listType = new TypeToken<ErrorBean>() {
                }.getType();
                Gson gson = new Gson();
                // Gson maps the body onto ErrorBean, and only the exact pair of error "0" and
                // content "操作成功" counts as success.
                ErrorBean errorBean = gson.fromJson(result_temp, listType);
                if (errorBean != null && errorBean.getError().equals("0") && errorBean.getCentent().equals("操作成功")) {
                    result[0] = true;
                    // The flag still holds its value from before the request, so this branch
                    // matches the action that was sent. After setting, the label reads 已提醒 in gray
                    // and the flag becomes "1"; after deleting, it returns to 开拍提醒 in dark text
                    // and "0".
                    if (!checkRemindStatus(detailBean)) {

                        auctionDetailFragment.binding.tvAuctionDetailRemined.setSelected(true);
                        auctionDetailFragment.binding.tvAuctionDetailRemined.setText("已提醒");
                        auctionDetailFragment.binding.tvAuctionDetailRemined.setTextColor(Color.parseColor("#909090"));
                        auctionDetailFragment.binding.tvAuctionDetailRemined.setGravity(Gravity.CENTER);
                        detailBean.setIsReminded("1");
                        if (loaingDialog != null) {
                            if (loaingDialog.isShowing()) {
                                loaingDialog.dismiss();
                            }
                        }

                    } else {
                        auctionDetailFragment.binding.tvAuctionDetailRemined.setSelected(false);
                        auctionDetailFragment.binding.tvAuctionDetailRemined.setText("开拍提醒");
                        auctionDetailFragment.binding.tvAuctionDetailRemined.setTextColor(Color.parseColor("#303030"));
                        auctionDetailFragment.binding.tvAuctionDetailRemined.setGravity(Gravity.CENTER);
                        if (loaingDialog != null) {
                            if (loaingDialog.isShowing()) {
                                loaingDialog.dismiss();
                            }
                        }
                        detailBean.setIsReminded("0");
                    }
                } else {
                    if (loaingDialog != null) {
                        if (loaingDialog.isShowing()) {
                            loaingDialog.dismiss();
                        }
                    }
                }
            }


            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                result[0] = false;
                if (loaingDialog != null) {
                    if (loaingDialog.isShowing()) {
                        loaingDialog.dismiss();
                    }
                }
            }
        });
        if (loaingDialog != null) {
            if (loaingDialog.isShowing()) {
                loaingDialog.dismiss();
            }
        }

        return result[0];
    }

    /**
     * 委托出价
     *
     * @param price_max         最高价
     */
    public void postEntrustPrice(final AuctionDetailBean auctionDetailBean, final String after_pay, String price_max) {
        // Posts the user's maximum to agent_set. On error 1 it toasts the server text and, for
        // errorCode 2, offers a deposit top-up through payDeposit. Otherwise it parses the
        // returned auction, redraws the fragment or posts show_list, and confirms when isAgent is
        // no longer "0".
        if (!LoginUtils.checkLoginStatus(context)) {
            context.startActivity(new Intent(context, LoginActivity.class));
        } else {
            RequestParams params = HttpParams.getPostParams(context);
            params.add("auctionId", auctionDetailBean.getAuctionId());
            params.add("price_max", price_max);

            NetClient.getInstance().post(NetClient.getInstance().appClient, context, "api.php?do=auction&act=agent_set", params, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    String result = new String(responseBody);
                    Loger.debug(result);
                    try {
                        JSONObject json = new JSONObject(result);
                        // error 1 is the failure code, and errorCode 2 marks an insufficient
                        // deposit. Both the top-up dialog and the toast with the server text
                        // appear in that case.
                        if (json.optInt("error", -1) == 1) {
                            String content = json.optString("content");
                            if (json.optInt("errorCode", -1) == 2) {
                                new MaterialDialog.Builder(context)
                                        .title("温馨提示")
                                        .content("全场保证金不足,想要继续竞拍需补交保证金")
                                        .positiveText("我要补交")
                                        .negativeText("取消")
                                        .onPositive((dialog1, which) -> {
                                            payDeposit(auctionDetailBean, after_pay);
                                            dialog1.dismiss();
                                        })
                                        .show();
                            }
                            if (content != null)
                                Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
                        } else {
                            // getString throws when the auction key is missing; the catch below
                            // handles it and leaves the page unchanged.
                            String objectJson = json.getString("auction");
                            Type type = new TypeToken<AuctionDetailBean>() {
                            }.getType();
                            Gson gson = new Gson();
                            AuctionDetailBean moreDetail = gson.fromJson(objectJson, type);
                            if (moreDetail != null) {
                                if (auctionDetailFragment != null) {
                                    auctionDetailFragment.initViewData(moreDetail);
                                } else {
                                    EventBus.getDefault().post(new PayDepositEvent("show_list"));
                                }
                                // The success toast depends on the returned bean rather than the
                                // response code, so it appears only when the server reports the
                                // entrust as active.
                                if (checkEntrustStatus(moreDetail)) {
                                    Toast.makeText(context, "委托成功", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Network failures are silent here.
                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                }
            });
        }
    }

    /**
     * 出价
     *
     * @param auctionDetailBean 操作对象
     * @param price             出价
     */
    private void postBidPrice(final AuctionDetailBean auctionDetailBean, final String price, final String after_pay) {
        if (!LoginUtils.checkLoginStatus(context)) {
            context.startActivity(new Intent(context, LoginActivity.class));
        } else {
            // A blocking progress dialog covers the request and is dismissed by the outcomes
            // handled below.
            Dialog dialog = ProgressDialog.createLoadingDialog(context, "出价中...");
            dialog.show();
            RequestParams params = HttpParams.getPostParams(context);
            params.add("auctionId", auctionDetailBean.getAuctionId());
            // The price is sent as the stepper's text.
            params.add("price", price);
            Loger.debug(params.toString());
            NetClient.getInstance().post(NetClient.getInstance().appClient, context, "api.php?do=auction&act=bid", params, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    try {
                        String result = new String(responseBody);
                        Loger.debug("出价" + result);
                        JSONObject json = new JSONObject(result);
                        int error = json.optInt("error", -1);
                        // error 1 is handled as in postEntrustPrice: a deposit top-up dialog for
                        // errorCode 2, plus a toast with the server text.
                        if (error == 1) {
                            if (json.optInt("errorCode", -1) == 2) {
                                new MaterialDialog.Builder(context)
                                        .title("温馨提示")
                                        .content("全场保证金不足,想要继续竞拍需补交保证金")
                                        .positiveText("我要补交")
                                        .negativeText("取消")
                                        .onPositive((dialog1, which) -> {
                                            payDeposit(auctionDetailBean, after_pay);
                                            dialog1.dismiss();
                                        })
                                        .show();
                            }
                            String content = json.optString("content");
                            if (content != null) {
                                Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
                            }
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        } else {
                            // On success the returned auction replaces the page data, or a
                            // show_list event is posted when no fragment is attached.
                            String objectJson = json.getString("auction");
                            Type type = new TypeToken<AuctionDetailBean>() {
                            }.getType();
                            Gson gson = new Gson();
                            AuctionDetailBean moreDetail = gson.fromJson(objectJson, type);
                            if (moreDetail != null) {
                                if (auctionDetailFragment != null) {
                                    auctionDetailFragment.initViewData(moreDetail);
                                } else {
                                    EventBus.getDefault().post(new PayDepositEvent("show_list"));
                                }
                                dialog.dismiss();
                            }

                        }
                    } catch (JSONException e) {
                        // Malformed JSON or a missing auction key is reported to the user as a
                        // failed bid.
                        e.printStackTrace();
                        Toast.makeText(context, "出价失败", Toast.LENGTH_SHORT).show();
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });
        }
    }


    /**
     * 添加删除提醒,无返回
     */
    public void auctionListPostRemind(final AuctionDetailBean detailBean) {
        // The same reminder toggle as postRemind, but without a login check, spinner or bean
        // update. On error "0" it posts show_list so subscribers can refresh, and failures are
        // ignored.
        String start_type;
        if (!checkRemindStatus(detailBean)) {
            start_type = "remind_set";      //　判断数据，采取创建、处理逻辑
        } else {
            start_type = "remind_set_delete";
        }
        RequestParams params = HttpParams.getPostParams(context);
        params.add("auctionId", detailBean.getAuctionId());
        NetClient.getInstance().post(NetClient.getInstance().appClient, context, "api.php?do=auction&act=" + start_type, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String result_temp = new String(responseBody);
                Loger.debug(result_temp);
                Type listType;
                listType = new TypeToken<ErrorBean>() {
                }.getType();
                Gson gson = new Gson();
                ErrorBean errorBean = gson.fromJson(result_temp, listType);
                if (errorBean != null) {
                    if (errorBean.getError().equals("0")) {
                        EventBus.getDefault().post(new PayDepositEvent("show_list"));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            }
        });
    }


    /**
     * 取消委托
     *
     * @param auctionId 拍品Id
     */
    private void postCancelEntrust(String auctionId) {
        // Removes the entrust via agent_unset. The error field is not read: the returned auction
        // is applied whenever present, and the toast appears only if its isAgent flag is back to
        // "0".
        RequestParams params = HttpParams.getPostParams(context);
        params.add("auctionId", auctionId);
        NetClient.getInstance().post(NetClient.getInstance().appClient, context, "api.php?do=auction&act=agent_unset", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String result = new String(responseBody);
                    Loger.debug(result);
                    JSONObject json = new JSONObject(result);
                    String objectJson = json.getString("auction");
                    Type type = new TypeToken<AuctionDetailBean>() {
                    }.getType();
                    Gson gson = new Gson();
                    AuctionDetailBean moreDetail = gson.fromJson(objectJson, type);
                    if (moreDetail != null) {
                        if (auctionDetailFragment != null) {
                            auctionDetailFragment.initViewData(moreDetail);
                        } else {
                            EventBus.getDefault().post(new PayDepositEvent("show_list"));
                        }
                        if (!checkEntrustStatus(moreDetail)) {
                            Toast.makeText(context, "取消委托成功", Toast.LENGTH_SHORT).show();
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            }
        });
    }


    /**
     * 显示保险费说明
     */
    public void showPremiumHintDialog(Activity activity) {
        // Takes an Activity because an AlertDialog must be shown on an activity window.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setTitle("保险费");

        builder.setMessage("100 万艺术品专业保险,运输过程损坏全额赔偿");

        builder.setNegativeButton("知道了", null);
        builder.show();
    }

    /**
     * 获取拍卖状态
     */
    public String UngetAuctionStatus(AuctionDetailBean data) {
        // Maps the numeric status string to a label: 0 gives the preview text, 1 the bid text, and
        // any other number an empty string. A non-numeric status throws NumberFormatException.
        int statusCode = Integer.valueOf(data.getStatus());
        if (statusCode == 0) {
            return "预展中";
        }
        if (statusCode == 1) {
            return "出价";
        }
        return "";
    }

    /**
     * 检测提醒状态
     */
    public boolean checkRemindStatus(AuctionDetailBean auctionDetailBean) {
        Loger.debug("checkRemindStatus" + auctionDetailBean.getIsReminded());
        // Returns false only when the flag is "0"; any other value counts as reminded.
        if (auctionDetailBean == null || auctionDetailBean.getIsReminded().equals("0")) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 是否已经交了保证金
     */
    public boolean checkHasPaidDeposit(AuctionDetailBean auctionDetailBean) {
        // Any value other than "0" counts as paid, and a null bean counts as not paid.
        if (auctionDetailBean != null) {
            return !auctionDetailBean.getHasPaidDeposit().equals("0") ? true : false;
        } else {
            return false;
        }
    }

    /**
     * 检测委托状态
     */
    public boolean checkEntrustStatus(AuctionDetailBean data) {
        // isAgent other than "0" means an entrust is active, and null data means none.
        // postEntrustPrice and postCancelEntrust use this result to decide their toasts.
        if (data != null) {
            return !data.getIsAgent().equals("0") ? true : false;
        } else {
            return false;
        }
    }

    /**
     * 是否可以出价 (是当前出价者不能出)
     */
    public boolean checkIsCanBid(AuctionDetailBean auctionBean) {
        if (auctionBean != null) {
            String current = auctionBean.getPrice_current();
            String mine = auctionBean.getPrice_mine();
            // Blocks bidding only when the user already holds the top price, meaning both strings
            // are non-"0" and equal: current "1200" with mine "1200" gives false. The comparison
            // is on text, so "1200" and "1200.00" count as different and allow a bid; a null bean
            // also allows one.
            if (!current.equals("0") && !mine.equals("0") && mine.equals(current)) {
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * 删除参拍拍品
     */
    public void deleteJoin(Context activity, String auctionID) {
        // Posts join_delete for the auction. The request and toasts use the context passed in,
        // while the spinner belongs to this model's context.
        if (loaingDialog != null) {
            if (!loaingDialog.isShowing()) {
                loaingDialog.show();
            }
        }
        RequestParams params = HttpParams.getPostParams(activity);
        params.add("auctionId", auctionID);
        NetClient.getInstance().post(NetClient.getInstance().appClient, activity, "api.php?do=auction&act=join_delete", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String result = new String(responseBody);
                Loger.debug(result);
                JSONObject json;
                try {
                    json = new JSONObject(result);
                    int error = json.optInt("error", -1);
                    // error 0 shows the server text and anything else a generic failure toast; the
                    // spinner is dismissed after either, and on network failure.
                    if (error == 0) {
                        String content = json.optString("content");
                        if (content != null) {
                            Toast.makeText(activity, content, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(activity, "删除失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (loaingDialog != null) {
                    if (loaingDialog.isShowing()) {
                        loaingDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (loaingDialog != null) {
                    if (loaingDialog.isShowing()) {
                        loaingDialog.dismiss();
                    }
                }
            }
        });
    }


    public int dip2px(float dpValue) {
        // Converts dp to pixels with the fragment's screen density, adding 0.5 to round to
        // nearest: 12 dp at density 3 gives 36.5, so 36. For the 0.2 dp divider the result is 1 px
        // at density 2.5 or above and 0 px below that. Needs the fragment to be set.
        final float scale = auctionDetailFragment.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public void addExpandView(LinearLayout expandView, AuctionAttr auctionAttrs, boolean isLast) {
        // Appends one attribute row to expandView: a gray title label beside an ExpandableLayout
        // holding the content text, then the image button, then a divider unless isLast.
        LinearLayout mLinearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        mLinearLayout.setLayoutParams(layoutParam);
        mLinearLayout.setGravity(Gravity.CENTER);
        mLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        mLinearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        mLinearLayout.setPadding(dip2px(12),
                dip2px(12),
                dip2px(12),
                dip2px(12));
        TextView mTextView = new TextView(context);
        mTextView.setText(auctionAttrs.getTitle() + ":");
        mTextView.setTextColor(Color.parseColor("#909090"));
        mTextView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView textView = new TextView(context);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Weight 1 lets the content take the width left over after the label.
        textParams.weight = 1;
        textView.setLayoutParams(textParams);
        textView.setPadding(
                dip2px(12),
                0,
                0,
                0);

        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        buttonParams.gravity = Gravity.CENTER;
        ImageButton imageButton = new ImageButton(context);
        imageButton.setLayoutParams(buttonParams);
        imageButton.setBackgroundColor(Color.parseColor("#ffffff"));
        // The ExpandableLayout receives the text view, the button and the up and down icons, and
        // gets its text through setText below.
        final ExpandableLayout expandableLinearLayout = new ExpandableLayout(context, textView, imageButton, context.getResources().getDrawable(R.mipmap.lot_more_up1), context.getResources().getDrawable(R.mipmap.lot_more_down1));
        expandableLinearLayout.setLayoutParams(
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
        expandableLinearLayout.addView(textView);
        mLinearLayout.addView(mTextView);
        mLinearLayout.addView(expandableLinearLayout);
        // Content uses its own red tags, which are rewritten to HTML font colour tags before
        // Html.fromHtml. Only CRLF pairs become line breaks; a lone newline is treated as plain
        // whitespace by the HTML parser.
        String htmlString = auctionAttrs.getContent().replace("<red>", "<font color='#d1220b'>").replace("</red>", "</font>").replace("\r\n", "<br>");

        Loger.debug(htmlString);
        expandableLinearLayout.setText(Html.fromHtml(htmlString));
        expandView.addView(mLinearLayout);
        // The button is added to expandView after the row rather than inside it, so it sits below
        // the row.
        expandView.addView(imageButton);

        // The last row gets no divider, so the list does not end with a line.
        if (!isLast) {
            View divider = new View(context);
            divider.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    dip2px(0.2f)));
            divider.setBackgroundColor(Color.parseColor("#c6c6c6"));
            expandView.addView(divider);
        }
    }
}

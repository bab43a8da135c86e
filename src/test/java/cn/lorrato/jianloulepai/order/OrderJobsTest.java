/*
 * Drives the order, payment, invoice, logistics and address screens against the local API server.
 * A @Before request makes the server create order 1. Helpers find text in a view tree, tap its
 * nearest clickable ancestor, wait while letting frames pass, and hand activity results back by
 * hand. Tests edit server.store records (orders, accounts, deposits, addresses) before a screen
 * loads them and check those records afterwards. Paying goes pay button, then method sheet, then
 * password sheet; pickup goes order detail, address pick, ID form, then delivery confirmation.
 */
package cn.lorrato.jianloulepai.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URL;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import apistub.ApiServer;
import cn.lorrato.jianloulepai.AppHost;
import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.address.AddressManagerActivity;
import cn.lorrato.jianloulepai.address.AucenticateSelfActivity;
import cn.lorrato.jianloulepai.main.MainActivity;
import cn.lorrato.jianloulepai.pay.DepositManagerActivity;
import cn.lorrato.jianloulepai.so.LorratoAPI;
import cn.lorrato.jianloulepai.wallet.UserWalletActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Order, address and delivery jobs, against the API server stand-in. */
public class OrderJobsTest extends AppHost {

    /** The server makes order 1, of the ended auction 5 that account 1 won, on its first order call. */
    @Before
    public void wonAuction() throws Exception {
        // Only the request's side effect matters: the stream is opened and closed unread. Tests
        // call it again after a server restart to remake order 1, or after adding won lot 2, which
        // leads to order 2.
        new URL(server.baseUrl() + "api.php?do=order&act=list").openStream().close();
    }

    /**
     * Looks order 1 up in the store on each call, so tests read the record as the server holds it
     * at that moment.
     */
    private JsonObject order() {
        return server.store.find("orders", "orderId", "1");
    }

    private UserOrderDetailActivity detail() throws Exception {
        // Opens order 1's detail and waits until its lot title shows, so callers act on a loaded
        // screen.
        UserOrderDetailActivity d = start(UserOrderDetailActivity.class, new Intent().putExtra("order_id", "1"));
        waitFor(() -> shows(d).contains("山水立轴"));
        return d;
    }

    /** Clicks the view that shows the text, or its nearest clickable parent (a list row). */
    private static void tap(View root, String text) {
        // The loop climbs from the matched TextView until it reaches a clickable view, for example
        // from a label up to its list row.
        View v = find(root, text);
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /**
     * Depth-first search that checks a view before its children. It returns the first TextView
     * whose text contains the string, or null if none does.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits until the screen shows the text, letting frames pass so that lists lay out their new rows. */
    private static void seen(Activity screen, String text) throws Exception {
        // The idle runs inside the polled condition, so each poll advances the looper by 20 ms
        // before reading the screen.
        waitFor(() -> {
            idleFor(20);
            return shows(screen).contains(text);
        });
    }

    /** The address pick screen, opened from the order's detail, once it lists the addresses. */
    private static Activity pick(UserOrderDetailActivity detail) throws Exception {
        // The detail's add-address row opens the pick screen; seen waits until the street of
        // address 2 is listed.
        detail.findViewById(R.id.layout_order_detail_add_address).performClick();
        Activity pick = follow(detail);
        seen(pick, "体育西路1号");
        return pick;
    }

    private static void set(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Picks the ID type from the ID screen's type list, as its user would. */
    private static void pickType(Activity auth, String type) throws Exception {
        // The type list is a dialog whose entries may appear only after the click, so the wait
        // polls its decor view before tapping.
        auth.findViewById(R.id.tv_authenticate_type).performClick();
        waitFor(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), type) != null);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), type);
    }

    /** The order screen answers the picked address screen's result, as the system would. */
    private static void answer(Activity caller, Activity screen) {
        // A finished activity's result is not passed back to its caller here, so the caller
        // receives the pick screen's code and data directly, keyed by the pick screen's own
        // intent.
        shadowOf(caller).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    @Test
    public void ordersToPayFromTheMineTabAndTheDetailCountsDown() throws Exception {
        logIn();
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.rb_main_user).performClick();
        idleFor(100);
        // The to-pay entry on the mine tab lists order 1 at ￥12600.
        main.findViewById(R.id.tv_user_order_pay).performClick();
        Activity orders = follow(main);
        waitFor(() -> shows(orders).contains("山水立轴"));
        assertTrue(shows(orders).contains("￥12600"));
        tap(orders.getWindow().getDecorView(), "山水立轴");
        Activity detail = follow(orders);
        waitFor(() -> shows(detail).contains("付款倒计时"));
        // The pattern needs the to-pay status followed by a countdown whose hour reads 23, with
        // any minutes and seconds.
        assertTrue(shows(detail), shows(detail).matches(".*\\[待付款\\].*\\[23:\\d\\d:\\d\\d\\].*"));
    }

    @Test
    public void payByWalletShowsTheResultAndTakesTheBalance() throws Exception {
        logIn();
        JsonObject account = server.store.find("accounts", "userId", "1");
        // Each test that pays gives the order address 2 before its detail loads.
        order().addProperty("userAddressId", "2");
        UserOrderDetailActivity detail = detail();
        Dialog passwd = walletPay(detail);
        // Pressing done with an empty password only shows a toast asking for it.
        passwd.findViewById(R.id.btn_bottomsheet_done).performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        ((TextView) passwd.findViewById(R.id.edittext_bottomsheet_passwd)).setText("123456");
        passwd.findViewById(R.id.btn_bottomsheet_done).performClick();
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        // The result screen reports 11600 paid, and the balance falls from 20000 to 8400 (20000 −
        // 11600). The last wallet log holds the amount to two decimals, and the order moves to
        // status 1.
        assertTrue(shows(follow(detail)).contains("您已成功支付11600.0元"));
        assertEquals(8400, account.get("balance").getAsDouble(), 0.001);
        JsonArray logs = server.store.list("wallet_logs");
        assertEquals("11600.00", logs.get(logs.size() - 1).getAsJsonObject().get("money").getAsString());
        assertEquals("1", order().get("status").getAsString());
    }

    @Test
    public void detailLoadsAgainOnResumeAfterAFailedLoadAndAfterPaying() throws Exception {
        // With the server stopped, the first load fails with a toast. A new server then starts,
        // the API base URL is pointed at it, order 1 is made again and the user logs in again on
        // the fresh store.
        server.stop();
        ActivityController<UserOrderDetailActivity> screen = Robolectric.buildActivity(UserOrderDetailActivity.class, new Intent().putExtra("order_id", "1")).setup();
        UserOrderDetailActivity detail = screen.get();
        waitFor(() -> "加载订单失败".equals(ShadowToast.getTextOfLatestToast()));
        server = ApiServer.start();
        LorratoAPI.setBaseUrl(server.baseUrl());
        wonAuction();
        logIn();
        order().addProperty("userAddressId", "2");
        // Pausing and resuming alone must reload the detail: first to show to-pay, then, after
        // paying, to show to-ship.
        screen.pause().resume();
        waitFor(() -> shows(detail).contains("[待付款]"));
        Dialog passwd = walletPay(detail);
        ((TextView) passwd.findViewById(R.id.edittext_bottomsheet_passwd)).setText("123456");
        passwd.findViewById(R.id.btn_bottomsheet_done).performClick();
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        screen.pause().resume();
        waitFor(() -> shows(detail).contains("[待发货]"));
        // Tears down the controller-built screen, since it was not opened through start.
        screen.pause().stop().destroy();
    }

    /** The password sheet of the order's pay button, with the wallet chosen. */
    private static Dialog walletPay(UserOrderDetailActivity detail) throws Exception {
        // The pay button shows the method sheet. Its done button, with the wallet as the chosen
        // method, replaces it with the password sheet, which is the latest dialog returned.
        detail.findViewById(R.id.btn_order_detail_pay).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_bottomsheet_pay_done).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void seasonDepositIsOfferedAndItsUseListed() throws Exception {
        logIn();
        // Adds season deposit 3 of 5000 with status 1 for user 1, and raises the account's frozen
        // amount by the same 5000.
        server.store.list("deposits").add(new Gson().fromJson("{auctionDepositId:'3',userId:'1',seasonId:'1',amount:'5000',status:'1'}", JsonObject.class));
        JsonObject account = server.store.find("accounts", "userId", "1");
        account.addProperty("frozen", account.get("frozen").getAsDouble() + 5000);
        // lot 2, bid on and won on the season deposit alone: nothing is taken off for its lot
        // deposit, and the season deposit pays the whole 1200 + 60
        server.store.find("auctions", "auctionId", "2").addProperty("endTime", System.currentTimeMillis() / 1000 - 600);
        server.store.list("bidlogs").add(new Gson().fromJson("{auctionLogId:'9',auctionId:'2',userId:'1',price:'1200'}", JsonObject.class));
        server.store.list("joins").add(new Gson().fromJson("{userId:'1',auctionId:'2',status:'3'}", JsonObject.class));
        wonAuction();
        server.store.find("orders", "orderId", "2").addProperty("userAddressId", "2");
        UserOrderDetailActivity seasonOnly = start(UserOrderDetailActivity.class, new Intent().putExtra("order_id", "2"));
        TextView sum = seasonOnly.findViewById(R.id.tv_user_order_item_sum);
        // The 1200 bid plus the 60 the comment cites gives ¥ 1260; ticking the season deposit
        // covers all of it, leaving ¥ 0.
        waitFor(() -> "¥ 1260".equals(sum.getText().toString()));
        seasonOnly.findViewById(R.id.checkbox_user_order_item_global_deposit).performClick();
        waitFor(() -> "¥ 0".equals(sum.getText().toString()));
        seasonOnly.findViewById(R.id.btn_order_detail_pay).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.edittext_bottomsheet_passwd)).setText("123456");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_bottomsheet_done).performClick();
        // Even a zero amount goes through the password sheet, after which order 2 moves to status
        // 1.
        waitFor(() -> "1".equals(server.store.find("orders", "orderId", "2").get("status").getAsString()));
        // lot 5, whose own deposit was paid: that is taken off, and the season deposit's 3740 left
        order().addProperty("userAddressId", "2");
        UserOrderDetailActivity detail = detail();
        assertTrue(shows(detail).contains("[全场保证金抵扣]"));
        detail.findViewById(R.id.checkbox_user_order_item_global_deposit).performClick();
        // Order 1's 12600 less its own lot deposit is 11600; taking off the 3740 left of the
        // season deposit (5000 − 1260) brings it to ¥ 7860.
        waitFor(() -> shows(detail).contains("[¥ 7860]"));
        Dialog passwd = walletPay(detail);
        ((TextView) passwd.findViewById(R.id.edittext_bottomsheet_passwd)).setText("123456");
        passwd.findViewById(R.id.btn_bottomsheet_done).performClick();
        waitFor(() -> "1".equals(order().get("status").getAsString()));
        Activity list = start(DepositManagerActivity.class, new Intent().putExtra(DepositManagerActivity.TYPE, DepositManagerActivity.TYPE_WAIT_PAY));
        // All 5000 of the season deposit now counts as deducted, with nothing frozen or left over.
        waitFor(() -> shows(list).contains("[春季拍卖会] [总金额] [¥ 5000] [冻结金额] [¥ 0] [已抵扣] [¥ 5000] [剩余金额] [¥ 0]"));
        // the season deposit used on the order is no longer frozen in the wallet
        Activity wallet = start(UserWalletActivity.class, new Intent());
        waitFor(() -> shows(wallet).contains("￥500.00"));
    }

    @Test
    public void alipayAndBankCardLeaveTheOrderUnpaid() throws Exception {
        logIn();
        // With llpayInfo removed from the account, the bank card option leads to the card entry
        // screen.
        server.store.find("accounts", "userId", "1").remove("llpayInfo");
        order().addProperty("userAddressId", "2");
        UserOrderDetailActivity detail = detail();
        detail.findViewById(R.id.btn_order_detail_pay).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.rb_bottomsheet_pay_alipay).performClick();
        sheet.findViewById(R.id.btn_bottomsheet_pay_done).performClick();
        // Choosing alipay sends one request containing act=pay followed by a space; the space
        // keeps longer act values that begin with pay from matching.
        waitFor(() -> server.log.stream().anyMatch(l -> l.contains("act=pay ")));
        detail.findViewById(R.id.btn_order_detail_pay).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != sheet && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.rb_bottomsheet_pay_bankpay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_bottomsheet_pay_done).performClick();
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Activity card = follow(detail);
        card.findViewById(R.id.btn_first_order_pay_done).performClick();
        // Pressing done with empty fields is refused with the empty-name toast; the pay count
        // reaches 2 only after the fields are filled.
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        set(card, R.id.tv_first_order_pay_name, "老王");
        set(card, R.id.tv_first_order_pay_idcard, "110101199003070038");
        set(card, R.id.tv_first_order_pay_idcard_bankno, "6222 0202 0011 2233 446");
        card.findViewById(R.id.btn_first_order_pay_done).performClick();
        waitFor(() -> server.log.stream().filter(l -> l.contains("act=pay ")).count() == 2);
        idleFor(500);
        // Neither method completes payment: the order stays at status 0 and the balance at 20000.
        assertEquals("0", order().get("status").getAsString());
        assertEquals(20000, server.store.find("accounts", "userId", "1").get("balance").getAsDouble(), 0.001);
    }

    @Test
    public void invoiceTitleAndLogistics() throws Exception {
        // An empty TITLE_FLAG starts the editor blank. Done is refused until a title is entered;
        // the title then comes back in the result intent under the same key.
        EditInvoiceTitleActivity invoice = start(EditInvoiceTitleActivity.class,
                new Intent().putExtra(UserOrderDetailActivity.TITLE_FLAG, ""));
        invoice.findViewById(R.id.btn_invoice_done).performClick();
        assertEquals("请输入发票抬头", ShadowToast.getTextOfLatestToast());
        set(invoice, R.id.edit_invoice_title, "某某有限公司");
        invoice.findViewById(R.id.btn_invoice_done).performClick();
        assertEquals("某某有限公司", shadowOf(invoice).getResultIntent().getStringExtra(UserOrderDetailActivity.TITLE_FLAG));

        logIn();
        // Status 2, together with a shipment and its number, puts order 1 in the to-receive list
        // with a logistics button, whose screen shows the number.
        order().addProperty("status", "2");
        order().addProperty("shipment", "顺丰速运");
        order().addProperty("shipmentNO", "SF1001");
        Activity orders = start(UserOrderActivity.class, new Intent().putExtra(UserOrderActivity.TYPE, UserOrderActivity.TYPE_WAIT_RECEIVE));
        waitFor(() -> shows(orders).contains("查看物流"));
        tap(orders.getWindow().getDecorView(), "查看物流");
        assertTrue(shows(follow(orders)).contains("SF1001"));
    }

    @Test
    public void addEditAndDeleteAddresses() throws Exception {
        logIn();
        AddressManagerActivity list = start(AddressManagerActivity.class, null);
        // Address 2 is listed as the default at first.
        seen(list, "[默认] 广东省 广州市 天河区 体育西路1号");
        list.findViewById(R.id.btn_address_add).performClick();
        Activity add = follow(list);
        set(add, R.id.edit_address_new_address, "长安街1号");
        set(add, R.id.edit_address_new_phone, "13900000000");
        // The region dialog's positive button accepts the region it preselects, which the later
        // list check expects to be Beijing, Dongcheng district.
        add.findViewById(R.id.tv_address_new_dialog).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(10);
        ((CheckBox) add.findViewById(R.id.checkbox_address_new_default)).setChecked(true);
        // Saving without a name only shows a toast. Once named, the save adds address 3, and
        // because it is marked default, address 2's default flag becomes 0.
        add.findViewById(R.id.btn_address_new_save).performClick();
        assertEquals("请填写收货人姓名", ShadowToast.getTextOfLatestToast());
        set(add, R.id.edit_address_new_name, "小王");
        add.findViewById(R.id.btn_address_new_save).performClick();
        waitFor(() -> server.store.list("addresses").size() == 3);
        assertEquals("0", server.store.find("addresses", "userAddressId", "2").get("isDefault").getAsString());

        // onRefresh reloads the list from the store, so the new default address and its row show.
        list.onRefresh();
        seen(list, "[默认] 北京市 北京市 东城区 长安街1号");
        tap(list.getWindow().getDecorView(), "长安街1号");
        Activity edit = follow(list);
        set(edit, R.id.edit_address_new_name, "小李");
        edit.findViewById(R.id.btn_address_new_save).performClick();
        waitFor(() -> "小李".equals(server.store.find("addresses", "userAddressId", "3").get("realName").getAsString()));
        assertEquals("1", server.store.find("addresses", "userAddressId", "3").get("isDefault").getAsString());
        shadowOf(edit).clickMenuItem(R.id.action_address_edit);
        waitFor(() -> server.store.find("addresses", "userAddressId", "3") == null);
    }

    @Test
    public void pickingAnAddressSetsItOnTheOrder() throws Exception {
        logIn();
        UserOrderDetailActivity detail = detail();
        Activity pick = pick(detail);
        // Tapping address 2 finishes the pick screen. Its result, delivered through answer, sets
        // userAddressId 2 on the order and shows the joined address on the detail.
        tap(pick.getWindow().getDecorView(), "体育西路1号");
        waitFor(pick::isFinishing);
        answer(detail, pick);
        waitFor(() -> shows(detail).contains("广东省广州市天河区体育西路1号"));
        assertEquals("2", order().get("userAddressId").getAsString());
    }

    @Test
    public void pickupByOneselfWithIdCheck() throws Exception {
        logIn();
        UserOrderDetailActivity detail = detail();
        Activity pick = pick(detail);
        tap(pick.getWindow().getDecorView(), "自提");
        AucenticateSelfActivity auth = (AucenticateSelfActivity) follow(pick);
        set(auth, R.id.edit_authenticate_name, "老王");
        set(auth, R.id.edit_authenticate_number, "11010519491231002X");
        // Posting without an ID type only shows a toast, and after idling no submit request
        // appears in the server log.
        auth.findViewById(R.id.btn_authenticate_post).performClick();
        assertEquals("请选择证件类型", ShadowToast.getTextOfLatestToast());
        idleFor(100);
        assertTrue(server.log.stream().noneMatch(l -> l.contains("type=submit")));
        pickType(auth, "身份证");
        ((CheckBox) auth.findViewById(R.id.checkbox_authenticate_btn)).setChecked(false);
        auth.findViewById(R.id.btn_authenticate_post).performClick();
        assertEquals("请勾选关于线下自提货协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) auth.findViewById(R.id.checkbox_authenticate_btn)).setChecked(true);
        auth.findViewById(R.id.btn_authenticate_post).performClick();
        waitFor(() -> shadowOf(auth).peekNextStartedActivity() != null);
        Activity delivery = follow(auth);
        assertTrue(shows(delivery).contains("建国路88号"));
        delivery.findViewById(R.id.btn_delivery_sure).performClick();
        waitFor(() -> shows(detail).contains("本人线下自提货"));
        assertEquals("1", server.store.find("accounts", "userId", "1").get("isIDAuth").getAsString());
    }

    @Test
    public void pickupByAnAgent() throws Exception {
        // With the account already ID-checked, the pick screen first opens a pickup type screen,
        // and choosing the agent option opens the ID form for the agent.
        server.store.find("accounts", "userId", "1").addProperty("isIDAuth", "1");
        logIn();
        UserOrderDetailActivity detail = detail();
        Activity pick = pick(detail);
        tap(pick.getWindow().getDecorView(), "自提");
        Activity type = follow(pick);
        type.findViewById(R.id.rb_delivery_agent).performClick();
        Activity auth = follow(type);
        set(auth, R.id.edit_authenticate_name, "小张");
        set(auth, R.id.edit_authenticate_number, "E12345678");
        pickType(auth, "护照");
        auth.findViewById(R.id.btn_authenticate_post).performClick();
        waitFor(() -> shadowOf(auth).peekNextStartedActivity() != null);
        Activity delivery = follow(auth);
        assertTrue(shows(delivery).contains("小张"));
        delivery.findViewById(R.id.btn_delivery_sure).performClick();
        waitFor(() -> shows(detail).contains("委托人线下自提货"));
        // After agent pickup is confirmed, the order's address id must read 1.
        assertEquals("1", order().get("userAddressId").getAsString());
    }
}

/*
 * Drives the deposit pay screens against the in-process server that AppHost holds, then checks
 * both what the screens show and the account record the server keeps. Each test logs in first and
 * fetches the logged-in account once. payScreen builds the launch intent the auction detail uses,
 * agreeAndPay ticks the agreement box and presses pay, and enterPayPwd fills the bottom-sheet
 * password dialog that the wallet routes raise. A successful wallet payment shows as a drop in
 * balance and a rise in frozen money by the deposit, while refused or unfinished payments leave
 * both figures as they were.
 */
package cn.lorrato.jianloulepai.pay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.lorrato.jianloulepai.AppHost;
import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.agreement.AgreementActivity;
import cn.lorrato.jianloulepai.auction.AuctionDetailActivity;
import cn.lorrato.jianloulepai.model.auction.AuctionDetailBean;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

/** Paying auction and season deposits, and the deposit lists. */
public class DepositJobsTest extends AppHost {

    /**
     * Fetched once in logInFirst and never looked up again; the later assertions read balance and
     * frozen from this same object after each flow.
     */
    private JsonObject account;

    @Before
    public void logInFirst() throws Exception {
        logIn();
        // The figures the tests rely on start at a balance of 20000 with 1500 already frozen;
        // auction 2's 500 deposit moves them to 19500 and 2000 on a wallet payment.
        account = server.store.find("accounts", "userId", "1");
    }

    /** The pay screen as the auction detail opens it for auction 2 (deposit 500). */
    private <T extends Activity> T payScreen(Class<T> screen) {
        // Defaults the usable wallet money to 20000, well above the 500 deposit.
        return payScreen(screen, 20000.0);
    }

    private <T extends Activity> T payScreen(Class<T> screen, double usable) {
        // The auction record is turned into an AuctionDetailBean with Gson straight from the
        // server's store, so the screen sees the same deposit amount the server later charges.
        Intent intent = new Intent().putExtra("pay_way", "pay_deposit").putExtra("usable_money", usable)
                .putExtra("auction_bean", new Gson().fromJson(server.store.find("auctions", "auctionId", "2"), AuctionDetailBean.class));
        return start(screen, intent);
    }

    private static void agreeAndPay(Activity screen) throws Exception {
        ((CheckBox) screen.findViewById(R.id.checkbox_pay_deposit_btn)).setChecked(true);
        // The checkbox has to be ticked first; without it the pay button only shows the agreement
        // toast, as callRowDialsAndMistakesPayNothing checks.
        tap(screen, R.id.btn_pay_deposit_result_verify);
    }

    /** Waits for the password sheet and enters the trade password there. */
    private static void enterPayPwd(String pwd) throws Exception {
        // The sheet appears only after the pay button's work has run, so the test polls until the
        // latest dialog exists and is showing before reaching into its views.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((TextView) sheet.findViewById(R.id.edittext_bottomsheet_passwd)).setText(pwd);
        sheet.findViewById(R.id.btn_bottomsheet_done).performClick();
    }

    /**
     * Returns the text of the latest dialog's standard message view, or an empty string when no
     * dialog exists or it has no such view, so it can be polled with contains() without null
     * checks.
     */
    private static String dialogMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView m = d == null ? null : (TextView) d.findViewById(android.R.id.message);
        return m == null ? "" : m.getText().toString();
    }

    @Test
    public void walletPayFreezesTheDepositAndListsIt() throws Exception {
        PayDepositActityByWalletOrOther pay = payScreen(PayDepositActityByWalletOrOther.class);
        agreeAndPay(pay);
        enterPayPwd("123456");
        waitFor(pay::isFinishing);
        // follow(pay) is the screen the pay screen opened as it finished, and its text carries the
        // success message.
        assertTrue(shows(follow(pay)).contains("保证金支付成功"));
        // 20000 minus the 500 deposit.
        assertEquals(19500.0, account.get("balance").getAsDouble(), 0.001);
        // 1500 already frozen plus the 500 deposit.
        assertEquals(2000.0, account.get("frozen").getAsDouble(), 0.001);

        DepositManagerActivity manager = start(DepositManagerActivity.class, new Intent());
        waitFor(() -> shows(manager).contains("红木茶台"));
        // After payment the deposit list shows the lot's title and its 500 deposit.
        assertTrue(shows(manager).contains("¥ 500"));
    }

    @Test
    public void callRowDialsAndMistakesPayNothing() throws Exception {
        PayDepositActityByWalletOrOther pay = payScreen(PayDepositActityByWalletOrOther.class);
        tap(pay, R.id.layout_pay_deposit_call);
        // The call row only starts a dial intent, which is read back as the next started activity.
        assertEquals(Intent.ACTION_DIAL, shadowOf(pay).getNextStartedActivity().getAction());
        // Pressing pay before ticking the agreement box is refused with a toast.
        tap(pay, R.id.btn_pay_deposit_result_verify);
        assertEquals("拍卖前需要同意竞拍协议", ShadowToast.getTextOfLatestToast());
        agreeAndPay(pay);
        // 654321 is not this account's trade password (123456), so the payment is refused and the
        // figures stay at their starting 20000 and 1500.
        enterPayPwd("654321");
        waitFor(() -> "交易密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(20000.0, account.get("balance").getAsDouble(), 0.001);
        assertEquals(1500.0, account.get("frozen").getAsDouble(), 0.001);
    }

    @Test
    public void bankCardPayIsAnsweredUnpaid() throws Exception {
        // The card-only route asks for no trade password; the card payment comes back unfinished,
        // reported in a dialog, and nothing is taken or frozen.
        PayDepositActityByOther pay = payScreen(PayDepositActityByOther.class);
        agreeAndPay(pay);
        waitFor(() -> dialogMessage().contains("支付未完成"));
        assertEquals(20000.0, account.get("balance").getAsDouble(), 0.001);
        assertEquals(1500.0, account.get("frozen").getAsDouble(), 0.001);
    }

    /**
     * Same card route as bankCardPayIsAnsweredUnpaid, but with the PaidByCard shadow installed the
     * payment comes back paid: the deposit is frozen and listed, and the lot's detail screen then
     * offers the bid button.
     */
    @Test
    @Config(shadows = PaidByCard.class)
    public void paidCardDepositIsListedAndTheLotTakesBids() throws Exception {
        PayDepositActityByOther pay = payScreen(PayDepositActityByOther.class);
        agreeAndPay(pay);
        assertTrue(shows(follow(pay)).contains("保证金支付成功"));
        assertEquals(2000.0, account.get("frozen").getAsDouble(), 0.001);
        DepositManagerActivity manager = start(DepositManagerActivity.class, new Intent());
        waitFor(() -> shows(manager).contains("红木茶台"));
        AuctionDetailActivity lot = start(AuctionDetailActivity.class, new Intent().putExtra("auctionIdString", "2"));
        waitFor(() -> shows(lot).contains("[出价]"));
    }

    @Test
    public void walletAndCardPayLeavesTheWalletShareUntouched() throws Exception {
        // With only 200 usable in the wallet, the screen shows the remaining 300 of the 500
        // deposit to be paid another way.
        PayDepositActityByWalletAndOther pay = payScreen(PayDepositActityByWalletAndOther.class, 200.0);
        assertTrue(shows(pay).contains("剩余300元"));
        agreeAndPay(pay);
        enterPayPwd("123456");
        // The card share comes back unfinished, and the wallet share is not taken either, so
        // balance and frozen stay at 20000 and 1500.
        waitFor(() -> dialogMessage().contains("支付未完成"));
        assertEquals(20000.0, account.get("balance").getAsDouble(), 0.001);
        assertEquals(1500.0, account.get("frozen").getAsDouble(), 0.001);
    }

    @Test
    public void firstDepositChecksIdAndCardThenPaysByCard() throws Exception {
        // Without the stored card details, the card route first sends the user to the
        // first-payment screen for name, ID number and card number.
        account.remove("llpayInfo");
        PayDepositActityByOther pay = payScreen(PayDepositActityByOther.class);
        agreeAndPay(pay);
        waitFor(pay::isFinishing);
        Activity first = follow(pay);
        assertEquals(FirstPayDepositActity.class, first.getClass());
        ((TextView) first.findViewById(R.id.tv_first_order_pay_name)).setText("王大力");
        ((TextView) first.findViewById(R.id.tv_first_order_pay_idcard)).setText("110101199003070039");
        ((TextView) first.findViewById(R.id.tv_first_order_pay_idcard_bankno)).setText("6222020200112233446");
        first.findViewById(R.id.btn_first_order_pay_done).performClick();
        // The first ID number differs from the accepted one only in its last character, and the
        // screen rejects it with a toast.
        assertEquals("身份证格式错误", ShadowToast.getTextOfLatestToast());
        ((TextView) first.findViewById(R.id.tv_first_order_pay_idcard)).setText("110101199003070038");
        first.findViewById(R.id.btn_first_order_pay_done).performClick();
        // Once the corrected ID is accepted, the card payment itself still comes back unfinished,
        // so frozen stays at 1500.
        waitFor(() -> dialogMessage().contains("支付未完成"));
        assertEquals(1500.0, account.get("frozen").getAsDouble(), 0.001);
    }

    @Test
    public void seasonDepositFromTheWalletShowsOnTheSeasonTab() throws Exception {
        // Season deposits take a season id instead of an auction bean; the screen loads the amount
        // itself, hence the wait for 5000元 before paying.
        Intent intent = new Intent().putExtra("season_id", "2").putExtra("usable_money", 20000.0);
        PayGlobalDepositActityWalletOrOther pay = start(PayGlobalDepositActityWalletOrOther.class, intent);
        waitFor(() -> shows(pay).contains("5000元"));
        agreeAndPay(pay);
        enterPayPwd("123456");
        waitFor(pay::isFinishing);
        // 20000 minus the 5000 season deposit.
        assertEquals(15000.0, account.get("balance").getAsDouble(), 0.001);

        DepositManagerActivity manager = start(DepositManagerActivity.class, new Intent());
        // The manager has two tabs, lot deposits first and season deposits second; if the labels
        // are missing, the message argument prints the whole screen text.
        assertTrue(shows(manager), shows(manager).contains("[单品保证金] [全场保证金]"));
        ((TabLayout) manager.findViewById(R.id.tab_deposit_manager)).getTabAt(1).select();
        // After the second tab is selected, the season deposits load and the paid season appears.
        waitFor(() -> shows(manager).contains("秋季拍卖会"));
    }

    @Test
    public void agreementOpensFromThePayScreen() throws Exception {
        PayDepositActityByWalletOrOther pay = payScreen(PayDepositActityByWalletOrOther.class);
        tap(pay, R.id.tv_pay_agreement);
        Activity agreement = follow(pay);
        assertEquals(AgreementActivity.class, agreement.getClass());
        // Waiting for a logged request that contains act=details makes sure the agreement screen's
        // request went out before its title is checked.
        waitFor(() -> server.log.stream().anyMatch(l -> l.contains("act=details")));
        assertTrue(shows(agreement).contains("竞拍协议"));
    }
}

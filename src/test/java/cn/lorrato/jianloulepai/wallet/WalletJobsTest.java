/*
 * Drives the wallet screens through AppHost, which logs in, starts screens and holds the server
 * whose store the tests read and change. Each test opens the wallet and waits for the seeded
 * usable balance. It then clicks into a screen, fills fields, and checks toasts, the text shown,
 * and the store's accounts and recharge_orders. Recharge ends unpaid unless the PaidByCard shadow
 * is applied; withdrawal asks for a password in a bottom-sheet dialog.
 */
package cn.lorrato.jianloulepai.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.Calendar;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.lorrato.jianloulepai.AppHost;
import cn.lorrato.jianloulepai.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet of the mine tab, its cash book, frozen amounts, recharge, withdrawal and card. */
public class WalletJobsTest extends AppHost {

    /**
     * The seeded account of user 1 as the store holds it. Tests change it and read its balance
     * after server calls, so they rely on it being the store's own entry.
     */
    private JsonObject account;
    private UserWalletActivity wallet;

    @Before
    public void openWallet() throws Exception {
        logIn();
        account = server.store.find("accounts", "userId", "1");
        wallet = start(UserWalletActivity.class, new Intent());
        // Waiting for the usable balance makes sure the wallet's data has loaded before any click.
        waitFor(() -> shows(wallet).contains("￥20,000.00"));
    }

    /**
     * Puts text straight into a field, as if typed.
     */
    private static void setText(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    @Test
    public void walletShowsTotalUsableFrozenAndTheirDetails() throws Exception {
        // The total of 21,500 is the usable 20,000 plus the 1,500 frozen.
        assertTrue(shows(wallet).contains("￥21,500.00"));
        assertTrue(shows(wallet).contains("￥1,500.00"));
        wallet.findViewById(R.id.layout_user_wallet_amount_frozen).performClick();
        Activity frozen = follow(wallet);
        waitFor(() -> shows(frozen).contains("黄花梨圈椅"));
        // The frozen list names each item with the sum held for it.
        assertTrue(shows(frozen).contains("¥ 500"));
        wallet.findViewById(R.id.layout_user_wallet_cash_book).performClick();
        Activity book = follow(wallet);
        waitFor(() -> shows(book).contains("＋¥ 16000.00"));
        // the seed's entries of today and of 38 and 40 days ago fall in two months, each headed
        String[] names = new DateFormatSymbols().getMonths();
        Calendar earlier = Calendar.getInstance();
        earlier.add(Calendar.DAY_OF_YEAR, -40);
        String page = shows(book);
        // The page is passed as the message so a failure shows what was rendered; month names come
        // from the default locale.
        assertTrue(page, page.contains(names[Calendar.getInstance().get(Calendar.MONTH)]) && page.contains(names[earlier.get(Calendar.MONTH)]));
    }

    @Test
    public void rechargeByTheBoundCardIsAnsweredUnpaid() throws Exception {
        wallet.findViewById(R.id.btn_user_wallet_recharge).performClick();
        // Which recharge screen opens depends on whether the account has a bound card, so the test
        // waits for a screen to start instead of following at once.
        waitFor(() -> shadowOf(wallet).peekNextStartedActivity() != null);
        Activity recharge = follow(wallet);
        assertEquals(UserSecRechargeActivity.class, recharge.getClass());
        assertTrue(shows(recharge).contains("工商银行（尾号3446)"));
        recharge.findViewById(R.id.btn_sec_recharge_done).performClick();
        // An empty amount is refused with a toast.
        assertEquals("请输入正确的充值金额", ShadowToast.getTextOfLatestToast());
        setText(recharge, R.id.edit_sec_recharge_money, "100");
        recharge.findViewById(R.id.btn_sec_recharge_done).performClick();
        waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.store.list("recharge_orders").size());
        // The order is recorded, but the unpaid payment leaves the balance at 20,000.
        assertEquals(20000.0, account.get("balance").getAsDouble(), 0.001);
    }

    @Test
    public void firstRechargeAsksForTheCard() throws Exception {
        // Without llpayInfo the account has no bound card, so recharge opens the form asking for
        // name, ID and card number.
        account.remove("llpayInfo");
        wallet.findViewById(R.id.btn_user_wallet_recharge).performClick();
        waitFor(() -> shadowOf(wallet).peekNextStartedActivity() != null);
        Activity recharge = follow(wallet);
        setText(recharge, R.id.money, "100");
        setText(recharge, R.id.name, "王大力");
        setText(recharge, R.id.idcard, "110101199003070038");
        setText(recharge, R.id.bankno, "6222020200112233445");
        recharge.findViewById(R.id.jump_btn).performClick();
        // A number ending 3445 is refused as malformed, while the same number ending 3446 passes.
        assertEquals("银行卡格式错误", ShadowToast.getTextOfLatestToast());
        // Spaces as typed are accepted and stripped, as the stored card_no shows.
        setText(recharge, R.id.bankno, "6222 0202 0011 2233 446");
        recharge.findViewById(R.id.jump_btn).performClick();
        waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("6222020200112233446", server.store.list("recharge_orders").get(0).getAsJsonObject().get("card_no").getAsString());
    }

    @Test
    @Config(shadows = PaidByCard.class)
    public void paidRechargeShowsTheResultAndRaisesTheBalance() throws Exception {
        wallet.findViewById(R.id.btn_user_wallet_recharge).performClick();
        waitFor(() -> shadowOf(wallet).peekNextStartedActivity() != null);
        Activity recharge = follow(wallet);
        setText(recharge, R.id.edit_sec_recharge_money, "66");
        recharge.findViewById(R.id.btn_sec_recharge_done).performClick();
        waitFor(recharge::isFinishing);
        assertTrue(shows(follow(recharge)).contains("恭喜您已成功充值66元"));
        // A newly started wallet loads the balance again: 20,000 + 66 = 20,066.
        Activity again = start(UserWalletActivity.class, new Intent());
        waitFor(() -> shows(again).contains("￥20,066.00"));
    }

    /**
     * Opens withdrawal from the wallet and waits for the usable 20000.00. It types the amount and
     * enters the password in the latest dialog, then confirms. It returns the form so callers can
     * wait for it to finish.
     */
    private Activity withdrawal(String money, String pwd) throws Exception {
        wallet.findViewById(R.id.btn_user_wallet_withdrawal).performClick();
        waitFor(() -> shadowOf(wallet).peekNextStartedActivity() != null);
        Activity form = follow(wallet);
        waitFor(() -> shows(form).contains("20000.00"));
        setText(form, R.id.money, money);
        form.findViewById(R.id.btn_withdrawal_button).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((TextView) sheet.findViewById(R.id.edittext_bottomsheet_passwd)).setText(pwd);
        sheet.findViewById(R.id.btn_bottomsheet_done).performClick();
        return form;
    }

    @Test
    public void withdrawalLowersTheBalanceAndIsBooked() throws Exception {
        Activity form = withdrawal("100", "123456");
        waitFor(form::isFinishing);
        assertTrue(shows(follow(form)).contains("恭喜您已成功提现 ¥100元"));
        // 20,000 − 100 = 19,900, and the withdrawal then appears in the cash book.
        assertEquals(19900.0, account.get("balance").getAsDouble(), 0.001);
        Activity book = start(CashBookActivity.class, new Intent());
        waitFor(() -> shows(book).contains("提现"));
    }

    @Test
    public void withdrawalMistakesAreRefused() throws Exception {
        // An empty amount is refused with a toast at once.
        withdrawal("", "123456");
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        withdrawal("30000", "123456");
        // 30,000 is more than the 20,000 usable, so the refusal toast is awaited and the balance
        // stays unchanged.
        waitFor(() -> "提现金额超出可用余额".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(20000.0, account.get("balance").getAsDouble(), 0.001);
    }

    @Test
    public void bankSettingShowsTheBoundCard() throws Exception {
        Activity bank = start(UserBankSettingActivity.class, new Intent());
        // The bound card appears by bank name and last four digits, as on the recharge screen.
        waitFor(() -> shows(bank).contains("工商银行（尾号3446)"));
    }
}

/*
 * Drives the wallet, recharge, withdrawal, healthy money and points screens under Robolectric
 * through the Flow helpers, and checks each result twice: on the screen and in the server's own
 * record. The server's record is read through wallet(), which posts MineService
 * SelectAllWalletDetail for one user and wallet type. Most tests read the balance before acting,
 * act only through the UI, then compare the new server value against that starting figure with a
 * tolerance of 0.001. The helpers shown and rows turn a TextView or a ListView into plain text for
 * these comparisons.
 */
package com.ixvafen.guomilife.wallet;

import static com.ixvafen.guomilife.Flow.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import com.ixvafen.guomilife.Flow;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.host.Host;
import com.ixvafen.guomilife.friends.FriendsJobsTest;
import com.ixvafen.guomilife.ui.activity.D1_MyMoneyActivity;
import com.ixvafen.guomilife.ui.activity.DeductPointsActivity;
import com.ixvafen.guomilife.ui.activity.MainActivity;
import com.ixvafen.guomilife.ui.activity.SendCoinActivity;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;


/** Area W jobs W-01..W-03, W-05..W-07 (wallet, healthy money, points sent or spent), against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    /** W-01: the wallet shows the server's balance; 收支明细 lists the statement. */
    @Test
    public void w01_balanceAndStatement() throws Exception {
        Flow.signIn();
        D1_MyMoneyActivity money = Flow.open(D1_MyMoneyActivity.class);
        // The expected text is Java's own double-to-string form, so a balance of 100 must appear
        // on screen as "100.0", not "100" or "100.00".
        String balance = wallet(9).get("TotalMoney").getAsDouble() + "";
        assertTrue(Flow.waitFor(() -> shown(money, R.id.mymoney_yue).equals(balance)));
        Flow.click(money, R.id.tv_shouzhimingxi);
        Activity list = Flow.next(money);
        // Flow.next hands back the activity that the click started; the statement passes once any
        // of its rows contains 提现.
        assertTrue(Flow.waitFor(() -> rows(list, R.id.listview_myMonney).contains("提现")));
    }

    /** W-02: a recharge typed on the keypad and paid through Ping++: booked once, the wallet shows the new balance; an unpaid one books nothing. */
    @Test
    public void w02_recharge() throws Exception {
        Flow.signIn();
        // The balance is read before the wallet screen opens, so the later sums do not depend on
        // what the screen loaded.
        double before = wallet(9).get("TotalMoney").getAsDouble();
        D1_MyMoneyActivity money = Flow.open(D1_MyMoneyActivity.class);
        Flow.click(money, R.id.rlIncharge);
        Activity pay = Flow.next(money);
        Flow.click(pay, R.id.edittext_money);
        // Clicking the amount field opens the app's own keypad as a popup window; the latest popup
        // window is taken to be that keypad.
        View keypad = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        keypad.findViewById(R.id.txt5).performClick();
        keypad.findViewById(R.id.txt0).performClick();
        keypad.findViewById(R.id.txtFinish).performClick();
        // Pressing 5, then 0, then finish must leave exactly "50" in the field.
        assertEquals("50", shown(pay, R.id.edittext_money));
        Flow.click(pay, R.id.chongzhi_tijiao);
        Flow.answerPayment(pay, false);
        // A payment that is answered as unpaid must leave the server balance where it was.
        assertEquals(before, wallet(9).get("TotalMoney").getAsDouble(), 0.001);
        Flow.click(pay, R.id.chongzhi_tijiao);
        Flow.answerPayment(pay, true);
        assertTrue(Flow.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "您已成功支付".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString())));
        // The total rises by 50 only once, although submit was pressed twice, because only the
        // second payment went through.
        assertEquals(before + 50, wallet(9).get("TotalMoney").getAsDouble(), 0.001);
        D1_MyMoneyActivity after = Flow.open(D1_MyMoneyActivity.class);
        // A fresh wallet screen must load the new balance; for example, 100.0 plus 50 gives
        // "150.0".
        assertTrue(Flow.waitFor(() -> shown(after, R.id.mymoney_yue).equals((before + 50) + "")));
    }

    /** W-03: withdraw from the wallet; more than the balance is refused, the withdrawal is listed. */
    @Test
    public void w03_withdrawBalance() throws Exception {
        Flow.signIn();
        double before = wallet(9).get("TotalMoney").getAsDouble();
        D1_MyMoneyActivity money = Flow.open(D1_MyMoneyActivity.class);
        // Waits for the loaded balance on screen, so the withdrawal screen opens with a known
        // figure.
        assertTrue(Flow.waitFor(() -> shown(money, R.id.mymoney_yue).equals(before + "")));
        Flow.click(money, R.id.rlWithDraw);
        Activity tixian = Flow.next(money);
        // One more than the balance, for example "101.0" for 100.0; llPast must then be visible
        // before anything is submitted.
        Flow.type(tixian, R.id.et_je, "" + (before + 1));
        assertEquals(View.VISIBLE, tixian.findViewById(R.id.llPast).getVisibility());
        Flow.click(tixian, R.id.tv_queding);
        assertEquals("已超出可用余额", Flow.toast());
        Flow.type(tixian, R.id.et_je, "10");
        Flow.click(tixian, R.id.tv_queding);
        // Picks the second payout option in the dialog, which then asks for an account in an
        // AlertDialog with a text field.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_modif_2).performClick(); // 支付宝
        AlertDialog account = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(account).getView()).setText("pay@example.com");
        account.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(Flow.waitFor(tixian::isFinishing));
        assertEquals("提现申请成功", Flow.toast());
        // Only the 10 that was accepted leaves the balance; the refused amount took nothing.
        assertEquals(before - 10, wallet(9).get("TotalMoney").getAsDouble(), 0.001);
        // The click goes through the first wallet screen, which is still open, to reach the
        // withdrawal screen and its 提现记录 list.
        Flow.click(money, R.id.mymoney_tixian);
        Activity again = Flow.next(money);
        Flow.click(again, R.id.tv_txjl);
        Activity records = Flow.next(again);
        // The first row must read 已申请, then a time made only of digits, dashes, colons and spaces,
        // then 10.0; (?s) lets the rest match across any following rows.
        assertTrue(Flow.waitFor(() -> rows(records, R.id.av_tixianlist).matches("已申请\n[-0-9: ]+\n10.0\n(?s).*")));
    }

    /** W-05: from 我的, the healthy money total and chart; 查看明细 lists the healthy money statement. */
    @Test
    public void w05_healthyMoney() throws Exception {
        Flow.signIn();
        double total = wallet(10).get("HealthMoney").getAsDouble();
        MainActivity main = Flow.open(MainActivity.class);
        Flow.click(main, R.id.menu_four);
        // The 我的 tab shows the plain double text of the server total, for example "12.5".
        assertTrue(Flow.waitFor(() -> shown(main, R.id.txtCoinTotal).equals("" + total)));
        // Discards every activity MainActivity has started so far, so that the Flow.next after the
        // click gets the healthy money screen.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the start's own screens
        }
        Flow.click(main, R.id.my_healthy_money);
        Activity healthy = Flow.next(main);
        // The healthy money screen shows two decimals instead, so 12.5 becomes "12.50".
        assertEquals(String.format("%.2f", total), shown(healthy, R.id.txtCoinTotal));
        Flow.click(healthy, R.id.rlDetail);
        Activity list = Flow.next(healthy);
        // The statement must hold an in-store payment entry whose amount equals the whole healthy
        // money total.
        assertTrue(Flow.waitFor(() -> Flow.text(list).contains("到店支付获得米币" + total)));
    }

    /** W-06: send points from a friend's profile (赠送); the points leave the account for the friend's, the profile takes the answer. */
    @Test
    public void w06_sendPointsToFriend() throws Exception {
        Activity detail = FriendsJobsTest.friendDetail("李雷", "13800000001");
        // Reads the signed-in user's points and the friend's points (user 10002) before anything
        // is sent.
        double before = wallet(8).get("TotalPoint").getAsDouble(), friendBefore = wallet(10002, 8).get("TotalPoint").getAsDouble();
        Flow.click(detail, R.id.txtSend);
        // The profile starts SendCoinActivity for a result; the started intent is popped here so
        // that it can be opened by hand and answered later.
        ShadowActivity.IntentForResult started = shadowOf(detail).getNextStartedActivityForResult();
        // Opening SendCoinActivity with the profile's own intent gives it the extras the profile
        // attached.
        SendCoinActivity send = Flow.open(SendCoinActivity.class, started.intent);
        Flow.type(send, R.id.etMoney, "5");
        Flow.click(send, R.id.txtConfirm);
        assertTrue(Flow.waitFor(send::isFinishing));
        assertEquals("赠送成功", Flow.toast());
        // Robolectric does not deliver the result to the profile by itself, so the code here
        // passes it back, and then lets the looper run.
        shadowOf(detail).receiveResult(started.intent, shadowOf(send).getResultCode(), shadowOf(send).getResultIntent());
        Flow.settle();
        assertEquals(before - 5, wallet(8).get("TotalPoint").getAsDouble(), 0.001);
        // Both sides change by the same 5 points: one account loses them and the other gains them.
        assertEquals(friendBefore + 5, wallet(10002, 8).get("TotalPoint").getAsDouble(), 0.001); // 李雷
    }

    /** W-07: deduct points at a shop: a typed amount (id=shop), and a product's price (id=shop,priceid,points), taken once. */
    @Test
    public void w07_deductPointsAtShop() throws Exception {
        Flow.signIn();
        double before = wallet(8).get("TotalPoint").getAsDouble();
        // An id holding only the shop number lets the user type the number of points.
        DeductPointsActivity deduct = Flow.open(DeductPointsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DeductPointsActivity.class).putExtra("id", "1"));
        Flow.type(deduct, R.id.etWithDraw, "20");
        Flow.click(deduct, R.id.txtWithDraw);
        assertTrue(Flow.waitFor(deduct::isFinishing));
        assertEquals("扣除积分成功", Flow.toast());
        assertEquals(before - 20, wallet(8).get("TotalPoint").getAsDouble(), 0.001);
        // 鲜切毛肚（规格 10201，38 米币）
        DeductPointsActivity product = Flow.open(DeductPointsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DeductPointsActivity.class).putExtra("id", "1,10201,38"));
        assertEquals("确定要兑换该商品？将扣除积分38", shown(product, R.id.txt1));
        View submit = product.findViewById(R.id.txtSubmit2);
        submit.performClick();
        // The button is disabled as soon as it is pressed, so a second tap cannot send a second
        // exchange.
        assertFalse(submit.isEnabled()); // no second exchange while the first is answered
        assertTrue(Flow.waitFor(product::isFinishing));
        JsonObject after = wallet(8);
        // Both deductions count from the same starting figure: 20 typed plus 38 for the product
        // gives 58.
        assertEquals(before - 58, after.get("TotalPoint").getAsDouble(), 0.001);
        // Index 0 is the newest statement row, and it must name the shop where the points were
        // spent.
        assertEquals("米币抵扣-老杭州火锅", after.getAsJsonArray("List").get(0).getAsJsonObject().get("Description").getAsString());
    }

    static String shown(Activity a, int id) {
        // Fails with a ClassCastException if the view is not a TextView, and with a
        // NullPointerException if the id is not on the screen.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String started(Activity a) {
        // Pops the activity started next and gives its class name; it throws if nothing was
        // started.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /** The text of a list's rows, one row after another. */
    static String rows(Activity a, int listId) {
        ListView list = (ListView) a.findViewById(listId);
        StringBuilder sb = new StringBuilder();
        // getCount includes header and footer views, so both are skipped and only the adapter's
        // data rows are read.
        for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++) {
            // Each row view is built fresh from the adapter, with no view to reuse, and turned
            // into text by Host.screenText, one line for each visible non-blank TextView.
            sb.append(Host.screenText(list.getAdapter().getView(i, null, list)));
        }
        return sb.toString();
    }

    /** The signed-in user's wallet as the server holds it (type 8 points, 9 money, 10 healthy money: List is that type). */
    static JsonObject wallet(int type) throws Exception {
        // The user id comes from the app's signed-in model, so this needs a sign-in first.
        return wallet(BaseApp.getModel().getUserid(), type);
    }

    /** That user's wallet as the server holds it. */
    public static JsonObject wallet(int userid, int type) throws Exception {
        // Asks for at most one statement row from index 0, so List holds only the newest entry of
        // that type; the totals come back in the same data object.
        return server("MineService", "{\"function\":\"SelectAllWalletDetail\",\"userid\":" + userid
                + ",\"type\":" + type + ",\"startRowIndex\":0,\"maximumRows\":1}").getAsJsonObject("data");
    }
}

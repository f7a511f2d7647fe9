package com.ixvafen.guomilife.wallet;

import static com.ixvafen.guomilife.wallet.WalletJobsTest.rows;
import static com.ixvafen.guomilife.Flow.server;
import static com.ixvafen.guomilife.wallet.WalletJobsTest.shown;
import static com.ixvafen.guomilife.wallet.WalletJobsTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.ixvafen.guomilife.Flow;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.ui.activity.ShareSetBankAccountActivity;
import com.ixvafen.guomilife.ui.activity.ShareWithDrawActivity;
import com.ixvafen.guomilife.ui.activity.ShareWithDrawRecordActivity;
import com.ixvafen.guomilife.ui.activity.SpreadActivity;
import com.ixvafen.guomilife.ui.activity.SpreadRuleActivity;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.utils.Bun;
import com.ixvafen.guomilife.utils.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Area W jobs W-08..W-12 (spread, commission, fans, bank card), against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SpreadJobsTest {
    /** A China Construction Bank card number (its BIN is in the stand-in's card lookup) with a valid check digit. */
    static final String CARD = "6217001234567890122";

    /** W-08: the dashboard shows the share code, fans and commission; QR and records open. */
    @Test
    public void w08_spreadDashboard() throws Exception {
        SpreadActivity spread = spread();
        assertEquals("我的分销码：10010001", shown(spread, R.id.txtShareCode));
        assertEquals("15.70元", shown(spread, R.id.txtTab2TotalMoney)); // 累计佣金 12.50 + 3.20
        Flow.click(spread, R.id.imgTab1);
        Intent qr = shadowOf(spread).getNextStartedActivity();
        assertEquals("com.ixvafen.guomilife.ui.activity.SinglePicActivity", qr.getComponent().getClassName());
        // The QR page gets its value through a Bundle extra named data, which holds a string also
        // keyed data.
        assertEquals("1", qr.getBundleExtra("data").getString("data"));
        Flow.click(spread, R.id.llTab3List);
        Activity list = Flow.next(spread);
        // rows() joins each row's visible texts with newlines, so a row's name and label come out
        // next to each other.
        assertTrue(Flow.waitFor(() -> rows(list, R.id.listview).contains("李雷\n佣金收益")));
    }

    /** W-09: the rules page (first share from the chat tab, tag 1) leads on to the spread page. */
    @Test
    public void w09_spreadRules() {
        Flow.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpreadRuleActivity.class)
                .putExtra("data", new Bun().putString("tag", "1").ok());
        SpreadRuleActivity rule = Flow.open(SpreadRuleActivity.class, intent);
        assertTrue(Flow.text(rule).contains("赚钱攻略"));
        // Opening the rules with tag 1 records firstShare as "1" in the user's preferences.
        assertEquals("1", new UserUtil(rule).getSharedPreferences("firstShare"));
        Flow.click(rule, R.id.txtUse);
        assertEquals(SpreadActivity.class.getName(), started(rule));
    }

    /** W-10: fans from the dashboard: both levels (also on a return to the screen), the second-level tab, and back; no member twice. */
    @Test
    public void w10_fans() throws Exception {
        SpreadActivity spread = spread();
        Flow.click(spread, R.id.llTab3People);
        Activity fans = Flow.next(spread);
        // Dates are fixed but commission amounts are not, so those accept any digits and dots.
        // matches() must cover the whole list, so a member listed twice fails.
        String both = "李雷\n一级会员\n2024-02-01 10:00:00\n[0-9.]+元\n韩梅梅\n二级会员\n2024-02-15 10:00:00\n[0-9.]+元\n";
        assertTrue(Flow.waitFor(() -> rows(fans, R.id.listview).matches(both)));
        assertEquals("我的会员（2人）", shown(fans, R.id.txtTab1));
        // Pausing and resuming makes the screen load again. The list must then still hold each
        // member once, not the new rows added to the old.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(fans);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(fans);
        // Lets the reload's answers arrive before the list is read.
        Flow.settle();
        assertTrue(Flow.waitFor(() -> rows(fans, R.id.listview).matches(both)));
        Flow.click(fans, R.id.txtTab2);
        assertTrue(Flow.waitFor(() -> rows(fans, R.id.listview).matches("韩梅梅\n二级会员\n2024-02-15 10:00:00\n[0-9.]+元\n")));
        Flow.click(fans, R.id.txtTab1);
        assertTrue(Flow.waitFor(() -> rows(fans, R.id.listview).matches(both)));
    }

    /** W-11: bind a bank card: the bank is found from the card number, then province, city and branch are chosen; the server holds the card. */
    @Test
    public void w11_bindBankCard() throws Exception {
        Activity bank = bankScreen(spread());
        Flow.type(bank, R.id.etCard, "6222021234567890128"); // 中国工商银行
        assertTrue(Flow.waitFor(() -> shown(bank, R.id.txtName).equals("中国工商银行")));
        pick(bank, R.id.spinner2, "浙江省");
        pick(bank, R.id.spinner3, "杭州市");
        pick(bank, R.id.spinner4, "中国工商银行杭州市上城支行");
        Flow.type(bank, R.id.etName, "果米用户");
        Flow.click(bank, R.id.txtConfirm);
        // The screen finishes only once the bind answer is back.
        assertTrue(Flow.waitFor(bank::isFinishing));
        assertEquals("绑定成功", Flow.toast());
        Activity withdraw = Flow.next(bank);
        // The number is masked to its first and last four digits, so 19 digits give 4 + 11 stars +
        // 4.
        assertEquals("6222***********0128", shown(withdraw, R.id.txtCardNo));
        // Read from the server, so a card that is shown but not stored fails.
        JsonObject card = server("CommissionService", "{\"function\":\"IsBindBankCard\",\"shopid\":\""
                + BaseApp.getModel().getUserid() + "\"}").getAsJsonObject("data");
        assertEquals("6222021234567890128", card.get("CardNo").getAsString());
        assertEquals("中国工商银行杭州市上城支行", card.get("BankName").getAsString());
    }

    /** W-12: withdraw commission: more than is available is refused by the server; a valid amount is taken. */
    @Test
    public void w12_withdrawCommission() throws Exception {
        SpreadActivity spread = spread();
        Flow.click(spread, R.id.rlWithDraw);
        Activity withdraw = Flow.next(spread);
        // Whether a card is already bound depends on the server's state, so both screens are
        // accepted.
        if (withdraw instanceof ShareSetBankAccountActivity) {
            Flow.type(withdraw, R.id.etCard, CARD);
            Flow.type(withdraw, R.id.etName, "果米用户");
            Flow.click(withdraw, R.id.txtConfirm);
            withdraw = Flow.next(withdraw);
        }
        assertTrue(withdraw instanceof ShareWithDrawActivity);
        // Read from the dashboard before the withdrawal, so the figure after it can be compared.
        double before = Double.parseDouble(shown(spread, R.id.txtTab2Money).replace("元", ""));
        Flow.type(withdraw, R.id.etWithDraw, "99999");
        // Typing more than is available shows llPast before anything is sent.
        assertEquals(View.VISIBLE, withdraw.findViewById(R.id.llPast).getVisibility());
        Flow.click(withdraw, R.id.txtWithDraw);
        // Waited for, because the refusal comes back as the server's answer.
        assertTrue(Flow.waitFor(() -> "可提现佣金不足".equals(Flow.toast())));
        Flow.type(withdraw, R.id.etWithDraw, "3.5");
        Flow.click(withdraw, R.id.txtWithDraw);
        assertTrue(Flow.waitFor(() -> "申请提现成功，请等待审核通过".equals(Flow.toast())));
        Flow.click(withdraw, R.id.rlRecord);
        assertEquals(ShareWithDrawRecordActivity.class.getName(), started(withdraw));
        // 回到推广页：累计佣金不变，可提现少了 3.5
        SpreadActivity again = Flow.open(SpreadActivity.class);
        // The total is unchanged after the withdrawal; waiting for it also means the new screen's
        // figures have arrived.
        assertTrue(Flow.waitFor(() -> "15.70元".equals(shown(again, R.id.txtTab2TotalMoney))));
        // Available commission falls by exactly 3.5 and is shown to two places, as the dashboard
        // formats it.
        assertEquals(String.format("%.2f元", before - 3.5), shown(again, R.id.txtTab2Money));
    }

    /** Signed in, the spread dashboard with the server's figures arrived. */
    static SpreadActivity spread() {
        Flow.signIn();
        SpreadActivity spread = Flow.open(SpreadActivity.class);
        // "2人" appears only after the server's figures arrive, so callers can read the other
        // fields without waiting.
        assertTrue(Flow.waitFor(() -> "2人".equals(shown(spread, R.id.txtTab3People))));
        return spread;
    }

    /** The bank card screen: straight from 提现 when no card is bound, else through 更换 on the withdraw screen. */
    static Activity bankScreen(SpreadActivity spread) {
        Flow.click(spread, R.id.rlWithDraw);
        Activity next = Flow.next(spread);
        // With a card bound, 提现 leads to the withdraw screen, and 更换 there opens the card screen.
        if (next instanceof ShareWithDrawActivity) {
            Flow.click(next, R.id.txtChange);
            next = Flow.next(next);
        }
        assertTrue(next instanceof ShareSetBankAccountActivity);
        return next;
    }

    /** Chooses an item of a NiceSpinner from its popup list, once the list holds it. */
    static void pick(Activity a, int spinnerId, String item) {
        assertTrue(Flow.waitFor(() -> {
            // The spinner is clicked again on every try because its list fills only when the
            // previous choice's answer arrives. The wait repeats until the item is there.
            Flow.click(a, spinnerId);
            // The popup just opened by the click holds the spinner's list.
            ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (item.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                    // Clicks with no view, using i as both position and id.
                    list.performItemClick(null, i, i);
                    return true;
                }
            }
            return false;
        }));
        // Lets the choice's follow-up requests finish before the next pick.
        Flow.settle();
    }
}

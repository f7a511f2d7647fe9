/*
 * Robolectric tests for the points pages. W-04 signs in, reads the wallet from the server through
 * Flow, opens the points screen and checks that it and its detail list show the same figures,
 * using the shared wallet, rows, shown and started helpers from WalletJobsTest. W-13 opens the
 * coin rule, success and withdrawal pages straight from intents, without signing in.
 */
package com.ixvafen.guomilife.wallet;

import static com.ixvafen.guomilife.wallet.WalletJobsTest.rows;
import static com.ixvafen.guomilife.wallet.WalletJobsTest.shown;
import static com.ixvafen.guomilife.wallet.WalletJobsTest.started;
import static com.ixvafen.guomilife.wallet.WalletJobsTest.wallet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.ixvafen.guomilife.Flow;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.ui.activity.CoinRuleActivity;
import com.ixvafen.guomilife.ui.activity.D1_MyJiFenActivity;
import com.ixvafen.guomilife.ui.activity.D2_MyMoney_TiXianActivity;
import com.ixvafen.guomilife.ui.activity.GetCoinSuccessActivity;
import com.ixvafen.guomilife.ui.activity.SendCoinSuccessActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Area W jobs W-04 and W-13 (the points pages, which link to the points market OnLineMarketActivity2),
 * against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PointsJobsTest {

    /** W-04: the points total, its detail list (the same after leaving and coming back) and the static 获取记录 page; the market link. */
    @Test
    public void w04_pointsOverviewAndDetail() throws Exception {
        Flow.signIn();
        // The server's figures are read before the page opens and serve as the expected values, so
        // the sign-in must come first.
        JsonObject points = wallet(8);
        D1_MyJiFenActivity jifen = Flow.open(D1_MyJiFenActivity.class);
        // The total is compared as a double turned to text, so a point total of 120 must show as
        // "120.0".
        assertTrue(Flow.waitFor(() -> shown(jifen, R.id.tv_dangqianJiFen).equals(points.get("TotalPoint").getAsDouble() + "")));
        Flow.click(jifen, R.id.rlDetail);
        Activity detail = Flow.next(jifen);
        // Entry 0 of the server's list is taken as the newest; waiting for its Description
        // confirms the list has loaded.
        String newest = points.getAsJsonArray("List").get(0).getAsJsonObject().get("Description").getAsString();
        assertTrue(Flow.waitFor(() -> rows(detail, R.id.listview_myJifen).contains(newest)));
        // A snapshot of the rows, compared again after a pause and resume, so a reload that adds
        // or drops rows fails the test.
        String shown = rows(detail, R.id.listview_myJifen);
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(detail);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(detail);
        Flow.settle();
        assertEquals(shown, rows(detail, R.id.listview_myJifen));
        Flow.click(jifen, R.id.tv_huoqujilu);
        // Checked against a fixed expected text rather than the server's wallet.
        assertTrue(rows(Flow.next(jifen), R.id.listview_myJifen_huoqujilu).startsWith("充值(银行卡支付)\n06-12-20\n+100"));
        Flow.click(jifen, R.id.rlGoInOnLineMarket);
        // Only the class of the started intent is checked; the market screen itself is never
        // opened here.
        assertEquals("com.ixvafen.guomilife.ui.activity.OnLineMarketActivity2", started(jifen));
    }

    /** W-13: the coin rule and success pages. */
    @Test
    public void w13_coinRuleAndSuccessPages() {
        assertTrue(Flow.text(Flow.open(CoinRuleActivity.class)).startsWith("米币规则"));
        Activity got = Flow.open(GetCoinSuccessActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GetCoinSuccessActivity.class).putExtra("num", "10"));
        // The "num" extra is shown exactly as passed.
        assertEquals("10", shown(got, R.id.txtCoinNum));
        Flow.click(got, R.id.fanhui);
        // Leaving through fanhui must set result code 1.
        assertEquals(1, shadowOf(got).getResultCode());
        Activity sent = Flow.open(SendCoinSuccessActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SendCoinSuccessActivity.class).putExtra("num", "5"));
        assertEquals("5", shown(sent, R.id.txtCoinNum));
        Flow.click(sent, R.id.txtCheck);
        // The check button on the sent page must lead to the points screen.
        assertEquals(D1_MyJiFenActivity.class.getName(), started(sent));
        Activity tixian = Flow.open(D2_MyMoney_TiXianActivity.class);
        Flow.click(tixian, R.id.fanhui);
        assertTrue(tixian.isFinishing());
    }
}

/*
 * Signs in through CartJobsTest.signInClean, snapshots the account's 米币 total and paid bill count,
 * then calls the product page's BuyRightNow bridge method by reflection. It opens the confirm
 * screen that call starts, submits the order, and hands the snapshot to CartJobsTest.assertBought
 * to check the purchase against it.
 */
package com.ixvafen.guomilife.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixvafen.guomilife.Flow;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.ui.activity.ShangCheng_ShangPinXiangQingActivity;
import com.ixvafen.guomilife.ui.activity.TiJiaoDingDanLiJiGouMaiActivity;
import com.ixvafen.guomilife.wallet.WalletJobsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

/**
 * Area C, C-03: buy one product now from the web product page (its page calls the app's
 * "android" interface; WebView runs no page script here, so the test makes that call), then
 * confirm and pay with 米币.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyNowJobTest {

    @Test
    public void c03_confirmBuyNowOrder() throws Exception {
        CartJobsTest.signInClean();
        // These before-values are what assertBought measures the purchase against, so they must be
        // read before anything is bought.
        double points = WalletJobsTest.wallet(10001, 8).get("TotalPoint").getAsDouble();
        int bills = CartJobsTest.paidBills(10001).size();
        Intent it = new Intent(RuntimeEnvironment.getApplication(), ShangCheng_ShangPinXiangQingActivity.class);
        it.putExtra("productid", CartJobsTest.NUTS);
        ShangCheng_ShangPinXiangQingActivity page = Flow.open(ShangCheng_ShangPinXiangQingActivity.class, it);
        Object js = shadowOf((WebView) page.findViewById(R.id.web)).getJavascriptInterface("android");
        Method buy = js.getClass().getMethod("BuyRightNow", String.class, String.class, String.class, String.class,
                String.class, String.class);
        // setAccessible lets invoke succeed even when the bridge object's class is not public.
        buy.setAccessible(true);
        buy.invoke(js, "" + CartJobsTest.NUTS, "0", "1", "特价混合坚果", "默认", "19.9");
        // peek leaves the intent queued, so Flow.next can still take it on the following line.
        assertTrue(Flow.waitFor(() -> shadowOf(page).peekNextStartedActivity() != null));
        Activity confirm = Flow.next(page);
        assertTrue(confirm instanceof TiJiaoDingDanLiJiGouMaiActivity);
        // A non-empty address name shows the confirm screen loaded a delivery address, which
        // submitting the order relies on.
        assertTrue(((TextView) confirm.findViewById(R.id.tv_dzname)).getText().length() > 0);
        Flow.type(confirm, R.id.etMessage, "请尽快发货");
        Flow.click(confirm, R.id.tv_tijiaodingdan);
        // Payment is confirmed by a dialog whose text begins with 您已成功支付; waiting on it keeps
        // assertBought from running before payment ends.
        assertTrue(Flow.waitFor(() -> CartJobsTest.dialogText().startsWith("您已成功支付")));
        CartJobsTest.assertBought(10001, points, bills, "特价混合坚果", 19.9, confirm);
    }
}

package com.ixvafen.guomilife.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixvafen.guomilife.Flow;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.host.Host;
import com.ixvafen.guomilife.ui.activity.OnLineMarketActivity2;
import com.ixvafen.guomilife.ui.activity.ShopDetailFoodActivity;
import com.ixvafen.guomilife.ui.activity.ShopPayActivity;
import com.ixvafen.guomilife.ui.activity.ShopPayCardActivity;
import com.ixvafen.guomilife.ui.activity.ShopPayHadSellerActivity;
import com.ixvafen.guomilife.ui.activity.ShopPayMoreActivity;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;


/** Area P jobs P-01..P-04 (paying a shop in store), from the shop detail screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {

    /** P-01: a salesperson picked and then unpicked leaves the bill the shop's; type 50, then pick the channel: 确认 opens;
     *  Ping++ answers unpaid: the app says so, nothing is paid. */
    @Test
    public void p01_payBillUnpaid() throws Exception {
        Flow.signIn();
        JsonObject before = wallet();
        Activity shop = shop();
        pickSalesperson(shop);
        Flow.click(shop, R.id.txtDoublePay);
        assertTrue(Flow.next(shop) instanceof ShopPayHadSellerActivity);
        pickSalesperson(shop);
        Flow.click(shop, R.id.txtDoublePay);
        Activity pay = Flow.next(shop);
        assertTrue(pay instanceof ShopPayActivity);
        keypad(pay, "50");
        assertFalse(pay.findViewById(R.id.txtConfirm).isEnabled());
        Flow.click(pay, R.id.my_jifen2);
        assertTrue(pay.findViewById(R.id.txtConfirm).isEnabled());
        Flow.click(pay, R.id.txtConfirm);
        Flow.answerPayment(pay, false);
        assertTrue(Flow.toast(), Flow.toast().startsWith("支付失败，请重试"));
        assertEquals(before, wallet());
    }

    /** P-02: a shop card below the shop's minimum is refused; 1000 goes to Ping++ and stays unpaid. */
    @Test
    public void p02_buyShopCard() throws Exception {
        Flow.signIn();
        JsonObject before = wallet();
        Activity card = fromShop(R.id.txtDoubleCard, false);
        assertTrue(card instanceof ShopPayCardActivity);
        Flow.click(card, R.id.my_jifen1);
        keypad(card, "100");
        Flow.click(card, R.id.txtConfirm);
        Dialog low = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) low.findViewById(R.id.custom_dialog_message)).getText().toString().startsWith("此店铺办卡最低金额：500"));
        low.findViewById(R.id.custom_dialog_positive).performClick();
        keypad(card, "0");
        Flow.click(card, R.id.txtConfirm);
        Flow.answerPayment(card, false);
        assertTrue(Flow.toast().startsWith("支付失败，请重试"));
        assertEquals(before, wallet());
    }

    /** P-03: pay 50 through a salesperson (amount, then channel); the paid answer is booked once (an in-store bill, the points; the balance untouched), the success dialog shows the coins of the sum paid and leads to the points mall. */
    @Test
    public void p03_payThroughSalesperson() throws Exception {
        Flow.signIn();
        JsonObject before = wallet();
        int bills = shopBills().size();
        Activity pay = fromShop(R.id.txtDoublePay, true);
        assertTrue(pay instanceof ShopPayHadSellerActivity);
        keypad(pay, "50");
        Flow.click(pay, R.id.my_jifen3);
        assertTrue(pay.findViewById(R.id.txtConfirm).isEnabled());
        Flow.click(pay, R.id.txtConfirm);
        Flow.answerPayment(pay, true);
        assertTrue(Flow.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.imgShare) != null));
        assertEquals("5.0", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtCoinNum)).getText().toString());
        JsonObject after = wallet();
        assertEquals(before.get("TotalPoint").getAsDouble() + 5, after.get("TotalPoint").getAsDouble(), 0.001);
        assertEquals(before.get("TotalMoney"), after.get("TotalMoney"));
        JsonArray rows = shopBills();
        assertEquals(bills + 1, rows.size());
        assertEquals("老杭州火锅", rows.get(0).getAsJsonObject().get("ShopName").getAsString());
        assertEquals(50, rows.get(0).getAsJsonObject().get("TotalPrice").getAsDouble(), 0.001);
        ShadowDialog.getLatestDialog().findViewById(R.id.txtCheck).performClick();
        Activity market = Flow.next(pay);
        assertTrue(market instanceof OnLineMarketActivity2);
        assertTrue(Flow.waitFor(() -> Flow.text(market).contains("超市百货")));
        Flow.click(market, R.id.fanhui);
        assertTrue(market.isFinishing());
    }

    /** P-04: the pay variant (no starter) asks for the pay password before the wallet is used: a wrong one stops there;
     *  with the right one, more than the wallet holds goes to Ping++, which answers unpaid. */
    @Test
    public void p04_payVariant() throws Exception {
        Flow.signIn();
        JsonObject before = wallet();
        Activity pay = Flow.open(ShopPayMoreActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShopPayMoreActivity.class)
                .putExtra("shopid", 1).putExtra("name", "老杭州火锅").putExtra("img", "").putExtra("daodianzf", "到店"));
        Flow.click(pay, R.id.my_jifen2);
        keypad(pay, "9999");
        Flow.click(pay, R.id.txtConfirm);
        payPassword("000000");
        assertTrue(Flow.waitFor(() -> "支付密码错误".equals(Flow.toast())));
        assertEquals(null, shadowOf(pay).getNextStartedActivityForResult());
        Flow.click(pay, R.id.txtConfirm);
        payPassword("123456");
        Flow.answerPayment(pay, false);
        assertTrue(Flow.toast().startsWith("支付失败，请重试"));
        assertEquals(before, wallet());
    }

    /** Opens shop 1's detail screen (optionally picks its first salesperson) and taps a pay button. */
    private static Activity fromShop(int button, boolean salesperson) {
        Activity shop = shop();
        if (salesperson) {
            pickSalesperson(shop);
        }
        Flow.click(shop, button);
        return Flow.next(shop);
    }

    /** Shop 1's detail screen, once its pay buttons show. */
    private static Activity shop() {
        Activity shop = Flow.open(ShopDetailFoodActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopDetailFoodActivity.class).putExtra("shopid", 1));
        assertTrue(Flow.waitFor(() -> shop.findViewById(R.id.llDouble).getVisibility() == View.VISIBLE));
        return shop;
    }

    /** Taps the first salesperson: picks it, or unpicks it when picked. */
    private static void pickSalesperson(Activity shop) {
        ((GridView) shop.findViewById(R.id.server_details_content_view_product_gv2)).performItemClick(null, 1, 1);
    }

    /** Types an amount on the pop-up keypad, letting each wallet answer arrive in turn. */
    private static void keypad(Activity pay, String amount) {
        Flow.click(pay, R.id.etMoney);
        View keys = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (char c : amount.toCharArray()) {
            keys.findViewById(pay.getResources().getIdentifier("txt" + c, "id", pay.getPackageName())).performClick();
            Flow.settle();
        }
        keys.findViewById(R.id.txtFinish).performClick();
    }

    /** Types the pay password into the dialog that asks for it and confirms. */
    private static void payPassword(String password) {
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(ask).getView()).setText(password);
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Flow.settle();
    }

    /** The signed-in user's money and points as the server holds them. */
    private static JsonObject wallet() throws Exception {
        JsonObject data = Flow.server("MineService", "{\"function\":\"SelectMyWallet\",\"userid\":"
                + BaseApp.getModel().getUserid() + ",\"startRowIndex\":0,\"maximumRows\":1}").getAsJsonObject("data");
        data.remove("List");
        return data;
    }

    /** The signed-in user's in-store bills as the server holds them, newest first. */
    private static JsonArray shopBills() throws Exception {
        return Flow.server("MineService", "{\"function\":\"SelectPageBillByUserId\",\"userid\":"
                + BaseApp.getModel().getUserid() + ",\"isdaodian\":1}").getAsJsonArray("data");
    }
}

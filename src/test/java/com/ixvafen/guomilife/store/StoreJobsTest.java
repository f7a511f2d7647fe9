/*
 * Robolectric tests that drive the convenience-store tab, the store pay screen and the
 * special-food screens much as a user would, through the shared Flow helpers. Each test starts
 * signed in, with any already-queued started activities discarded. Each test then clicks through
 * the screens, taking each newly started screen with Flow.next. Lists are checked through the
 * adapter's own Shop data, using shops and names, rather than through the rendered rows. Dialog
 * text is read with dialogText. Changes on the server are checked by opening a fresh screen, which
 * loads its figures again.
 */
package com.ixvafen.guomilife.store;

import static com.ixvafen.guomilife.Flow.click;
import static com.ixvafen.guomilife.Flow.layOut;
import static com.ixvafen.guomilife.Flow.row;
import static com.ixvafen.guomilife.Flow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.ixvafen.guomilife.Flow;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.Shop;
import com.ixvafen.guomilife.ui.activity.ConvenientStoreActivity;
import com.ixvafen.guomilife.ui.activity.ConvenientStoreSearchActivity;
import com.ixvafen.guomilife.ui.activity.GPSNaviActivity;
import com.ixvafen.guomilife.ui.activity.MainActivity;
import com.ixvafen.guomilife.ui.activity.MyConvenientStoreActivity;
import com.ixvafen.guomilife.ui.activity.MySpecialFoodActivity;
import com.ixvafen.guomilife.ui.activity.MySpecialFoodDetailActivity;
import com.ixvafen.guomilife.ui.activity.ShopSpecialFoodActivity;
import com.ixvafen.guomilife.ui.activity.SpecialFoodActivity;
import com.ixvafen.guomilife.ui.activity.SpecialFoodBuyActivity;
import com.ixvafen.guomilife.ui.adapter.base.BaseAdapter;
import com.ixvafen.guomilife.ui.fragment.ConvenientStoreFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Area S, the convenience-store tab and special food (特价菜), as the demo user against the backend
 * stand-in (seed: stores 好邻居便利店 / 24小时便利 (便利店) and 鲜果时光 (水果), three specials, one
 * special-food order of the demo user awaiting use).
 */
@RunWith(RobolectricTestRunner.class)
public class StoreJobsTest {

    @Before
    public void signIn() {
        // Runs before every test, so no test depends on another having signed in.
        Flow.signIn();
        // Discards intents queued during sign-in, so that Flow.next and getNextStartedActivity in
        // a test only see screens started by that test's own clicks.
        drain();
    }

    @Test
    public void s01_browseStoresOnTheTab_thenPayOrNavigate() {
        MainActivity main = Flow.open(MainActivity.class);
        View tab = storeTab(main);
        RecyclerView list = (RecyclerView) tab.findViewById(R.id.recycler_view);
        click(tab, R.id.txtCategoryNormal);
        // The Normal category must list 好邻居便利店 but not the fruit store, which proves the filter
        // actually narrows the list.
        assertTrue(Flow.waitFor(() -> names(list).contains("好邻居便利店")));
        assertFalse(names(list).contains("鲜果时光"));
        click(tab, R.id.txtCategoryFruit);
        // Exact equality with the one-name string checks that the fruit category holds exactly one
        // store and nothing else.
        assertTrue(Flow.waitFor(() -> names(list).equals("[鲜果时光]")));

        View row = row(list, 0);
        assertTrue(text(row).contains("杭州市上城区清泰街15号"));
        row.findViewById(R.id.imgRoad).performClick();
        // The navigation intent is only inspected, not launched, so the pay button on the same row
        // can still be tapped next from the main screen.
        Intent navi = shadowOf(main).getNextStartedActivity();
        assertEquals(GPSNaviActivity.class.getName(), navi.getComponent().getClassName());
        assertEquals("鲜果时光", navi.getStringExtra("name"));
        row.findViewById(R.id.txtPay).performClick();
        Activity pay = Flow.next(main);
        assertTrue(pay instanceof ConvenientStoreActivity);
        assertTrue(Flow.text(pay).contains("鲜果时光"));
    }

    @Test
    public void s02_searchStores_emptyQueryRefused() {
        MainActivity main = Flow.open(MainActivity.class);
        click(storeTab(main), R.id.imgSearch);
        Activity search = Flow.next(main);
        assertTrue(search instanceof ConvenientStoreSearchActivity);
        Flow.click(search, R.id.txtSearch);
        // An empty query is refused with a toast, and no request is made.
        assertEquals("请输入搜索内容", Flow.toast());

        Flow.type(search, R.id.etContent, "24小时");
        Flow.click(search, R.id.txtSearch);
        RecyclerView list = (RecyclerView) search.findViewById(R.id.recycler_view);
        assertTrue(Flow.waitFor(() -> names(list).equals("[24小时便利]")));
        row(list, 0).performClick();
        Activity store = Flow.next(search);
        assertTrue(Flow.text(store).contains("24小时便利"));
    }

    @Test
    public void s03_payStoreWithPoints() {
        ConvenientStoreActivity pay = openStore("好邻居便利店");
        // Waits for the balance line; otherwise remaining would parse a label that has not been
        // filled in yet.
        assertTrue(Flow.waitFor(() -> Flow.text(pay).contains("当前米币余额：")));
        double before = remaining(pay);
        Flow.type(pay, R.id.etMoney, "1.5");
        // The conversion is shown as the user types: 1.5 becomes 15.00 points.
        assertTrue(Flow.text(pay).contains("折算后，将扣除15.00积分"));
        Flow.click(pay, R.id.txtConfirm);
        assertTrue(Flow.waitFor(() -> dialogText().equals("您已成功支付15.0米币")));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_notic_confirm).performClick();
        assertTrue(pay.isFinishing());

        ConvenientStoreActivity again = openStore("好邻居便利店");
        assertTrue(Flow.waitFor(() -> Flow.text(again).contains("当前米币余额：")));
        // A freshly opened store screen reloads the balance from the server, so a 15-point charge
        // must show as exactly before minus 15.
        assertEquals(before - 15, remaining(again), 0.001);
    }

    @Test
    public void s04_myConvenientStore() {
        MainActivity main = Flow.open(MainActivity.class);
        Flow.click(main, R.id.menu_four);
        Flow.click(main, R.id.rl_myConvenientStore);
        Activity mine = Flow.next(main);
        assertTrue(mine instanceof MyConvenientStoreActivity);
        assertTrue(Flow.text(mine).contains("我的便利店"));
        Flow.click(mine, R.id.fanhui);
        assertTrue(mine.isFinishing());
    }

    @Test
    public void s05_viewSpecialFoodFromTheHomeDeck() {
        SpecialFoodActivity food = specialFromDeck();
        String shown = Flow.text(food);
        assertTrue(shown.contains("特价肥牛拼盘"));
        assertTrue(shown.contains("商品原价：￥58"));
        Flow.click(food, R.id.imgCall);
        // The call is confirmed through a dialog first; the ACTION_CALL intent appears only after
        // its confirm button.
        assertEquals("确定拨打：0571-88880001？", dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_notic_confirm).performClick();
        Intent call = shadowOf(food).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        Flow.click(food, R.id.txtBuy);
        assertTrue(Flow.next(food) instanceof SpecialFoodBuyActivity);
    }

    @Test
    public void s06_buySpecialFood_paid() {
        SpecialFoodActivity food = specialFromDeck();
        Flow.click(food, R.id.txtBuy);
        SpecialFoodBuyActivity buy = (SpecialFoodBuyActivity) Flow.next(food);
        Flow.click(buy, R.id.imgMinus);
        // The quantity starts at 1, and minus at 1 is refused.
        assertEquals("不能再减少啦", Flow.toast());
        Flow.click(buy, R.id.imgAdd);
        Flow.click(buy, R.id.imgAdd);
        // After two adds the quantity is 3, so the total is 3 × 29 = 87.0. One minus then brings
        // it to 2 × 29 = 58.0.
        assertEquals("￥87.0", ((TextView) buy.findViewById(R.id.txtMoney)).getText().toString());
        Flow.click(buy, R.id.imgMinus);
        assertEquals("￥58.0", ((TextView) buy.findViewById(R.id.txtMoney)).getText().toString());
        Flow.click(buy, R.id.rlAlipay);
        Flow.click(buy, R.id.txtBuy);
        ShadowActivity.IntentForResult pay = Flow.answerPayment(buy, true);
        // answerPayment returns the for-result start that went to the payment screen; its request
        // code is asserted here.
        assertEquals(1010, pay.requestCode);
        // the charge is for the two portions
        String charge = pay.intent.getStringExtra("com.pingplusplus.android.PaymentActivity.CHARGE");
        // The charge amount 5800 equals the 58.0 total × 100.
        assertEquals(5800, JsonParser.parseString(charge).getAsJsonObject().get("amount").getAsInt());
        assertTrue(Flow.waitFor(buy::isFinishing));
        assertEquals("支付成功", Flow.toast());
        // the order made for two, as the server lists it (newest first)
        MySpecialFoodActivity mine = (MySpecialFoodActivity) Flow.next(buy);
        RecyclerView list = (RecyclerView) mine.findViewById(R.id.recycler_view);
        assertTrue(Flow.waitFor(() -> text(list).contains("特价肥牛拼盘")));
        String made = text(row(list, 0));
        assertTrue(made, made.contains("特价肥牛拼盘") && made.contains("待使用") && made.contains("总价：58.00"));
    }

    @Test
    public void s07_mySpecialFoodOrder_showCodeAndMenuThenRefund() {
        MainActivity main = Flow.open(MainActivity.class);
        Flow.click(main, R.id.menu_four);
        Flow.click(main, R.id.rlMySpecialFood);
        MySpecialFoodActivity mine = (MySpecialFoodActivity) Flow.next(main);
        RecyclerView list = (RecyclerView) mine.findViewById(R.id.recycler_view);
        assertTrue(Flow.waitFor(() -> text(list).contains("待使用")));
        assertTrue(text(list).contains("特价片儿川"));
        row(list, 0).performClick();
        MySpecialFoodDetailActivity detail = (MySpecialFoodDetailActivity) Flow.next(mine);
        // The masked phone number only appears once the order detail has loaded.
        assertTrue(Flow.waitFor(() -> Flow.text(detail).contains("138****0000")));

        Flow.click(detail, R.id.txtCheckCode);
        // The code dialog must hold a real bitmap, not just an empty ImageView.
        assertNotNull(((BitmapDrawable) ((ImageView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.img)).getDrawable()).getBitmap());
        Flow.click(detail, R.id.llTop);
        SpecialFoodActivity menu = (SpecialFoodActivity) Flow.next(detail);
        assertTrue(Flow.waitFor(() -> Flow.text(menu).contains("已售")));
        // Closes the menu screen so that the following clicks go back to the detail screen.
        menu.finish();

        Flow.click(detail, R.id.txtRefund);
        assertEquals("确定要申请退款吗？", dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_notic_confirm).performClick();
        assertTrue(Flow.waitFor(() -> "申请退款成功，将在3小时内原路退回".equals(Flow.toast())));
        // After a successful refund request, the refund button is hidden so it cannot be sent
        // twice.
        assertEquals(View.GONE, detail.findViewById(R.id.txtRefund).getVisibility());

        // A new list screen fetches the orders again, so 已退款 here reflects the server state.
        MySpecialFoodActivity after = Flow.open(MySpecialFoodActivity.class);
        RecyclerView list2 = (RecyclerView) after.findViewById(R.id.recycler_view);
        assertTrue(Flow.waitFor(() -> text(list2).contains("已退款")));
    }

    @Test
    public void s08_shopSpecialFoodDeck() {
        ShopSpecialFoodActivity deck = Flow.open(ShopSpecialFoodActivity.class);
        for (int i = 0; i < 8; i++) {
            Flow.click(deck, R.id.next);
        }
        // Eight taps on next keep the deck open.
        assertFalse(deck.isFinishing());
        Flow.click(deck, R.id.next);
        assertTrue(Flow.waitFor(() -> "没有更多了".equals(Flow.toast())));
        // The ninth tap reports the end and closes the screen.
        assertTrue(deck.isFinishing());
    }

    // ---- helpers ----

    /** The store tab, 全部, then the store's 进店 button. */
    private static ConvenientStoreActivity openStore(String name) {
        MainActivity main = Flow.open(MainActivity.class);
        View tab = storeTab(main);
        RecyclerView list = (RecyclerView) tab.findViewById(R.id.recycler_view);
        click(tab, R.id.txtCategoryAll);
        // Waiting until the name is listed guarantees that the scan below stops within the list's
        // bounds.
        assertTrue(Flow.waitFor(() -> names(list).contains(name)));
        int i = 0;
        // Finds the row index by matching Shop.Name in the adapter data, because the row's
        // position in the 全部 list is not fixed.
        while (!shops(list).get(i).Name.equals(name)) {
            i++;
        }
        row(list, i).findViewById(R.id.txtPay).performClick();
        return (ConvenientStoreActivity) Flow.next(main);
    }

    /** Home tab: the special-food deck opens once signed in; tapping its top card opens the deal. */
    private static SpecialFoodActivity specialFromDeck() {
        MainActivity main = Flow.open(MainActivity.class);
        View deck = main.findViewById(R.id.like_or_not);
        assertTrue(Flow.waitFor(() -> deck.isShown() && Flow.text(main).contains("特价肥牛拼盘")));
        long t = SystemClock.uptimeMillis();
        // Sends a down and an up at the same point 50 ms apart, with no move between them, so the
        // deck receives a tap rather than a swipe.
        deck.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        deck.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        SpecialFoodActivity food = (SpecialFoodActivity) Flow.next(main);
        assertTrue(Flow.waitFor(() -> Flow.text(food).contains("已售")));
        return food;
    }

    private static double remaining(Activity pay) {
        String s = ((TextView) pay.findViewById(R.id.txtRemainCoin)).getText().toString();
        // Parses whatever follows the full-width colon: for example, a text of label：120.5 gives
        // 120.5. If there is no colon, indexOf returns -1 and the whole text is parsed, which
        // throws.
        return Double.parseDouble(s.substring(s.indexOf('：') + 1));
    }

    @SuppressWarnings("unchecked")
    private static List<Shop> shops(RecyclerView list) {
        // The unchecked cast only fixes the item type to Shop. getData returns the list the
        // adapter is showing.
        return ((BaseAdapter<?, Shop, ?>) list.getAdapter()).getData();
    }

    private static String names(RecyclerView list) {
        StringBuilder sb = new StringBuilder("[");
        for (Shop s : shops(list)) {
            // Formats the names like List.toString: two shops give [好邻居便利店, 24小时便利], and an empty
            // list gives [].
            sb.append(sb.length() > 1 ? ", " : "").append(s.Name);
        }
        return sb.append("]").toString();
    }

    /** The 便利店 tab of the tab host, its header row laid out. */
    private static View storeTab(MainActivity main) {
        // Selects the store tab first, so that its fragment is attached before the search.
        Flow.click(main, R.id.menu_five);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ConvenientStoreFragment) {
                // Lays out the RecyclerView so that row() can find child views. Without this, the
                // rows would not exist under Robolectric.
                layOut((RecyclerView) f.getView().findViewById(R.id.recycler_view));
                return f.getView();
            }
        }
        // Fails the test if the tab switch did not attach a ConvenientStoreFragment.
        throw new AssertionError("no store tab");
    }

    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns an empty string when no dialog is shown yet, so that waitFor predicates
        // comparing text never meet a null.
        return d == null ? "" : ((TextView) d.findViewById(R.id.dialog_notic_text)).getText().toString();
    }

    /** Forgets screens started before the step under test. */
    private static void drain() {
        // The empty body is intended: each call removes one queued intent, until none are left.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }
}

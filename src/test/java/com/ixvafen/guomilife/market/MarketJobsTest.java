/*
 * Exercises the online market from the main activity's market tab and from screens opened directly
 * by intent, signed in as user 10003. Each test opens a screen and polls with Flow.waitFor until
 * loaded text appears. Before a tap it drains queued activity starts, so that Flow.next returns
 * the screen that tap opened. It checks on-screen text, and for purchases it also checks
 * server-side effects such as cart counts, wallet points and paid bills through CartJobsTest and
 * WalletJobsTest. marketTab finds the tab's fragment, pageList forces a ViewPager page to exist
 * and returns its list, and call invokes methods of a WebView's JavaScript bridge reflectively.
 */
package com.ixvafen.guomilife.market;

import static com.ixvafen.guomilife.Flow.click;
import static com.ixvafen.guomilife.Flow.layOut;
import static com.ixvafen.guomilife.Flow.row;
import static com.ixvafen.guomilife.Flow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixvafen.guomilife.Flow;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.cart.CartJobsTest;
import com.ixvafen.guomilife.ui.activity.C0_ShangChengActivity;
import com.ixvafen.guomilife.ui.activity.D1_LoginActivity;
import com.ixvafen.guomilife.ui.activity.D2_DiZhi_XinZengActivity;
import com.ixvafen.guomilife.ui.activity.FenLeiShangPinActivity;
import com.ixvafen.guomilife.ui.activity.MainActivity;
import com.ixvafen.guomilife.ui.activity.OnLineBargainProductActivity;
import com.ixvafen.guomilife.ui.activity.OnLineMarketActivity;
import com.ixvafen.guomilife.ui.activity.OnLineMarketFruitActivity;
import com.ixvafen.guomilife.ui.activity.OnLineMarketOneActivity;
import com.ixvafen.guomilife.ui.activity.OnLineMarketProductActivity;
import com.ixvafen.guomilife.ui.activity.OnLineMarketShopActivity;
import com.ixvafen.guomilife.ui.activity.OnLineMarketTwoActivity;
import com.ixvafen.guomilife.ui.activity.OtherShopIndexFamousActivity;
import com.ixvafen.guomilife.ui.activity.OtherShopIndexSearchActivity;
import com.ixvafen.guomilife.ui.activity.OtherShopIndexTwoActivity;
import com.ixvafen.guomilife.ui.activity.ShangChengSouSuoActivity;
import com.ixvafen.guomilife.ui.activity.ShangCheng_ShangPinXiangQingActivity;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.wallet.WalletJobsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDateTime;


/**
 * Area O (online market / points mall) jobs O-01..O-10, through the market tab against the backend
 * stand-in (seed: point categories 超市百货 / 名店特产 / 包邮专区 / 会员店铺 / 水果生鲜 / 限时特惠 and
 * the online shops 果米自营超市, 鲜果园, 特产名店). Signed in as the seeded 韩梅梅 (no address, 200
 * 米币), so the demo user's cart, favourites and orders stay as the other areas' tests expect.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketJobsTest {

    /**
     * ButterKnife's click debouncing is switched back on by a runnable posted to the main looper;
     * a test (of any class) that ended before it ran leaves @OnClick taps ignored in this JVM.
     */
    /** O-01: the market tab shows the category blocks and the product grid; a product opens its detail. */
    @Test
    public void o01_browseMarketHome() {
        signIn();
        MainActivity main = Flow.open(MainActivity.class);
        // marketTab clicks the tab and returns the fragment's root view, whose whole text is
        // searched for the category labels.
        View tab = marketTab(main);
        assertTrue(Flow.waitFor(() -> text(tab).contains("超市百货") && text(tab).contains("时令水果")));
        RecyclerView grid = (RecyclerView) tab.findViewById(R.id.recycler_view);
        assertTrue(Flow.waitFor(() -> text(grid).contains("东北大米5kg")));
        // Removes the starts queued while the main activity came up, so the activity Flow.next
        // returns is the one the product tap started.
        drain();
        row(grid, 0).performClick();
        Activity detail = Flow.next(main);
        assertTrue(detail instanceof OnLineMarketProductActivity);
        assertTrue(Flow.waitFor(() -> Flow.text(detail).contains("特价混合坚果")));
    }

    /** O-01 guard (the area's harmless mistake): a product tapped while signed out opens the login screen. */
    @Test
    public void o01_productTapSignedOut_opensLogin() {
        // Setting the user id to 0 is how this test signs out; the login screen's intent is then
        // read directly from main's shadow.
        BaseApp.getModel().setUserid(0);
        MainActivity main = Flow.open(MainActivity.class);
        RecyclerView grid = (RecyclerView) marketTab(main).findViewById(R.id.recycler_view);
        assertTrue(Flow.waitFor(() -> text(grid).contains("东北大米5kg")));
        drain();
        row(grid, 1).performClick();
        assertEquals(D1_LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * O-02: the bargain page shows the flash sale and the two 特价 categories; a product opens its detail. The
     * countdown (device clock) runs to the end of the seed's session under way (10-12, 14-16, 20-22 o'clock),
     * else to the next session's start (after 22 o'clock tomorrow's 10 o'clock).
     */
    @Test
    public void o02_bargainAndFlashSale() {
        signIn();
        MainActivity main = Flow.open(MainActivity.class);
        View tab = marketTab(main);
        assertTrue(Flow.waitFor(() -> text(tab).contains("限时特惠")));
        drain();
        click(tab, R.id.imgFruitOne);
        Activity bargain = Flow.next(main);
        assertTrue(bargain instanceof OnLineBargainProductActivity);
        assertTrue(Flow.waitFor(() -> Flow.text(bargain).contains("每日一款 超值特价")
                && Flow.text(bargain).contains("特价混合坚果") && Flow.text(bargain).contains("人关注")));
        TextView second = (TextView) bargain.findViewById(R.id.txtCategoryLimitsecond);
        // The seconds field is polled until it is filled, because countdown parses all three
        // fields and parseInt throws on empty text.
        assertTrue(Flow.waitFor(() -> second.getText().length() > 0));
        LocalDateTime now = LocalDateTime.now();
        String label = "下次抢购倒计时";
        LocalDateTime target = now.toLocalDate().plusDays(1).atTime(10, 0);
        // The sessions are checked latest first, so each earlier session whose end is still ahead
        // overrides the later ones. Example at 13:30: 20-22 matches (target 20:00), then 14-16
        // matches (13 < 14, so the label is 下次抢购倒计时 and the target is 14:00 today), and 10-12
        // fails (13 ≥ 12). At 15:10 the result is 本次抢购进行中 with a target of 16:00. From 22:00 on
        // nothing matches, and tomorrow's 10:00 stays.
        for (int[] session : new int[][]{{20, 22}, {14, 16}, {10, 12}}) {
            if (now.getHour() < session[1]) {
                label = now.getHour() < session[0] ? "下次抢购倒计时" : "本次抢购进行中";
                target = now.toLocalDate().atTime(now.getHour() < session[0] ? session[0] : session[1], 0);
            }
        }
        LocalDateTime to = target; // 页面刚打开时的头几下可能还不对，等它数稳
        // The result of this wait is not asserted; it only lets the countdown settle, and the
        // assertions below allow a tolerance of 5 seconds.
        Flow.waitFor(() -> Math.abs(Duration.between(LocalDateTime.now(), to).getSeconds() - countdown(bargain)) <= 5);
        assertEquals(label, ((TextView) bargain.findViewById(R.id.txtCategoryLimitName)).getText().toString());
        // assertEquals with a delta compares the values as doubles, so the countdown shown may
        // differ from the computed remaining seconds by up to 5.
        assertEquals(Duration.between(LocalDateTime.now(), target).getSeconds(), countdown(bargain), 5);
        // Switching to the second category fills gridview2, whose first row opens that product's
        // detail.
        Flow.click(bargain, R.id.txtCategoryTwoName);
        RecyclerView two = (RecyclerView) bargain.findViewById(R.id.gridview2);
        assertTrue(Flow.waitFor(() -> text(two).contains("秒杀车厘子1斤")));
        row(two, 0).performClick();
        Activity detail = Flow.next(bargain);
        assertTrue(Flow.waitFor(() -> Flow.text(detail).contains("秒杀车厘子1斤")));
    }

    /** O-03: the 699 and fruit pages open on the tapped sub-category; a card's cart button adds it to the cart. */
    @Test
    public void o03_categoryPagesAndAddToCart() throws Exception {
        signIn();
        MainActivity main = Flow.open(MainActivity.class);
        View tab = marketTab(main);
        assertTrue(Flow.waitFor(() -> text(tab).contains("进口水果")));
        drain();
        click(tab, R.id.ll699Three);
        Activity one = Flow.next(main);
        assertTrue(one instanceof OnLineMarketOneActivity);
        assertTrue(Flow.waitFor(() -> Flow.text(one).contains("休闲零食") && Flow.text(one).contains("每日坚果礼盒")));

        click(tab, R.id.llFruitThree);
        Activity fruit = Flow.next(main);
        assertTrue(fruit instanceof OnLineMarketFruitActivity);
        RecyclerView grid = (RecyclerView) fruit.findViewById(R.id.recycler_view);
        assertTrue(Flow.waitFor(() -> text(grid).contains("智利车厘子2斤")));
        // The user's cart count for this product and spec is read before and after the tap, so the
        // check holds whatever earlier tests left in the cart; the tap must raise it by exactly
        // one.
        int inCart = CartJobsTest.basketNum(10003, "智利车厘子2斤", "默认");
        row(grid, 0).findViewById(R.id.rlAddShopCart).performClick();
        assertTrue(Flow.waitFor(() -> "购物车添加成功".equals(Flow.toast())));
        assertEquals(inCart + 1, CartJobsTest.basketNum(10003, "智利车厘子2斤", "默认"));
    }

    /** O-04: the 199 and famous shop lists; a shop opens its online home page. */
    @Test
    public void o04_shopLists() {
        signIn();
        MainActivity main = Flow.open(MainActivity.class);
        View tab = marketTab(main);
        assertTrue(Flow.waitFor(() -> text(tab).contains("杭州特产")));
        drain();
        click(tab, R.id.ll199);
        Activity all = Flow.next(main);
        assertTrue(all instanceof OnLineMarketTwoActivity);
        assertTrue(Flow.waitFor(() -> Flow.text(all).contains("鲜果园")));

        click(tab, R.id.rl199Two);
        Activity two = Flow.next(main);
        // pageList forces page 1 of the pager to be built. That list must include one shop and
        // exclude another, which shows that the page is filtered.
        RecyclerView shops = pageList((FragmentActivity) two, 1);
        assertTrue(Flow.waitFor(() -> text(shops).contains("特产名店") && !text(shops).contains("鲜果园")));
        row(shops, 0).performClick();
        Activity home = Flow.next(two);
        assertTrue(home instanceof OtherShopIndexTwoActivity);
        assertTrue(Flow.waitFor(() -> Flow.text(home).contains("特产名店")));

        click(tab, R.id.llFamous);
        Activity famous = Flow.next(main);
        assertTrue(famous instanceof OnLineMarketShopActivity);
        // On the famous-shop screen, page 0 is read; it must list both shops before its first row
        // is tapped.
        RecyclerView vip = pageList((FragmentActivity) famous, 0);
        assertTrue(Flow.waitFor(() -> text(vip).contains("果米自营超市") && text(vip).contains("特产名店")));
        row(vip, 0).performClick();
        assertTrue(Flow.next(famous) instanceof OtherShopIndexFamousActivity);
    }

    /** O-05: an online shop's home page: its products, follow, and the in-shop search. */
    @Test
    public void o05_onlineShopHome() {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherShopIndexFamousActivity.class);
        // The shop id is passed as a String extra, not an int.
        intent.putExtra("id", "25");
        OtherShopIndexFamousActivity home = Flow.open(OtherShopIndexFamousActivity.class, intent);
        assertTrue(Flow.waitFor(() -> Flow.text(home).contains("特产名店") && Flow.text(home).contains("全部宝贝")));
        RecyclerView products = pageList(home, 0);
        assertTrue(Flow.waitFor(() -> text(products).contains("西湖龙井250g")));

        Flow.click(home, R.id.llFocus);
        assertTrue(Flow.waitFor(() -> Flow.text(home).contains("已关注")));
        // The toast is read without polling, because the text change awaited above already follows
        // the follow call.
        assertEquals("关注成功", Flow.toast());

        // Clears the queue first, so the search screen is the only start Flow.next can return.
        drain();
        Flow.click(home, R.id.etSearch);
        Activity search = Flow.next(home);
        assertTrue(search instanceof OtherShopIndexSearchActivity);
        Flow.type(search, R.id.etSearch, "藕粉");
        Flow.click(search, R.id.tv_searchjfsp);
        RecyclerView found = (RecyclerView) search.findViewById(R.id.recycler_view);
        // The results must hold the matching product and drop one that the unfiltered list showed.
        assertTrue(Flow.waitFor(() -> text(found).contains("西湖藕粉") && !text(found).contains("西湖龙井250g")));
    }

    /** O-06: 随心购 opens on the tapped category tab and lists its products. */
    @Test
    public void o06_freePostageMall() {
        signIn();
        MainActivity main = Flow.open(MainActivity.class);
        View tab = marketTab(main);
        assertTrue(Flow.waitFor(() -> text(tab).contains("家居家纺")));
        drain();
        click(tab, R.id.llBuyThree);
        Activity mall = Flow.next(main);
        assertTrue(mall instanceof C0_ShangChengActivity);
        // The mall opened from this entry is read at page 1, where the expected product must
        // appear before its row opens the detail.
        RecyclerView page = pageList((FragmentActivity) mall, 1);
        assertTrue(Flow.waitFor(() -> text(page).contains("全棉四件套")));
        row(page, 0).performClick();
        Activity detail = Flow.next(mall);
        assertTrue(Flow.waitFor(() -> Flow.text(detail).contains("全棉四件套")));

        click(tab, R.id.rlBuyAtWill);
        Activity first = Flow.next(main);
        // pageList runs inside the wait, so the page lookup repeats on every poll until the
        // product appears.
        assertTrue(Flow.waitFor(() -> text(pageList((FragmentActivity) first, 0)).contains("纯棉短袖T恤")));
    }

    /** O-07: searching points products from the market tab; no match shows the empty state. */
    @Test
    public void o07_searchPointsProducts() {
        signIn();
        MainActivity main = Flow.open(MainActivity.class);
        View tab = marketTab(main);
        drain();
        click(tab, R.id.etSearch);
        Activity search = Flow.next(main);
        assertTrue(search instanceof ShangChengSouSuoActivity);
        Flow.type(search, R.id.etSearch, "龙井");
        Flow.click(search, R.id.tv_searchjfsp);
        RecyclerView found = (RecyclerView) search.findViewById(R.id.recycler_view);
        assertTrue(Flow.waitFor(() -> text(found).contains("西湖龙井250g") && !text(found).contains("大米")));
        // A second search on the same screen replaces the query; with no match, the empty-state
        // text must appear.
        Flow.type(search, R.id.etSearch, "没有这种东西");
        Flow.click(search, R.id.tv_searchjfsp);
        assertTrue(Flow.waitFor(() -> Flow.text(search).contains("没有找到相关商品")));
    }

    /** O-08: a category's product list (opened as FenLeiAdapter would open it; nothing instantiates that adapter), by price or sales. */
    @Test
    public void o08_categoryProductList() {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FenLeiShangPinActivity.class);
        intent.putExtra("category_id", "1001");
        intent.putExtra("category_name", "超市百货");
        FenLeiShangPinActivity list = Flow.open(FenLeiShangPinActivity.class, intent);
        RecyclerView grid = (RecyclerView) list.findViewById(R.id.recycler_view);
        // The (?s) flag lets . match line breaks, so each pattern checks that the products appear
        // in this order anywhere in the grid's multi-line text.
        assertTrue(Flow.waitFor(() -> text(grid).matches("(?s).*天然矿泉水整箱.*原木抽纸12包.*东北大米5kg.*每日坚果礼盒.*")));
        // The list holds only the category given in the intent, so a product from another category
        // must be absent.
        assertTrue(!text(grid).contains("红富士苹果5斤"));
        // Sorting by sales moves the nut gift box ahead of the rice; sorting by price then changes
        // the order again, which is checked on three products.
        Flow.click(list, R.id.txtSale);
        assertTrue(Flow.waitFor(() -> text(grid).matches("(?s).*天然矿泉水整箱.*原木抽纸12包.*每日坚果礼盒.*东北大米5kg.*")));
        Flow.click(list, R.id.txtPrice);
        assertTrue(Flow.waitFor(() -> text(grid).matches("(?s).*原木抽纸12包.*东北大米5kg.*每日坚果礼盒.*")));
        // Typing into the search box filters the grid without a button press.
        Flow.type(list, R.id.editText_search, "坚果");
        assertTrue(Flow.waitFor(() -> text(grid).contains("每日坚果礼盒") && !text(grid).contains("东北大米5kg")));
        row(grid, 0).performClick();
        assertTrue(Flow.next(list) instanceof OnLineMarketProductActivity);
    }

    /**
     * O-09: a product's detail: pick a spec, favourite, add to cart; buying needs an address first, and with one
     * (given for this case only, O-10 wants none) it is paid with 米币.
     */
    @Test
    public void o09_productDetail() throws Exception {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnLineMarketProductActivity.class);
        intent.putExtra("productid", 301);
        OnLineMarketProductActivity detail = Flow.open(OnLineMarketProductActivity.class, intent);
        assertTrue(Flow.waitFor(() -> Flow.text(detail).contains("果米自营超市") && Flow.text(detail).contains("10kg")));
        assertTrue(Flow.text(detail).contains("49.9米币"));
        ((RadioGroup) detail.findViewById(R.id.rgSpec)).getChildAt(1).performClick();
        // The price shown follows the chosen spec: the second radio button switches it from 49.9
        // to 95.0, the amount later checked as paid.
        assertTrue(Flow.text(detail).contains("95.0米币"));
        Flow.click(detail, R.id.txtFavorite);
        assertTrue(Flow.waitFor(() -> "收藏成功".equals(Flow.toast()) && Flow.text(detail).contains("已收藏")));
        int inCart = CartJobsTest.basketNum(10003, "东北大米5kg", "10kg");
        Flow.click(detail, R.id.txtAddCart);
        assertTrue(Flow.waitFor(() -> "购物车添加成功".equals(Flow.toast())));
        assertEquals(inCart + 1, CartJobsTest.basketNum(10003, "东北大米5kg", "10kg"));
        Flow.click(detail, R.id.txtBuyNow);
        assertTrue(Flow.waitFor(() -> "您还没有收货地址，请先添加收货地址".equals(Flow.toast())));

        // An address is created on the server for user 10003 for the purchase part only. The
        // finally block deletes it by its returned id, so later tests find the user without an
        // address even when an assertion fails.
        int address = Flow.server("MineService", "{\"function\":\"SaveAddress\",\"shopid\":10003,\"name\":\"韩梅梅\","
                + "\"phone\":\"13800000002\",\"addressdetail\":\"杭州市西湖区文一路9号\"}").getAsJsonObject("data").get("Id").getAsInt();
        try {
            // The wallet total and the count of paid bills are captured before buying, so
            // assertBought can compare the values after payment against them.
            double points = WalletJobsTest.wallet(10003, 8).get("TotalPoint").getAsDouble();
            int bills = CartJobsTest.paidBills(10003).size();
            drain();
            Flow.click(detail, R.id.txtBuyNow);
            // The confirm screen starts asynchronously, so the queue is peeked without taking the
            // intent; Flow.next then consumes it.
            assertTrue(Flow.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null));
            Activity confirm = Flow.next(detail);
            Flow.click(confirm, R.id.tv_tijiaodingdan);
            assertTrue(Flow.waitFor(() -> CartJobsTest.dialogText().startsWith("您已成功支付")));
            CartJobsTest.assertBought(10003, points, bills, "东北大米5kg", 95, confirm);
        } finally {
            Flow.server("MineService", "{\"function\":\"DeleteAddressById\",\"addressid\":" + address + "}");
        }
    }

    /** O-10: the web product detail: the page's add-to-cart call, and buy-now leading to adding an address. */
    @Test
    public void o10_webProductDetail() throws Exception {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShangCheng_ShangPinXiangQingActivity.class);
        intent.putExtra("productid", 302);
        ShangCheng_ShangPinXiangQingActivity page = Flow.open(ShangCheng_ShangPinXiangQingActivity.class, intent);
        // The page's JavaScript bridge is registered under the name android; the shadow hands back
        // that object, so its methods can be invoked as the page itself would invoke them.
        Object js = shadowOf((WebView) page.findViewById(R.id.web)).getJavascriptInterface("android");
        call(js, "AddToShoppingCar", "302", "30201", "1", "每日坚果礼盒", "默认", "89");
        assertTrue(Flow.waitFor(() -> "购物车添加成功".equals(Flow.toast())));
        drain();
        call(js, "BuyRightNow", "302", "30201", "1", "每日坚果礼盒", "默认", "89");
        // Without an address, buy-now shows a confirmation dialog, and its positive button leads
        // to the add-address screen.
        assertTrue(Flow.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您还没有收货地址，请先添加收货地址",
                ((TextView) dialog.findViewById(R.id.custom_dialog_message)).getText().toString());
        dialog.findViewById(R.id.custom_dialog_positive).performClick();
        assertTrue(Flow.next(page) instanceof D2_DiZhi_XinZengActivity);
    }

    // ---- helpers ----

    private static void signIn() {
        // Phone 13800000002 is the account whose cart and wallet the tests query as user 10003.
        Flow.signIn("13800000002", Flow.PASSWORD);
    }

    /** The flash sale's countdown shown, in seconds. */
    private static long countdown(Activity bargain) {
        // Adds hours times 3600, minutes times 60, and the seconds; for 01:02:03 that gives 3723.
        // The 3600L literal makes the whole sum a long, and every field must hold digits, or
        // parseInt throws.
        return Integer.parseInt(((TextView) bargain.findViewById(R.id.txtCategoryLimithour)).getText().toString()) * 3600L
                + Integer.parseInt(((TextView) bargain.findViewById(R.id.txtCategoryLimitminute)).getText().toString()) * 60
                + Integer.parseInt(((TextView) bargain.findViewById(R.id.txtCategoryLimitsecond)).getText().toString());
    }

    /** The market tab (menu_two) of the tab host. */
    private static View marketTab(MainActivity main) {
        // The tab is a fragment hosted by the main activity, so its view is found by type among
        // the fragment manager's fragments; finding none fails the test.
        Flow.click(main, R.id.menu_two);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof OnLineMarketActivity) {
                return f.getView();
            }
        }
        throw new AssertionError("no market tab");
    }

    /** The list of the pager's page at position (the page fragment's recycler_view). */
    private static RecyclerView pageList(FragmentActivity host, int position) {
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) host.findViewById(R.id.viewPager);
        // The adapter may be set only after data loads, so the wait requires one that has more
        // than position pages.
        assertTrue(Flow.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > position));
        pager.setCurrentItem(position);
        Flow.settle();
        // Calling instantiateItem and then finishUpdate makes the adapter create or return the
        // page's fragment and complete the update, so its view exists even if the pager had not
        // built that page.
        Object page = pager.getAdapter().instantiateItem(pager, position);
        pager.getAdapter().finishUpdate(pager);
        return (RecyclerView) ((Fragment) page).getView().findViewById(R.id.recycler_view);
    }

    private static void call(Object js, String name, String... args) throws Exception {
        // Every bridge method called here takes only Strings, so every parameter type is String.
        // setAccessible allows a non-public method to be called, and settle runs the work the call
        // posted.
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        java.lang.reflect.Method m = js.getClass().getDeclaredMethod(name, types);
        m.setAccessible(true);
        m.invoke(js, (Object[]) args);
        Flow.settle();
    }

    /** Forgets screens started before the step under test. */
    private static void drain() {
        // Each call pops one queued start, and the loop stops once none is left, so the body is
        // empty.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }
}

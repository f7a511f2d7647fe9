/*
 * Runs the start and home screens from end to end: each test opens MainActivity, picks a city on
 * the city screen when the home needs one, taps through to other screens and checks what they
 * show, what they start and what the backend returns. Before each test the user is signed out and
 * the started-activity queue is emptied; after it, pending main-thread work is settled. The
 * helpers lay views out at fixed sizes and build row views straight from adapters. Some reach
 * private fields by reflection, including Net's OkHttp client and the backend's stored lists,
 * which tests change and then restore in finally blocks.
 */
package com.ixvafen.guomilife.home;

import static com.ixvafen.guomilife.Flow.cityNames;
import static com.ixvafen.guomilife.Flow.giveBack;
import static com.ixvafen.guomilife.Flow.openCityScreen;
import static com.ixvafen.guomilife.Flow.pickCity;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ixvafen.guomilife.Flow;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.host.Host;
import com.ixvafen.guomilife.model.ChildrenCategory;
import com.ixvafen.guomilife.ui.activity.A0_ShouYeActivity;
import com.ixvafen.guomilife.ui.activity.A1_MingDianQiangGouActivity;
import com.ixvafen.guomilife.ui.activity.A1_ShouYe_FenLeiActivity;
import com.ixvafen.guomilife.ui.activity.A2_ShouYe_FenLei2Activity;
import com.ixvafen.guomilife.ui.activity.A2_ShouYe_QuanBuFenLeiActivity;
import com.ixvafen.guomilife.ui.activity.AdvertiseListActivity;
import com.ixvafen.guomilife.ui.activity.B0_ShangJiaActivity;
import com.ixvafen.guomilife.ui.activity.BusinessIndexActivity;
import com.ixvafen.guomilife.ui.activity.ChatListActivity;
import com.ixvafen.guomilife.ui.activity.D0_MyActivity;
import com.ixvafen.guomilife.ui.activity.D1_LoginActivity;
import com.ixvafen.guomilife.ui.activity.D2_XiaoXi_JiaoYiActivity;
import com.ixvafen.guomilife.ui.activity.GPSNaviActivity;
import com.ixvafen.guomilife.ui.activity.IndexHadSellerCategoryListActivity;
import com.ixvafen.guomilife.ui.activity.IndexOtherCategoryListActivity;
import com.ixvafen.guomilife.ui.activity.MainActivity;
import com.ixvafen.guomilife.ui.activity.MipcaActivityCapture;
import com.ixvafen.guomilife.ui.activity.OnLineBargainProductActivity;
import com.ixvafen.guomilife.ui.activity.OnLineMarketActivity;
import com.ixvafen.guomilife.ui.activity.Search_ProductActivity;
import com.ixvafen.guomilife.ui.activity.Search_Product_JieGuoActivity;
import com.ixvafen.guomilife.ui.activity.Search_ShopActivity;
import com.ixvafen.guomilife.ui.activity.Search_Shop_JieGuoActivity;
import com.ixvafen.guomilife.ui.activity.ShangPin_ShangPinXiangQingActivity;
import com.ixvafen.guomilife.ui.activity.ShopDetailActivity;
import com.ixvafen.guomilife.ui.activity.ShopDetailFoodActivity;
import com.ixvafen.guomilife.ui.activity.ShopDetailHadSellerActivity;
import com.ixvafen.guomilife.ui.activity.ShopDetailNewActivity;
import com.ixvafen.guomilife.ui.activity.ShopPayActivity;
import com.ixvafen.guomilife.ui.activity.SpecialFoodActivity;
import com.ixvafen.guomilife.ui.activity.TestScanActivity;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.fragment.ConvenientStoreFragment;
import com.ixvafen.guomilife.utils.Net;
import com.ixvafen.guomilife.utils.SealExtensionModule;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.security.Permission;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/**
 * Area H (start and home) jobs H-01..H-18 and login, driven from MainActivity through the app's
 * screens against the backend stand-in. AMap gives no fix under Robolectric, so the home gets its
 * city the other way the app offers: the city screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @Before
    public void signedOut() {
        // User id 0 is the signed-out state the login test checks for; with it, gated entries open
        // the login screen instead of their target.
        BaseApp.getModel().setUserid(0);
        drain();
    }

    /** Lets what the last step posted run, as the device would before the next screen. */
    @After
    public void settle() {
        Flow.settle();
    }

    /** H-01: each bottom tab shows its own screen and hides the others; first-visit intros show once. */
    @Test
    public void h01_switchTabs() {
        MainActivity main = Flow.open(MainActivity.class);
        // The home intro overlay shows on the first visit and hides after one tap.
        assertEquals(View.VISIBLE, main.findViewById(R.id.imgIntro0).getVisibility());
        Flow.click(main, R.id.imgIntro0);
        assertEquals(View.GONE, main.findViewById(R.id.imgIntro0).getVisibility());
        Flow.click(main, R.id.menu_two);
        assertTrue(shown(main) instanceof OnLineMarketActivity);
        // The market tab's own intro appears the first time that tab is shown.
        assertEquals(View.VISIBLE, main.findViewById(R.id.imgIntro).getVisibility());
        Flow.click(main, R.id.menu_five);
        assertTrue(shown(main) instanceof ConvenientStoreFragment);
        Flow.click(main, R.id.menu_three);
        assertTrue(shown(main) instanceof ChatListActivity);
        assertEquals(View.GONE, main.findViewById(R.id.txtNum).getVisibility());
        Flow.click(main, R.id.menu_four);
        assertTrue(shown(main) instanceof D0_MyActivity);
        // The selected tab's label takes the colour #ff5900.
        assertEquals(Color.parseColor("#ff5900"), ((TextView) main.findViewById(R.id.menu_four_text)).getCurrentTextColor());
        Flow.click(main, R.id.menu_one);
        assertTrue(shown(main) instanceof A0_ShouYeActivity);
        Flow.click(main, R.id.menu_two);
        // On the second visit to the market tab its intro stays hidden, which shows it appears
        // only once.
        assertEquals(View.GONE, main.findViewById(R.id.imgIntro).getVisibility());
    }

    /** H-02: the first Back only warns; a second one within 2 s closes the app (the process exits). */
    @Test
    public void h02_exitOnSecondBack() {
        MainActivity main = Flow.open(MainActivity.class);
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", Flow.toast());
        assertFalse(main.isFinishing());
        // The second Back calls System.exit; a SecurityManager that allows everything except exit
        // turns that call into an exception carrying the status, so the test process keeps
        // running.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            fail("the process did not exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Restored in finally so later tests run with the previous manager, whether or not the
            // exit happened.
            System.setSecurityManager(before);
        }
        // finish must run before the exit call, because the thrown exception stops everything
        // after it.
        assertTrue(main.isFinishing());
    }

    /** H-03: with no newer version set none is offered; a newer one is offered, and accepting it downloads the apk and hands it to the installer. */
    @Test
    public void h03_offerAndDownloadUpdate() throws Exception {
        Flow.open(MainActivity.class);
        // With no update property set, opening the start screen shows no dialog.
        assertNull(ShadowDialog.getLatestDialog());
        File apk = new File("target/h03/guomilife-2.apk");
        apk.getParentFile().mkdirs();
        // nanoTime makes the content unique, so matching bytes prove this very file was
        // downloaded.
        byte[] bytes = ("apk " + System.nanoTime()).getBytes("UTF-8");
        Files.write(apk.toPath(), bytes);
        // The value is version|notes|url, and the url points to the file just written, under the
        // backend's base url.
        System.setProperty("guomilife.update", "2|修复若干问题|" + Host.backend().url() + "/target/h03/guomilife-2.apk");
        try {
            MainActivity main = Flow.open(MainActivity.class);
            AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(Host.screenText(offer.getWindow().getDecorView()).contains("修复若干问题"));
            // Here the download is started by the dialog's negative button.
            offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            assertTrue(Flow.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null));
            Intent install = shadowOf(main).getNextStartedActivity();
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The installer intent's content URI must read back exactly the bytes that were
            // written.
            assertArrayEquals(bytes, main.getContentResolver().openInputStream(install.getData()).readAllBytes());
        } finally {
            // Cleared in finally so later tests open the start screen with no update offered.
            System.clearProperty("guomilife.update");
        }
    }

    /** H-04: at start the chat session connects with the signed-in user's token and asks the server for chat users' names. */
    @Test
    public void h04_chatSessionAtStart() throws Exception {
        Flow.signIn();
        MainActivity main = Flow.open(MainActivity.class);
        // The chat token is kept in shared preferences under Token, and for user 10001 it is
        // token-10001.
        assertEquals("token-10001", new com.ixvafen.guomilife.utils.UserUtil(main).getSharedPreferences("Token"));
        List<IExtensionModule> modules = RongExtensionManager.getInstance().getExtensionModules();
        // No plain DefaultExtensionModule may be registered unless it is a SealExtensionModule.
        for (IExtensionModule m : modules) {
            assertTrue(!(m instanceof DefaultExtensionModule) || m instanceof SealExtensionModule);
        }
        // the chat SDK asks its user-info provider for a user it does not know yet; the provider takes the user's details from the server
        String photo = Flow.server("LoginService", "{\"function\":\"GetUserMessage\",\"id\":\"10002\"}").getAsJsonObject("data").get("PhotoPath").getAsString();
        // Null while the user is unknown; the lookup it starts logs under the tag ---- a message
        // ending in the photo path that the server gave for user 10002.
        assertNull(main.getUserInfo("10002"));
        assertTrue(Flow.waitFor(() -> ShadowLog.getLogsForTag("----").stream().anyMatch(l -> l.msg.endsWith("/" + photo))));
    }

    /** H-05: with a city, the home fills from the server: headlines, banner, category grid, blocks and shop list. */
    @Test
    public void h05_loadHomeForCity() {
        MainActivity main = home("杭州市");
        View home = homeView(main);
        assertEquals("杭州市", ((TextView) home.findViewById(R.id.tv_city)).getText().toString());
        String text = Host.screenText(home);
        assertTrue(text, text.contains("果米生活杭州站上线") && text.contains("美食") && text.contains("驾校学车"));
        // three ads, plus the wrap-around copies of the last and the first
        assertEquals(3 + 2, laidOut((ViewPager) home.findViewById(R.id.pager_banner)).getAdapter().getCount());
        // The school flipper has at least one child once the home has loaded.
        assertTrue(((ViewGroup) home.findViewById(R.id.viewFlipperSchool)).getChildCount() > 0);
        String shops = text(list(home));
        // The list holds only this city's shops; 京味火锅 is the other city's shop used in h10 and
        // h13.
        assertTrue(shops, shops.contains("老杭州火锅") && shops.contains("西湖甜品屋") && !shops.contains("京味火锅"));
    }

    /** H-06: the city screen lists the cities A-Z with a side bar, finds one by name, remembers recent ones, and hands the choice back. */
    @Test
    public void h06_chooseCity() {
        MainActivity main = Flow.open(MainActivity.class);
        Activity picker = openCityScreen(main);
        ListView cities = (ListView) picker.findViewById(R.id.country_lvcountry);
        // Cities are ordered by their A-Z side-bar letter, not by character code.
        assertEquals(Arrays.asList("北京市", "杭州市", "宁波市", "上海市"), cityNames(cities));
        // on a screen too short for the whole list, the side bar's S brings 上海市 to the top
        squeezed(cities);
        touchLetter(picker, "S");
        // squeezed lays the list out again at 20 px, so its first child is the row at the new
        // scroll position.
        assertEquals("上海市", ((TextView) squeezed(cities).getChildAt(0).findViewById(R.id.title)).getText().toString());

        // A search that finds one city shows it in a dialog, and its positive button returns that
        // city's id.
        Flow.type(picker, R.id.et_soucity, "宁波");
        Flow.click(picker, R.id.tv_citysearch);
        Dialog found = ShadowDialog.getLatestDialog();
        assertEquals("搜索结果：宁波市", ((TextView) found.findViewById(R.id.custom_dialog_message)).getText().toString());
        found.findViewById(R.id.custom_dialog_positive).performClick();
        assertEquals(32, shadowOf(picker).getResultIntent().getIntExtra("cityid", 0));
        giveBack(main, picker);
        assertTrue(Flow.waitFor(() -> "宁波市".equals(cityShown(main))));

        // When reopened, the city screen shows the last choice in the first recent slot.
        picker = openCityScreen(main);
        TextView recent = (TextView) picker.findViewById(R.id.tv_zj1);
        assertEquals(View.VISIBLE, recent.getVisibility());
        assertEquals("宁波市", recent.getText().toString());
        pickCity(picker, "杭州市");
        giveBack(main, picker);
        assertTrue(Flow.waitFor(() -> text(list(homeView(main))).contains("老杭州火锅")));
        assertEquals("杭州市", cityShown(main));
    }

    /** H-07: a home grid category opens its shops (signed in only); "全部" opens the full category list. */
    @Test
    public void h07_browseCategoryGrid() throws Exception {
        MainActivity main = Flow.open(MainActivity.class);
        // The backend's category list is edited in place: a top-level 全部 entry with id 8 is added
        // and then removed in finally, so other tests see the list unchanged.
        List<JsonObject> cats = serverList("cats");
        JsonObject all = new JsonObject();
        all.addProperty("Id", 8);
        all.addProperty("ParentId", 0);
        all.addProperty("Name", "全部");
        cats.add(all);
        try {
            chooseCity(main, "杭州市");
            tapCategory(main, "美食");
            // Signed out, a category tap opens login instead of the shop list.
            assertEquals(D1_LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
            Flow.signIn();
            tapCategory(main, "美食");
            Activity shops = Flow.next(main);
            assertTrue(shops instanceof A1_ShouYe_FenLeiActivity);
            assertTrue(Flow.waitFor(() -> text(shopList(shops)).contains("老杭州火锅")));
            assertTrue(text(shopList(shops)).contains("知味小吃"));
            // The added 全部 entry opens the full category list instead of a shop list.
            tapCategory(main, "全部");
            Activity everything = Flow.next(main);
            assertTrue(everything instanceof A2_ShouYe_QuanBuFenLeiActivity);
            ListView rows = (ListView) everything.findViewById(R.id.listview);
            assertTrue(Flow.waitFor(() -> rows.getAdapter() != null));
            String text = rows(rows);
            assertTrue(text, text.contains("驾校学车") && text.contains("火锅") && text.contains("游泳馆"));
        } finally {
            cats.remove(all);
        }
    }

    /** H-08: a category's shops narrow to a sub-category, re-sort, and open a shop or the navigation to it; its sub-category grid opens one. */
    @Test
    public void h08_filterCategoryShops() {
        Flow.signIn();
        MainActivity main = home("杭州市");
        tapCategory(main, "美食");
        Activity shops = Flow.next(main);
        // (?s) lets . match line breaks, so the pattern checks the order of the shops in the whole
        // screen text.
        assertTrue(Flow.waitFor(() -> text(shopList(shops)).matches("(?s).*老杭州火锅.*西湖甜品屋.*知味小吃.*")));
        Flow.click(shops, R.id.shangjia_ll_paixu);
        // Price descending turns the default order around.
        popup().findViewById(R.id.pw_btn_price_desc).performClick();
        assertTrue(Flow.waitFor(() -> text(shopList(shops)).matches("(?s).*知味小吃.*西湖甜品屋.*老杭州火锅.*")));
        Flow.click(shops, R.id.shangjia_ll_paixu);
        popup().findViewById(R.id.pw_btn_ribat).performClick();
        assertEquals("人气最高", ((TextView) shops.findViewById(R.id.near_txt_order)).getText().toString());
        assertTrue(Flow.waitFor(() -> text(shopList(shops)).matches("(?s).*知味小吃.*老杭州火锅.*西湖甜品屋.*")));
        Flow.click(shops, R.id.shangjia_ll_fenlei);
        // Choosing 火锅 in the first-level popup narrows the list, so the dessert shop must drop
        // out.
        pick((ListView) popup().findViewById(R.id.pw_lv_fenlei1), "火锅");
        assertEquals("火锅", ((TextView) shops.findViewById(R.id.near_fenlei_txt)).getText().toString());
        assertTrue(Flow.waitFor(() -> !text(shopList(shops)).contains("西湖甜品屋")));
        assertTrue(text(shopList(shops)).contains("老杭州火锅"));
        // row skips a header row when there is one, so index 0 is the first shop.
        row(shopList(shops), 0).performClick();
        Intent detail = nextStarted(shops);
        assertEquals(ShopDetailFoodActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("shopid", 0));
        row(shopList(shops), 0).findViewById(R.id.txtAddress).performClick();
        assertNavigatesTo(shops, "老杭州火锅");
        // The sub-category grid is taken as the ViewPager's first child.
        GridView children = (GridView) ((ViewPager) shops.findViewById(R.id.vp)).getChildAt(0);
        assertTrue(rows(children).contains("火锅"));
        // A null view is passed; position and id are both 0.
        children.performItemClick(null, 0, 0);
        Intent child = nextStarted(shops);
        assertEquals(A2_ShouYe_FenLei2Activity.class.getName(), child.getComponent().getClassName());
        // The child screen gets the tapped sub-category's Id as fenlei_id.
        assertEquals(((ChildrenCategory) children.getAdapter().getItem(0)).Id, child.getIntExtra("fenlei_id", 0));
    }

    /** H-09: the recommended blocks open their category's shop list (an empty one asks once); a block with no category says so. */
    @Test
    public void h09_recommendedCategoryBlocks() throws Exception {
        Flow.signIn();
        MainActivity main = home("杭州市");
        View home = homeView(main);
        Activity school = nearerThenSells(main, home.findViewById(R.id.llCarSchool), "安心陪练", "通达驾校");
        assertTrue(school instanceof IndexOtherCategoryListActivity);
        // The first row's distance label opens in-store pay with daodianzf set to 到店.
        row(shopList(school), 0).findViewById(R.id.shangjia_juli).performClick();
        Intent pay = nextStarted(school);
        assertEquals(ShopPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("到店", pay.getStringExtra("daodianzf"));

        Activity fitness = nearerThenSells(main, home.findViewById(R.id.viewFlipperHealthy), "碧波游泳馆", "力量健身");
        assertTrue(fitness instanceof IndexHadSellerCategoryListActivity);
        row(shopList(fitness), 0).performClick();
        assertEquals(ShopDetailHadSellerActivity.class.getName(), nextStarted(fitness).getComponent().getClassName());
        // a category with no shops: the empty answer is not asked again and again
        Flow.open(IndexHadSellerCategoryListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                IndexHadSellerCategoryListActivity.class).putExtra("id", 9999).putExtra("name", "无"));
        // Settling once lets the list's first request for the empty category finish before
        // counting starts.
        Flow.settle();
        // A one-element array gives the lambda a counter it can change.
        int[] asked = {0};
        Interceptor count = chain -> {
            asked[0]++;
            return chain.proceed(chain.request());
        };
        // Adding an interceptor to Net's private OkHttp client counts every request sent during
        // two more settles; zero means the empty answer led to no repeat requests. It is removed
        // in finally so the shared client is left as it was.
        List<Interceptor> sent = ((OkHttpClient) field(Net.class, null, "client")).interceptors();
        sent.add(count);
        try {
            Flow.settle();
            Flow.settle();
        } finally {
            sent.remove(count);
        }
        assertEquals(0, asked[0]);

        // A block with no category answers with a toast and starts no screen.
        home.findViewById(R.id.viewFlipperElect).performClick();
        assertEquals("暂无商家", Flow.toast());
    }

    /** H-10: famous-shop rush: its list opens a shop, and the home's rush pictures open their products. */
    @Test
    public void h10_famousShopRush() {
        Flow.signIn();
        MainActivity main = home("杭州市");
        View home = homeView(main);
        home.findViewById(R.id.mingdian_img1).performClick();
        Intent product = nextStarted(main);
        assertEquals(ShangPin_ShangPinXiangQingActivity.class.getName(), product.getComponent().getClassName());
        assertTrue(product.getIntExtra("productid", 0) > 100);
        home.findViewById(R.id.shouye_mingdianqinggou).performClick();
        Activity rush = Flow.next(main);
        assertTrue(rush instanceof A1_MingDianQiangGouActivity);
        assertTrue(Flow.waitFor(() -> text(shopList(rush)).contains("老杭州火锅")));
        assertFalse(text(shopList(rush)).contains("京味火锅"));
        row(shopList(rush), 0).performClick();
        Intent shop = nextStarted(rush);
        assertEquals(ShopDetailActivity.class.getName(), shop.getComponent().getClassName());
        assertTrue(shop.getIntExtra("shopid", 0) > 0);
    }

    /** H-11: the home's 美食/酒店/玩乐 tabs reload the shop list; a shop opens its page, its address the navigation. */
    @Test
    public void h11_recommendedShopList() {
        Flow.signIn();
        MainActivity main = home("杭州市");
        View home = homeView(main);
        // The second category tab reloads the list with other shops.
        home.findViewById(R.id.llCategoryName2).performClick();
        assertTrue(Flow.waitFor(() -> text(list(home)).contains("湖畔酒店")));
        assertFalse(text(list(home)).contains("老杭州火锅"));
        row(list(home), 0).performClick();
        Intent detail = nextStarted(main);
        assertEquals(ShopDetailFoodActivity.class.getName(), detail.getComponent().getClassName());
        int id = detail.getIntExtra("shopid", 0);
        // Either of two shops may come first, so id 4 or 5 is accepted, and the navigation check
        // follows the one that opened.
        assertTrue(id == 4 || id == 5);
        row(list(home), 0).findViewById(R.id.txtAddress).performClick();
        assertNavigatesTo(main, id == 4 ? "湖畔酒店" : "清泉洗浴中心");
    }

    /** H-12: signed in, the special-food deck opens; cards swipe on, the last says so, and a card opens its product. */
    @Test
    public void h12_specialFoodDeck() {
        Flow.signIn();
        MainActivity main = Flow.open(MainActivity.class);
        View home = homeView(main);
        ViewGroup deck = (ViewGroup) home.findViewById(R.id.like_or_not);
        // The deck fills only for a signed-in user, and only once its data has arrived.
        assertTrue(Flow.waitFor(() -> deck.getChildCount() > 0));
        assertEquals(View.VISIBLE, home.findViewById(R.id.rlSpecialFood).getVisibility());
        assertTrue(Host.screenText(deck), Host.screenText(deck).contains("特价"));
        TextView next = (TextView) home.findViewById(R.id.next);
        next.performClick();
        // animate moves the main looper on 500 ms, so the swipe animation ends before the label is
        // read.
        animate();
        assertEquals("查看\n下一个", next.getText().toString());
        next.performClick();
        animate();
        // The second swipe reaches the last card: a toast appears and the button's label becomes
        // 关闭.
        assertEquals("已经是最后一个了", Flow.toast());
        assertEquals("关闭", next.getText().toString());
        home.findViewById(R.id.back).performClick();
        assertEquals("查看\n下一个", next.getText().toString());
        // A tap on the deck opens the top card's product, passed as the product extra.
        tap(deck);
        Intent card = nextStarted(main);
        assertEquals(SpecialFoodActivity.class.getName(), card.getComponent().getClassName());
        assertTrue(card.hasExtra("product"));
    }

    /** H-13: searching shops keeps the query in the history, lists the matching shops of the city and opens one. */
    @Test
    public void h13_searchShops() {
        Flow.signIn();
        MainActivity main = home("杭州市");
        homeView(main).findViewById(R.id.layout_search).performClick();
        Activity search = Flow.next(main);
        assertTrue(search instanceof Search_ShopActivity);
        Intent shop = search(search, "火锅", Search_Shop_JieGuoActivity.class, "老杭州火锅", "京味火锅");
        assertEquals(ShopDetailFoodActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(1, shop.getIntExtra("shopid", 0));
        // The hot-word panel becomes visible once its words load; the first word, tapped, is
        // passed on as search_content.
        assertTrue(Flow.waitFor(() -> search.findViewById(R.id.llHot).getVisibility() == View.VISIBLE));
        GridView hot = (GridView) search.findViewById(R.id.gridView1);
        String word = (String) hot.getAdapter().getItem(0);
        hot.performItemClick(null, 0, 0);
        assertEquals(word, nextStarted(search).getStringExtra("search_content"));
        // Clearing the history shows a toast and empties the history list.
        Flow.click(search, R.id.ll_cleanhistory);
        assertEquals("清除成功", Flow.toast());
        assertEquals(0, ((ListView) search.findViewById(R.id.lv_search_history)).getAdapter().getCount());
    }

    /** H-14: searching products (a screen with no starter) lists the city's matching products and opens one. */
    @Test
    public void h14_searchProducts() {
        // Only the city is set here; the product search screen is then opened directly, since
        // nothing in the home starts it.
        home("杭州市");
        Activity search = Flow.open(Search_ProductActivity.class);
        Intent product = search(search, "小笼", Search_Product_JieGuoActivity.class, "杭州小笼包", "蟹粉小笼");
        assertEquals(ShangPin_ShangPinXiangQingActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(104, product.getIntExtra("productid", 0));
    }

    /** H-15: a bargain banner opens the bargain products; other banners do nothing. */
    @Test
    public void h15_tapBanner() {
        MainActivity main = home("杭州市");
        ViewPager banner = laidOut((ViewPager) homeView(main).findViewById(R.id.pager_banner));
        // After layout the pager has three pages attached, and each one is clicked in turn.
        assertEquals(3, banner.getChildCount());
        for (int i = 0; i < banner.getChildCount(); i++) {
            banner.getChildAt(i).performClick();
        }
        // Exactly one of the clicks starts a screen, the bargain list, whose img extra is a .jpg
        // path.
        Intent bargain = nextStarted(main);
        assertEquals(OnLineBargainProductActivity.class.getName(), bargain.getComponent().getClassName());
        assertTrue(bargain.getStringExtra("img").endsWith(".jpg"));
        // Nothing else is queued, so the other banners started nothing.
        assertNull(nextStarted(main));
    }

    /** H-16: a shop's QR code seen by the camera opens that shop, from the home and from the my tab. */
    @Test
    public void h16_scanShopQr() throws Exception {
        Flow.signIn();
        MainActivity main = Flow.open(MainActivity.class);
        homeView(main).findViewById(R.id.saomiao_erweima).performClick();
        Intent asked = shadowOf(main).peekNextStartedActivity();
        Activity scanner = Flow.next(main);
        assertTrue(scanner instanceof TestScanActivity);
        // The QR text is a shop id; the home's scanner returns it with RESULT_OK and the home
        // opens that shop.
        showQr(scanner, "1");
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        // Delivers the scanner's result to the home, as the system would when the scanner closes.
        shadowOf(main).receiveResult(asked, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        Activity shop = Flow.next(main);
        assertTrue(shop instanceof ShopDetailNewActivity);
        assertTrue(Flow.waitFor(() -> Flow.text(shop).contains("老杭州火锅")));

        Flow.click(main, R.id.menu_four);
        // The my tab has its own scan button; its scanner leads to ShopDetailActivity with the
        // scanned id.
        shown(main).getView().findViewById(R.id.saomiao_erweima).performClick();
        asked = shadowOf(main).peekNextStartedActivity();
        scanner = Flow.next(main);
        assertTrue(scanner instanceof MipcaActivityCapture);
        showQr(scanner, "3");
        shadowOf(main).receiveResult(asked, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        Intent detail = nextStarted(main);
        assertEquals(ShopDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(3, detail.getIntExtra("shopid", 0));
    }

    /** H-17: the header shortcuts open their screens once signed in; help shows its popup. */
    @Test
    public void h17_headerShortcuts() {
        MainActivity main = Flow.open(MainActivity.class);
        View home = homeView(main);
        home.findViewById(R.id.xiaoxizhongxin).performClick();
        assertEquals(D1_LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        Flow.signIn();
        // Two parallel arrays: each header control and the screen it must start once signed in.
        int[] ids = {R.id.imgShare, R.id.xiaoxizhongxin, R.id.btn_quanbuTuanGou};
        Class<?>[] screens = {BusinessIndexActivity.class, D2_XiaoXi_JiaoYiActivity.class, B0_ShangJiaActivity.class};
        for (int i = 0; i < ids.length; i++) {
            home.findViewById(ids[i]).performClick();
            assertEquals(screens[i].getName(), nextStarted(main).getComponent().getClassName());
        }
        home.findViewById(R.id.tv_bangzhu).performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertTrue(popup().findViewById(R.id.tv_ruhe_goumai) != null);
    }

    /** H-18: a shop's advertised list (no starter) shows the jobs the shop posted. */
    @Test
    public void h18_shopAdvertisedList() {
        Activity ads = Flow.open(AdvertiseListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AdvertiseListActivity.class).putExtra("id", 1));
        ListView rows = (ListView) ads.findViewById(R.id.listview);
        assertTrue(Flow.waitFor(() -> rows.getAdapter() != null));
        String text = rows(rows);
        // The rows show the posted jobs, each with its pay range.
        assertTrue(text, text.contains("服务员") && text.contains("3500-4500元/月") && text.contains("厨师"));
    }

    /** Login: a gated entry opens the login screen; a wrong password is refused with the server's error, the right one signs in. */
    @Test
    public void login_wrongPasswordRefused_rightOneSignsIn() {
        MainActivity main = Flow.open(MainActivity.class);
        homeView(main).findViewById(R.id.imgShare).performClick();
        Activity login = Flow.next(main);
        assertTrue(login instanceof D1_LoginActivity);
        Flow.type(login, R.id.et_username, Flow.PHONE);
        Flow.type(login, R.id.et_password, "654321");
        Flow.click(login, R.id.btn_login);
        // The toast carries the server's error text for the wrong password.
        assertTrue(Flow.waitFor(() -> "密码错误".equals(Flow.toast())));
        // The refused login leaves the user signed out and the login screen open.
        assertEquals(0, BaseApp.getModel().getUserid());
        assertFalse(login.isFinishing());
        Flow.type(login, R.id.et_password, Flow.PASSWORD);
        Flow.click(login, R.id.btn_login);
        assertTrue(Flow.waitFor(login::isFinishing));
        assertEquals("登录成功", Flow.toast());
        assertEquals(10001, BaseApp.getModel().getUserid());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // The same gated entry now opens its screen instead of login.
        homeView(main).findViewById(R.id.imgShare).performClick();
        assertEquals(BusinessIndexActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    // ---- helpers ----

    /** Opens the start screen and chooses the city on the city screen, as a user would. */
    private static MainActivity home(String city) {
        return chooseCity(Flow.open(MainActivity.class), city);
    }

    /**
     * Waits until the home shows the city and has loaded the category pager, the school flipper
     * and the shop list, so callers can use all of them straight away.
     */
    private static MainActivity chooseCity(MainActivity main, String city) {
        Activity picker = openCityScreen(main);
        pickCity(picker, city);
        giveBack(main, picker);
        View home = homeView(main);
        assertTrue(Flow.waitFor(() -> city.equals(cityShown(main))
                && ((ViewPager) home.findViewById(R.id.vp)).getAdapter() != null
                && ((ViewGroup) home.findViewById(R.id.viewFlipperSchool)).getChildCount() > 0
                && list(home).getAdapter().getItemCount() > 0));
        return main;
    }

    private static void touchLetter(Activity picker, String letter) {
        View bar = picker.findViewById(R.id.sidrbar);
        // Aims at the middle of the letter's slot: for index k of n letters, y = height × (k +
        // 0.5) / n, e.g. an 800 px bar with 4 letters and k = 3 gives 700. A letter not in
        // SideBar.b gives k = −1 and a point above the bar.
        float y = bar.getHeight() * (Arrays.asList(com.ixvafen.guomilife.utils.SideBar.b).indexOf(letter) + 0.5f)
                / com.ixvafen.guomilife.utils.SideBar.b.length;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, y, 0));
    }

    /**
     * Measures and places the list at 1080 × 20 px, so only the top row fits and getChildAt(0) is
     * the row at the scroll position.
     */
    private static ListView squeezed(ListView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20);
        return list;
    }

    private static String cityShown(MainActivity main) {
        return ((TextView) homeView(main).findViewById(R.id.tv_city)).getText().toString();
    }

    private static View homeView(MainActivity main) {
        // The home fragment is found by its tag, whether or not its tab is the one showing.
        return main.getSupportFragmentManager().findFragmentByTag("tab_one").getView();
    }

    /** The one tab fragment showing now. */
    private static Fragment shown(MainActivity main) {
        // Looks only at added, visible fragments in the content frame; it fails if there are two
        // and returns null if there are none.
        Fragment only = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f != null && f.getId() == R.id.fram_content && f.isAdded() && !f.isHidden()) {
                assertNull("two tabs shown", only);
                only = f;
            }
        }
        return only;
    }

    private static void tapCategory(MainActivity main, String name) {
        ViewPager pages = (ViewPager) homeView(main).findViewById(R.id.vp);
        // Goes through the pages one by one, laying each out so that its grids exist as pager
        // children, and clicks the first grid item whose text equals name.
        for (int p = 0; p < pages.getAdapter().getCount(); p++) {
            pages.setCurrentItem(p, false);
            laidOut(pages);
            for (int c = 0; c < pages.getChildCount(); c++) {
                GridView grid = (GridView) pages.getChildAt(c);
                for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                    if (name.equals(Host.screenText(grid.getAdapter().getView(i, null, grid)).trim())) {
                        grid.performItemClick(null, i, i);
                        // Settling lets the click's result be queued before the caller checks what
                        // started.
                        Flow.settle();
                        return;
                    }
                }
            }
        }
        throw new AssertionError("no category " + name);
    }

    private static RecyclerView list(View home) {
        return (RecyclerView) home.findViewById(R.id.recycler_view);
    }

    /** Opens a recommended block's shop list: the nearer shop first, the one that sells more first after 销量. */
    private static Activity nearerThenSells(MainActivity main, View block, String nearer, String sells) {
        block.performClick();
        Activity list = Flow.next(main);
        assertTrue(Flow.waitFor(() -> text(shopList(list)).matches("(?s).*" + nearer + ".*" + sells + ".*")));
        // Sorting by sales must swap the two shops, and sorting by distance must restore the first
        // order.
        Flow.click(list, R.id.txtSaleNum);
        assertTrue(Flow.waitFor(() -> text(shopList(list)).matches("(?s).*" + sells + ".*" + nearer + ".*")));
        Flow.click(list, R.id.txtNear);
        assertTrue(Flow.waitFor(() -> text(shopList(list)).matches("(?s).*" + nearer + ".*" + sells + ".*")));
        return list;
    }

    private static RecyclerView shopList(Activity screen) {
        return (RecyclerView) screen.findViewById(R.id.recycler_view);
    }

    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static void pick(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View v = list.getAdapter().getView(i, null, list);
            // Compares the row's whole trimmed text, so a row that only contains the text is not
            // picked; the error message lists every row.
            if (Host.screenText(v).trim().equals(text)) {
                list.performItemClick(v, i, i);
                Flow.settle();
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + rows(list));
    }

    private static String rows(AdapterView<?> list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View v = ((android.widget.Adapter) list.getAdapter()).getView(i, null, list);
            // Works for any AdapterView: each row is built from the adapter and joined, and rows
            // the adapter returns as null are skipped.
            if (v != null) {
                sb.append(Host.screenText(v));
            }
        }
        return sb.toString();
    }

    /** Searches the word: the results list the city's match (not the other city's one) and its row opens; the word is kept in the history. */
    private static Intent search(Activity search, String word, Class<? extends Activity> results, String match, String elsewhere) {
        Flow.type(search, R.id.editText_search, word);
        Flow.click(search, R.id.tv_search);
        Activity found = Flow.next(search);
        assertTrue(results.isInstance(found));
        ListView rows = (ListView) found.findViewById(R.id.search_jieguo_listview);
        assertTrue(Flow.waitFor(() -> rows(rows).contains(match)));
        assertFalse(rows(rows).contains(elsewhere));
        rows.performItemClick(null, 1, 0);
        // The history holds exactly the searched word and nothing else.
        assertEquals(word, rows((ListView) search.findViewById(R.id.lv_search_history)).trim());
        return nextStarted(found);
    }

    /** Lays a view out as a tall screen would, so that all its rows or pages are there. */
    private static <T extends View> T laidOut(T v) {
        // RecyclerViews get 20000 px so that every row binds; other views get 1000 px.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(v instanceof RecyclerView ? 20000 : 1000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, v instanceof RecyclerView ? 20000 : 1000);
        return v;
    }

    private static String text(RecyclerView list) {
        return Host.screenText(laidOut(list));
    }

    /** Row i of a list (after its header, if it has one). */
    private static View row(RecyclerView list, int i) {
        // The header offset applies only to the app's BaseAdapter when its first item has the
        // header view type; otherwise index i is used as is.
        int header = list.getAdapter() instanceof com.ixvafen.guomilife.ui.adapter.base.BaseAdapter
                && list.getAdapter().getItemViewType(0) == com.ixvafen.guomilife.utils.Const.VIEW_TYPE_HEADER ? 1 : 0;
        // findViewHolderForAdapterPosition finds only rows that are laid out, so the list is laid
        // out at full height first.
        return laidOut(list).findViewHolderForAdapterPosition(i + header).itemView;
    }

    /** The navigation screen hands the shop's place to the device's map app and closes. */
    private static void assertNavigatesTo(Activity from, String name) {
        Activity navi = Flow.next(from);
        assertTrue(navi instanceof GPSNaviActivity);
        Intent map = nextStarted(navi);
        // The map app is given a geo: URI whose query holds the shop's name, and the navigation
        // screen must already be finishing.
        assertEquals("geo", map.getData().getScheme());
        assertTrue(map.getData().toString(), map.getData().getQuery().contains(name));
        assertTrue(navi.isFinishing());
    }

    private static Intent nextStarted(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** Forgets screens started before the step under test. */
    private static void drain() {
        // Each call removes one queued start from the application's queue; the loop stops when
        // none is left.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    private static void animate() {
        // idleFor moves the main looper's clock on, running tasks delayed by up to 500 ms, then
        // Flow.settle runs what they posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Flow.settle();
    }

    private static void tap(View v) {
        // A down and an up at (10, 10), 10 ms apart, are dispatched as one tap; settling
        // afterwards queues whatever the tap starts.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, 10, 0));
        Flow.settle();
    }

    /**
     * The device's part of a scan: the preview surface comes up, and the camera the scanner opened
     * delivers a frame (NV21, luminance first) showing a QR code of the text.
     */
    private static void showQr(Activity scanner, String text) throws Exception {
        SurfaceView preview = (SurfaceView) scanner.findViewById(R.id.preview_view);
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(preview)).getFakeSurfaceHolder();
        // Calls each surfaceCreated callback as the surface would when it appears; the camera
        // field read below must be set by then.
        for (SurfaceHolder.Callback c : holder.getCallbacks()) {
            c.surfaceCreated(holder);
        }
        // The field is declared on MipcaActivityCapture, so both scanners must be
        // MipcaActivityCapture instances for this read to work.
        Camera camera = (Camera) field(MipcaActivityCapture.class, scanner, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        // An NV21 frame holds width × height luminance bytes plus half as many chroma bytes, e.g.
        // 640 × 480 gives 460800; 0x80 leaves the chroma neutral.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 0x80);
        // Centres the 300 × 300 code in the frame, e.g. on a 640 px width left = (640 − 300) / 2 =
        // 170.
        int left = (size.width - qr.getWidth()) / 2, top = (size.height - qr.getHeight()) / 2;
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                boolean dark = x >= left && y >= top && x < left + qr.getWidth() && y < top + qr.getHeight()
                        && qr.get(x - left, y - top);
                // Only the luminance plane is written: 0 for dark modules and 0xFF elsewhere, so
                // the area around the code reads as white.
                frame[y * size.width + x] = (byte) (dark ? 0 : 0xFF);
            }
        }
        ((ShadowCamera) Shadow.extract(camera)).invokePreviewCallback(frame);
        // Decoding the frame must make the scanner finish with its result.
        assertTrue(scanner.isFinishing());
    }

    private static Object field(Class<?> type, Object owner, String name) throws Exception {
        // getDeclaredField finds only fields declared on type itself, private ones included, not
        // inherited ones; a null owner reads a static field.
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /** A list of the backend stand-in's state (read the way the other areas' tests read it). */
    @SuppressWarnings("unchecked")
    private static List<JsonObject> serverList(String name) throws Exception {
        // Reaches the backend's private st store and then the named list inside it; the object
        // returned is the backend's own list, so changes made to it reach the backend.
        Object store = field(Host.backend().getClass(), Host.backend(), "st");
        return (List<JsonObject>) field(store.getClass(), store, name);
    }
}

/*
 * Drives the merchant and shop-detail screens end to end under Robolectric. Each test signs in or
 * opens a screen through the Flow helpers, acts on its views, then asserts on the next started
 * intent, dialog, toast or backend record. The private helpers at the bottom carry the shared
 * mechanics: shop opens a detail screen by shopid and waits for the load; pick and rows read list
 * adapters through any header wrapper; js calls the page's script bridge on a separate thread;
 * lastFeedback reads the backend's stored reports by reflection. Tests depend on the backend's
 * fixed data, such as shop 1 being 老杭州火锅 and the signed-in user being 10001.
 */
package com.ixvafen.guomilife.merchants;

import static com.ixvafen.guomilife.Flow.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.gson.JsonObject;
import com.ixvafen.guomilife.Flow;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.host.Host;
import com.ixvafen.guomilife.ui.activity.A0_ShouYeActivity;
import com.ixvafen.guomilife.ui.activity.A1_MingDianQiangGouActivity;
import com.ixvafen.guomilife.ui.activity.AlbumActivity;
import com.ixvafen.guomilife.ui.activity.AlbumDetailActivity;
import com.ixvafen.guomilife.ui.activity.AllPingLunActivity;
import com.ixvafen.guomilife.ui.activity.B0_ShangJiaActivity;
import com.ixvafen.guomilife.ui.activity.B1_ShangJiaMapActivity;
import com.ixvafen.guomilife.ui.activity.GPSNaviActivity;
import com.ixvafen.guomilife.ui.activity.MainActivity;
import com.ixvafen.guomilife.ui.activity.PicsActivity;
import com.ixvafen.guomilife.ui.activity.PicsActivity2;
import com.ixvafen.guomilife.ui.activity.ShangJiaXiangQingActivity;
import com.ixvafen.guomilife.ui.activity.ShangPin_ShangPinXiangQingActivity;
import com.ixvafen.guomilife.ui.activity.ShopDetailActivity;
import com.ixvafen.guomilife.ui.activity.ShopDetailFoodActivity;
import com.ixvafen.guomilife.ui.activity.ShopDetailHadSellerActivity;
import com.ixvafen.guomilife.ui.activity.ShopDetailNewVideoActivity;
import com.ixvafen.guomilife.ui.activity.ShopPayActivity;
import com.ixvafen.guomilife.ui.activity.ShopPayCardActivity;
import com.ixvafen.guomilife.ui.activity.ShopPayHadSellerActivity;
import com.ixvafen.guomilife.ui.activity.SinglePicActivity;
import com.ixvafen.guomilife.ui.activity.UserFanKuiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/** Area M (merchants and shop details) jobs M-01..M-13, driven through the app's screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MerchantsJobsTest {

    /** M-01: the merchant list (home "全部团购" in the chosen city): search, area and distance, sort, category and the map mode each give their shops. */
    @Test
    public void m01_browseMerchants() throws Exception {
        Flow.signIn();
        MainActivity main = Flow.homeIn("杭州市");
        // Holds the test until the home screen's static cityInfo carries id 31, so the list is
        // opened only after the city has been applied.
        assertTrue(Flow.waitFor(() -> A0_ShouYeActivity.cityInfo.Id == 31));
        Flow.click(main, R.id.btn_quanbuTuanGou);
        Activity list = Flow.next(main);
        assertTrue(list instanceof B0_ShangJiaActivity);
        ListView rows = (ListView) list.findViewById(R.id.shangjia_listview);
        // The wait needs more than one row, not just a non-empty adapter, because the filters
        // below need several shops to tell apart.
        assertTrue(Flow.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 1));

        // The query is submitted through the editor's IME search action on the next line, as a
        // keyboard's search key would, and settle lets the reply be drawn before rows are read.
        Flow.type(list, R.id.etSearch, "火锅");
        ((TextView) list.findViewById(R.id.etSearch)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        Flow.settle();
        // rows joins every row's text into one string, so contains checks presence anywhere in the
        // list.
        assertTrue(rows(rows).contains("老杭州火锅") && !rows(rows).contains("知味小吃"));
        // The search box is emptied so the area, sort and category checks below run without the
        // earlier term.
        Flow.type(list, R.id.etSearch, "");

        Flow.click(list, R.id.shangjia_ll_fujin);
        // The area control opens a PopupWindow whose content view is fetched from the application
        // shadow; the same view is reused below to find the sort button and the category lists.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Area is picked in two levels, district first and then the sub-area list it fills; pick
        // settles after each tap.
        pick((ListView) pop.findViewById(R.id.pw_lv_fujin1), "滨江区");
        pick((ListView) pop.findViewById(R.id.pw_lv_fujin2), "全城");
        String near = rows(rows);
        // The (?s) flag lets the dot span line breaks in the joined text, so the pattern checks
        // the order of the five shops; near is passed as the message so a failure shows the actual
        // rows.
        assertTrue(near, near.matches("(?s).*快修汽车服务.*清泉洗浴中心.*力量健身.*欢唱KTV.*通达驾校.*") && !near.contains("老杭州火锅"));
        Flow.click(list, R.id.shangjia_ll_paixu);
        // The expected order below differs from the area order above, which shows the list was
        // re-sorted by descending price.
        pop.findViewById(R.id.pw_btn_price_desc).performClick();
        Flow.settle();
        String best = rows(rows);
        assertTrue(best, best.matches("(?s).*力量健身.*清泉洗浴中心.*欢唱KTV.*通达驾校.*快修汽车服务.*"));

        Flow.click(list, R.id.shangjia_ll_fenlei);
        pick((ListView) pop.findViewById(R.id.pw_lv_fenlei1), "驾校学车");
        pick((ListView) pop.findViewById(R.id.pw_lv_fenlei2), "驾校");
        String shown = rows(rows);
        // 安心陪练 being absent shows the second-level 驾校 pick narrows within the 驾校学车 group rather
        // than stopping at the first level.
        assertTrue(shown, shown.contains("通达驾校") && !shown.contains("老杭州火锅") && !shown.contains("安心陪练"));

        // The intent is taken from the list activity's shadow, which records it without creating
        // the detail screen.
        rows.performItemClick(null, 1, 0);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(ShopDetailFoodActivity.class.getName(), detail.getComponent().getClassName());
        // Only a positive shopid is required, since which shop sits at position 1 depends on the
        // current filter.
        assertTrue(detail.getIntExtra("shopid", 0) > 0);

        Flow.click(list, R.id.shangjia_Map);
        Activity map = Flow.next(list);
        assertTrue(map instanceof B1_ShangJiaMapActivity);
        // Map rows show the shop name, one or more spaces, then a distance in kilometres.
        assertTrue(rows((ListView) map.findViewById(R.id.map_listview)).matches("(?s).*老杭州火锅 +[0-9.]+km.*"));
        pick((ListView) map.findViewById(R.id.map_listview), "老杭州火锅");
        // 老杭州火锅 is shop 1 in the backend data, the same id the detail tests below open it with.
        assertEquals(1, shadowOf(map).getNextStartedActivity().getIntExtra("shopid", 0));
    }

    /** M-02: each detail screen shows the shop from the server (salespeople only where it has them; on the salesperson
     *  screen no pay button for a shop with both minimums); a shop no longer listed says so and closes. */
    @Test
    public void m02_viewShopDetail() throws Exception {
        Flow.signIn();
        Activity food = shop(ShopDetailFoodActivity.class, 1);
        String text = Flow.text(food);
        // The offer amounts reappear in M-03: 消费100送10 and 办卡500送15 match the 10.00 and 15.00
        // fandian extras and the 500.00 card total.
        assertTrue(text, text.contains("老杭州火锅") && text.contains("杭州市西湖区文三路88号") && text.contains("年老店")
                && text.contains("消费100送10") && text.contains("办卡500送15") && text.contains("消费30送5的优惠券"));
        assertTrue(rows((ListView) food.findViewById(R.id.listviewCreator)).contains("周末要排队"));
        assertTrue(rows((ListView) food.findViewById(R.id.listviewSale)).contains("招牌鸳鸯锅双人餐"));
        // Picking a nearby shop opens another detail screen of the same class; Flow.next returns
        // it so its own text can be checked.
        pick((ListView) food.findViewById(R.id.listviewShop), "知味小吃");
        Activity other = Flow.next(food);
        assertTrue(other instanceof ShopDetailFoodActivity && Flow.text(other).contains("知味小吃"));
        // The sale block is hidden on this shop's page, unlike shop 1's, which lists 招牌鸳鸯锅双人餐.
        assertEquals(View.GONE, other.findViewById(R.id.llSale).getVisibility());

        Activity seller = shop(ShopDetailHadSellerActivity.class, 10);
        String sellers = rows((GridView) seller.findViewById(R.id.server_details_content_view_product_gv));
        assertTrue(sellers, sellers.contains("刘师傅") && sellers.contains("小赵"));
        assertEquals(View.GONE, seller.findViewById(R.id.txtPay).getVisibility());
        String noReviews = Flow.text(shop(ShopDetailActivity.class, 25));
        // Shop 25 has no reviews, and the page still shows the count line with 0.
        assertTrue(noReviews, noReviews.contains("特产名店") && noReviews.contains("查看全部0条评价"));

        // 999 is an id the server does not list; shop returns once the notice dialog is showing,
        // because its wait also accepts a visible non-progress dialog.
        Activity gone = shop(ShopDetailFoodActivity.class, 999);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("该商家已下架", ((TextView) dialog.findViewById(R.id.dialog_notic_text)).getText().toString());
        dialog.findViewById(R.id.dialog_notic_confirm).performClick();
        // Confirming the notice finishes the detail activity, so isFinishing is true with no
        // further step.
        assertTrue(gone.isFinishing());
    }

    /** M-03: a shop with both minimums (名店抢购 → its page): 到店支付 and 办卡 open their pay screens; on the food
     *  page a picked salesperson opens the salesperson's pay screen. */
    @Test
    public void m03_startPaying() throws Exception {
        Flow.signIn();
        Activity rush = Flow.open(A1_MingDianQiangGouActivity.class);
        RecyclerView shops = (RecyclerView) rush.findViewById(R.id.recycler_view);
        assertTrue(Flow.waitFor(() -> shops.getAdapter() != null && shops.getAdapter().getItemCount() > 0));
        // The RecyclerView creates no child views until it is measured and laid out; the 20000 px
        // height gives the cards room so the loop below can find 老杭州火锅 by its text.
        shops.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        shops.layout(0, 0, 1080, 20000);
        // Every child whose text contains the name is clicked; Flow.next then picks up the started
        // detail screen.
        for (int i = 0; i < shops.getChildCount(); i++) {
            if (Host.screenText(shops.getChildAt(i)).contains("老杭州火锅")) {
                shops.getChildAt(i).performClick();
            }
        }
        Activity detail = Flow.next(rush);
        // The wait ends when the two-button row is visible; the single pay button is then checked
        // hidden.
        assertTrue(Flow.waitFor(() -> detail.findViewById(R.id.llDouble).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, detail.findViewById(R.id.txtPay).getVisibility());
        Flow.click(detail, R.id.txtDoublePay);
        Activity pay = Flow.next(detail);
        assertTrue(pay instanceof ShopPayActivity && Flow.text(pay).contains("老杭州火锅"));
        // The extras carry the mode (到店 or 办卡), the shopid and amounts as two-decimal strings, so
        // a rebate of 10 reads 10.00 and the card total of 500 reads 500.00.
        assertEquals("到店", pay.getIntent().getStringExtra("daodianzf"));
        assertEquals(1, pay.getIntent().getIntExtra("shopid", 0));
        assertEquals("10.00", pay.getIntent().getStringExtra("fandian"));
        Flow.click(detail, R.id.txtDoubleCard);
        // Read from the shadow, so the card intent is checked without opening the card screen.
        Intent card = shadowOf(detail).getNextStartedActivity();
        assertEquals(ShopPayCardActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("办卡", card.getStringExtra("daodianzf"));
        assertEquals(1, card.getIntExtra("shopid", 0));
        assertEquals("15.00", card.getStringExtra("fandian"));
        assertEquals("500.00", card.getStringExtra("fandianCardTotal"));

        // A fresh shop 1 food page is opened so the salesperson pick is made on a screen with no
        // earlier state.
        Activity food = shop(ShopDetailFoodActivity.class, 1);
        GridView sellers = (GridView) food.findViewById(R.id.server_details_content_view_product_gv2);
        // Position 1 with id 1 picks the second salesperson; the pay button then routes to the
        // salesperson pay screen carrying that person's id, 102, from the backend data.
        sellers.performItemClick(null, 1, 1);
        Flow.click(food, R.id.txtDoublePay);
        Intent viaSeller = shadowOf(food).getNextStartedActivity();
        assertEquals(ShopPayHadSellerActivity.class.getName(), viaSeller.getComponent().getClassName());
        assertEquals("102", viaSeller.getStringExtra("salesManId"));
    }

    /** M-04: the heart adds the shop to the favourites and takes it out again. */
    @Test
    public void m04_favouriteShop() throws Exception {
        Flow.signIn();
        Activity food = shop(ShopDetailFoodActivity.class, 2);
        // The first tap adds the favourite and the second removes it; after each, IsFavorite is
        // asked of the server directly, so the state is checked on the backend and not only from
        // the toast.
        Flow.click(food, R.id.imgCollect);
        assertEquals("收藏成功", Flow.toast());
        // server sends a JSON request naming a function to PointService; data is 1 while
        // favourited and 0 after removal, for user 10001 and shop 2.
        assertEquals("1", server("PointService", "{\"function\":\"IsFavorite\",\"userid\":10001,\"shopid\":2}").get("data").getAsString());
        Flow.click(food, R.id.imgCollect);
        assertEquals("取消收藏", Flow.toast());
        assertEquals("0", server("PointService", "{\"function\":\"IsFavorite\",\"userid\":10001,\"shopid\":2}").get("data").getAsString());
    }

    /** M-05: the phone icon asks first, then calls the shop. */
    @Test
    public void m05_callShop() throws Exception {
        // Runs without signIn, as do M-06 to M-11 and M-13.
        Activity food = shop(ShopDetailFoodActivity.class, 1);
        Flow.click(food, R.id.imgCall);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The dialog text embeds the shop's number; confirming it starts an ACTION_CALL intent
        // with a tel: URI built from the same number.
        assertEquals("确定拨打：0571-88880001？", ((TextView) confirm.findViewById(R.id.custom_dialog_message)).getText().toString());
        confirm.findViewById(R.id.custom_dialog_positive).performClick();
        Intent call = shadowOf(food).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0571-88880001", call.getDataString());
    }

    /** M-06: the address hands the shop's place to the navigation screen, which opens it in a map app. */
    @Test
    public void m06_navigateToShop() throws Exception {
        Activity food = shop(ShopDetailFoodActivity.class, 1);
        Flow.click(food, R.id.llAddress);
        Activity navi = Flow.next(food);
        assertTrue(navi instanceof GPSNaviActivity);
        Intent geo = shadowOf(navi).getNextStartedActivity();
        // The geo: URI starts with the shop's latitude; only the prefix 30.259 is checked, so
        // longitude and further digits are not pinned.
        assertTrue(geo.getDataString(), geo.getDataString().startsWith("geo:30.259"));
    }

    /** M-07: the album shows the shop's categories as tabs, each tab its photos, a photo opens the picture pager;
     *  a shop without an album says so. */
    @Test
    public void m07_browseAlbum() throws Exception {
        Activity food = shop(ShopDetailFoodActivity.class, 1);
        Flow.click(food, R.id.imgPhotoView);
        Activity album = Flow.next(food);
        assertTrue(album instanceof AlbumActivity);
        // The tab labels appear in this order, one per line, in the screen text.
        assertTrue(Flow.text(album).contains("环境\n前台\n室外\n装修"));
        Flow.click(album, R.id.group_daifukuan);
        GridView grid = (GridView) album.findViewById(R.id.gridview);
        // The wait for a count of exactly 2 holds until the clicked tab's photos are in the grid.
        assertTrue(Flow.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2));
        // Position 1 is the second photo, so the pager's counter reads 2/2 and the pics extra
        // carries the list that includes qiantai2.jpg.
        grid.performItemClick(null, 1, 1);
        Activity pics = Flow.next(album);
        assertTrue(pics instanceof PicsActivity);
        assertEquals("2/2", ((TextView) pics.findViewById(R.id.tvAction)).getText().toString());
        assertTrue(pics.getIntent().getStringExtra("pics").contains("upload/shop/1/qiantai2.jpg"));

        Activity other = shop(ShopDetailFoodActivity.class, 2);
        Flow.click(other, R.id.imgPhotoView);
        // Shop 2 has no album: the album screen still opens, shows the toast and hides the
        // group_daishiyong tab.
        Activity none = Flow.next(other);
        assertEquals("该商家未传相册数据。", Flow.toast());
        assertEquals(View.GONE, none.findViewById(R.id.group_daishiyong).getVisibility());
    }

    /** M-08: "all reviews" opens the review page of the shop; a picture on it opens big. */
    @Test
    public void m08_readAllReviews() throws Exception {
        Activity food = shop(ShopDetailFoodActivity.class, 1);
        Flow.click(food, R.id.txtAllCreator);
        Activity all = Flow.next(food);
        assertTrue(all instanceof AllPingLunActivity);
        WebView web = (WebView) all.findViewById(R.id.web);
        assertEquals("1", all.getIntent().getStringExtra("id"));
        assertEquals("1", all.getIntent().getStringExtra("type"));
        js(web, "openbigimage", "upload/review/1.jpg");
        Activity big = Flow.next(all);
        assertTrue(big instanceof AlbumDetailActivity);
        Flow.click(big, R.id.imgBig);
        assertTrue(big.isFinishing());
    }

    /** M-09: a shop without a video shows none; a shop's video plays from the server's address and pauses on tap. */
    @Test
    public void m09_watchShopVideo() throws Exception {
        Activity food = shop(ShopDetailFoodActivity.class, 1);
        // Shop 1 has no video: the placeholder is visible and tapping the video area starts
        // nothing, so the shadow's next intent is null.
        assertEquals(View.VISIBLE, food.findViewById(R.id.rlNoVideo).getVisibility());
        Flow.click(food, R.id.rlVideo);
        assertNull(shadowOf(food).getNextStartedActivity());

        Activity withVideo = shop(ShopDetailFoodActivity.class, 2);
        Flow.click(withVideo, R.id.rlVideo);
        Activity video = Flow.next(withVideo);
        VideoView view = (VideoView) video.findViewById(R.id.surface_view);
        String path = shadowOf(view).getVideoPath();
        assertTrue(path, path.endsWith("/upload/video/2.mp4"));
        // Only the path is taken from the player's address and joined to the backend's own URL, so
        // the request goes to the backend the test runs against, which must answer with type
        // video/mp4.
        assertEquals("video/mp4", new java.net.URL(Host.backend().url() + new java.net.URL(path).getPath()).openConnection().getContentType());
        // The player starts on its own once the screen opens; tapping imgPlay pauses it.
        assertTrue(view.isPlaying());
        Flow.click(video, R.id.imgPlay);
        assertTrue(!view.isPlaying());

        // This screen is checked only for the leading text of the toast it shows on opening.
        Flow.open(ShopDetailNewVideoActivity.class);
        assertTrue(Flow.toast().startsWith("Please edit VideoViewDemo Activity"));
    }

    /** M-10: a report reason, once confirmed, reaches the server. */
    @Test
    public void m10_reportWrongShopInfo() throws Exception {
        Activity food = shop(ShopDetailFoodActivity.class, 1);
        Flow.click(food, R.id.imgReport);
        // The report icon opens a popup of reasons; dialog_modif_4 is the reason whose confirm
        // text is 确定门店倒闭？, and that dialog opens only after the pick.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.dialog_modif_4).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定门店倒闭？", ((TextView) confirm.findViewById(R.id.custom_dialog_message)).getText().toString());
        confirm.findViewById(R.id.custom_dialog_positive).performClick();
        // settle lets the report request finish before the toast and the stored feedback are read.
        Flow.settle();
        assertEquals("您已成功提交反馈", Flow.toast());
        // lastFeedback returns the newest stored report; its ShopId and CategoryName are those
        // sent for shop 1 and the chosen reason.
        JsonObject last = lastFeedback();
        assertEquals(1, last.get("ShopId").getAsInt());
        assertEquals("门店倒闭", last.get("CategoryName").getAsString());
    }

    /** M-11: "用户反馈" opens the feedback screen; an empty text is refused by the server, a typed one is kept. */
    @Test
    public void m11_sendShopFeedback() throws Exception {
        // On ShopDetailActivity the report choices come as a dialog, not the popup used on the
        // food screen, so they are taken from ShadowDialog.
        Activity detail = shop(ShopDetailActivity.class, 1);
        Flow.click(detail, R.id.imgReport);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_modif_1).performClick();
        Activity fankui = Flow.next(detail);
        assertTrue(fankui instanceof UserFanKuiActivity);
        assertTrue(Flow.text(fankui).contains("店铺名称:老杭州火锅"));
        // Submitting with an empty field gives the 请输入内容 toast and leaves the screen open.
        Flow.click(fankui, R.id.tv_fankuitijiao);
        assertEquals("请输入内容", Flow.toast());
        assertTrue(!fankui.isFinishing());

        Flow.type(fankui, R.id.add_content, "周一不营业");
        Flow.click(fankui, R.id.tv_fankuitijiao);
        assertEquals("已提交,谢谢您的反馈", Flow.toast());
        // After a successful send the screen finishes itself.
        assertTrue(fankui.isFinishing());
        JsonObject last = lastFeedback();
        assertEquals(1, last.get("ShopId").getAsInt());
        assertEquals("用户反馈", last.get("CategoryName").getAsString());
        assertEquals("周一不营业", last.get("Content").getAsString());
    }

    /** M-12: the web shop page loads the shop's page; its buttons open reviews, paying, a call, the report choices and a product page. */
    @Test
    public void m12_webShopAndProductPages() throws Exception {
        Flow.signIn();
        Activity page = Flow.open(ShangJiaXiangQingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShangJiaXiangQingActivity.class).putExtra("shopid", 1));
        WebView web = (WebView) page.findViewById(R.id.web);
        // The page URL carries shopid from the extra and buyerid from the signed-in user, 10001.
        assertEquals(Host.backend().url() + "/Shangjia.aspx?shopid=1&buyerid=10001", web.getUrl());

        // Each bridge call below is followed by a check of what it started: an activity intent, a
        // dialog, or a next screen through Flow.next.
        js(web, "seeallpinglun", "1", "1");
        Intent reviews = shadowOf(page).getNextStartedActivity();
        assertEquals(AllPingLunActivity.class.getName(), reviews.getComponent().getClassName());
        // ShopScanForPay gets 10 as its argument, yet the pay intent carries shopid 1 from the
        // page.
        js(web, "ShopScanForPay", "10");
        Intent pay = shadowOf(page).getNextStartedActivity();
        assertEquals(ShopPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(1, pay.getIntExtra("shopid", 0));
        js(web, "MakeCall", "0571-88886666");
        Dialog call = ShadowDialog.getLatestDialog();
        assertEquals("确定拨打：0571-88886666？", ((TextView) call.findViewById(R.id.custom_dialog_message)).getText().toString());
        call.findViewById(R.id.custom_dialog_positive).performClick();
        assertEquals("tel:0571-88886666", shadowOf(page).getNextStartedActivity().getDataString());
        // jiucuo takes the shop id and name and shows the report choices; dialog_modif_1 then
        // opens the feedback screen, as in M-11.
        js(web, "jiucuo", "1", "老杭州火锅");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_modif_1).performClick();
        assertTrue(Flow.next(page) instanceof UserFanKuiActivity);
        // The argument is an Integer here, unlike the strings above; Method.invoke unboxes it for
        // an int parameter but would reject it for a String one.
        js(web, "JumpToGoodsDetial", 2);
        Activity product = Flow.next(page);
        assertTrue(product instanceof ShangPin_ShangPinXiangQingActivity);
        assertEquals(Host.backend().url() + "/Product.aspx?productid=2&buyerid=10001",
                ((WebView) product.findViewById(R.id.web)).getUrl());
    }

    /** M-13: pictures open full screen: the pager counts pages as it turns, the single picture closes on tap. */
    @Test
    public void m13_picturesFullScreen() throws Exception {
        // pos 0 with a JSON array of two Path objects; the counter starts at 1/2 because pos
        // counts from 0 and the counter from 1.
        Activity pics = Flow.open(PicsActivity2.class, new Intent(RuntimeEnvironment.getApplication(), PicsActivity2.class)
                .putExtra("pos", 0).putExtra("pics", "[{\"Path\":\"upload/a.jpg\"},{\"Path\":\"upload/b.jpg\"}]"));
        assertEquals("1/2", ((TextView) pics.findViewById(R.id.tvAction)).getText().toString());
        ((ViewPager) pics.findViewById(R.id.viewpager)).setCurrentItem(1);
        assertEquals("2/2", ((TextView) pics.findViewById(R.id.tvAction)).getText().toString());

        Activity detail = shop(ShopDetailActivity.class, 1);
        // imgBig on the shop page opens the single picture screen, and tapping imgBig there closes
        // it.
        Flow.click(detail, R.id.imgBig);
        Activity single = Flow.next(detail);
        assertTrue(single instanceof SinglePicActivity);
        Flow.click(single, R.id.imgBig);
        assertTrue(single.isFinishing());
    }

    // ---- helpers ----

    /** Opens a shop detail screen as the lists do (extra shopid) and waits for the server's answer. */
    private static Activity shop(Class<? extends Activity> type, int shopid) {
        // The intent mirrors what the lists send, a shopid int extra, and Flow.open creates the
        // activity with it.
        Activity a = Flow.open(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra("shopid", shopid));
        // && binds tighter than ||, so the wait ends when the name has text, or when the latest
        // dialog is showing and is not a ProgressDialog; spinners are passed over while notices
        // such as 该商家已下架 end it. The activity is returned whatever waitFor reports, and callers
        // assert on the screen themselves.
        Flow.waitFor(() -> ((TextView) a.findViewById(R.id.txtShopName)).getText().length() > 0
                || ShadowDialog.getLatestDialog().isShowing() && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog));
        return a;
    }

    /** Taps the row of a list that shows the given text. */
    private static void pick(ListView list, String label) {
        // With headers the adapter is a HeaderViewListAdapter; the wrapped adapter is used so
        // index i counts data rows only.
        android.widget.ListAdapter rows = list.getAdapter();
        if (rows instanceof android.widget.HeaderViewListAdapter) {
            rows = ((android.widget.HeaderViewListAdapter) rows).getWrappedAdapter();
        }
        for (int i = 0; i < rows.getCount(); i++) {
            // Each row is drawn fresh with no recycled view and matched on the start of its screen
            // text, so a label that prefixes a longer row also matches, and the first such row
            // wins.
            View row = rows.getView(i, null, list);
            if (Host.screenText(row).startsWith(label)) {
                // The position adds the header count back, since performItemClick takes the
                // position including headers, while the id passed is the data index.
                list.performItemClick(row, i + list.getHeaderViewsCount(), i);
                Flow.settle();
                return;
            }
        }
        // No matching row fails the test with the label named.
        throw new AssertionError("no row " + label);
    }

    /** The text of every row of a list or grid, as its adapter draws them. */
    private static String rows(android.widget.AbsListView list) {
        // Taking an AbsListView serves ListView and GridView alike; headers are unwrapped as in
        // pick.
        android.widget.ListAdapter rows = (android.widget.ListAdapter) list.getAdapter();
        if (rows instanceof android.widget.HeaderViewListAdapter) {
            rows = ((android.widget.HeaderViewListAdapter) rows).getWrappedAdapter();
        }
        StringBuilder sb = new StringBuilder();
        // A null adapter yields an empty string rather than an error, so callers get empty text
        // before data arrives.
        for (int i = 0; rows != null && i < rows.getCount(); i++) {
            // Row texts are appended with no separator, so a pattern spanning two rows relies on
            // whatever line breaks screenText itself produces.
            sb.append(Host.screenText(rows.getView(i, null, list)));
        }
        return sb.toString();
    }

    /** Calls the page's script bridge ("android") as a button on the page would: on the WebView's own bridge thread. */
    private static void js(WebView web, String name, Object... args) throws Exception {
        // The bridge object is the one the screen registered under the name android.
        Object bridge = shadowOf(web).getJavascriptInterface("android");
        Throwable[] failed = new Throwable[1];
        // Every public method with the given name is invoked in turn, each on its own thread named
        // JavaBridge and joined before the loop goes on.
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(name)) {
                // getMethods returns public methods, but invoking one through a non-public class
                // from another package can still be refused without this.
                m.setAccessible(true);
                Thread call = new Thread(() -> {
                    try {
                        m.invoke(bridge, args);
                    } catch (Exception e) {
                        // invoke wraps what the method throws in InvocationTargetException; the
                        // cause is kept so the real error is reported.
                        failed[0] = e.getCause() != null ? e.getCause() : e;
                    }
                }, "JavaBridge");
                call.start();
                call.join();
            }
        }
        // The failure is rethrown on the test thread after join, since an error thrown on the
        // bridge thread would not fail the test by itself.
        if (failed[0] != null) {
            throw new AssertionError(name + " failed on the bridge thread", failed[0]);
        }
        // settle runs after the bridge call so anything it posted to the main thread, such as
        // starting an activity or a dialog, has happened before the caller checks.
        Flow.settle();
    }

    /** The last shop report (JiuCuo) the backend stand-in took. */
    @SuppressWarnings("unchecked")
    private static JsonObject lastFeedback() throws Exception {
        // Reaches the backend's private st field and then its feedback list by reflection; the
        // lookup depends on those exact field names.
        Field st = Host.backend().getClass().getDeclaredField("st");
        st.setAccessible(true);
        Object store = st.get(Host.backend());
        Field feedback = store.getClass().getDeclaredField("feedback");
        feedback.setAccessible(true);
        List<JsonObject> all = (List<JsonObject>) feedback.get(store);
        // The newest report is the last entry; an empty list throws IndexOutOfBoundsException, so
        // this is called only after a report was sent.
        return all.get(all.size() - 1);
    }
}

package com.ixvafen.guomilife.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixvafen.guomilife.Flow;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.DingDan_DianPu;
import com.ixvafen.guomilife.ui.activity.D1_GroupDingDanActivity;
import com.ixvafen.guomilife.ui.activity.D1_PingJiaActivity;
import com.ixvafen.guomilife.ui.activity.D1_ShangChengDingDanActivity;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.yancy.imageselector.ImageSelector;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Area R, orders and my reviews, as the demo user against the backend stand-in. The server keeps
 * its state for the whole run, so the jobs run in name order over the seeded orders: mall orders
 * in each state 待付款/待发货/待收货/待评价 (R-02 cancels the one awaiting shipment, R-03 pays the
 * unpaid one, R-05 receives the shipped one, R-06 reviews the two-product one awaiting review, which
 * R-13 then lists among my reviews), group orders in each state 待付款/待使用/待评价 (R-08 pays the
 * unpaid one, R-09 refunds one awaiting use, R-10 reviews the last) and one in-store payment
 * (R-10 reviews the shop, R-11 deletes it; R-13 lists the shop reviews).
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class OrdersJobsTest {

    @Before
    public void signIn() {
        Flow.signIn();
        drain();
    }

    @Test
    public void r01_listMallOrdersByStatus() {
        D1_ShangChengDingDanActivity a = mall(0);
        assertTrue(a.findViewById(R.id.shangcheng_daifukuan).isSelected());
        assertTrue(Flow.waitFor(() -> !bills(a).isEmpty()));
        DingDan_DianPu unpaid = bills(a).get(0);
        assertEquals(0, unpaid.BillState);
        assertTrue(shown(a).contains("订单编号：" + unpaid.BillNo));
        Flow.click(a, R.id.shangcheng_daishouhuo);
        assertTrue(Flow.waitFor(() -> !bills(a).isEmpty()));
        DingDan_DianPu shipped = bills(a).get(0);
        assertEquals(2, shipped.BillState);
        assertTrue(shown(a).contains(shipped.ShopName));
        assertTrue(shown(a).contains(shipped.BillDetailList.get(0).ProductName));
        assertEquals(shipped.TransportationFee > 0 ? "到付" : "包邮", ((TextView) row(a, 0).findViewById(R.id.txtPeisong)).getText().toString());
    }

    @Test
    public void r02_cancelMallOrderAwaitingShipment() {
        D1_ShangChengDingDanActivity a = mall(1);
        assertTrue(Flow.waitFor(() -> !bills(a).isEmpty()));
        DingDan_DianPu bill = bills(a).get(0);
        int count = bills(a).size();
        row(a, 0).findViewById(R.id.btn_group_quxiao).performClick();
        AlertDialog reasons = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请选择取消原因", shadowOf(reasons).getTitle().toString());
        shadowOf(reasons).clickOnItem(1);
        assertTrue(Flow.waitFor(() -> "取消订单".equals(Flow.toast())));
        assertEquals(count - 1, bills(a).size());
        assertFalse(billNos(mall(1)).contains(bill.BillNo));
    }

    @Test
    public void r03_payUnpaidMallOrder() {
        D1_ShangChengDingDanActivity a = mall(0);
        assertTrue(Flow.waitFor(() -> !bills(a).isEmpty()));
        DingDan_DianPu bill = bills(a).get(0);
        row(a, 0).findViewById(R.id.btn_group_fukuan).performClick();
        Activity detail = Flow.next(a);
        assertTrue(shown(detail).contains("订单号: " + bill.BillNo));
        assertEquals("去付款", ((Button) detail.findViewById(R.id.btn_fahuo)).getText().toString());
        Flow.click(detail, R.id.btn_fahuo);
        assertTrue(Flow.waitFor(() -> "已成功下单".equals(Flow.toast())));
        assertTrue(detail.isFinishing());
        assertTrue(billNos(mall(1)).contains(bill.BillNo));
    }

    /** 物流查询 from the row and from the order's detail opens tracking with the courier and number the server stored (seed). */
    @Test
    public void r04_trackShipment() {
        D1_ShangChengDingDanActivity a = mall(2);
        assertTrue(Flow.waitFor(() -> !bills(a).isEmpty()));
        View row = row(a, 0);
        row.findViewById(R.id.btn_group_quxiao).performClick();
        assertTracking(a);
        ((ListView) row.findViewById(R.id.group_daifukuan_shop_commoditylistview)).performItemClick(null, 0, 0);
        Activity detail = Flow.next(a);
        assertEquals("物流查询", ((Button) detail.findViewById(R.id.btn_quxiao)).getText().toString());
        Flow.click(detail, R.id.btn_quxiao);
        assertTracking(detail);
    }

    private static void assertTracking(Activity from) {
        Intent[] opened = new Intent[1];
        assertTrue(Flow.waitFor(() -> (opened[0] = shadowOf(from).getNextStartedActivity()) != null));
        assertEquals(Intent.ACTION_VIEW, opened[0].getAction());
        assertTrue(opened[0].getDataString().endsWith("?type=yuantong&postid=YT4712093385"));
    }

    @Test
    public void r05_confirmReceipt() {
        D1_ShangChengDingDanActivity a = mall(2);
        assertTrue(Flow.waitFor(() -> !bills(a).isEmpty()));
        DingDan_DianPu bill = bills(a).get(0);
        int count = bills(a).size();
        row(a, 0).findViewById(R.id.btn_group_fukuan).performClick();
        assertTrue(Flow.waitFor(() -> "确认收货成功".equals(Flow.toast())));
        assertEquals(count - 1, bills(a).size());
        assertTrue(billNos(mall(3)).contains(bill.BillNo));
    }

    /** a two-product order: stars on the first product only are refused, then both reviewed, one with a photo. */
    @Test
    public void r06_reviewMallOrderWithPhoto_starsRequired() throws Exception {
        D1_ShangChengDingDanActivity a = mall(3);
        assertTrue(Flow.waitFor(() -> !bills(a).isEmpty()));
        DingDan_DianPu bill = bills(a).get(0);
        row(a, 0).findViewById(R.id.btn_group_fukuan).performClick();
        Activity detail = Flow.next(a);
        assertEquals("去评价", ((Button) detail.findViewById(R.id.btn_fahuo)).getText().toString());
        Flow.click(detail, R.id.btn_fahuo);
        Activity review = Flow.next(detail);
        ListView products = (ListView) review.findViewById(R.id.listview_shangpin);
        assertEquals(2, products.getAdapter().getCount());
        View item = products.getAdapter().getView(0, null, products);
        ((RatingBar) item.findViewById(R.id.ratingBar1_Score)).setRating(4);
        Flow.click(review, R.id.tv_queding);
        assertEquals("请选择星级评价", Flow.toast());
        ((RatingBar) products.getAdapter().getView(1, null, products).findViewById(R.id.ratingBar1_Score)).setRating(5);
        ((EditText) item.findViewById(R.id.pingjia_Content)).setText("包装很好，味道不错");
        // 加图片：选图 → 裁剪 → 上传
        item.findViewById(R.id.img_product_pic).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(review).getNextStartedActivityForResult();
        assertEquals(ImageSelector.IMAGE_REQUEST_CODE, pick.requestCode);
        File photo = jpeg(new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg"));
        ArrayList<String> chosen = new ArrayList<String>();
        chosen.add(photo.getPath());
        shadowOf(review).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", chosen));
        ShadowActivity.IntentForResult crop = shadowOf(review).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        jpeg(new File(((Uri) crop.intent.getParcelableExtra("output")).getPath()));
        shadowOf(review).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        assertTrue(Flow.waitFor(() -> "上传成功！".equals(Flow.toast())));

        Flow.click(review, R.id.tv_queding);
        assertTrue(Flow.waitFor(() -> "评价订单成功 ".equals(Flow.toast())));
        assertEquals(1, shadowOf(review).getResultCode());
        assertFalse(billNos(mall(3)).contains(bill.BillNo));
        // the server holds one review per product, with its stars
        Map<String, String> stars = stars(bill.Id);
        assertEquals(2, stars.size());
        assertEquals("4", stars.get(bill.BillDetailList.get(0).ProductName));
        assertEquals("5", stars.get(bill.BillDetailList.get(1).ProductName));
    }

    @Test
    public void r07_listGroupOrders() {
        D1_GroupDingDanActivity a = groupOrders(0);
        assertTrue(a.findViewById(R.id.group_daodianzhifu).isSelected());
        assertTrue(Flow.waitFor(() -> !bills(a).isEmpty()));
        assertTrue(shown(a).contains("订单号：" + bills(a).get(0).BillNo));
        Flow.click(a, R.id.group_daifukuan);
        assertTrue(Flow.waitFor(() -> !bills(a).isEmpty()));
        DingDan_DianPu unpaid = bills(a).get(0);
        assertEquals(0, unpaid.BillState);
        assertTrue(shown(a).contains(unpaid.ShopName));
        assertTrue(shown(a).contains("实付¥" + unpaid.TotalPrice));
        Flow.click(a, R.id.group_daishiyong);
        assertTrue(Flow.waitFor(() -> !bills(a).isEmpty() && bills(a).get(0).BillState == 1));
    }

    /** Ping++ answers paid; its notice to the server books the order, which moves to 待使用. */
    @Test
    public void r08_payGroupOrder() {
        D1_GroupDingDanActivity a = groupOrders(R.id.group_daifukuan);
        assertTrue(Flow.waitFor(() -> !bills(a).isEmpty()));
        DingDan_DianPu bill = bills(a).get(0);
        row(a, 0).findViewById(R.id.btn_group_fukuan).performClick();
        Activity detail = Flow.next(a);
        assertEquals("付款", ((Button) detail.findViewById(R.id.btn_fukuan)).getText().toString());
        Flow.click(detail, R.id.btn_fukuan);
        drain();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_modif_2).performClick();
        assertEquals(1010, Flow.answerPayment(detail, true).requestCode);
        assertEquals("您已经支付成功", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(billNos(groupOrders(R.id.group_daifukuan)).contains(bill.BillNo));
        assertTrue(billNos(groupOrders(R.id.group_daishiyong)).contains(bill.BillNo));
    }

    @Test
    public void r09_requestRefundOfGroupOrder() {
        D1_GroupDingDanActivity a = groupOrders(R.id.group_daishiyong);
        assertTrue(Flow.waitFor(() -> !bills(a).isEmpty()));
        DingDan_DianPu bill = bills(a).get(0);
        row(a, 0).findViewById(R.id.btn_group_fukuan).performClick();
        Activity detail = Flow.next(a);
        assertTrue(shown(detail).contains("券码: " + bill.BuyCode));
        assertEquals("申请退款", ((Button) detail.findViewById(R.id.btn_fukuan)).getText().toString());
        Flow.click(detail, R.id.btn_fukuan);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        assertTrue(Flow.waitFor(() -> "申请退款提交成功".equals(Flow.toast())));
        assertTrue(detail.isFinishing());
        D1_GroupDingDanActivity refunds = groupOrders(R.id.group_tuikuanshouhou);
        assertTrue(Flow.waitFor(() -> billNos(refunds).contains(bill.BillNo)));
        View refunded = row(refunds, billNos(refunds).indexOf(bill.BillNo));
        assertEquals("等待退款", ((Button) refunded.findViewById(R.id.btn_group_fukuan)).getText().toString());
        refunded.findViewById(R.id.btn_group_fukuan).performClick();
        Activity refundDetail = Flow.next(refunds);
        assertEquals("等待退款", ((TextView) refundDetail.findViewById(R.id.tv_tuikuanzhuangtai)).getText().toString());
        assertFalse(billNos(groupOrders(R.id.group_daishiyong)).contains(bill.BillNo));
    }

    /** review the shop of a group order awaiting review, and of an in-store payment (its 评价). */
    @Test
    public void r10_reviewGroupOrder() throws Exception {
        D1_GroupDingDanActivity a = groupOrders(R.id.group_daipingjia);
        assertTrue(Flow.waitFor(() -> !bills(a).isEmpty()));
        DingDan_DianPu bill = bills(a).get(0);
        row(a, 0).findViewById(R.id.btn_daipingjia_pingjia).performClick();
        Activity detail = Flow.next(a);
        assertEquals("去评价", ((Button) detail.findViewById(R.id.btn_fukuan)).getText().toString());
        Flow.click(detail, R.id.btn_fukuan);
        Activity review = Flow.next(detail);
        ((RatingBar) review.findViewById(R.id.ratingBar1_shopscore)).setRating(5);
        Flow.type(review, R.id.et_shopappraise, SHOP_REVIEW);
        Flow.click(review, R.id.tv_queding);
        assertTrue(Flow.waitFor(() -> "评价商家成功".equals(Flow.toast())));
        assertTrue(review.isFinishing());
        assertFalse(billNos(groupOrders(R.id.group_daipingjia)).contains(bill.BillNo));

        D1_GroupDingDanActivity inStore = groupOrders(0);
        assertTrue(Flow.waitFor(() -> !bills(inStore).isEmpty()));
        DingDan_DianPu paid = bills(inStore).get(0);
        row(inStore, 0).findViewById(R.id.rlPingjia).performClick();
        Activity shopReview = Flow.next(inStore);
        ((RatingBar) shopReview.findViewById(R.id.ratingBar1_shopscore)).setRating(4);
        Flow.type(shopReview, R.id.et_shopappraise, "上菜快，味道好");
        Flow.click(shopReview, R.id.tv_queding);
        assertTrue(Flow.waitFor(() -> "评价商家成功".equals(Flow.toast())));
        assertEquals(View.GONE, row(groupOrders(0), 0).findViewById(R.id.rlPingjia).getVisibility());
        // only the shop's review is stored for it, none of the group order's product scores
        assertEquals(Collections.singletonMap(paid.ShopName, "4"), stars(paid.Id));
    }

    /** 服务器上该订单的评价：商品名（店铺评价为店名）→ 星数 */
    private static Map<String, String> stars(int billId) throws Exception {
        Map<String, String> stars = new HashMap<String, String>();
        for (JsonElement e : Flow.server("MineService", "{\"function\":\"SelectAppraiseForBuyer\",\"userid\":"
                + BaseApp.getModel().getUserid() + "}").getAsJsonArray("data")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("BillId").getAsInt() == billId) {
                stars.put(r.get("ProductName").getAsString(), r.get("ProductScore").getAsString());
            }
        }
        return stars;
    }

    private static final String SHOP_REVIEW = "环境干净，服务热情";

    @Test
    public void r11_deleteInStoreOrder() {
        D1_GroupDingDanActivity a = groupOrders(0);
        assertTrue(Flow.waitFor(() -> !bills(a).isEmpty()));
        DingDan_DianPu bill = bills(a).get(0);
        int count = bills(a).size();
        row(a, 0).findViewById(R.id.btn_group_quxiao).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定删除订单？", ((TextView) confirm.findViewById(R.id.custom_dialog_message)).getText().toString());
        confirm.findViewById(R.id.custom_dialog_positive).performClick();
        assertTrue(Flow.waitFor(() -> "删除订单成功".equals(Flow.toast())));
        assertEquals(count - 1, bills(a).size());
        assertFalse(billNos(groupOrders(0)).contains(bill.BillNo));
    }

    @Test
    public void r12_callShopFromGroupOrder() {
        D1_GroupDingDanActivity a = groupOrders(R.id.group_daishiyong);
        assertTrue(Flow.waitFor(() -> !bills(a).isEmpty()));
        DingDan_DianPu bill = bills(a).get(0);
        row(a, 0).findViewById(R.id.btn_group_fukuan).performClick();
        Activity detail = Flow.next(a);
        Flow.click(detail, R.id.img_bohao);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定拨打商家电话：" + bill.ShopPhone + "？",
                ((TextView) confirm.findViewById(R.id.custom_dialog_message)).getText().toString());
        confirm.findViewById(R.id.custom_dialog_positive).performClick();
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + bill.ShopPhone, call.getDataString());
    }

    @Test
    public void r13_viewMyReviews() {
        D1_PingJiaActivity a = Flow.open(D1_PingJiaActivity.class);
        ListView list = (ListView) a.findViewById(R.id.collection_group_listview);
        assertTrue(Flow.waitFor(() -> !items(list, DingDan_DianPu.class).isEmpty()));
        DingDan_DianPu reviewed = items(list, DingDan_DianPu.class).get(0);
        assertEquals(4, reviewed.BillState);
        assertTrue(shown(a).contains(reviewed.ShopName));
        assertTrue(shown(a).contains("订单号：" + reviewed.BillNo));
        Flow.click(a, R.id.collection_shangjia);
        assertTrue(Flow.waitFor(() -> shown(a).contains(SHOP_REVIEW + "\n5星")));
        assertTrue(shown(a).contains("洁车坊\n" + SHOP_REVIEW));
    }

    // ---- helpers ----

    /** 团购订单, on the given tab (0: the default 到店支付 tab), once its list has loaded. */
    private static D1_GroupDingDanActivity groupOrders(int tab) {
        D1_GroupDingDanActivity a = Flow.open(D1_GroupDingDanActivity.class);
        if (tab != 0) {
            Flow.click(a, tab);
        }
        assertTrue(Flow.waitFor(() -> orderList(a).getAdapter() != null));
        return a;
    }

    static D1_ShangChengDingDanActivity mall(int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), D1_ShangChengDingDanActivity.class);
        D1_ShangChengDingDanActivity a = Flow.open(D1_ShangChengDingDanActivity.class, intent.putExtra("position", position));
        assertTrue(Flow.waitFor(() -> orderList(a).getAdapter() != null));
        return a;
    }

    static ListView orderList(Activity a) {
        return (ListView) a.findViewById(R.id.group_daifukuan_shoplistview);
    }

    /** The orders the screen's list holds, top first. */
    static List<DingDan_DianPu> bills(Activity a) {
        ListView list = orderList(a);
        return list == null ? new ArrayList<DingDan_DianPu>() : items(list, DingDan_DianPu.class);
    }

    static List<String> billNos(Activity a) {
        List<String> out = new ArrayList<String>();
        for (DingDan_DianPu b : bills(a)) {
            out.add(b.BillNo);
        }
        return out;
    }

    static <T> List<T> items(ListView list, Class<T> type) {
        List<T> out = new ArrayList<T>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (type.isInstance(adapter.getItem(i))) {
                out.add(type.cast(adapter.getItem(i)));
            }
        }
        return out;
    }

    /** Row i of the order list as its adapter builds it (with its buttons wired for that row). */
    static View row(Activity a, int i) {
        return row(orderList(a), i);
    }

    static View row(ListView list, int i) {
        ListAdapter adapter = list.getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return adapter.getView(i, null, list);
    }

    /** What the screen shows; lists (also those inside rows) through their adapters. */
    static String shown(Activity a) {
        StringBuilder sb = new StringBuilder();
        collect(a.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('\n');
        } else if (v instanceof ListView) {
            ListView list = (ListView) v;
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                collect(list.getAdapter().getView(i, null, list), sb);
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    /** Forgets screens started before the step under test. */
    static void drain() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult() != null) {
        }
    }

    private static File jpeg(File file) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFFF5A00);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        return file;
    }
}

/*
 * Drives the cart, checkout and delivery-address screens as the signed-in demo user 10001, and
 * checks the results both on screen and by querying the server directly through Flow.server.
 * Before each test the user signs in afresh, and the queue of started activities is emptied so
 * that later getNextStartedActivity calls see only what the test itself started. Server state
 * carries over from one test to the next, so NAME_ASCENDING order matters: c04 creates the address
 * that c05 edits and deletes. basketNum, paidBills, assertBought and dialogText are public static,
 * and other test classes can call them.
 */
package com.ixvafen.guomilife.cart;

import static com.ixvafen.guomilife.Flow.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixvafen.guomilife.Flow;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.host.Host;
import com.ixvafen.guomilife.model.MyAddress;
import com.ixvafen.guomilife.model.OrderDetailNew;
import com.ixvafen.guomilife.model.OrderNew;
import com.ixvafen.guomilife.ui.activity.D1_DiZhiActivity;
import com.ixvafen.guomilife.ui.activity.D1_ShouHuoDiZhiActivity;
import com.ixvafen.guomilife.ui.activity.GouWuCheActivity2;
import com.ixvafen.guomilife.ui.activity.OnLineMarketProductActivity;
import com.ixvafen.guomilife.ui.activity.TiJiaoDingDanActivity2;
import com.ixvafen.guomilife.wallet.WalletJobsTest;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Area C, cart, checkout and delivery addresses, as the demo user against the backend stand-in
 * (its state lasts the whole run, so the address jobs run in name order: C-02 adds 赵六 (not the
 * default) to pick at checkout, C-04 adds 李四 and makes
 * it the default, C-05 edits and then deletes it, C-06 adds 王五 on the other list, makes it the
 * default and gives the default back to the seeded 张三).
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CartJobsTest {
    /** 米币商品：特价混合坚果 19.9、西湖藕粉 36 */
    static final int NUTS = 313, LOTUS = 308;

    @Before
    public void signIn() {
        signInClean();
    }

    /**
     * Package-visible and static, so it can be called without a test instance; draining the queue
     * stops screens opened during sign-in from being taken for ones the test opens.
     */
    static void signInClean() {
        Flow.signIn();
        // The empty loop body is intended: each getNextStartedActivity call removes one entry, and
        // the loop stops once the queue returns null.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    @Test
    public void c01_cartCountsTotalAndCheckOut() throws Exception {
        GouWuCheActivity2 cart = cartWith(NUTS);
        int row = row(cart, R.id.lv_cart, "特价混合坚果");
        View item = rowView(cart, R.id.lv_cart, row);
        // The cart starts with one unit, so the first minus press must be refused with this toast
        // instead of going down to zero.
        item.findViewById(R.id.jianbt).performClick();
        assertEquals("受不了了，宝贝不能再减少了哦~", Flow.toast());
        // + 两次、− 一次，每次服务器接受后显示件数
        int[] presses = {R.id.jiabt, R.id.jiabt, R.id.jianbt};
        String[] shows = {"2", "3", "2"};
        // Every press and every check builds a fresh row view from the adapter, so the text read
        // reflects the adapter's data at that moment; waitFor polls until the server-confirmed
        // count is shown.
        for (int i = 0; i < presses.length; i++) {
            rowView(cart, R.id.lv_cart, row).findViewById(presses[i]).performClick();
            // The loop index is not effectively final, so the expected text is copied into a local
            // that the lambda can capture.
            String want = shows[i];
            assertTrue(Flow.waitFor(() -> want.equals(((TextView) rowView(cart, R.id.lv_cart, row)
                    .findViewById(R.id.editconunt)).getText().toString())));
        }
        // 离开购物车再打开：件数存在服务器的购物车里
        cart.finish();
        // 1 + 1 + 1 − 1 leaves 2 units on the server, counted on the line whose spec is named 默认.
        assertEquals(2, basketNum(10001, "特价混合坚果", "默认"));
        GouWuCheActivity2 again = Flow.open(GouWuCheActivity2.class);
        assertTrue(Flow.waitFor(() -> row(again, R.id.lv_cart, "特价混合坚果") >= 0));
        View shown = rowView(again, R.id.lv_cart, row(again, R.id.lv_cart, "特价混合坚果"));
        assertEquals("2", ((TextView) shown.findViewById(R.id.editconunt)).getText().toString());
        // Ticking the row selects it for the total: 2 × 19.9 = 39.8.
        shown.findViewById(R.id.children_cb).performClick();
        assertEquals("合计：39.8米币", ((TextView) again.findViewById(R.id.tv_total)).getText().toString());

        Flow.click(again, R.id.btn_jiesuan);
        Activity confirm = Flow.next(again);
        assertTrue(confirm instanceof TiJiaoDingDanActivity2);
        // 合计 = 商品 + 店铺订单的运费（服务器按店铺算出）
        OrderNew order = (OrderNew) confirm.getIntent().getSerializableExtra("data");
        // Only the first shop bill's fee is added, which matches this cart holding a single shop's
        // product.
        double fee = Double.parseDouble(order.getBillList().get(0).getTransportationFee());
        // %.2f gives two decimals, e.g. a fee of 5 makes the expected text "44.80米币".
        assertEquals(String.format("%.2f米币", 39.8 + fee), ((TextView) confirm.findViewById(R.id.tv_zongjia)).getText().toString());
        // Each row of the confirm list is one shop bill, and its nested list holds that shop's
        // goods, so row 0 of the nested list is the nuts line with quantity "x 2".
        ListView goods = (ListView) rowView(confirm, R.id.au_ddcplist, 0)
                .findViewById(R.id.d2_activity_querendingdan_listview_item_listview);
        String line = Host.screenText(goods.getAdapter().getView(0, null, goods));
        assertTrue(line, line.contains("特价混合坚果") && line.contains("x 2"));
        // 没有收货地址时确认页照样打开，提交先去选地址
        order.getAddressList().clear();
        // A copy of the confirm intent carries the order with its addresses removed, so the same
        // order opens with no address.
        Activity noAddress = Flow.open(TiJiaoDingDanActivity2.class, new Intent(confirm.getIntent()).putExtra("data", order));
        Flow.click(noAddress, R.id.tv_tijiaodingdan);
        // Submitting without an address shows a notice dialog; confirming it must start the
        // address list screen.
        Flow.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_notic_confirm);
        assertEquals(D1_DiZhiActivity.class.getName(), shadowOf(noAddress).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void c02_confirmCartOrder() throws Exception {
        // 一个非默认地址赵六，在确认页的地址选择里选它
        server("MineService", "{\"function\":\"SaveAddress\",\"shopid\":10001,\"name\":\"赵六\",\"phone\":\"13900000003\","
                + "\"addressdetail\":\"杭州市上城区解放路3号\"}");
        // The cart holds the 36 米币 product, and the select-all box selects it for checkout.
        GouWuCheActivity2 cart = cartWith(LOTUS);
        Flow.click(cart, R.id.cb_all);
        Flow.click(cart, R.id.btn_jiesuan);
        Activity confirm = Flow.next(cart);
        // The balance is read from the server before paying; the deduction is checked against it
        // afterwards.
        double points = WalletJobsTest.wallet(10001, 8).get("TotalPoint").getAsDouble();
        // points is joined with Double.toString, so a balance of 1000 must appear on screen as
        // "1000.0".
        assertTrue(Flow.waitFor(() -> Flow.text(confirm).contains("当前米币：\n" + points)));
        Flow.click(confirm, R.id.order_add_address);
        // peek leaves the intent queued so Flow.next can still open the picker, and the peeked
        // intent is what receiveResult needs to route the result back.
        Intent asked = shadowOf(confirm).peekNextStartedActivity();
        Activity picker = Flow.next(confirm);
        assertTrue(Flow.waitFor(() -> find(picker, "赵六") >= 0));
        tap(picker, "赵六");
        // Delivers the picker's result code and intent to the confirm screen, as the system would
        // when the picker closes.
        shadowOf(confirm).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("赵六", ((TextView) confirm.findViewById(R.id.tv_dzname)).getText().toString());
        OrderNew order = (OrderNew) confirm.getIntent().getSerializableExtra("data");
        Flow.click(confirm, R.id.tv_tijiaodingdan);
        // The success dialog states the amount paid; paidShown reads it from this text.
        assertTrue(Flow.waitFor(() -> dialogText().startsWith("您已成功支付")));
        double paid = paidShown();
        // The 0.001 tolerance absorbs floating-point error in the subtraction.
        assertEquals(points - paid, WalletJobsTest.wallet(10001, 8).get("TotalPoint").getAsDouble(), 0.001);
        // 每个店铺订单都已付款（待发货），送往确认页选的地址
        JsonArray sent = paidBills(10001);
        double billed = 0;
        // Each shop bill of the order is matched with a server bill by the id on its first detail
        // line; every one must be found, be addressed to the chosen recipient and add its total.
        for (OrderDetailNew shopBill : order.getBillList()) {
            JsonObject bill = null;
            for (JsonElement e : sent) {
                if (shopBill.getBillDetailList().get(0).getBillId().equals(e.getAsJsonObject().get("Id").getAsString())) {
                    bill = e.getAsJsonObject();
                }
            }
            assertTrue(bill != null);
            assertEquals("赵六", bill.getAsJsonArray("AddressList").get(0).getAsJsonObject().get("Name").getAsString());
            billed += bill.get("TotalPrice").getAsDouble();
        }
        // The server totals, freight included, must add up to what the dialog said was paid.
        assertEquals(paid, billed, 0.001);

        // After checkout the cart is empty, which shows as the visible no-data view.
        GouWuCheActivity2 again = Flow.open(GouWuCheActivity2.class);
        assertTrue(Flow.waitFor(() -> again.findViewById(R.id.llNoData).getVisibility() == View.VISIBLE));
    }

    @Test
    public void c04_addAndPickDefaultAddress() {
        D1_DiZhiActivity list = Flow.open(D1_DiZhiActivity.class);
        // The count is taken only once the list has loaded, so the later before + 1 check compares
        // two loaded lists.
        assertTrue(Flow.waitFor(() -> count(list) > 0));
        int before = count(list);
        Flow.click(list, R.id.btn_xinzeng_dizhi);
        Activity add = Flow.next(list);
        // The name is left blank here: saving must be refused with a name prompt and must add
        // nothing, which the count check below confirms.
        Flow.type(add, R.id.shouhuo_phone, "13900000001");
        Flow.type(add, R.id.shouhuo_xiangxidizhi, "杭州市西湖区文二路1号");
        Flow.click(add, R.id.layout_save);
        assertTrue(Flow.waitFor(() -> "请输入收货人姓名".equals(Flow.toast())));
        Flow.type(add, R.id.shouhuo_name, "李四");
        Flow.click(add, R.id.layout_save);
        assertTrue(Flow.waitFor(add::isFinishing));
        assertEquals("新增收货地址成功", Flow.toast());

        D1_DiZhiActivity back = Flow.open(D1_DiZhiActivity.class);
        assertTrue(Flow.waitFor(() -> find(back, "李四") >= 0));
        assertEquals(before + 1, count(back)); // 被拒的那次没有留下地址
        ListView lv = (ListView) back.findViewById(R.id.shouhuodizhi_lv);
        int pos = find(back, "李四");
        assertFalse(address(back, pos).IsDefault);
        // In normal mode a row tap makes that address the default; IsDefault is read from the
        // adapter's item, so the wait ends once the reloaded data says so.
        lv.performItemClick(rowView(back, R.id.shouhuodizhi_lv, pos), pos, pos);
        assertTrue(Flow.waitFor(() -> find(back, "李四") >= 0 && address(back, find(back, "李四")).IsDefault));

        // 选择地址模式：点一行把地址交回确认订单页
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), D1_DiZhiActivity.class).putExtra("ChoseAddress", true);
        D1_DiZhiActivity chooser = Flow.open(D1_DiZhiActivity.class, pick);
        assertTrue(Flow.waitFor(() -> find(chooser, "李四") >= 0));
        tap(chooser, "李四");
        // In choose mode a row tap finishes the screen and returns the recipient's name in the
        // true_name extra.
        assertTrue(chooser.isFinishing());
        assertEquals("李四", shadowOf(chooser).getResultIntent().getStringExtra("true_name"));
    }

    @Test
    public void c05_editAndDeleteAddress() {
        D1_DiZhiActivity list = Flow.open(D1_DiZhiActivity.class);
        assertTrue(Flow.waitFor(() -> find(list, "李四") >= 0));
        // The edit toggle makes each row's edit and delete controls visible; the row is built
        // after the toggle so it shows that state.
        Flow.click(list, R.id.layout_bianji);
        View row = rowView(list, R.id.shouhuodizhi_lv, find(list, "李四"));
        assertEquals(View.VISIBLE, row.findViewById(R.id.layout_XiugaiAndDelete).getVisibility());
        row.findViewById(R.id.ll_xiugai).performClick();
        Activity edit = Flow.next(list);
        Flow.type(edit, R.id.shouhuo_name, "李四四");
        Flow.click(edit, R.id.layout_save);
        assertTrue(Flow.waitFor(edit::isFinishing));
        assertEquals("修改收货地址成功", Flow.toast());

        D1_DiZhiActivity back = Flow.open(D1_DiZhiActivity.class);
        assertTrue(Flow.waitFor(() -> find(back, "李四四") >= 0));
        // This is a new list instance, so edit mode is switched on again before the edit control
        // is used.
        Flow.click(back, R.id.layout_bianji);
        rowView(back, R.id.shouhuodizhi_lv, find(back, "李四四")).findViewById(R.id.ll_xiugai).performClick();
        Activity edit2 = Flow.next(back);
        Flow.click(edit2, R.id.layout_delete);
        assertTrue(Flow.waitFor(edit2::isFinishing));
        assertEquals("删除收货地址成功", Flow.toast());
        D1_DiZhiActivity after = Flow.open(D1_DiZhiActivity.class);
        // Waiting for the seeded address shows the list has loaded, so the missing edited name
        // means it was deleted, not merely not yet loaded.
        assertTrue(Flow.waitFor(() -> find(after, "张三") >= 0));
        assertEquals(-1, find(after, "李四四"));
    }

    @Test
    public void c06_addressListVariant() {
        // The second address list screen, where each row's radio button picks the default.
        D1_ShouHuoDiZhiActivity list = Flow.open(D1_ShouHuoDiZhiActivity.class);
        Flow.click(list, R.id.btn_xinzeng_dizhi);
        Activity add = Flow.next(list);
        Flow.type(add, R.id.shouhuo_name, "王五");
        Flow.type(add, R.id.shouhuo_phone, "13900000002");
        Flow.type(add, R.id.shouhuo_xiangxidizhi, "杭州市拱墅区湖墅南路2号");
        Flow.click(add, R.id.layout_save);
        assertTrue(Flow.waitFor(add::isFinishing));

        D1_ShouHuoDiZhiActivity back = Flow.open(D1_ShouHuoDiZhiActivity.class);
        assertTrue(Flow.waitFor(() -> find(back, "王五") >= 0));
        // Clicking the radio button sets the default; checked builds a fresh row view on each poll
        // until the button shows as checked.
        rowView(back, R.id.shouhuodizhi_lv, find(back, "王五")).findViewById(R.id.radioButton).performClick();
        assertTrue(Flow.waitFor(() -> checked(back, find(back, "王五"))));
        D1_ShouHuoDiZhiActivity again = Flow.open(D1_ShouHuoDiZhiActivity.class);
        // A freshly opened screen proves the server stored the new default, not only the previous
        // screen's view.
        assertTrue(Flow.waitFor(() -> find(again, "王五") >= 0 && address(again, find(again, "王五")).IsDefault));
        // 默认地址还给种子数据的张三
        rowView(again, R.id.shouhuodizhi_lv, find(again, "张三")).findViewById(R.id.radioButton).performClick();
        assertTrue(Flow.waitFor(() -> checked(again, find(again, "张三"))));
    }

    // ---- 小工具 ----

    /** 从商品详情页加入购物车，再从那里打开购物车，等它列出商品 */
    private static GouWuCheActivity2 cartWith(int productId) {
        // The productid extra picks the product; waiting for its name means the detail has loaded
        // before the add-to-cart click.
        Intent it = new Intent(RuntimeEnvironment.getApplication(), OnLineMarketProductActivity.class);
        it.putExtra("productid", productId);
        OnLineMarketProductActivity product = Flow.open(OnLineMarketProductActivity.class, it);
        TextView name = (TextView) product.findViewById(R.id.txtName);
        assertTrue(Flow.waitFor(() -> name.getText().length() > 0));
        Flow.click(product, R.id.txtAddCart);
        assertTrue(Flow.waitFor(() -> "购物车添加成功".equals(Flow.toast())));
        Flow.click(product, R.id.txtCart);
        GouWuCheActivity2 cart = (GouWuCheActivity2) Flow.next(product);
        // The cart row is found by the displayed product name, since the cart list shows names,
        // not ids.
        String productName = name.getText().toString();
        assertTrue(Flow.waitFor(() -> row(cart, R.id.lv_cart, productName) >= 0));
        return cart;
    }

    private static ListAdapter adapter(Activity a, int listId) {
        return ((ListView) a.findViewById(listId)).getAdapter();
    }

    /**
     * Asks the adapter for a new view each time (no view to recycle), so the result mirrors the
     * adapter's current data but is not the view attached to the list.
     */
    private static View rowView(Activity a, int listId, int pos) {
        ListView lv = (ListView) a.findViewById(listId);
        return lv.getAdapter().getView(pos, null, lv);
    }

    private static String rowText(Activity a, int listId, int pos) {
        return Host.screenText(rowView(a, listId, pos));
    }

    /** 列表里第一个显示 text 的行，没有则 -1 */
    private static int row(Activity a, int listId, String text) {
        ListAdapter ad = adapter(a, listId);
        // A null adapter means the list has not loaded yet; the loop then never runs and -1 is
        // returned.
        for (int i = 0; ad != null && i < ad.getCount(); i++) {
            if (rowText(a, listId, i).contains(text)) {
                return i;
            }
        }
        return -1;
    }

    private static int find(Activity a, String name) {
        // The trailing newline requires the name to be followed by a line break in the row text,
        // so a name does not match a longer one that begins with it, such as the renamed address
        // in c05.
        return row(a, R.id.shouhuodizhi_lv, name + "\n");
    }

    private static int count(Activity a) {
        ListAdapter ad = adapter(a, R.id.shouhuodizhi_lv);
        // Zero while no adapter is set, which lets waitFor poll before the list loads.
        return ad == null ? 0 : ad.getCount();
    }

    private static MyAddress address(Activity a, int pos) {
        return (MyAddress) adapter(a, R.id.shouhuodizhi_lv).getItem(pos);
    }

    private static boolean checked(Activity a, int pos) {
        return ((android.widget.RadioButton) rowView(a, R.id.shouhuodizhi_lv, pos).findViewById(R.id.radioButton)).isChecked();
    }

    /** 服务器上该用户购物车里这件商品（规格 spec）的件数，没有则 0 */
    public static int basketNum(int userId, String product, String spec) throws Exception {
        int num = 0;
        // Sums over every shop in the basket and every line with this product and spec, so
        // duplicate lines add up and no match leaves 0.
        for (JsonElement shop : server("MallService", "{\"function\":\"SelectBasket\",\"shopid\":" + userId + "}").getAsJsonArray("data")) {
            for (JsonElement e : shop.getAsJsonObject().getAsJsonArray("DetailList")) {
                JsonObject it = e.getAsJsonObject();
                if (product.equals(it.get("ProductName").getAsString()) && spec.equals(it.get("ProductPriceName").getAsString())) {
                    num += it.get("ProductNum").getAsInt();
                }
            }
        }
        return num;
    }

    /** 点地址列表里 name 那一行 */
    private static void tap(Activity list, String name) {
        // performItemClick takes the row view, its position and an id; the position is passed as
        // both.
        int p = find(list, name);
        ((ListView) list.findViewById(R.id.shouhuodizhi_lv)).performItemClick(rowView(list, R.id.shouhuodizhi_lv, p), p, p);
    }

    /** 服务器上该用户已付款（待发货）的商城订单，新的在前 */
    public static JsonArray paidBills(int userId) throws Exception {
        // Reads at most 50 rows from the first one; assertBought relies on the newest order being
        // at index 0.
        return server("MineService", "{\"function\":\"SelectPageBillByUserId\",\"userid\":" + userId + ",\"isjifen\":2,"
                + "\"jifenstate\":1,\"startRowIndex\":0,\"maximumRows\":50}").getAsJsonArray("data");
    }

    /** 立即购买之后：服务器上新添一张已付款的订单，商品 product 计 price 米币，扣去的米币是订单总价（含运费），确认页的合计和对话框所说的也是它 */
    public static void assertBought(int userId, double pointsBefore, int billsBefore, String product, double price, Activity confirm) throws Exception {
        // Exactly one bill has been added since billsBefore was taken, and, the list being newest
        // first, it is at index 0.
        JsonArray paid = paidBills(userId);
        assertEquals(billsBefore + 1, paid.size());
        JsonObject bill = paid.get(0).getAsJsonObject();
        JsonObject line = bill.getAsJsonArray("BillDetailList").get(0).getAsJsonObject();
        assertEquals(product, line.get("ProductName").getAsString());
        assertEquals(price, line.get("DetailPrice").getAsDouble(), 0.001);
        double total = bill.get("TotalPrice").getAsDouble();
        // The points charged equal the bill total, e.g. 1000 before and a total of 41 leave 959.
        assertEquals(pointsBefore - total, WalletJobsTest.wallet(userId, 8).get("TotalPoint").getAsDouble(), 0.001);
        // Here the confirm screen's total must parse as a bare number, and it must equal the bill
        // total and the amount in the dialog.
        assertEquals(total, Double.parseDouble(((TextView) confirm.findViewById(R.id.tv_zongjia)).getText().toString()), 0.001);
        assertEquals(total, paidShown(), 0.001);
    }

    /** 对话框「您已成功支付…米币」里的米币数 */
    private static double paidShown() {
        // Keeps only digits and dots, e.g. "您已成功支付41.5米币" gives 41.5; any other digit in the
        // message would be kept as well.
        return Double.parseDouble(dialogText().replaceAll("[^0-9.]", ""));
    }

    public static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns an empty string when no dialog has been shown or it has no custom message view,
        // so callers can poll startsWith without null checks.
        TextView t = d == null ? null : (TextView) d.findViewById(R.id.custom_dialog_message);
        return t == null ? "" : t.getText().toString();
    }
}

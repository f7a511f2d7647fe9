package com.ixvafen.guomilife.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixvafen.guomilife.Flow;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.ui.activity.BusinessCooperateActivity;
import com.ixvafen.guomilife.ui.activity.BusinessIndexActivity;
import com.ixvafen.guomilife.ui.activity.BusinessOnLineActivity;
import com.ixvafen.guomilife.ui.activity.BusinessShopActivity;
import com.ixvafen.guomilife.ui.activity.D0_MyActivity;
import com.ixvafen.guomilife.ui.activity.E0_MoreActivity;
import com.ixvafen.guomilife.ui.activity.E1_More_KaiDianActivity;
import com.ixvafen.guomilife.ui.activity.MainActivity;
import com.ixvafen.guomilife.ui.activity.MyServiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Area B jobs B-01..B-05 (merchant onboarding), against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BusinessJobsTest {

    /** B-01: 我要合作 on the my tab opens the hub; each row opens its screen. */
    @Test
    public void b01_businessHub() {
        Activity hub = hub();
        // Each row pairs a view id with the screen it must start. getNextStartedActivity removes
        // the intent it returns, so each pass reads only the start made by its own click.
        Object[][] rows = {{R.id.rlShop, BusinessShopActivity.class}, {R.id.rlOnLine, BusinessOnLineActivity.class},
                {R.id.rlCooperate, BusinessCooperateActivity.class}, {R.id.rlService, MyServiceActivity.class}};
        for (Object[] row : rows) {
            Flow.click(hub, (Integer) row[0]);
            assertEquals(((Class<?>) row[1]).getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** B-02: apply as a physical merchant: a missing field is refused; the sub-categories follow a second top category, and the picked one is stored. */
    @Test
    public void b02_applyPhysicalMerchant() throws Exception {
        Activity apply = from(R.id.rlShop);
        // The second spinner leaves 请选择 once the first category's sub-categories arrive. Picking
        // before that would race the load.
        assertTrue(Flow.waitFor(() -> !shown(apply, R.id.nice_spinner2).equals("请选择")));
        pick(apply, R.id.nice_spinner, 1);
        // 酒店 shows only after the sub-category list has been reloaded for top row 1.
        assertTrue(Flow.waitFor(() -> shown(apply, R.id.nice_spinner2).equals("酒店")));
        pick(apply, R.id.nice_spinner2, 1);
        Flow.type(apply, R.id.etName, "果米新店");
        Flow.type(apply, R.id.etAddress, "杭州市西湖区文一路1号");
        // The phone is still empty here, so this confirm must be refused. The typed name and
        // address stay in their fields for the retry.
        Flow.click(apply, R.id.txtConfirm);
        assertEquals("请补全信息", Flow.toast());
        Flow.type(apply, R.id.etPhone, "13900000001");
        Flow.click(apply, R.id.txtConfirm);
        assertTrue(Flow.waitFor(apply::isFinishing));
        assertEquals("申请成功，请等待审核", Flow.toast());
        JsonObject stored = applied("13900000001");
        assertEquals(202, stored.get("CategoryId").getAsInt());
        assertEquals(31, stored.get("AreaId").getAsInt());
        assertEquals("果米新店", stored.get("ShopName").getAsString());
    }

    /** B-03: apply as an online points shop; the server keeps the application under its phone. */
    @Test
    public void b03_applyOnlineShop() throws Exception {
        Activity apply = from(R.id.rlOnLine);
        Flow.type(apply, R.id.etName, "果米积分店");
        Flow.type(apply, R.id.etAddress, "杭州市西湖区文二路2号");
        Flow.type(apply, R.id.etPhone, "13900000002");
        Flow.click(apply, R.id.txtConfirm);
        assertTrue(Flow.waitFor(apply::isFinishing));
        assertEquals("申请成功，请等待审核", Flow.toast());
        JsonObject stored = applied("13900000002");
        assertEquals("ApplyOpenPointShopNew", stored.get("Function").getAsString());
        assertEquals("果米积分店", stored.get("ShopName").getAsString());
        assertEquals("杭州市西湖区文二路2号", stored.get("Address").getAsString());
    }

    /** B-04: apply for business cooperation with the province, city and district the server lists (the first: 北京市 东城区 is stored); the same phone again is refused. */
    @Test
    public void b04_businessCooperation() throws Exception {
        // The same phone is sent twice: the first answer is success, the second the refusal. Each
        // pass opens a fresh screen through the hub.
        for (String answer : new String[]{"申请成功，请等待审核", "您已提交过申请，请耐心等待审核"}) {
            Activity apply = from(R.id.rlCooperate);
            // Wait until the district spinner is filled, since the stored area comes from the
            // lists the server sends.
            assertTrue(Flow.waitFor(() -> !shown(apply, R.id.nice_spinner3).equals("请选择")));
            Flow.type(apply, R.id.etName, "果米合作");
            Flow.type(apply, R.id.etAddress, "杭州市西湖区文三路3号");
            Flow.type(apply, R.id.etPhone, "13900000003");
            Flow.click(apply, R.id.txtConfirm);
            assertTrue(Flow.waitFor(() -> answer.equals(Flow.toast())));
        }
        // applied asserts a single row, so this also proves the refused second attempt stored
        // nothing.
        assertEquals(111, applied("13900000003").get("AreaId").getAsInt());
    }

    /** B-05: open a shop from 我的 → 更多: the declaration must be ticked; the category, the home's city and the phone are stored. */
    @Test
    public void b05_openShopFromMore() throws Exception {
        Activity more = fromMy(R.id.my_spread);
        assertTrue(more instanceof E0_MoreActivity);
        Flow.click(more, R.id.layout_hezuo);
        Activity terms = Flow.next(more);
        // The declaration is not ticked yet, so this first tap must be refused.
        Flow.click(terms, R.id.hezuo_qugouwu);
        assertEquals("请同意此声明", Flow.toast());
        Flow.click(terms, R.id.hezuo_radiobutton1);
        Flow.click(terms, R.id.hezuo_qugouwu);
        Activity shop = Flow.next(terms);
        assertTrue(shop instanceof E1_More_KaiDianActivity);
        Flow.type(shop, R.id.et_shangjia_zhanghao, "guomi_shop");
        Flow.type(shop, R.id.et_mima, "888888");
        Flow.type(shop, R.id.et_dianpuName, "果米小馆");
        Flow.type(shop, R.id.et_dizhi, "杭州市西湖区文四路4号");
        Flow.type(shop, R.id.et_phone, "13900000005");
        Flow.click(shop, R.id.shangjia_ll_fenlei);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView big = (ListView) pop.findViewById(R.id.pw_lv_fenlei1);
        ListView small = (ListView) pop.findViewById(R.id.pw_lv_fenlei2);
        // Row 1 of the top list. The sub list fills only afterwards, hence the wait before picking
        // from it.
        big.performItemClick(null, 1, 1);
        assertTrue(Flow.waitFor(() -> small.getAdapter() != null && small.getAdapter().getCount() > 0));
        small.performItemClick(null, 1, 1);
        // The location row must already hold a value, not 请选择, before submitting.
        assertTrue(!shown(shop, R.id.near_weizhi).equals("请选择"));
        Flow.click(shop, R.id.btn_tijiao);
        assertTrue(Flow.waitFor(shop::isFinishing));
        // The expected text ends in a space, and assertEquals needs it exactly.
        assertEquals("申请开店成功 ", Flow.toast());
        JsonObject stored = applied("13900000005");
        assertEquals(202, stored.get("CategoryId").getAsInt());
        assertEquals(31, stored.get("AreaId").getAsInt());
    }

    /** Signs in and opens the hub from 我要合作 on the my tab of the tab host. */
    private static Activity hub() {
        Activity hub = fromMy(R.id.myCooperate);
        assertTrue(hub instanceof BusinessIndexActivity);
        return hub;
    }

    /** Signs in, opens the tab host, chooses 杭州市 on the home's city screen (there is no location fix here) and taps that row of the my tab. */
    private static Activity fromMy(int row) {
        Flow.signIn();
        MainActivity main = Flow.homeIn("杭州市");
        // The my tab is selected first so that its fragment and view exist for findViewById.
        Flow.click(main, R.id.menu_four);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof D0_MyActivity) {
                // Only the my-tab fragment is clicked; every other fragment in the manager is
                // skipped.
                f.getView().findViewById(row).performClick();
            }
        }
        return Flow.next(main);
    }

    /**
     * Every call signs in and walks from the tab host again, so no screen carries over between
     * calls.
     */
    private static Activity from(int row) {
        Activity hub = hub();
        Flow.click(hub, row);
        return Flow.next(hub);
    }

    /** Opens the spinner's list and picks that row. */
    private static void pick(Activity a, int spinner, int row) {
        Flow.click(a, spinner);
        // The spinner's list is the latest ListPopupWindow. settle lets whatever the pick triggers
        // finish before the next step.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().performItemClick(row);
        Flow.settle();
    }

    /** The shop application the server stored under that phone. */
    private static JsonObject applied(String phone) throws Exception {
        JsonArray rows = Flow.server("OtherService", "{\"function\":\"SelectApplyByPhone\",\"phone\":\"" + phone + "\"}").getAsJsonArray("data");
        // Exactly one row per phone: a second stored application under the same phone fails here.
        assertEquals(1, rows.size());
        assertEquals(phone, rows.get(0).getAsJsonObject().get("Phone").getAsString());
        return rows.get(0).getAsJsonObject();
    }

    private static String shown(Activity a, int id) {
        // Returns the text as shown, e.g. a spinner's 请选择 before its data arrives.
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}

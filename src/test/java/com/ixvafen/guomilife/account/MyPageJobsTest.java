package com.ixvafen.guomilife.account;

import static com.ixvafen.guomilife.account.AccountJobsTest.next;
import static com.ixvafen.guomilife.account.AccountJobsTest.open;
import static com.ixvafen.guomilife.Flow.server;
import static com.ixvafen.guomilife.account.AccountJobsTest.signsIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixvafen.guomilife.Flow;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.host.Host;
import com.ixvafen.guomilife.ui.activity.BusinessIndexActivity;
import com.ixvafen.guomilife.ui.activity.BusinessShopActivity;
import com.ixvafen.guomilife.ui.activity.D0_MyActivity;
import com.ixvafen.guomilife.ui.activity.D1_DiZhiActivity;
import com.ixvafen.guomilife.ui.activity.D1_GroupDingDanActivity;
import com.ixvafen.guomilife.ui.activity.D1_HealthyMoneyActivity;
import com.ixvafen.guomilife.ui.activity.D1_LoginActivity;
import com.ixvafen.guomilife.ui.activity.D1_MyCollectionActivity;
import com.ixvafen.guomilife.ui.activity.D1_MyJiFenActivity;
import com.ixvafen.guomilife.ui.activity.D1_MyMoneyActivity;
import com.ixvafen.guomilife.ui.activity.D1_MyZiliaoActivity;
import com.ixvafen.guomilife.ui.activity.D1_PingJiaActivity;
import com.ixvafen.guomilife.ui.activity.D1_ShangChengDingDanActivity;
import com.ixvafen.guomilife.ui.activity.D2_XiaoXi_JiaoYiActivity;
import com.ixvafen.guomilife.ui.activity.E0_MoreActivity;
import com.ixvafen.guomilife.ui.activity.MainActivity;
import com.ixvafen.guomilife.ui.activity.MipcaActivityCapture;
import com.ixvafen.guomilife.ui.activity.MyConvenientStoreActivity;
import com.ixvafen.guomilife.ui.activity.MyServiceActivity;
import com.ixvafen.guomilife.ui.activity.MySpecialFoodActivity;
import com.ixvafen.guomilife.ui.activity.SpreadActivity;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Area A (account) jobs on the my tab, driven from the tab host against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MyPageJobsTest {

    @After
    public void destroyScreens() {
        AccountJobsTest.closeAll();
    }

    /** the my tab shows the signed-in user, the wallet totals and order badges from the server, and the marquee. */
    @Test
    public void a01_myDashboard() throws Exception {
        assertTrue(signsIn(Flow.PHONE, Flow.PASSWORD));
        MainActivity main = open(MainActivity.class);
        Fragment my = myTab(main);
        JsonObject w = server("MineService", "{\"function\":\"SelectAllWalletDetail\",\"userid\":10001,\"type\":\"8\","
                + "\"startRowIndex\":0,\"maximumRows\":1}").getAsJsonObject("data");
        JsonObject sum = server("PointService", "{\"function\":\"GetAnalysis\"}").getAsJsonObject("data");
        String banner = "果米生活合作商家已送出" + sum.get("AllPoint").getAsString() + "米币，果米会员已兑换商品"
                + sum.get("UsePoint").getAsString() + "米币";
        assertTrue(Flow.waitFor(() -> shown(my, R.id.txtBanner).equals(banner) && shown(my, R.id.txtCoinNum).contains(".")));
        assertEquals(Flow.PHONE, shown(my, R.id.user_txt_name));
        assertEquals(w.get("TotalPoint").getAsDouble(), Double.parseDouble(shown(my, R.id.txtCoinNum)), 0.001);
        assertEquals(w.get("TotalMoney").getAsDouble(), Double.parseDouble(shown(my, R.id.txtWalletNum)), 0.001);
        assertEquals(w.get("HealthMoney").getAsDouble(), Double.parseDouble(shown(my, R.id.txtCoinTotal)), 0.001);
        String[] counts = {"UnPay", "Pay", "UnReceived", "UnAppraise"};
        int[] badges = {R.id.txtDaiFuKuan, R.id.txtDaiFaHuo, R.id.txtDaiShouHuo, R.id.txtDaiPingJia};
        for (int i = 0; i < 4; i++) {
            int n = w.get(counts[i]).getAsInt();
            assertEquals(counts[i], n > 0 ? View.VISIBLE : View.GONE, my.getView().findViewById(badges[i]).getVisibility());
            assertEquals(counts[i], n > 0 ? "" + n : "", n > 0 ? shown(my, badges[i]) : "");
        }
    }

    /** more/settings: agreement and about pages, clear cache, log out (the my tab then offers the login). */
    @Test
    public void a09_moreSettingsAndLogout() throws Exception {
        assertTrue(signsIn(Flow.PHONE, Flow.PASSWORD));
        MainActivity main = open(MainActivity.class);
        Fragment my = myTab(main);
        Activity more = open(E0_MoreActivity.class, tap(main, my, R.id.my_spread));
        Flow.click(more, R.id.layout_xieyi);
        Activity xieyi = next(more);
        assertEquals(Host.backend().url() + "/Xieyi.aspx?id=1", shadowOf((WebView) xieyi.findViewById(R.id.web)).getLastLoadedUrl());
        Flow.click(more, R.id.layout_guanyu_guommi);
        Activity about = next(more);
        assertEquals(Host.backend().url() + "/About.aspx", shadowOf((WebView) about.findViewById(R.id.web)).getLastLoadedUrl());
        Flow.click(more, R.id.layout_qingkong);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Flow.settle();
        assertEquals("清除成功", Flow.toast());
        Flow.click(more, R.id.btn_tuichu);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定退出？", ((TextView) confirm.findViewById(R.id.custom_dialog_message)).getText().toString());
        confirm.findViewById(R.id.custom_dialog_positive).performClick();
        Flow.settle();
        assertTrue(more.isFinishing());
        assertTrue(!BaseApp.getModel().isLogin() && BaseApp.getModel().getUserid() == 0);
        Fragment loggedOut = myTab((MainActivity) next(more));
        assertEquals(View.VISIBLE, loggedOut.getView().findViewById(R.id.wode_denglu).getVisibility());
        assertEquals(View.GONE, loggedOut.getView().findViewById(R.id.wode_ziliao).getVisibility());
        Intent gated = tap(loggedOut.getActivity(), loggedOut, R.id.my_money);
        assertEquals(D1_LoginActivity.class.getName(), gated.getComponent().getClassName());
    }

    /** customer service: the web chat page, and the hot line after confirming. */
    @Test
    public void a10_customerService() throws Exception {
        MainActivity main = open(MainActivity.class);
        Fragment my = myTab(main);
        Activity service = open(MyServiceActivity.class, tap(main, my, R.id.my_Service));
        WebView web = (WebView) service.findViewById(R.id.web);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(Host.backend().url() + "/webCompany.php"));
        assertTrue(shadowOf(web).getJavascriptInterface("Android") != null);
        tap(main, my, R.id.layout_kefuPhone);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定拨打：400-000-0000？", ((TextView) confirm.findViewById(R.id.custom_dialog_message)).getText().toString());
        confirm.findViewById(R.id.custom_dialog_positive).performClick();
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-0000-000", call.getDataString());
    }

    /** every entry of the my page opens its screen (signed in). */
    @Test
    public void a11_myPageEntriesOpenTheirScreens() throws Exception {
        assertTrue(signsIn(Flow.PHONE, Flow.PASSWORD));
        MainActivity main = open(MainActivity.class);
        Fragment my = myTab(main);
        Object[][] entries = {
                {R.id.my_shangchengdingdan, D1_ShangChengDingDanActivity.class, 0},
                {R.id.my_shangchengdingdan2, D1_ShangChengDingDanActivity.class, 1},
                {R.id.my_shangchengdingdan3, D1_ShangChengDingDanActivity.class, 2},
                {R.id.my_shangchengdingdan4, D1_ShangChengDingDanActivity.class, 3},
                {R.id.txtSend, D1_ShangChengDingDanActivity.class, 2},
                {R.id.my_money, D1_MyMoneyActivity.class, -1},
                {R.id.my_jifen, D1_MyJiFenActivity.class, -1},
                {R.id.my_healthy_money, D1_HealthyMoneyActivity.class, -1},
                {R.id.my_tuijian, SpreadActivity.class, -1},
                {R.id.my_dizhi, D1_DiZhiActivity.class, -1},
                {R.id.my_group, D1_GroupDingDanActivity.class, -1},
                {R.id.rlMySpecialFood, MySpecialFoodActivity.class, -1},
                {R.id.rl_myConvenientStore, MyConvenientStoreActivity.class, -1},
                {R.id.user_ll_pingjia, D1_PingJiaActivity.class, -1},
                {R.id.wode_shoucang, D1_MyCollectionActivity.class, -1},
                {R.id.myCooperate, BusinessIndexActivity.class, -1},
                {R.id.myOpenShop, BusinessShopActivity.class, -1},
                {R.id.xiaoxizhongxin, D2_XiaoXi_JiaoYiActivity.class, -1},
                {R.id.saomiao_erweima, MipcaActivityCapture.class, -1},
                {R.id.wode_ziliao, D1_MyZiliaoActivity.class, -1},
                {R.id.my_spread, E0_MoreActivity.class, -1},
                {R.id.my_Service, MyServiceActivity.class, -1},
        };
        for (Object[] e : entries) {
            String name = main.getResources().getResourceEntryName((Integer) e[0]);
            Intent started = tap(main, my, (Integer) e[0]);
            assertTrue(name, started != null);
            assertEquals(name, ((Class<?>) e[1]).getName(), started.getComponent().getClassName());
            assertEquals(name, e[2], started.getIntExtra("position", -1));
        }
    }

    /** Shows the my tab of the tab host. */
    static Fragment myTab(MainActivity main) {
        Flow.click(main, R.id.menu_four);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof D0_MyActivity) {
                return f;
            }
        }
        throw new AssertionError("the my tab is not shown");
    }

    static String shown(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    /** Taps a view of the tab and answers the screen it started, if any. */
    static Intent tap(Activity host, Fragment f, int id) {
        while (shadowOf(host).getNextStartedActivity() != null) {
            // earlier starts are not this tap's
        }
        f.getView().findViewById(id).performClick();
        Flow.settle();
        return shadowOf(host).getNextStartedActivity();
    }
}

/*
 * Drives the friends, chat and message-centre screens end to end under Robolectric. Each test
 * signs in through Flow, taps views, then polls with Flow.waitFor until asynchronously loaded text
 * appears; in places it also checks the server's own state through Flow.server. The server's state
 * lasts across tests and the methods run in name order, so later tests rely on earlier ones: the
 * request f02 sends is the message f07 finds, and the request f04 accepts creates the friend f05
 * deletes. chatTab and friendDetail lead to a starting screen. drain empties the queue of started
 * activities so that Flow.next returns the screen the next tap opened. rows flattens a ListView
 * into one string for matching.
 */
package com.ixvafen.guomilife.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvafen.guomilife.Flow;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.host.Host;
import com.ixvafen.guomilife.ui.activity.D1_XiaoXiZhongXinActivity;
import com.ixvafen.guomilife.ui.activity.MainActivity;
import com.ixvafen.guomilife.ui.activity.MyFriendActivity;
import com.ixvafen.guomilife.ui.activity.SendCoinActivity;
import com.ixvafen.guomilife.ui.activity.ShangPin_ShangPinXiangQingActivity;
import com.ixvafen.guomilife.ui.activity.SpreadActivity;
import com.ixvafen.guomilife.ui.activity.SpreadRuleActivity;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Areas F (friends, chat, message centre): each job from the chat tab of MainActivity, against the
 * backend stand-in. The server keeps its state for the whole run, so the jobs run in name order
 * over the seeded users: 10001 (demo) is friends with 李雷 and has a request from 韩梅梅; F-02 sends
 * 王芳 a request, F-04 accepts 韩梅梅's, F-05 deletes her again, F-07 reads 王芳's messages.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class FriendsJobsTest {

    @Test
    public void f01_chatTabShowsConversationsAndNewFriendBadge() {
        MainActivity main = chatTab(Flow.PHONE);
        TextView badge = (TextView) main.findViewById(R.id.txtHadNewFriend);
        // The badge is filled only after the request data arrives, so it is polled; the count of 1
        // matches the single pending request the demo user starts with.
        assertTrue(Flow.waitFor(() -> badge.getVisibility() == View.VISIBLE));
        assertEquals("1", badge.getText().toString());
        assertTrue(Flow.text(main).contains("暂无会话"));
    }

    @Test
    public void f02_findAndAddNewFriend_secondRequestRefused() throws Exception {
        MainActivity main = chatTab(Flow.PHONE);
        Flow.click(main, R.id.imgAdd);
        Activity add = Flow.next(main);
        Flow.type(add, R.id.etInput, "王芳");
        ((EditText) add.findViewById(R.id.etInput)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView list = (ListView) add.findViewById(R.id.listview);
        assertTrue(Flow.waitFor(() -> list.getCount() == 1));
        // Passing a null convertView builds a fresh row, so its text can be read without the list
        // being laid out; the expected string holds each text of the row on its own line.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("王芳\n添加\n", Host.screenText(row));
        // 从陌生人的资料页添加
        list.performItemClick(row, 0, 0);
        // Flow.next returns the activity the row tap started; the stranger's phone number
        // appearing shows that the profile has loaded.
        Activity profile = Flow.next(add);
        assertTrue(Flow.waitFor(() -> Flow.text(profile).contains("13800000003")));
        Flow.click(profile, R.id.txtAdd);
        assertTrue(Flow.waitFor(() -> "申请成功，请耐心等待".equals(Flow.toast())));
        // 王芳（10004）的新朋友申请里有果米用户
        assertTrue(Flow.server("FriendService", "{\"function\":\"SelectApplyList\",\"userid\":10004,\"startRowIndex\":0,\"maximumRows\":10}")
                .get("data").toString().contains("\"NicName\":\"果米用户\""));
        // Tapping the add button on the row still held from the search sends the same request
        // again; the server refuses a duplicate, and that refusal surfaces as a different toast.
        row.findViewById(R.id.txtAdd).performClick();
        assertTrue(Flow.waitFor(() -> "已发送过好友申请，请等待对方同意".equals(Flow.toast())));
    }

    @Test
    public void f03_searchFriendsByPhone() {
        MainActivity main = chatTab(Flow.PHONE);
        Flow.click(main, R.id.imgSearch);
        Activity search = Flow.next(main);
        ListView list = (ListView) search.findViewById(R.id.listview);
        // This prefix matches every seeded phone number of the form 138000000x, so a single
        // expected row shows that the search is limited to accepted friends.
        Flow.type(search, R.id.etInput, "1380000000");
        // 只找好友：不含陌生人王芳、申请中的韩梅梅
        assertTrue(Flow.waitFor(() -> !rows(list).isEmpty()));
        assertEquals("李雷\n13800000001\n", rows(list));
        // 清空搜索框：回到我的好友
        Flow.type(search, R.id.etInput, "");
        assertTrue(Flow.waitFor(() -> rows(list).startsWith("李雷\n13800000001")));
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Activity detail = Flow.next(search);
        assertTrue(Flow.waitFor(() -> Flow.text(detail).contains("13800000001")));
    }

    @Test
    public void f04_myFriendsAndAcceptRequest() {
        MainActivity main = chatTab(Flow.PHONE);
        Flow.click(main, R.id.llMyFriend);
        Activity my = Flow.next(main);
        TextView badge = (TextView) my.findViewById(R.id.txtHadNewFriend);
        // Text and visibility are checked in the same poll, so the test waits until both hold at
        // once.
        assertTrue(Flow.waitFor(() -> "1".equals(badge.getText().toString()) && badge.getVisibility() == View.VISIBLE));
        assertTrue(rows((ListView) my.findViewById(R.id.listview)).contains("李雷"));
        Flow.click(my, R.id.llNewFriend);
        Activity apply = Flow.next(my);
        ListView requests = (ListView) apply.findViewById(R.id.listview);
        assertTrue(Flow.waitFor(() -> requests.getCount() == 1));
        View row = requests.getAdapter().getView(0, null, requests);
        assertEquals("韩梅梅\n同意\n拒绝\n", Host.screenText(row));
        // In an apply row, txtAdd is the accept button (its text reads 同意); the accepted request
        // leaves the adapter, so the count is read right after the toast without another wait.
        row.findViewById(R.id.txtAdd).performClick();
        assertTrue(Flow.waitFor(() -> "操作成功".equals(Flow.toast())));
        assertEquals(0, requests.getCount());
        // A new MyFriendActivity is opened instead of reusing my, so the friend list is fetched
        // again after the acceptance.
        ListView friends = (ListView) Flow.open(MyFriendActivity.class).findViewById(R.id.listview);
        assertTrue(Flow.waitFor(() -> rows(friends).contains("韩梅梅")));
    }

    @Test
    public void f05_friendProfileChatSendAndDelete() {
        Activity detail = friendDetail("韩梅梅", "13800000002");
        Flow.click(detail, R.id.txtMessage);
        // The message button goes no further than a toast.
        assertTrue(Flow.waitFor(() -> "聊天功能暂不可用".equals(Flow.toast())));
        Flow.click(detail, R.id.txtSend);
        // getNextStartedActivity takes the send-coin intent off the shadow's queue; its id extra
        // is the friend's user id as a string, 10003 for this friend.
        Intent send = shadowOf(detail).getNextStartedActivity();
        assertEquals(SendCoinActivity.class.getName(), send.getComponent().getClassName());
        assertEquals("10003", send.getStringExtra("id"));
        Flow.click(detail, R.id.txtDelete);
        // ShadowDialog.getLatestDialog returns the most recently created dialog, here the delete
        // confirmation; its positive button runs the delete.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定要删除此好友吗？", ((TextView) dialog.findViewById(R.id.custom_dialog_message)).getText().toString());
        dialog.findViewById(R.id.custom_dialog_positive).performClick();
        assertTrue(Flow.waitFor(() -> "删除成功".equals(Flow.toast())));
        assertTrue(detail.isFinishing());
        ListView friends = (ListView) Flow.open(MyFriendActivity.class).findViewById(R.id.listview);
        // Waiting for the remaining friend first makes sure the list has loaded, since the absence
        // check below would also pass on an empty list.
        assertTrue(Flow.waitFor(() -> rows(friends).contains("李雷")));
        assertFalse(rows(friends).contains("韩梅梅"));
    }

    @Test
    public void f06_setRemarkName() {
        Activity detail = friendDetail("李雷", "13800000001");
        Flow.click(detail, R.id.llSettingBeizhu);
        Activity remark = Flow.next(detail);
        // The remark screen opens with the current display name already filled in.
        assertEquals("李雷", ((EditText) remark.findViewById(R.id.et)).getText().toString());
        Flow.type(remark, R.id.et, "老李");
        Flow.click(remark, R.id.tvAction);
        assertTrue(Flow.waitFor(() -> "设置成功".equals(Flow.toast())));
        assertTrue(remark.isFinishing());
        ListView friends = (ListView) Flow.open(MyFriendActivity.class).findViewById(R.id.listview);
        // After the change, the friend's row shows the remark in place of the name, directly above
        // the phone number.
        assertTrue(Flow.waitFor(() -> rows(friends).contains("老李\n13800000001")));
    }

    @Test
    public void f07_messageCentreTradeAndRecommendations() {
        // 王芳 收到了 F-02 的好友申请消息；首页右上角“消息中心”打开交易信息
        Flow.signIn("13800000003", Flow.PASSWORD);
        MainActivity main = Flow.open(MainActivity.class);
        // drain throws away the starts queued while MainActivity came up, so the Flow.next after
        // the tap returns the message screen.
        drain();
        Flow.click(main, R.id.xiaoxizhongxin);
        Activity trade = Flow.next(main);
        ListView messages = (ListView) trade.findViewById(R.id.listview_jiaoyi);
        assertTrue(Flow.waitFor(() -> messages.getAdapter() != null && rows(messages).contains("请求添加您为好友")));

        // The message centre is opened directly; its recommendation block leads to today's product
        // list.
        Activity centre = Flow.open(D1_XiaoXiZhongXinActivity.class);
        Flow.click(centre, R.id.layout_tuijian);
        Activity today = Flow.next(centre);
        ListView products = (ListView) today.findViewById(R.id.tuijian_lv);
        assertTrue(Flow.waitFor(() -> products.getAdapter() != null && rows(products).contains("特价混合坚果")));
        // 距离以米显示
        assertTrue(rows(products).contains("特价混合坚果\n¥20\n559810.0m\n"));
        // The row at position 1 is clicked. Its intent is read from the shadow rather than through
        // Flow.next, and only a positive product id is required, not a particular one.
        products.performItemClick(products.getAdapter().getView(1, null, products), 1, 0);
        Intent detail = shadowOf(today).getNextStartedActivity();
        assertEquals(ShangPin_ShangPinXiangQingActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getIntExtra("productid", 0) > 0);
    }

    @Test
    public void f08_openSpreadFromChatTab() {
        MainActivity main = chatTab(Flow.PHONE);
        Flow.click(main, R.id.txtShare);
        Activity rule = Flow.next(main);
        assertEquals(SpreadRuleActivity.class, rule.getClass());
        // The first tap on share opens the rule screen, and the tag value "1" arrives in the
        // bundle stored under the data extra.
        assertEquals("1", rule.getIntent().getBundleExtra("data").getString("tag"));
        // 看过规则后，再点分享直接进推广页
        Flow.click(main, R.id.imgShare);
        assertEquals(SpreadActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Signs in, opens the app and switches to the chat tab. */
    private static MainActivity chatTab(String phone) {
        Flow.signIn(phone, Flow.PASSWORD);
        MainActivity main = Flow.open(MainActivity.class);
        // menu_three is the chat tab. drain afterwards removes the starts queued by opening the
        // app and switching tabs, so the caller's first Flow.next sees only its own tap.
        Flow.click(main, R.id.menu_three);
        drain();
        return main;
    }

    /** Chat tab → 我的好友 → the friend's profile, loaded. */
    public static Activity friendDetail(String name, String phone) {
        MainActivity main = chatTab(Flow.PHONE);
        Flow.click(main, R.id.llMyFriend);
        Activity my = Flow.next(main);
        ListView list = (ListView) my.findViewById(R.id.listview);
        // Waiting until the name appears means the list has loaded before the loop below walks its
        // rows, matching each row on how its text starts.
        assertTrue(Flow.waitFor(() -> rows(list).contains(name)));
        int i = 0;
        while (!rows(list, i).startsWith(name)) {
            i++;
        }
        // Position and id are both i. The method then waits for the phone number, so callers
        // receive a profile that has finished loading.
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        Activity detail = Flow.next(my);
        assertTrue(Flow.waitFor(() -> Flow.text(detail).contains(phone)));
        return detail;
    }

    /** Forgets screens started before the step under test (the start's own). */
    private static void drain() {
        // Each call pops one queued start from the application's shadow, and the loop ends once
        // none is left; the condition does all the work, so the body is empty.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    /** What the list's rows show, one row after another. */
    private static String rows(ListView list) {
        StringBuilder sb = new StringBuilder();
        // The adapter is checked on every pass, so a list that has none yields an empty string
        // instead of throwing.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            sb.append(rows(list, i));
        }
        return sb.toString();
    }

    private static String rows(ListView list, int i) {
        // Builds the row at i afresh from the adapter and returns its screen text; i must be below
        // the adapter's count.
        return Host.screenText(list.getAdapter().getView(i, null, list));
    }
}

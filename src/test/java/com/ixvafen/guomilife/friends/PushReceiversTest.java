package com.ixvafen.guomilife.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.ixvafen.guomilife.Flow;
import com.ixvafen.guomilife.receiver.MyBroadcastReceiver;
import com.ixvafen.guomilife.receiver.MyReceiver;
import com.ixvafen.guomilife.ui.activity.ApplyFriendActivity;
import com.ixvafen.guomilife.ui.activity.SpreadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Area N: the push receivers get the intents JPush broadcasts. */
@RunWith(RobolectricTestRunner.class)
public class PushReceiversTest {

    @Test
    public void n01_openedNotificationOpensItsScreen() {
        Flow.signIn();
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        new MyReceiver().onReceive(app, opened("{\"flg\":\"2\"}"));
        Intent it = shadowOf(app).getNextStartedActivity();
        assertEquals(ApplyFriendActivity.class.getName(), it.getComponent().getClassName());
        assertTrue((it.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        Activity apply = Flow.open(ApplyFriendActivity.class, it);
        assertTrue(Flow.text(apply).contains("申请列表"));

        new MyReceiver().onReceive(app, opened("{\"flg\":\"1\"}"));
        assertEquals(SpreadActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void n02_genericBroadcastOpensNothing() {
        Application app = RuntimeEnvironment.getApplication();
        new MyBroadcastReceiver().onReceive(app, new Intent("com.ixvafen.guomilife.TEST"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private static Intent opened(String extra) {
        return new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .addCategory(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 1)
                .putExtra("cn.jpush.android.EXTRA", extra);
    }
}

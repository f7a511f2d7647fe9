/*
 * Checks that notification-opened broadcasts reach the app's receiver and start the screen chosen
 * by the flg value in the JSON extra. A flg of 2 leads to the friend-request screen, and 1 leads
 * to the spread page. Flow.settle follows each broadcast so the receiver has run before the
 * started intent is read from the application's shadow.
 */
package com.ixvafen.guomilife.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.ixvafen.guomilife.Flow;
import com.ixvafen.guomilife.ui.activity.ApplyFriendActivity;
import com.ixvafen.guomilife.ui.activity.SpreadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Area N: the push receiver the manifest declares gets the intents JPush broadcasts. */
@RunWith(RobolectricTestRunner.class)
public class PushReceiversTest {

    @Test
    public void n01_openedNotificationOpensItsScreen() {
        Flow.signIn();
        Application app = RuntimeEnvironment.getApplication();
        // Empties the starts queued during sign-in, so the next read returns the one the receiver
        // made.
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        app.sendBroadcast(opened("{\"flg\":\"2\"}"));
        Flow.settle();
        Intent it = shadowOf(app).getNextStartedActivity();
        assertEquals(ApplyFriendActivity.class.getName(), it.getComponent().getClassName());
        // An activity started from a receiver's context needs FLAG_ACTIVITY_NEW_TASK. Opening the
        // intent then shows that the screen lists the pending request.
        assertTrue((it.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        Activity apply = Flow.open(ApplyFriendActivity.class, it);
        assertTrue(Flow.text(apply).contains("韩梅梅"));

        app.sendBroadcast(opened("{\"flg\":\"1\"}"));
        Flow.settle();
        assertEquals(SpreadActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    private static Intent opened(String extra) {
        // Builds the intent in the shape the receiver reads: the notification-opened action, the
        // app's package as both target and category, a notification id, and the JSON payload as
        // the extra.
        return new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .addCategory(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 1)
                .putExtra("cn.jpush.android.EXTRA", extra);
    }
}

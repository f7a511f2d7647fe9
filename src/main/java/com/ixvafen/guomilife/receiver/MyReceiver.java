/*
 * Handles the push service's broadcasts. Every intent is logged with its extras, and the only
 * action taken is when the user opens a notification. onReceive branches on the intent action. For
 * an opened notification it parses the extra JSON, maps its flg value to one of two activities and
 * starts that activity. printBundle turns the extras into log text: it reads known keys with their
 * typed getters and expands the JSON extra key by key. All other actions, including unknown ones,
 * are only logged.
 */
package com.ixvafen.guomilife.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.ixvafen.guomilife.ui.activity.ApplyFriendActivity;
import com.ixvafen.guomilife.ui.activity.SpreadActivity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    /**
     * Log tag for every message this receiver writes.
     */
    private static final String TAG = "JPush";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // The extras are printed before branching, so they are logged for every action, handled or
        // not.
        Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            // The registration id is read only to be logged.
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户点击打开了通知");

            String extraJson = bundle.getString("cn.jpush.android.EXTRA");
            // Without extra data there is nothing to route, so opening such a notification starts
            // no activity from here.
            if (TextUtils.isEmpty(extraJson)) {
                return;
            }
            String flg = null;
            try {
                JSONObject json = new JSONObject(extraJson);
                // getString throws JSONException when flg is missing. The catch below then prints
                // the stack trace and starts no activity.
                flg = json.getString("flg");

                Intent it = new Intent();
                int result = -1;
                // Maps flg "1" to 1 and "2" to 0. Any other value leaves -1, which matches no case
                // in the next switch, so nothing opens.
                switch (flg) {
                    case "1":
                        result = 1;
                        break;
                    case "2":
                        result = 0;
                }
                switch (result) {
                    case 0:
                        it.setClass(context, ApplyFriendActivity.class);
                        // A receiver's context is not an activity, so the new-task flag is needed
                        // to start an activity from it.
                        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(it);
                        break;
                    case 1:
                        // flg "1" opens SpreadActivity here, and flg "2" (result 0) opens
                        // ApplyFriendActivity above.
                        it.setClass(context, SpreadActivity.class);
                        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(it);
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // If the connection extra is absent, the state is logged as false.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    // 打印所有的 intent extra数据

    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            // The notification id and the connection state are not strings, so they are read with
            // getInt and getBoolean instead of getString.
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or absent extra is logged and skipped, and it adds nothing to the
                // output.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    // Each key of the extra JSON becomes its own line, so {"flg":"1"} adds a line
                    // ending in "value: [flg - 1]".
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Malformed JSON is logged, and the remaining keys of the bundle are still
                    // printed.
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                // All other keys are read as strings.
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

}

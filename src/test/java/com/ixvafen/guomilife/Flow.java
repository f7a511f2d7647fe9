package com.ixvafen.guomilife;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvafen.guomilife.host.Host;
import com.ixvafen.guomilife.ui.activity.D1_LoginActivity;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Test helper: drives the app's own screens as a user would, against the backend stand-in
 * (started once per JVM by Host, with the app's setting pointed at it).
 */
public final class Flow {
    /** The demo user seeded in stubs/backend/seed.json. */
    public static final String PHONE = "13800000000", PASSWORD = "123456";

    static {
        Host.backend();
    }

    private Flow() {
    }

    public static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        try {
            Host.grantPermissions(RuntimeEnvironment.getApplication());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Opens the screen the given one started last, as the platform would. */
    @SuppressWarnings("unchecked")
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no screen was started from " + from.getClass().getSimpleName());
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return open(type, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets answers from the server arrive and the screen take them in. */
    public static void settle() {
        Host.settle(600);
    }

    /** Waits (up to 10 s) until the condition holds. */
    public static boolean waitFor(java.util.concurrent.Callable<Boolean> condition) {
        try {
            for (int i = 0; i < 100; i++) {
                if (condition.call()) {
                    return true;
                }
                Host.settle(100);
            }
            return condition.call();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the view with that id which the user can see (tabs keep hidden fragments' views). */
    public static void click(Activity activity, int id) {
        View v = shown(activity.getWindow().getDecorView(), id);
        if (v == null) {
            v = activity.findViewById(id);
        }
        if (v == null) {
            throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
        }
        v.performClick();
        settle();
    }

    private static View shown(View v, int id) {
        if (v.getId() == id && v.isShown()) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = shown(g.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity) {
        return Host.screenText(activity.getWindow().getDecorView());
    }

    /** Asks the backend stand-in directly (plain JSON args), to read server state. */
    public static JsonObject server(String service, String args) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Host.backend().url() + "/WebService/" + service + ".asmx/Entry").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("args=" + URLEncoder.encode(args, "UTF-8")).getBytes("UTF-8"));
        return JsonParser.parseReader(new InputStreamReader(c.getInputStream(), "UTF-8")).getAsJsonObject();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Signs in through the login screen with the demo user. */
    public static void signIn() {
        signIn(PHONE, PASSWORD);
    }

    public static void signIn(String phone, String password) {
        D1_LoginActivity login = open(D1_LoginActivity.class);
        type(login, R.id.et_username, phone);
        type(login, R.id.et_password, password);
        click(login, R.id.btn_login);
        waitFor(() -> BaseApp.getModel().getUserid() > 0);
    }
}

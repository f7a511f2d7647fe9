package com.ixvafen.guomilife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvafen.guomilife.host.Host;
import com.ixvafen.guomilife.ui.activity.D1_LoginActivity;
import com.ixvafen.guomilife.ui.activity.MainActivity;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.pingplusplus.android.PaymentActivity;
import com.pingplusplus.android.Pingpp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: drives the app's own screens as a user would, against the backend stand-in
 * (started once per JVM by Host, with the app's setting pointed at it).
 */
public final class Flow {
    /** The demo user seeded in stubs/backend/seed.json. */
    public static final String PHONE = "13800000000", PASSWORD = "123456";

    static {
        // The backend starts when this class loads, so every helper's requests have a server to
        // reach.
        Host.backend();
    }

    private Flow() {
    }

    public static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        try {
            // Permissions are granted before the screen is built, because setup() runs its
            // start-up callbacks immediately.
            Host.grantPermissions(RuntimeEnvironment.getApplication());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // The screen's first requests are answered before it is handed to the test.
        settle();
        return activity;
    }

    /** Opens the screen the given one started last, as the platform would. */
    @SuppressWarnings("unchecked")
    public static Activity next(Activity from) {
        // Reading the intent takes it off the queue, so the same start is not opened twice.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no screen was started from " + from.getClass().getSimpleName());
        }
        try {
            // Only explicit intents work here; an intent without a component fails at
            // getComponent.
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
            // 100 rounds of settle(100) make up the 10 s in the comment, followed by one last
            // check.
            for (int i = 0; i < 100; i++) {
                if (condition.call()) {
                    return true;
                }
                Host.settle(100);
            }
            return condition.call();
        } catch (Exception e) {
            // An exception thrown by the condition fails the test instead of counting as false.
            throw new AssertionError(e);
        }
    }

    /** Taps the view with that id which the user can see (tabs keep hidden fragments' views). */
    public static void click(Activity activity, int id) {
        // A visible match is preferred. Otherwise any view with the id is used, even a hidden one.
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
        // The search is depth-first, so the first shown match in tree order wins.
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

    /** Taps the view with that id under root (a tab's or a pop-up's view). */
    public static void click(View root, int id) {
        // There is no visibility check here, and a missing id throws NullPointerException instead
        // of a named failure.
        root.findViewById(id).performClick();
        settle();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity) {
        return Host.screenText(activity.getWindow().getDecorView());
    }

    /** The text of a view; a list is laid out first, so that all its rows are there. */
    public static String text(View v) {
        return Host.screenText(v instanceof RecyclerView ? layOut((RecyclerView) v) : v);
    }

    /** Lays the list out as a tall screen would, so that all its rows are there. */
    public static RecyclerView layOut(RecyclerView list) {
        // A 1080 × 20000 px size lets every row of an ordinary list be bound. Rows beyond 20000 px
        // would still be missing.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    /** The row of item i (after the list's header, if any). */
    public static View row(RecyclerView list, int i) {
        // The offset is 1 only when the list uses the app's BaseAdapter and item 0 is a header.
        int header = list.getAdapter() instanceof com.ixvafen.guomilife.ui.adapter.base.BaseAdapter
                && list.getAdapter().getItemViewType(0) == com.ixvafen.guomilife.utils.Const.VIEW_TYPE_HEADER ? 1 : 0;
        // For example, i = 0 with a header maps to adapter position 1.
        return layOut(list).findViewHolderForAdapterPosition(i + header).itemView;
    }

    /** Opens the tab host and chooses the city on the home's city screen (there is no location fix here); the home fills for it. */
    public static MainActivity homeIn(String city) {
        MainActivity main = open(MainActivity.class);
        Activity picker = openCityScreen(main);
        pickCity(picker, city);
        giveBack(main, picker);
        View home = main.getSupportFragmentManager().findFragmentByTag("tab_one").getView();
        // The home counts as filled once its flipper has at least one child.
        if (!waitFor(() -> ((ViewGroup) home.findViewById(R.id.viewFlipperSchool)).getChildCount() > 0)) {
            throw new AssertionError("the home did not fill for " + city);
        }
        return main;
    }

    private static Intent cityAsked;

    /** Taps the home's city and opens the city screen, once its cities have loaded. */
    public static Activity openCityScreen(MainActivity main) {
        main.getSupportFragmentManager().findFragmentByTag("tab_one").getView().findViewById(R.id.layout_city).performClick();
        // Peeking leaves the intent queued for next() and keeps it as the request that giveBack
        // answers.
        cityAsked = shadowOf(main).peekNextStartedActivity();
        Activity picker = next(main);
        ListView cities = (ListView) picker.findViewById(R.id.country_lvcountry);
        assertTrue(waitFor(() -> cities.getAdapter() != null && cities.getAdapter().getCount() > 1));
        return picker;
    }

    public static void pickCity(Activity picker, String city) {
        ListView cities = (ListView) picker.findViewById(R.id.country_lvcountry);
        // Header rows come before the cities in list positions. A missing name gives indexOf -1,
        // so the click lands one position before the first city.
        int i = cityNames(cities).indexOf(city) + cities.getHeaderViewsCount();
        cities.performItemClick(null, i, i);
        // Choosing a city is expected to close the picker.
        assertTrue(picker.isFinishing());
    }

    /** The platform hands the closed city screen's result to the screen that asked for it. */
    public static void giveBack(MainActivity main, Activity picker) {
        // The picker is expected to finish with result code 1.
        assertEquals(1, shadowOf(picker).getResultCode());
        shadowOf(main).receiveResult(cityAsked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
    }

    public static List<String> cityNames(ListView cities) {
        List<String> names = new ArrayList<>();
        // Positions start after the header rows, matching the wrapped adapter's numbering.
        for (int i = cities.getHeaderViewsCount(); i < cities.getAdapter().getCount(); i++) {
            names.add(((TextView) cities.getAdapter().getView(i, null, cities).findViewById(R.id.title)).getText().toString());
        }
        return names;
    }

    /** The platform's part of a payment: runs the Ping++ screen the app started (answering paid or not) and hands its answer back. */
    public static ShadowActivity.IntentForResult answerPayment(Activity from, boolean paid) {
        ShadowActivity.IntentForResult[] pay = new ShadowActivity.IntentForResult[1];
        // A one-element array carries the value out of the lambda, which can only capture
        // effectively final locals.
        if (!waitFor(() -> (pay[0] = shadowOf(from).getNextStartedActivityForResult()) != null)) {
            throw new AssertionError("no payment was started from " + from.getClass().getSimpleName());
        }
        // The answer is set before the payment screen opens and reset in finally, so later
        // payments default to not paid.
        Pingpp.answerPaidForTest(paid);
        try {
            PaymentActivity payment = open(PaymentActivity.class, pay[0].intent);
            // The result goes back with the original intent, as the platform would deliver it.
            shadowOf(from).receiveResult(pay[0].intent, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
        } finally {
            Pingpp.answerPaidForTest(false);
        }
        settle();
        return pay[0];
    }

    /** Asks the backend stand-in directly (plain JSON args), to read server state. */
    public static JsonObject server(String service, String args) throws Exception {
        // The request is a POST to /WebService/<service>.asmx/Entry, with a form body
        // args=<URL-encoded JSON>.
        HttpURLConnection c = (HttpURLConnection) new URL(Host.backend().url() + "/WebService/" + service + ".asmx/Entry").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("args=" + URLEncoder.encode(args, "UTF-8")).getBytes("UTF-8"));
        return JsonParser.parseReader(new InputStreamReader(c.getInputStream(), "UTF-8")).getAsJsonObject();
    }

    public static String toast() {
        // Only the most recent toast is seen; earlier ones are not returned.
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
        // Sign-in counts as done once the app model holds a positive user id.
        waitFor(() -> BaseApp.getModel().getUserid() > 0);
    }
}

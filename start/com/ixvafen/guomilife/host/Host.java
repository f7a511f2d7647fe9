package com.ixvafen.guomilife.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendServer;

/**
 * The host's part under Robolectric, shared by the start and the tests: the backend stand-in on
 * a loopback port with the app's setting (guomilife.server) pointed at it, the JVM's http proxy
 * pointed at it too (image addresses written into screens), the manifest's permissions granted as
 * a user would, and a way to let the main looper run while answers come back.
 */
public final class Host {
    private static BackendServer server;

    private Host() {
    }

    /** Starts the backend stand-in once per JVM, before any app class reads the setting. */
    public static synchronized BackendServer backend() {
        // Synchronized with a null check, so only the first caller in a JVM starts the server.
        if (server == null) {
            try {
                // Port 0 lets the system pick a free port, and url() carries the one chosen.
                server = BackendServer.start(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            String url = server.url();
            // Must be set before any app class reads the setting, so backend() has to run first.
            System.setProperty("guomilife.server", url);
            System.setProperty("http.proxyHost", "127.0.0.1");
            // The port is whatever follows the last colon of the url, e.g. a url ending ":54321"
            // gives "54321".
            System.setProperty("http.proxyPort", url.substring(url.lastIndexOf(':') + 1));
        }
        return server;
    }

    public static void grantPermissions(Application app) throws PackageManager.NameNotFoundException {
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        // requestedPermissions is null when the manifest asks for no permissions.
        if (info.requestedPermissions != null) {
            shadowOf(app).grantPermissions(info.requestedPermissions);
        }
    }

    /** Runs the main looper for up to ms, so that network answers and their UI work arrive. */
    public static void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            // idle() runs only what is already queued, so the sleep lets network threads post
            // their answers for the next round.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt stops the wait at once, skipping the final idle.
                return;
            }
        }
        // A last idle handles answers that arrived during the final sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The visible text of a screen, one line per TextView (buttons and edits included). */
    public static String screenText(View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // A view that is not visible is left out together with all its children.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            // Empty or whitespace-only text adds no line.
            if (t != null && t.toString().trim().length() > 0) {
                sb.append(t.toString().trim()).append('\n');
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), sb);
            }
        }
    }

    public static void screenshot(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A view not yet laid out has size 0, and a Bitmap needs at least 1 by 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        FileOutputStream out = new FileOutputStream(png);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }
}

/*
 * Opens one activity under Robolectric, the launcher one or the one named in start.activity, after
 * granting the manifest's permissions. It then lets the main looper run, saves a PNG screenshot,
 * and prints the screen's visible text together with the backend address.
 */
package com.ixvafen.guomilife.host;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The app's start here (README): the backend stand-in serves it, then the launcher activity (or the
 * activity named by -Dstart.activity) opens under Robolectric; its visible text is printed and a
 * screenshot saved to target/screen.png (or -Dstart.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    static {
        // A static initializer runs when the class loads, before the test method and before the
        // app reads guomilife.server.
        Host.backend();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Host.grantPermissions(RuntimeEnvironment.getApplication());
        String name = System.getProperty("start.activity", "");
        Intent intent;
        if (name.isEmpty()) {
            intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            // Without start.activity, the class to load is read from the launch intent's
            // component.
            name = intent.getComponent().getClassName();
        } else {
            intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        // start.wait, in milliseconds, sets how long answers have to arrive; the default is 4000.
        Host.settle(Long.getLong("start.wait", 4000L));
        Activity activity = controller.get();
        File png = new File(System.getProperty("start.png", "target/screen.png"));
        Host.screenshot(activity, png);
        System.out.println("=== " + name + " (backend " + Host.backend().url() + ") ===");
        System.out.println(Host.screenText(activity.getWindow().getDecorView()));
        System.out.println("=== screenshot: " + png.getAbsolutePath() + " ===");
    }
}

package com.ixvafen.guomilife.host;

import com.ixvafen.guomilife.ui.activity.base.BaseApp;

import org.robolectric.shadows.ShadowMediaPlayer;

import butterknife.internal.DebouncingOnClickListener;

import java.io.File;
import java.lang.reflect.Field;

/**
 * The host's part of the application set-up under Robolectric (not the app's): Robolectric leaves
 * ApplicationInfo.nativeLibraryDir null, which Fresco's SoLoader needs, so point it at an empty
 * folder before BaseApp.onCreate runs. Robolectric's MediaPlayer also needs to be told how long a
 * sound is (the pay screens play res/raw/coinsound). In the tests, each test class starts from the
 * backend stand-in's seed data and signed out (TestClassListener names the class), and ButterKnife's
 * debounced clicks start enabled (a test that ends before the looper re-enables them would block
 * the taps of the next).
 */
public class HostApp extends BaseApp {
    private static String testClass;

    @Override
    public void onCreate() {
        // The folder is only created and left empty; mkdirs gives false when it already exists,
        // which is fine here.
        if (getApplicationInfo().nativeLibraryDir == null) {
            File dir = new File(System.getProperty("java.io.tmpdir"), "guomilife-native");
            dir.mkdirs();
            getApplicationInfo().nativeLibraryDir = dir.getAbsolutePath();
        }
        // Every source reports a duration of 1000 ms and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        String running = System.getProperty("guomilife.testClass");
        // testClass is static, so it outlives the application made for each test. Data and sign-in
        // are reset only when the class changes, and never when the property is unset.
        if (running != null && !running.equals(testClass)) {
            testClass = running;
            try {
                Host.backend().reset();
                // model is static (set with a null target), so a fresh Model drops the previous
                // class's sign-in.
                Field model = BaseApp.class.getDeclaredField("model");
                model.setAccessible(true);
                model.set(null, new BaseApp.Model());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        try {
            Field again = DebouncingOnClickListener.class.getDeclaredField("ENABLE_AGAIN");
            again.setAccessible(true);
            ((Runnable) again.get(null)).run();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}

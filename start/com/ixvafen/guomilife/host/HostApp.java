package com.ixvafen.guomilife.host;

import com.ixvafen.guomilife.ui.activity.base.BaseApp;

import java.io.File;

/**
 * The host's part of the application set-up under Robolectric (not the app's): Robolectric leaves
 * ApplicationInfo.nativeLibraryDir null, which Fresco's SoLoader needs, so point it at an empty
 * folder before BaseApp.onCreate runs.
 */
public class HostApp extends BaseApp {
    @Override
    public void onCreate() {
        if (getApplicationInfo().nativeLibraryDir == null) {
            File dir = new File(System.getProperty("java.io.tmpdir"), "guomilife-native");
            dir.mkdirs();
            getApplicationInfo().nativeLibraryDir = dir.getAbsolutePath();
        }
        super.onCreate();
    }
}

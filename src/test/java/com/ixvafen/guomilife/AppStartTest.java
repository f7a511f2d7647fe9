/*
 * Boots the real application under Robolectric and checks that the manifest, the resources and the
 * startup code fit together: the app name and theme colour resources, the FileProvider authority,
 * Fresco being initialised, and a permission from the app's Manifest class being requested.
 */
package com.ixvafen.guomilife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.robolectric.RuntimeEnvironment;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** BaseApp starts from the manifest, with R and the resources apk joined to it. */
    @Test
    public void baseAppStartsUnderManifestAndResources() throws Exception {
        // The cast fails unless the manifest names BaseApp as the application class.
        BaseApp app = (BaseApp) RuntimeEnvironment.getApplication();
        assertEquals("果米生活", app.getString(R.string.app_name));
        assertEquals(0xFFFF5A00, app.getResources().getColor(R.color.theme_color));
        assertTrue(app.getPackageManager().resolveContentProvider(app.getPackageName() + ".FileProvider", 0) != null);
        assertTrue(Fresco.hasBeenInitialized());
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        assertTrue(java.util.Arrays.asList(info.requestedPermissions).contains(Manifest.permission.JPUSH_MESSAGE));
    }
}

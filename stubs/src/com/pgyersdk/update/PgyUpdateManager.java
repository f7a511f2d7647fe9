// Stand-in for the Pgyer SDK (com.pgyersdk, crash reports and updates, not served by a registry); no service behind it.
package com.pgyersdk.update;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class PgyUpdateManager {
    public static void setIsForced(boolean forced) {
    }

    /** 检查更新：总是在主线程回答“没有新版本”。 */
    public static void register(Activity activity, String fileProviderAuthority, final UpdateManagerListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNoUpdateAvailable();
            }
        });
    }
}

// Stand-in for the Pgyer SDK (com.pgyersdk, crash reports and updates, not served by a registry); no service behind it.
package com.pgyersdk.crash;

import android.content.Context;

/** 崩溃上报：没有上报服务，注册与注销都不做事。 */
public class PgyCrashManager {
    public static void register(Context context) {
    }

    public static void unregister() {
    }
}

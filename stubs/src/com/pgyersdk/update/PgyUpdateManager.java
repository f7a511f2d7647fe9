// Stand-in for the Pgyer SDK's update check (com.pgyersdk, not served by a registry). Working
// replacement: the newest version is the system property guomilife.update,
// "<versionCode>|<release notes>|<apk address>" (unset: nothing newer); it is offered only when
// its versionCode is above the app's own (PackageInfo.versionCode). UpdateManagerListener's
// downloader fetches the apk and hands it to the installer.
package com.pgyersdk.update;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class PgyUpdateManager {
    /** register 时给的 FileProvider 授权，下载器用它把安装包交给安装程序。 */
    static String fileProviderAuthority;

    public static void setIsForced(boolean forced) {
    }

    /** 检查更新：设置里的版本比 App 的新，就在主线程回答更新信息 JSON，否则回答“没有新版本”。 */
    public static void register(final Activity activity, String fileProviderAuthority, final UpdateManagerListener listener) {
        PgyUpdateManager.fileProviderAuthority = fileProviderAuthority;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String newest = System.getProperty("guomilife.update", "");
                int code = 0;
                try {
                    code = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
                } catch (Exception e) {
                }
                int first = newest.indexOf('|'), last = newest.lastIndexOf('|');
                if (newest.isEmpty() || Integer.parseInt(newest.substring(0, first)) <= code) {
                    listener.onNoUpdateAvailable();
                    return;
                }
                JSONObject result = new JSONObject();
                try {
                    result.put("versionCode", newest.substring(0, first)).put("releaseNote", newest.substring(first + 1, last))
                            .put("downloadURL", newest.substring(last + 1));
                } catch (JSONException e) {
                }
                listener.onUpdateAvailable(result.toString());
            }
        });
    }
}

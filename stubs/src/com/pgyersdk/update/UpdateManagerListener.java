// Stand-in for the Pgyer SDK (com.pgyersdk, crash reports and updates, not served by a registry); no service behind it.
package com.pgyersdk.update;

import android.app.Activity;
import android.util.Log;

import com.pgyersdk.javabean.AppBean;

import org.json.JSONObject;

public abstract class UpdateManagerListener {
    public abstract void onUpdateAvailable(String result);

    public abstract void onNoUpdateAvailable();

    /** 解析更新信息 JSON（字段可在 "data" 下）；解析不了时版本号为 "0"。 */
    public static AppBean getAppBeanFromString(String result) {
        try {
            JSONObject o = new JSONObject(result);
            if (o.optJSONObject("data") != null) {
                o = o.optJSONObject("data");
            }
            return new AppBean(o.optString("versionCode", "0"), o.optString("releaseNote"), o.optString("downloadURL"));
        } catch (Exception e) {
            return new AppBean("0", "", "");
        }
    }

    /** 没有下载服务：只记日志。 */
    public static void startDownloadTask(Activity activity, String downloadUrl) {
        Log.i("PgyUpdate", "download not available: " + downloadUrl);
    }
}

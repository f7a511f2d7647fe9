// Stand-in for the Pgyer SDK's update listener and downloader (com.pgyersdk, not served by a
// registry); the newest version comes from PgyUpdateManager's setting.
package com.pgyersdk.update;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.pgyersdk.javabean.AppBean;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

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

    /** 后台把安装包下载到存储的 Download 目录，然后用 register 时的 FileProvider 授权交给安装程序。 */
    public static void startDownloadTask(final Activity activity, final String downloadUrl) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS);
                dir.mkdirs();
                final File apk = new File(dir, downloadUrl.substring(downloadUrl.lastIndexOf('/') + 1));
                try (InputStream in = new URL(downloadUrl).openStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                    }
                } catch (Exception e) {
                    Log.i("PgyUpdate", "download failed: " + downloadUrl, e);
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setDataAndType(FileProvider.getUriForFile(activity, PgyUpdateManager.fileProviderAuthority, apk),
                                "application/vnd.android.package-archive");
                        activity.startActivity(intent);
                    }
                });
            }
        }).start();
    }
}

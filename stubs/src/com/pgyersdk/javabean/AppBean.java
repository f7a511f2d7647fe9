// Stand-in for the Pgyer SDK (com.pgyersdk, crash reports and updates, not served by a registry); no service behind it.
package com.pgyersdk.javabean;

/** 新版本信息。 */
public class AppBean {
    private final String versionCode;
    private final String releaseNote;
    private final String downloadURL;

    public AppBean(String versionCode, String releaseNote, String downloadURL) {
        this.versionCode = versionCode;
        this.releaseNote = releaseNote;
        this.downloadURL = downloadURL;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getReleaseNote() {
        return releaseNote;
    }

    public String getDownloadURL() {
        return downloadURL;
    }
}

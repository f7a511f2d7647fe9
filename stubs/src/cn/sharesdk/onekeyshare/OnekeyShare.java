// Stand-in for ShareSDK (cn.sharesdk / com.mob, not served by a registry); nothing is shared.
// Plain stand-in: collects the share content; show() logs it and tells the user sharing is unavailable.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class OnekeyShare {
    private String title;
    private String url;
    private String platform;

    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
    }

    public void setText(String text) {
    }

    public void setImageUrl(String imageUrl) {
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setComment(String comment) {
    }

    public void setSite(String site) {
    }

    public void setSiteUrl(String siteUrl) {
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
    }

    /**
     * Only logs and shows a toast, while the real OnekeyShare opens a platform panel and shares
     * the content.
     */
    public void show(Context context) {
        Log.i("OnekeyShare", "share " + title + " " + url + (platform == null ? "" : " to " + platform));
        Toast.makeText(context, "分享功能暂不可用", Toast.LENGTH_SHORT).show();
    }
}

// Stand-in for ShareSDK (cn.sharesdk / com.mob, not served by a registry); nothing is shared.
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {
    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}

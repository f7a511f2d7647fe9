// Stand-in for ShareSDK (cn.sharesdk / com.mob, not served by a registry); nothing is shared.
package cn.sharesdk.framework;

/** 分享平台。 */
public abstract class Platform {
    public static final int SHARE_WEBPAGE = 4;

    public abstract String getName();

    public static class ShareParams {
        /**
         * The share type is ignored here, while ShareSDK keeps it in the share parameters.
         */
        public void setShareType(int shareType) {
        }
    }
}

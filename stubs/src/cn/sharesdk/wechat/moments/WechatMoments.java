// Stand-in for ShareSDK (cn.sharesdk / com.mob, not served by a registry); nothing is shared.
package cn.sharesdk.wechat.moments;

/** 微信朋友圈平台。 */
public class WechatMoments {
    /**
     * Not a Platform subclass here, unlike ShareSDK's WechatMoments.
     */
    public static final String NAME = "WechatMoments";
}

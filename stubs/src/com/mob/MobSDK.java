// Stand-in for ShareSDK (cn.sharesdk / com.mob, not served by a registry); nothing is shared.
package com.mob;

import android.content.Context;

public class MobSDK {
    /**
     * Empty here, while ShareSDK's init sets the SDK up for sharing.
     */
    public static void init(Context context) {
    }

    public static void init(Context context, String appKey, String appSecret) {
    }
}

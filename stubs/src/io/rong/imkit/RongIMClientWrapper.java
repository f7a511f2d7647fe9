// Stand-in for the RongCloud IM SDK (io.rong.imkit / io.rong.imlib, not served by a registry); no chat cloud behind it.
package io.rong.imkit;

import io.rong.imlib.RongIMClient;

public class RongIMClientWrapper {
    RongIMClientWrapper() {
    }

    /** 连接状态变化时回调（主线程）。 */
    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        // Here only CONNECTED arrives.
        RongIM.statusListener = listener;
    }
}

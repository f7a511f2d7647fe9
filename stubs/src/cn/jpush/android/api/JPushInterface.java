// Stand-in for the JPush SDK (cn.jpush.android.api, not served by a registry); no push service behind it.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JPushInterface {
    /** 设置别名：在主线程回调成功（responseCode 0）。 */
    public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
        if (callback == null) {
            return;
        }
        // Always answers code 0 and contacts no server, while real JPush registers the alias
        // remotely and can report errors.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, alias, null);
            }
        });
    }
}

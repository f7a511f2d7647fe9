// Stand-in for the JPush SDK (cn.jpush.android.api, not served by a registry); no push service behind it.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}

// Stand-in for the RongCloud IM SDK (io.rong.imkit / io.rong.imlib, not served by a registry); no chat cloud behind it.
// Plain stand-in: connect answers success for any token, user-info providers and unread-count
// observers are kept and called (the unread count is always 0), sending only reports success back,
// and a private chat cannot be opened (a toast says so).
package io.rong.imkit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

public class RongIM {
    private static final String TAG = "RongIM";
    private static final RongIM INSTANCE = new RongIM();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    static RongIMClient.ConnectionStatusListener statusListener;
    private static UserInfoProvider userInfoProvider;
    private static RongIMClient.OnReceiveMessageListener receiveMessageListener;
    private final RongIMClientWrapper client = new RongIMClientWrapper();
    private final List<IUnReadMessageObserver> unreadObservers = new ArrayList<>();
    private final Map<String, UserInfo> userInfoCache = new HashMap<>();

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** 在主线程回调：先通知连接状态 CONNECTED，再 onSuccess（没有真实用户 id，回传 token）。 */
    public static void connect(final String token, final RongIMClient.ConnectCallback callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (statusListener != null) {
                    statusListener.onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED);
                }
                if (callback != null) {
                    callback.onSuccess(token);
                }
            }
        });
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        // The listener is only stored: with no chat cloud behind this stub no message ever
        // arrives, so it is never called, unlike the SDK, which calls it for each received
        // message.
        receiveMessageListener = listener;
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        // isCacheUserInfo is ignored, whereas the SDK uses it to decide whether provider answers
        // are cached; here the cache is filled only through refreshUserInfoCache, including the
        // call from startPrivateChat.
        userInfoProvider = provider;
    }

    public RongIMClientWrapper getRongIMClient() {
        return client;
    }

    /** 观察者在主线程收到未读总数（没有会话，恒为 0）。 */
    public void addUnReadMessageCountChangedObserver(final IUnReadMessageObserver observer,
                                                     Conversation.ConversationType... types) {
        if (!unreadObservers.contains(observer)) {
            unreadObservers.add(observer);
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (unreadObservers.contains(observer)) {
                    observer.onCountChanged(0);
                }
            }
        });
    }

    public void removeUnReadMessageCountChangedObserver(IUnReadMessageObserver observer) {
        unreadObservers.remove(observer);
    }

    public void refreshUserInfoCache(UserInfo info) {
        userInfoCache.put(info.getUserId(), info);
    }

    /** 没有聊天界面：取一次对方资料（与 SDK 一样问提供者），并提示暂不可用；任何线程都可调用。 */
    public void startPrivateChat(final Context context, final String targetUserId, String title) {
        Log.i(TAG, "startPrivateChat " + targetUserId + " " + title);
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (!userInfoCache.containsKey(targetUserId) && userInfoProvider != null) {
                    UserInfo info = userInfoProvider.getUserInfo(targetUserId);
                    if (info != null) {
                        refreshUserInfoCache(info);
                    }
                }
                Toast.makeText(context, "聊天功能暂不可用", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** 在主线程依次回调 onAttached、onSuccess。 */
    public void sendMessage(final Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMediaMessageCallback callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onAttached(message);
                    callback.onSuccess(message);
                }
            }
        });
    }

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface GroupInfoProvider {
        Group getGroupInfo(String groupId);
    }

    public interface ConversationBehaviorListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType type, UserInfo user);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType type, UserInfo user);

        boolean onMessageClick(Context context, android.view.View view, Message message);

        boolean onMessageLinkClick(Context context, String link);

        boolean onMessageLongClick(Context context, android.view.View view, Message message);
    }
}

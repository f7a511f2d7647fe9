/*
 * Hosts the app's bottom-tab screen and the background work tied to it. initThings wires the five
 * tab buttons, puts in the home fragment, asks for storage access, starts an update check,
 * registers the push alias and connects the IM client. Each tab click recolors the bar and calls
 * switchContent, which hides the current fragment and adds or shows the chosen one. An available
 * update is queued with the system DownloadManager, and the completion broadcast leads through
 * checkStatus to installAPK, which checks the file's signatures before launching the installer or
 * else restarts the download through the update SDK. The activity also answers IM callbacks: user
 * lookups, connection changes and the unread count shown on the badge.
 */
package com.ixvafen.guomilife.ui.activity;

import android.Manifest;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.pgyersdk.crash.PgyCrashManager;
import com.pgyersdk.javabean.AppBean;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.BaseEntityRes;
import com.ixvafen.guomilife.model.User;
import com.ixvafen.guomilife.presenter.base.BasePresenterImp;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.fragment.ConvenientStoreFragment;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.SealExtensionModule;
import com.ixvafen.guomilife.utils.Tools;
import com.ixvafen.guomilife.utils.ToolsUtil;
import com.ixvafen.guomilife.utils.UserUtil;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.RongIMClientWrapper;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Subscriber;

/**
 * Implements the IM kit's provider and listener interfaces itself. Only getUserInfo and
 * onCountChanged do real work; the other callbacks return null or false, or do nothing.
 */
public class MainActivity extends BaseActivity implements RongIM.UserInfoProvider, RongIM.GroupInfoProvider, RongIM.ConversationBehaviorListener, RongIMClient.ConnectionStatusListener, IUnReadMessageObserver {
    @Bind(R.id.fram_content)
    FrameLayout framContent;
    @Bind(R.id.menu_one)
    LinearLayout menuOne;
    @Bind(R.id.menu_two)
    LinearLayout menuTwo;
    @Bind(R.id.menu_five)
    LinearLayout menuFive;
    @Bind(R.id.menu_three)
    RelativeLayout menuThree;
    @Bind(R.id.menu_four)
    LinearLayout menuFour;
    private int selectedColor = Color.parseColor("#ff5900");// 底部导航字体选中颜色
    private int unselectedColor = Color.parseColor("#000000");// 底部导航字体未选中颜色
    @Bind(R.id.menu_one_img)
    ImageView menuOneImg;
    @Bind(R.id.menu_two_img)
    ImageView menuTwoImg;
    @Bind(R.id.menu_five_img)
    ImageView menuFiveImg;
    @Bind(R.id.menu_three_img)
    ImageView menuThreeImg;
    @Bind(R.id.menu_four_img)
    ImageView menuFourImg;
    @Bind(R.id.menu_one_text)
    TextView menuOneText;
    @Bind(R.id.menu_two_text)
    TextView menuTwoText;
    @Bind(R.id.menu_five_text)
    TextView menuFiveText;
    @Bind(R.id.menu_three_text)
    TextView menuThreeText;
    @Bind(R.id.menu_four_text)
    TextView menuFourText;
    @Bind(R.id.imgIntro)
    ImageView imgIntro;
    @Bind(R.id.imgIntro0)
    ImageView imgIntro0;
    @Bind(R.id.imgSpreadIntro)
    ImageView imgSpreadIntro;
    private String isshow = "false";

    // 主页面fragment
    private ConvenientStoreFragment convenientStoreFragment;
    /**
     * Tab fragments are created lazily on their first click and then kept, so switching back to a
     * tab reuses the same instance and its state.
     */
    private D0_MyActivity myFragment;
    private A0_ShouYeActivity indexFragment;
    private OnLineMarketActivity videoFragment;
    private ChatListActivity messageFragment;
    /**
     * The fragment currently visible in fram_content. initThings sets it to the home fragment, and
     * switchContent reads and updates it.
     */
    private Fragment curFragment;
    /**
     * Request code shared by the permission request in initThings and the check in
     * onRequestPermissionsResult.
     */
    int CODE_FOR_WRITE_PERMISSION = 100;

    @Override
    protected int provideContentViewId() {
        return R.layout.tabs_layout;
    }

    @Override
    public void beforeSetCView(Bundle savedInstanceState) {
        super.beforeSetCView(savedInstanceState);
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Only the result of the storage request made in initThings is handled; results with other
        // request codes are ignored.
        if (requestCode == CODE_FOR_WRITE_PERMISSION) {
            // When access is granted, any guomilife.apk in the public Downloads folder is deleted.
            // That is the file name showDownloadDialog downloads to, so no earlier copy is left
            // there.
            if (permissions[0].equals(Manifest.permission.READ_EXTERNAL_STORAGE)
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission Granted
                File apkFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "guomilife.apk");
                if (apkFile != null && apkFile.exists()) {
                    apkFile.delete();
                }
            } else {
                // When access is denied and the system will no longer show a rationale, a dialog
                // appears whose two buttons both close the activity. If a rationale can still be
                // shown, nothing happens here.
                boolean shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE);
                if (!shouldShowRequestPermissionRationale) {
                    AlertDialog dialog = new AlertDialog.Builder(this).setMessage("果米生活需要赋予访问存储的权限，方便以后提示更新，不开启将无法正常使用")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            }).create();
                    dialog.show();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //为 RongIMClient 注册未读消息数变化的观察者
        Conversation.ConversationType[] conversationTypes = {Conversation.ConversationType.PRIVATE,
                Conversation.ConversationType.DISCUSSION, Conversation.ConversationType.GROUP,
                Conversation.ConversationType.SYSTEM, Conversation.ConversationType.PUBLIC_SERVICE,
                Conversation.ConversationType.APP_PUBLIC_SERVICE};
        // This is registered on each resume and removed only in onDestroy. The observer is this
        // activity, whose onCountChanged drives the txtNum badge.
        RongIM.getInstance().addUnReadMessageCountChangedObserver(this,conversationTypes);
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // setMenu must run before performClick, or the click has no listener. At this point
        // indexFragment and curFragment are both still null, so the click's switchContent call
        // does nothing; only the tab colors, icons and spin take effect.
        setMenu();
        menuOne.performClick();
        // The permission request and the leftover-file cleanup run only on API 23 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasWriteStoragePermission = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            if (hasWriteStoragePermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        CODE_FOR_WRITE_PERMISSION);
            } else {
                File apkFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "guomilife.apk");
                if (apkFile != null && apkFile.exists()) {
                    apkFile.delete();
                }
            }
        }
        // The home fragment goes in through replace under the tag tab_one, not through
        // switchContent. curFragment is then set to it, so later tab clicks hide it.
        if (indexFragment == null) {
            indexFragment = new A0_ShouYeActivity();
        }
        checkUpdate();
        FragmentTransaction localFragmentTransaction = getSupportFragmentManager().beginTransaction();
        localFragmentTransaction.replace(R.id.fram_content, indexFragment, "tab_one");
        localFragmentTransaction.commit();
        curFragment = indexFragment;
        // The home overlay stays visible until indexIntro holds a non-empty value. That value is
        // stored only when the overlay is tapped, so the overlay reappears on every start until
        // then.
        if (!TextUtils.isEmpty(new UserUtil(this).getSharedPreferences("indexIntro"))) {
            imgIntro0.setVisibility(View.GONE);
        } else {
            imgIntro0.setVisibility(View.VISIBLE);
        }
        imgIntro0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgIntro0.setVisibility(View.GONE);
                new UserUtil(MainActivity.this).putSharedPreferences("indexIntro", "1");
            }
        });
        if (isLogin()) {
            // Only logged-in users, whose userid is above zero, get a push alias; user 42 gets
            // alias_42. The result callback ignores the outcome.
            JPushInterface.setAlias(this, "alias_" + BaseApp.getModel().getUserid(), new TagAliasCallback() {
                @Override
                public void gotResult(int i, String s, Set<String> set) {

                }
            });
        }
        PgyCrashManager.register(this);
        // Connects the IM client with the token kept in shared preferences. connect itself does
        // nothing outside the main process.
        connect(getSharedPreferenceValue("Token"));
        // Incoming messages are not acted on here; the listener returns false for every one.
        RongIM.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
            @Override
            public boolean onReceived(Message message, int i) {
                return false;
            }
        });

        //设置连接状态监听，连接成功后设置用户信息提供者
        if (RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null) {
            RongIM.getInstance().getRongIMClient();
            // Once the status reaches CONNECTED, this activity becomes the user info provider, so
            // the IM kit resolves users through getUserInfo. Every other status is ignored.
            RongIMClientWrapper.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
                @Override
                public void onChanged(ConnectionStatus connectionStatus) {
                    switch (connectionStatus) {

                        case CONNECTED://连接成功。
                            RongIM.setUserInfoProvider(MainActivity.this, true);
                            break;

                    }
                }
            });
        }
    }

    public void checkUpdate() {
        PgyUpdateManager.setIsForced(false); //设置是否强制更新,true为强制更新；false为不强制更新
        // Registers with the update SDK and passes it the FileProvider authority string. The
        // listener below compares versions itself before offering anything.
        PgyUpdateManager.register(this, "com.ixvafen.guomilife.FileProvider",
                new UpdateManagerListener() {

                    @Override
                    public void onUpdateAvailable(final String result) {
                        // versionName receives the installed versionCode. If the package lookup
                        // throws, it stays 0, so any positive server code counts as newer.
                        final AppBean appBean = getAppBeanFromString(result);
                        int versionName = 0;
                        try {
                            PackageManager pm = MainActivity.this.getPackageManager();
                            PackageInfo pi = pm.getPackageInfo(MainActivity.this.getPackageName(), 0);
                            versionName = pi.versionCode;
                            if (versionName == 0 || versionName <= 0) {
                                versionName = 0;
                            }
                        } catch (Exception e) {

                        }
                        // The update is offered only when the server's version code is strictly
                        // higher. A server code of 13 against an installed 12 shows the dialog; 12
                        // against 12 does not.
                        if (Integer.parseInt(appBean.getVersionCode()) > versionName) {
                            new AlertDialog.Builder(MainActivity.this)
                                    .setTitle("更新").setCancelable(true)
                                    .setMessage(appBean.getReleaseNote()).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    ToolsUtil.toast(MainActivity.this, "后台下载进行中，可在通知栏中查看");
                                    // url is stored before the download starts, so checkStatus and
                                    // installAPK can retry the same address.
                                    url = appBean.getDownloadURL();
                                    showDownloadDialog(appBean.getDownloadURL());
                                }
                            }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {

                                }
                            }).show();
                        }
                    }

                    @Override
                    public void onNoUpdateAvailable() {
                    }
                });
    }

    /**
     * Queues the file with the system DownloadManager when that service is enabled. If it is
     * disabled, or any step of the queuing throws, the url goes to the update SDK's own download
     * task instead.
     */
    private void showDownloadDialog(String url) {
        String downPath = url;
        if (canDownloadState(MainActivity.this)) {
            try {
                mDownloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                Uri uri = Uri.parse(downPath);
                DownloadManager.Request request = new DownloadManager.Request(uri);
                request.setAllowedOverRoaming(false);
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
                // This fixed file name links the download to the cleanup in initThings and
                // onRequestPermissionsResult.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "guomilife.apk");
                // 移动网络和wifi都可以
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                request.setMimeType("application/vnd.android.package-archive");
                // This second setNotificationVisibility call replaces the first, so the
                // notification stays visible during the download and after it completes.
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setTitle("果米生活");
                request.setDescription("正在下载中...");
                request.setVisibleInDownloadsUi(true);
                // downloadId identifies this download for checkStatus and installAPK. The
                // completion receiver is registered only here, which is why onDestroy guards its
                // unregister call.
                downloadId = mDownloadManager.enqueue(request);
                registerReceiver(mReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            } catch (Exception e) {
                UpdateManagerListener.startDownloadTask(MainActivity.this, url);
            }
        } else {
            UpdateManagerListener.startDownloadTask(MainActivity.this, url);
        }
    }

    /**
     * Returns true unless the system downloads provider is in one of the three disabled states. If
     * the lookup throws, for example because that package is not present, the result is false.
     */
    private static boolean canDownloadState(Context ctx) {
        boolean flag = false;
        try {
            int state = ctx.getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads");
            if (state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED) {
                flag = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    private DownloadManager mDownloadManager;
    private long downloadId;
    /**
     * Runs checkStatus on every download-complete broadcast. checkStatus queries by downloadId, so
     * it only looks at this activity's download.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            checkStatus();
        }

    };
    private String url = "";

    private void checkStatus() {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor c = mDownloadManager.query(query);
        // An empty cursor, meaning the id is unknown, does nothing. Paused, pending and running
        // downloads wait for a later broadcast. Success moves on to installAPK, and failure
        // restarts the download through the update SDK with the stored url.
        if (c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (status) {
                case DownloadManager.STATUS_PAUSED:
                case DownloadManager.STATUS_PENDING:
                case DownloadManager.STATUS_RUNNING:
                    break;
                case DownloadManager.STATUS_SUCCESSFUL://完成
                    installAPK();
                    break;
                case DownloadManager.STATUS_FAILED://重新下载
                    Toast.makeText(this, "重试中", Toast.LENGTH_SHORT).show();
                    UpdateManagerListener.startDownloadTask(MainActivity.this, url);
                    break;

            }
        }
        // The cursor is closed on every path, including the empty one.
        c.close();
    }

    /**
     * Returns true only when the archive parses, carries signatures, names this app's package and
     * has exactly the same set of signatures as the installed app. Comparing sets ignores order,
     * and any exception gives false, so the file is then treated as unusable.
     */
    private boolean isSignedLikeInstalledApp(File apkFile) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Looks up where DownloadManager stored the file. A missing row or a missing local URI becomes
     * an empty path, so the existence check fails and the retry path runs.
     */
    private void installAPK() {
        Cursor c = mDownloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
        String localUri = c.moveToFirst() ? c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)) : null;
        c.close();
        String localPath = localUri == null ? null : Uri.parse(localUri).getPath();
        File apkFile = new File(localPath == null ? "" : localPath);
        // A missing file, or one that fails the signature check, is deleted and the download
        // restarted. The installer is therefore launched only for a package that matches.
        if (!apkFile.exists() || !isSignedLikeInstalledApp(apkFile)) {
            apkFile.delete();
            Toast.makeText(this, "重试中", Toast.LENGTH_SHORT).show();
            UpdateManagerListener.startDownloadTask(MainActivity.this, url);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From API 24 a file URI cannot be handed to another app. The file is therefore shared
        // through the FileProvider under the package name plus .FileProvider, with a read grant.
        // Older versions pass the file URI directly.
        if (Build.VERSION.SDK_INT >= 24) { // 判读版本是否在7.0以上
            Uri apkUri = FileProvider.getUriForFile(this, this.getPackageName() + ".FileProvider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }

    /**
     * This screen uses no presenter.
     */
    @Override
    public BasePresenterImp createPresenter() {
        return null;
    }

    /**
     * 底部导航点击事件监听
     */
    private void setMenu() {
        // All five listeners follow one pattern. The tab's own label takes selectedColor and the
        // others unselectedColor, its icon switches to the select drawable and the others to
        // normal, and then its fragment is created if needed and passed to switchContent.
        menuOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menuOneText.setTextColor(selectedColor);
                menuTwoText.setTextColor(unselectedColor);
                menuFiveText.setTextColor(unselectedColor);
                menuThreeText.setTextColor(unselectedColor);
                menuFourText.setTextColor(unselectedColor);

                menuOneImg.setImageResource(R.drawable.tab_index_select);
                menuTwoImg.setImageResource(R.drawable.tab_manage_normal);
                menuFiveImg.setImageResource(R.drawable.tab_convenientstore);
                menuThreeImg.setImageResource(R.drawable.tab_message_normal);
                menuFourImg.setImageResource(R.drawable.tab_set_normal);

                // Spins the home icon one full turn about its center over 1000 ms. A repeat count
                // of 1 plays it twice, about two seconds in all.
                RotateAnimation ra = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF,
                        0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                ra.setDuration(1000);
                ra.setRepeatCount(1);
                menuOneImg.startAnimation(ra);
                switchContent(curFragment, indexFragment);
            }
        });

        menuTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menuOneText.setTextColor(unselectedColor);
                menuTwoText.setTextColor(selectedColor);
                menuFiveText.setTextColor(unselectedColor);
                menuThreeText.setTextColor(unselectedColor);
                menuFourText.setTextColor(unselectedColor);

                // Unlike the home overlay, this one stores indexIntro0 as soon as it is shown. It
                // therefore appears only on the first visit to this tab, whether it is tapped or
                // not.
                if (!TextUtils.isEmpty(new UserUtil(MainActivity.this).getSharedPreferences("indexIntro0"))) {
                    imgIntro.setVisibility(View.GONE);
                } else {
                    imgIntro.setVisibility(View.VISIBLE);
                    new UserUtil(MainActivity.this).putSharedPreferences("indexIntro0", "1");
                }
                imgIntro.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imgIntro.setVisibility(View.GONE);
                        new UserUtil(MainActivity.this).putSharedPreferences("indexIntro0", "1");
                    }
                });

                menuOneImg.setImageResource(R.drawable.tab_index_normal);
                menuTwoImg.setImageResource(R.drawable.tab_manage_select);
                menuFiveImg.setImageResource(R.drawable.tab_convenientstore);
                menuThreeImg.setImageResource(R.drawable.tab_message_normal);
                menuFourImg.setImageResource(R.drawable.tab_set_normal);
                if (videoFragment == null) {
                    videoFragment = new OnLineMarketActivity();
                }
                switchContent(curFragment, videoFragment);
            }
        });

        menuFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menuOneText.setTextColor(unselectedColor);
                menuTwoText.setTextColor(unselectedColor);
                menuFiveText.setTextColor(selectedColor);
                menuThreeText.setTextColor(unselectedColor);
                menuFourText.setTextColor(unselectedColor);

                menuOneImg.setImageResource(R.drawable.tab_index_normal);
                menuTwoImg.setImageResource(R.drawable.tab_manage_normal);
                menuFiveImg.setImageResource(R.drawable.tab_convenientstore_select);
                menuThreeImg.setImageResource(R.drawable.tab_message_normal);
                menuFourImg.setImageResource(R.drawable.tab_set_normal);

                if (convenientStoreFragment == null) {
                    convenientStoreFragment = new ConvenientStoreFragment();
                }
                switchContent(curFragment, convenientStoreFragment);
            }
        });

        menuThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menuOneText.setTextColor(unselectedColor);
                menuTwoText.setTextColor(unselectedColor);
                menuFiveText.setTextColor(unselectedColor);
                menuThreeText.setTextColor(selectedColor);
                menuFourText.setTextColor(unselectedColor);
                // Follows the same show-once rule as the second tab, keyed on spreadIntro.
                if (!TextUtils.isEmpty(new UserUtil(MainActivity.this).getSharedPreferences("spreadIntro"))) {
                    imgSpreadIntro.setVisibility(View.GONE);
                } else {
                    imgSpreadIntro.setVisibility(View.VISIBLE);
                    new UserUtil(MainActivity.this).putSharedPreferences("spreadIntro", "1");
                }
                imgSpreadIntro.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imgSpreadIntro.setVisibility(View.GONE);
                        new UserUtil(MainActivity.this).putSharedPreferences("spreadIntro", "1");
                    }
                });
                menuOneImg.setImageResource(R.drawable.tab_index_normal);
                menuTwoImg.setImageResource(R.drawable.tab_manage_normal);
                menuFiveImg.setImageResource(R.drawable.tab_convenientstore);
                menuThreeImg.setImageResource(R.drawable.tab_message_select);
                menuFourImg.setImageResource(R.drawable.tab_set_normal);
                if (messageFragment == null) {
                    messageFragment = new ChatListActivity();
                }
                switchContent(curFragment, messageFragment);
            }
        });

        menuFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menuOneText.setTextColor(unselectedColor);
                menuTwoText.setTextColor(unselectedColor);
                menuFiveText.setTextColor(unselectedColor);
                menuThreeText.setTextColor(unselectedColor);
                menuFourText.setTextColor(selectedColor);

                menuOneImg.setImageResource(R.drawable.tab_index_normal);
                menuTwoImg.setImageResource(R.drawable.tab_manage_normal);
                menuFiveImg.setImageResource(R.drawable.tab_convenientstore);
                menuThreeImg.setImageResource(R.drawable.tab_message_normal);
                menuFourImg.setImageResource(R.drawable.tab_set_select);

                if (myFragment == null) {
                    myFragment = new D0_MyActivity();
                }
                switchContent(curFragment, myFragment);
            }
        });

    }

    /**
     * Does nothing when to is already current. Otherwise from is hidden and to is either added to
     * fram_content on first use or simply shown, so fragments stay alive instead of being
     * replaced. curFragment is updated before the commit.
     */
    public void switchContent(Fragment from, Fragment to) {
        if (curFragment != to) {
            curFragment = to;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (!to.isAdded()) {
                transaction.hide(from).add(R.id.fram_content, to).commit(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                transaction.hide(from).show(to).commit(); // 隐藏当前的fragment，显示下一个
            }
        }
    }

    /**
     * Time of the last back press that showed the exit hint; 0 means there has been none yet.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // Two back presses within 2000 ms exit the app. A press at time t shows the hint and
            // records t; a second press at t+1500 gives 1500, which is not above 2000, so the
            // activity finishes and the process ends. The first press always shows the hint,
            // because exitTime starts at 0.
            if (System.currentTimeMillis() - exitTime > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            // Both presses are consumed, so the default back handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        Tools.Log("当前tabActivity退出");
        PgyCrashManager.unregister();
        // The receiver is registered only once a download is queued, so unregistering can throw
        // when none was queued; the exception is swallowed.
        if (canDownloadState(MainActivity.this) && mReceiver != null) {
            try {
                unregisterReceiver(mReceiver);
            } catch (Exception e) {
            }
        }
        //RongIM 解除未读消息数变化的观察者
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(this);
        super.onDestroy();
    }

    /**
     * A user counts as logged in when the model's userid is above zero.
     */
    public boolean isLogin() {
        return BaseApp.getModel().getUserid() > 0;
    }

    private void connect(String token) {
        // Connects only in the app's main process, whose process name equals the package name;
        // every other process of the app skips the connection.
        if (getApplicationInfo().packageName.equals(BaseApp.getCurProcessName(getApplicationContext()))) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                public void onTokenIncorrect() {
                    Log.d("----", "--onTokenIncorrect");
                }

                @Override
                public void onSuccess(String s) {
                    ToolsUtil.print("----", "设置token成功：" + s);
                    // On success, the IM kit's default extension module is replaced with
                    // SealExtensionModule. If no DefaultExtensionModule is registered, nothing is
                    // added.
                    List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
                    IExtensionModule defaultModule = null;
                    for (IExtensionModule module : moduleList) {
                        if (module instanceof DefaultExtensionModule) {
                            defaultModule = module;
                            break;
                        }
                    }
                    if (defaultModule != null) {
                        RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
                        RongExtensionManager.getInstance().registerExtensionModule(new SealExtensionModule());
                    }
                }

                public void onError(RongIMClient.ErrorCode e) {
                    Log.d("----", "--onError" + e);
                }
            });
        }
    }

    /**
     * None of these click callbacks handles its event; each one returns false.
     */
    @Override
    public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
        return false;
    }

    @Override
    public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
        return false;
    }

    @Override
    public boolean onMessageClick(Context context, View view, Message message) {
        return false;
    }

    @Override
    public boolean onMessageLinkClick(Context context, String s) {
        return false;
    }

    @Override
    public boolean onMessageLongClick(Context context, View view, Message message) {
        return false;
    }

    /**
     * No group information is supplied; every id gets null.
     */
    @Override
    public Group getGroupInfo(String s) {
        return null;
    }

    /**
     * Returns null at once and fetches the user in the background with the GetUserMessage request.
     * A reply with code 200 builds a UserInfo and puts it into the IM kit's cache through
     * refreshUserInfoCache. Any other code shows the server's error text.
     */
    @Override
    public UserInfo getUserInfo(String s) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("id", s);
        HttpUtils.getOtherInfo(HttpUtils.getJSONParam("GetUserMessage", hashMap), new Subscriber<BaseEntityRes<User>>() {

            @Override
            public void onNext(BaseEntityRes<User> res) {
                if (res.code == 200) {
                    User user = res.data;
                    String name = user.Name;
                    // When there is no name, the first run of eleven digits in the phone number is
                    // masked to its first three and last four digits, so 12345678901 becomes
                    // 123****8901. A value with no run of eleven digits is left unchanged.
                    if (TextUtils.isEmpty(name)) {
                        name = user.Phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                    }
                    String img = user.PhotoPath;
                    // A photo path that does not start with http is treated as relative and
                    // prefixed with the server's base address. A null path stays null.
                    if (img != null && !img.startsWith("http")) {
                        img = "http://203.0.113.10/" + user.PhotoPath;
                    }
                    ToolsUtil.print("----", img);
                    UserInfo userInfo = new UserInfo("" + user.Id, name, Uri.parse(img));
                    RongIM.getInstance().refreshUserInfoCache(userInfo);
                } else {
                    ToolsUtil.toast(MainActivity.this, res.error);
                }
            }


            @Override
            public void onError(Throwable e) {
                ToolsUtil.print("----", "获取用户详情：" + e.getMessage());
            }

            @Override
            public void onCompleted() {

            }
        });
        return null;
    }

    /**
     * This activity's own connection listener method does nothing. The listener that reacts to
     * CONNECTED is the anonymous one set in initThings.
     */
    @Override
    public void onChanged(ConnectionStatus connectionStatus) {

    }
    @Bind(R.id.txtNum)
    TextView txtNum;
    /**
     * A positive unread count is shown on the badge as plain text, so 3 shows as 3. Zero or a
     * negative count hides the badge.
     */
    @Override
    public void onCountChanged(int i) {
        if (i>0){
            txtNum.setVisibility(View.VISIBLE);
            txtNum.setText(i+"");
        }else{
            txtNum.setVisibility(View.GONE);
        }
    }
}

/*
 * Shows the chat tab as a fragment. It inflates a header with share, search, add-friend and
 * friend-list controls, and embeds the IM library's conversation list in a child fragment. Every
 * header control opens its screen only when a user id is set, and otherwise sends the user to the
 * login screen. On creation it requests commission data, and a 200 reply builds a dialog whose
 * confirm button starts a social share. On each resume it refreshes the pending friend-request
 * badge, or hides the frame when logged out.
 */
package com.ixvafen.guomilife.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.BaseEntityRes;
import com.ixvafen.guomilife.model.Index;
import com.ixvafen.guomilife.model.User;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.fragment.BaseFragment3;
import com.ixvafen.guomilife.ui.widget.GetBrokerageDialog;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.ToolsUtil;
import com.ixvafen.guomilife.utils.UserUtil;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Subscriber;

public class ChatListActivity extends BaseFragment3 {
    private Context mContext = getActivity();
    View view = null;
    private FrameLayout fl;
    private TextView txtShare, txtHadNewFriend;
    private ImageView imgSearch, imgAdd, imgShare;
    private RelativeLayout llMyFriend;
    int newFriendNum = 0;
    /**
     * Treats a user id of 0 in the shared app model as logged out. Every click branch and onResume
     * depend on this check.
     */
    public boolean isLoged() {

        if (BaseApp.getModel().getUserid() == 0) {
            return false;
        } else {
            return true;
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_chat_list, container, false);
        // Started before the header views are bound. The commission request does not use them,
        // only the dialog it builds on success.
        getBrokerage();
        fl = (FrameLayout) view.findViewById(R.id.c1_fragment_framelayout);
        txtShare = (TextView) view.findViewById(R.id.txtShare);
        txtHadNewFriend = (TextView) view.findViewById(R.id.txtHadNewFriend);
        imgSearch = (ImageView) view.findViewById(R.id.imgSearch);
        imgAdd = (ImageView) view.findViewById(R.id.imgAdd);
        imgShare = (ImageView) view.findViewById(R.id.imgShare);
        llMyFriend = (RelativeLayout) view.findViewById(R.id.llMyFriend);
        // The five views handed to setListener are the ids that the onClick switch below handles.
        setListener(txtShare, imgSearch, imgAdd, llMyFriend, imgShare);
        ConversationListFragment fragment = new ConversationListFragment();
        Uri uri = Uri.parse("rong://" + getActivity().getApplicationInfo().packageName).buildUpon()
                //设置私聊会话非聚合显示
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")
                //设置群组会话非聚合显示
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")
                //设置讨论组会话非聚合显示
                .appendQueryParameter(Conversation.ConversationType.DISCUSSION.getName(), "false")
                //设置系统会话非聚合显示
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")
                .build();
        fragment.setUri(uri);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Added to the conversationlist container through the child fragment manager, so the list
        // is tied to this fragment's lifecycle.
        transaction.add(R.id.conversationlist, fragment);
        // commitAllowingStateLoss lets the add go through even after state has been saved, at the
        // cost of the add not being kept in saved state.
        transaction.commitAllowingStateLoss();
        return view;
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // One intent serves every case. Each branch only sets its target class, plus a bundle for
        // the rule screen, before starting it.
        Intent it = new Intent();
        switch (v.getId()) {
            case R.id.txtShare:
                if (isLoged()) {
                    // A non-empty firstShare preference goes straight to SpreadActivity. An empty
                    // or null one opens SpreadRuleActivity with a bundle holding tag "1" under the
                    // extra key "data".
                    if (!TextUtils.isEmpty(new UserUtil(getActivity()).getSharedPreferences("firstShare"))) {
                        it.setClass(getActivity(), SpreadActivity.class);
                    } else {
                        Bundle b = new Bundle();
                        b.putString("tag", "1");
                        it.putExtra("data", b);
                        it.setClass(getActivity(), SpreadRuleActivity.class);
                    }
                    startActivity(it);
                } else {
                    it.setClass(getActivity(), D1_LoginActivity.class);
                    startActivity(it);
                }
                break;
            case R.id.imgAdd:
                if (isLoged()) {
                    it.setClass(getActivity(), AddNewFriendActivity.class);
                    startActivity(it);
                } else {
                    it.setClass(getActivity(), D1_LoginActivity.class);
                    startActivity(it);
                }
                break;
            case R.id.imgSearch:
                if (isLoged()) {
                    it.setClass(getActivity(), SearchFriendActivity.class);
                    startActivity(it);
                } else {
                    it.setClass(getActivity(), D1_LoginActivity.class);
                    startActivity(it);
                }
                break;
            case R.id.llMyFriend:
                if (isLoged()) {
                    it.setClass(getActivity(), MyFriendActivity.class);
                    startActivity(it);
                } else {
                    it.setClass(getActivity(), D1_LoginActivity.class);
                    startActivity(it);
                }
                break;
            case R.id.imgShare:
                if (isLoged()) {
                    // Same flow as the txtShare case, so both share controls lead to the same
                    // screens.
                    if (!TextUtils.isEmpty(new UserUtil(getActivity()).getSharedPreferences("firstShare"))) {
                        it.setClass(getActivity(), SpreadActivity.class);
                    } else {
                        Bundle b = new Bundle();
                        b.putString("tag", "1");
                        it.putExtra("data", b);
                        it.setClass(getActivity(), SpreadRuleActivity.class);
                    }
                    startActivity(it);
                } else {
                    it.setClass(getActivity(), D1_LoginActivity.class);
                    startActivity(it);
                }
                break;
        }
    }

    /**
     * Requests the current user's friend-request list as one page of up to 1000 rows starting at
     * row 0. Its size is shown on the badge.
     */
    public void getHasNewFriend() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userid", BaseApp.getModel().getUserid());
        params.put("startRowIndex", 0);
        params.put("maximumRows", 1000);
        String operation = "SelectApplyList";

        Subscriber<BaseEntityRes<ArrayList<User>>> subscriber = new Subscriber<BaseEntityRes<ArrayList<User>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToolsUtil.print("----", "获取用户列表：" + e.getMessage());
            }

            @Override
            public void onNext(BaseEntityRes<ArrayList<User>> ArrayListBaseEntityRes) {


                // Only a code of 200 touches the badge. Other codes and errors leave both the
                // badge and newFriendNum as they were.
                if (ArrayListBaseEntityRes.code == 200) {
                    newFriendNum = ArrayListBaseEntityRes.data.size();
                    // For example, 3 pending requests make the badge visible with the text "3". An
                    // empty list sets it to GONE, so it takes no space.
                    if (newFriendNum > 0) {
                        txtHadNewFriend.setVisibility(View.VISIBLE);
                        txtHadNewFriend.setText(newFriendNum + "");
                    } else {
                        txtHadNewFriend.setVisibility(View.GONE);
                    }

                }
            }
        };
        HttpUtils.addNewFriend(HttpUtils.getJSONParam(operation, params), subscriber);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so a login state that changed since the fragment was last shown
        // switches the chat frame and refreshes the badge.
        if (isLoged()) {
            fl.setVisibility(View.VISIBLE);
            getHasNewFriend();
        } else {
            fl.setVisibility(View.GONE);
        }
    }

    /**
     * Requests distribution data keyed by the user id. On a 200 reply it builds a
     * GetBrokerageDialog showing the all-commission value, and the dialog's confirm button closes
     * it and opens the share panel.
     */
    public void getBrokerage() {
        HashMap<String, Object> params = new HashMap<>();

        // The user id is sent as a string here, while getHasNewFriend sends it as a number.
        params.put("shopid", BaseApp.getModel().getUserid() + "");
        String operation = "GetDistribution";

        Subscriber<BaseEntityRes<Index>> subscriber = new Subscriber<BaseEntityRes<Index>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToolsUtil.print("----", "推广错误：" + e.getMessage());
            }

            @Override
            public void onNext(BaseEntityRes<Index> ArrayListBaseEntityRes) {

                if (ArrayListBaseEntityRes.code == 200) {
                    Index data = ArrayListBaseEntityRes.data;
                    // Declared final so the confirm listener can dismiss this same dialog before
                    // sharing.
                    final GetBrokerageDialog dialog = new GetBrokerageDialog(getActivity());
                    dialog.txtCoinNum1.setText(data.getAllCommission());
                    dialog.txtConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            dialog.dismiss();
                            //分享
                            showShare();
                        }
                    });

                }
            }
        };
        HttpUtils.getShareIndex(HttpUtils.getJSONParam(operation, params), subscriber);

    }

    /**
     * Reports a share's failure, success or cancellation to the user as a short toast.
     */
    PlatformActionListener callback = new PlatformActionListener() {
        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            Toast.makeText(getActivity(), "分享失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onComplete(Platform platform, int action,
                               HashMap<String, Object> hashMap) {
            ToolsUtil.toast(getActivity(), "分享成功");
        }

        @Override
        public void onCancel(Platform platform, int i) {
            Toast.makeText(getActivity(), "分享取消", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Builds the one-key share panel with a title, text, image and links that end in the current
     * user id, then shows it on the host activity.
     */
    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle(getString(R.string.share));
        // titleUrl QQ和QQ空间跳转链接
        oks.setTitleUrl("http://203.0.113.10/7777/GoIn.aspx?ma=100" + BaseApp.getModel().getUserid());
        // text是分享文本，所有平台都需要这个字段
        oks.setText("加入果米，花一次钱购两次物\n一次推广，终生受益");

        //网络图片的url：所有平台
        oks.setImageUrl("http://203.0.113.10/image/ic_launcher.png");
        // url：仅在微信（包括好友和朋友圈）中使用
        oks.setUrl("http://203.0.113.10/7777/GoIn.aspx?ma=100" + BaseApp.getModel().getUserid());
        // comment：我对这条分享的评论，仅在人人网和QQ空间使用
        oks.setComment("加入果米，花一次钱购两次物\n一次推广，终生受益");
        // site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite(getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl("http://203.0.113.10/7777/GoIn.aspx?ma=100" + BaseApp.getModel().getUserid());
        // Only for the platform named "Wechat" is the share type switched to a webpage, so the
        // link goes out as a page. Other platforms keep their default type.
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams shareParams) {
                if ("Wechat".equals(platform.getName())) {
                    shareParams.setShareType(Platform.SHARE_WEBPAGE);
                }
            }
        });

        // 启动分享GUI
        oks.show(getActivity());
    }

}

/*
 * Shows another user's profile. It reads an id and name from the launching intent's "data" bundle,
 * picks which action buttons to show from whether that id is the signed-in user and from the
 * isFriend flag, then fetches the user's details and fills in id, phone, name and two copies of
 * the avatar. Clicks open a picture viewer, start a coin gift screen for a result, open a private
 * chat, or send delete and add-friend requests. The name and remarkName fields carry the chat
 * title and the remark passed to the remark screen.
 */
package com.ixvafen.guomilife.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.BaseEntityRes;
import com.ixvafen.guomilife.model.User;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.widget.RedPackageMessage;
import com.ixvafen.guomilife.utils.CustomDialog;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.ToolsUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.HashMap;

import jp.wasabeef.glide.transformations.BlurTransformation;

import rx.Subscriber;

public class FriendDetailActivity extends BaseActivity2 {
    private ImageView fanhui;
    private ImageView imgHead;
    private ImageView rl;
    private TextView txtId, txtPhone, txtName, txtSend, txtMessage, txtDelete, txtAdd;
    private String id;
    private String name;
    /**
     * Avatar URL from the last successful profile fetch, made absolute; null until then, and
     * handed to the picture viewer and the remark screen.
     */
    String img;
    /**
     * Set only when the intent carries a non-empty isFriend value.
     */
    private String isFriend;

    private LinearLayout llOne;
    /**
     * Remark handed to the remark screen; starts as the intent's name and takes the fetched
     * display name only when that was empty.
     */
    private String remarkName;
    String str = "";
    String imgPath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_detail);
        // Binds the three @Bind remark views; it must follow setContentView so the views exist.
        ButterKnife.bind(this);
        // The intent must carry a "data" bundle with an "id"; the name may be null.
        id = getIntent().getBundleExtra("data").getString("id");
        name = getIntent().getBundleExtra("data").getString("name");
        remarkName = name;
        // initData must run before the branches below, which use the text views it looks up.
        initData();
        // Compares against the signed-in user's id as a string, e.g. id "57" and userid 57 match,
        // so viewing yourself hides all four action buttons.
        if (id.equals("" + BaseApp.getModel().getUserid())) {
            txtAdd.setVisibility(View.GONE);
            txtDelete.setVisibility(View.GONE);
            txtSend.setVisibility(View.GONE);
            txtMessage.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(getIntent().getBundleExtra("data").getString("isFriend"))) {
            isFriend = getIntent().getBundleExtra("data").getString("isFriend");
            // Only the exact value "0" counts as not a friend; any other non-empty value, such as
            // "1", shows the friend actions and remark settings.
            if (isFriend.equals("0")) {
                txtAdd.setVisibility(View.VISIBLE);
                txtDelete.setVisibility(View.GONE);
                txtSend.setVisibility(View.GONE);
                txtMessage.setVisibility(View.GONE);
                llBeiZhu.setVisibility(View.GONE);
                llSettingBeizhu.setVisibility(View.GONE);
            } else {
                txtAdd.setVisibility(View.GONE);
                txtDelete.setVisibility(View.VISIBLE);
                txtSend.setVisibility(View.VISIBLE);
                txtMessage.setVisibility(View.VISIBLE);
                llSettingBeizhu.setVisibility(View.VISIBLE);
                // name still holds the intent value here, so the remark row appears only when a
                // name was passed in.
                if (!TextUtils.isEmpty(name)) {
                    llBeiZhu.setVisibility(View.VISIBLE);
                    txtBeiZhu.setText(name);
                } else {
                    llBeiZhu.setVisibility(View.GONE);
                }
            }
        } else {
            // With no isFriend value only the message button is made visible; the rest keep their
            // layout defaults.
            txtMessage.setVisibility(View.VISIBLE);
        }
        // The profile request runs after the buttons are set and does not change their visibility.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        String param = HttpUtils.getJSONParam("GetUserMessage", map);
        HttpUtils.getOtherInfo(param, new Subscriber<BaseEntityRes<User>>() {
            @Override
            public void onError(Throwable error) {
                ToolsUtil.print("----", "获取用户详情失败：" + error.getMessage());
            }

            @Override
            public void onNext(BaseEntityRes<User> result) {
                // Only code 200 fills the views; any other code shows the server's error text.
                if (result.code == 200) {
                    User user = result.data;
                    txtId.setText("" + user.Id);
                    if (!TextUtils.isEmpty(user.Phone)) {
                        txtPhone.setText(user.Phone);
                    } else {
                        txtPhone.setText("未设置");
                    }
                    if (!TextUtils.isEmpty(user.Name)) {
                        // name is overwritten with the fetched display name, so a chat opened
                        // later uses it instead of the intent value.
                        name = user.Name;
                        txtName.setText(user.Name);
                    } else {
                        txtName.setText("未设置");
                        name = user.Phone;
                        if (name != null) {
                            // Masks the middle four digits of an eleven-digit run, e.g.
                            // 13812345678 becomes 138****5678; text not matching the pattern is
                            // left as it is.
                            name = name.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                        }
                    }
                    // remarkName stays the intent name unless that was empty, in which case it
                    // takes the display name or masked phone.
                    if (TextUtils.isEmpty(remarkName)) {
                        remarkName = name;
                    }
                    img = user.PhotoPath;
                    // Relative paths get the server prefix so Glide receives a full URL; paths
                    // already starting with http are kept.
                    if (img != null && !img.startsWith("http")) {
                        img = "http://203.0.113.10/" + user.PhotoPath;
                    }
                    // The first load shows the plain avatar, with the launcher icon while loading
                    // and on failure.
                    Glide.with(FriendDetailActivity.this).load(img).placeholder(R.drawable.ic_launcher)
                            .error(R.drawable.ic_launcher).into(imgHead);
                    // The second load draws a blurred (radius 25), center-cropped copy of the same
                    // image into the background view.
                    Glide.with(FriendDetailActivity.this).load(img).bitmapTransform(new BlurTransformation(FriendDetailActivity.this, Glide.get(FriendDetailActivity.this).getBitmapPool(), 25), new CenterCrop(FriendDetailActivity.this)).into(rl);
                } else {
                    ToolsUtil.toast(FriendDetailActivity.this, result.error);
                }
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    private void initData() {
        txtSend = (TextView) findViewById(R.id.txtSend);
        txtMessage = (TextView) findViewById(R.id.txtMessage);
        txtDelete = (TextView) findViewById(R.id.txtDelete);
        txtAdd = (TextView) findViewById(R.id.txtAdd);
        txtName = (TextView) findViewById(R.id.txtName);
        txtPhone = (TextView) findViewById(R.id.txtPhone);
        txtId = (TextView) findViewById(R.id.txtId);
        fanhui = (ImageView) findViewById(R.id.fanhui);
        imgHead = (ImageView) findViewById(R.id.imgHead);
        rl = (ImageView) findViewById(R.id.rl);
        // Registers these six views with the base class's click handling, which reaches onClick
        // below.
        setListener(txtSend, txtMessage, txtDelete, txtAdd, fanhui, imgHead);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.fanhui:
                finish();
                break;
            case R.id.imgHead:
                Intent it = new Intent();
                Bundle bundle = new Bundle();
                // The viewer gets the avatar URL and a "data" bundle holding the string "2"; img
                // is still null if the profile has not loaded.
                bundle.putString("data", "2");
                it.setClass(this, SinglePicActivity.class);
                it.putExtra("url", img);
                it.putExtra("data", bundle);
                startActivity(it);
                break;
            case R.id.txtSend://赠送
                Intent intent = new Intent(this, SendCoinActivity.class);
                intent.putExtra("id", id);
                // Request code 23 links the gift screen's result to onActivityResult.
                startActivityForResult(intent, 23);
                break;
            case R.id.txtMessage:
                // name is the fetched display name once loaded, otherwise the intent name.
                RongIM.getInstance().startPrivateChat(this, id, name);
                break;
            case R.id.txtDelete:
                // Deleting asks for confirmation first; only the positive button sends the
                // request.
                CustomDialog.Builder builder = new CustomDialog.Builder(this);
                builder.setMessage("确定要删除此好友吗？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("friendid", id);
                        map.put("userid", BaseApp.getModel().getUserid());
                        String param = HttpUtils.getJSONParam("DeleteFriend", map);
                        HttpUtils.applyFriend(param, new Subscriber<BaseEntityRes>() {
                            @Override
                            public void onError(Throwable error) {
                                ToolsUtil.print("----", "删除成功：" + error.getMessage());
                            }

                            @SuppressWarnings("unchecked")
                            @Override
                            public void onNext(BaseEntityRes result) {
                                // On any response this screen shows a toast and closes.
                                ToolsUtil.toast(FriendDetailActivity.this, "删除成功");
                                finish();
                            }

                            @Override
                            public void onCompleted() {
                            }
                        });
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
                break;
            case R.id.txtAdd://添加好友
                HashMap<String, Object> param = new HashMap<String, Object>();
                // A 200 reply only means the request was filed, so the buttons are left as they
                // are.
                param.put("userid", BaseApp.getModel().getUserid());
                param.put("friendid", id);
                HttpUtils.applyFriend(HttpUtils.getJSONParam("SaveFriend", param), new Subscriber<BaseEntityRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolsUtil.print("----", "添加好友：" + e.getMessage());
                    }

                    @Override
                    public void onNext(BaseEntityRes response) {
                        if (response.code == 200) {
                            ToolsUtil.toast(FriendDetailActivity.this, "申请成功，请耐心等待");
                        } else {
                            ToolsUtil.toast(FriendDetailActivity.this, response.error);
                        }
                    }
                });
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Acts only on request 23 returning result code 1; the returned intent must then carry
        // "num" and "id".
        if (requestCode == 23 && resultCode == 1) {
            RedPackageMessage myTextMessage = RedPackageMessage.obtain(intent.getStringExtra("num"));
            Message myMessage = Message.obtain(intent.getStringExtra("id"), Conversation.ConversationType.PRIVATE, myTextMessage);
            // Wraps the gift amount in a RedPackageMessage and sends it as a private message to
            // the returned id; every send callback is empty, so the outcome is not shown on
            // screen.
            RongIM.getInstance().sendMessage(myMessage, "", "", new IRongCallback.ISendMediaMessageCallback() {
                @Override
                public void onProgress(Message message, int i) {

                }

                @Override
                public void onCanceled(Message message) {

                }

                @Override
                public void onAttached(Message message) {

                }

                @Override
                public void onSuccess(Message message) {

                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                }
            });
        }
    }

    /**
     * These remark views are bound by ButterKnife in onCreate, unlike the fields looked up in
     * initData.
     */
    @Bind(R.id.llBeizhu)
    LinearLayout llBeiZhu;
    @Bind(R.id.txtBeiZhu)
    TextView txtBeiZhu;
    @Bind(R.id.llSettingBeizhu)
    LinearLayout llSettingBeizhu;

    @OnClick(R.id.llSettingBeizhu)
    public void onViewClicked() {
        // Opens the remark screen with the friend id, current remarkName and avatar URL, using
        // startActivity, so no result comes back here.
        Intent it = new Intent();
        it.setClass(this, FriendSettingBeiZhuActivity.class);
        it.putExtra("id", id);
        it.putExtra("name", remarkName);
        it.putExtra("img", img);
        startActivity(it);
    }
}

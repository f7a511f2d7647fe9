/*
 * Lets the user edit the remark name for one friend. The friend id, current name and avatar URL
 * arrive as intent extras and fill the input; the toolbar action, labelled save, sends the new
 * text to the server and, on success, updates the chat library's cached user info so conversations
 * show the new remark, then closes.
 */
package com.ixvafen.guomilife.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.Bind;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.BaseEntityRes;
import com.ixvafen.guomilife.presenter.base.BasePresenterImp;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.activity.base.ToolBarActivity;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.ToolsUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;

import rx.Subscriber;

public class FriendSettingBeiZhuActivity extends ToolBarActivity {


    @Override
    protected CharSequence provideTitle() {
        return "设置备注";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_friend_setting_bei_zhu;
    }

    @Bind(R.id.et)
    EditText et;
    private String id;
    private String img;

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        // These extras come from the friend detail screen; img may be null.
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        img = getIntent().getStringExtra("img");
        tvAction.setText("保存");
        et.setText(name);
    }

    @Override
    public boolean canAction() {
        return true;
    }

    private String name;
    @Override
    protected void action() {
        super.action();
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", BaseApp.getModel().getUserid());
        map.put("friendid", id);
        // The text is sent as typed, including an empty string.
        map.put("rname", et.getText().toString());
        HttpUtils.applyFriend(HttpUtils.getJSONParam("ChangeFriendRName", map), new Subscriber<BaseEntityRes>() {
            @Override
            public void onError(Throwable error) {
                ToolsUtil.print("----", "获取用户列表：" + error.getMessage());
            }

            @Override
            public void onNext(BaseEntityRes result) {
                if (result.code == 200) {
                    toast("设置成功");
                    // The cache entry uses the entered remark as display name and a null avatar
                    // URI when no img was passed, since Uri.parse cannot take null.
                    UserInfo info = new UserInfo(id, et.getText().toString(), img == null ? null : Uri.parse(img));
                    RongIM.getInstance().refreshUserInfoCache(info);
                    finish();
                } else {
                    toast(result.error);
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    public void initListeners() {

    }

    @Override
    public BasePresenterImp createPresenter() {
        return null;
    }
}

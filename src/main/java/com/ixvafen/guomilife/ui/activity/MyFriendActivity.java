/*
 * Shows the signed-in user's friend list and a badge counting pending friend applications. Each
 * onResume fires two requests through HttpUtils.addNewFriend. requestData asks for
 * "SelectFriended" and refills the list that backs the adapter. getHasNewFriend asks for
 * "SelectApplyList" and sets newFriendNum and the badge. Tapping a row opens FriendDetailActivity
 * with that friend's id and remark name, while onClick handles the back image and the new-friend
 * row.
 */
package com.ixvafen.guomilife.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.BaseEntityRes;
import com.ixvafen.guomilife.model.User;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.adapter.SearchFriendAdapter;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.ToolsUtil;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Subscriber;

public class MyFriendActivity extends BaseActivity2 {
    /**
     * Count of pending applications that drives the badge; it stays 0 until a SelectApplyList
     * reply with code 200 arrives.
     */
    private int newFriendNum;//是否有新好友
    private ListView listView;
    private ImageView fanhui;
    /**
     * Backing list shared with the adapter; requestData clears and refills this same instance, so
     * it must not be reassigned after onCreate or the adapter would show a stale list.
     */
    private ArrayList<User> list;
    private SearchFriendAdapter adapter;
    private RelativeLayout llNewFriend;
    private TextView txtHadNewFriend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_friend);
        listView = (ListView) findViewById(R.id.listview);
        fanhui = (ImageView) findViewById(R.id.fanhui);
        llNewFriend = (RelativeLayout) findViewById(R.id.llNewFriend);
        txtHadNewFriend = (TextView) findViewById(R.id.txtHadNewFriend);

        // The private field has not been assigned yet here, so the badge starts hidden;
        // getHasNewFriend, run from onResume, shows it once a count arrives.
        if (newFriendNum > 0) {
            txtHadNewFriend.setVisibility(View.VISIBLE);
            txtHadNewFriend.setText("" + newFriendNum);
        } else {
            txtHadNewFriend.setVisibility(View.GONE);
        }
        setListener(fanhui, llNewFriend);
        list = new ArrayList<>();
        adapter = new SearchFriendAdapter(MyFriendActivity.this, list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent it = new Intent();
                it.setClass(MyFriendActivity.this, FriendDetailActivity.class);
                Bundle bundle = new Bundle();
                // position indexes list directly, so the list and the rows must stay in the same
                // order; isFriend is fixed at "1" because this list is only filled from the friend
                // query.
                bundle.putString("id", "" + list.get(position).FriendId);
                bundle.putString("isFriend", "1");
                bundle.putString("name", list.get(position).RemarkName);
                // The extras travel as one nested Bundle under the key "data", so the receiving
                // screen must read that key first.
                it.putExtra("data", bundle);
                startActivity(it);
            }
        });
    }

    public void getHasNewFriend() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", BaseApp.getModel().getUserid());
        // Row 0 with up to 1000 rows is one page; only the size of the returned list is used, so
        // the badge counts whatever this single page holds.
        map.put("startRowIndex", 0);
        map.put("maximumRows", 1000);
        HttpUtils.addNewFriend(HttpUtils.getJSONParam("SelectApplyList",
                map), new Subscriber<BaseEntityRes<ArrayList<User>>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                ToolsUtil.print("----", "获取用户列表：" + throwable.getMessage());
            }

            @Override
            public void onNext(BaseEntityRes<ArrayList<User>> response) {
                // Non-200 replies leave the count and badge unchanged and show no toast, unlike
                // requestData.
                if (response.code == 200) {
                    newFriendNum = response.data.size();
                    if (newFriendNum > 0) {
                        txtHadNewFriend.setVisibility(View.VISIBLE);
                        txtHadNewFriend.setText("" + newFriendNum);
                    } else {
                        txtHadNewFriend.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on every resume, so the list and badge refresh after coming back from
        // the detail or application screens.
        requestData();
        getHasNewFriend();
    }

    /**
     * 获取我的好友
     */
    private void requestData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", BaseApp.getModel().getUserid());
        HttpUtils.addNewFriend(HttpUtils.getJSONParam
                ("SelectFriended", map), new Subscriber<BaseEntityRes<ArrayList<User>>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                ToolsUtil.print("----", "获取用户列表：" + throwable.getMessage());
            }

            @Override
            public void onNext(BaseEntityRes<ArrayList<User>> response) {
                if (response.code == 200) {
                    // Clearing before addAll replaces the rows instead of appending, so repeated
                    // resumes don't duplicate friends.
                    list.clear();
                    list.addAll(response.data);
                    adapter.notifyDataSetChanged();
                } else {
                    ToolsUtil.toast(MyFriendActivity.this, response.error);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.fanhui:
                finish();
                break;
            case R.id.llNewFriend:
                Intent it = new Intent();
                it.setClass(this, ApplyFriendActivity.class);
                startActivity(it);
                break;
            default:
                break;
        }
    }
}

/*
 * Shows the current user's messages in a list under the trade-info layout. onCreate runs initView,
 * which looks up the list and the back button and registers the button for clicks. SelectMessage
 * then requests the user's messages, and on success it sets a new adapter over the returned list.
 */
package com.ixvafen.guomilife.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.JiaoYiXinXiBean;
import com.ixvafen.guomilife.model.Message;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.adapter.XiaoXi_JiaoYiXinXiAdapter;
import com.ixvafen.guomilife.utils.AsyncSubscriber;
import com.ixvafen.guomilife.utils.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 消息界面的交易信息
 */
public class D2_XiaoXi_JiaoYiActivity extends BaseActivity2 {

    private ListView listView;
    private final String TAG = "A0_ShouYeActivity";
    private List<JiaoYiXinXiBean> jiaoyiList;
    private JiaoYiXinXiBean jiaoYiBean;
    private ImageView img_fanhui;
    private List<Message> messages;
    private Message message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(R.layout.ui_d2_jiaoyixinxi);

        SelectMessage();
    }

    @Override
    public void initView(int layoutId) {
        super.initView(layoutId);
        listView = (ListView) findViewById(R.id.listview_jiaoyi);
        img_fanhui = (ImageView)findViewById(R.id.img_fanhui);

        setListener(img_fanhui);
    }


    public void SelectMessage() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", BaseApp.getModel().getUserid());
        // The paging values go out as strings, and nothing changes them, so each request asks for
        // the same window: start index 0, at most 10 rows.
        map.put("startRowIndex", "0");
        map.put("maximumRows", "10");

        HttpUtils.SelectMessage(HttpUtils.getJSONParam("SelectMessage",map),
                new AsyncSubscriber<ArrayList<Message>>(this) {

                    @Override
                    public void onRecevieSuccess(ArrayList<Message> t) {
                        Log.i(TAG, "--->>消息中心");
                        // listView is already set because onCreate runs initView before this
                        // request. Each successful response replaces the list and builds a fresh
                        // adapter instead of notifying an existing one.
                        messages = t;

                        XiaoXi_JiaoYiXinXiAdapter adapter = new XiaoXi_JiaoYiXinXiAdapter(messages, D2_XiaoXi_JiaoYiActivity.this);
                        listView.setAdapter(adapter);

                    }
                });
    }





    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.img_fanhui:
                finish();
                break;
        }
    }
}

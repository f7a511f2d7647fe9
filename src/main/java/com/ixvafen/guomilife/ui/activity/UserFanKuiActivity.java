/*
 * A feedback form for one shop. initView reads the shop name and id from the launching intent and
 * shows the name; the submit button sends the typed text to the server and closes the screen once
 * the reply arrives. onCreate must call initView, because that is where the views are bound and
 * both click targets are registered. onClick then sends back to finish and submit to JiuCuo.
 */
package com.ixvafen.guomilife.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.MyWallet;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;
import com.ixvafen.guomilife.utils.AsyncSubscriber;
import com.ixvafen.guomilife.utils.HttpUtils;

import java.util.HashMap;

public class UserFanKuiActivity extends BaseActivity2 {
    ImageView fanhui;
    TextView tv_fankuitijiao, tv_dianpumingcheng;
    EditText add_content;
    /**
     * These start as empty strings. If the intent has no such extras, getStringExtra replaces them
     * with null.
     */
    String shopid = "", shopname = "", categoryname = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(R.layout.ui_userfankui);
    }

    @Override
    public void initView(int resources) {
        super.initView(resources);
        fanhui = (ImageView) this.findViewById(R.id.fanhui);
        tv_fankuitijiao = (TextView) this.findViewById(R.id.tv_fankuitijiao);
        tv_dianpumingcheng = (TextView) this.findViewById(R.id.tv_dianpumingcheng);
        add_content = (EditText) this.findViewById(R.id.add_content);
        try {
            shopname = getIntent().getStringExtra("shopname");
            tv_dianpumingcheng.setText("店铺名称:" + getIntent().getStringExtra("shopname"));
            shopid = getIntent().getStringExtra("shopid");
        } catch (Exception e) {

        }
        setListener(fanhui, tv_fankuitijiao);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.fanhui:
                finish();
                break;
            case R.id.tv_fankuitijiao:
                try {
                    // categoryname holds the typed feedback text, not a category. If reading it
                    // throws, the text from the previous submit is sent again.
                    categoryname = add_content.getText().toString();
                } catch (Exception e) {

                }
                JiuCuo(shopid, shopname, categoryname);
                break;
        }
    }

    public void JiuCuo(String shopid, String shopname, String categoryname) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("shopid", shopid);
        map.put("shopname", shopname);
        // The category sent is always this fixed label. The user's text goes under content, so the
        // parameter named categoryname ends up in content.
        map.put("categoryname", "用户反馈");
        map.put("content", categoryname);
        // The reply is parsed as MyWallet but none of its fields are read. Only the success
        // callback matters: it shows a thank-you toast and finishes the activity.
        HttpUtils.SelectMyWallet(HttpUtils.getJSONParam("JiuCuo", map), new AsyncSubscriber<MyWallet>(this) {
            @Override
            public void onRecevieSuccess(MyWallet bs1) {
                Toast.makeText(UserFanKuiActivity.this, "已提交,谢谢您的反馈", Toast.LENGTH_LONG).show();
                finish();
            }
        });
    }
}

package com.ixvafen.guomilife.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.MyAddress;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.utils.AsyncSubscriber;
import com.ixvafen.guomilife.utils.HttpUtils;

import java.util.HashMap;

/**
 * 新增收货地址：与编辑页同一布局（不显示删除）；"SaveAddress" 不带 id 即新增，
 * 地区、街道与详细地址合成 addressdetail。保存成功后关闭，地址列表页 onStart 时重新加载。
 */
public class D2_DiZhi_XinZengActivity extends BaseActivity2 {
    private EditText shouhuo_name;//收货人
    private EditText shouhuo_phone;//电话
    private EditText shouhuo_youbian;//邮编
    private EditText shouhuo_diqu;//地区
    private EditText shouhuo_jiedao;//街道
    private EditText shouhuo_xiangxidizhi;//地址

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(R.layout.ui_d1_bianji_dizhi);
    }

    @Override
    public void initView(int viewId) {
        super.initView(viewId);
        ((TextView) findViewById(R.id.tv_dizhi_title)).setText("新增收货地址");
        findViewById(R.id.layout_delete).setVisibility(View.GONE);
        shouhuo_name = (EditText) findViewById(R.id.shouhuo_name);
        shouhuo_phone = (EditText) findViewById(R.id.shouhuo_phone);
        shouhuo_youbian = (EditText) findViewById(R.id.shouhuo_youbian);
        shouhuo_diqu = (EditText) findViewById(R.id.shouhuo_diqu);
        shouhuo_jiedao = (EditText) findViewById(R.id.shouhuo_jiedao);
        shouhuo_xiangxidizhi = (EditText) findViewById(R.id.shouhuo_xiangxidizhi);
        setListener(findViewById(R.id.fanhui), findViewById(R.id.layout_save));
    }

    //新增收货地址
    public void SaveAddress() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("addressdetail", shouhuo_diqu.getText().toString().trim()
                + shouhuo_jiedao.getText().toString().trim() + shouhuo_xiangxidizhi.getText().toString().trim());
        map.put("areaid", 0);
        map.put("isdefault", false);
        map.put("lat", BaseApp.getModel().getLat());
        map.put("lng", BaseApp.getModel().getLng());
        map.put("shopid", BaseApp.getModel().getUserid());
        map.put("phone", shouhuo_phone.getText().toString().trim());
        map.put("postcode", shouhuo_youbian.getText().toString().trim());
        map.put("name", shouhuo_name.getText().toString().trim());
        HttpUtils.SaveAddress(HttpUtils.getJSONParam("SaveAddress", map),
                new AsyncSubscriber<MyAddress>(this) {
                    @Override
                    public void onRecevieSuccess(MyAddress t) {
                        Toast.makeText(D2_DiZhi_XinZengActivity.this, "新增收货地址成功", Toast.LENGTH_SHORT).show();
                        finish();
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
            case R.id.layout_save:
                SaveAddress();
                break;
        }
    }
}

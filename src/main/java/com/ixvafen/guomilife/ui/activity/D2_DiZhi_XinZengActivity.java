/*
 * Reuses the edit page's layout and its sending logic, overriding only the title setup and the
 * request body.
 */
package com.ixvafen.guomilife.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;

import java.util.HashMap;

/**
 * 新增收货地址：与编辑页同一布局（不显示删除）；"SaveAddress" 不带 id 即新增，
 * 地区、街道与详细地址合成 addressdetail。保存成功后关闭，地址列表页 onStart 时重新加载。
 */
public class D2_DiZhi_XinZengActivity extends D2_DiZhi_BianJiActivity {

    @Override
    protected void showAddress() {
        ((TextView) findViewById(R.id.tv_dizhi_title)).setText("新增收货地址");
        // With the delete row hidden, a new address cannot be deleted from this page.
        findViewById(R.id.layout_delete).setVisibility(View.GONE);
    }

    //新增收货地址
    @Override
    public void SaveAddress() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // The three inputs are joined with no separator, so area "A", street "B" and detail "12"
        // give "AB12".
        map.put("addressdetail", shouhuo_diqu.getText().toString().trim()
                + shouhuo_jiedao.getText().toString().trim() + shouhuo_xiangxidizhi.getText().toString().trim());
        map.put("areaid", 0);
        // The new address is never marked as default here, and the coordinates below come from the
        // shared model, not from the typed address.
        map.put("isdefault", false);
        map.put("lat", BaseApp.getModel().getLat());
        map.put("lng", BaseApp.getModel().getLng());
        sendAddress(map, "新增收货地址成功");
    }
}

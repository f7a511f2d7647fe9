/*
 * Help screen that shows a static how-to-buy layout and closes when its back icon is tapped.
 */
package com.ixvafen.guomilife.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;

public class C1_BangZhu_RuHeGouMaiActivity extends BaseActivity2{
    private ImageView fanhui;// 如何购买的返回按钮

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_c1_ruhegoumai);
        fanhui=(ImageView)findViewById(R.id.fanhui);
        setListener(fanhui);
    }

    @Override
    public void onClick(View _v) {
        // Lets the base class handle the click first, then finishes the screen when the back icon
        // was tapped.
        super.onClick(_v);
        switch (_v.getId()) {
            case R.id.fanhui:
                finish();
                break;
        }
    }
}

/*
 * Base for simple screens that load a layout directly and send every click through one onClick.
 * That onClick does nothing here, so subclasses override it and check the view id.
 */
package com.ixvafen.guomilife.ui.activity.base;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.ixvafen.guomilife.utils.UserUtil;

/**
 * 简单页面的Activity基类：initView(布局) 加载布局，setListener(控件...) 把点击交给 onClick
 */
public class BaseActivity2 extends AppCompatActivity implements View.OnClickListener {

    /**
     * 加载布局；子类覆盖时先调super，再查找控件
     */
    public void initView(int layoutId) {
        setContentView(layoutId);
    }

    /**
     * 给各控件设置点击监听（本页面），null跳过
     */
    public void setListener(View... views) {
        // Registers this activity as the listener on each view passed, skipping null entries so
        // views can be passed straight from findViewById.
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    /**
     * 本地保存的值（与 UserUtil 同一存储），没保存过返回 ""
     */
    public String getSharedPreferenceValue(String key) {
        return new UserUtil(this).getSharedPreferences(key);
    }

    public void putSharedPreferenceValue(String key, String value) {
        new UserUtil(this).putSharedPreferences(key, value);
    }

    @Override
    public void onClick(View v) {
    }
}

/*
 * Fragment whose setListener makes it the click listener of several views at once; onClick does
 * nothing until a subclass overrides it.
 */
package com.ixvafen.guomilife.ui.fragment;

import android.support.v4.app.Fragment;
import android.view.View;

/**
 * 简单Fragment基类：setListener(控件...) 把点击交给 onClick
 */
public class BaseFragment3 extends Fragment implements View.OnClickListener {

    /**
     * 给各控件设置点击监听（本Fragment），null跳过
     */
    public void setListener(View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View v) {
    }
}

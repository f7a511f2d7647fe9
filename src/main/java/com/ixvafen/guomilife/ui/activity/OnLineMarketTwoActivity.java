/*
 * Reuses the merchant tab page for free-shipping merchants, changing only the title and the
 * fragment each tab shows. Tab 0 gets a fragment with no arguments. Each other tab gets a category
 * fragment that is given that category's id and an empty content string.
 */
package com.ixvafen.guomilife.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ixvafen.guomilife.ui.fragment.OnLineMarketTwoAllFragment;
import com.ixvafen.guomilife.ui.fragment.OnLineMarketTwoFragment;

/**
 * 包邮商家（199）：data 里 title 为二级分类列表，pos（字符串）为先打开的页签；
 * 第0页"全部"为全部包邮商家，第 i 页为第 i-1 个二级分类的商家
 */
public class OnLineMarketTwoActivity extends OnLineMarketShopActivity {

    @Override
    protected String provideTitle() {
        return "包邮商家";
    }

    @Override
    protected Fragment providePage(int position) {
        if (position == 0) {
            return new OnLineMarketTwoAllFragment();
        }
        Fragment fragment = new OnLineMarketTwoFragment();
        Bundle args = new Bundle();
        args.putString("id", titles.get(position - 1).Id + "");
        args.putString("content", "");
        fragment.setArguments(args);
        return fragment;
    }
}

/*
 * Shows a shop's free-shipping threshold and its HTML introduction, both read from the fragment's
 * arguments in initThings; it loads nothing else.
 */
package com.ixvafen.guomilife.ui.fragment;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.presenter.base.BasePresenterImp;
import com.ixvafen.guomilife.ui.activity.base.ToolBarFragment;

/**
 * 线上店铺首页的"店铺介绍"页：参数 content 为店铺简介（HTML），minPrice 为包邮的起点（米币）
 */
public class OtherShopIndexFragment_ShopIntro extends ToolBarFragment<BasePresenterImp> {

    @Override
    protected void initThings(View view) {
        super.initThings(view);
        // Arguments must have been set before the fragment is shown, otherwise this line fails.
        String content = getArguments().getString("content");
        String minPrice = getArguments().getString("minPrice");
        double min = 0;
        try {
            // A null or non-numeric minPrice leaves min at 0, which shows 全场包邮; 88.5 shows 满88米币包邮
            // after truncation.
            min = Double.parseDouble(minPrice);
        } catch (Exception e) {
        }
        ((TextView) view.findViewById(R.id.txtMinPrice)).setText(min > 0 ? "满" + (int) min + "米币包邮" : "全场包邮");
        ((TextView) view.findViewById(R.id.txtContent)).setText(TextUtils.isEmpty(content) ? "暂无店铺介绍" : Html.fromHtml(content));
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_othershopindex_shopintro;
    }

    @Override
    public BasePresenterImp createPresenter() {
        return null;
    }

    @Override
    public void initListeners() {
    }
}

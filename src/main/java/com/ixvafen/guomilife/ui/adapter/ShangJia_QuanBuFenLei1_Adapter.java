/*
 * Lists the top-level product categories by Name in the popup text row. As a SelectedRowAdapter,
 * it paints the row given to setSelectedPosition white and every other row in the background
 * color.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.ShouYe_ProductCategory;
import com.ixvafen.guomilife.ui.adapter.base.SelectedRowAdapter;

import java.util.List;

/**
 * 分类筛选的第一列：大分类（选中的一项背景变白）
 */
public class ShangJia_QuanBuFenLei1_Adapter extends SelectedRowAdapter<ShouYe_ProductCategory> {

    public ShangJia_QuanBuFenLei1_Adapter(Context context, List<ShouYe_ProductCategory> list) {
        super(context, list, R.layout.item_popup_text);
    }

    @Override
    protected void bindRow(View row, ShouYe_ProductCategory item) {
        ((TextView) row.findViewById(R.id.tv_name)).setText(item.Name);
    }
}

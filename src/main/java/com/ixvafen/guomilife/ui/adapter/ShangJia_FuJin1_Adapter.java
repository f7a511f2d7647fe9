/*
 * Binds each district of the current city into the shared single-text popup row by its Name. The
 * white background of the picked row comes from SelectedRowAdapter, so the caller marks that row
 * with setSelectedPosition and then refreshes the list.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.AreaShi;
import com.ixvafen.guomilife.ui.adapter.base.SelectedRowAdapter;

import java.util.List;

/**
 * 附近筛选的第一列：当前城市的各区县（选中的一项背景变白）
 */
public class ShangJia_FuJin1_Adapter extends SelectedRowAdapter<AreaShi> {

    public ShangJia_FuJin1_Adapter(Context context, List<AreaShi> list) {
        super(context, list, R.layout.item_popup_text);
    }

    @Override
    protected void bindRow(View row, AreaShi item) {
        TextView tv_name = (TextView) row.findViewById(R.id.tv_name);
        tv_name.setText(item.Name);
    }
}

/*
 * Shows each subcategory's Name in the shared popup text row, in the order of the given list; it
 * adds no entry of its own and no selection highlight.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.ChildrenCategory;
import com.ixvafen.guomilife.ui.adapter.base.ListRowAdapter;

import java.util.List;

/**
 * 分类筛选：本分类的"全部"和各子分类
 */
public class ShouYe_FenLei_QuanBuAdapter extends ListRowAdapter<ChildrenCategory> {

    public ShouYe_FenLei_QuanBuAdapter(Context context, List<ChildrenCategory> list) {
        super(context, list, R.layout.item_popup_text);
    }

    @Override
    protected void bindRow(View row, ChildrenCategory item) {
        TextView tv_name = (TextView) row.findViewById(R.id.tv_name);
        tv_name.setText(item.Name);
    }
}

/*
 * Fills the popup text row with each distance option's getStrLength() label. It extends
 * ListRowAdapter directly rather than SelectedRowAdapter, so no row in this column ever gets the
 * white selected background.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.FuJinLengthBean;
import com.ixvafen.guomilife.ui.adapter.base.ListRowAdapter;

import java.util.List;

/**
 * 附近筛选的第二列：距离（附近、1千米……全城）
 */
public class ShangJia_FuJin2_Adapter extends ListRowAdapter<FuJinLengthBean> {

    public ShangJia_FuJin2_Adapter(Context context, List<FuJinLengthBean> list) {
        super(context, list, R.layout.item_popup_text);
    }

    @Override
    protected void bindRow(View row, FuJinLengthBean item) {
        TextView tv_name = (TextView) row.findViewById(R.id.tv_name);
        tv_name.setText(item.getStrLength());
    }
}

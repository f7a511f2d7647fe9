/*
 * Binds each String item into R.id.tv_name of its row. The protected constructor lets subclasses
 * such as SearchHistoryAdapter choose another layout. That layout must also contain tv_name, since
 * bindRow always looks up that id.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.ui.adapter.base.ListRowAdapter;

import java.util.List;

/**
 * 热门搜索：网格里每格一个搜索词
 */
public class HotSearchAdapter extends ListRowAdapter<String> {

    public HotSearchAdapter(Context context, List<String> list) {
        this(context, list, R.layout.item_hot_search);
    }

    /**
     * 同样每行一个搜索词，用另一个含 tv_name 的布局
     */
    protected HotSearchAdapter(Context context, List<String> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void bindRow(View row, String item) {
        ((TextView) row.findViewById(R.id.tv_name)).setText(item);
    }
}

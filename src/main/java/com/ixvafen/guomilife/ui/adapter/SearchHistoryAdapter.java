/*
 * Uses HotSearchAdapter's binding, one search term per row in tv_name, with the
 * item_search_history layout.
 */
package com.ixvafen.guomilife.ui.adapter;

import android.content.Context;

import com.ixvafen.guomilife.R;

import java.util.List;

/**
 * 搜索记录列表：每行一条搜索词
 */
public class SearchHistoryAdapter extends HotSearchAdapter {

    public SearchHistoryAdapter(Context context, List<String> list) {
        super(context, list, R.layout.item_search_history);
    }
}

/*
 * Narrows ListRowAdapter to one page by shifting count, item and id by page times pageSize.
 */
package com.ixvafen.guomilife.ui.adapter.base;

import android.content.Context;

import java.util.List;

/**
 * 分页网格（ViewPager的一页）的适配器基类：拿到全部数据和页码 page，只显示本页的 pageSize 个。
 */
public abstract class PageRowAdapter<M> extends ListRowAdapter<M> {

    private int page;
    private int pageSize;

    public PageRowAdapter(Context context, List<M> list, int layoutId, int page, int pageSize) {
        super(context, list, layoutId);
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public int getCount() {
        // With 10 items and pageSize 4, pages 0, 1, 2 and 3 count 4, 4, 2 and 0; the max keeps
        // pages past the end at zero.
        return Math.max(0, Math.min(pageSize, list.size() - page * pageSize));
    }

    @Override
    public M getItem(int position) {
        return list.get(position + page * pageSize);
    }

    @Override
    public long getItemId(int position) {
        // Ids are absolute indexes in the full list.
        return position + page * pageSize;
    }
}

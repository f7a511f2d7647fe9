/*
 * Activity base that adds pull-to-refresh to load-more paging. initThings wires the list, the
 * subclass adapter and the layout manager into a LoadMorePaging helper, with this activity as
 * owner. Both a pull-down refresh and the helper's scroll trigger go through requestPage, which
 * records the start row and calls presenter.getData(page, count). The presenter's rows come back
 * through bd, where start row 0 replaces the list and any other start row appends.
 */
package com.ixvafen.guomilife.ui.activity.base;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.presenter.base.RefreshAndLoadMorePresenter;
import com.ixvafen.guomilife.ui.adapter.base.BaseAdapter;

import java.util.List;

/**
 * 下拉刷新 + 上拉加载更多的列表Activity基类。
 * 布局需含 R.id.swipe_refresh_layout 和 R.id.recycler_view（可 include @layout/base_swipe_recycler_view）。
 * page 是请求的起始行（startRowIndex），count 是每页行数；下拉刷新从第0行重新请求，
 * 滑到底部且presenter报告 hasMore 时从已加载的行数接着请求。
 */
public abstract class SwipeRecycleViewActivity<P extends RefreshAndLoadMorePresenter, A extends BaseAdapter<?, M, ?>, M>
        extends SwipeRefreshActivity<P> implements LoadMorePaging.Owner<M> {

    protected RecyclerView recyclerView;
    protected A adapter;
    protected int page = 0;
    protected int count = 10;
    private final LoadMorePaging<M> paging = new LoadMorePaging<>();

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        adapter = provideAdapter();
        paging.setUp(recyclerView, adapter, this, provideLayoutManager());
    }

    protected abstract A provideAdapter();

    protected abstract RecyclerView.LayoutManager provideLayoutManager();

    /**
     * 下拉刷新：从第0行重新请求
     */
    @Override
    public void requestDataRefresh() {
        super.requestDataRefresh();
        // The helper's isLoading flag is cleared so a list restarting from row 0 is not left
        // marked as mid-load by an earlier load-more request.
        paging.isLoading = false;
        requestPage(0);
    }

    @Override
    public void requestPage(int page) {
        // Recording page first is what lets bd know, when the rows arrive, whether this was a
        // refresh or a further page.
        this.page = page;
        presenter.getData(page, count);
    }

    /**
     * 绑定一页数据：page为0时替换，否则追加
     */
    public void bd(List<M> data) {
        // For example, page 0 from a refresh replaces the list, while page 10 (ten rows already
        // loaded) appends the next rows after them.
        paging.bd(data, page == 0);
    }

    @Override
    public LoadMorePaging<M> paging() {
        return paging;
    }
}

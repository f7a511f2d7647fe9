package com.ixvafen.guomilife.ui.activity.base;

import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.presenter.base.RefreshAndLoadMorePresenter;
import com.ixvafen.guomilife.ui.adapter.base.BaseAdapter;
import com.ixvafen.guomilife.ui.view.base.LoadMoreView;
import com.ixvafen.guomilife.ui.view.base.OnItemClickListener;

import java.util.List;

/**
 * 下拉刷新 + 上拉加载更多的列表Activity基类。
 * 布局需含 R.id.swipe_refresh_layout 和 R.id.recycler_view（可 include @layout/base_swipe_recycler_view）。
 * page 是请求的起始行（startRowIndex），count 是每页行数；下拉刷新从第0行重新请求，
 * 滑到底部且presenter报告 hasMore 时从已加载的行数接着请求。
 */
public abstract class SwipeRecycleViewActivity<P extends RefreshAndLoadMorePresenter, A extends BaseAdapter<?, M, ?>, M>
        extends SwipeRefreshActivity<P> implements LoadMoreView, OnItemClickListener<M> {

    protected RecyclerView recyclerView;
    protected A adapter;
    protected int page = 0;
    protected int count = 10;
    /**
     * presenter 报告 hasMore 后才会自动加载下一页
     */
    private boolean canLoadMore = false;
    private boolean isLoading = false;

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        adapter = provideAdapter();
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(provideLayoutManager());
        recyclerView.setAdapter(adapter);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                onscroll(recyclerView, dx, dy);
            }
        });
    }

    protected abstract A provideAdapter();

    protected abstract RecyclerView.LayoutManager provideLayoutManager();

    /**
     * 列表滚动：向下滑到底部时加载更多
     */
    public void onscroll(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0 && !ViewCompat.canScrollVertically(recyclerView, 1)) {
            loadMore();
        }
    }

    /**
     * 下拉刷新：从第0行重新请求
     */
    @Override
    public void requestDataRefresh() {
        super.requestDataRefresh();
        page = 0;
        isLoading = false;
        presenter.getData(page, count);
    }

    /**
     * 绑定一页数据：page为0时替换，否则追加
     */
    public void bd(List<M> data) {
        isLoading = false;
        if (page == 0) {
            adapter.setData(data);
        } else {
            adapter.addData(data);
        }
    }

    @Override
    public void hasMore() {
        canLoadMore = true;
        isLoading = false;
        adapter.hideFooter();
    }

    @Override
    public void noMore() {
        noMore(getString(R.string.base_no_more));
    }

    @Override
    public void loadMore() {
        if (canLoadMore && !isLoading) {
            isLoading = true;
            page = adapter.getData().size();
            adapter.loading();
            presenter.getData(page, count);
        }
    }

    @Override
    public void loadMore(String msg) {
        loadMore();
    }

    @Override
    public void hasMore(String msg) {
        hasMore();
    }

    @Override
    public void noMore(String msg) {
        canLoadMore = false;
        isLoading = false;
        adapter.noMore(msg);
    }
}

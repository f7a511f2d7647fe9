package com.ixvafen.guomilife.ui.activity.base;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.presenter.base.RefreshAndLoadMorePresenter;
import com.ixvafen.guomilife.ui.adapter.base.BaseAdapter;
import com.ixvafen.guomilife.ui.view.base.LoadMoreView;
import com.ixvafen.guomilife.ui.view.base.OnItemClickListener;

import java.util.List;

/**
 * 上拉加载更多的列表Fragment基类。布局需含 R.id.recycler_view（可 include @layout/base_recycler_view）。
 * page 是请求的起始行（startRowIndex），count 是每页行数；
 * 滑到底部且presenter报告 hasMore 时从已加载的行数接着请求。
 */
public abstract class RecycleViewFragment<P extends RefreshAndLoadMorePresenter, A extends BaseAdapter<?, M, ?>, M>
        extends ToolBarFragment<P> implements LoadMoreView, OnItemClickListener<M> {

    protected RecyclerView recyclerView;
    protected A adapter;
    protected int page = 0;
    protected int count = 10;
    /**
     * presenter 报告 hasMore 后才会自动加载下一页
     */
    private boolean canLoadMore = false;
    protected boolean isLoading = false;

    @Override
    protected void initThings(View view) {
        super.initThings(view);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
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
     * 列表滚动：向下滑到底部时加载更多。
     * 子类另设滚动监听时在其中调用此方法。
     */
    public void onscroll(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0 && !ViewCompat.canScrollVertically(recyclerView, 1)) {
            loadMore();
        }
    }

    /**
     * 绑定一页数据：page为0时替换，否则追加
     */
    public void bd(List<M> data) {
        bd(data, 0);
    }

    /**
     * index>0 表示接在前面已显示的数据之后（如按顺序接着加载下一个分类），此时 page 为0也追加
     */
    public void bd(List<M> data, int index) {
        isLoading = false;
        if (page == 0 && index == 0) {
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

/*
 * Fragment base for a RecyclerView list that loads more pages as the user scrolls. initThings
 * finds the list, takes the adapter and layout manager from the subclass, and hands them with this
 * fragment as owner to a LoadMorePaging helper. The helper calls requestPage with the next start
 * row, which records page and asks the presenter for count rows. Results come back through bd,
 * where a first page replaces the list and any later page appends.
 */
package com.ixvafen.guomilife.ui.activity.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.presenter.base.RefreshAndLoadMorePresenter;
import com.ixvafen.guomilife.ui.adapter.base.BaseAdapter;

import java.util.List;

/**
 * 上拉加载更多的列表Fragment基类。布局需含 R.id.recycler_view（可 include @layout/base_recycler_view）。
 * page 是请求的起始行（startRowIndex），count 是每页行数；
 * 滑到底部且presenter报告 hasMore 时从已加载的行数接着请求。
 */
public abstract class RecycleViewFragment<P extends RefreshAndLoadMorePresenter, A extends BaseAdapter<?, M, ?>, M>
        extends ToolBarFragment<P> implements LoadMorePaging.Owner<M> {

    protected RecyclerView recyclerView;
    protected A adapter;
    protected int page = 0;
    protected int count = 10;
    private final LoadMorePaging<M> paging = new LoadMorePaging<>();

    @Override
    protected void initThings(View view) {
        // onCreateView has already created the presenter before this hook runs, so paging may call
        // requestPage as soon as setUp wires it.
        super.initThings(view);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        adapter = provideAdapter();
        paging.setUp(recyclerView, adapter, this, provideLayoutManager());
    }

    protected abstract A provideAdapter();

    protected abstract RecyclerView.LayoutManager provideLayoutManager();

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
        // The list is replaced only when both the start row and index are 0. For example, page 0
        // with index 2 still appends behind the data shown earlier, while page 10 with index 0
        // appends the next ten rows.
        paging.bd(data, page == 0 && index == 0);
    }

    @Override
    public void requestPage(int page) {
        // page is stored before the request goes out, because bd reads it when the data arrives to
        // choose between replacing and appending.
        this.page = page;
        presenter.getData(page, count);
    }

    @Override
    public LoadMorePaging<M> paging() {
        return paging;
    }
}

/*
 * Tracks load-more state for a RecyclerView list, and setUp wires the adapter, layout manager,
 * item clicks and scroll listener. Scrolling down to the bottom calls the owner's onscroll, which
 * calls loadMore. loadMore only requests the next page after hasMore has been reported and while
 * no request is pending. The next request starts at the number of rows the adapter already holds,
 * and bd, hasMore and noMore each clear the pending flag.
 */
package com.ixvafen.guomilife.ui.activity.base;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.ui.adapter.base.BaseAdapter;
import com.ixvafen.guomilife.ui.view.base.LoadMoreView;
import com.ixvafen.guomilife.ui.view.base.OnItemClickListener;

import java.util.List;

/**
 * 上拉加载更多的分页状态，RecycleViewFragment 与 SwipeRecycleViewActivity 共用。
 * page（请求的起始行）和 count 留在列表基类里，子类直接改 page；
 * 滑到底部且presenter报告 hasMore 时从已加载的行数接着请求。
 */
public class LoadMorePaging<M> {

    /**
     * 列表基类实现它即得 LoadMoreView 的回调
     */
    public interface Owner<M> extends LoadMoreView, OnItemClickListener<M> {

        LoadMorePaging<M> paging();

        /**
         * 记下 page 并请求从该行起的一页
         */
        void requestPage(int page);

        String getString(int resId);

        /**
         * 列表滚动：向下滑到底部时加载更多。
         * 子类另设滚动监听时在其中调用此方法。
         */
        default void onscroll(RecyclerView recyclerView, int dx, int dy) {
            // dy > 0 limits this to downward scrolls, and canScrollVertically(recyclerView, 1)
            // returning false means the list is at its bottom.
            if (dy > 0 && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                loadMore();
            }
        }

        @Override
        default void hasMore() {
            paging().hasMore();
        }

        @Override
        default void noMore() {
            noMore(getString(R.string.base_no_more));
        }

        @Override
        default void loadMore() {
            paging().loadMore(this);
        }

        @Override
        default void loadMore(String msg) {
            // The message variants ignore their text, except noMore, which passes it to the
            // adapter's footer.
            loadMore();
        }

        @Override
        default void hasMore(String msg) {
            hasMore();
        }

        @Override
        default void noMore(String msg) {
            paging().noMore(msg);
        }
    }

    private BaseAdapter<?, M, ?> adapter;
    /**
     * presenter 报告 hasMore 后才会自动加载下一页
     */
    private boolean canLoadMore = false;
    /**
     * Set while a page request is pending, so repeated scroll events at the bottom send only one
     * request.
     */
    boolean isLoading = false;

    void setUp(RecyclerView recyclerView, BaseAdapter<?, M, ?> adapter, final Owner<M> owner,
               RecyclerView.LayoutManager layoutManager) {
        this.adapter = adapter;
        adapter.setOnItemClickListener(owner);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // setOnScrollListener replaces any listener set earlier, so a subclass that wants its own
        // must call onscroll from it.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                owner.onscroll(recyclerView, dx, dy);
            }
        });
    }

    /**
     * 绑定一页数据：replace 时替换，否则追加
     */
    void bd(List<M> data, boolean replace) {
        isLoading = false;
        if (replace) {
            adapter.setData(data);
        } else {
            adapter.addData(data);
        }
    }

    void hasMore() {
        canLoadMore = true;
        isLoading = false;
        // Hides the loading footer that loadMore showed.
        adapter.hideFooter();
    }

    void loadMore(Owner<M> owner) {
        if (canLoadMore && !isLoading) {
            isLoading = true;
            // The start row is the number of rows already loaded; e.g. two pages of 10 give page
            // 20.
            int page = adapter.getData().size();
            adapter.loading();
            owner.requestPage(page);
        }
    }

    void noMore(String msg) {
        canLoadMore = false;
        isLoading = false;
        adapter.noMore(msg);
    }
}

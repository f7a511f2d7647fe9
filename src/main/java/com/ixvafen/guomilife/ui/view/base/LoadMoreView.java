/*
 * Adds hasMore, noMore and loadMore, each also overloaded to take a message String.
 */
package com.ixvafen.guomilife.ui.view.base;

public interface LoadMoreView extends BaseView {
    void hasMore();
    void noMore();
    void loadMore();
    void loadMore(String msg);
    void hasMore(String msg);
    void noMore(String msg);
}

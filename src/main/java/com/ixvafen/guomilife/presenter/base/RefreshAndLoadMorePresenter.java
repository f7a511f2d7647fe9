/*
 * Base class for list presenters that page their data and tell a LoadMoreView whether more pages
 * exist. Subclasses implement getData and, after a successful load, call one of the three
 * setDataStatus overloads. Each overload ends in exactly one call to view.noMore or view.hasMore.
 */
package com.ixvafen.guomilife.presenter.base;

import com.ixvafen.guomilife.model.BaseEntityRes;
import com.ixvafen.guomilife.model.Res;
import com.ixvafen.guomilife.ui.view.base.LoadMoreView;

import java.util.List;

/**
 * 下拉刷新和上拉加载
 */

public abstract class RefreshAndLoadMorePresenter<V extends LoadMoreView> extends BasePresenterImp<V> {

    public void setDataStatus(int page, int pagesize, Res baseEntityRes) {
        // Treats page as a page number: page 3, pagesize 10 and 25 records give 30 >= 25, so
        // noMore, while page 2 gives 20 < 25, so hasMore.
        if (page * pagesize >= baseEntityRes.recordCount) {
            view.noMore();
        } else {
            view.hasMore();
        }
    }

    public void setDataStatus(int page, int pagesize, BaseEntityRes baseEntityRes) {
        // Uses recordcount when it is positive and falls back to recordCount otherwise. Page is
        // treated as a row offset: 20 + 10 against 25 records gives noMore.
        if (baseEntityRes.recordcount > 0) {
            if (page + pagesize >= baseEntityRes.recordcount) {
                view.noMore();
            } else {
                view.hasMore();
            }
        } else {
            if (page + pagesize >= baseEntityRes.recordCount) {
                view.noMore();
            } else {
                view.hasMore();
            }
        }
    }

    public void setDataStatus(List data) {
        // The threshold is fixed at 10 and does not depend on pagesize. An empty list also gives
        // noMore.
        if (data.size() < 10) {
            view.noMore();
        } else {
            view.hasMore();
        }
    }

    public abstract void getData(String RDM, String OSSIGN, String MSSIGN, final int page, final int pagesize);

    public abstract void getData(int page, int pagesize);
}

/*
 * Paged CaiDanList screen with content, order type, category and shop getters; getDataSuccess
 * passes an int total alongside the items.
 */
package com.ixvafen.guomilife.ui.view;

import com.ixvafen.guomilife.model.CaiDanList;
import com.ixvafen.guomilife.ui.view.base.LoadMoreView;

import java.util.List;

public interface OtherShopIndexSearchView extends LoadMoreView {


    void getDataSuccess(List<CaiDanList> items,int total);
    void getDataError(String msg);

    String getContent();
    int getOrderType();
    String getCategoryId();
    int getShopId();
}

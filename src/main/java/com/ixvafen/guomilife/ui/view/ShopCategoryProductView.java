/*
 * Has the same callbacks and getters as OtherShopIndexSearchView except getShopId, so items and an
 * int total arrive together.
 */
package com.ixvafen.guomilife.ui.view;

import com.ixvafen.guomilife.model.CaiDanList;
import com.ixvafen.guomilife.ui.view.base.LoadMoreView;

import java.util.List;

public interface ShopCategoryProductView extends LoadMoreView {

    void getDataSuccess(List<CaiDanList> items,int total);
    void getDataError(String msg);

    String getContent();
    int getOrderType();
    String getCategoryId();
}

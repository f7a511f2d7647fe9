/*
 * Paged CaiDanList screen for one shop; getShopId returns a String here, not the int used in
 * OtherShopIndexSearchView.
 */
package com.ixvafen.guomilife.ui.view;

import com.ixvafen.guomilife.model.CaiDanList;
import com.ixvafen.guomilife.ui.view.base.LoadMoreView;

import java.util.List;

public interface OtherShopIndexView extends LoadMoreView {

    void getDataSuccess(List<CaiDanList> items);
    void getDataError(String msg);
    String getShopId();
}

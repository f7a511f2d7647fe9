/*
 * Receives two kinds of results, an AllFenLei list and a List of CaiDanList products, through
 * separate success callbacks that share a single getDataError.
 */
package com.ixvafen.guomilife.ui.view;

import com.ixvafen.guomilife.model.AllFenLei;
import com.ixvafen.guomilife.model.CaiDanList;
import com.ixvafen.guomilife.ui.view.base.LoadMoreView;

import java.util.ArrayList;
import java.util.List;

public interface OnLineMarketView extends LoadMoreView {

    void getDataSuccess(ArrayList<AllFenLei> items);
    void getProductListSuceess(List<CaiDanList> items);
    void getDataError(String msg);
}

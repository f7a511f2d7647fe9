/*
 * Paged CaiDanList screen whose category id is a String, unlike the int in IndexRecommendView;
 * results come through getDataSuccess or getDataError.
 */
package com.ixvafen.guomilife.ui.view;

import com.ixvafen.guomilife.model.CaiDanList;
import com.ixvafen.guomilife.ui.view.base.LoadMoreView;

import java.util.ArrayList;

public interface OnLineBargainProductView extends LoadMoreView {
    void getDataSuccess(ArrayList<CaiDanList> items);

    void getDataError(String msg);

    String getCategoryId();
}

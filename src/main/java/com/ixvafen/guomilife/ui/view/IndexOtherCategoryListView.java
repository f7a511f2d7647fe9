/*
 * Paged DianPuNew list screen: getId, getCountryId, getSearch, getSearchOrder and getOrderType
 * supply its inputs, and results or an error message return through the two callbacks.
 */
package com.ixvafen.guomilife.ui.view;

import com.ixvafen.guomilife.model.DianPuNew;
import com.ixvafen.guomilife.ui.view.base.LoadMoreView;

import java.util.ArrayList;

public interface IndexOtherCategoryListView extends LoadMoreView {

    void getDataSuccess(ArrayList<DianPuNew> items);

    void getDataError(String msg);

    int getId();
    String getCountryId();
    String getSearch();
    int getSearchOrder();
    int getOrderType();
}

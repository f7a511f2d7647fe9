/*
 * Paged Shop list screen: its four getters supply String inputs, and each result comes back
 * through success or error.
 */
package com.ixvafen.guomilife.ui.view;

import com.ixvafen.guomilife.model.Shop;
import com.ixvafen.guomilife.ui.view.base.LoadMoreView;

import java.util.ArrayList;

public interface ConvenientStoreView extends LoadMoreView {

    String getType();
    String getLng();
    String getLat();
    String getSearch();

    void success (ArrayList<Shop> items);
    void error(String msg);

}

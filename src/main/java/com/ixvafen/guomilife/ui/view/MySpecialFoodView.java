/*
 * Paged Product list screen with no input getters; results arrive through success or error.
 */
package com.ixvafen.guomilife.ui.view;

import com.ixvafen.guomilife.model.Product;
import com.ixvafen.guomilife.ui.view.base.LoadMoreView;

import java.util.ArrayList;

public interface MySpecialFoodView extends LoadMoreView {


    void success(ArrayList<Product> items);
    void error(String msg);
}

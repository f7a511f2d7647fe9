/*
 * Unpaged screen that receives a single Product on success or an error message.
 */
package com.ixvafen.guomilife.ui.view;

import com.ixvafen.guomilife.model.Product;
import com.ixvafen.guomilife.ui.view.base.BaseView;

public interface SpecialFoodView extends BaseView {


    void success(Product item);
    void error(String msg);
}

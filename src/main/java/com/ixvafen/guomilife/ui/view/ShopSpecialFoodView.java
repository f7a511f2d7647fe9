/*
 * Declares nothing, relying only on BaseView's shared screen calls.
 */
package com.ixvafen.guomilife.ui.view;

import com.ixvafen.guomilife.ui.view.base.BaseView;

public interface ShopSpecialFoodView extends BaseView{


}

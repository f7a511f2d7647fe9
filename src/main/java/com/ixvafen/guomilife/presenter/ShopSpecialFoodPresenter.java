/*
 * Declares no members of its own; it only inherits what BasePresenterImp provides for
 * ShopSpecialFoodView.
 */
package com.ixvafen.guomilife.presenter;

import com.ixvafen.guomilife.presenter.base.BasePresenterImp;
import com.ixvafen.guomilife.ui.view.ShopSpecialFoodView;

public class ShopSpecialFoodPresenter extends BasePresenterImp<ShopSpecialFoodView> {

}

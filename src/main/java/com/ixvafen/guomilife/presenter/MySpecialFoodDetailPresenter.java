/*
 * Binds BasePresenterImp to MySpecialFoodDetailView and declares no members of its own.
 */
package com.ixvafen.guomilife.presenter;

import com.ixvafen.guomilife.presenter.base.BasePresenterImp;
import com.ixvafen.guomilife.ui.view.MySpecialFoodDetailView;

public class MySpecialFoodDetailPresenter extends BasePresenterImp<MySpecialFoodDetailView> {
}

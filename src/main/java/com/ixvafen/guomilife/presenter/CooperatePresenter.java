/*
 * Binds BasePresenterImp to CooperateView and declares no members of its own.
 */
package com.ixvafen.guomilife.presenter;

import com.ixvafen.guomilife.presenter.base.BasePresenterImp;
import com.ixvafen.guomilife.ui.view.CooperateView;

public class CooperatePresenter extends BasePresenterImp<CooperateView> {
}

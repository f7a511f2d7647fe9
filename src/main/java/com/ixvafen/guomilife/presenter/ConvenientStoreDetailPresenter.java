/*
 * Binds BasePresenterImp to ConvenientStoreDetailView without adding any members of its own.
 */
package com.ixvafen.guomilife.presenter;

import com.ixvafen.guomilife.presenter.base.BasePresenterImp;
import com.ixvafen.guomilife.ui.view.ConvenientStoreDetailView;

public class ConvenientStoreDetailPresenter extends BasePresenterImp<ConvenientStoreDetailView> {
}

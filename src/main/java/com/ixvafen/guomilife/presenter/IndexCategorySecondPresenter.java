/*
 * Presenter for IndexCategorySecondView whose two getData overrides are both empty, so calling
 * either sends no request and changes no view.
 */
package com.ixvafen.guomilife.presenter;

import com.ixvafen.guomilife.presenter.base.RefreshAndLoadMorePresenter;
import com.ixvafen.guomilife.ui.view.IndexCategorySecondView;

public class IndexCategorySecondPresenter extends RefreshAndLoadMorePresenter<IndexCategorySecondView> {
    @Override
    public void getData(String rdm, String sign, String userid, int page, int count) {

    }

    @Override
    public void getData(int page, int count) {

    }
}

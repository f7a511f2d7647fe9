/*
 * Presenter whose four methods all have empty bodies, so calling any of them sends no request and
 * updates no view.
 */
package com.ixvafen.guomilife.presenter;

import com.ixvafen.guomilife.presenter.base.RefreshAndLoadMorePresenter;

public class AccountPresenter extends RefreshAndLoadMorePresenter {

    public void getData() {
    }

    public void getLine() {
    }


    @Override
    public void getData(int page, int count) {

    }

    @Override
    public void getData(String rdm, String sign, String userid, int page, int count) {

    }

}

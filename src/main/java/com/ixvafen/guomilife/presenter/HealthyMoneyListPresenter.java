/*
 * Loads wallet detail records page by page through HttpUtils.SelectAllWalletDetail for the user id
 * held by BaseApp's model, always with type 10, and reports a MyWallet to the view. Only the
 * five-argument getData is empty.
 */
package com.ixvafen.guomilife.presenter;

import com.ixvafen.guomilife.model.BaseEntityRes;
import com.ixvafen.guomilife.model.MyWallet;
import com.ixvafen.guomilife.presenter.base.RefreshAndLoadMorePresenter;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.view.HealthyMoneyListView;
import com.ixvafen.guomilife.utils.HttpUtils;

import java.util.HashMap;

import rx.Subscriber;

public class HealthyMoneyListPresenter extends RefreshAndLoadMorePresenter<HealthyMoneyListView> {

    @Override
    public void getData(String rdm, String sign, String userid, int page, int count) {

    }

    @Override
    public void getData(int page, int count) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("startRowIndex", page);
        map.put("maximumRows", count);
        // The user id is read from BaseApp's model on every call, not cached in the presenter.
        map.put("userid", BaseApp.getModel().getUserid());
        map.put("type", 10);
        String param = HttpUtils.getJSONParam("SelectAllWalletDetail", map);
        HttpUtils.SelectAllWalletDetail(param, new Subscriber<BaseEntityRes<MyWallet>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Passes the raw message, which may be null, unlike presenters that wrap it in
                // String.valueOf.
                view.getDataError(e.getMessage());
            }

            @Override
            public void onNext(BaseEntityRes<MyWallet> baseEntityRes) {
                if (baseEntityRes.code==200) {
                    view.getDataSuccess(baseEntityRes.data);
                    // Paging status is judged from the List inside the wallet, not from the wallet
                    // itself.
                    setDataStatus(baseEntityRes.data.List);
                } else {
                    view.getDataError(baseEntityRes.error);
                }
            }
        });
    }
}

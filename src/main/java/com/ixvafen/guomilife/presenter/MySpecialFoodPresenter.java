/*
 * Loads one page of products for the view via a SelectMyOrder request, with the shop id taken from
 * BaseApp's model and billstate fixed at -1. Results arrive on the main thread. A code of 200 goes
 * to view.success and updates paging status from page and count; anything else goes to view.error.
 */
package com.ixvafen.guomilife.presenter;

import com.ixvafen.guomilife.model.BaseEntityRes;
import com.ixvafen.guomilife.model.Product;
import com.ixvafen.guomilife.presenter.base.RefreshAndLoadMorePresenter;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.view.MySpecialFoodView;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.Net;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MySpecialFoodPresenter extends RefreshAndLoadMorePresenter<MySpecialFoodView> {
    @Override
    public void getData(int page, int count) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("startRowIndex", page);
        map.put("maximumRows", count);
        // The shop id is the user id held in BaseApp's model, read again on every call.
        map.put("shopid", BaseApp.getModel().getUserid());
        map.put("billstate", -1);
        String json = HttpUtils.getJSONParam("SelectMyOrder", map);
        Subscription subscribe = Net.getService().getShopSpecialFoodList(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseEntityRes<ArrayList<Product>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // String.valueOf stops error from ever receiving null, because a null
                        // message becomes "null".
                        view.error(String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(BaseEntityRes<ArrayList<Product>> res) {
                        if (res.code==200) {
                            view.success(res.data);
                            setDataStatus(page,count,res);
                        } else {
                            view.error(res.error);
                        }
                    }
                });
        // Registers the subscription with the base presenter instead of dropping it.
        addSubscription(subscribe);
    }

    @Override
    public void getData(String rdm, String sign, String userid, int page, int count) {

    }
}

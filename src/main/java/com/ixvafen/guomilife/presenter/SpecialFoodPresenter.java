/*
 * Fetches one product's detail by id and passes it to the view. getProductDetail subscribes on the
 * IO scheduler and observes on the Android main thread, so the view's success and error callbacks
 * run on the UI thread. A 200 code sends the Product to success, and anything else sends the
 * server's error text to error.
 */
package com.ixvafen.guomilife.presenter;

import com.ixvafen.guomilife.model.BaseEntityRes;
import com.ixvafen.guomilife.model.Product;
import com.ixvafen.guomilife.presenter.base.BasePresenterImp;
import com.ixvafen.guomilife.ui.view.SpecialFoodView;
import com.ixvafen.guomilife.utils.Net;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 特色美食详情
 */

public class SpecialFoodPresenter extends BasePresenterImp<SpecialFoodView> {
    public void getProductDetail(String shopCarID) {
        Subscription rxSubscription = Net.getService().getShopSpecialFoodDetail(shopCarID).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseEntityRes<Product>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Some throwables carry no message, so toString is used in that case and
                        // error always gets text from this path.
                        view.error(e.getMessage() != null ? e.getMessage() : e.toString());
                    }

                    @Override
                    public void onNext(BaseEntityRes<Product> baseEntityRes) {
                        if (baseEntityRes.code == 200) {
                            view.success(baseEntityRes.data);
                        } else {
                            view.error(baseEntityRes.error);
                        }
                    }
                });
        // The subscription is handed to the base class's addSubscription rather than dropped.
        addSubscription(rxSubscription);
    }
}

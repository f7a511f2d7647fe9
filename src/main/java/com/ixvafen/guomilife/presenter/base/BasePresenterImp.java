/*
 * Keeps the page and a lazily created group of RxJava subscriptions; the page attaches itself,
 * each request registers its subscription, and detach cancels them all at once.
 */
package com.ixvafen.guomilife.presenter.base;

import com.ixvafen.guomilife.ui.view.base.BaseView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter基类：持有页面（view），收集请求的订阅，页面销毁时取消
 */
public class BasePresenterImp<V extends BaseView> {

    /**
     * Set only by attachView; subclasses call it directly.
     */
    protected V view;

    private CompositeSubscription mCompositeSubscription;

    /**
     * 页面创建presenter后调用
     */
    public void attachView(V view) {
        this.view = view;
    }

    /**
     * 页面销毁时调用：取消经addSubscription登记的请求，它们的结果不再回调页面。
     * view不置空：不经addSubscription的请求仍可能在之后回调，而presenter回调view时不判空。
     */
    public void detachView() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
            // An unsubscribed CompositeSubscription cancels anything added later at once, so
            // dropping it lets the next addSubscription create a fresh, working group.
            mCompositeSubscription = null;
        }
    }

    public void addSubscription(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }
}

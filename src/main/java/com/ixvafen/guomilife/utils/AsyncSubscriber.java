/*
 * Base RxJava subscriber for BaseEntityRes replies. On every reply or error it closes the shared
 * request dialog and toasts failures, and it passes data to onRecevieSuccess only when code is
 * 200.
 */
package com.ixvafen.guomilife.utils;

import android.content.Context;

import com.ixvafen.guomilife.model.BaseEntityRes;

import rx.Subscriber;

public abstract class AsyncSubscriber<T> extends Subscriber<BaseEntityRes<T>> {
    protected Context context;

    public abstract void onRecevieSuccess(T data);

    public AsyncSubscriber(Context context) {
        this.context = context;
    }

    @Override // rx.Observer
    public void onCompleted() {
    }

    @Override // rx.Observer
    public void onError(Throwable throwable) {
        RequestDailog.closeDialog();
        ToolsUtil.toast(this.context, "服务器繁忙，请稍后重试！");
    }

    @Override // rx.Observer
    public void onNext(BaseEntityRes<T> model) {
        RequestDailog.closeDialog();
        // Any other code, including other 2xx values, only toasts model.error.
        if (model.code != 200) {
            ToolsUtil.toast(this.context, model.error);
        } else {
            onRecevieSuccess(model.data);
        }
    }
}

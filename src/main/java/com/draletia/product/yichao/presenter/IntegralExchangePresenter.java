/*
 * Loads the exchange goods list for an IntegralExchangeView through MyApi. The view is used twice
 * per request: once when the call is built, to get its argument, and again when the ResponseModel
 * arrives. Failures only reach the log, never the view.
 */
package com.draletia.product.yichao.presenter;

import android.util.Log;

import com.draletia.product.yichao.api.MyApi;
import com.draletia.product.yichao.api.RxClient;
import com.draletia.product.yichao.base.BasePresenter;
import com.draletia.product.yichao.base.BaseSubscriber;
import com.draletia.product.yichao.model.ResponseModel;
import com.draletia.product.yichao.utils.TransformUtils;
import com.draletia.product.yichao.view.IntegralExchangeView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class IntegralExchangePresenter extends BasePresenter<IntegralExchangeView> {

    public CompositeSubscription cs =
        new CompositeSubscription();

    @Override public void attachView(IntegralExchangeView mvpView) {
        super.attachView(mvpView);
    }

    @Override public void detachView() {
        // Only delegates to the base class and leaves cs alone, so a request still in flight keeps
        // running after detach unless unSubscribe is also called.
        super.detachView();
    }

    public void queryExchangegoods() {
        Subscription s = RxClient.createApi(MyApi.class)
            .queryExchangegoods(getMvpView().queryExchangegoods())
            .compose(TransformUtils.<ResponseModel>defaultSchedulers())
            .subscribe(new BaseSubscriber<ResponseModel>() {

                @Override
                protected void onFailure(Throwable e) {
                    Log.e("YiChao_ERROR", String.valueOf(e.getMessage()));
                }

                @Override
                protected void onSuccess(ResponseModel model) {
                    getMvpView().getExchangegoods(model);
                }
            });
        cs.add(s);
    }

    /**
     * 对某些事件反注册，防止内存泄露
     */
    public void unSubscribe() {
        // The guard turns a repeated call into a no-op.
        if (!cs.isUnsubscribed()) {
            cs.unsubscribe();
        }
    }
}

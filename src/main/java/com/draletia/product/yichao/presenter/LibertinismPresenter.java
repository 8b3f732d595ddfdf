/*
 * Serves a LibertinismView with two independent PlayBuyApi requests, one for dynamic info and one
 * for product info. Each method takes its argument from the view, runs the call through the shared
 * scheduler transform, and returns the ResponseModel to a matching view callback. Both
 * subscriptions land in the same cs, so unSubscribe cancels whichever is still pending. The two
 * can be issued in any order and may complete in either order.
 */
package com.draletia.product.yichao.presenter;

import android.util.Log;

import com.draletia.product.yichao.api.PlayBuyApi;
import com.draletia.product.yichao.api.RxClient;
import com.draletia.product.yichao.base.BasePresenter;
import com.draletia.product.yichao.base.BaseSubscriber;
import com.draletia.product.yichao.model.ResponseModel;
import com.draletia.product.yichao.utils.TransformUtils;
import com.draletia.product.yichao.view.LibertinismView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class LibertinismPresenter extends BasePresenter<LibertinismView> {

    public CompositeSubscription cs =
        new CompositeSubscription();

    @Override public void attachView(LibertinismView mvpView) {
        super.attachView(mvpView);
    }

    @Override public void detachView() {
        super.detachView();
    }

    public void queryDynamicInfoByJuban() {
        // A new API proxy is obtained from RxClient.createApi on every call. Nothing is cached in
        // this presenter.
        Subscription s = RxClient.createApi(PlayBuyApi.class)
            .queryDynamicInfoByJuban(getMvpView().queryDynamicInfoByJuban())
            .compose(TransformUtils.<ResponseModel>defaultSchedulers())
            .subscribe(new BaseSubscriber<ResponseModel>() {

                @Override
                protected void onFailure(Throwable e) {
                    Log.e("YiChao_ERROR", String.valueOf(e.getMessage()));
                }

                @Override
                protected void onSuccess(ResponseModel model) {
                    getMvpView().getDynamicInfoByJuban(model);
                }
            });
        cs.add(s);
    }

    /**
     * Independent of queryDynamicInfoByJuban, sharing only cs. Calling either method twice starts
     * two requests, and both replies are delivered to the view.
     */
    public void queryProductInfo() {
        Subscription s = RxClient.createApi(PlayBuyApi.class)
            .queryProductInfo(getMvpView().queryProductInfo())
            .compose(TransformUtils.<ResponseModel>defaultSchedulers())
            .subscribe(new BaseSubscriber<ResponseModel>() {

                @Override
                protected void onFailure(Throwable e) {
                    Log.e("YiChao_ERROR", String.valueOf(e.getMessage()));
                }

                @Override
                protected void onSuccess(ResponseModel model) {
                    getMvpView().getProductInfo(model);
                }
            });
        cs.add(s);
    }

    /**
     * 对某些事件反注册，防止内存泄露
     */
    public void unSubscribe() {
        if (!cs.isUnsubscribed()) {
            cs.unsubscribe();
        }
    }
}

/*
 * Fetches the initial configuration for an InitCodeView. queryInitConfig takes its request
 * argument from the attached view, sends it through CommonApi, and hands the ResponseModel back to
 * the same view. Each request's Subscription is collected in cs, so unSubscribe can cancel every
 * pending call at once.
 */
package com.draletia.product.yichao.presenter;

import android.util.Log;

import com.draletia.product.yichao.api.CommonApi;
import com.draletia.product.yichao.api.RxClient;
import com.draletia.product.yichao.base.BasePresenter;
import com.draletia.product.yichao.base.BaseSubscriber;
import com.draletia.product.yichao.model.ResponseModel;
import com.draletia.product.yichao.utils.TransformUtils;
import com.draletia.product.yichao.view.InitCodeView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class InitCodePresenter extends BasePresenter<InitCodeView> {

    /**
     * Holds every request this presenter starts. After unSubscribe it stays unsubscribed, and
     * RxJava then cancels any Subscription added later straight away, so a query issued afterwards
     * never delivers.
     */
    public CompositeSubscription cs =
        new CompositeSubscription();

    @Override public void attachView(InitCodeView mvpView) {
        super.attachView(mvpView);
    }

    @Override public void detachView() {
        super.detachView();
    }

    public void queryInitConfig() {
        Subscription s = RxClient.createApi(CommonApi.class)
            .queryInitConfig(getMvpView().queryInitConfig())
            .compose(TransformUtils.<ResponseModel>defaultSchedulers())
            .subscribe(new BaseSubscriber<ResponseModel>() {

                @Override
                protected void onFailure(Throwable e) {
                    Log.e("YiChao_ERROR", String.valueOf(e.getMessage()));
                }

                @Override
                protected void onSuccess(ResponseModel model) {
                    getMvpView().getInitConfig(model);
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

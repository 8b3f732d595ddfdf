/*
 * Starts payment requests for a PayView through OrderApi in two pairs: requestTenPay and
 * requestTenPayJF return a raw OkHttp ResponseBody, while alipay and alipayJF return a parsed
 * ResponseModel. Each method pulls its argument from the view and delivers the result to the view
 * callback of the matching name. The four calls are independent and all share cs, so unSubscribe
 * cancels whichever are still pending.
 */
package com.draletia.product.yichao.presenter;

import android.util.Log;

import com.draletia.product.yichao.api.OrderApi;
import com.draletia.product.yichao.api.RxClient;
import com.draletia.product.yichao.base.BasePresenter;
import com.draletia.product.yichao.base.BaseSubscriber;
import com.draletia.product.yichao.model.ResponseModel;
import com.draletia.product.yichao.utils.TransformUtils;
import com.draletia.product.yichao.view.PayView;

import okhttp3.ResponseBody;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class PayPresenter extends BasePresenter<PayView> {

    public CompositeSubscription cs =
        new CompositeSubscription();

    @Override public void attachView(PayView mvpView) {
        super.attachView(mvpView);
    }

    @Override public void detachView() {
        super.detachView();
    }

    /**
     * ResponseBody is passed to the view undecoded, so the reply for this call is parsed in
     * getRequestTenPay, not here.
     */
    public void requestTenPay() {
        Subscription s = RxClient.createApi(OrderApi.class)
            .requestTenPay(getMvpView().requestTenPay())
            .compose(TransformUtils.<ResponseBody>defaultSchedulers())
            .subscribe(new BaseSubscriber<ResponseBody>() {

                @Override
                protected void onFailure(Throwable e) {
                    Log.e("YiChao_ERROR", String.valueOf(e.getMessage()));
                }

                @Override
                protected void onSuccess(ResponseBody model) {
                    getMvpView().getRequestTenPay(model);
                }
            });
        cs.add(s);
    }

    /**
     * Unlike with requestTenPay, the reply is already a ResponseModel when it reaches getAlipay.
     */
    public void alipay() {
        Subscription s = RxClient.createApi(OrderApi.class)
            .alipay(getMvpView().alipay())
            .compose(TransformUtils.<ResponseModel>defaultSchedulers())
            .subscribe(new BaseSubscriber<ResponseModel>() {

                @Override
                protected void onFailure(Throwable e) {
                    Log.e("YiChao_ERROR", String.valueOf(e.getMessage()));
                }

                @Override
                protected void onSuccess(ResponseModel model) {
                    getMvpView().getAlipay(model);
                }
            });
        cs.add(s);
    }

    /**
     * Same shape as requestTenPay with its own argument and callback. The two share no state, so
     * both can be in flight together.
     */
    public void requestTenPayJF() {
        Subscription s = RxClient.createApi(OrderApi.class)
            .requestTenPayJF(getMvpView().requestTenPayJF())
            .compose(TransformUtils.<ResponseBody>defaultSchedulers())
            .subscribe(new BaseSubscriber<ResponseBody>() {

                @Override
                protected void onFailure(Throwable e) {
                    Log.e("YiChao_ERROR", String.valueOf(e.getMessage()));
                }

                @Override
                protected void onSuccess(ResponseBody model) {
                    getMvpView().getRequestTenPayJF(model);
                }
            });
        cs.add(s);
    }

    /**
     * Pairs with alipay the way requestTenPayJF pairs with requestTenPay: the same ResponseModel
     * typing, with a different endpoint and callback.
     */
    public void alipayJF() {
        Subscription s = RxClient.createApi(OrderApi.class)
            .alipayJF(getMvpView().alipayJF())
            .compose(TransformUtils.<ResponseModel>defaultSchedulers())
            .subscribe(new BaseSubscriber<ResponseModel>() {

                @Override
                protected void onFailure(Throwable e) {
                    // A failed payment request is only logged. The view gets no callback, so it
                    // cannot tell a failure from a request still pending.
                    Log.e("YiChao_ERROR", String.valueOf(e.getMessage()));
                }

                @Override
                protected void onSuccess(ResponseModel model) {
                    getMvpView().getAlipayJF(model);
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

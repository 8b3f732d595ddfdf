/*
 * Creates an order for a CreateOrderView: createOrder reads the request from the view, sends it to
 * OrderApi via RxClient with the default schedulers, and returns the ResponseModel through
 * getCreateOrder. All subscriptions are collected in cs for cancellation by unSubscribe.
 */
package com.draletia.product.yichao.presenter;

import android.util.Log;

import com.draletia.product.yichao.api.OrderApi;
import com.draletia.product.yichao.api.RxClient;
import com.draletia.product.yichao.base.BasePresenter;
import com.draletia.product.yichao.base.BaseSubscriber;
import com.draletia.product.yichao.model.ResponseModel;
import com.draletia.product.yichao.utils.TransformUtils;
import com.draletia.product.yichao.view.CreateOrderView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class CreateOrderPresenter extends BasePresenter<CreateOrderView> {

    public CompositeSubscription cs = new CompositeSubscription();

    @Override
    public void attachView(CreateOrderView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    public void createOrder() {
        // Nothing here skips a call while an earlier one is pending; each call sends its own
        // request and adds its own subscription.
        Subscription subscription = RxClient.createApi(OrderApi.class)
                .createOrder(getMvpView().createOrder())
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<ResponseModel>() {
                    @Override
                    protected void onFailure(Throwable e) {
                        Log.e("YiChao_ERROR", String.valueOf(e.getMessage()));
                    }

                    @Override
                    protected void onSuccess(ResponseModel responseModel) {
                        getMvpView().getCreateOrder(responseModel);
                    }
                });
        cs.add(subscription);
    }

    public void unSubscribe() {
        // Once run, cs is unsubscribed for good, so createOrder calls made later are cancelled as
        // they are added.
        if (!cs.isUnsubscribed()) cs.unsubscribe();
    }
}

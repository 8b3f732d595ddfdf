/*
 * Places a drinks-tank order for a DrinksTankView: addDrinksTankOrder takes the request from the
 * view, calls OrderApi through RxClient with the default schedulers, and passes the ResponseModel
 * to getAddDrinksTankOrder. Failures are logged and not reported to the view; cs holds the
 * subscriptions for unSubscribe.
 */
package com.draletia.product.yichao.presenter;

import android.util.Log;

import com.draletia.product.yichao.api.OrderApi;
import com.draletia.product.yichao.api.RxClient;
import com.draletia.product.yichao.base.BasePresenter;
import com.draletia.product.yichao.base.BaseSubscriber;
import com.draletia.product.yichao.model.ResponseModel;
import com.draletia.product.yichao.utils.TransformUtils;
import com.draletia.product.yichao.view.DrinksTankView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class DrinksTankPresenter extends BasePresenter<DrinksTankView> {
    /**
     * Public and shared by every call; once unsubscribed it cancels any subscription added later
     * instead of keeping it.
     */
    public CompositeSubscription cs = new CompositeSubscription();

    @Override
    public void attachView(DrinksTankView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    public void addDrinksTankOrder() {
        Subscription subscription = RxClient.createApi(OrderApi.class)
                .addDrinksTankOrder(getMvpView().addDrinksTankOrder())
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<ResponseModel>() {
                    @Override
                    protected void onFailure(Throwable e) {
                        Log.e("YiChao_ERROR", String.valueOf(e.getMessage()));
                    }

                    @Override
                    protected void onSuccess(ResponseModel responseModel) {
                        getMvpView().getAddDrinksTankOrder(responseModel);
                    }
                });
        // Added after subscribe has started the call, so the request is already in flight before
        // it can be cancelled.
        cs.add(subscription);
    }

    public void unSubscribe() {
        if (!cs.isUnsubscribed()) cs.unsubscribe();
    }
}

/*
 * Sends a create-product-orders request for a CreateProductOrderView: createProductOrders gets its
 * request from the view, posts it through PlayBuyApi via RxClient on the default schedulers, and
 * gives the ResponseModel to getCreateProductOrders. Errors are only logged, and cs keeps the
 * subscriptions so unSubscribe can end them.
 */
package com.draletia.product.yichao.presenter;

import android.util.Log;

import com.draletia.product.yichao.api.PlayBuyApi;
import com.draletia.product.yichao.api.RxClient;
import com.draletia.product.yichao.base.BasePresenter;
import com.draletia.product.yichao.base.BaseSubscriber;
import com.draletia.product.yichao.model.ResponseModel;
import com.draletia.product.yichao.utils.TransformUtils;
import com.draletia.product.yichao.view.CreateProductOrderView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class CreateProductOrdersPresenter extends BasePresenter<CreateProductOrderView> {
    public CompositeSubscription cs = new CompositeSubscription();

    @Override
    public void attachView(CreateProductOrderView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    public void createProductOrders() {
        // The view is read twice: once here for the request body and again in onSuccess for the
        // result.
        Subscription subscription = RxClient.createApi(PlayBuyApi.class)
                .createProductOrders(getMvpView().createProductOrders())
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<ResponseModel>() {
                    @Override
                    protected void onFailure(Throwable e) {
                        // e.getMessage() may be null; String.valueOf logs it as the text "null".
                        Log.e("YiChao_ERROR", String.valueOf(e.getMessage()));
                    }

                    @Override
                    protected void onSuccess(ResponseModel responseModel) {
                        getMvpView().getCreateProductOrders(responseModel);
                    }
                });
        cs.add(subscription);
    }

    public void unSubscribe() {
        if (!cs.isUnsubscribed()) cs.unsubscribe();
    }
}

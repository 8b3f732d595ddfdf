/*
 * Runs the product-detail request for a BuyInfoView: queryProductDetail reads the request from the
 * attached view, calls PlayBuyApi through RxClient on the default schedulers, and returns the
 * ResponseModel to the view, while failures are only logged. Subscriptions gather in cs so
 * unSubscribe can cancel all pending calls at once.
 */
package com.draletia.product.yichao.presenter;

import android.util.Log;

import com.draletia.product.yichao.api.PlayBuyApi;
import com.draletia.product.yichao.api.RxClient;
import com.draletia.product.yichao.base.BasePresenter;
import com.draletia.product.yichao.base.BaseSubscriber;
import com.draletia.product.yichao.model.ResponseModel;
import com.draletia.product.yichao.utils.TransformUtils;
import com.draletia.product.yichao.view.BuyInfoView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class BuyInfoPresenter extends BasePresenter<BuyInfoView> {
    /**
     * After cs is unsubscribed, any subscription added to it is cancelled at once, so this
     * presenter cannot run working requests again.
     */
    public CompositeSubscription cs = new CompositeSubscription();

    @Override
    public void attachView(BuyInfoView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    public void queryProductDetail() {
        Subscription subscription = RxClient.createApi(PlayBuyApi.class)
                .queryProductDetail(getMvpView().queryProductDetail())
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<ResponseModel>() {
                    @Override
                    protected void onFailure(Throwable e) {
                        // String.valueOf keeps Log.e from getting a null message when the error
                        // has none.
                        Log.e("YiChao_ERROR", String.valueOf(e.getMessage()));
                    }

                    @Override
                    protected void onSuccess(ResponseModel responseModel) {
                        getMvpView().getProductDetail(responseModel);

                    }
                });
        cs.add(subscription);
    }

    public void unSubscribe() {
        if (!cs.isUnsubscribed()) cs.unsubscribe();
    }
}

/*
 * Adds or updates a customer address for an EditAddressView. addAddress and updateAddress follow
 * the same path: request data from the view, a PlayBuyApi call via RxClient on the default
 * schedulers, and the ResponseModel back to the view. Both report to the same getAddress callback,
 * so the callback alone does not say which action answered. Errors are only logged; cs holds every
 * subscription for unSubscribe.
 */
package com.draletia.product.yichao.presenter;

import android.util.Log;

import com.draletia.product.yichao.api.PlayBuyApi;
import com.draletia.product.yichao.api.RxClient;
import com.draletia.product.yichao.base.BasePresenter;
import com.draletia.product.yichao.base.BaseSubscriber;
import com.draletia.product.yichao.model.ResponseModel;
import com.draletia.product.yichao.utils.TransformUtils;
import com.draletia.product.yichao.view.EditAddressView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class EditAddressPresenter extends BasePresenter<EditAddressView> {
    /**
     * Holds subscriptions from both add and update calls; unSubscribe cancels them together.
     */
    public CompositeSubscription cs = new CompositeSubscription();

    @Override
    public void attachView(EditAddressView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    public void addAddress() {
        Subscription subscription = RxClient.createApi(PlayBuyApi.class)
                .addCustomerAddress(getMvpView().addAddress())
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<ResponseModel>() {
                    @Override
                    protected void onFailure(Throwable e) {
                        Log.e("YiChao_ERROR", String.valueOf(e.getMessage()));
                    }

                    @Override
                    protected void onSuccess(ResponseModel responseModel) {
                        getMvpView().getAddress(responseModel);
                    }
                });
        cs.add(subscription);
    }

    public void updateAddress() {
        // Same flow as addAddress, but with the update request and updateCustomerAddress.
        Subscription subscription = RxClient.createApi(PlayBuyApi.class)
                .updateCustomerAddress(getMvpView().updateAddress())
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<ResponseModel>() {
                    @Override
                    protected void onFailure(Throwable e) {
                        Log.e("YiChao_ERROR", String.valueOf(e.getMessage()));
                    }

                    @Override
                    protected void onSuccess(ResponseModel responseModel) {
                        // Same callback as addAddress; if both run at once, results arrive in
                        // whatever order the server answers.
                        getMvpView().getAddress(responseModel);
                    }
                });
        cs.add(subscription);
    }

    public void unSubscribe() {
        if (!cs.isUnsubscribed()) cs.unsubscribe();
    }
}

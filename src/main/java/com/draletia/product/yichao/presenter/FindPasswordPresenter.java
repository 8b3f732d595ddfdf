/*
 * Runs the find-password request for a FindPasswordView: findPassword takes the request from the
 * view, sends it through FindPasswordApi via RxClient on the default schedulers, and passes the
 * ResponseModel to getFindPassword. A failure is logged and the view gets no callback. cs collects
 * subscriptions so unSubscribe can cancel them.
 */
package com.draletia.product.yichao.presenter;

import android.util.Log;

import com.draletia.product.yichao.api.FindPasswordApi;
import com.draletia.product.yichao.api.RxClient;
import com.draletia.product.yichao.base.BasePresenter;
import com.draletia.product.yichao.base.BaseSubscriber;
import com.draletia.product.yichao.model.ResponseModel;
import com.draletia.product.yichao.utils.TransformUtils;
import com.draletia.product.yichao.view.FindPasswordView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class FindPasswordPresenter extends BasePresenter<FindPasswordView> {
    public CompositeSubscription cs = new CompositeSubscription();

    @Override
    public void attachView(FindPasswordView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    public void findPassword() {
        // Whatever the view returns is sent as is; this presenter does no checking of its fields.
        Subscription subscription = RxClient.createApi(FindPasswordApi.class)
                .findPassword(getMvpView().findPassword())
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<ResponseModel>() {
                    @Override
                    protected void onFailure(Throwable e) {
                        Log.e("YiChao_ERROR", String.valueOf(e.getMessage()));
                    }

                    @Override
                    protected void onSuccess(ResponseModel responseModel) {
                        getMvpView().getFindPassword(responseModel);
                    }
                });
        cs.add(subscription);
    }

    public void unSubscribe() {
        // After this, cs stays unsubscribed and cancels any findPassword call made later.
        if (!cs.isUnsubscribed()) cs.unsubscribe();
    }
}

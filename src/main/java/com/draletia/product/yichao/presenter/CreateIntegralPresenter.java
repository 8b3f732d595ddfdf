/*
 * Submits a create request for integral goods on behalf of a CreateIntegralView:
 * createIntegralgoods takes the request from the view, posts it via MyApi through RxClient on the
 * default schedulers, and hands the ResponseModel to getCreateIntegralgoods. Failures are logged
 * under the YiChao_ERROR tag only.
 */
package com.draletia.product.yichao.presenter;

import android.util.Log;

import com.draletia.product.yichao.api.MyApi;
import com.draletia.product.yichao.api.RxClient;
import com.draletia.product.yichao.base.BasePresenter;
import com.draletia.product.yichao.base.BaseSubscriber;
import com.draletia.product.yichao.model.ResponseModel;
import com.draletia.product.yichao.utils.TransformUtils;
import com.draletia.product.yichao.view.CreateIntegralView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class CreateIntegralPresenter extends BasePresenter<CreateIntegralView> {
    /**
     * Tracks every call from createIntegralgoods so unSubscribe can stop them; repeated calls each
     * add one more entry.
     */
    public CompositeSubscription cs = new CompositeSubscription();

    @Override
    public void attachView(CreateIntegralView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    public void createIntegralgoods() {
        Subscription subscription = RxClient.createApi(MyApi.class)
                .createIntegralgoods(getMvpView().createIntegralgoods())
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<ResponseModel>() {
                    @Override
                    protected void onFailure(Throwable e) {
                        Log.e("YiChao_ERROR", String.valueOf(e.getMessage()));
                    }

                    @Override
                    protected void onSuccess(ResponseModel responseModel) {
                        // The response is passed through unchanged, so any check of its result is
                        // left to the view.
                        getMvpView().getCreateIntegralgoods(responseModel);
                    }
                });
        cs.add(subscription);
    }

    public void unSubscribe() {
        if (!cs.isUnsubscribed()) cs.unsubscribe();
    }
}

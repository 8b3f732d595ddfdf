/*
 * Loads the list named often for a CommonManageView: queryOften pulls request data from the view,
 * sends it through MyApi with the default schedulers, and gives the ResponseModel to getOften.
 * Errors are logged, not shown, so the view gets no callback on failure.
 */
package com.draletia.product.yichao.presenter;

import android.util.Log;

import com.draletia.product.yichao.api.MyApi;
import com.draletia.product.yichao.api.RxClient;
import com.draletia.product.yichao.base.BasePresenter;
import com.draletia.product.yichao.base.BaseSubscriber;
import com.draletia.product.yichao.model.ResponseModel;
import com.draletia.product.yichao.utils.TransformUtils;
import com.draletia.product.yichao.view.CommonManageView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class CommonManagePresenter extends BasePresenter<CommonManageView> {

    public CompositeSubscription cs = new CompositeSubscription();

    @Override
    public void attachView(CommonManageView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    public void queryOften() {
        // The request body is taken from the view now, when the call is built.
        Subscription subscription = RxClient.createApi(MyApi.class)
                .queryOften(getMvpView().queryOften())
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<ResponseModel>() {
                    @Override
                    protected void onFailure(Throwable e) {
                        Log.e("YiChao_ERROR", String.valueOf(e.getMessage()));
                    }

                    @Override
                    protected void onSuccess(ResponseModel responseModel) {
                        getMvpView().getOften(responseModel);

                    }
                });
        cs.add(subscription);
    }

    public void unSubscribe() {
        // Guarded so a second call does nothing; cs stays unsubscribed afterwards and cancels
        // anything later added.
        if (!cs.isUnsubscribed()) cs.unsubscribe();
    }
}

/*
 * Requests integral data for an IntegralView through MyApi.queryIntegral and passes the parsed
 * ResponseModel to the view's getIntegral. The single Subscription goes into cs, which unSubscribe
 * cancels as a whole.
 */
package com.draletia.product.yichao.presenter;

import android.util.Log;

import com.draletia.product.yichao.api.MyApi;
import com.draletia.product.yichao.api.RxClient;
import com.draletia.product.yichao.base.BasePresenter;
import com.draletia.product.yichao.base.BaseSubscriber;
import com.draletia.product.yichao.model.ResponseModel;
import com.draletia.product.yichao.utils.TransformUtils;
import com.draletia.product.yichao.view.IntegralView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class IntegralPresenter extends BasePresenter<IntegralView> {

    public CompositeSubscription cs =
        new CompositeSubscription();

    @Override public void attachView(IntegralView mvpView) {
        super.attachView(mvpView);
    }

    @Override public void detachView() {
        super.detachView();
    }

    public void queryIntegral() {
        // getMvpView() is read synchronously here, so a view must already be attached through
        // attachView before this method runs.
        Subscription s = RxClient.createApi(MyApi.class)
            .queryIntegral(getMvpView().queryIntegral())
            .compose(TransformUtils.<ResponseModel>defaultSchedulers())
            .subscribe(new BaseSubscriber<ResponseModel>() {

                @Override
                protected void onFailure(Throwable e) {
                    // String.valueOf turns a null message into the text "null" instead of passing
                    // null to Log.e. The view gets no callback on error.
                    Log.e("YiChao_ERROR", String.valueOf(e.getMessage()));
                }

                @Override
                protected void onSuccess(ResponseModel model) {
                    getMvpView().getIntegral(model);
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

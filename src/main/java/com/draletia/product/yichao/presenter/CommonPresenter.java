/*
 * Fetches dynamic info for a CommonView: queryDynamicInfo asks the view for request data, calls
 * CommonApi via RxClient on the default schedulers, and passes the ResponseModel to
 * getDynamicInfo. Each subscription is added to cs, which unSubscribe cancels as a group.
 */
package com.draletia.product.yichao.presenter;

import android.util.Log;

import com.draletia.product.yichao.api.CommonApi;
import com.draletia.product.yichao.api.RxClient;
import com.draletia.product.yichao.base.BasePresenter;
import com.draletia.product.yichao.base.BaseSubscriber;
import com.draletia.product.yichao.model.ResponseModel;
import com.draletia.product.yichao.utils.TransformUtils;
import com.draletia.product.yichao.view.CommonView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class CommonPresenter extends BasePresenter<CommonView> {
    /**
     * Shared by all requests of this presenter; public, so callers can also add or cancel
     * subscriptions directly.
     */
    public CompositeSubscription cs = new CompositeSubscription();

    @Override
    public void attachView(CommonView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    public void queryDynamicInfo() {
        Subscription subscription = RxClient.createApi(CommonApi.class)
                .queryDynamicInfo(getMvpView().queryDynamicInfo())
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<ResponseModel>() {
                    @Override
                    protected void onFailure(Throwable e) {
                        Log.e("YiChao_ERROR", String.valueOf(e.getMessage()));
                    }

                    @Override
                    protected void onSuccess(ResponseModel responseModel) {
                        // The view hears nothing on failure; only this path reaches it.
                        getMvpView().getDynamicInfo(responseModel);
                    }
                });
        // Adding after unSubscribe cancels the new call at once, since cs stays unsubscribed.
        cs.add(subscription);
    }

    public void unSubscribe() {
        if (!cs.isUnsubscribed()) cs.unsubscribe();
    }
}

/*
 * Fetches account information for a QueryUserInfoView. The view supplies the argument for
 * MyApi.queryAccountInfo and receives the ResponseModel in getAccountInfo. The Subscription is
 * tracked in cs, and unSubscribe ends it.
 */
package com.draletia.product.yichao.presenter;

import android.util.Log;

import com.draletia.product.yichao.api.MyApi;
import com.draletia.product.yichao.api.RxClient;
import com.draletia.product.yichao.base.BasePresenter;
import com.draletia.product.yichao.base.BaseSubscriber;
import com.draletia.product.yichao.model.ResponseModel;
import com.draletia.product.yichao.utils.TransformUtils;
import com.draletia.product.yichao.view.QueryUserInfoView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class QueryUserInfoPresenter extends BasePresenter<QueryUserInfoView> {

    /**
     * Public and created once per presenter. After unSubscribe it cannot be reused, and any later
     * queryAccountInfo is cancelled as soon as it is added.
     */
    public CompositeSubscription cs =
        new CompositeSubscription();

    @Override public void attachView(QueryUserInfoView mvpView) {
        super.attachView(mvpView);
    }

    @Override public void detachView() {
        super.detachView();
    }

    public void queryAccountInfo() {
        Subscription s = RxClient.createApi(MyApi.class)
            .queryAccountInfo(getMvpView().queryAccountInfo())
            .compose(TransformUtils.<ResponseModel>defaultSchedulers())
            .subscribe(new BaseSubscriber<ResponseModel>() {

                @Override
                protected void onFailure(Throwable e) {
                    // Only the message is logged, not the stack trace, and a null message is
                    // logged as the text "null".
                    Log.e("YiChao_ERROR", String.valueOf(e.getMessage()));
                }

                @Override
                protected void onSuccess(ResponseModel model) {
                    getMvpView().getAccountInfo(model);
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

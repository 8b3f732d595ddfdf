/*
 * Fetches comments for a MyCommentView through MyApi.queryComments. The request argument comes
 * from the view, and the ResponseModel is delivered to the view's getComments. Only one kind of
 * request exists here, and its Subscription is added to cs.
 */
package com.draletia.product.yichao.presenter;

import android.util.Log;

import com.draletia.product.yichao.api.MyApi;
import com.draletia.product.yichao.api.RxClient;
import com.draletia.product.yichao.base.BasePresenter;
import com.draletia.product.yichao.base.BaseSubscriber;
import com.draletia.product.yichao.model.ResponseModel;
import com.draletia.product.yichao.utils.TransformUtils;
import com.draletia.product.yichao.view.MyCommentView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class MyCommentPresenter extends BasePresenter<MyCommentView> {

    public CompositeSubscription cs =
        new CompositeSubscription();

    @Override public void attachView(MyCommentView mvpView) {
        super.attachView(mvpView);
    }

    @Override public void detachView() {
        super.detachView();
    }

    public void queryComments() {
        // Calling again starts a second request without cancelling the first, so two replies can
        // reach getComments in either order.
        Subscription s = RxClient.createApi(MyApi.class)
            .queryComments(getMvpView().queryComments())
            .compose(TransformUtils.<ResponseModel>defaultSchedulers())
            .subscribe(new BaseSubscriber<ResponseModel>() {

                @Override
                protected void onFailure(Throwable e) {
                    Log.e("YiChao_ERROR", String.valueOf(e.getMessage()));
                }

                @Override
                protected void onSuccess(ResponseModel model) {
                    getMvpView().getComments(model);
                }
            });
        cs.add(s);
    }

    /**
     * 对某些事件反注册，防止内存泄露
     */
    public void unSubscribe() {
        // isUnsubscribed guards against a second call. After this runs, queryComments requests are
        // cancelled as soon as they are added to cs.
        if (!cs.isUnsubscribed()) {
            cs.unsubscribe();
        }
    }
}

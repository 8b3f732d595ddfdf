/*
 * Creates, updates and deletes comments for an EditCommentView. Each of addComment, updateComment
 * and deleteComment reads its request from the view, calls the matching MyApi method through
 * RxClient on the default schedulers, and hands the ResponseModel to the one getComments callback.
 * Failures are logged and never reach the view. All subscriptions go into the shared cs, so
 * unSubscribe cancels every pending comment call together.
 */
package com.draletia.product.yichao.presenter;

import android.util.Log;

import com.draletia.product.yichao.api.MyApi;
import com.draletia.product.yichao.api.RxClient;
import com.draletia.product.yichao.base.BasePresenter;
import com.draletia.product.yichao.base.BaseSubscriber;
import com.draletia.product.yichao.model.ResponseModel;
import com.draletia.product.yichao.utils.TransformUtils;
import com.draletia.product.yichao.view.EditCommentView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class EditCommentPresenter extends BasePresenter<EditCommentView> {

    /**
     * Shared by all three operations; after unSubscribe it cancels anything added, so no later
     * comment call from this presenter delivers a result.
     */
    public CompositeSubscription cs = new CompositeSubscription();

    @Override
    public void attachView(EditCommentView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    public void addComment() {
        // The method name differs from the API one: addComment maps to createComment.
        Subscription subscription = RxClient.createApi(MyApi.class)
                .createComment(getMvpView().addComment())
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<ResponseModel>() {
                    @Override
                    protected void onFailure(Throwable e) {
                        Log.e("YiChao_ERROR", String.valueOf(e.getMessage()));
                    }

                    @Override
                    protected void onSuccess(ResponseModel responseModel) {
                        // Create, update and delete all land here, so the view must know from its
                        // own state which operation it started.
                        getMvpView().getComments(responseModel);
                    }
                });
        cs.add(subscription);
    }

    public void updateComment() {
        Subscription subscription = RxClient.createApi(MyApi.class)
                .updateComment(getMvpView().updateComment())
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<ResponseModel>() {
                    @Override
                    protected void onFailure(Throwable e) {
                        Log.e("YiChao_ERROR", String.valueOf(e.getMessage()));
                    }

                    @Override
                    protected void onSuccess(ResponseModel responseModel) {
                        getMvpView().getComments(responseModel);
                    }
                });
        cs.add(subscription);
    }

    public void deleteComment() {
        // Delete, like add and update, takes its whole request from the view; this class adds no
        // id of its own.
        Subscription subscription = RxClient.createApi(MyApi.class)
                .deleteComment(getMvpView().deleteComment())
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<ResponseModel>() {
                    @Override
                    protected void onFailure(Throwable e) {
                        Log.e("YiChao_ERROR", String.valueOf(e.getMessage()));
                    }

                    @Override
                    protected void onSuccess(ResponseModel responseModel) {
                        getMvpView().getComments(responseModel);
                    }
                });
        cs.add(subscription);
    }

    public void unSubscribe() {
        // A second call finds cs already unsubscribed and does nothing.
        if (!cs.isUnsubscribed()) cs.unsubscribe();
    }
}

/*
 * Adds, updates and deletes entries named often for an EditManageView. addOften, updateOften and
 * deleteOften each pull their request from the view, call the MyApi method of the same name via
 * RxClient with the default schedulers, and give the ResponseModel to getOftens. Only successes
 * reach the view; errors are logged. Every subscription is kept in cs for unSubscribe to cancel.
 */
package com.draletia.product.yichao.presenter;

import android.util.Log;

import com.draletia.product.yichao.api.MyApi;
import com.draletia.product.yichao.api.RxClient;
import com.draletia.product.yichao.base.BasePresenter;
import com.draletia.product.yichao.base.BaseSubscriber;
import com.draletia.product.yichao.model.ResponseModel;
import com.draletia.product.yichao.utils.TransformUtils;
import com.draletia.product.yichao.view.EditManageView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class EditManagePresenter extends BasePresenter<EditManageView> {
    /**
     * One container for all three operations, so cancelling stops adds, updates and deletes alike;
     * it cannot be reused once unsubscribed.
     */
    public CompositeSubscription cs = new CompositeSubscription();

    @Override
    public void attachView(EditManageView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    public void addOften() {
        Subscription subscription = RxClient.createApi(MyApi.class)
                .addOften(getMvpView().addOften())
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<ResponseModel>() {
                    @Override
                    protected void onFailure(Throwable e) {
                        // String.valueOf logs a null message as "null" instead of passing null to
                        // Log.e.
                        Log.e("YiChao_ERROR", String.valueOf(e.getMessage()));
                    }

                    @Override
                    protected void onSuccess(ResponseModel responseModel) {
                        // All three operations report here, so the view knows which one finished
                        // only from its own state.
                        getMvpView().getOftens(responseModel);
                    }
                });
        cs.add(subscription);
    }

    public void updateOften() {
        Subscription subscription = RxClient.createApi(MyApi.class)
                .updateOften(getMvpView().updateOften())
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<ResponseModel>() {
                    @Override
                    protected void onFailure(Throwable e) {
                        Log.e("YiChao_ERROR", String.valueOf(e.getMessage()));
                    }

                    @Override
                    protected void onSuccess(ResponseModel responseModel) {
                        getMvpView().getOftens(responseModel);
                    }
                });
        cs.add(subscription);
    }

    public void deleteOften() {
        // Nothing waits for an earlier add or update to finish, so a delete can be sent while
        // those are still pending.
        Subscription subscription = RxClient.createApi(MyApi.class)
                .deleteOften(getMvpView().deleteOften())
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<ResponseModel>() {
                    @Override
                    protected void onFailure(Throwable e) {
                        Log.e("YiChao_ERROR", String.valueOf(e.getMessage()));
                    }

                    @Override
                    protected void onSuccess(ResponseModel responseModel) {
                        getMvpView().getOftens(responseModel);
                    }
                });
        cs.add(subscription);
    }

    public void unSubscribe() {
        // Guarded so repeated calls do nothing after the first.
        if (!cs.isUnsubscribed()) cs.unsubscribe();
    }
}

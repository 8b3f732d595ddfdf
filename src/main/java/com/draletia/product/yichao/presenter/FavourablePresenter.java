/*
 * Loads the favourable list for a FavourableView: favourableList gets request data from the view,
 * calls FavourableApi via RxClient on the default schedulers, and passes the ResponseModel to
 * getFavourableList. Errors are logged only, and cs keeps the subscriptions so unSubscribe can
 * cancel them.
 */
package com.draletia.product.yichao.presenter;

import android.util.Log;

import com.draletia.product.yichao.api.FavourableApi;
import com.draletia.product.yichao.api.RxClient;
import com.draletia.product.yichao.base.BasePresenter;
import com.draletia.product.yichao.base.BaseSubscriber;
import com.draletia.product.yichao.model.ResponseModel;
import com.draletia.product.yichao.utils.TransformUtils;
import com.draletia.product.yichao.view.FavourableView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class FavourablePresenter extends BasePresenter<FavourableView> {
    public CompositeSubscription cs = new CompositeSubscription();

    @Override
    public void attachView(FavourableView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    public void favourableList() {
        // Each call starts a new request, so refreshing adds one more subscription to cs each
        // time; finished ones stay in it until unSubscribe.
        Subscription subscription = RxClient.createApi(FavourableApi.class)
                .favourableList(getMvpView().favourableList())
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<ResponseModel>() {
                    @Override
                    protected void onFailure(Throwable e) {
                        Log.e("YiChao_ERROR", String.valueOf(e.getMessage()));
                    }

                    @Override
                    protected void onSuccess(ResponseModel responseModel) {
                        getMvpView().getFavourableList(responseModel);
                    }
                });
        cs.add(subscription);
    }

    public void unSubscribe() {
        // Skipped once cs is already unsubscribed.
        if (!cs.isUnsubscribed()) {
            cs.unsubscribe();
        }
    }
}

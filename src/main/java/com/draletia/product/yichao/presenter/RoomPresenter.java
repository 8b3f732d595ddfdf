/*
 * Feeds a RoomView with banner data and hotel search results from RoomApi: queryBanner and
 * searchHotel each read their parameters from the view, run the call through
 * TransformUtils.defaultSchedulers and pass the ResponseModel to getBanner or getSearchHotel. Both
 * Subscriptions live in cs, so one unSubscribe call cancels both.
 */
package com.draletia.product.yichao.presenter;

import android.util.Log;

import com.draletia.product.yichao.api.RoomApi;
import com.draletia.product.yichao.api.RxClient;
import com.draletia.product.yichao.base.BasePresenter;
import com.draletia.product.yichao.base.BaseSubscriber;
import com.draletia.product.yichao.model.ResponseModel;
import com.draletia.product.yichao.utils.TransformUtils;
import com.draletia.product.yichao.view.RoomView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class RoomPresenter extends BasePresenter<RoomView> {
    public CompositeSubscription cs=new CompositeSubscription();
    @Override
    public void attachView(RoomView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
    }
    /**
     * Parameters come from the view's queryBanner at the moment of the call, so the view must
     * already be attached.
     */
    public void queryBanner(){
        Subscription subscribe=RxClient.createApi(RoomApi.class)
                .queryBanner(getMvpView().queryBanner())
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<ResponseModel>() {
                    @Override
                    protected void onFailure(Throwable e) {
                        Log.e("YiChao_ERROR",String.valueOf(e.getMessage()));
                    }

                    @Override
                    protected void onSuccess(ResponseModel responseModel) {
                        getMvpView().getBanner(responseModel);
                    }
                });
        cs.add(subscribe);
    }
    /**
     * Each call starts a new request and adds another entry to cs; earlier searches are not
     * cancelled, so if two overlap, both responses reach getSearchHotel in whatever order they
     * arrive.
     */
    public void searchHotel(){
        Subscription subscribe= RxClient.
                createApi(RoomApi.class).searchHotel(getMvpView().searchHotel())
                .compose(TransformUtils.defaultSchedulers()).subscribe(new BaseSubscriber<ResponseModel>() {
                    @Override
                    protected void onFailure(Throwable e) {
                            // Errors are only logged; String.valueOf keeps a null message from
                            // reaching Log.e as null.
                            Log.e("YiChao_ERROR",String.valueOf(e.getMessage()));
                    }

                    @Override
                    protected void onSuccess(ResponseModel responseModel) {
                        getMvpView().getSearchHotel(responseModel);
                    }
                });
        cs.add(subscribe);
    }
    public void unSubscribe(){
        if(!cs.isUnsubscribed())cs.unsubscribe();
    }
}

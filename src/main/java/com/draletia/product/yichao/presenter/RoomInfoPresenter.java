/*
 * Loads the data behind a room detail screen through four independent RoomApi requests:
 * queryFirstDays, querySuccess, queryHotelById and querySearchHotelPicById. Each one asks the
 * attached RoomInfoView for its parameters, runs the call through TransformUtils.defaultSchedulers
 * and delivers the ResponseModel to its own view callback, so callers may start them in any order
 * and the responses may come back in any order. All four Subscriptions share cs, and unSubscribe
 * cancels every one still pending.
 */
package com.draletia.product.yichao.presenter;

import android.util.Log;

import com.draletia.product.yichao.api.RoomApi;
import com.draletia.product.yichao.api.RxClient;
import com.draletia.product.yichao.base.BasePresenter;
import com.draletia.product.yichao.base.BaseSubscriber;
import com.draletia.product.yichao.model.ResponseModel;
import com.draletia.product.yichao.utils.TransformUtils;
import com.draletia.product.yichao.view.RoomInfoView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class RoomInfoPresenter extends BasePresenter<RoomInfoView> {
    /**
     * Shared by all four requests and never recreated, so once unSubscribe has run, RxJava
     * unsubscribes each newly added request immediately and no callback reaches the view.
     */
    public CompositeSubscription cs=new CompositeSubscription();
    @Override
    public void attachView(RoomInfoView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
    }
    /**
     * Builds the request from the view's queryFirstDays at call time and reports back through
     * getFirstDays; nothing links it to the other three requests.
     */
    public void queryFirstDays(){
        Subscription subscribe= RxClient
                .createApi(RoomApi.class)
                .queryFirstDays(getMvpView().queryFirstDays())
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<ResponseModel>() {
                    @Override
                    protected void onFailure(Throwable e) {
                        Log.e("YiChao_ERROR",String.valueOf(e.getMessage()));
                    }

                    @Override
                    protected void onSuccess(ResponseModel responseModel) {
                        getMvpView().getFirstDays(responseModel);
                    }
                });
        cs.add(subscribe);
    }
    public void querySuccess(){
        Subscription subscribe=RxClient.createApi(RoomApi.class)
                .querySuccess(getMvpView().querySuccess())
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<ResponseModel>() {
                    @Override
                    protected void onFailure(Throwable e) {
                        // Failure is only logged, so the view keeps whatever it showed before and
                        // is not told of the error.
                        Log.e("YiChao_ERROR",String.valueOf(e.getMessage()));
                    }

                    @Override
                    protected void onSuccess(ResponseModel responseModel) {
                        getMvpView().getSuccess(responseModel);
                    }
                });
        cs.add(subscribe);
    }
    /**
     * Same flow as the others: the view's queryHotelById supplies the parameters, and
     * getQueryHotelById receives the ResponseModel unchecked here.
     */
    public void queryHotelById(){
        Subscription subscribe= RxClient.createApi(RoomApi.class)
                .queryHotelById(getMvpView().queryHotelById())
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<ResponseModel>() {
                    @Override
                    protected void onFailure(Throwable e) {
                        Log.e("YiChao_ERROR",String.valueOf(e.getMessage()));
                    }

                    @Override
                    protected void onSuccess(ResponseModel responseModel) {
                        getMvpView().getQueryHotelById(responseModel);
                    }
                });
        cs.add(subscribe);
    }
    /**
     * The picture lookup runs separately from queryHotelById, so the pictures may arrive before
     * the hotel data.
     */
    public void querySearchHotelPicById(){
        Subscription subscribe=RxClient.createApi(RoomApi.class)
                .querySearchHotelPicById(getMvpView().querySearchHotelPicById())
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<ResponseModel>() {
                    @Override
                    protected void onFailure(Throwable e) {
                        Log.e("YiChao_ERROR",String.valueOf(e.getMessage()));
                    }

                    @Override
                    protected void onSuccess(ResponseModel responseModel) {
                        getMvpView().getSearchHotelPicById(responseModel);
                    }
                });
        cs.add(subscribe);
    }

    /**
     * Cancels all four requests together; the isUnsubscribed check avoids unsubscribing twice.
     */
    public void unSubscribe(){
        if(!cs.isUnsubscribed())cs.unsubscribe();
    }
}

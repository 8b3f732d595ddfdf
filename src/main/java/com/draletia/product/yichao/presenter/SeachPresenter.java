/*
 * Runs the hotel search for a SeachView: searchHotel reads the query from the view, sends it to
 * RoomApi.searchHotel and delivers the ResponseModel to getSearchHotel, keeping the Subscription
 * in cs so unSubscribe can cancel it.
 */
package com.draletia.product.yichao.presenter;

import android.util.Log;

import com.draletia.product.yichao.api.RoomApi;
import com.draletia.product.yichao.api.RxClient;
import com.draletia.product.yichao.base.BasePresenter;
import com.draletia.product.yichao.base.BaseSubscriber;
import com.draletia.product.yichao.model.ResponseModel;
import com.draletia.product.yichao.utils.TransformUtils;
import com.draletia.product.yichao.view.SeachView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class SeachPresenter extends BasePresenter<SeachView> {
    public CompositeSubscription cs=new CompositeSubscription();
    @Override
    public void attachView(SeachView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
    }
    /**
     * Overlapping calls all keep running, and each response is passed on as it arrives, so a
     * slower earlier search can reach the view after a later one.
     */
    public void searchHotel(){
        Subscription subscribe=RxClient.createApi(RoomApi.class)
                .searchHotel(getMvpView().searchHotel())
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<ResponseModel>() {
                    @Override
                    protected void onFailure(Throwable e) {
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
        // After this, cs takes no new work: RxJava unsubscribes any request added later right
        // away.
        if(!cs.isUnsubscribed())cs.unsubscribe();
    }
}

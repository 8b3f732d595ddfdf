/*
 * Fetches hotel comments for a RoomCommentView: queryHotelComment takes its parameters from the
 * view, calls RoomApi.queryHotelComment and passes the ResponseModel to getHotelComment. The
 * request's Subscription goes into cs, so unSubscribe can cancel it while it is still running.
 */
package com.draletia.product.yichao.presenter;

import android.util.Log;

import com.draletia.product.yichao.api.RoomApi;
import com.draletia.product.yichao.api.RxClient;
import com.draletia.product.yichao.base.BasePresenter;
import com.draletia.product.yichao.base.BaseSubscriber;
import com.draletia.product.yichao.model.ResponseModel;
import com.draletia.product.yichao.utils.TransformUtils;
import com.draletia.product.yichao.view.RoomCommentView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class RoomCommentPresenter extends BasePresenter<RoomCommentView> {
    public CompositeSubscription cs=new CompositeSubscription();
    @Override
    public void attachView(RoomCommentView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
    }
    public void queryHotelComment(){
        Subscription subscribe=RxClient
                .createApi(RoomApi.class).queryHotelComment(getMvpView().queryHotelComment())
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<ResponseModel>() {
                    @Override
                    protected void onFailure(Throwable e) {
                        // On failure the view gets no callback; only the message is logged, and a
                        // null message is logged as the text "null".
                        Log.e("YiChao_ERROR",String.valueOf(e.getMessage()));
                    }

                    @Override
                    protected void onSuccess(ResponseModel responseModel) {
                        getMvpView().getHotelComment(responseModel);
                    }
                });
        cs.add(subscribe);
    }
    public void unSubscribe(){
        // The isUnsubscribed check skips a repeat unsubscribe; after this the container stays
        // closed, and any request started later is cancelled as soon as it is added.
        if(!cs.isUnsubscribed())cs.unsubscribe();
    }
}

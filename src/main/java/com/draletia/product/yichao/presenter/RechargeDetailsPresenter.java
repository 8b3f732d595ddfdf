/*
 * Loads the recharge details list for a RechargeDetailsView: queryRechargeDetailsList reads the
 * request parameters from the attached view, sends them through the MyApi client built by RxClient
 * and hands the ResponseModel back to the view. Each request's Subscription is kept in the shared
 * cs container, so unSubscribe can cancel every pending request at once.
 */
package com.draletia.product.yichao.presenter;

import android.util.Log;

import com.draletia.product.yichao.api.MyApi;
import com.draletia.product.yichao.api.RxClient;
import com.draletia.product.yichao.base.BasePresenter;
import com.draletia.product.yichao.base.BaseSubscriber;
import com.draletia.product.yichao.model.ResponseModel;
import com.draletia.product.yichao.utils.TransformUtils;
import com.draletia.product.yichao.view.RechargeDetailsView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class RechargeDetailsPresenter extends BasePresenter<RechargeDetailsView> {
    /**
     * Holds every request this presenter starts; once it has been unsubscribed, RxJava
     * unsubscribes any Subscription added later straight away.
     */
    public CompositeSubscription cs=new CompositeSubscription();
    @Override
    public void attachView(RechargeDetailsView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
    }
    public void queryRechargeDetailsList(){
        Subscription subscribe= RxClient.
                createApi(MyApi.class).
                queryRechargeDetailsList(getMvpView().queryRechargeDetailsList())
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<ResponseModel>() {
                    @Override
                    protected void onFailure(Throwable e) {
                        // String.valueOf turns a null message into the text "null", so the log
                        // call always gets a string.
                        Log.e("YiChao_ERROR",String.valueOf(e.getMessage()));
                    }

                    @Override
                    protected void onSuccess(ResponseModel responseModel) {
                        getMvpView().getRechargeDetailsList(responseModel);
                    }
                });
        cs.add(subscribe);
    }
    public void unSubscribe(){
        if(!cs.isUnsubscribed())cs.unsubscribe();
    }
}

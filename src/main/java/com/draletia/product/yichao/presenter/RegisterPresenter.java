/*
 * Drives the registration screen through two independent requests to RegisterApi: obtainCode and
 * register each pull their parameters from the attached RegisterView, run the call through
 * TransformUtils.defaultSchedulers and report the ResponseModel back through a matching view
 * callback. Failures are only logged, so the view gets no callback when a request fails. Both
 * requests share the cs container, and unSubscribe cancels whichever are still pending.
 */
package com.draletia.product.yichao.presenter;

import android.util.Log;

import com.draletia.product.yichao.api.RegisterApi;
import com.draletia.product.yichao.api.RxClient;
import com.draletia.product.yichao.base.BasePresenter;
import com.draletia.product.yichao.base.BaseSubscriber;
import com.draletia.product.yichao.model.ResponseModel;
import com.draletia.product.yichao.utils.TransformUtils;
import com.draletia.product.yichao.view.RegisterView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class RegisterPresenter extends BasePresenter<RegisterView> {
    public CompositeSubscription cs=new CompositeSubscription();
    @Override
    public void attachView(RegisterView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
    }
    /**
     * The parameters are read from the view synchronously when this method runs, so the view must
     * be attached first; the result arrives later through getObtainCode.
     */
    public void obtainCode(){
        Subscription subscribe=RxClient.createApi(RegisterApi.class)
                .obtainCode(getMvpView().obtainCode())
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<ResponseModel>() {
                    @Override
                    protected void onFailure(Throwable e) {
                        Log.e("YiChao_ERROR",String.valueOf(e.getMessage()));
                    }

                    @Override
                    protected void onSuccess(ResponseModel responseModel) {
                        getMvpView().getObtainCode(responseModel);
                    }
                });
        cs.add(subscribe);
    }
    /**
     * Nothing here checks that obtainCode ran first; the server's ResponseModel is passed
     * unchanged to getRegister.
     */
    public void register(){
        Subscription subscribe=RxClient.createApi(RegisterApi.class)
                .register(getMvpView().register())
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<ResponseModel>() {
                    @Override
                    protected void onFailure(Throwable e) {
                        Log.e("YiChao_ERROR",String.valueOf(e.getMessage()));
                    }

                    @Override
                    protected void onSuccess(ResponseModel responseModel) {
                        getMvpView().getRegister(responseModel);
                    }
                });
        cs.add(subscribe);
    }
    public void unSubscribe(){
        if(!cs.isUnsubscribed())cs.unsubscribe();
    }
}

/*
 * Sends a password update for an UpdatePwdView: updatePwd takes the request parameters from the
 * view, sends them through UpdatePwdApi and passes the server's ResponseModel to getUpdatePwd. The
 * Subscription is kept in cs for unSubscribe to cancel.
 */
package com.draletia.product.yichao.presenter;

import android.util.Log;

import com.draletia.product.yichao.api.RxClient;
import com.draletia.product.yichao.api.UpdatePwdApi;
import com.draletia.product.yichao.base.BasePresenter;
import com.draletia.product.yichao.base.BaseSubscriber;
import com.draletia.product.yichao.model.ResponseModel;
import com.draletia.product.yichao.utils.TransformUtils;
import com.draletia.product.yichao.view.UpdatePwdView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class UpdatePwdPresenter extends BasePresenter<UpdatePwdView> {
    public CompositeSubscription cs=new CompositeSubscription();
    @Override
    public void attachView(UpdatePwdView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
    }
    public void updatePwd(){
        Subscription subscribe=RxClient
                .createApi(UpdatePwdApi.class).updatePwd(getMvpView().updatePwd())
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<ResponseModel>() {
                    @Override
                    protected void onFailure(Throwable e) {
                        // A failed request only writes its message to the log, so getUpdatePwd is
                        // not called for network or other errors.
                        Log.e("YiChao_ERROR",String.valueOf(e.getMessage()));
                    }

                    @Override
                    protected void onSuccess(ResponseModel responseModel) {
                        getMvpView().getUpdatePwd(responseModel);
                    }
                });
    cs.add(subscribe);
    }
    public void unSubscribe(){
        // The isUnsubscribed check makes a second call do nothing.
        if(!cs.isUnsubscribed())cs.unsubscribe();
    }
}

/*
 * Sends the login request built by the LoginView through LoginApi and returns the server's
 * ResponseModel to getLoginResponse. Errors are written to the log under the shared YiChao_ERROR
 * tag and the view is not told of them, so a failed login produces no view callback.
 */
package com.draletia.product.yichao.presenter;

import android.util.Log;

import com.draletia.product.yichao.api.LoginApi;
import com.draletia.product.yichao.api.RxClient;
import com.draletia.product.yichao.base.BasePresenter;
import com.draletia.product.yichao.base.BaseSubscriber;
import com.draletia.product.yichao.model.ResponseModel;
import com.draletia.product.yichao.utils.TransformUtils;
import com.draletia.product.yichao.view.LoginView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class LoginPresenter extends BasePresenter<LoginView> {

    public CompositeSubscription cs =
        new CompositeSubscription();

    @Override public void attachView(LoginView mvpView) {
        super.attachView(mvpView);
    }

    @Override public void detachView() {
        super.detachView();
    }

    public void login() {
        // Each call starts a fresh request. Calling login twice sends two requests, and both
        // replies reach the view.
        Subscription s = RxClient.createApi(LoginApi.class)
            .login(getMvpView().login())
            .compose(TransformUtils.<ResponseModel>defaultSchedulers())
            .subscribe(new BaseSubscriber<ResponseModel>() {

                @Override
                protected void onFailure(Throwable e) {
                    Log.e("YiChao_ERROR", String.valueOf(e.getMessage()));
                }

                @Override
                protected void onSuccess(ResponseModel model) {
                    getMvpView().getLoginResponse(model);
                }
            });
        cs.add(s);
    }

    /**
     * 对某些事件反注册，防止内存泄露
     */
    public void unSubscribe() {
        // Cancels any login still in flight so its reply is not delivered. detachView does not do
        // this itself.
        if (!cs.isUnsubscribed()) {
            cs.unsubscribe();
        }
    }
}

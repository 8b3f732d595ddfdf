/*
 * Lists and deletes the customer's saved addresses for a SelectAddressView through PlayBuyApi:
 * queryAddressList calls queryCustomerAddress and deleteAddress calls deleteCustomerAddress. Each
 * reads its parameters from the view and reports its ResponseModel to a separate view callback.
 * The two requests share cs, and unSubscribe cancels whichever are still pending.
 */
package com.draletia.product.yichao.presenter;

import android.util.Log;

import com.draletia.product.yichao.api.PlayBuyApi;
import com.draletia.product.yichao.api.RxClient;
import com.draletia.product.yichao.base.BasePresenter;
import com.draletia.product.yichao.base.BaseSubscriber;
import com.draletia.product.yichao.model.ResponseModel;
import com.draletia.product.yichao.utils.TransformUtils;
import com.draletia.product.yichao.view.SelectAddressView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class SelectAddressPresenter extends BasePresenter<SelectAddressView> {
    public CompositeSubscription cs=new CompositeSubscription();
    @Override
    public void attachView(SelectAddressView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
    }
    /**
     * The names differ across layers: the view's queryAddressList supplies the parameters, the API
     * call is queryCustomerAddress, and the result goes to getAddressList.
     */
    public void queryAddressList(){
        Subscription subscribe=RxClient.createApi(PlayBuyApi.class)
                .queryCustomerAddress(getMvpView().queryAddressList())
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseSubscriber<ResponseModel>() {
                    @Override
                    protected void onFailure(Throwable e) {
                        Log.e("YiChao_ERROR",String.valueOf(e.getMessage()));
                    }

                    @Override
                    protected void onSuccess(ResponseModel responseModel) {
                        getMvpView().getAddressList(responseModel);
                    }
                });
    cs.add(subscribe);
    }
/**
 * Deleting does not reload the list here; the list is refreshed only if the caller runs
 * queryAddressList after getDeleteAddress reports the result.
 */
public void deleteAddress(){
       Subscription subscribe=RxClient.createApi(PlayBuyApi.class)
               .deleteCustomerAddress(getMvpView().deleteAddress())
               .compose(TransformUtils.defaultSchedulers())
               .subscribe(new BaseSubscriber<ResponseModel>() {
                   @Override
                   protected void onFailure(Throwable e) {
                        Log.e("YiChao_ERROR",String.valueOf(e.getMessage()));
                   }

                   @Override
                   protected void onSuccess(ResponseModel responseModel) {
                       getMvpView().getDeleteAddress(responseModel);
                   }
               });
    cs.add(subscribe);
    }

    /**
     * Cancels both kinds of request at once.
     */
    public void unSubscribe(){
        if(!cs.isUnsubscribed())cs.unsubscribe();
    }
}

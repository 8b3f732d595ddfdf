/*
 * Loads four lookup code lists for a MoreScreenView: apartment hotel types, hotel hotel types,
 * orientation types and facilities. All four methods call the same CommonApi.queryInitConfig
 * endpoint and differ only in the argument the view supplies and the view callback that receives
 * the result. The calls are independent and may finish in any order, so the view must not rely on
 * one list arriving before another. Every subscription is kept in cs for a single unSubscribe.
 */
package com.draletia.product.yichao.presenter;

import android.util.Log;

import com.draletia.product.yichao.api.CommonApi;
import com.draletia.product.yichao.api.RxClient;
import com.draletia.product.yichao.base.BasePresenter;
import com.draletia.product.yichao.base.BaseSubscriber;
import com.draletia.product.yichao.model.ResponseModel;
import com.draletia.product.yichao.utils.TransformUtils;
import com.draletia.product.yichao.view.MoreScreenView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class MoreScreenPresenter extends BasePresenter<MoreScreenView> {

    public CompositeSubscription cs =
        new CompositeSubscription();

    @Override public void attachView(MoreScreenView mvpView) {
        super.attachView(mvpView);
    }

    @Override public void detachView() {
        super.detachView();
    }

    /**
     * Uses the same endpoint as the other three methods. The value from the view's
     * queryApartmentHotelTypeCode selects the request, and the reply is routed to
     * getApartmentHotelTypeCode.
     */
    public void queryApartmentHotelTypeCode() {
        Subscription s = RxClient.createApi(CommonApi.class)
            .queryInitConfig(getMvpView().queryApartmentHotelTypeCode())
            .compose(TransformUtils.<ResponseModel>defaultSchedulers())
            .subscribe(new BaseSubscriber<ResponseModel>() {

                @Override
                protected void onFailure(Throwable e) {
                    Log.e("YiChao_ERROR", String.valueOf(e.getMessage()));
                }

                @Override
                protected void onSuccess(ResponseModel model) {
                    getMvpView().getApartmentHotelTypeCode(model);
                }
            });
        cs.add(s);
    }

    /**
     * Differs from queryApartmentHotelTypeCode only in its argument and callback. To change which
     * code list is fetched, change the view's argument, not this call.
     */
    public void queryHotelHotelTypeCode() {
        Subscription s = RxClient.createApi(CommonApi.class)
            .queryInitConfig(getMvpView().queryHotelHotelTypeCode())
            .compose(TransformUtils.<ResponseModel>defaultSchedulers())
            .subscribe(new BaseSubscriber<ResponseModel>() {

                @Override
                protected void onFailure(Throwable e) {
                    Log.e("YiChao_ERROR", String.valueOf(e.getMessage()));
                }

                @Override
                protected void onSuccess(ResponseModel model) {
                    getMvpView().getHotelHotelTypeCode(model);
                }
            });
        cs.add(s);
    }

    /**
     * This method only routes whatever comes back to getOrientationTypeCode, so the argument from
     * the view alone decides which list arrives there.
     */
    public void queryOrientationTypeCode() {
        Subscription s = RxClient.createApi(CommonApi.class)
            .queryInitConfig(getMvpView().queryOrientationTypeCode())
            .compose(TransformUtils.<ResponseModel>defaultSchedulers())
            .subscribe(new BaseSubscriber<ResponseModel>() {

                @Override
                protected void onFailure(Throwable e) {
                    Log.e("YiChao_ERROR", String.valueOf(e.getMessage()));
                }

                @Override
                protected void onSuccess(ResponseModel model) {
                    getMvpView().getOrientationTypeCode(model);
                }
            });
        cs.add(s);
    }

    /**
     * When several of these run together, each keeps its own Subscription in cs, and a failure in
     * one does not stop the others.
     */
    public void queryFacilityCode() {
        Subscription s = RxClient.createApi(CommonApi.class)
            .queryInitConfig(getMvpView().queryFacilityCode())
            .compose(TransformUtils.<ResponseModel>defaultSchedulers())
            .subscribe(new BaseSubscriber<ResponseModel>() {

                @Override
                protected void onFailure(Throwable e) {
                    Log.e("YiChao_ERROR", String.valueOf(e.getMessage()));
                }

                @Override
                protected void onSuccess(ResponseModel model) {
                    getMvpView().getFacilityCode(model);
                }
            });
        cs.add(s);
    }

    /**
     * 对某些事件反注册，防止内存泄露
     */
    public void unSubscribe() {
        if (!cs.isUnsubscribed()) {
            cs.unsubscribe();
        }
    }
}

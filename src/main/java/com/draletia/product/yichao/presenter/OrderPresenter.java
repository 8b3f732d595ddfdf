/*
 * Drives order actions for an OrderView: querying orders and product orders, cancelling, checking
 * out, sending the room password, updating order status and opening the smart lock. Six methods go
 * through OrderApi and opensmartlock goes through RoomApi. Each takes its argument from the view
 * and reports back through the view method named after the call. updateOrderStatus alone delivers
 * a raw OkHttp ResponseBody instead of a parsed ResponseModel. All subscriptions share cs, so
 * unSubscribe cancels every outstanding call of any type.
 */
package com.draletia.product.yichao.presenter;

import android.util.Log;

import com.draletia.product.yichao.api.OrderApi;
import com.draletia.product.yichao.api.RoomApi;
import com.draletia.product.yichao.api.RxClient;
import com.draletia.product.yichao.base.BasePresenter;
import com.draletia.product.yichao.base.BaseSubscriber;
import com.draletia.product.yichao.model.ResponseModel;
import com.draletia.product.yichao.utils.TransformUtils;
import com.draletia.product.yichao.view.OrderView;

import okhttp3.ResponseBody;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class OrderPresenter extends BasePresenter<OrderView> {

    public CompositeSubscription cs =
        new CompositeSubscription();

    @Override public void attachView(OrderView mvpView) {
        super.attachView(mvpView);
    }

    @Override public void detachView() {
        super.detachView();
    }

    public void queryOrder() {
        // The reply goes to getQueryOrder. getMvpView() is called again at delivery time, so the
        // reply reaches whatever view is attached when the response arrives.
        Subscription s = RxClient.createApi(OrderApi.class)
            .queryOrder(getMvpView().queryOrder())
            .compose(TransformUtils.<ResponseModel>defaultSchedulers())
            .subscribe(new BaseSubscriber<ResponseModel>() {

                @Override
                protected void onFailure(Throwable e) {
                    Log.e("YiChao_ERROR", String.valueOf(e.getMessage()));
                }

                @Override
                protected void onSuccess(ResponseModel model) {
                    getMvpView().getQueryOrder(model);
                }
            });
        cs.add(s);
    }

    public void queryProductOrders() {
        Subscription s = RxClient.createApi(OrderApi.class)
            .queryProductOrders(getMvpView().queryProductOrders())
            .compose(TransformUtils.<ResponseModel>defaultSchedulers())
            .subscribe(new BaseSubscriber<ResponseModel>() {

                @Override
                protected void onFailure(Throwable e) {
                    Log.e("YiChao_ERROR", String.valueOf(e.getMessage()));
                }

                @Override
                protected void onSuccess(ResponseModel model) {
                    getMvpView().getQueryProductOrders(model);
                }
            });
        cs.add(s);
    }

    /**
     * Nothing here refreshes the order list after a cancel. If the view wants fresh data, it must
     * call queryOrder itself from getCancelOrder.
     */
    public void cancelOrder() {
        Subscription s = RxClient.createApi(OrderApi.class)
            .cancelOrder(getMvpView().cancelOrder())
            .compose(TransformUtils.<ResponseModel>defaultSchedulers())
            .subscribe(new BaseSubscriber<ResponseModel>() {

                @Override
                protected void onFailure(Throwable e) {
                    Log.e("YiChao_ERROR", String.valueOf(e.getMessage()));
                }

                @Override
                protected void onSuccess(ResponseModel model) {
                    getMvpView().getCancelOrder(model);
                }
            });
        cs.add(s);
    }

    /**
     * As with every call here, a failure is only logged, so the view gets no callback when a
     * check-out fails.
     */
    public void checkOut() {
        Subscription s = RxClient.createApi(OrderApi.class)
            .checkOut(getMvpView().checkOut())
            .compose(TransformUtils.<ResponseModel>defaultSchedulers())
            .subscribe(new BaseSubscriber<ResponseModel>() {

                @Override
                protected void onFailure(Throwable e) {
                    Log.e("YiChao_ERROR", String.valueOf(e.getMessage()));
                }

                @Override
                protected void onSuccess(ResponseModel model) {
                    getMvpView().getCheckOut(model);
                }
            });
        cs.add(s);
    }

    /**
     * The argument from the view's sendRoomPassWord is passed on unchanged. The presenter neither
     * inspects nor stores it.
     */
    public void sendRoomPassWord() {
        Subscription s = RxClient.createApi(OrderApi.class)
            .sendRoomPassWord(getMvpView().sendRoomPassWord())
            .compose(TransformUtils.<ResponseModel>defaultSchedulers())
            .subscribe(new BaseSubscriber<ResponseModel>() {

                @Override
                protected void onFailure(Throwable e) {
                    Log.e("YiChao_ERROR", String.valueOf(e.getMessage()));
                }

                @Override
                protected void onSuccess(ResponseModel model) {
                    getMvpView().getSendRoomPassWord(model);
                }
            });
        cs.add(s);
    }

    /**
     * ResponseBody is the type in the transform, the subscriber and onSuccess. Switching this call
     * to ResponseModel means changing all three together with the OrderApi signature and the
     * view's getUpdateOrderStatus.
     */
    public void updateOrderStatus() {
        Subscription s = RxClient.createApi(OrderApi.class)
            .updateOrderStatus(getMvpView().updateOrderStatus())
            .compose(TransformUtils.<ResponseBody>defaultSchedulers())
            .subscribe(new BaseSubscriber<ResponseBody>() {

                @Override
                protected void onFailure(Throwable e) {
                    Log.e("YiChao_ERROR", String.valueOf(e.getMessage()));
                }

                @Override
                protected void onSuccess(ResponseBody model) {
                    // The body is handed over undecoded, and reading it is left to the view.
                    getMvpView().getUpdateOrderStatus(model);
                }
            });
        cs.add(s);
    }

    /**
     * Uses RoomApi instead of OrderApi, yet its Subscription is still tracked in cs and is
     * cancelled along with the order calls by unSubscribe.
     */
    public void opensmartlock() {
        Subscription s = RxClient.createApi(RoomApi.class)
            .opensmartlock(getMvpView().opensmartlock())
            .compose(TransformUtils.<ResponseModel>defaultSchedulers())
            .subscribe(new BaseSubscriber<ResponseModel>() {

                @Override
                protected void onFailure(Throwable e) {
                    Log.e("YiChao_ERROR", String.valueOf(e.getMessage()));
                }

                @Override
                protected void onSuccess(ResponseModel model) {
                    getMvpView().getOpensmartlock(model);
                }
            });
        cs.add(s);
    }

    /**
     * 对某些事件反注册，防止内存泄露
     */
    public void unSubscribe() {
        // Cancels all seven kinds of request at once. Individual Subscriptions are not kept, so no
        // single request can be cancelled alone.
        if (!cs.isUnsubscribed()) {
            cs.unsubscribe();
        }
    }
}

/*
 * Supplies an RxJava 1 Transformer, applied with compose(), that subscribes on the io scheduler
 * and delivers results on the Android main thread. Each call returns a new instance.
 */
package com.draletia.product.yichao.utils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TransformUtils {

    /**
     * Subscribes on the io scheduler and delivers on the main thread.
     */
    public static <X> Observable.Transformer<X, X> defaultSchedulers() {
        return new Observable.Transformer<X, X>() {
            @Override
            public Observable<X> call(Observable<X> o) {
                return o.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}

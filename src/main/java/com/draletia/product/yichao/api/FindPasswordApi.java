/*
 * Posts one string as form field data to the findPassword endpoint and yields the server's
 * ResponseModel through an Observable.
 */
package com.draletia.product.yichao.api;

import com.draletia.product.yichao.model.ResponseModel;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface FindPasswordApi {
    @FormUrlEncoded
    @POST("mobile/findPassword.do")
    Observable<ResponseModel> findPassword(@Field("data")String formBody);
}

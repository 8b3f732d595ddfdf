/*
 * Registration calls: obtainCode and register both post one string as form field data and emit a
 * ResponseModel when subscribed.
 */
package com.draletia.product.yichao.api;

import com.draletia.product.yichao.model.ResponseModel;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface RegisterApi {
    @FormUrlEncoded
    @POST("mobile/obtainCode.do")
    Observable<ResponseModel> obtainCode(@Field("data") String formBody);

    @FormUrlEncoded
    @POST("mobile/register.do")
    Observable<ResponseModel> register(@Field("data") String formBody);

}

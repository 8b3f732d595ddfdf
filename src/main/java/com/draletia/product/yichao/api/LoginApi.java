/*
 * Sends the login input as the single form field data to the login endpoint, and the Observable
 * emits the parsed ResponseModel.
 */
package com.draletia.product.yichao.api;

import com.draletia.product.yichao.model.ResponseModel;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface LoginApi {
    @FormUrlEncoded
    @POST("mobile/login.do")
    Observable<ResponseModel> login(@Field("data")String formBody);

}

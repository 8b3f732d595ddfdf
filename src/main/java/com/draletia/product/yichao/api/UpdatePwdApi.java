/*
 * Posts the password change as form field data to updateCustomerPassward.do, and the Observable
 * yields the server's ResponseModel.
 */
package com.draletia.product.yichao.api;

import com.draletia.product.yichao.model.ResponseModel;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface UpdatePwdApi {
    @FormUrlEncoded
    @POST("mobile/updateCustomerPassward.do")
    Observable<ResponseModel> updatePwd(@Field("data")String formBody);
}

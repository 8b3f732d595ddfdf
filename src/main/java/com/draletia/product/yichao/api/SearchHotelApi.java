/*
 * Posts search parameters as the form field data to searchHotel.do and emits the parsed
 * ResponseModel on subscription.
 */
package com.draletia.product.yichao.api;

import com.draletia.product.yichao.model.ResponseModel;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface SearchHotelApi {
    @FormUrlEncoded
    @POST("mobile/searchHotel.do")
    Observable<ResponseModel> searchHotel(@Field("data") String formBody);

}

/*
 * Posts the given string as form field data to the searchCheaparea endpoint, and the returned
 * Observable yields the parsed ResponseModel.
 */
package com.draletia.product.yichao.api;

import com.draletia.product.yichao.model.ResponseModel;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface FavourableApi {

    @FormUrlEncoded
    @POST("mobile/searchCheaparea.do")
    Observable<ResponseModel> favourableList(@Field("data") String params);
}

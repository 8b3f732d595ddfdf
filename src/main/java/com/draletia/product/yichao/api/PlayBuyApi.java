/*
 * Retrofit calls for buying products and managing delivery addresses. Each posts one string as the
 * form field data and emits a ResponseModel once the Observable is subscribed.
 */
package com.draletia.product.yichao.api;

import com.draletia.product.yichao.model.ResponseModel;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 支付购物进行的数据请求接口
 */
public interface PlayBuyApi {

    @FormUrlEncoded
    @POST("mobile/getProductInfo.do")
    Observable<ResponseModel> queryProductInfo(@Field("data") String params);

    @FormUrlEncoded
    @POST("mobile/selectProductDetail.do")
    Observable<ResponseModel> queryProductDetail(@Field("data") String params);

    /**
     * Creates the product order, and the response arrives as a ResponseModel rather than the raw
     * body some OrderApi payment calls return.
     */
    @FormUrlEncoded
    @POST("mobile/createProductOrders.do")
    Observable<ResponseModel> createProductOrders(@Field("data") String params);

    /**
     * The address read, add, update and delete calls share the same single-field form. Only the
     * endpoint path tells them apart, so swapping methods changes the action performed.
     */
    @FormUrlEncoded
    @POST("mobile/selectCustomerAddress.do")
    Observable<ResponseModel> queryCustomerAddress(@Field("data") String params);

    @FormUrlEncoded
    @POST("mobile/addCustomerAddress.do")
    Observable<ResponseModel> addCustomerAddress(@Field("data") String params);

    @FormUrlEncoded
    @POST("mobile/updateCustomerAddress.do")
    Observable<ResponseModel> updateCustomerAddress(@Field("data") String params);

    @FormUrlEncoded
    @POST("mobile/delCustomerAddress.do")
    Observable<ResponseModel> deleteCustomerAddress(@Field("data") String params);

    /**
     * 通过聚办获取动态信息
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/getDynamicInfoByJuban.do")
    Observable<ResponseModel> queryDynamicInfoByJuban(@Field("data") String params);
}

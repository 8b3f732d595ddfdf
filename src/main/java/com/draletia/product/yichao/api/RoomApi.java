package com.draletia.product.yichao.api;

import com.draletia.product.yichao.model.ResponseModel;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Every call sends one url-encoded field named data. searchHotel posts to the same endpoint as
 * SearchHotelApi.searchHotel.
 */
public interface RoomApi {
    /**
     * The request runs on subscription, so a second subscriber triggers a second search.
     */
    @FormUrlEncoded
    @POST("mobile/searchHotel.do")
    Observable<ResponseModel> searchHotel(@Field("data") String params);

    /**
     * Nothing is requested until the Observable is subscribed.
     */
    @FormUrlEncoded
    @POST("mobile/getADUrl.do")
    Observable<ResponseModel> queryBanner(@Field("data") String params);

    /**
     * 判断是否是首住首享
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/isFirstDay.do")
    Observable<ResponseModel> querySuccess(@Field("data") String params);

    /**
     * 首住首日期 列表
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/getFirstDays.do")
    Observable<ResponseModel> queryFirstDays(@Field("data") String params);

    /**
     * 通过id获取门店信息
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/searchHotelById.do")
    Observable<ResponseModel> queryHotelById(@Field("data") String params);

    /**
     * 通过id获门店照片
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/searchHotelPicById.do")
    Observable<ResponseModel> querySearchHotelPicById(@Field("data") String params);

    /**
     * 查询指定门店的评论信息
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/findHotelComment.do")
    Observable<ResponseModel> queryHotelComment(@Field("data") String params);

    /**
     * 开启智能锁
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/lock/opensmartlock.do")
    Observable<ResponseModel> opensmartlock(@Field("data") String params);
}

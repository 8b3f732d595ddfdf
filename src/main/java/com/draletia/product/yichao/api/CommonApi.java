/*
 * Declares two Retrofit POST calls for app-wide data. Each sends its single string argument as the
 * url-encoded form field data and emits a ResponseModel once the Observable is subscribed.
 */
package com.draletia.product.yichao.api;

import com.draletia.product.yichao.model.ResponseModel;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface CommonApi {
    /**
     * 动态信息查询
     * @param formBody
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/getDynamicInfo.do")
    Observable<ResponseModel> queryDynamicInfo(@Field("data")String formBody);


    /**
     * 获取app参数信息
     * @param formBody
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/getInitConfig.do")
    Observable<ResponseModel> queryInitConfig(@Field("data")String formBody);
}

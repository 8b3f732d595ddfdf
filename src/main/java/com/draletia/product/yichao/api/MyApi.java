/*
 * Retrofit declarations for the account section: points history, recharge records, account details
 * and updates, point-exchange goods and orders, contacts and comments. Every method takes one
 * pre-built string and sends it as the url-encoded form field data, so any request structure lives
 * inside that string. Each returns an Observable of ResponseModel. With Retrofit's RxJava adapter
 * the POST runs on subscription, and each further subscription sends it again.
 */
package com.draletia.product.yichao.api;

import com.draletia.product.yichao.model.ResponseModel;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface MyApi {

    /**
     * 积分交易记录
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/getIntegral.do")
    Observable<ResponseModel> queryIntegral(@Field("data") String params);

    /**
     * 充值记录
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/getAccountDesc.do")
    Observable<ResponseModel> queryRechargeDetailsList(@Field("data") String params);

    /**
     * 账户
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/getAccountInfo.do")
    Observable<ResponseModel> queryAccountInfo(@Field("data") String params);

    /**
     * 我的——兑换页面
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/getExchangegoods.do")
    Observable<ResponseModel> queryExchangegoods(@Field("data") String params);

    /**
     * 生成积分兑换订单
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/createIntegralgoods.do")
    Observable<ResponseModel> createIntegralgoods(@Field("data") String params);

    /**
     * 我的评论
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/getComments.do")
    Observable<ResponseModel> queryComments(@Field("data") String params);

    /**
     * 更新账户信息
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/updateAccountInfo.do")
    Observable<ResponseModel> updateAccountInfo(@Field("data") String params);

    /**
     * 常用联系人列表
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/contectPersonList.do")
    Observable<ResponseModel> queryOften(@Field("data") String params);

    /**
     * 添加常用联系人
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/createOften.do")
    Observable<ResponseModel> addOften(@Field("data") String params);

    /**
     * 更新联系人信息
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/updateOften.do")
    Observable<ResponseModel> updateOften(@Field("data") String params);

    /**
     * 删除联系人信息
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/deleteOften.do")
    Observable<ResponseModel> deleteOften(@Field("data") String params);

    @FormUrlEncoded
    @POST("mobile/createComment.do")
    Observable<ResponseModel> createComment(@Field("data") String params);

    /**
     * Deletes a comment through deleteComment.do, and which comment is affected depends only on
     * the content of the data string.
     */
    @FormUrlEncoded
    @POST("mobile/deleteComment.do")
    Observable<ResponseModel> deleteComment(@Field("data") String params);

    /**
     * Updates an existing comment. With createComment and deleteComment it forms the write side of
     * the comment calls, while queryComments reads them.
     */
    @FormUrlEncoded
    @POST("mobile/updateComment.do")
    Observable<ResponseModel> updateComment(@Field("data") String params);
}

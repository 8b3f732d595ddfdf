/*
 * Retrofit calls for room orders, payments, room passwords and drink-cabinet product orders. Most
 * send one string in the form field data and emit a parsed ResponseModel. Three calls,
 * requestTenPayJF, requestTenPay and updateOrderStatus, emit the raw OkHttp ResponseBody instead,
 * so the caller must read it, parse it and close it. The two TenPay calls take a map rather than a
 * single string.
 */
package com.draletia.product.yichao.api;

import com.draletia.product.yichao.model.ResponseModel;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface OrderApi {
    /**
     * 查询当前提单
     * @param formBody
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/searchOrder.do")
    Observable<ResponseModel> queryOrder(@Field("data")String formBody);

    /**
     * 取消订单
     * @param formBody
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/cancelOrder.do")
    Observable<ResponseModel> cancelOrder(@Field("data")String formBody);

    /**
     * 下单
     * @param formBody
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/createOrder.do")
    Observable<ResponseModel> createOrder(@Field("data")String formBody);


    /**
     * Posts to alipay.do, which is a separate endpoint from the quick-pay one used by alipayJF
     * below. Both take the data string and return a ResponseModel.
     */
    @FormUrlEncoded
    @POST("mobile/alipay.do")
    Observable<ResponseModel> alipay(@Field("data")String formBody);

    /**
     * 快捷支付(支付宝)
     * @param formBody
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/newallpay_zfb.do")
    Observable<ResponseModel> alipayJF(@Field("data")String formBody);

    /**
     * 快捷支付（微信）
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/newallpay_wx.do")
    Observable<ResponseBody> requestTenPayJF(@FieldMap Map<String,Object> params);

    /**
     * Each map entry becomes its own url-encoded field, with its value turned into a string.
     * Retrofit throws IllegalArgumentException if the map, a key or a value is null. The result is
     * not converted, so the body must be closed after reading.
     */
    @FormUrlEncoded
    @POST("mobile/requestTenPay.do")
    Observable<ResponseBody> requestTenPay(@FieldMap Map<String,Object> params);

    /**
     * 发送房间密码
     * @param formBody
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/sendRoomPassWord.do")
    Observable<ResponseModel> sendRoomPassWord(@Field("data")String formBody);
    /**
     * 更新订单状态
     * @param formBody
     * @return
     */

    @FormUrlEncoded
    @POST("mobile/updateOrderStatus.do")
    Observable<ResponseBody> updateOrderStatus(@Field("data")String formBody);

    /**
     *线下订单支付
     * @param formBody
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/checkOut.do")
    Observable<ResponseModel> checkOut(@Field("data")String formBody);

    /**
     *冰柜订单提交
     * @param formBody
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/insertHotelproductOrder.do")
    Observable<ResponseModel> addDrinksTankOrder(@Field("data")String formBody);

    /**
     *商品订单列表
     * @param formBody
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/getProductOrders.do")
    Observable<ResponseModel> queryProductOrders(@Field("data")String formBody);

}

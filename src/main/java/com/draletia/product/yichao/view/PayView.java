/*
 * Two methods return a String and two return a String-to-Object Map, each matched by its own
 * result callback.
 */
package com.draletia.product.yichao.view;

import com.draletia.product.yichao.model.ResponseModel;

import java.util.Map;

import okhttp3.ResponseBody;

public interface PayView extends MvpView {
    String alipay();
    String alipayJF();
    Map<String, Object> requestTenPay();
    Map<String, Object> requestTenPayJF();
    void getAlipay(ResponseModel model);
    void getAlipayJF(ResponseModel model);
    /**
     * Both Map-based requests are answered with a raw okhttp3 ResponseBody, not a ResponseModel.
     */
    void getRequestTenPay(ResponseBody model);
    void getRequestTenPayJF(ResponseBody model);

}

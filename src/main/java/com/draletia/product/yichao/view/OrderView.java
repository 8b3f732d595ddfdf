/*
 * Declares seven String-returning methods, each matched by a result callback; six of those
 * callbacks take a ResponseModel.
 */
package com.draletia.product.yichao.view;

import com.draletia.product.yichao.model.ResponseModel;

import okhttp3.ResponseBody;

public interface OrderView extends MvpView{
    String queryOrder();
    String checkOut();
    String updateOrderStatus();
    String cancelOrder();
    String queryProductOrders();
    String opensmartlock();
    String sendRoomPassWord();
    void getQueryOrder(ResponseModel model);
    void getCheckOut(ResponseModel model);
    /**
     * Unlike its siblings, receives the raw okhttp3 ResponseBody instead of a ResponseModel.
     */
    void getUpdateOrderStatus(ResponseBody model);
    void getCancelOrder(ResponseModel model);
    void getQueryProductOrders(ResponseModel model);
    void getOpensmartlock(ResponseModel model);
    void getSendRoomPassWord(ResponseModel model);


}

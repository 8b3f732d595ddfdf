/*
 * Pairs one String-returning method with its callback, which receives a ResponseModel.
 */
package com.draletia.product.yichao.view;

import com.draletia.product.yichao.model.ResponseModel;

public interface CreateProductOrderView extends MvpView{
    String createProductOrders();
    void getCreateProductOrders(ResponseModel model);
}

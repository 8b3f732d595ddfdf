/*
 * Pairs one String-returning method with its callback, which receives a ResponseModel.
 */
package com.draletia.product.yichao.view;

import com.draletia.product.yichao.model.ResponseModel;

public interface RechargeDetailsView extends MvpView{
    String queryRechargeDetailsList();
    void getRechargeDetailsList(ResponseModel model);

}

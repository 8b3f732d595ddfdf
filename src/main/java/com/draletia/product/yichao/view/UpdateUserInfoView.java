/*
 * Pairs one String-returning method with its callback, which receives a ResponseModel.
 */
package com.draletia.product.yichao.view;

import com.draletia.product.yichao.model.ResponseModel;

public interface UpdateUserInfoView extends MvpView{
    String updateAccountInfo();
    void getUpdateAccountInfo(ResponseModel model);

}

/*
 * Pairs one String-returning method with a callback that receives a ResponseModel.
 */
package com.draletia.product.yichao.view;

import com.draletia.product.yichao.model.ResponseModel;

public interface FindPasswordView extends MvpView{
    String findPassword();
    void getFindPassword(ResponseModel model);
}

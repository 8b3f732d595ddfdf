/*
 * Declares two pairs of a String-returning method and a callback that receives a ResponseModel.
 */
package com.draletia.product.yichao.view;

import com.draletia.product.yichao.model.ResponseModel;

public interface RegisterView extends MvpView{
    String obtainCode();
    String register();
    void getObtainCode(ResponseModel model);
    void getRegister(ResponseModel model);
}

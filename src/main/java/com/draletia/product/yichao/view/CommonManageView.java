/*
 * Pairs one String-returning method with a callback that receives a ResponseModel.
 */
package com.draletia.product.yichao.view;

import com.draletia.product.yichao.model.ResponseModel;

public interface CommonManageView extends MvpView{
    String queryOften();
    void getOften(ResponseModel model);

}

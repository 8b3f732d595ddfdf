/*
 * Three String-returning methods share one getOftens callback, which receives a ResponseModel.
 */
package com.draletia.product.yichao.view;

import com.draletia.product.yichao.model.ResponseModel;

public interface EditManageView extends MvpView{
    String addOften();
    String updateOften();
    String deleteOften();
    void getOftens(ResponseModel model);

}

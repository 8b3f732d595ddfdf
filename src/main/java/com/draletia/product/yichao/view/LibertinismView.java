/*
 * Declares two pairs, each a String-returning method matched by a callback that receives a
 * ResponseModel.
 */
package com.draletia.product.yichao.view;

import com.draletia.product.yichao.model.ResponseModel;

public interface LibertinismView extends MvpView{
    String queryDynamicInfoByJuban();
    void getDynamicInfoByJuban(ResponseModel model);
    String queryProductInfo();
    void getProductInfo(ResponseModel model);
}

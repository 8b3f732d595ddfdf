/*
 * Declares two pairs, each a String-returning method matched by a callback that receives a
 * ResponseModel.
 */
package com.draletia.product.yichao.view;

import com.draletia.product.yichao.model.ResponseModel;

public interface SelectAddressView extends MvpView{
    String queryAddressList();
    String deleteAddress();

    void getAddressList(ResponseModel model);
    void getDeleteAddress(ResponseModel model);
}

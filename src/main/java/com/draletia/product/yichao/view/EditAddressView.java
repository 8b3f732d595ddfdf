/*
 * Two String-returning methods share the single getAddress callback, which receives a
 * ResponseModel.
 */
package com.draletia.product.yichao.view;

import com.draletia.product.yichao.model.ResponseModel;

public interface EditAddressView extends MvpView{
    String addAddress();
    String updateAddress();
    void getAddress(ResponseModel model);

}

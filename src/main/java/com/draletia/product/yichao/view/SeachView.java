/*
 * Same method shape as SearchHotelView: one String method, one ResponseModel callback.
 */
package com.draletia.product.yichao.view;

import com.draletia.product.yichao.model.ResponseModel;

public interface SeachView extends MvpView {
    String searchHotel();
    void getSearchHotel(ResponseModel model);

}

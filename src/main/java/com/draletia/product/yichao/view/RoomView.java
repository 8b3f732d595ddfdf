/*
 * Declares two pairs, each a String-returning method matched by a callback taking a ResponseModel.
 */
package com.draletia.product.yichao.view;

import com.draletia.product.yichao.model.ResponseModel;

public interface RoomView extends MvpView {
    String searchHotel();
    String queryBanner();
    void getSearchHotel(ResponseModel model);
    void getBanner(ResponseModel model);

}

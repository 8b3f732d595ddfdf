/*
 * Declares four String-returning methods and four matching callbacks, each receiving a
 * ResponseModel; implementers also inherit the MvpView click and checked-change callbacks.
 */
package com.draletia.product.yichao.view;

import com.draletia.product.yichao.model.ResponseModel;

public interface RoomInfoView extends MvpView {
    String querySuccess();
    String queryFirstDays();
    String queryHotelById();
    String querySearchHotelPicById();
    void getSuccess(ResponseModel model);
    void getFirstDays(ResponseModel model);
    void getQueryHotelById(ResponseModel model);
    void getSearchHotelPicById(ResponseModel model);
}

/*
 * Declares four String-returning methods and four matching callbacks, each receiving a
 * ResponseModel, on top of the click callbacks inherited from MvpView.
 */
package com.draletia.product.yichao.view;

import com.draletia.product.yichao.model.ResponseModel;

public interface MoreScreenView extends MvpView {
    String queryFacilityCode();
    String queryApartmentHotelTypeCode();
    String queryHotelHotelTypeCode();
    String queryOrientationTypeCode();
    void getFacilityCode(ResponseModel model);
    void getApartmentHotelTypeCode(ResponseModel model);
    void getHotelHotelTypeCode(ResponseModel model);
    void getOrientationTypeCode(ResponseModel model);



}

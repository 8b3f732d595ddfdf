/*
 * Supplies either one okhttp3 multipart part or a String-keyed map of RequestBody values, and
 * receives a String back through getData.
 */
package com.draletia.product.yichao.view;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface RxView extends MvpView {
    MultipartBody.Part uploadFile();
    Map<String, RequestBody> uploadFiles();
    void getData(String s);
}

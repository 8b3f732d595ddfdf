/*
 * Three String-returning methods share one getComments callback, which receives a ResponseModel,
 * so the implementer cannot tell from it which call answered.
 */
package com.draletia.product.yichao.view;

import com.draletia.product.yichao.model.ResponseModel;

public interface EditCommentView extends MvpView{
    String addComment();
    String updateComment();
    String deleteComment();
    void getComments(ResponseModel model);

}

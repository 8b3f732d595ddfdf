/*
 * Gives ButterKnife a MyCommentActivity_ViewBinding for the given activity, source and Finder;
 * that binding does all the work.
 */
package com.draletia.product.yichao.ui.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * 我的评论 Activity 视图控件绑定
 *
 */

public final class MyCommentActivity_ViewBinder implements ViewBinder<MyCommentActivity> {
  @Override
  public Unbinder bind(Finder finder, MyCommentActivity target, Object source) {
    return new MyCommentActivity_ViewBinding<>(target, finder, source);
  }
}

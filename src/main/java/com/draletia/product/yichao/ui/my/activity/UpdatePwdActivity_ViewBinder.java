/*
 * Connects ButterKnife's binder lookup to UpdatePwdActivity: bind creates a new
 * UpdatePwdActivity_ViewBinding for the activity and view source and returns it as the Unbinder.
 */
package com.draletia.product.yichao.ui.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UpdatePwdActivity_ViewBinder implements ViewBinder<UpdatePwdActivity> {
  @Override public Unbinder bind(Finder finder, UpdatePwdActivity target, Object source) {
    return new UpdatePwdActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Hands ButterKnife a binder for ExchangeInfoActivity, whose bind call returns a new
 * ExchangeInfoActivity_ViewBinding as the Unbinder.
 */
package com.draletia.product.yichao.ui.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExchangeInfoActivity_ViewBinder implements ViewBinder<ExchangeInfoActivity> {
  @Override public Unbinder bind(Finder finder, ExchangeInfoActivity target, Object source) {
    return new ExchangeInfoActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Supplies ButterKnife with a binder for IntegralExchangeActivity, whose bind method returns a new
 * IntegralExchangeActivity_ViewBinding as the Unbinder.
 */
package com.draletia.product.yichao.ui.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IntegralExchangeActivity_ViewBinder implements ViewBinder<IntegralExchangeActivity> {
  @Override public Unbinder bind(Finder finder, IntegralExchangeActivity target, Object source) {
    return new IntegralExchangeActivity_ViewBinding<>(target, finder, source);
  }
}

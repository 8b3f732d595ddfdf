/*
 * Creates the PayOrderActivity_ViewBinding for the given activity and view source and returns it
 * as the Unbinder.
 */
package com.draletia.product.yichao.ui.libertinism.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayOrderActivity_ViewBinder implements ViewBinder<PayOrderActivity> {
  @Override
  public Unbinder bind(Finder finder, PayOrderActivity target, Object source) {
    return new PayOrderActivity_ViewBinding<>(target, finder, source);
  }
}

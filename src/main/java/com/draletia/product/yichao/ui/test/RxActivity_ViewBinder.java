/*
 * Turns an RxActivity into the binding object that fills its views and returns it as the Unbinder
 * that later clears them.
 */
package com.draletia.product.yichao.ui.test;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RxActivity_ViewBinder implements ViewBinder<RxActivity> {
  @Override
  public Unbinder bind(Finder finder, RxActivity target, Object source) {
    return new RxActivity_ViewBinding<>(target, finder, source);
  }
}

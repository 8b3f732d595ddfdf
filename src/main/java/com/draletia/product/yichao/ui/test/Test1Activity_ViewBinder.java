/*
 * Builds the Test1Activity binding, which assigns priceSlider at once, and hands it back as the
 * Unbinder used later to clear that field.
 */
package com.draletia.product.yichao.ui.test;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Test1Activity_ViewBinder implements ViewBinder<Test1Activity> {
  @Override
  public Unbinder bind(Finder finder, Test1Activity target, Object source) {
    return new Test1Activity_ViewBinding<>(target, finder, source);
  }
}

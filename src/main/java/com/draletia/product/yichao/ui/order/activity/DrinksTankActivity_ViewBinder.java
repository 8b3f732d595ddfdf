/*
 * Binds a DrinksTankActivity by creating its binding object, which looks up its views and wires up
 * the back-image click.
 */
package com.draletia.product.yichao.ui.order.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DrinksTankActivity_ViewBinder implements ViewBinder<DrinksTankActivity> {
  @Override
  public Unbinder bind(Finder finder, DrinksTankActivity target, Object source) {
    return new DrinksTankActivity_ViewBinding<>(target, finder, source);
  }
}

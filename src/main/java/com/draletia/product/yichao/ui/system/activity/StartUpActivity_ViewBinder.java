/*
 * Butter Knife hook that creates a StartUpActivity_ViewBinding for the target and returns it as
 * the Unbinder.
 */
package com.draletia.product.yichao.ui.system.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StartUpActivity_ViewBinder implements ViewBinder<StartUpActivity> {
  @Override
  public Unbinder bind(Finder finder, StartUpActivity target, Object source) {
    return new StartUpActivity_ViewBinding<>(target, finder, source);
  }
}

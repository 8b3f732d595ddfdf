/*
 * Butter Knife hook that builds a ServiceClauseActivity_ViewBinding for the target and returns it
 * as the Unbinder used to clear those bindings.
 */
package com.draletia.product.yichao.ui.system.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ServiceClauseActivity_ViewBinder implements ViewBinder<ServiceClauseActivity> {
  @Override
  public Unbinder bind(Finder finder, ServiceClauseActivity target, Object source) {
    return new ServiceClauseActivity_ViewBinding<>(target, finder, source);
  }
}

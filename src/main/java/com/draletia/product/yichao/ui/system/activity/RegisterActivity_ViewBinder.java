/*
 * Butter Knife hook that builds a RegisterActivity_ViewBinding for the target, returned as the
 * Unbinder that later clears those bindings.
 */
package com.draletia.product.yichao.ui.system.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegisterActivity_ViewBinder implements ViewBinder<RegisterActivity> {
  @Override
  public Unbinder bind(Finder finder, RegisterActivity target, Object source) {
    return new RegisterActivity_ViewBinding<>(target, finder, source);
  }
}

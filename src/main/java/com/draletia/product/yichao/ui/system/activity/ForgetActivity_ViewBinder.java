/*
 * Creates the ForgetActivity_ViewBinding for a given ForgetActivity, finder and source, and
 * returns it as the Unbinder for those bindings.
 */
package com.draletia.product.yichao.ui.system.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ForgetActivity_ViewBinder implements ViewBinder<ForgetActivity> {
  @Override
  public Unbinder bind(Finder finder, ForgetActivity target, Object source) {
    return new ForgetActivity_ViewBinding<>(target, finder, source);
  }
}

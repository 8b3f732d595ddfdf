/*
 * Hands ButterKnife a MainActivity_ViewBinding for each MainActivity target, so lookups and later
 * unbinding go through that object.
 */
package com.draletia.product.yichao.ui.system.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainActivity_ViewBinder implements ViewBinder<MainActivity> {
  @Override
  public Unbinder bind(Finder finder, MainActivity target, Object source) {
    return new MainActivity_ViewBinding<>(target, finder, source);
  }
}

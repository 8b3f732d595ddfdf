/*
 * Hands ButterKnife a new AboutActivity_ViewBinding for the target, finder and source, returned as
 * its Unbinder.
 */
package com.draletia.product.yichao.ui.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AboutActivity_ViewBinder implements ViewBinder<AboutActivity> {
  @Override
  public Unbinder bind(Finder finder, AboutActivity target, Object source) {
    return new AboutActivity_ViewBinding<>(target, finder, source);
  }
}

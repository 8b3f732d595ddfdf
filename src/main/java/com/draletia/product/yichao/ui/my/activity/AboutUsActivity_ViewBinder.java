/*
 * Hands ButterKnife a new AboutUsActivity_ViewBinding for the target, finder and source, returned
 * as its Unbinder.
 */
package com.draletia.product.yichao.ui.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AboutUsActivity_ViewBinder implements ViewBinder<AboutUsActivity> {
  @Override
  public Unbinder bind(Finder finder, AboutUsActivity target, Object source) {
    return new AboutUsActivity_ViewBinding<>(target, finder, source);
  }
}

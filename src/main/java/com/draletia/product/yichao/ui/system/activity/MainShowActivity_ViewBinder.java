/*
 * Lets ButterKnife bind MainShowActivity by returning a new MainShowActivity_ViewBinding built
 * from the target, finder and source.
 */
package com.draletia.product.yichao.ui.system.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainShowActivity_ViewBinder implements ViewBinder<MainShowActivity> {
  @Override
  public Unbinder bind(Finder finder, MainShowActivity target, Object source) {
    return new MainShowActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Hands ButterKnife a new CommonManageActivity_ViewBinding for the target, finder and source,
 * returned as its Unbinder.
 */
package com.draletia.product.yichao.ui.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommonManageActivity_ViewBinder implements ViewBinder<CommonManageActivity> {
  @Override
  public Unbinder bind(Finder finder, CommonManageActivity target, Object source) {
    return new CommonManageActivity_ViewBinding<>(target, finder, source);
  }
}

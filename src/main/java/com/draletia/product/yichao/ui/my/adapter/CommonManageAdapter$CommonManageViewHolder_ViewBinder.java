/*
 * Connects ButterKnife's binder lookup to CommonManageViewHolder: bind creates a new
 * CommonManageAdapter$CommonManageViewHolder_ViewBinding for the holder and its item view and
 * returns it as the Unbinder.
 */
package com.draletia.product.yichao.ui.my.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommonManageAdapter$CommonManageViewHolder_ViewBinder implements ViewBinder<CommonManageAdapter.CommonManageViewHolder> {
  @Override public Unbinder bind(Finder finder, CommonManageAdapter.CommonManageViewHolder target,
      Object source) {
    return new CommonManageAdapter$CommonManageViewHolder_ViewBinding<>(target, finder, source);
  }
}

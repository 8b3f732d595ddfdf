/*
 * Connects ButterKnife's binder lookup to IntegralViewHolder: bind creates a new
 * IntegralExchangeAdapter$IntegralViewHolder_ViewBinding for the holder and its item view and
 * returns it as the Unbinder.
 */
package com.draletia.product.yichao.ui.my.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IntegralExchangeAdapter$IntegralViewHolder_ViewBinder implements ViewBinder<IntegralExchangeAdapter.IntegralViewHolder> {
  @Override public Unbinder bind(Finder finder, IntegralExchangeAdapter.IntegralViewHolder target,
      Object source) {
    return new IntegralExchangeAdapter$IntegralViewHolder_ViewBinding<>(target, finder, source);
  }
}

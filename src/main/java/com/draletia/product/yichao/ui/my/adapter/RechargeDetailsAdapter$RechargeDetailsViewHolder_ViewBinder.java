/*
 * Connects RechargeDetailsViewHolder to ButterKnife's Finder-based binding: bind creates a view
 * binding that finds the holder's three text views in its constructor, and returns it as the
 * Unbinder that clears them.
 */
package com.draletia.product.yichao.ui.my.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RechargeDetailsAdapter$RechargeDetailsViewHolder_ViewBinder implements ViewBinder<RechargeDetailsAdapter.RechargeDetailsViewHolder> {
  @Override
  public Unbinder bind(Finder finder, RechargeDetailsAdapter.RechargeDetailsViewHolder target, Object source) {
    return new RechargeDetailsAdapter$RechargeDetailsViewHolder_ViewBinding<>(target, finder, source);
  }
}

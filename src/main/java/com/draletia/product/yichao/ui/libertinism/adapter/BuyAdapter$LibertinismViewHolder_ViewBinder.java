/*
 * Builds the ButterKnife binding for a BuyAdapter row holder, passing target, finder and source to
 * its ViewBinding and returning it as the Unbinder.
 */
package com.draletia.product.yichao.ui.libertinism.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BuyAdapter$LibertinismViewHolder_ViewBinder implements ViewBinder<BuyAdapter.LibertinismViewHolder> {
  @Override
  public Unbinder bind(Finder finder, BuyAdapter.LibertinismViewHolder target, Object source) {
    return new BuyAdapter$LibertinismViewHolder_ViewBinding<>(target, finder, source);
  }
}

/*
 * Gives ButterKnife a binder for BuyCarAdapter.BuyCarViewHolder: each bind call builds a
 * BuyCarAdapter$BuyCarViewHolder_ViewBinding, whose constructor fills the holder's view fields and
 * whose unbind clears them.
 */
package com.draletia.product.yichao.ui.libertinism.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BuyCarAdapter$BuyCarViewHolder_ViewBinder implements ViewBinder<BuyCarAdapter.BuyCarViewHolder> {
  @Override public Unbinder bind(Finder finder, BuyCarAdapter.BuyCarViewHolder target, Object source) {
    return new BuyCarAdapter$BuyCarViewHolder_ViewBinding<>(target, finder, source);
  }
}

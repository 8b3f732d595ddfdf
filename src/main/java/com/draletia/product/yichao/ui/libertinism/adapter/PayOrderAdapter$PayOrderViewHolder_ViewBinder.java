/*
 * Builds the ButterKnife binding for a PayOrderAdapter row holder, passing target, finder and
 * source to its ViewBinding and returning it as the Unbinder.
 */
package com.draletia.product.yichao.ui.libertinism.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayOrderAdapter$PayOrderViewHolder_ViewBinder implements ViewBinder<PayOrderAdapter.PayOrderViewHolder> {
  @Override
  public Unbinder bind(Finder finder, PayOrderAdapter.PayOrderViewHolder target, Object source) {
    return new PayOrderAdapter$PayOrderViewHolder_ViewBinding<>(target, finder, source);
  }
}

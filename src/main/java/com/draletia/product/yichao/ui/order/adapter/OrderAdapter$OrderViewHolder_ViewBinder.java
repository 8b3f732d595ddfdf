/*
 * Supplies ButterKnife with a factory that, on each bind call, creates the view binding that fills
 * one order row's holder.
 */
package com.draletia.product.yichao.ui.order.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderAdapter$OrderViewHolder_ViewBinder implements ViewBinder<OrderAdapter.OrderViewHolder> {
  @Override
  public Unbinder bind(Finder finder, OrderAdapter.OrderViewHolder target, Object source) {
    return new OrderAdapter$OrderViewHolder_ViewBinding<>(target, finder, source);
  }
}

/*
 * Implements ButterKnife's ViewBinder for OrderCheckActivity by constructing an
 * OrderCheckActivity_ViewBinding, which performs all lookups and is returned as the Unbinder.
 */
package com.draletia.product.yichao.ui.room_reservation.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderCheckActivity_ViewBinder implements ViewBinder<OrderCheckActivity> {

  @Override
  public Unbinder bind(Finder finder, OrderCheckActivity target, Object source) {
    return new OrderCheckActivity_ViewBinding<>(target, finder, source);
  }
}

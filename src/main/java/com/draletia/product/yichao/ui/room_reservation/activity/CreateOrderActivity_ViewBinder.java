/*
 * Lets ButterKnife bind a CreateOrderActivity: bind builds a CreateOrderActivity_ViewBinding from
 * the finder, activity and source and returns it as the Unbinder.
 */
package com.draletia.product.yichao.ui.room_reservation.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CreateOrderActivity_ViewBinder implements ViewBinder<CreateOrderActivity> {
  @Override
  public Unbinder bind(Finder finder, CreateOrderActivity target, Object source) {
    return new CreateOrderActivity_ViewBinding<>(target, finder, source);
  }
}

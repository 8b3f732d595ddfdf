/*
 * Binds a RoomInfoActivity by returning a new RoomInfoActivity_ViewBinding, which performs the
 * lookups and serves as the Unbinder.
 */
package com.draletia.product.yichao.ui.room_reservation.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RoomInfoActivity_ViewBinder implements ViewBinder<RoomInfoActivity> {
  @Override public Unbinder bind(Finder finder, RoomInfoActivity target, Object source) {
    return new RoomInfoActivity_ViewBinding<>(target, finder, source);
  }
}

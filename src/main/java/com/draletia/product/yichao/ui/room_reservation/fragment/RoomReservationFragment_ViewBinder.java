/*
 * Binds a RoomReservationFragment by creating RoomReservationFragment_ViewBinding from the target,
 * finder and source, returned as its Unbinder.
 */
package com.draletia.product.yichao.ui.room_reservation.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RoomReservationFragment_ViewBinder implements ViewBinder<RoomReservationFragment> {
  @Override
  public Unbinder bind(Finder finder, RoomReservationFragment target, Object source) {
    return new RoomReservationFragment_ViewBinding<>(target, finder, source);
  }
}

/*
 * Implements the ButterKnife ViewBinder for RoomInfoViewHoder. bind creates a
 * RoomInfoAdapter$RoomInfoViewHoder_ViewBinding, which finds the holder's two views and is handed
 * back as the Unbinder.
 */
package com.draletia.product.yichao.ui.room_reservation.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RoomInfoAdapter$RoomInfoViewHoder_ViewBinder implements ViewBinder<RoomInfoAdapter.RoomInfoViewHoder> {
  @Override
  public Unbinder bind(Finder finder, RoomInfoAdapter.RoomInfoViewHoder target, Object source) {
    return new RoomInfoAdapter$RoomInfoViewHoder_ViewBinding<>(target, finder, source);
  }
}

/*
 * Binds a RoomCommentActivity by creating a RoomCommentActivity_ViewBinding, which performs the
 * view lookups and is returned as the Unbinder that later clears them.
 */
package com.draletia.product.yichao.ui.room_reservation.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RoomCommentActivity_ViewBinder implements ViewBinder<RoomCommentActivity> {
  @Override public Unbinder bind(Finder finder, RoomCommentActivity target, Object source) {
    return new RoomCommentActivity_ViewBinding<>(target, finder, source);
  }
}

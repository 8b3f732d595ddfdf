/*
 * Implements the ButterKnife ViewBinder for RoomCommentViewHolder. bind returns a new
 * RoomCommentAdapter$RoomCommentViewHolder_ViewBinding, which looks up the holder's five views and
 * clears them when unbind is called.
 */
package com.draletia.product.yichao.ui.room_reservation.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RoomCommentAdapter$RoomCommentViewHolder_ViewBinder implements ViewBinder<RoomCommentAdapter.RoomCommentViewHolder> {
  @Override
  public Unbinder bind(Finder finder, RoomCommentAdapter.RoomCommentViewHolder target, Object source) {
    return new RoomCommentAdapter$RoomCommentViewHolder_ViewBinding<>(target, finder, source);
  }
}

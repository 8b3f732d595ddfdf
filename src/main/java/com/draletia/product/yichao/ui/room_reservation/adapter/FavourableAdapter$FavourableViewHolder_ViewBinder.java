/*
 * Implements the ButterKnife ViewBinder for FavourableViewHolder. bind creates a
 * FavourableAdapter$FavourableViewHolder_ViewBinding, which looks up the holder's views and is
 * returned as the Unbinder that clears them later.
 */
package com.draletia.product.yichao.ui.room_reservation.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FavourableAdapter$FavourableViewHolder_ViewBinder implements ViewBinder<FavourableAdapter.FavourableViewHolder> {
  @Override
  public Unbinder bind(Finder finder, FavourableAdapter.FavourableViewHolder target, Object source) {
    return new FavourableAdapter$FavourableViewHolder_ViewBinding<>(target, finder, source);
  }
}

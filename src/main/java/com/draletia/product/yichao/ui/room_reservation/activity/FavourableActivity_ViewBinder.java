/*
 * Lets ButterKnife bind a FavourableActivity: bind builds a FavourableActivity_ViewBinding from
 * the finder, activity and source and returns it as the Unbinder.
 */
package com.draletia.product.yichao.ui.room_reservation.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FavourableActivity_ViewBinder implements ViewBinder<FavourableActivity> {
  @Override
  public Unbinder bind(Finder finder, FavourableActivity target, Object source) {
    return new FavourableActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Lets ButterKnife bind a FavourableInfoActivity: bind builds a FavourableInfoActivity_ViewBinding
 * from the finder, activity and source and returns it as the Unbinder.
 */
package com.draletia.product.yichao.ui.room_reservation.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FavourableInfoActivity_ViewBinder implements ViewBinder<FavourableInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, FavourableInfoActivity target, Object source) {
    return new FavourableInfoActivity_ViewBinding<>(target, finder, source);
  }
}

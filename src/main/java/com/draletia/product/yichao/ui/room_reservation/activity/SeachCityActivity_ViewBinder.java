/*
 * Creates the SeachCityActivity_ViewBinding for an activity; the returned Unbinder later clears
 * the views and the click listener it set.
 */
package com.draletia.product.yichao.ui.room_reservation.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SeachCityActivity_ViewBinder implements ViewBinder<SeachCityActivity> {
  @Override
  public Unbinder bind(final Finder finder, final SeachCityActivity target, Object source) {
    return new SeachCityActivity_ViewBinding<>(target, finder, source);
  }
}

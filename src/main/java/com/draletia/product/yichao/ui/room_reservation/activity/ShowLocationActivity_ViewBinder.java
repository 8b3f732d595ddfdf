/*
 * Creates the ShowLocationActivity_ViewBinding for an activity; the returned Unbinder later clears
 * the bound views and the header click listener.
 */
package com.draletia.product.yichao.ui.room_reservation.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShowLocationActivity_ViewBinder implements ViewBinder<ShowLocationActivity> {
  @Override
  public Unbinder bind(final Finder finder, final ShowLocationActivity target, Object source) {
    return new ShowLocationActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Lets ButterKnife bind a CalendarActivity: bind builds a CalendarActivity_ViewBinding from the
 * finder, activity and source and returns it.
 */
package com.draletia.product.yichao.ui.room_reservation.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CalendarActivity_ViewBinder implements ViewBinder<CalendarActivity> {
  @Override
  public Unbinder bind(Finder finder, CalendarActivity target, Object source) {
    return new CalendarActivity_ViewBinding<>(target, finder, source);
  }
}

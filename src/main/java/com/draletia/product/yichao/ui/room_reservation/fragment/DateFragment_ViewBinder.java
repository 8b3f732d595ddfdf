/*
 * Gives ButterKnife the binder for DateFragment: bind builds a DateFragment_ViewBinding, which
 * finds the day picker view.
 */
package com.draletia.product.yichao.ui.room_reservation.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DateFragment_ViewBinder implements ViewBinder<DateFragment> {
  @Override
  public Unbinder bind(Finder finder, DateFragment target, Object source) {
    return new DateFragment_ViewBinding<>(target, finder, source);
  }
}

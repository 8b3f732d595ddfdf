/*
 * Gives ButterKnife the binder for SchedulingAdapter's row holder: bind builds a
 * SchedulingViewHolder_ViewBinding, which looks up the row's views and later releases them.
 */
package com.draletia.product.yichao.ui.room_reservation.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SchedulingAdapter$SchedulingViewHolder_ViewBinder implements ViewBinder<SchedulingAdapter.SchedulingViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SchedulingAdapter.SchedulingViewHolder target, Object source) {
    return new SchedulingAdapter$SchedulingViewHolder_ViewBinding<>(target, finder, source);
  }
}

/*
 * Gives ButterKnife the binder for MoreScreenFragment: bind builds a
 * MoreScreenFragment_ViewBinding, which finds the panel's six views.
 */
package com.draletia.product.yichao.ui.room_reservation.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MoreScreenFragment_ViewBinder implements ViewBinder<MoreScreenFragment> {
  @Override
  public Unbinder bind(Finder finder, MoreScreenFragment target, Object source) {
    return new MoreScreenFragment_ViewBinding<>(target, finder, source);
  }
}

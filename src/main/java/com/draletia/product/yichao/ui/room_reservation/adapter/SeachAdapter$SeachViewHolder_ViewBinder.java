/*
 * Gives ButterKnife the binder for SeachAdapter's row holder: bind builds a
 * SeachViewHolder_ViewBinding, which finds the six row views and releases them on unbind.
 */
package com.draletia.product.yichao.ui.room_reservation.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SeachAdapter$SeachViewHolder_ViewBinder implements ViewBinder<SeachAdapter.SeachViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SeachAdapter.SeachViewHolder target, Object source) {
    return new SeachAdapter$SeachViewHolder_ViewBinding<>(target, finder, source);
  }
}

/*
 * Implements the ButterKnife ViewBinder for PoPupViewHolder. bind builds a
 * PoPupAdapter$PoPupViewHolder_ViewBinding, which finds the holder's three views and acts as its
 * Unbinder.
 */
package com.draletia.product.yichao.ui.room_reservation.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PoPupAdapter$PoPupViewHolder_ViewBinder implements ViewBinder<PoPupAdapter.PoPupViewHolder> {
  @Override
  public Unbinder bind(Finder finder, PoPupAdapter.PoPupViewHolder target, Object source) {
    return new PoPupAdapter$PoPupViewHolder_ViewBinding<>(target, finder, source);
  }
}

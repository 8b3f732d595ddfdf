/*
 * Lets ButterKnife bind a SeachActivity by building a SeachActivity_ViewBinding, which does every
 * lookup and listener setup in its constructor.
 */
package com.draletia.product.yichao.ui.room_reservation.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SeachActivity_ViewBinder implements ViewBinder<SeachActivity> {
  @Override
  public Unbinder bind(Finder finder, SeachActivity target, Object source) {
    return new SeachActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Implements ButterKnife's ViewBinder for PhotoShowActivity by constructing a
 * PhotoShowActivity_ViewBinding for the target and source, which is returned as the Unbinder.
 */
package com.draletia.product.yichao.ui.room_reservation.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PhotoShowActivity_ViewBinder implements ViewBinder<PhotoShowActivity> {

  @Override
  public Unbinder bind(Finder finder, PhotoShowActivity target, Object source) {
    return new PhotoShowActivity_ViewBinding<>(target, finder, source);
  }
}

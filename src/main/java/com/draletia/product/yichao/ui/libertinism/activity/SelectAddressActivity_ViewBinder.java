/*
 * Builds the ButterKnife binding for SelectAddressActivity, passing target, finder and source to
 * SelectAddressActivity_ViewBinding and returning it as the Unbinder.
 */
package com.draletia.product.yichao.ui.libertinism.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectAddressActivity_ViewBinder implements ViewBinder<SelectAddressActivity> {
  @Override
  public Unbinder bind(Finder finder, SelectAddressActivity target, Object source) {
    return new SelectAddressActivity_ViewBinding<>(target, finder, source);
  }
}

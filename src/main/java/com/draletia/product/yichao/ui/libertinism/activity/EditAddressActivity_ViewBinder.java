/*
 * Builds an EditAddressActivity_ViewBinding for the given activity and view source and returns it
 * as the Unbinder that releases those bindings.
 */
package com.draletia.product.yichao.ui.libertinism.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditAddressActivity_ViewBinder implements ViewBinder<EditAddressActivity> {
  @Override
  public Unbinder bind(Finder finder, EditAddressActivity target, Object source) {
    return new EditAddressActivity_ViewBinding<>(target, finder, source);
  }
}

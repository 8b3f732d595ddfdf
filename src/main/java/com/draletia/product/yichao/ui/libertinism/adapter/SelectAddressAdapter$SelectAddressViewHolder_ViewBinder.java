/*
 * Lets ButterKnife bind an address row holder: bind creates the binding object that finds the
 * holder's seven views in source and returns it as the Unbinder.
 */
package com.draletia.product.yichao.ui.libertinism.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectAddressAdapter$SelectAddressViewHolder_ViewBinder
    implements ViewBinder<SelectAddressAdapter.SelectAddressViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SelectAddressAdapter.SelectAddressViewHolder target,
      Object source) {
    return new SelectAddressAdapter$SelectAddressViewHolder_ViewBinding<>(target, finder, source);
  }
}

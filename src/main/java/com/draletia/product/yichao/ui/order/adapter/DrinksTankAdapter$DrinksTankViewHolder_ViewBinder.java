/*
 * Binds a DrinksTankViewHolder by creating its binding object, which fills the holder's name,
 * price and button fields from the row view passed as source.
 */
package com.draletia.product.yichao.ui.order.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DrinksTankAdapter$DrinksTankViewHolder_ViewBinder implements ViewBinder<DrinksTankAdapter.DrinksTankViewHolder> {
  @Override
  public Unbinder bind(Finder finder, DrinksTankAdapter.DrinksTankViewHolder target,
      Object source) {
    return new DrinksTankAdapter$DrinksTankViewHolder_ViewBinding<>(target, finder, source);
  }
}

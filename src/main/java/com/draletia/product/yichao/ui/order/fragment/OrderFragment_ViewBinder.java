/*
 * Lets ButterKnife bind an OrderFragment: bind returns a new OrderFragment_ViewBinding built from
 * the finder, target and source.
 */
package com.draletia.product.yichao.ui.order.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderFragment_ViewBinder implements ViewBinder<OrderFragment> {
  @Override
  public Unbinder bind(Finder finder, OrderFragment target, Object source) {
    return new OrderFragment_ViewBinding<>(target, finder, source);
  }
}

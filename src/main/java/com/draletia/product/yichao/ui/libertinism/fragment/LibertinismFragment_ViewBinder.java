/*
 * Creates the LibertinismFragment_ViewBinding for a fragment, which finds its views, wires the
 * header click and returns the Unbinder that clears them.
 */
package com.draletia.product.yichao.ui.libertinism.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LibertinismFragment_ViewBinder implements ViewBinder<LibertinismFragment> {
  @Override public Unbinder bind(Finder finder, LibertinismFragment target, Object source) {
    return new LibertinismFragment_ViewBinding<>(target, finder, source);
  }
}

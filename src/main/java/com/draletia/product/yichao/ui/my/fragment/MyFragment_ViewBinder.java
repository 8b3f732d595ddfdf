/*
 * Connects MyFragment to ButterKnife's Finder-based binding: bind creates the fragment's view
 * binding from finder and source and returns it as the Unbinder.
 */
package com.draletia.product.yichao.ui.my.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyFragment_ViewBinder implements ViewBinder<MyFragment> {
  @Override
  public Unbinder bind(Finder finder, MyFragment target, Object source) {
    return new MyFragment_ViewBinding<>(target, finder, source);
  }
}

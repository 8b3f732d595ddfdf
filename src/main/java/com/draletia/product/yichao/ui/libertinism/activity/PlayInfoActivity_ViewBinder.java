/*
 * Builds the view binding for a PlayInfoActivity, and the returned Unbinder is what later releases
 * those bindings.
 */
package com.draletia.product.yichao.ui.libertinism.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlayInfoActivity_ViewBinder implements ViewBinder<PlayInfoActivity> {
  @Override public Unbinder bind(Finder finder, PlayInfoActivity target, Object source) {
    return new PlayInfoActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Supplies ButterKnife with a binder for EditManageActivity: bind creates the matching
 * ViewBinding, which sets the views and clicks and is returned as the Unbinder.
 */
package com.draletia.product.yichao.ui.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditManageActivity_ViewBinder implements ViewBinder<EditManageActivity> {
  @Override public Unbinder bind(Finder finder, EditManageActivity target, Object source) {
    return new EditManageActivity_ViewBinding<>(target, finder, source);
  }
}

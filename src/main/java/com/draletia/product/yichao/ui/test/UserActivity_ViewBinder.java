/*
 * Builds a UserActivity binding from the finder and source and returns it as the Unbinder used
 * later to release its views.
 */
package com.draletia.product.yichao.ui.test;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserActivity_ViewBinder implements ViewBinder<UserActivity> {
  @Override
  public Unbinder bind(Finder finder, UserActivity target, Object source) {
    return new UserActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Binds no views. It only holds the UserActivity target so that unbind can clear it, and a second
 * unbind throws IllegalStateException.
 */
package com.draletia.product.yichao.ui.test;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class UserActivity_ViewBinding<T extends UserActivity> implements Unbinder {
  protected T target;

  public UserActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;
  }
}

/*
 * Binds StartUpActivity's pager_img ImageView to its pagerImg field; no clicks are routed. unbind
 * nulls that field and throws if called a second time.
 */
package com.draletia.product.yichao.ui.system.activity;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.draletia.product.yichao.R;

public class StartUpActivity_ViewBinding<T extends StartUpActivity> implements Unbinder {
  protected T target;

  public StartUpActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Fails if the id is missing from source or the view is not an ImageView.
    target.pagerImg = finder.findRequiredViewAsType(source, R.id.pager_img, "field 'pagerImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pagerImg = null;

    this.target = null;
  }
}

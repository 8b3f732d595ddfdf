/*
 * Hands ButterKnife a new ContactUsActivity_ViewBinding for the target, finder and source,
 * returned as its Unbinder.
 */
package com.draletia.product.yichao.ui.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ContactUsActivity_ViewBinder implements ViewBinder<ContactUsActivity> {
  @Override
  public Unbinder bind(Finder finder, ContactUsActivity target, Object source) {
    return new ContactUsActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Creates the EditCommentActivity_ViewBinding that fills an EditCommentActivity's view fields and
 * click handlers.
 */
package com.draletia.product.yichao.ui.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditCommentActivity_ViewBinder implements ViewBinder<EditCommentActivity> {
  @Override public Unbinder bind(Finder finder, EditCommentActivity target, Object source) {
    return new EditCommentActivity_ViewBinding<>(target, finder, source);
  }
}

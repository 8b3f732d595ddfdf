/*
 * Connects MyCommentViewHolder to ButterKnife's Finder-based binding: bind builds a view binding
 * whose constructor does every view lookup, and returns it as the Unbinder that later clears them.
 */
package com.draletia.product.yichao.ui.my.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyCommentAdapter$MyCommentViewHolder_ViewBinder implements ViewBinder<MyCommentAdapter.MyCommentViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MyCommentAdapter.MyCommentViewHolder target, Object source) {
    return new MyCommentAdapter$MyCommentViewHolder_ViewBinding<>(target, finder, source);
  }
}

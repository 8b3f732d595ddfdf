/*
 * Binds the comment screen's header title and RecyclerView into MyCommentActivity, and routes
 * header-left image clicks to its onViewClicked, which closes the screen. The constructor looks
 * views up by id through the Finder and fails if any view is missing. unbind clears those fields
 * and the listener, and throws if it is run twice.
 */
package com.draletia.product.yichao.ui.my.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.draletia.product.yichao.R;

/**
 * 我的评论 Activity 视图控件绑定
 *
 */

public class MyCommentActivity_ViewBinding<T extends MyCommentActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can detach the listener set below.
   */
  private View headerLeftImgView;

  public MyCommentActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.headerCenter = finder.findRequiredViewAsType(source, R.id.header_center, "field 'headerCenter'", TextView.class);
    target.myCommentRecyclerview = finder.findRequiredViewAsType(source, R.id.my_comment_recyclerview, "field 'myCommentRecyclerview'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.header_left_img, "method 'onViewClicked'");
    headerLeftImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks a binding that has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerCenter = null;
    target.myCommentRecyclerview = null;

    headerLeftImgView.setOnClickListener(null);
    headerLeftImgView = null;

    this.target = null;
  }
}

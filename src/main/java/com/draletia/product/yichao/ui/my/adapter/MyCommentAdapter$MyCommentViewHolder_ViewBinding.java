/*
 * Fills and clears the view fields of a MyCommentViewHolder. The constructor looks up five views
 * in source by id and type and stores them on the holder. unbind nulls those fields and drops the
 * holder reference, and may run only once.
 */
package com.draletia.product.yichao.ui.my.adapter;

import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.draletia.product.yichao.R;

public class MyCommentAdapter$MyCommentViewHolder_ViewBinding<T extends MyCommentAdapter.MyCommentViewHolder> implements Unbinder {
  protected T target;

  public MyCommentAdapter$MyCommentViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from source or the view has another type,
    // so the layout must hold all five views.
    target.myCommentTitle = finder.findRequiredViewAsType(source, R.id.my_comment_title, "field 'myCommentTitle'", TextView.class);
    target.myCommentDate = finder.findRequiredViewAsType(source, R.id.my_comment_date, "field 'myCommentDate'", TextView.class);
    target.myCommentRbar = finder.findRequiredViewAsType(source, R.id.my_comment_rbar, "field 'myCommentRbar'", RatingBar.class);
    target.myCommentContent = finder.findRequiredViewAsType(source, R.id.my_comment_content, "field 'myCommentContent'", TextView.class);
    target.myCommentLl = finder.findRequiredViewAsType(source, R.id.my_comment_ll, "field 'myCommentLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myCommentTitle = null;
    target.myCommentDate = null;
    target.myCommentRbar = null;
    target.myCommentContent = null;
    target.myCommentLl = null;

    this.target = null;
  }
}

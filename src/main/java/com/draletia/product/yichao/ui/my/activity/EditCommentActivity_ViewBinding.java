/*
 * Fills EditCommentActivity's annotated view fields and wires its clicks. The constructor looks up
 * each required view by id and stores it in the target's field. The cancel, save and delete views
 * are connected to onViewClicked through DebouncingOnClickListener. unbind undoes all of this: it
 * clears the target's fields, removes the three listeners and drops the target. It may run only
 * once.
 */
package com.draletia.product.yichao.ui.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.draletia.product.yichao.R;

public class EditCommentActivity_ViewBinding<T extends EditCommentActivity> implements Unbinder {
  /**
   * Becomes null after unbind; that null is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Each clickable view is kept in a field so unbind can remove its listener.
   */
  private View headerLeftTvView;

  private View headerRightTvView;

  private View editDeleteCommentLlView;

  public EditCommentActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.headerLeftImg = finder.findRequiredViewAsType(source, R.id.header_left_img, "field 'headerLeftImg'", ImageView.class);
    // Clickable views are found as plain Views first and then cast, so the raw view can be kept
    // for unbind. The description text goes into the error raised when the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.header_left_tv, "field 'headerLeftTv' and method 'onViewClicked'");
    target.headerLeftTv = finder.castView(view, R.id.header_left_tv, "field 'headerLeftTv'", TextView.class);
    headerLeftTvView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before it calls doClick, which passes
    // the clicked view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headerCenter = finder.findRequiredViewAsType(source, R.id.header_center, "field 'headerCenter'", TextView.class);
    view = finder.findRequiredView(source, R.id.header_right_tv, "field 'headerRightTv' and method 'onViewClicked'");
    target.headerRightTv = finder.castView(view, R.id.header_right_tv, "field 'headerRightTv'", TextView.class);
    headerRightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editDateTitle = finder.findRequiredViewAsType(source, R.id.edit_date_title, "field 'editDateTitle'", TextView.class);
    target.editDateTv = finder.findRequiredViewAsType(source, R.id.edit_date_tv, "field 'editDateTv'", TextView.class);
    target.editRatingbar = finder.findRequiredViewAsType(source, R.id.edit_ratingbar, "field 'editRatingbar'", RatingBar.class);
    target.editCommentContent = finder.findRequiredViewAsType(source, R.id.edit_comment_content, "field 'editCommentContent'", EditText.class);
    view = finder.findRequiredView(source, R.id.edit_delete_comment_ll, "field 'editDeleteCommentLl' and method 'onViewClicked'");
    target.editDeleteCommentLl = finder.castView(view, R.id.edit_delete_comment_ll, "field 'editDeleteCommentLl'", LinearLayout.class);
    editDeleteCommentLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of failing on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerLeftImg = null;
    target.headerLeftTv = null;
    target.headerCenter = null;
    target.headerRightTv = null;
    target.editDateTitle = null;
    target.editDateTv = null;
    target.editRatingbar = null;
    target.editCommentContent = null;
    target.editDeleteCommentLl = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // anonymous classes.
    headerLeftTvView.setOnClickListener(null);
    headerLeftTvView = null;
    headerRightTvView.setOnClickListener(null);
    headerRightTvView = null;
    editDeleteCommentLlView.setOnClickListener(null);
    editDeleteCommentLlView = null;

    this.target = null;
  }
}

/*
 * Looks up the comment screen's header title, list, room image, title and score views in a source
 * through a ButterKnife Finder and assigns them to the activity, failing on any missing view. It
 * also wires the header back image to the activity's onViewClicked. unbind clears those fields,
 * removes the click listener and drops the target, so it can run only once.
 */
package com.draletia.product.yichao.ui.room_reservation.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.draletia.product.yichao.R;

public class RoomCommentActivity_ViewBinding<T extends RoomCommentActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the back image.
   */
  private View headerLeftImg;

  public RoomCommentActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.headerCenter = finder.findRequiredViewAsType(source, R.id.header_center, "field 'headerCenter'", TextView.class);
    target.roomComRecyclerview = finder.findRequiredViewAsType(source, R.id.room_com_recyclerview, "field 'roomComRecyclerview'", RecyclerView.class);
    target.roomCommentImg = finder.findRequiredViewAsType(source, R.id.room_comment_img, "field 'roomCommentImg'", ImageView.class);
    target.roomCommentTitle = finder.findRequiredViewAsType(source, R.id.room_comment_title, "field 'roomCommentTitle'", TextView.class);
    target.roomCommentScore = finder.findRequiredViewAsType(source, R.id.room_comment_score, "field 'roomCommentScore'", TextView.class);
    view = finder.findRequiredView(source, R.id.header_left_img, "method 'onViewClicked'");
    headerLeftImg = view;
    // DebouncingOnClickListener filters out repeated rapid clicks, so a quick double tap calls
    // onViewClicked only once.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerCenter = null;
    target.roomComRecyclerview = null;
    target.roomCommentImg = null;
    target.roomCommentTitle = null;
    target.roomCommentScore = null;

    // Removing the listener ends the anonymous class's reference to the target activity.
    headerLeftImg.setOnClickListener(null);
    headerLeftImg = null;

    this.target = null;
  }
}

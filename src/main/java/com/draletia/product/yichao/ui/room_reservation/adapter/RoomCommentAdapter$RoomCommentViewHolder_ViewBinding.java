/*
 * The constructor looks up RoomCommentViewHolder's order id, date, rating bar, content and divider
 * views by resource id. It keeps the holder so that unbind can null the same five fields and then
 * drop it.
 */
package com.draletia.product.yichao.ui.room_reservation.adapter;

import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.draletia.product.yichao.R;

public class RoomCommentAdapter$RoomCommentViewHolder_ViewBinding<T extends RoomCommentAdapter.RoomCommentViewHolder> implements Unbinder {
  protected T target;

  public RoomCommentAdapter$RoomCommentViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view is not of the
    // requested class, and the error names the field.
    target.itemRoomCommentOrderid = finder.findRequiredViewAsType(source, R.id.item_room_comment_orderid, "field 'itemRoomCommentOrderid'", TextView.class);
    target.itemRoomCommentDate = finder.findRequiredViewAsType(source, R.id.item_room_comment_date, "field 'itemRoomCommentDate'", TextView.class);
    target.itemRoomCommentRbar = finder.findRequiredViewAsType(source, R.id.item_room_comment_rbar, "field 'itemRoomCommentRbar'", RatingBar.class);
    target.itemRoomCommentContent = finder.findRequiredViewAsType(source, R.id.item_room_comment_content, "field 'itemRoomCommentContent'", TextView.class);
    // The divider is bound with findRequiredView, so only its presence is checked and any View
    // type is accepted.
    target.itemRoomCommentView = finder.findRequiredView(source, R.id.item_room_comment_view, "field 'itemRoomCommentView'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemRoomCommentOrderid = null;
    target.itemRoomCommentDate = null;
    target.itemRoomCommentRbar = null;
    target.itemRoomCommentContent = null;
    target.itemRoomCommentView = null;

    this.target = null;
  }
}

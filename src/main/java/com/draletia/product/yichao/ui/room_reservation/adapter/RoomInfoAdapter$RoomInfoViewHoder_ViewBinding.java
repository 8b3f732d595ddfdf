/*
 * Binds RoomInfoViewHoder's image and text fields by resource id in the constructor, and keeps the
 * holder so that unbind can null both fields. A second unbind throws because target is already
 * null.
 */
package com.draletia.product.yichao.ui.room_reservation.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.draletia.product.yichao.R;

public class RoomInfoAdapter$RoomInfoViewHoder_ViewBinding<T extends RoomInfoAdapter.RoomInfoViewHoder> implements Unbinder {
  protected T target;

  public RoomInfoAdapter$RoomInfoViewHoder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if item_room_info_img is missing or is not an ImageView.
    target.itemRoomInfoImg = finder.findRequiredViewAsType(source, R.id.item_room_info_img, "field 'itemRoomInfoImg'", ImageView.class);
    target.itemRoomInfoTv = finder.findRequiredViewAsType(source, R.id.item_room_info_tv, "field 'itemRoomInfoTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemRoomInfoImg = null;
    target.itemRoomInfoTv = null;

    this.target = null;
  }
}

/*
 * Looks up a search row's title, rating, price, address, clickable layout and image views inside
 * the source view and stores them on the holder. unbind nulls all six and may run only once.
 */
package com.draletia.product.yichao.ui.room_reservation.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.draletia.product.yichao.R;

public class SeachAdapter$SeachViewHolder_ViewBinding<T extends SeachAdapter.SeachViewHolder> implements Unbinder {
  protected T target;

  public SeachAdapter$SeachViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws, with the quoted
    // field name in the message.
    target.itemSeachTitle = finder.findRequiredViewAsType(source, R.id.item_seach_title, "field 'itemSeachTitle'", TextView.class);
    target.itemSeachRating = finder.findRequiredViewAsType(source, R.id.item_seach_rating, "field 'itemSeachRating'", TextView.class);
    target.itemSeachPrice = finder.findRequiredViewAsType(source, R.id.item_seach_price, "field 'itemSeachPrice'", TextView.class);
    target.itemSeachAddress = finder.findRequiredViewAsType(source, R.id.item_seach_address, "field 'itemSeachAddress'", TextView.class);
    target.itemSeachLl = finder.findRequiredViewAsType(source, R.id.item_seach_ll, "field 'itemSeachLl'", LinearLayout.class);
    target.itemSeachImg = finder.findRequiredViewAsType(source, R.id.item_seach_img, "field 'itemSeachImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind, target is null, so a repeat call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemSeachTitle = null;
    target.itemSeachRating = null;
    target.itemSeachPrice = null;
    target.itemSeachAddress = null;
    target.itemSeachLl = null;
    target.itemSeachImg = null;

    // Dropping the holder reference here is what arms the check above for any later call.
    this.target = null;
  }
}

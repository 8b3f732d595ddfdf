/*
 * Looks up the date and price text views of one scheduling row inside the source view and stores
 * them on the holder. unbind clears them again, and it may run only once.
 */
package com.draletia.product.yichao.ui.room_reservation.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.draletia.product.yichao.R;

public class SchedulingAdapter$SchedulingViewHolder_ViewBinding<T extends SchedulingAdapter.SchedulingViewHolder> implements Unbinder {
  protected T target;

  public SchedulingAdapter$SchedulingViewHolder_ViewBinding(T target, Finder finder,
      Object source) {
    this.target = target;

    // A required lookup throws if the row layout has no view with this id or the view is not a
    // TextView; the quoted field name goes into that error.
    target.itemSchedulingDate = finder.findRequiredViewAsType(source, R.id.item_scheduling_date, "field 'itemSchedulingDate'", TextView.class);
    target.itemSchedulingPrice = finder.findRequiredViewAsType(source, R.id.item_scheduling_price, "field 'itemSchedulingPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind, target is null, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemSchedulingDate = null;
    target.itemSchedulingPrice = null;

    this.target = null;
  }
}

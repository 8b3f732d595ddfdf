/*
 * Looks up the photo viewer's index text, size text and view pager in a source through a
 * ButterKnife Finder and stores them in the target activity's fields, failing if any required view
 * is missing. unbind later clears those fields and drops the target.
 */
package com.draletia.product.yichao.ui.room_reservation.activity;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.draletia.product.yichao.R;

public class PhotoShowActivity_ViewBinding<T extends PhotoShowActivity> implements Unbinder {
  protected T target;

  public PhotoShowActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.photoShowIndex = finder.findRequiredViewAsType(source, R.id.photo_show_index, "field 'photoShowIndex'", TextView.class);
    target.photoShowSize = finder.findRequiredViewAsType(source, R.id.photo_show_size, "field 'photoShowSize'", TextView.class);
    target.photoShowViewpager = finder.findRequiredViewAsType(source, R.id.photo_show_viewpager, "field 'photoShowViewpager'", ViewPager.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.photoShowIndex = null;
    target.photoShowSize = null;
    target.photoShowViewpager = null;

    this.target = null;
  }
}

/*
 * Binds three views of a FavourableActivity by id and wires the header image's click to its
 * onViewClicked. unbind nulls the fields, removes that listener and clears target, and it throws
 * if called a second time.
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

public class FavourableActivity_ViewBinding<T extends FavourableActivity> implements Unbinder {
  protected T target;

  private View headerLeftImgView;

  public FavourableActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.header_left_img, "field 'headerLeftImg' and method 'onViewClicked'");
    target.headerLeftImg = finder.castView(view, R.id.header_left_img, "field 'headerLeftImg'", ImageView.class);
    headerLeftImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This onViewClicked takes no argument, so the clicked view p0 is not passed on.
        target.onViewClicked();
      }
    });
    target.headerCenter = finder.findRequiredViewAsType(source, R.id.header_center, "field 'headerCenter'", TextView.class);
    target.favourableRecyclerview = finder.findRequiredViewAsType(source, R.id.favourable_recyclerview, "field 'favourableRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerLeftImg = null;
    target.headerCenter = null;
    target.favourableRecyclerview = null;

    // The listener captures target, so it is detached before the view reference is dropped.
    headerLeftImgView.setOnClickListener(null);
    headerLeftImgView = null;

    this.target = null;
  }
}

/*
 * Connects ShowLocationActivity's title text, its MapView field and its close handler to views in
 * its layout. Each required view is looked up by id, and header_left_img gets a debouncing click
 * listener that calls onViewClicked. unbind sets these to null again.
 */
package com.draletia.product.yichao.ui.room_reservation.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.amap.api.maps.MapView;
import com.draletia.product.yichao.R;

public class ShowLocationActivity_ViewBinding<T extends ShowLocationActivity> implements Unbinder {
  protected T target;

  private View headerLeftImgView;

  public ShowLocationActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.headerCenter = finder.findRequiredViewAsType(source, R.id.header_center, "field 'headerCenter'", TextView.class);
    target.showLoactionMapView = finder.findRequiredViewAsType(source, R.id.show_loaction_map_view, "field 'showLoactionMapView'", MapView.class);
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
    // Guards against a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerCenter = null;
    target.showLoactionMapView = null;

    // Detaching the listener drops its hold on the activity.
    headerLeftImgView.setOnClickListener(null);
    headerLeftImgView = null;

    this.target = null;
  }
}

/*
 * Connects SeachCityActivity's annotated fields and its close-button handler to views in its
 * layout. The constructor looks up each view by id, assigns it, and wires header_left_img to
 * onViewClicked. unbind undoes all of this and may run only once.
 */
package com.draletia.product.yichao.ui.room_reservation.activity;

import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.draletia.product.yichao.R;

import me.yokeyword.indexablerv.IndexableLayout;

public class SeachCityActivity_ViewBinding<T extends SeachCityActivity> implements Unbinder {
  protected T target;

  private View headerLeftImgView;

  public SeachCityActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.searchview = finder.findRequiredViewAsType(source, R.id.searchview, "field 'searchview'", SearchView.class);
    target.indexableLayout = finder.findRequiredViewAsType(source, R.id.indexableLayout, "field 'indexableLayout'", IndexableLayout.class);
    target.headerCenter = finder.findRequiredViewAsType(source, R.id.header_center, "field 'headerCenter'", TextView.class);
    view = finder.findRequiredView(source, R.id.header_left_img, "method 'onViewClicked'");
    headerLeftImgView = view;
    // The debouncing listener drops a rapid second tap, so a quick double tap runs onViewClicked
    // once.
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
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.searchview = null;
    target.indexableLayout = null;
    target.headerCenter = null;

    // Removing the listener drops its reference to the activity, which it holds through target.
    headerLeftImgView.setOnClickListener(null);
    headerLeftImgView = null;

    this.target = null;
  }
}

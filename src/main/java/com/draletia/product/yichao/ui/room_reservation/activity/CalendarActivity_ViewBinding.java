/*
 * Binds the price calendar screen: the title text and recycler list are stored on the activity.
 * The back image calls target.onViewClicked(), which takes no view because it is the only
 * clickable view here. unbind nulls both fields, removes the listener and works only once.
 */
package com.draletia.product.yichao.ui.room_reservation.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.draletia.product.yichao.R;

public class CalendarActivity_ViewBinding<T extends CalendarActivity> implements Unbinder {
  protected T target;

  private View headerLeftImgView;

  public CalendarActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.headerCenter = finder.findRequiredViewAsType(source, R.id.header_center, "field 'headerCenter'", TextView.class);
    target.calendarRecyclerview = finder.findRequiredViewAsType(source, R.id.calendar_recyclerview, "field 'calendarRecyclerview'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.header_left_img, "method 'onViewClicked'");
    headerLeftImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Matches the activity's no-argument onViewClicked, so a signature change there must be
        // mirrored here.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerCenter = null;
    target.calendarRecyclerview = null;

    headerLeftImgView.setOnClickListener(null);
    headerLeftImgView = null;

    this.target = null;
  }
}

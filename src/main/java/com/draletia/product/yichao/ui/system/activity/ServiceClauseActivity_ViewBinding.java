/*
 * Binds ServiceClauseActivity's header title to its field and sends clicks on the header's left
 * image to onViewClicked. Here that method takes no argument, because only one view is routed to
 * it. unbind nulls the title field, detaches that listener and may run only once.
 */
package com.draletia.product.yichao.ui.system.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.draletia.product.yichao.R;

public class ServiceClauseActivity_ViewBinding<T extends ServiceClauseActivity> implements Unbinder {
  protected T target;

  private View headerLeftImgView;

  public ServiceClauseActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.headerCenter = finder.findRequiredViewAsType(source, R.id.header_center, "field 'headerCenter'", TextView.class);
    view = finder.findRequiredView(source, R.id.header_left_img, "method 'onViewClicked'");
    headerLeftImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is not passed on; the activity learns only that the image was
        // tapped.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerCenter = null;

    headerLeftImgView.setOnClickListener(null);
    headerLeftImgView = null;

    this.target = null;
  }
}

/*
 * Binds AboutUsActivity's three views and its back-button click, then undoes all of that in
 * unbind. Every lookup is required, so a layout missing one of these ids fails while binding. The
 * header_left_img view is kept only so its listener can be removed later.
 */
package com.draletia.product.yichao.ui.my.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.draletia.product.yichao.R;

public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
  protected T target;

  private View headerLeftImgView;

  public AboutUsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.headerCenter = finder.findRequiredViewAsType(source, R.id.header_center, "field 'headerCenter'", TextView.class);
    target.aboutUsContentTv = finder.findRequiredViewAsType(source, R.id.about_us_content_tv, "field 'aboutUsContentTv'", TextView.class);
    target.aboutUsLl = finder.findRequiredViewAsType(source, R.id.about_us_ll, "field 'aboutUsLl'", LinearLayout.class);
    View view = finder.findRequiredView(source, R.id.header_left_img, "method 'onViewClicked'");
    headerLeftImgView = view;
    // The debouncing listener forwards a click to onViewClicked and drops repeat clicks that
    // arrive in quick succession.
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
    // A second unbind call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerCenter = null;
    target.aboutUsContentTv = null;
    target.aboutUsLl = null;

    headerLeftImgView.setOnClickListener(null);
    headerLeftImgView = null;

    this.target = null;
  }
}

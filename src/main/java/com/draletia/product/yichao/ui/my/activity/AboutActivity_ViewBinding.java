/*
 * Wires the about screen's views to its activity. The constructor fills the header title field and
 * gives the back image and three rows a click listener that passes the tapped view to
 * target.onViewClicked. unbind undoes all of this. The clicked views are kept in private fields
 * only so that unbind can remove their listeners.
 */
package com.draletia.product.yichao.ui.my.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.draletia.product.yichao.R;

public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
  protected T target;

  private View headerLeftImgView;

  private View aboutUsLlView;

  private View aboutContactUsLlView;

  private View aboutNewVersionLlView;

  /**
   * Each id is searched for in source, and the result is stored on target. The quoted text names
   * the field or method in the error raised when a required view is missing.
   */
  public AboutActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.headerCenter = finder.findRequiredViewAsType(source, R.id.header_center, "field 'headerCenter'", TextView.class);
    view = finder.findRequiredView(source, R.id.header_left_img, "method 'onViewClicked'");
    headerLeftImgView = view;
    // All four views share one handler, so onViewClicked must tell them apart by the view it
    // receives. The debouncing listener keeps a fast double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.about_us_ll, "method 'onViewClicked'");
    aboutUsLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.about_contact_us_ll, "method 'onViewClicked'");
    aboutContactUsLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.about_new_version_ll, "method 'onViewClicked'");
    aboutNewVersionLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerCenter = null;

    headerLeftImgView.setOnClickListener(null);
    headerLeftImgView = null;
    aboutUsLlView.setOnClickListener(null);
    aboutUsLlView = null;
    aboutContactUsLlView.setOnClickListener(null);
    aboutContactUsLlView = null;
    aboutNewVersionLlView.setOnClickListener(null);
    aboutNewVersionLlView = null;

    // Clearing target last marks the binding as used up.
    this.target = null;
  }
}

/*
 * Binds ContactUsActivity's header text, its WebView and its back-button click, and undoes all
 * three in unbind. Both view lookups are required, so a layout lacking either id fails during
 * binding. headerLeftImgView is kept only so unbind can remove its listener.
 */
package com.draletia.product.yichao.ui.my.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.draletia.product.yichao.R;

public class ContactUsActivity_ViewBinding<T extends ContactUsActivity> implements Unbinder {
  protected T target;

  private View headerLeftImgView;

  public ContactUsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.headerCenter = finder.findRequiredViewAsType(source, R.id.header_center, "field 'headerCenter'", TextView.class);
    target.contactUsWeb = finder.findRequiredViewAsType(source, R.id.contact_us_web, "field 'contactUsWeb'", WebView.class);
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
    // Throws on a second call, because the first unbind nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerCenter = null;
    target.contactUsWeb = null;

    headerLeftImgView.setOnClickListener(null);
    headerLeftImgView = null;

    this.target = null;
  }
}

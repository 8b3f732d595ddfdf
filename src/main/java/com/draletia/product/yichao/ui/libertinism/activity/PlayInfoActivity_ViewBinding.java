/*
 * Binds the title text and WebView of a PlayInfoActivity and routes taps on the header back image
 * to its onViewClicked. The back image is kept privately so that unbind can detach its listener.
 * unbind nulls the fields and the target, and throws if it is called again.
 */
package com.draletia.product.yichao.ui.libertinism.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.draletia.product.yichao.R;

public class PlayInfoActivity_ViewBinding<T extends PlayInfoActivity> implements Unbinder {
  protected T target;

  private View viewHeaderLeftImg;

  public PlayInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.headerCenter = finder.findRequiredViewAsType(source, R.id.header_center, "field 'headerCenter'", TextView.class);
    target.playWebview = finder.findRequiredViewAsType(source, R.id.play_webview, "field 'playWebview'", WebView.class);
    View view;
    view = finder.findRequiredView(source, R.id.header_left_img, "method 'onViewClicked'");
    viewHeaderLeftImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked, so the tapped view itself is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.headerCenter = null;
    target.playWebview = null;

    // The target has no field for this view, so the private reference is the only way to remove
    // the listener that captures the activity.
    viewHeaderLeftImg.setOnClickListener(null);
    viewHeaderLeftImg = null;

    this.target = null;
  }
}

/*
 * Binds HelpActivity to its layout: the title, content text and container fields come from
 * required views, and a debounced click on the header back image calls the no-argument
 * onViewClicked. unbind clears those fields and the listener once; a second call throws.
 */
package com.draletia.product.yichao.ui.my.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.draletia.product.yichao.R;

public class HelpActivity_ViewBinding<T extends HelpActivity> implements Unbinder {
  protected T target;

  private View headerLeftImgView;

  public HelpActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.headerCenter = finder.findRequiredViewAsType(source, R.id.header_center, "field 'headerCenter'", TextView.class);
    target.helpContent = finder.findRequiredViewAsType(source, R.id.help_content, "field 'helpContent'", TextView.class);
    target.helpLl = finder.findRequiredViewAsType(source, R.id.help_ll, "field 'helpLl'", LinearLayout.class);
    // The back image has no field in the activity, so its view is held here only so unbind can
    // remove the listener.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerCenter = null;
    target.helpContent = null;
    target.helpLl = null;

    headerLeftImgView.setOnClickListener(null);
    headerLeftImgView = null;

    this.target = null;
  }
}

/*
 * Binds the integral-exchange screen's header title, integral title and RecyclerView into the
 * activity's fields, and routes clicks on the header's left image to the activity's onViewClicked.
 * The constructor looks each view up by id through the Finder, and binding fails if any view is
 * missing. The clickable view is kept so that unbind can later detach its listener.
 */
package com.draletia.product.yichao.ui.my.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.draletia.product.yichao.R;

/**
 * 积分兑换 Activity 视图控件绑定
 *
 */

public class IntegralExchangeActivity_ViewBinding<T extends IntegralExchangeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View headerLeftImgView;

  public IntegralExchangeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.headerCenter = finder.findRequiredViewAsType(source, R.id.header_center, "field 'headerCenter'", TextView.class);
    target.integralTitle = finder.findRequiredViewAsType(source, R.id.integral_title, "field 'integralTitle'", TextView.class);
    target.integralRecyclerview = finder.findRequiredViewAsType(source, R.id.integral_recyclerview, "field 'integralRecyclerview'", RecyclerView.class);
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
    // A null target means unbind already ran, so a second call is rejected rather than silently
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerCenter = null;
    target.integralTitle = null;
    target.integralRecyclerview = null;

    headerLeftImgView.setOnClickListener(null);
    headerLeftImgView = null;

    this.target = null;
  }
}

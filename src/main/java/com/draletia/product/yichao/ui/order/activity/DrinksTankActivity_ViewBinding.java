/*
 * Finds the activity's annotated views inside source and stores them in its fields, and makes a
 * tap on the back image call onViewClicked. unbind undoes both steps so the activity no longer
 * holds the views.
 */
package com.draletia.product.yichao.ui.order.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.draletia.product.yichao.R;

public class DrinksTankActivity_ViewBinding<T extends DrinksTankActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener that was set on it.
   */
  private View headerLeftImgView;

  public DrinksTankActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.headerCenter = finder.findRequiredViewAsType(source, R.id.header_center, "field 'headerCenter'", TextView.class);
    target.drinksTankRecyclerview = finder.findRequiredViewAsType(source, R.id.drinks_tank_recyclerview, "field 'drinksTankRecyclerview'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.header_left_img, "method 'onViewClicked'");
    headerLeftImgView = view;
    // DebouncingOnClickListener filters taps that arrive in quick succession, so finish is not
    // triggered repeatedly by one burst.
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
    // target is set to null at the end of the first unbind, so a second call fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerCenter = null;
    target.drinksTankRecyclerview = null;

    headerLeftImgView.setOnClickListener(null);
    headerLeftImgView = null;

    this.target = null;
  }
}

/*
 * Binds MainShowActivity's view pager, a linear layout and the bottom radio group to its fields.
 * Clicks on three images go to one onViewClicked(View) method, which tells them apart by the view
 * passed in. The images get no field on the activity: the three View fields here are the only
 * references to them, kept so unbind can remove their listeners. After unbind the activity's
 * fields are null, and a second call throws.
 */
package com.draletia.product.yichao.ui.system.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.draletia.product.yichao.R;

public class MainShowActivity_ViewBinding<T extends MainShowActivity> implements Unbinder {
  protected T target;

  private View mainShowAllImgView;

  private View mainShowTimeImgView;

  private View mainShowMidnightImgView;

  public MainShowActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mainViewpager = finder.findRequiredViewAsType(source, R.id.main_viewpager, "field 'mainViewpager'", ViewPager.class);
    target.mainShowLl = finder.findRequiredViewAsType(source, R.id.main_show_ll, "field 'mainShowLl'", LinearLayout.class);
    target.bottomRg = finder.findRequiredViewAsType(source, R.id.bottom_rg, "field 'bottomRg'", RadioGroup.class);
    // Throws when the id is missing from source, so every layout used with this activity must
    // contain all three images.
    view = finder.findRequiredView(source, R.id.main_show_all_img, "method 'onViewClicked'");
    mainShowAllImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_show_time_img, "method 'onViewClicked'");
    mainShowTimeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_show_midnight_img, "method 'onViewClicked'");
    mainShowMidnightImgView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainViewpager = null;
    target.mainShowLl = null;
    target.bottomRg = null;

    // Each listener is removed before its reference is dropped, so a later tap on an image no
    // longer reaches the activity.
    mainShowAllImgView.setOnClickListener(null);
    mainShowAllImgView = null;
    mainShowTimeImgView.setOnClickListener(null);
    mainShowTimeImgView = null;
    mainShowMidnightImgView.setOnClickListener(null);
    mainShowMidnightImgView = null;

    this.target = null;
  }
}

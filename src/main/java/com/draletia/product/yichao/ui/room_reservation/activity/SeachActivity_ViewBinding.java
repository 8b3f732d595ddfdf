/*
 * Binds the search screen's views to SeachActivity fields and sends clicks on five of them to its
 * onViewClicked method. The constructor looks up each view by id in source, throwing if one is
 * missing or of the wrong class, and stores each clickable view so its listener can be detached
 * later. unbind nulls the activity's fields, removes those listeners, then clears target, so a
 * second call throws.
 */
package com.draletia.product.yichao.ui.room_reservation.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.draletia.product.yichao.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class SeachActivity_ViewBinding<T extends SeachActivity> implements Unbinder {
  protected T target;

  /**
   * Plain View copies of the three filter rows and the two header controls, kept only so unbind
   * can remove their listeners.
   */
  private View seachDateLlView;

  private View seachMoreLlView;

  private View seachSortLlView;

  private View headerRightTvView;

  private View headerLeftImgView;

  /**
   * Display views get one typed lookup; clickable views with a field get findRequiredView, then
   * castView, then a stored copy and a listener.
   */
  public SeachActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.headerCenter = finder.findRequiredViewAsType(source, R.id.header_center, "field 'headerCenter'", TextView.class);
    target.seachDateTv = finder.findRequiredViewAsType(source, R.id.seach_date_tv, "field 'seachDateTv'", TextView.class);
    target.seachDateImg = finder.findRequiredViewAsType(source, R.id.seach_date_img, "field 'seachDateImg'", ImageView.class);
    // The date row as a whole receives the click, not its text or icon; the more and sort rows
    // below follow the same pattern.
    view = finder.findRequiredView(source, R.id.seach_date_ll, "field 'seachDateLl' and method 'onViewClicked'");
    target.seachDateLl = finder.castView(view, R.id.seach_date_ll, "field 'seachDateLl'", LinearLayout.class);
    seachDateLlView = view;
    // Every listener calls onViewClicked with the clicked view, so a tap on the sort row arrives
    // with p0.getId() equal to R.id.seach_sort_ll. The shared debouncing flag ignores a second tap
    // on any bound view until the main thread re-enables it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.seachMoreTv = finder.findRequiredViewAsType(source, R.id.seach_more_tv, "field 'seachMoreTv'", TextView.class);
    target.seachMoreImg = finder.findRequiredViewAsType(source, R.id.seach_more_img, "field 'seachMoreImg'", ImageView.class);
    view = finder.findRequiredView(source, R.id.seach_more_ll, "field 'seachMoreLl' and method 'onViewClicked'");
    target.seachMoreLl = finder.castView(view, R.id.seach_more_ll, "field 'seachMoreLl'", LinearLayout.class);
    seachMoreLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.seachSortTv = finder.findRequiredViewAsType(source, R.id.seach_sort_tv, "field 'seachSortTv'", TextView.class);
    target.seachSortImg = finder.findRequiredViewAsType(source, R.id.seach_sort_img, "field 'seachSortImg'", ImageView.class);
    view = finder.findRequiredView(source, R.id.seach_sort_ll, "field 'seachSortLl' and method 'onViewClicked'");
    target.seachSortLl = finder.castView(view, R.id.seach_sort_ll, "field 'seachSortLl'", LinearLayout.class);
    seachSortLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two radio buttons and their group are stored without listeners; no checked-change
    // handling is set up here.
    target.seachRbL = finder.findRequiredViewAsType(source, R.id.seach_rb_l, "field 'seachRbL'", RadioButton.class);
    target.seachRbR = finder.findRequiredViewAsType(source, R.id.seach_rb_r, "field 'seachRbR'", RadioButton.class);
    target.seachRg = finder.findRequiredViewAsType(source, R.id.seach_rg, "field 'seachRg'", RadioGroup.class);
    target.seachRecyclerview = finder.findRequiredViewAsType(source, R.id.seach_recyclerview, "field 'seachRecyclerview'", RecyclerView.class);
    target.seachFl = finder.findRequiredViewAsType(source, R.id.seach_fl, "field 'seachFl'", FrameLayout.class);
    target.seachMainLl = finder.findRequiredViewAsType(source, R.id.seach_main_ll, "field 'seachMainLl'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.header_right_tv, "field 'headerRightTv' and method 'onViewClicked'");
    target.headerRightTv = finder.castView(view, R.id.header_right_tv, "field 'headerRightTv'", TextView.class);
    headerRightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // TwinklingRefreshLayout is bound like any other view, so the layout must use that class at
    // this id or castView throws.
    target.seachRefreshLayout = finder.findRequiredViewAsType(source, R.id.seach_refreshLayout, "field 'seachRefreshLayout'", TwinklingRefreshLayout.class);
    // header_left_img is click-only here, and headerLeftImgView is its only reference, which unbind needs.
    view = finder.findRequiredView(source, R.id.header_left_img, "method 'onViewClicked'");
    headerLeftImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException if called again, since the first call leaves target null.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these lines the activity's view fields are null, so code that runs later, such as a
    // delayed callback, must not read them.
    target.headerCenter = null;
    target.seachDateTv = null;
    target.seachDateImg = null;
    target.seachDateLl = null;
    target.seachMoreTv = null;
    target.seachMoreImg = null;
    target.seachMoreLl = null;
    target.seachSortTv = null;
    target.seachSortImg = null;
    target.seachSortLl = null;
    target.seachRbL = null;
    target.seachRbR = null;
    target.seachRg = null;
    target.seachRecyclerview = null;
    target.seachFl = null;
    target.seachMainLl = null;
    target.headerRightTv = null;
    target.seachRefreshLayout = null;

    // Each listener holds target; clearing them stops the views from keeping the activity
    // reachable.
    seachDateLlView.setOnClickListener(null);
    seachDateLlView = null;
    seachMoreLlView.setOnClickListener(null);
    seachMoreLlView = null;
    seachSortLlView.setOnClickListener(null);
    seachSortLlView = null;
    headerRightTvView.setOnClickListener(null);
    headerRightTvView = null;
    headerLeftImgView.setOnClickListener(null);
    headerLeftImgView = null;

    // Clearing target last is what makes the null check at the top reject a repeated call.
    this.target = null;
  }
}

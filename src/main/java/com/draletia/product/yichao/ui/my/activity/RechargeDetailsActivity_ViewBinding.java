/*
 * Binds the recharge-details screen's header title, RecyclerView and TwinklingRefreshLayout into
 * RechargeDetailsActivity, and sends header-left image clicks to its onViewClicked. Every view is
 * looked up by id through the Finder and must exist, or binding fails. The clickable view is kept
 * so unbind can remove its listener. unbind also clears the three fields and throws if called
 * again after the target has been cleared.
 */
package com.draletia.product.yichao.ui.my.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.draletia.product.yichao.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * 钱包充值明细 Activity 视图控件绑定
 *
 */

public class RechargeDetailsActivity_ViewBinding<T extends RechargeDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the listener.
   */
  private View headerLeftImgView;

  public RechargeDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.headerCenter = finder.findRequiredViewAsType(source, R.id.header_center, "field 'headerCenter'", TextView.class);
    target.rechargeDetailsRecyclerview = finder.findRequiredViewAsType(source, R.id.recharge_details_recyclerview, "field 'rechargeDetailsRecyclerview'", RecyclerView.class);
    // Bound here, before initView sets up the layout's header, footer and refresh listener.
    target.rechargeDetailsRefreshLayout = finder.findRequiredViewAsType(source, R.id.recharge_details_refreshLayout, "field 'rechargeDetailsRefreshLayout'", TwinklingRefreshLayout.class);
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
    // A null target marks a binding that has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerCenter = null;
    target.rechargeDetailsRecyclerview = null;
    target.rechargeDetailsRefreshLayout = null;

    // Removes the debouncing listener so it no longer calls into the activity.
    headerLeftImgView.setOnClickListener(null);
    headerLeftImgView = null;

    this.target = null;
  }
}

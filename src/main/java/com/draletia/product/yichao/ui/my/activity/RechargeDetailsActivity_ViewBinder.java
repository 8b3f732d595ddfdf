/*
 * Returns a RechargeDetailsActivity_ViewBinding that binds the recharge-details views and the
 * header click handler to the activity.
 */
package com.draletia.product.yichao.ui.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * 钱包充值明细 Activity 视图控件绑定
 *
 */

public final class RechargeDetailsActivity_ViewBinder implements ViewBinder<RechargeDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, RechargeDetailsActivity target, Object source) {
    return new RechargeDetailsActivity_ViewBinding<>(target, finder, source);
  }
}

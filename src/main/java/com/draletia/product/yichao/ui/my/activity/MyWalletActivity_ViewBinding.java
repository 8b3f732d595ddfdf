/*
 * Connects the wallet screen. The header title and balance text fields are found in the layout.
 * The back image and the two recharge frames report clicks to target.onViewClicked(View). unbind,
 * which can be called once, nulls the two fields, removes the three listeners and drops the
 * target.
 */
package com.draletia.product.yichao.ui.my.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.draletia.product.yichao.R;

public class MyWalletActivity_ViewBinding<T extends MyWalletActivity> implements Unbinder {
  protected T target;

  private View headerLeftImgView;

  private View walletRechargeFlView;

  private View walletRechargeInfoFlView;

  public MyWalletActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.headerCenter = finder.findRequiredViewAsType(source, R.id.header_center, "field 'headerCenter'", TextView.class);
    // walletTv only receives a reference; nothing here sets its text.
    target.walletTv = finder.findRequiredViewAsType(source, R.id.wallet_tv, "field 'walletTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.header_left_img, "method 'onViewClicked'");
    headerLeftImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both recharge frames use the same handler as the back image, so the activity must switch on
    // the view's id.
    view = finder.findRequiredView(source, R.id.wallet_recharge_fl, "method 'onViewClicked'");
    walletRechargeFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wallet_recharge_info_fl, "method 'onViewClicked'");
    walletRechargeInfoFlView = view;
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
    // Guards against a double unbind: target is null only after an unbind has completed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerCenter = null;
    target.walletTv = null;

    // Listeners are removed before the references are dropped, since nothing could reach them
    // afterwards.
    headerLeftImgView.setOnClickListener(null);
    headerLeftImgView = null;
    walletRechargeFlView.setOnClickListener(null);
    walletRechargeFlView = null;
    walletRechargeInfoFlView.setOnClickListener(null);
    walletRechargeInfoFlView = null;

    this.target = null;
  }
}

/*
 * Binds the share screen: one title field plus six tappable views, the back image and five share
 * rows. Each tappable view forwards its click, with the tapped view, to target.onViewClicked.
 * References to the six views are kept privately so that unbind can detach every listener. unbind
 * also nulls the title field and can run only once.
 */
package com.draletia.product.yichao.ui.my.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.draletia.product.yichao.R;

public class ShareActivity_ViewBinding<T extends ShareActivity> implements Unbinder {
  protected T target;

  private View headerLeftImgView;

  private View shareWeixinLlView;

  private View shareWeixinPLlView;

  private View shareSmsLlView;

  private View shareSinaLlView;

  private View shareQqLlView;

  /**
   * Lookups run in this order and stop with an error at the first missing id, so the layout must
   * contain all seven ids.
   */
  public ShareActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.headerCenter = finder.findRequiredViewAsType(source, R.id.header_center, "field 'headerCenter'", TextView.class);
    view = finder.findRequiredView(source, R.id.header_left_img, "method 'onViewClicked'");
    headerLeftImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five share rows differ only in their id, so the activity must map each id to its own
    // action.
    view = finder.findRequiredView(source, R.id.share_weixin_ll, "method 'onViewClicked'");
    shareWeixinLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_weixin_p_ll, "method 'onViewClicked'");
    shareWeixinPLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_sms_ll, "method 'onViewClicked'");
    shareSmsLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_sina_ll, "method 'onViewClicked'");
    shareSinaLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last row bound. Adding a row needs a new private field, a listener block here and a matching
    // clear in unbind.
    view = finder.findRequiredView(source, R.id.share_qq_ll, "method 'onViewClicked'");
    shareQqLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the title field first, then removes each view's listener and drops its reference.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerCenter = null;

    headerLeftImgView.setOnClickListener(null);
    headerLeftImgView = null;
    shareWeixinLlView.setOnClickListener(null);
    shareWeixinLlView = null;
    shareWeixinPLlView.setOnClickListener(null);
    shareWeixinPLlView = null;
    shareSmsLlView.setOnClickListener(null);
    shareSmsLlView = null;
    shareSinaLlView.setOnClickListener(null);
    shareSinaLlView = null;
    shareQqLlView.setOnClickListener(null);
    shareQqLlView = null;

    // Once target is null, any further unbind call hits the guard above.
    this.target = null;
  }
}

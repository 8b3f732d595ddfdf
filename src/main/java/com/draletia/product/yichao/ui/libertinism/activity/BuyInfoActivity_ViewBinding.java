/*
 * Wires a BuyInfoActivity's layout views into its fields and routes taps on five of them to its
 * onViewClicked method. The constructor looks up each view by id in source through the Finder,
 * stores typed views straight into the target's fields, and keeps its own reference to each
 * clickable view. unbind then reverses this: it clears the target's fields, removes every listener
 * it set and drops the target. Calls must run in that order; a second unbind finds no target and
 * throws.
 */
package com.draletia.product.yichao.ui.libertinism.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.draletia.product.yichao.R;

public class BuyInfoActivity_ViewBinding<T extends BuyInfoActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects that bindings
   * were already released.
   */
  protected T target;

  /**
   * The five view fields exist only so unbind can detach the click listeners set on them later.
   */
  private View viewHeaderRightImg;

  private View viewBuyInfoImg;

  private View viewHeaderLeftImg;

  /**
   * Like the header left image and the buy button, this view has no field on the target, so this
   * reference is the only handle unbind has to it.
   */
  private View viewBuyInfoBuyCar;

  private View viewBuyInfoBuy;

  public BuyInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.headerCenter = finder.findRequiredViewAsType(source, R.id.header_center, "field 'headerCenter'", TextView.class);
    // The header right image is both a field and a click source, so it is found untyped first and
    // then cast into the field.
    view = finder.findRequiredView(source, R.id.header_right_img, "field 'headerRightImg' and method 'onViewClicked'");
    target.headerRightImg = finder.castView(view, R.id.header_right_img, "field 'headerRightImg'", ImageView.class);
    viewHeaderRightImg = view;
    // Debounced so a burst of taps is treated as one click before reaching onViewClicked, which
    // tells the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.buyInfoBottomLl = finder.findRequiredViewAsType(source, R.id.buy_info_bottom_ll, "field 'buyInfoBottomLl'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.buy_info_img, "field 'buyInfoImg' and method 'onViewClicked'");
    target.buyInfoImg = finder.castView(view, R.id.buy_info_img, "field 'buyInfoImg'", ImageView.class);
    viewBuyInfoImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.buyInfoPrice = finder.findRequiredViewAsType(source, R.id.buy_info_price, "field 'buyInfoPrice'", TextView.class);
    target.buyInfoSize = finder.findRequiredViewAsType(source, R.id.buy_info_size, "field 'buyInfoSize'", TextView.class);
    target.buyInfoInfo = finder.findRequiredViewAsType(source, R.id.buy_info_info, "field 'buyInfoInfo'", TextView.class);
    target.buyInfoRating = finder.findRequiredViewAsType(source, R.id.buy_info_rating, "field 'buyInfoRating'", TextView.class);
    target.buyInfoRecyclerview = finder.findRequiredViewAsType(source, R.id.buy_info_recyclerview, "field 'buyInfoRecyclerview'", RecyclerView.class);
    target.buyInfoTitle = finder.findRequiredViewAsType(source, R.id.buy_info_title, "field 'buyInfoTitle'", TextView.class);
    target.buyInfoAddress = finder.findRequiredViewAsType(source, R.id.buy_info_address, "field 'buyInfoAddress'", TextView.class);
    target.buyInfoPhone = finder.findRequiredViewAsType(source, R.id.buy_info_phone, "field 'buyInfoPhone'", TextView.class);
    // These last three views only carry click handlers, so they are looked up without a cast and
    // without a target field.
    view = finder.findRequiredView(source, R.id.header_left_img, "method 'onViewClicked'");
    viewHeaderLeftImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.buy_info_buy_car, "method 'onViewClicked'");
    viewBuyInfoBuyCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.buy_info_buy, "method 'onViewClicked'");
    viewBuyInfoBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the null check and the field clearing below work on one value.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerCenter = null;
    target.headerRightImg = null;
    target.buyInfoBottomLl = null;
    target.buyInfoImg = null;
    target.buyInfoPrice = null;
    target.buyInfoSize = null;
    target.buyInfoInfo = null;
    target.buyInfoRating = null;
    target.buyInfoRecyclerview = null;
    target.buyInfoTitle = null;
    target.buyInfoAddress = null;
    target.buyInfoPhone = null;

    // Removing each listener drops the anonymous class, which holds a reference to the target
    // activity.
    viewHeaderRightImg.setOnClickListener(null);
    viewHeaderRightImg = null;
    viewBuyInfoImg.setOnClickListener(null);
    viewBuyInfoImg = null;
    viewHeaderLeftImg.setOnClickListener(null);
    viewHeaderLeftImg = null;
    viewBuyInfoBuyCar.setOnClickListener(null);
    viewBuyInfoBuyCar = null;
    viewBuyInfoBuy.setOnClickListener(null);
    viewBuyInfoBuy = null;

    // Cleared last, so any further unbind call hits the check above.
    this.target = null;
  }
}

/*
 * Finds each bound view of a LibertinismFragment through the Finder, stores it in the fragment's
 * fields, and routes clicks on the header's right image to onViewClicked. unbind reverses this: it
 * nulls every field it set, removes that click listener and drops the target, so a second call
 * throws.
 */
package com.draletia.product.yichao.ui.libertinism.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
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

public class LibertinismFragment_ViewBinding<T extends LibertinismFragment> implements Unbinder {
  /**
   * Cleared at the end of unbind; a null target marks the binding as already released.
   */
  protected T target;

  /**
   * Kept so unbind can still remove the click listener after the fragment's own headerRightImg
   * field has been nulled.
   */
  private View headerRightImgView;

  public LibertinismFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.headerCenter = finder.findRequiredViewAsType(source, R.id.header_center, "field 'headerCenter'", TextView.class);
    target.headerLeftImg = finder.findRequiredViewAsType(source, R.id.header_left_img, "field 'headerLeftImg'", ImageView.class);
    // The header's right image is looked up once as a plain View, so the same instance is cast
    // into the field and also carries the click listener.
    view = finder.findRequiredView(source, R.id.header_right_img, "field 'headerRightImg' and method 'onViewClicked'");
    target.headerRightImg = finder.castView(view, R.id.header_right_img, "field 'headerRightImg'", ImageView.class);
    headerRightImgView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each findRequired call fails with the quoted field description if the id is absent, so a
    // layout missing any of these views fails at bind time rather than later.
    target.fragmentLibertinismRbL = finder.findRequiredViewAsType(source, R.id.fragment_libertinism_rb_l, "field 'fragmentLibertinismRbL'", RadioButton.class);
    target.fragmentLibertinismRbR = finder.findRequiredViewAsType(source, R.id.fragment_libertinism_rb_r, "field 'fragmentLibertinismRbR'", RadioButton.class);
    target.fragmentLibertinismRg = finder.findRequiredViewAsType(source, R.id.fragment_libertinism_rg, "field 'fragmentLibertinismRg'", RadioGroup.class);
    target.libertinismRecyclerviewPlay = finder.findRequiredViewAsType(source, R.id.libertinism_recyclerview_play, "field 'libertinismRecyclerviewPlay'", RecyclerView.class);
    target.libertinismRecyclerviewBuy = finder.findRequiredViewAsType(source, R.id.libertinism_recyclerview_buy, "field 'libertinismRecyclerviewBuy'", RecyclerView.class);
    target.libertinismLocationLl = finder.findRequiredViewAsType(source, R.id.libertinism_location_ll, "field 'libertinismLocationLl'", LinearLayout.class);
    target.libertinismLocationTv = finder.findRequiredViewAsType(source, R.id.libertinism_location_tv, "field 'libertinismLocationTv'", TextView.class);
    target.playRefreshLayout = finder.findRequiredViewAsType(source, R.id.play_refreshLayout, "field 'playRefreshLayout'", TwinklingRefreshLayout.class);
    target.buyRefreshLayout = finder.findRequiredViewAsType(source, R.id.buy_refreshLayout, "field 'buyRefreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind reaches this check, because the target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerCenter = null;
    target.headerLeftImg = null;
    target.headerRightImg = null;
    target.fragmentLibertinismRbL = null;
    target.fragmentLibertinismRbR = null;
    target.fragmentLibertinismRg = null;
    target.libertinismRecyclerviewPlay = null;
    target.libertinismRecyclerviewBuy = null;
    target.libertinismLocationLl = null;
    target.libertinismLocationTv = null;
    target.playRefreshLayout = null;
    target.buyRefreshLayout = null;

    // Removing the listener stops the view from reaching the fragment through the click callback.
    headerRightImgView.setOnClickListener(null);
    headerRightImgView = null;

    this.target = null;
  }
}

/*
 * Connects seven views of the order layout to fields of an OrderFragment and later clears them.
 * The constructor looks up each view by id in source, casts it to the field's type and keeps the
 * fragment in target. unbind nulls every field and then target, so each binding can be cleared
 * only once.
 */
package com.draletia.product.yichao.ui.order.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.draletia.product.yichao.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class OrderFragment_ViewBinding<T extends OrderFragment> implements Unbinder {
  protected T target;

  public OrderFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from source or the view has another
    // type, and the quoted text names the field in that error.
    target.fragmentOrderRecyclerview = finder.findRequiredViewAsType(source, R.id.fragment_order_recyclerview, "field 'fragmentOrderRecyclerview'", RecyclerView.class);
    target.fragmentOrderRbL = finder.findRequiredViewAsType(source, R.id.fragment_order_rb_l, "field 'fragmentOrderRbL'", RadioButton.class);
    target.fragmentOrderRbR = finder.findRequiredViewAsType(source, R.id.fragment_order_rb_r, "field 'fragmentOrderRbR'", RadioButton.class);
    target.headerLeftImg = finder.findRequiredViewAsType(source, R.id.header_left_img, "field 'headerLeftImg'", ImageView.class);
    target.headerCenter = finder.findRequiredViewAsType(source, R.id.header_center, "field 'headerCenter'", TextView.class);
    target.fragmentOrderRg = finder.findRequiredViewAsType(source, R.id.fragment_order_rg, "field 'fragmentOrderRg'", RadioGroup.class);
    target.fragmentOrderRefreshLayout = finder.findRequiredViewAsType(source, R.id.fragment_order_refreshLayout, "field 'fragmentOrderRefreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the cleared marker: a second unbind finds it null and throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fragmentOrderRecyclerview = null;
    target.fragmentOrderRbL = null;
    target.fragmentOrderRbR = null;
    target.headerLeftImg = null;
    target.headerCenter = null;
    target.fragmentOrderRg = null;
    target.fragmentOrderRefreshLayout = null;

    this.target = null;
  }
}

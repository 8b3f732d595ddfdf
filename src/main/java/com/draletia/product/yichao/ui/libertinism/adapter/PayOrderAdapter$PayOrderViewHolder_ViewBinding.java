/*
 * Fills and clears the seven view fields of a PayOrderAdapter row holder. The constructor finds
 * each view by id in source through the Finder and stores it in the holder, from the image down to
 * the outer frame and linear layouts. unbind nulls every one of those fields and then drops
 * target, so calling it a second time throws IllegalStateException.
 */
package com.draletia.product.yichao.ui.libertinism.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.draletia.product.yichao.R;

public class PayOrderAdapter$PayOrderViewHolder_ViewBinding<T extends PayOrderAdapter.PayOrderViewHolder>
    implements Unbinder {
  protected T target;

  public PayOrderAdapter$PayOrderViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view is not of the given class,
    // and the quoted field name goes into that error.
    target.itemPayOrderFlLlImg = finder.findRequiredViewAsType(source, R.id.item_pay_order_fl_ll_img, "field 'itemPayOrderFlLlImg'", ImageView.class);
    target.itemPayOrderName = finder.findRequiredViewAsType(source, R.id.item_pay_order_name, "field 'itemPayOrderName'", TextView.class);
    target.itemPayOrderPrice = finder.findRequiredViewAsType(source, R.id.item_pay_order_price, "field 'itemPayOrderPrice'", TextView.class);
    target.itemPayOrderType = finder.findRequiredViewAsType(source, R.id.item_pay_order_type, "field 'itemPayOrderType'", TextView.class);
    target.itemPayOrderNum = finder.findRequiredViewAsType(source, R.id.item_pay_order_num, "field 'itemPayOrderNum'", TextView.class);
    target.itemPayOrderFl = finder.findRequiredViewAsType(source, R.id.item_pay_order_fl, "field 'itemPayOrderFl'", FrameLayout.class);
    target.itemPayOrderLl = finder.findRequiredViewAsType(source, R.id.item_pay_order_ll, "field 'itemPayOrderLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The local copy lets the null check guard a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemPayOrderFlLlImg = null;
    target.itemPayOrderName = null;
    target.itemPayOrderPrice = null;
    target.itemPayOrderType = null;
    target.itemPayOrderNum = null;
    target.itemPayOrderFl = null;
    target.itemPayOrderLl = null;

    // Dropping target marks the binding as cleared.
    this.target = null;
  }
}

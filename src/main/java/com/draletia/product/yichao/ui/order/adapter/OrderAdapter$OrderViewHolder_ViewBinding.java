/*
 * Fills the eighteen view fields of one order row holder by id and sets them back to null on
 * unbind. The constructor does all the lookups at once, so a binding is live from creation. The
 * binding keeps its target only until unbind, which makes each instance good for exactly one bind
 * and one unbind.
 */
package com.draletia.product.yichao.ui.order.adapter;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.draletia.product.yichao.R;

/**
 * target is kept so unbind can clear the same holder's fields; a null target marks a binding that
 * has already been cleared.
 */
public class OrderAdapter$OrderViewHolder_ViewBinding<T extends OrderAdapter.OrderViewHolder> implements Unbinder { protected T target;

  /**
   * Each findRequiredViewAsType call throws when the id is missing from source or the view is not
   * of the given class. The quoted field name goes into that error message so the faulty field can
   * be found.
   */
  public OrderAdapter$OrderViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.itemOrderStatusImg = finder.findRequiredViewAsType(source, R.id.item_order_status_img, "field 'itemOrderStatusImg'", ImageView.class);
    target.itemOrderTitle = finder.findRequiredViewAsType(source, R.id.item_order_title, "field 'itemOrderTitle'", TextView.class);
    target.itemOrderStatusTv = finder.findRequiredViewAsType(source, R.id.item_order_status_tv, "field 'itemOrderStatusTv'", TextView.class);
    target.itemOrderInDate = finder.findRequiredViewAsType(source, R.id.item_order_in_date, "field 'itemOrderInDate'", TextView.class);
    target.itemOrderUpDate = finder.findRequiredViewAsType(source, R.id.item_order_up_date, "field 'itemOrderUpDate'", TextView.class);
    target.itemOrderPriceTv = finder.findRequiredViewAsType(source, R.id.item_order_price_tv, "field 'itemOrderPriceTv'", TextView.class);
    target.itemOrderBtL = finder.findRequiredViewAsType(source, R.id.item_order_bt_l, "field 'itemOrderBtL'", Button.class);
    target.itemOrderBtC = finder.findRequiredViewAsType(source, R.id.item_order_bt_c, "field 'itemOrderBtC'", Button.class);
    target.itemOrderBtR = finder.findRequiredViewAsType(source, R.id.item_order_bt_r, "field 'itemOrderBtR'", Button.class);
    target.itemOrderBtR1 = finder.findRequiredViewAsType(source, R.id.item_order_bt_r1, "field 'itemOrderBtR1'", Button.class);
    target.itemOrderFl = finder.findRequiredViewAsType(source, R.id.item_order_fl, "field 'itemOrderFl'", FrameLayout.class);
    target.itemOrderDrinksName = finder.findRequiredViewAsType(source, R.id.item_order_drinks_name, "field 'itemOrderDrinksName'", TextView.class);
    target.itemOrderDrinksPrice = finder.findRequiredViewAsType(source, R.id.item_order_drinks_price, "field 'itemOrderDrinksPrice'", TextView.class);
    target.itemOrderDrinksFl = finder.findRequiredViewAsType(source, R.id.item_order_drinks_fl, "field 'itemOrderDrinksFl'", FrameLayout.class);
    target.itemOrderDrinksLl = finder.findRequiredViewAsType(source, R.id.item_order_drinks_ll, "field 'itemOrderDrinksLl'", LinearLayout.class);
    target.itemOrderInLl = finder.findRequiredViewAsType(source, R.id.item_order_in_ll, "field 'itemOrderInLl'", LinearLayout.class);
    target.itemOrderNumber = finder.findRequiredViewAsType(source, R.id.item_order_number, "field 'itemOrderNumber'", TextView.class);
    target.itemOrderUpLl = finder.findRequiredViewAsType(source, R.id.item_order_up_ll, "field 'itemOrderUpLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so a binding can only be cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls exactly the eighteen fields the constructor filled, leaving the holder with no view
    // references.
    target.itemOrderStatusImg = null;
    target.itemOrderTitle = null;
    target.itemOrderStatusTv = null;
    target.itemOrderInDate = null;
    target.itemOrderUpDate = null;
    target.itemOrderPriceTv = null;
    target.itemOrderBtL = null;
    target.itemOrderBtC = null;
    target.itemOrderBtR = null;
    target.itemOrderBtR1 = null;
    target.itemOrderFl = null;
    target.itemOrderDrinksName = null;
    target.itemOrderDrinksPrice = null;
    target.itemOrderDrinksFl = null;
    target.itemOrderDrinksLl = null;
    target.itemOrderInLl = null;
    target.itemOrderNumber = null;
    target.itemOrderUpLl = null;

    this.target = null;
  }
}

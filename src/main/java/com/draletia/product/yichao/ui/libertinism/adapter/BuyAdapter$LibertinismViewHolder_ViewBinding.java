/*
 * Fills and clears the four view fields of a BuyAdapter row holder. The constructor finds each
 * view by id in source through the Finder and stores it in the holder. unbind nulls those fields
 * and drops target, so a second call throws IllegalStateException.
 */
package com.draletia.product.yichao.ui.libertinism.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.draletia.product.yichao.R;

public class BuyAdapter$LibertinismViewHolder_ViewBinding<T extends BuyAdapter.LibertinismViewHolder>
    implements Unbinder {
  protected T target;

  public BuyAdapter$LibertinismViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view is not of the given class,
    // and the quoted field name goes into that error.
    target.itemBuyLl = finder.findRequiredViewAsType(source, R.id.item_buy_ll, "field 'itemBuyLl'", LinearLayout.class);
    target.itemBuyImg = finder.findRequiredViewAsType(source, R.id.item_buy_img, "field 'itemBuyImg'", ImageView.class);
    target.itemBuyPrice = finder.findRequiredViewAsType(source, R.id.item_buy_price, "field 'itemBuyPrice'", TextView.class);
    target.itemBuyNum = finder.findRequiredViewAsType(source, R.id.item_buy_num, "field 'itemBuyNum'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the null check guard a repeated unbind.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemBuyLl = null;
    target.itemBuyImg = null;
    target.itemBuyPrice = null;
    target.itemBuyNum = null;

    // Dropping target marks the binding as cleared.
    this.target = null;
  }
}

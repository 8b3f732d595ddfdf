/*
 * Fills and clears the three text views of a RechargeDetailsViewHolder. The constructor finds
 * title, price and date in source by id as TextView and throws if any is missing. unbind nulls
 * them and the holder reference.
 */
package com.draletia.product.yichao.ui.my.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.draletia.product.yichao.R;

public class RechargeDetailsAdapter$RechargeDetailsViewHolder_ViewBinding<T extends RechargeDetailsAdapter.RechargeDetailsViewHolder> implements Unbinder {
  protected T target;

  public RechargeDetailsAdapter$RechargeDetailsViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.itemRecDetTitle = finder.findRequiredViewAsType(source, R.id.item_rec_det_title, "field 'itemRecDetTitle'", TextView.class);
    target.itemRecDetPrice = finder.findRequiredViewAsType(source, R.id.item_rec_det_price, "field 'itemRecDetPrice'", TextView.class);
    target.itemRecDetDate = finder.findRequiredViewAsType(source, R.id.item_rec_det_date, "field 'itemRecDetDate'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemRecDetTitle = null;
    target.itemRecDetPrice = null;
    target.itemRecDetDate = null;

    this.target = null;
  }
}

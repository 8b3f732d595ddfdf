/*
 * Fills an IntegralViewHolder's image, title, number and row-layout fields by finding them in its
 * item view by id. unbind nulls those fields and the target, so it can succeed only once; a second
 * call throws IllegalStateException.
 */
package com.draletia.product.yichao.ui.my.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.draletia.product.yichao.R;

public class IntegralExchangeAdapter$IntegralViewHolder_ViewBinding<T extends IntegralExchangeAdapter.IntegralViewHolder> implements Unbinder {
  protected T target;

  public IntegralExchangeAdapter$IntegralViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.itemInteImg = finder.findRequiredViewAsType(source, R.id.item_inte_img, "field 'itemInteImg'", ImageView.class);
    target.itemInteTitle = finder.findRequiredViewAsType(source, R.id.item_inte_title, "field 'itemInteTitle'", TextView.class);
    target.itemInteNum = finder.findRequiredViewAsType(source, R.id.item_inte_num, "field 'itemInteNum'", TextView.class);
    target.itemInteLl = finder.findRequiredViewAsType(source, R.id.item_inte_ll, "field 'itemInteLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemInteImg = null;
    target.itemInteTitle = null;
    target.itemInteNum = null;
    target.itemInteLl = null;

    this.target = null;
  }
}

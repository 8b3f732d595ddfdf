/*
 * Looks up the three row views by id inside source and stores them in the holder's fields; unbind
 * sets those fields back to null.
 */
package com.draletia.product.yichao.ui.order.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.draletia.product.yichao.R;

public class DrinksTankAdapter$DrinksTankViewHolder_ViewBinding<T extends DrinksTankAdapter.DrinksTankViewHolder> implements Unbinder {
  protected T target;

  public DrinksTankAdapter$DrinksTankViewHolder_ViewBinding(T target, Finder finder,
      Object source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field if the row layout lacks this id
    // or the view is not a TextView.
    target.itemDrinksName = finder.findRequiredViewAsType(source, R.id.item_drinks_name, "field 'itemDrinksName'", TextView.class);
    target.itemDrinksPrice = finder.findRequiredViewAsType(source, R.id.item_drinks_price, "field 'itemDrinksPrice'", TextView.class);
    target.itemDrinksTankBt = finder.findRequiredViewAsType(source, R.id.item_drinks_tank_bt, "field 'itemDrinksTankBt'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Stops a second unbind, since target is set to null once the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemDrinksName = null;
    target.itemDrinksPrice = null;
    target.itemDrinksTankBt = null;

    this.target = null;
  }
}

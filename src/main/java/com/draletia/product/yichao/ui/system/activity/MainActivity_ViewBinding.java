/*
 * Looks up MainActivity's four tab RadioButtons and their RadioGroup by id in the constructor and
 * assigns them to the activity's fields, then sets those fields back to null in unbind.
 */
package com.draletia.product.yichao.ui.system.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.draletia.product.yichao.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  public MainActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is missing or the view
    // has another type, so a layout without these ids cannot bind.
    target.bottomRoomReservation = finder.findRequiredViewAsType(source, R.id.bottom_room_reservation, "field 'bottomRoomReservation'", RadioButton.class);
    target.bottomLibertinism = finder.findRequiredViewAsType(source, R.id.bottom_libertinism, "field 'bottomLibertinism'", RadioButton.class);
    target.bottomOrderForm = finder.findRequiredViewAsType(source, R.id.bottom_order_form, "field 'bottomOrderForm'", RadioButton.class);
    target.bottomMy = finder.findRequiredViewAsType(source, R.id.bottom_my, "field 'bottomMy'", RadioButton.class);
    target.bottomRg = finder.findRequiredViewAsType(source, R.id.bottom_rg, "field 'bottomRg'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bottomRoomReservation = null;
    target.bottomLibertinism = null;
    target.bottomOrderForm = null;
    target.bottomMy = null;
    target.bottomRg = null;

    this.target = null;
  }
}

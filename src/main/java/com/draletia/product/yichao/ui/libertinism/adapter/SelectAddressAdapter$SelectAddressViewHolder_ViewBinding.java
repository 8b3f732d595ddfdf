/*
 * Resolves the seven views of an address row (a radio button, five text views and the root layout)
 * into the holder's fields, and nulls them again on unbind. The stored target reference tells
 * whether the binding is still active, and unbind depends on it.
 */
package com.draletia.product.yichao.ui.libertinism.adapter;

import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.draletia.product.yichao.R;

public class SelectAddressAdapter$SelectAddressViewHolder_ViewBinding<T extends SelectAddressAdapter.SelectAddressViewHolder> implements Unbinder {
  protected T target;

  public SelectAddressAdapter$SelectAddressViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the stated class,
    // and the quoted field name goes into that error message.
    target.itemSelAddressRb = finder.findRequiredViewAsType(source, R.id.item_sel_address_rb, "field 'itemSelAddressRb'", RadioButton.class);
    target.itemSelAddressName = finder.findRequiredViewAsType(source, R.id.item_sel_address_name, "field 'itemSelAddressName'", TextView.class);
    target.itemSelAddressPhone = finder.findRequiredViewAsType(source, R.id.item_sel_address_phone, "field 'itemSelAddressPhone'", TextView.class);
    target.itemSelAddressAddress = finder.findRequiredViewAsType(source, R.id.item_sel_address_address, "field 'itemSelAddressAddress'", TextView.class);
    target.itemSelAddressEdit = finder.findRequiredViewAsType(source, R.id.item_sel_address_edit, "field 'itemSelAddressEdit'", TextView.class);
    target.itemSelAddressDelete = finder.findRequiredViewAsType(source, R.id.item_sel_address_delete, "field 'itemSelAddressDelete'", TextView.class);
    target.itemSelAddressRoot = finder.findRequiredViewAsType(source, R.id.item_sel_address_root, "field 'itemSelAddressRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice is an error, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemSelAddressRb = null;
    target.itemSelAddressName = null;
    target.itemSelAddressPhone = null;
    target.itemSelAddressAddress = null;
    target.itemSelAddressEdit = null;
    target.itemSelAddressDelete = null;
    target.itemSelAddressRoot = null;

    // Dropping target after the fields are cleared releases the holder and arms the check above
    // for a later call.
    this.target = null;
  }
}

/*
 * Wires an EditAddressActivity's layout views into its fields and sends taps on the submit button
 * and the header left image to its onViewClicked. The constructor finds each view by id in source
 * through the Finder, fills the target's fields, and keeps references to the two clickable views.
 * unbind later clears those fields, removes both listeners and drops the target, so it may run
 * only once.
 */
package com.draletia.product.yichao.ui.libertinism.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.draletia.product.yichao.R;

public class EditAddressActivity_ViewBinding<T extends EditAddressActivity> implements Unbinder {
  /**
   * Non-null from the constructor until unbind; unbind uses null to tell that bindings are already
   * gone.
   */
  protected T target;

  /**
   * Both view references are held only so unbind can detach their click listeners.
   */
  private View viewAddAddressBt;

  private View viewHeaderLeftImg;

  public EditAddressActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.headerCenter = finder.findRequiredViewAsType(source, R.id.header_center, "field 'headerCenter'", TextView.class);
    target.addAddressNameEt = finder.findRequiredViewAsType(source, R.id.add_address_name_et, "field 'addAddressNameEt'", EditText.class);
    target.addAddressPhoneEt = finder.findRequiredViewAsType(source, R.id.add_address_phone_et, "field 'addAddressPhoneEt'", EditText.class);
    target.addAddressInfoEt = finder.findRequiredViewAsType(source, R.id.add_address_info_et, "field 'addAddressInfoEt'", EditText.class);
    // The submit button is both a field and a click source, so it is found untyped and then cast
    // into the field.
    view = finder.findRequiredView(source, R.id.add_address_bt, "field 'addAddressBt' and method 'onViewClicked'");
    target.addAddressBt = finder.castView(view, R.id.add_address_bt, "field 'addAddressBt'", Button.class);
    viewAddAddressBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The header left image has no field on the target; this listener and viewHeaderLeftImg are
    // its only bindings.
    view = finder.findRequiredView(source, R.id.header_left_img, "method 'onViewClicked'");
    viewHeaderLeftImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the end of this method sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerCenter = null;
    target.addAddressNameEt = null;
    target.addAddressPhoneEt = null;
    target.addAddressInfoEt = null;
    target.addAddressBt = null;

    // Removing the listeners drops the anonymous classes that hold the target activity.
    viewAddAddressBt.setOnClickListener(null);
    viewAddAddressBt = null;
    viewHeaderLeftImg.setOnClickListener(null);
    viewHeaderLeftImg = null;

    this.target = null;
  }
}

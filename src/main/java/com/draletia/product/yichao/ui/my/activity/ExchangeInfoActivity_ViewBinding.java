/*
 * Binds ExchangeInfoActivity to its layout. The constructor fills the header fields and the three
 * form EditText fields from required views. It routes debounced clicks on the two header text
 * views to onViewClicked(View). unbind clears those fields, detaches both listeners and then
 * clears target, and throws if it is called a second time.
 */
package com.draletia.product.yichao.ui.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.draletia.product.yichao.R;

public class ExchangeInfoActivity_ViewBinding<T extends ExchangeInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Held apart from target.headerLeftTv because unbind sets the activity's field to null before it
   * removes the listener.
   */
  private View headerLeftTvView;

  private View headerRightTvView;

  public ExchangeInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.headerLeftImg = finder.findRequiredViewAsType(source, R.id.header_left_img, "field 'headerLeftImg'", ImageView.class);
    target.headerCenter = finder.findRequiredViewAsType(source, R.id.header_center, "field 'headerCenter'", TextView.class);
    target.exchangeInfoNameEt = finder.findRequiredViewAsType(source, R.id.exchange_info_name_et, "field 'exchangeInfoNameEt'", EditText.class);
    target.exchangeInfoAddressEt = finder.findRequiredViewAsType(source, R.id.exchange_info_address_et, "field 'exchangeInfoAddressEt'", EditText.class);
    target.exchangeInfoPhoneEt = finder.findRequiredViewAsType(source, R.id.exchange_info_phone_et, "field 'exchangeInfoPhoneEt'", EditText.class);
    // Each view is fetched once and then cast, so the field and the listener share one instance; a
    // missing id or a view that is not a TextView throws here.
    view = finder.findRequiredView(source, R.id.header_left_tv, "field 'headerLeftTv' and method 'onViewClicked'");
    target.headerLeftTv = finder.castView(view, R.id.header_left_tv, "field 'headerLeftTv'", TextView.class);
    headerLeftTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets the activity switch on its id, since both listeners call
        // the same method.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.header_right_tv, "field 'headerRightTv' and method 'onViewClicked'");
    target.headerRightTv = finder.castView(view, R.id.header_right_tv, "field 'headerRightTv'", TextView.class);
    headerRightTvView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerLeftImg = null;
    target.headerCenter = null;
    target.exchangeInfoNameEt = null;
    target.exchangeInfoAddressEt = null;
    target.exchangeInfoPhoneEt = null;
    target.headerLeftTv = null;
    target.headerRightTv = null;

    // Detaching the listeners stops the views from keeping the activity alive through the captured
    // target.
    headerLeftTvView.setOnClickListener(null);
    headerLeftTvView = null;
    headerRightTvView.setOnClickListener(null);
    headerRightTvView = null;

    this.target = null;
  }
}

/*
 * Looks up the fragment's required DayPickerView in the source view and stores it on the fragment;
 * unbind nulls it again and may run only once.
 */
package com.draletia.product.yichao.ui.room_reservation.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.andexert.calendarlistview.library.DayPickerView;
import com.draletia.product.yichao.R;

public class DateFragment_ViewBinding<T extends DateFragment> implements Unbinder {
  protected T target;

  public DateFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.fragmentPickerView = finder.findRequiredViewAsType(source, R.id.fragment_picker_view, "field 'fragmentPickerView'", DayPickerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The binding keeps its target only until the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fragmentPickerView = null;

    this.target = null;
  }
}

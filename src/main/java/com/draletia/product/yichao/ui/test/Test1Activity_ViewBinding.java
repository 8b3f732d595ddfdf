/*
 * Assigns Test1Activity's price slider from the given source during construction and holds the
 * activity until unbind clears the field.
 */
package com.draletia.product.yichao.ui.test;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.draletia.product.yichao.R;
import com.draletia.product.yichao.other.MaterialRangeSlider;

public class Test1Activity_ViewBinding<T extends Test1Activity> implements Unbinder {
  protected T target;

  public Test1Activity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws instead of leaving the field null when price_slider is missing or is not a
    // MaterialRangeSlider.
    target.priceSlider = finder.findRequiredViewAsType(source, R.id.price_slider, "field 'priceSlider'", MaterialRangeSlider.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws here, because the target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.priceSlider = null;

    this.target = null;
  }
}

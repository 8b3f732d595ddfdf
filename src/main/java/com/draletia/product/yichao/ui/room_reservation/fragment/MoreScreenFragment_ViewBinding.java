/*
 * Looks up the more-filters panel's range view, two recycler views, minimum and maximum labels and
 * price slider in the source view, and stores them on the fragment. unbind nulls all six so the
 * destroyed layout is not kept alive, and it may run only once.
 */
package com.draletia.product.yichao.ui.room_reservation.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.draletia.product.yichao.R;
import com.draletia.product.yichao.other.MaterialRangeSlider;
import com.draletia.product.yichao.ui.widget.RangeView;

public class MoreScreenFragment_ViewBinding<T extends MoreScreenFragment> implements Unbinder {
  protected T target;

  public MoreScreenFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: if the layout lacks the id, or the view is of another type, binding
    // throws, naming the quoted field.
    target.fragmentMoreScreenRangeView = finder.findRequiredViewAsType(source, R.id.fragment_more_screen_range_view, "field 'fragmentMoreScreenRangeView'", RangeView.class);
    target.moreScreenTypeRecyclerview = finder.findRequiredViewAsType(source, R.id.more_screen_type_recyclerview, "field 'moreScreenTypeRecyclerview'", RecyclerView.class);
    target.moreScreenSsRecyclerview = finder.findRequiredViewAsType(source, R.id.more_screen_ss_recyclerview, "field 'moreScreenSsRecyclerview'", RecyclerView.class);
    target.fragmentMoreScreenMin = finder.findRequiredViewAsType(source, R.id.fragment_more_screen_min, "field 'fragmentMoreScreenMin'", TextView.class);
    target.fragmentMoreScreenMax = finder.findRequiredViewAsType(source, R.id.fragment_more_screen_max, "field 'fragmentMoreScreenMax'", TextView.class);
    target.fragmentMoreScreenPriceSlider = finder.findRequiredViewAsType(source, R.id.fragment_more_screen_price_slider, "field 'fragmentMoreScreenPriceSlider'", MaterialRangeSlider.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Once cleared, target stays null, so a second unbind throws instead of passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fragmentMoreScreenRangeView = null;
    target.moreScreenTypeRecyclerview = null;
    target.moreScreenSsRecyclerview = null;
    target.fragmentMoreScreenMin = null;
    target.fragmentMoreScreenMax = null;
    target.fragmentMoreScreenPriceSlider = null;

    // Releasing the fragment reference last means the check above guards every later call.
    this.target = null;
  }
}

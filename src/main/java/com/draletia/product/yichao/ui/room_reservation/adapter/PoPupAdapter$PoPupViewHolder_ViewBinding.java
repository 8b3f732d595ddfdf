/*
 * Assigns PoPupViewHolder's title, marker image and frame fields by resource id when constructed.
 * unbind sets those fields and the kept holder back to null.
 */
package com.draletia.product.yichao.ui.room_reservation.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.draletia.product.yichao.R;

public class PoPupAdapter$PoPupViewHolder_ViewBinding<T extends PoPupAdapter.PoPupViewHolder> implements Unbinder {
  protected T target;

  public PoPupAdapter$PoPupViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.itemPopTitle = finder.findRequiredViewAsType(source, R.id.item_pop_title, "field 'itemPopTitle'", TextView.class);
    target.itemPopImg = finder.findRequiredViewAsType(source, R.id.item_pop_img, "field 'itemPopImg'", ImageView.class);
    // Each lookup throws if the id is missing from source or if the view has a different type.
    target.itemPopFl = finder.findRequiredViewAsType(source, R.id.item_pop_fl, "field 'itemPopFl'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemPopTitle = null;
    target.itemPopImg = null;
    target.itemPopFl = null;

    this.target = null;
  }
}

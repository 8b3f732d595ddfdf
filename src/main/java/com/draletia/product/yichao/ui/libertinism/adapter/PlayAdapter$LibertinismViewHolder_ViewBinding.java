/*
 * Looks up the three views of a play row and stores them in the holder's fields, then clears those
 * fields again on unbind. The stored target reference also shows whether the binding is still
 * active.
 */
package com.draletia.product.yichao.ui.libertinism.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.draletia.product.yichao.R;

public class PlayAdapter$LibertinismViewHolder_ViewBinding<T extends PlayAdapter.LibertinismViewHolder> implements Unbinder {
  protected T target;

  public PlayAdapter$LibertinismViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another class,
    // so a layout mismatch shows up as soon as the row is bound.
    target.itemLiberinismImg = finder.findRequiredViewAsType(source, R.id.item_liberinism_img, "field 'itemLiberinismImg'", ImageView.class);
    target.itemLiberinismTv = finder.findRequiredViewAsType(source, R.id.item_liberinism_tv, "field 'itemLiberinismTv'", TextView.class);
    target.itemLiberinismLl = finder.findRequiredViewAsType(source, R.id.item_liberinism_ll, "field 'itemLiberinismLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemLiberinismImg = null;
    target.itemLiberinismTv = null;
    target.itemLiberinismLl = null;

    this.target = null;
  }
}

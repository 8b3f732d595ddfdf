/*
 * Fills the five view fields of FavourableViewHolder from the item layout by resource id, and
 * clears them again on unbind. The constructor does every lookup at once and keeps the holder.
 * unbind nulls those same fields and then drops the holder, so unbind can succeed only once.
 */
package com.draletia.product.yichao.ui.room_reservation.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.draletia.product.yichao.R;

public class FavourableAdapter$FavourableViewHolder_ViewBinding<T extends FavourableAdapter.FavourableViewHolder> implements Unbinder {
  protected T target;

  public FavourableAdapter$FavourableViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, and the quoted field name is used in that error.
    target.itemFavImg = finder.findRequiredViewAsType(source, R.id.item_fav_img, "field 'itemFavImg'", ImageView.class);
    target.itemFavTitle = finder.findRequiredViewAsType(source, R.id.item_fav_title, "field 'itemFavTitle'", TextView.class);
    target.itemFavBegindate = finder.findRequiredViewAsType(source, R.id.item_fav_begindate, "field 'itemFavBegindate'", TextView.class);
    target.itemFavEnddate = finder.findRequiredViewAsType(source, R.id.item_fav_enddate, "field 'itemFavEnddate'", TextView.class);
    target.itemFavLl = finder.findRequiredViewAsType(source, R.id.item_fav_ll, "field 'itemFavLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // On a second unbind target is already null, so the call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemFavImg = null;
    target.itemFavTitle = null;
    target.itemFavBegindate = null;
    target.itemFavEnddate = null;
    target.itemFavLl = null;

    this.target = null;
  }
}

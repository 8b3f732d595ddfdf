/*
 * Fills the view fields of a BuyCarAdapter.BuyCarViewHolder by looking up each id in the source
 * through the given Finder, and clears them again on unbind. The constructor does every lookup at
 * once. unbind may run only once, because it drops the target reference afterwards.
 */
package com.draletia.product.yichao.ui.libertinism.adapter;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.draletia.product.yichao.R;
import com.draletia.product.yichao.other.SwipeLayout;

public class BuyCarAdapter$BuyCarViewHolder_ViewBinding<T extends BuyCarAdapter.BuyCarViewHolder> implements Unbinder {
  /**
   * The holder being bound. It is null once unbind has run, which marks this binding as spent.
   */
  protected T target;

  public BuyCarAdapter$BuyCarViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails with an error that names the quoted field when the id is absent
    // or the view has another type, so every id listed here must exist in the item layout with the
    // matching view class.
    target.itemBuyCarTitleRb = finder.findRequiredViewAsType(source, R.id.item_buy_car_title_rb, "field 'itemBuyCarTitleRb'", CheckBox.class);
    target.itemBuyCarRb = finder.findRequiredViewAsType(source, R.id.item_buy_car_rb, "field 'itemBuyCarRb'", CheckBox.class);
    target.itemBuyCarImg = finder.findRequiredViewAsType(source, R.id.item_buy_car_img, "field 'itemBuyCarImg'", ImageView.class);
    target.itemBuyCarTitle = finder.findRequiredViewAsType(source, R.id.item_buy_car_title, "field 'itemBuyCarTitle'", TextView.class);
    target.itemBuyCarType = finder.findRequiredViewAsType(source, R.id.item_buy_car_type, "field 'itemBuyCarType'", TextView.class);
    target.itemBuyCarPrice = finder.findRequiredViewAsType(source, R.id.item_buy_car_price, "field 'itemBuyCarPrice'", TextView.class);
    target.itemBuyCarLlV = finder.findRequiredViewAsType(source, R.id.item_buy_car_ll_v, "field 'itemBuyCarLlV'", LinearLayout.class);
    target.itemBuyCarLlH = finder.findRequiredViewAsType(source, R.id.item_buy_car_ll_h, "field 'itemBuyCarLlH'", LinearLayout.class);
    target.itemBuyCarItemLl = finder.findRequiredViewAsType(source, R.id.item_buy_car_item_ll, "field 'itemBuyCarItemLl'", LinearLayout.class);
    target.itemBuyCarLl = finder.findRequiredViewAsType(source, R.id.item_buy_car_ll, "field 'itemBuyCarLl'", LinearLayout.class);
    target.itemBuyCarNumL = finder.findRequiredViewAsType(source, R.id.item_buy_car_num_l, "field 'itemBuyCarNumL'", Button.class);
    target.itemBuyCarNumC = finder.findRequiredViewAsType(source, R.id.item_buy_car_num_c, "field 'itemBuyCarNumC'", TextView.class);
    target.itemBuyCarNumR = finder.findRequiredViewAsType(source, R.id.item_buy_car_num_r, "field 'itemBuyCarNumR'", Button.class);
    target.itemBuyCarNumLl = finder.findRequiredViewAsType(source, R.id.item_buy_car_num_ll, "field 'itemBuyCarNumLl'", LinearLayout.class);
    target.itemBuyCarItemDelTv = finder.findRequiredViewAsType(source, R.id.item_buy_car_item_del_tv, "field 'itemBuyCarItemDelTv'", TextView.class);
    target.itemBuyCarItemDelLl = finder.findRequiredViewAsType(source, R.id.item_buy_car_item_del_ll, "field 'itemBuyCarItemDelLl'", LinearLayout.class);
    // SwipeLayout is the app's own view class, so the item layout must declare that exact type at
    // this id for the lookup to succeed.
    target.itemBuyCarItemSl = finder.findRequiredViewAsType(source, R.id.item_buy_car_item_sl, "field 'itemBuyCarItemSl'", SwipeLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field the constructor set is nulled so the holder no longer refers to the bound views.
    target.itemBuyCarTitleRb = null;
    target.itemBuyCarRb = null;
    target.itemBuyCarImg = null;
    target.itemBuyCarTitle = null;
    target.itemBuyCarType = null;
    target.itemBuyCarPrice = null;
    target.itemBuyCarLlV = null;
    target.itemBuyCarLlH = null;
    target.itemBuyCarItemLl = null;
    target.itemBuyCarLl = null;
    target.itemBuyCarNumL = null;
    target.itemBuyCarNumC = null;
    target.itemBuyCarNumR = null;
    target.itemBuyCarNumLl = null;
    target.itemBuyCarItemDelTv = null;
    target.itemBuyCarItemDelLl = null;
    target.itemBuyCarItemSl = null;

    // Clearing the reference is what makes any later unbind call fail the null check above.
    this.target = null;
  }
}

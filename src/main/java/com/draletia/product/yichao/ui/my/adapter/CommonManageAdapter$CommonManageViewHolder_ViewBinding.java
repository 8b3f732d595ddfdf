/*
 * Fills a CommonManageViewHolder's four view fields by finding them in its item view by id. A
 * required view that is missing or of the wrong type stops the binding. unbind nulls those fields
 * and the target, so it can succeed only once; a second call throws IllegalStateException.
 */
package com.draletia.product.yichao.ui.my.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.draletia.product.yichao.R;

public class CommonManageAdapter$CommonManageViewHolder_ViewBinding<T extends CommonManageAdapter.CommonManageViewHolder> implements Unbinder {
  protected T target;

  public CommonManageAdapter$CommonManageViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.itemComManNameTv = finder.findRequiredViewAsType(source, R.id.item_com_man_name_tv, "field 'itemComManNameTv'", TextView.class);
    target.itemComManImg = finder.findRequiredViewAsType(source, R.id.item_com_man_img, "field 'itemComManImg'", ImageView.class);
    target.itemComManPhoneTv = finder.findRequiredViewAsType(source, R.id.item_com_man_phone_tv, "field 'itemComManPhoneTv'", TextView.class);
    target.itemComManLl = finder.findRequiredViewAsType(source, R.id.item_com_man_ll, "field 'itemComManLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemComManNameTv = null;
    target.itemComManImg = null;
    target.itemComManPhoneTv = null;
    target.itemComManLl = null;

    this.target = null;
  }
}

/*
 * Finds the views of a FavourableInfoActivity layout through ButterKnife's Finder and stores them
 * in the activity's fields. It also wires the header's left image to the activity's no-argument
 * onViewClicked. The constructor does all the binding at once. unbind reverses it by nulling each
 * field and detaching the listener, and can succeed only once per instance.
 */
package com.draletia.product.yichao.ui.room_reservation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.draletia.product.yichao.R;

public class FavourableInfoActivity_ViewBinding<T extends FavourableInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the listener from the same view the constructor attached it to,
   * because the activity has no field for this view.
   */
  private View viewHeaderLeftImg;

  public FavourableInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, and the quoted text names the field in that error.
    target.headerCenter = finder.findRequiredViewAsType(source, R.id.header_center, "field 'headerCenter'", TextView.class);
    target.favourInfoImg = finder.findRequiredViewAsType(source, R.id.favour_info_img, "field 'favourInfoImg'", ImageView.class);
    target.favourInfoTitle = finder.findRequiredViewAsType(source, R.id.favour_info_title, "field 'favourInfoTitle'", TextView.class);
    target.favourInfoCuxiao = finder.findRequiredViewAsType(source, R.id.favour_info_cuxiao, "field 'favourInfoCuxiao'", TextView.class);
    target.favourInfoTime = finder.findRequiredViewAsType(source, R.id.favour_info_time, "field 'favourInfoTime'", TextView.class);
    target.favourInfoContent = finder.findRequiredViewAsType(source, R.id.favour_info_content, "field 'favourInfoContent'", TextView.class);
    View view = finder.findRequiredView(source, R.id.header_left_img, "method 'onViewClicked'");
    viewHeaderLeftImg = view;
    // DebouncingOnClickListener routes clicks through doClick and suppresses rapid repeated
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the "still bound" flag, so a second unbind fails here instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerCenter = null;
    target.favourInfoImg = null;
    target.favourInfoTitle = null;
    target.favourInfoCuxiao = null;
    target.favourInfoTime = null;
    target.favourInfoContent = null;

    viewHeaderLeftImg.setOnClickListener(null);
    viewHeaderLeftImg = null;

    this.target = null;
  }
}

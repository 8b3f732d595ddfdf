/*
 * Binds the common-manage screen: the title text and the recycler list become fields of the
 * activity. The back image and the manage row both call target.onViewClicked with the clicked
 * view. unbind clears these fields and listeners, and it works only once.
 */
package com.draletia.product.yichao.ui.my.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.draletia.product.yichao.R;

public class CommonManageActivity_ViewBinding<T extends CommonManageActivity> implements Unbinder {
  protected T target;

  private View headerLeftImgView;

  private View commonManageLlView;

  public CommonManageActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.headerCenter = finder.findRequiredViewAsType(source, R.id.header_center, "field 'headerCenter'", TextView.class);
    // Looked up as a RecyclerView, so a layout that puts another view type under this id fails at
    // bind time.
    target.comManRecyclerview = finder.findRequiredViewAsType(source, R.id.com_man_recyclerview, "field 'comManRecyclerview'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.header_left_img, "method 'onViewClicked'");
    headerLeftImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This row has a listener but no field on the activity. Its only reference lives here, for
    // unbind.
    view = finder.findRequiredView(source, R.id.common_manage_ll, "method 'onViewClicked'");
    commonManageLlView = view;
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

    target.headerCenter = null;
    // Nulling the fields means the activity no longer holds these views.
    target.comManRecyclerview = null;

    headerLeftImgView.setOnClickListener(null);
    headerLeftImgView = null;
    commonManageLlView.setOnClickListener(null);
    commonManageLlView = null;

    this.target = null;
  }
}

/*
 * Connects an EditManageActivity to its layout. The constructor looks up each required view by id
 * in the source, stores it in the activity's fields, and attaches debounced click listeners to the
 * two header text views and the delete row. All three listeners go to the activity's single
 * onViewClicked(View). unbind reverses this in a fixed order and can run only once per binding;
 * the private View fields exist so the listeners can still be removed after the activity's fields
 * are cleared.
 */
package com.draletia.product.yichao.ui.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.draletia.product.yichao.R;

public class EditManageActivity_ViewBinding<T extends EditManageActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener, because the activity's own field is set to
   * null before that step.
   */
  private View headerLeftTvView;

  private View headerRightTvView;

  private View editDeletePeopleLlView;

  /**
   * Each required lookup throws when the id is missing from the source or the view has a different
   * type, so the layout must contain every one of these ids before binding.
   */
  public EditManageActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.headerLeftImg = finder.findRequiredViewAsType(source, R.id.header_left_img, "field 'headerLeftImg'", ImageView.class);
    target.headerCenter = finder.findRequiredViewAsType(source, R.id.header_center, "field 'headerCenter'", TextView.class);
    target.headerRightImg = finder.findRequiredViewAsType(source, R.id.header_right_img, "field 'headerRightImg'", ImageView.class);
    target.editComManNameEt = finder.findRequiredViewAsType(source, R.id.edit_com_man_name_et, "field 'editComManNameEt'", EditText.class);
    target.spinnerComManType = finder.findRequiredViewAsType(source, R.id.spinner_com_man_type, "field 'spinnerComManType'", Spinner.class);
    target.editComManIdEt = finder.findRequiredViewAsType(source, R.id.edit_com_man_id_et, "field 'editComManIdEt'", EditText.class);
    target.editComManPhoneEt = finder.findRequiredViewAsType(source, R.id.edit_com_man_phone_et, "field 'editComManPhoneEt'", EditText.class);
    // The view is fetched once and then cast, so one instance backs both the activity field and
    // the click listener.
    view = finder.findRequiredView(source, R.id.header_left_tv, "field 'headerLeftTv' and method 'onViewClicked'");
    target.headerLeftTv = finder.castView(view, R.id.header_left_tv, "field 'headerLeftTv'", TextView.class);
    headerLeftTvView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // dispatched, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same method with the clicked view, so the activity must
        // tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.header_right_tv, "field 'headerRightTv' and method 'onViewClicked'");
    target.headerRightTv = finder.castView(view, R.id.header_right_tv, "field 'headerRightTv'", TextView.class);
    headerRightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_delete_people_ll, "field 'editDeletePeopleLl' and method 'onViewClicked'");
    target.editDeletePeopleLl = finder.castView(view, R.id.edit_delete_people_ll, "field 'editDeletePeopleLl'", LinearLayout.class);
    editDeletePeopleLlView = view;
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
    // A second unbind fails here, because the last step of the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerLeftImg = null;
    target.headerCenter = null;
    target.headerRightImg = null;
    target.editComManNameEt = null;
    target.spinnerComManType = null;
    target.editComManIdEt = null;
    target.editComManPhoneEt = null;
    target.headerLeftTv = null;
    target.headerRightTv = null;
    target.editDeletePeopleLl = null;

    // Removing the listeners releases the anonymous classes, which hold the activity through the
    // captured final target parameter.
    headerLeftTvView.setOnClickListener(null);
    headerLeftTvView = null;
    headerRightTvView.setOnClickListener(null);
    headerRightTvView = null;
    editDeletePeopleLlView.setOnClickListener(null);
    editDeletePeopleLlView = null;

    this.target = null;
  }
}

/*
 * Binds the OrderCheckActivity layout. The constructor looks up each required view by id, assigns
 * it to the matching activity field, and attaches debounced click listeners to the button, the
 * collapsible row and the header image. All three listeners call onViewClicked(View). Private
 * references to those three views let unbind detach exactly those listeners. unbind nulls each
 * field, removes the listeners and clears target, so a second call throws IllegalStateException.
 */
package com.draletia.product.yichao.ui.room_reservation.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.draletia.product.yichao.R;

public class OrderCheckActivity_ViewBinding<T extends OrderCheckActivity> implements Unbinder {
  /**
   * Holds the activity from construction until unbind, and unbind uses its null state to detect a
   * repeated call.
   */
  protected T target;

  /**
   * These fields hold the three views that received listeners. unbind nulls the activity's copies
   * first, so these private references are what it uses afterwards to remove the listeners.
   */
  private View viewOrderCheckBt;

  private View viewOrderCheckLl;

  private View viewHeaderLeftImg;

  public OrderCheckActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if the id is missing from source or the view has the
    // wrong class, and the quoted text names the field in that error.
    target.headerCenter = finder.findRequiredViewAsType(source, R.id.header_center, "field 'headerCenter'", TextView.class);
    target.orderCheckImg = finder.findRequiredViewAsType(source, R.id.order_check_img, "field 'orderCheckImg'", ImageView.class);
    target.orderCheckTitle = finder.findRequiredViewAsType(source, R.id.order_check_title, "field 'orderCheckTitle'", TextView.class);
    target.orderCheckAddress = finder.findRequiredViewAsType(source, R.id.order_check_address, "field 'orderCheckAddress'", TextView.class);
    target.orderCheckOrderid = finder.findRequiredViewAsType(source, R.id.order_check_orderid, "field 'orderCheckOrderid'", TextView.class);
    target.orderCheckName = finder.findRequiredViewAsType(source, R.id.order_check_name, "field 'orderCheckName'", TextView.class);
    target.orderCheckPaperno = finder.findRequiredViewAsType(source, R.id.order_check_paperno, "field 'orderCheckPaperno'", TextView.class);
    target.orderCheckPhone = finder.findRequiredViewAsType(source, R.id.order_check_phone, "field 'orderCheckPhone'", TextView.class);
    target.orderCheckName1 = finder.findRequiredViewAsType(source, R.id.order_check_name1, "field 'orderCheckName1'", TextView.class);
    target.orderCheckPaperno1 = finder.findRequiredViewAsType(source, R.id.order_check_paperno1, "field 'orderCheckPaperno1'", TextView.class);
    target.orderCheckPhone1 = finder.findRequiredViewAsType(source, R.id.order_check_phone1, "field 'orderCheckPhone1'", TextView.class);
    target.orderCheckIn = finder.findRequiredViewAsType(source, R.id.order_check_in, "field 'orderCheckIn'", TextView.class);
    target.orderCheckUp = finder.findRequiredViewAsType(source, R.id.order_check_up, "field 'orderCheckUp'", TextView.class);
    target.orderCheckNumber = finder.findRequiredViewAsType(source, R.id.order_check_number, "field 'orderCheckNumber'", TextView.class);
    target.orderCheckWan = finder.findRequiredViewAsType(source, R.id.order_check_wan, "field 'orderCheckWan'", TextView.class);
    target.orderCheckRoomType = finder.findRequiredViewAsType(source, R.id.order_check_room_type, "field 'orderCheckRoomType'", TextView.class);
    target.orderCheckFloor = finder.findRequiredViewAsType(source, R.id.order_check_floor, "field 'orderCheckFloor'", TextView.class);
    target.orderCheckMoney = finder.findRequiredViewAsType(source, R.id.order_check_money, "field 'orderCheckMoney'", TextView.class);
    target.orderCheckFpTop = finder.findRequiredViewAsType(source, R.id.order_check_fp_top, "field 'orderCheckFpTop'", TextView.class);
    target.orderCheckFpName = finder.findRequiredViewAsType(source, R.id.order_check_fp_name, "field 'orderCheckFpName'", TextView.class);
    target.orderCheckFpPhone = finder.findRequiredViewAsType(source, R.id.order_check_fp_phone, "field 'orderCheckFpPhone'", TextView.class);
    target.orderCheckFpAddress = finder.findRequiredViewAsType(source, R.id.order_check_fp_address, "field 'orderCheckFpAddress'", TextView.class);
    target.orderCheckFpLl = finder.findRequiredViewAsType(source, R.id.order_check_fp_ll, "field 'orderCheckFpLl'", LinearLayout.class);
    // For a view that is both a field and a click target, the lookup happens once as a plain View.
    // castView then checks the type for the field, so the field and the listener refer to the same
    // instance.
    View view = finder.findRequiredView(source, R.id.order_check_bt, "field 'orderCheckBt' and method 'onViewClicked'");
    target.orderCheckBt = finder.castView(view, R.id.order_check_bt, "field 'orderCheckBt'", Button.class);
    viewOrderCheckBt = view;
    // The clicked view is passed through so that onViewClicked can tell the three targets apart by
    // id. The debouncing base class suppresses rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.orderCheckLlRoot = finder.findRequiredViewAsType(source, R.id.order_check_ll_root, "field 'orderCheckLlRoot'", LinearLayout.class);
    // The local variable is reused for each click target, which is safe because the previous
    // reference was already saved in its private field.
    view = finder.findRequiredView(source, R.id.order_check_ll, "field 'orderCheckLl' and method 'onViewClicked'");
    target.orderCheckLl = finder.castView(view, R.id.order_check_ll, "field 'orderCheckLl'", LinearLayout.class);
    viewOrderCheckLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.orderCheckContent = finder.findRequiredViewAsType(source, R.id.order_check_content, "field 'orderCheckContent'", TextView.class);
    target.orderCheckNumTwoLl = finder.findRequiredViewAsType(source, R.id.order_check_num_two_ll, "field 'orderCheckNumTwoLl'", LinearLayout.class);
    // header_left_img has no activity field, so only its listener is bound and viewHeaderLeftImg
    // is its sole reference.
    view = finder.findRequiredView(source, R.id.header_left_img, "method 'onViewClicked'");
    viewHeaderLeftImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Fails fast on a repeated unbind instead of dereferencing private view fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerCenter = null;
    target.orderCheckImg = null;
    target.orderCheckTitle = null;
    target.orderCheckAddress = null;
    target.orderCheckOrderid = null;
    target.orderCheckName = null;
    target.orderCheckPaperno = null;
    target.orderCheckPhone = null;
    target.orderCheckName1 = null;
    target.orderCheckPaperno1 = null;
    target.orderCheckPhone1 = null;
    target.orderCheckIn = null;
    target.orderCheckUp = null;
    target.orderCheckNumber = null;
    target.orderCheckWan = null;
    target.orderCheckRoomType = null;
    target.orderCheckFloor = null;
    target.orderCheckMoney = null;
    target.orderCheckFpTop = null;
    target.orderCheckFpName = null;
    target.orderCheckFpPhone = null;
    target.orderCheckFpAddress = null;
    target.orderCheckFpLl = null;
    target.orderCheckBt = null;
    target.orderCheckLlRoot = null;
    target.orderCheckLl = null;
    target.orderCheckContent = null;
    target.orderCheckNumTwoLl = null;

    // Removing the listeners stops these views from calling into an activity whose fields are now
    // null.
    viewOrderCheckBt.setOnClickListener(null);
    viewOrderCheckBt = null;
    viewOrderCheckLl.setOnClickListener(null);
    viewOrderCheckLl = null;
    viewHeaderLeftImg.setOnClickListener(null);
    viewHeaderLeftImg = null;

    // Clearing target last marks the binding as spent, so any later unbind throws.
    this.target = null;
  }
}

/*
 * Binds the order form of a CreateOrderActivity. The constructor fills thirty activity fields with
 * views found by id in source. It also wires seven views to the activity's single onViewClicked:
 * five of them that have fields, plus header_left_img and write_order_bt, which have none. unbind
 * reverses this. It nulls the thirty fields, removes the seven listeners and finally clears
 * target, so it must be called once, after construction.
 */
package com.draletia.product.yichao.ui.room_reservation.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.draletia.product.yichao.R;

public class CreateOrderActivity_ViewBinding<T extends CreateOrderActivity> implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until unbind, which treats null as
   * meaning the bindings were already cleared.
   */
  protected T target;

  /**
   * These seven views have click listeners. They are held here, apart from the activity's fields,
   * so unbind can reach them, including the two clickable views that have no field on the
   * activity.
   */
  private View writeOrderFlView;
  private View writeOrderTypeView;
  private View writeOrderNumFlView;
  private View writeOrderType1View;
  private View writeOrderFl1View;
  private View headerLeftImgView;
  private View writeOrderBtView;

  /**
   * target is final because each anonymous listener below captures it and calls
   * target.onViewClicked directly.
   */
  public CreateOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.headerCenter = finder.findRequiredViewAsType(source, R.id.header_center, "field 'headerCenter'", TextView.class);
    target.writeOrderName = finder.findRequiredViewAsType(source, R.id.write_order_name, "field 'writeOrderName'", EditText.class);
    // One local holds each clickable view in turn. findRequiredView fetches it as a plain View,
    // and castView checks it against the field's type. The same object is then stored in the
    // matching View field and given its listener.
    View view;
    view = finder.findRequiredView(source, R.id.write_order_fl, "field 'writeOrderFl' and method 'onViewClicked'");
    target.writeOrderFl = finder.castView(view, R.id.write_order_fl, "field 'writeOrderFl'", FrameLayout.class);
    writeOrderFlView = view;
    // ButterKnife's DebouncingOnClickListener filters out clicks that follow one another in quick
    // succession, so a fast double tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same onViewClicked and pass the clicked view. The activity
        // can tell the sources apart only through that View argument.
        target.onViewClicked(p0);
      }
    });
    target.writeOrderTypeEt = finder.findRequiredViewAsType(source, R.id.write_order_type_et, "field 'writeOrderTypeEt'", EditText.class);
    target.writeOrderPhone = finder.findRequiredViewAsType(source, R.id.write_order_phone, "field 'writeOrderPhone'", EditText.class);
    target.writeOrderCb = finder.findRequiredViewAsType(source, R.id.write_order_cb, "field 'writeOrderCb'", CheckBox.class);
    target.writeOrderFpTop = finder.findRequiredViewAsType(source, R.id.write_order_fp_top, "field 'writeOrderFpTop'", EditText.class);
    target.writeOrderFpName = finder.findRequiredViewAsType(source, R.id.write_order_fp_name, "field 'writeOrderFpName'", EditText.class);
    target.writeOrderFpPhone = finder.findRequiredViewAsType(source, R.id.write_order_fp_phone, "field 'writeOrderFpPhone'", EditText.class);
    target.writeOrderFpAddress = finder.findRequiredViewAsType(source, R.id.write_order_fp_address, "field 'writeOrderFpAddress'", EditText.class);
    target.writeOrderFp = finder.findRequiredViewAsType(source, R.id.write_order_fp, "field 'writeOrderFp'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.write_order_type, "field 'writeOrderType' and method 'onViewClicked'");
    target.writeOrderType = finder.castView(view, R.id.write_order_type, "field 'writeOrderType'", TextView.class);
    writeOrderTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.writeOrderImg = finder.findRequiredViewAsType(source, R.id.write_order_img, "field 'writeOrderImg'", ImageView.class);
    target.writeOrderTitle = finder.findRequiredViewAsType(source, R.id.write_order_title, "field 'writeOrderTitle'", TextView.class);
    target.writeOrderAddress = finder.findRequiredViewAsType(source, R.id.write_order_address, "field 'writeOrderAddress'", TextView.class);
    target.writeOrderPeople = finder.findRequiredViewAsType(source, R.id.write_order_people, "field 'writeOrderPeople'", TextView.class);
    target.writeOrderRoot = finder.findRequiredViewAsType(source, R.id.write_order_root, "field 'writeOrderRoot'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.write_order_num_fl, "field 'writeOrderNumFl' and method 'onViewClicked'");
    target.writeOrderNumFl = finder.castView(view, R.id.write_order_num_fl, "field 'writeOrderNumFl'", FrameLayout.class);
    writeOrderNumFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.writeOrderNumFlTv = finder.findRequiredViewAsType(source, R.id.write_order_num_fl_tv, "field 'writeOrderNumFlTv'", TextView.class);
    target.writeOrderIdCardLl = finder.findRequiredViewAsType(source, R.id.write_order_id_card_ll, "field 'writeOrderIdCardLl'", LinearLayout.class);
    target.writeOrderIdCardImg = finder.findRequiredViewAsType(source, R.id.write_order_id_card_img, "field 'writeOrderIdCardImg'", ImageView.class);
    view = finder.findRequiredView(source, R.id.write_order_type1, "field 'writeOrderType1' and method 'onViewClicked'");
    target.writeOrderType1 = finder.castView(view, R.id.write_order_type1, "field 'writeOrderType1'", TextView.class);
    writeOrderType1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.writeOrderIdCardImg1 = finder.findRequiredViewAsType(source, R.id.write_order_id_card_img1, "field 'writeOrderIdCardImg1'", ImageView.class);
    target.writeOrderIdCardLl1 = finder.findRequiredViewAsType(source, R.id.write_order_id_card_ll1, "field 'writeOrderIdCardLl1'", LinearLayout.class);
    target.writeOrderPeople1 = finder.findRequiredViewAsType(source, R.id.write_order_people1, "field 'writeOrderPeople1'", TextView.class);
    view = finder.findRequiredView(source, R.id.write_order_fl1, "field 'writeOrderFl1' and method 'onViewClicked'");
    target.writeOrderFl1 = finder.castView(view, R.id.write_order_fl1, "field 'writeOrderFl1'", FrameLayout.class);
    writeOrderFl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.writeOrderName1 = finder.findRequiredViewAsType(source, R.id.write_order_name1, "field 'writeOrderName1'", EditText.class);
    target.writeOrderTypeEt1 = finder.findRequiredViewAsType(source, R.id.write_order_type_et1, "field 'writeOrderTypeEt1'", EditText.class);
    target.writeOrderPhone1 = finder.findRequiredViewAsType(source, R.id.write_order_phone1, "field 'writeOrderPhone1'", EditText.class);
    target.orderPeopleNumLl = finder.findRequiredViewAsType(source, R.id.order_people_num_ll, "field 'orderPeopleNumLl'", LinearLayout.class);
    // header_left_img and write_order_bt get a listener but no field, so the error text names only
    // the method and nothing is cast.
    view = finder.findRequiredView(source, R.id.header_left_img, "method 'onViewClicked'");
    headerLeftImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.write_order_bt, "method 'onViewClicked'");
    writeOrderBtView = view;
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
    // Like the fragment binding, a second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the views of the released layout.
    target.headerCenter = null;
    target.writeOrderName = null;
    target.writeOrderFl = null;
    target.writeOrderTypeEt = null;
    target.writeOrderPhone = null;
    target.writeOrderCb = null;
    target.writeOrderFpTop = null;
    target.writeOrderFpName = null;
    target.writeOrderFpPhone = null;
    target.writeOrderFpAddress = null;
    target.writeOrderFp = null;
    target.writeOrderType = null;
    target.writeOrderImg = null;
    target.writeOrderTitle = null;
    target.writeOrderAddress = null;
    target.writeOrderPeople = null;
    target.writeOrderRoot = null;
    target.writeOrderNumFl = null;
    target.writeOrderNumFlTv = null;
    target.writeOrderIdCardLl = null;
    target.writeOrderIdCardImg = null;
    target.writeOrderType1 = null;
    target.writeOrderIdCardImg1 = null;
    target.writeOrderIdCardLl1 = null;
    target.writeOrderPeople1 = null;
    target.writeOrderFl1 = null;
    target.writeOrderName1 = null;
    target.writeOrderTypeEt1 = null;
    target.writeOrderPhone1 = null;
    target.orderPeopleNumLl = null;

    // Each listener is removed before its view reference is dropped. The anonymous listeners
    // capture target, so a view that outlived the binding would otherwise still reach the
    // activity.
    writeOrderFlView.setOnClickListener(null);
    writeOrderFlView = null;
    writeOrderTypeView.setOnClickListener(null);
    writeOrderTypeView = null;
    writeOrderNumFlView.setOnClickListener(null);
    writeOrderNumFlView = null;
    writeOrderType1View.setOnClickListener(null);
    writeOrderType1View = null;
    writeOrderFl1View.setOnClickListener(null);
    writeOrderFl1View = null;
    headerLeftImgView.setOnClickListener(null);
    headerLeftImgView = null;
    writeOrderBtView.setOnClickListener(null);
    writeOrderBtView = null;

    // target is cleared last, after every listener is detached, and this is what makes the null
    // check above reject a repeat call.
    this.target = null;
  }
}

/*
 * Connects a RoomReservationFragment to its layout. The constructor looks up each view by id in
 * source, stores the typed views in the fragment's fields, and sends clicks on eight of them to
 * the one onViewClicked(View) method, which tells them apart by the view it receives. The
 * clickable views are also kept in this object's own fields. That lets unbind detach their
 * listeners later, even for the search row, which has no field on the fragment. unbind runs once,
 * after the constructor: it nulls the fragment's view fields, removes the listeners and marks the
 * binding as cleared.
 */
package com.draletia.product.yichao.ui.room_reservation.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.draletia.product.yichao.R;

public class RoomReservationFragment_ViewBinding<T extends RoomReservationFragment> implements Unbinder {
  /**
   * The fragment being bound. It is null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Held only so that unbind can remove this view's click listener; the same goes for the other
   * View fields below.
   */
  private View headerLeftImgView;

  private View roomReservationCityTvView;

  private View roomReservationRoomTvView;

  private View mCheckInDateTvView;

  private View minusDayBtnView;

  private View addDayBtnView;

  private View roomBannerView;

  private View roomSeachLlView;

  public RoomReservationFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable view, which is looked up once, cast into the fragment's field and
    // given a listener, so the field and the listener always refer to the same object.
    View view;
    // findRequiredView throws when the id is absent from source; the description string appears
    // only in that error message.
    view = finder.findRequiredView(source, R.id.header_left_img, "field 'headerLeftImg' and method 'onViewClicked'");
    target.headerLeftImg = finder.castView(view, R.id.header_left_img, "field 'headerLeftImg'", ImageView.class);
    headerLeftImgView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a fast double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step.
    target.headerCenter = finder.findRequiredViewAsType(source, R.id.header_center, "field 'headerCenter'", TextView.class);
    view = finder.findRequiredView(source, R.id.room_reservation_city_tv, "field 'roomReservationCityTv' and method 'onViewClicked'");
    target.roomReservationCityTv = finder.castView(view, R.id.room_reservation_city_tv, "field 'roomReservationCityTv'", TextView.class);
    roomReservationCityTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.room_reservation_room_tv, "field 'roomReservationRoomTv' and method 'onViewClicked'");
    target.roomReservationRoomTv = finder.castView(view, R.id.room_reservation_room_tv, "field 'roomReservationRoomTv'", TextView.class);
    roomReservationRoomTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.check_in_date_tv, "field 'mCheckInDateTv' and method 'onViewClicked'");
    target.mCheckInDateTv = finder.castView(view, R.id.check_in_date_tv, "field 'mCheckInDateTv'", TextView.class);
    mCheckInDateTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCheckOutDateTv = finder.findRequiredViewAsType(source, R.id.check_out_date_tv, "field 'mCheckOutDateTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.minus_day_btn, "field 'minusDayBtn' and method 'onViewClicked'");
    target.minusDayBtn = finder.castView(view, R.id.minus_day_btn, "field 'minusDayBtn'", Button.class);
    minusDayBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDaysTv = finder.findRequiredViewAsType(source, R.id.days_tv, "field 'mDaysTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.add_day_btn, "field 'addDayBtn' and method 'onViewClicked'");
    target.addDayBtn = finder.castView(view, R.id.add_day_btn, "field 'addDayBtn'", Button.class);
    addDayBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.room_banner, "field 'roomBanner' and method 'onViewClicked'");
    target.roomBanner = finder.castView(view, R.id.room_banner, "field 'roomBanner'", ImageView.class);
    roomBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.roomTime = finder.findRequiredViewAsType(source, R.id.room_time, "field 'roomTime'", TextView.class);
    target.roomReservationLl = finder.findRequiredViewAsType(source, R.id.room_reservation_ll, "field 'roomReservationLl'", LinearLayout.class);
    // This row only gets a click listener: the fragment has no field for it, so roomSeachLlView is
    // its only reference here.
    view = finder.findRequiredView(source, R.id.room_seach_ll, "method 'onViewClicked'");
    roomSeachLlView = view;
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
    // A second unbind fails with an exception instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the fragment's view fields are null, so fragment code must not use them once
    // unbind has run.
    target.headerLeftImg = null;
    target.headerCenter = null;
    target.roomReservationCityTv = null;
    target.roomReservationRoomTv = null;
    target.mCheckInDateTv = null;
    target.mCheckOutDateTv = null;
    target.minusDayBtn = null;
    target.mDaysTv = null;
    target.addDayBtn = null;
    target.roomBanner = null;
    target.roomTime = null;
    target.roomReservationLl = null;

    // Removing each listener drops the anonymous class's reference to the target, so the views no
    // longer hold the fragment.
    headerLeftImgView.setOnClickListener(null);
    headerLeftImgView = null;
    roomReservationCityTvView.setOnClickListener(null);
    roomReservationCityTvView = null;
    roomReservationRoomTvView.setOnClickListener(null);
    roomReservationRoomTvView = null;
    mCheckInDateTvView.setOnClickListener(null);
    mCheckInDateTvView = null;
    minusDayBtnView.setOnClickListener(null);
    minusDayBtnView = null;
    addDayBtnView.setOnClickListener(null);
    addDayBtnView = null;
    roomBannerView.setOnClickListener(null);
    roomBannerView = null;
    roomSeachLlView.setOnClickListener(null);
    roomSeachLlView = null;

    // Cleared last, after every use of target above, so the check at the top catches any later
    // call.
    this.target = null;
  }
}

/*
 * Binds the room-info screen's layout views to fields of a RoomInfoActivity and sends clicks on
 * fourteen of them to its single onViewClicked method, using ButterKnife's Finder. The constructor
 * looks up each view in source by resource id and fails at once if one is absent or of the wrong
 * class. It keeps every clickable view in a private field of its own. unbind reverses the work: it
 * nulls the activity's view fields, detaches each stored listener, then drops target. A binding
 * can therefore be released only once, and only after the constructor has finished.
 */
package com.draletia.product.yichao.ui.room_reservation.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.draletia.product.yichao.R;

/**
 * T allows a subclass of RoomInfoActivity to be bound by the same code; every field written
 * through target must be visible from this package, or the assignments below would not compile.
 */
public class RoomInfoActivity_ViewBinding<T extends RoomInfoActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; null means the binding has already
   * been released.
   */
  protected T target;

  /**
   * Holds the first price button as a plain View only so unbind can remove its click listener;
   * each other private View field in this class serves the same purpose for its own view.
   */
  private View roomInfoPrice1BtView;

  private View roomInfoPrice2BtView;

  private View roomInfoPrice3BtView;

  private View roomInfoPrice4BtView;

  private View roomInfoNameFlView;

  private View roomInfoInDateFlView;

  private View roomInfoUpDateFlView;

  private View roomInfoNightBtView;

  private View headerRightImgView;

  private View roomInfoBtLlView;

  private View headerLeftImgView;

  private View roomInfoAddressFlView;

  private View roomInfoCommentFlView;

  private View roomInfoSchedulingView;

  /**
   * source is whatever the Finder searches, such as the activity or a root view. Each description
   * string names the field or method being bound and appears in the exception Finder throws when
   * the id is missing or the view has another class.
   */
  public RoomInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for every clickable view so one reference can be cast into the target field, kept for
    // unbind and given a listener.
    View view;
    // Display-only views are found and cast in one call; they get no listener, so no private copy
    // is kept for them.
    target.headerCenter = finder.findRequiredViewAsType(source, R.id.header_center, "field 'headerCenter'", TextView.class);
    target.roomInfoFraFl = finder.findRequiredViewAsType(source, R.id.room_info_fra_fl, "field 'roomInfoFraFl'", FrameLayout.class);
    target.roomInfoViewpager = finder.findRequiredViewAsType(source, R.id.room_info_viewpager, "field 'roomInfoViewpager'", ViewPager.class);
    target.roomInfoLl = finder.findRequiredViewAsType(source, R.id.room_info_ll, "field 'roomInfoLl'", LinearLayout.class);
    target.roomInfoOval = finder.findRequiredViewAsType(source, R.id.room_info_oval, "field 'roomInfoOval'", TextView.class);
    target.roomInfoPrice1Tv = finder.findRequiredViewAsType(source, R.id.room_info_price1_tv, "field 'roomInfoPrice1Tv'", TextView.class);
    // A clickable view with a field takes two steps: findRequiredView returns the untyped View,
    // then castView checks that it is a Button before it is assigned to target.
    view = finder.findRequiredView(source, R.id.room_info_price1_bt, "field 'roomInfoPrice1Bt' and method 'onViewClicked'");
    target.roomInfoPrice1Bt = finder.castView(view, R.id.room_info_price1_bt, "field 'roomInfoPrice1Bt'", Button.class);
    roomInfoPrice1BtView = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind clears it. ButterKnife's DebouncingOnClickListener shares one enabled flag across all
    // its instances, so a second click on any bound view is ignored until the main thread
    // re-enables the flag.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every handler in this class calls the same method with the clicked view, so
        // onViewClicked has to tell the views apart, for example by p0.getId() equal to
        // R.id.room_info_price1_bt for this button.
        target.onViewClicked(p0);
      }
    });
    target.roomInfoPrice2Tv = finder.findRequiredViewAsType(source, R.id.room_info_price2_tv, "field 'roomInfoPrice2Tv'", TextView.class);
    // Price buttons two to four repeat the first button's pattern; each keeps its own View field
    // because unbind must reach every listener separately.
    view = finder.findRequiredView(source, R.id.room_info_price2_bt, "field 'roomInfoPrice2Bt' and method 'onViewClicked'");
    target.roomInfoPrice2Bt = finder.castView(view, R.id.room_info_price2_bt, "field 'roomInfoPrice2Bt'", Button.class);
    roomInfoPrice2BtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.roomInfoPrice3Tv = finder.findRequiredViewAsType(source, R.id.room_info_price3_tv, "field 'roomInfoPrice3Tv'", TextView.class);
    view = finder.findRequiredView(source, R.id.room_info_price3_bt, "field 'roomInfoPrice3Bt' and method 'onViewClicked'");
    target.roomInfoPrice3Bt = finder.castView(view, R.id.room_info_price3_bt, "field 'roomInfoPrice3Bt'", Button.class);
    roomInfoPrice3BtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.roomInfoPrice4Tv = finder.findRequiredViewAsType(source, R.id.room_info_price4_tv, "field 'roomInfoPrice4Tv'", TextView.class);
    view = finder.findRequiredView(source, R.id.room_info_price4_bt, "field 'roomInfoPrice4Bt' and method 'onViewClicked'");
    target.roomInfoPrice4Bt = finder.castView(view, R.id.room_info_price4_bt, "field 'roomInfoPrice4Bt'", Button.class);
    roomInfoPrice4BtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.roomInfoAllLl = finder.findRequiredViewAsType(source, R.id.room_info_all_ll, "field 'roomInfoAllLl'", LinearLayout.class);
    target.roomInfoOther = finder.findRequiredViewAsType(source, R.id.room_info_other, "field 'roomInfoOther'", LinearLayout.class);
    target.roomInfoDay = finder.findRequiredViewAsType(source, R.id.room_info_day, "field 'roomInfoDay'", TextView.class);
    // Only the third price row's container is bound as a field, and it gets no listener.
    target.roomInfoPrice3Fl = finder.findRequiredViewAsType(source, R.id.room_info_price3_fl, "field 'roomInfoPrice3Fl'", FrameLayout.class);
    target.roomInfoName = finder.findRequiredViewAsType(source, R.id.room_info_name, "field 'roomInfoName'", TextView.class);
    view = finder.findRequiredView(source, R.id.room_info_name_fl, "field 'roomInfoNameFl' and method 'onViewClicked'");
    // castView requires this view to be a LinearLayout, while the date rows below are cast to
    // FrameLayout; changing a row's layout class in the XML needs the matching change here and in
    // the activity's field.
    target.roomInfoNameFl = finder.castView(view, R.id.room_info_name_fl, "field 'roomInfoNameFl'", LinearLayout.class);
    roomInfoNameFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.roomInfoAddress = finder.findRequiredViewAsType(source, R.id.room_info_address, "field 'roomInfoAddress'", TextView.class);
    target.roomInfoScore = finder.findRequiredViewAsType(source, R.id.room_info_score, "field 'roomInfoScore'", TextView.class);
    target.roomInfoInDate = finder.findRequiredViewAsType(source, R.id.room_info_in_date, "field 'roomInfoInDate'", TextView.class);
    target.roomInfoInDateYear = finder.findRequiredViewAsType(source, R.id.room_info_in_date_year, "field 'roomInfoInDateYear'", TextView.class);
    target.roomInfoUpDate = finder.findRequiredViewAsType(source, R.id.room_info_up_date, "field 'roomInfoUpDate'", TextView.class);
    target.roomInfoUpDateYear = finder.findRequiredViewAsType(source, R.id.room_info_up_date_year, "field 'roomInfoUpDateYear'", TextView.class);
    target.roomInfoDayDate = finder.findRequiredViewAsType(source, R.id.room_info_day_date, "field 'roomInfoDayDate'", TextView.class);
    target.roomInfoNightPrice = finder.findRequiredViewAsType(source, R.id.room_info_night_price, "field 'roomInfoNightPrice'", TextView.class);
    // The check-in and check-out rows are both bound as FrameLayouts, each with its own stored
    // View and listener.
    view = finder.findRequiredView(source, R.id.room_info_in_date_fl, "field 'roomInfoInDateFl' and method 'onViewClicked'");
    target.roomInfoInDateFl = finder.castView(view, R.id.room_info_in_date_fl, "field 'roomInfoInDateFl'", FrameLayout.class);
    roomInfoInDateFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.room_info_up_date_fl, "field 'roomInfoUpDateFl' and method 'onViewClicked'");
    target.roomInfoUpDateFl = finder.castView(view, R.id.room_info_up_date_fl, "field 'roomInfoUpDateFl'", FrameLayout.class);
    roomInfoUpDateFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The night button is handled like the price buttons: typed field, stored View and a listener
    // that calls onViewClicked.
    view = finder.findRequiredView(source, R.id.room_info_night_bt, "field 'roomInfoNightBt' and method 'onViewClicked'");
    target.roomInfoNightBt = finder.castView(view, R.id.room_info_night_bt, "field 'roomInfoNightBt'", Button.class);
    roomInfoNightBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.roomInfoDayDateTv = finder.findRequiredViewAsType(source, R.id.room_info_day_date_tv, "field 'roomInfoDayDateTv'", TextView.class);
    target.roomInfoOtherTitle = finder.findRequiredViewAsType(source, R.id.room_info_other_title, "field 'roomInfoOtherTitle'", TextView.class);
    // Only the reference is stored; nothing here sets an adapter or layout manager on the list.
    target.roomInfoRecyclerview = finder.findRequiredViewAsType(source, R.id.room_info_recyclerview, "field 'roomInfoRecyclerview'", RecyclerView.class);
    target.roomInfoLlHide = finder.findRequiredViewAsType(source, R.id.room_info_ll_hide, "field 'roomInfoLlHide'", LinearLayout.class);
    target.roomInfoLlHideType = finder.findRequiredViewAsType(source, R.id.room_info_ll_hide_type, "field 'roomInfoLlHideType'", TextView.class);
    target.roomInfoLlHideAcreage = finder.findRequiredViewAsType(source, R.id.room_info_ll_hide_acreage, "field 'roomInfoLlHideAcreage'", TextView.class);
    target.roomInfoLlHidePeople = finder.findRequiredViewAsType(source, R.id.room_info_ll_hide_people, "field 'roomInfoLlHidePeople'", TextView.class);
    target.roomInfoLlHideFloor = finder.findRequiredViewAsType(source, R.id.room_info_ll_hide_floor, "field 'roomInfoLlHideFloor'", TextView.class);
    target.roomInfoLlHideBedType = finder.findRequiredViewAsType(source, R.id.room_info_ll_hide_bed_type, "field 'roomInfoLlHideBedType'", TextView.class);
    target.roomInfoLlHideDirection = finder.findRequiredViewAsType(source, R.id.room_info_ll_hide_direction, "field 'roomInfoLlHideDirection'", TextView.class);
    // The header's right image is both a field and a click source, unlike the left image further
    // down, which is click-only.
    view = finder.findRequiredView(source, R.id.header_right_img, "field 'headerRightImg' and method 'onViewClicked'");
    target.headerRightImg = finder.castView(view, R.id.header_right_img, "field 'headerRightImg'", ImageView.class);
    headerRightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.roomInfoBtNum = finder.findRequiredViewAsType(source, R.id.room_info_bt_num, "field 'roomInfoBtNum'", TextView.class);
    // The click is bound on room_info_bt_ll itself; roomInfoBtNum, bound just above, gets no
    // listener.
    view = finder.findRequiredView(source, R.id.room_info_bt_ll, "field 'roomInfoBtLl' and method 'onViewClicked'");
    target.roomInfoBtLl = finder.castView(view, R.id.room_info_bt_ll, "field 'roomInfoBtLl'", LinearLayout.class);
    roomInfoBtLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.roomInfoOtherTitleR1 = finder.findRequiredViewAsType(source, R.id.room_info_other_title_r1, "field 'roomInfoOtherTitleR1'", TextView.class);
    target.roomInfoOtherTitleR2 = finder.findRequiredViewAsType(source, R.id.room_info_other_title_r2, "field 'roomInfoOtherTitleR2'", TextView.class);
    target.roomInfoOtherTitleLl = finder.findRequiredViewAsType(source, R.id.room_info_other_title_ll, "field 'roomInfoOtherTitleLl'", LinearLayout.class);
    // Bound for the click only. No target field exists for it, so headerLeftImgView is the sole
    // reference unbind can clear.
    view = finder.findRequiredView(source, R.id.header_left_img, "method 'onViewClicked'");
    headerLeftImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The address, comment and scheduling views below are click-only in the same way.
    view = finder.findRequiredView(source, R.id.room_info_address_fl, "method 'onViewClicked'");
    // Kept only so unbind can detach the listener from the address row.
    roomInfoAddressFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.room_info_comment_fl, "method 'onViewClicked'");
    roomInfoCommentFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last lookup in the constructor; if any earlier required view is missing, the exception
    // stops the constructor before this point and no binding object is returned.
    view = finder.findRequiredView(source, R.id.room_info_scheduling, "method 'onViewClicked'");
    roomInfoSchedulingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases what the constructor took in a set order: the activity's view fields, then the
   * listeners that hold target, and last target itself. A second call throws because the first
   * leaves this.target null.
   */
  @Override
  public void unbind() {
    // Read once into a local so the null check and all the field writes below use the same
    // reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the old views be collected even if the activity object lives on;
    // code that reads them after unbind gets null.
    target.headerCenter = null;
    target.roomInfoFraFl = null;
    target.roomInfoViewpager = null;
    target.roomInfoLl = null;
    target.roomInfoOval = null;
    target.roomInfoPrice1Tv = null;
    target.roomInfoPrice1Bt = null;
    target.roomInfoPrice2Tv = null;
    target.roomInfoPrice2Bt = null;
    target.roomInfoPrice3Tv = null;
    target.roomInfoPrice3Bt = null;
    target.roomInfoPrice4Tv = null;
    target.roomInfoPrice4Bt = null;
    target.roomInfoAllLl = null;
    target.roomInfoOther = null;
    target.roomInfoDay = null;
    target.roomInfoPrice3Fl = null;
    target.roomInfoName = null;
    target.roomInfoNameFl = null;
    target.roomInfoAddress = null;
    target.roomInfoScore = null;
    target.roomInfoInDate = null;
    target.roomInfoInDateYear = null;
    target.roomInfoUpDate = null;
    target.roomInfoUpDateYear = null;
    target.roomInfoDayDate = null;
    target.roomInfoNightPrice = null;
    target.roomInfoInDateFl = null;
    target.roomInfoUpDateFl = null;
    target.roomInfoNightBt = null;
    target.roomInfoDayDateTv = null;
    target.roomInfoOtherTitle = null;
    target.roomInfoRecyclerview = null;
    target.roomInfoLlHide = null;
    target.roomInfoLlHideType = null;
    target.roomInfoLlHideAcreage = null;
    target.roomInfoLlHidePeople = null;
    target.roomInfoLlHideFloor = null;
    target.roomInfoLlHideBedType = null;
    target.roomInfoLlHideDirection = null;
    target.headerRightImg = null;
    target.roomInfoBtNum = null;
    target.roomInfoBtLl = null;
    target.roomInfoOtherTitleR1 = null;
    target.roomInfoOtherTitleR2 = null;
    target.roomInfoOtherTitleLl = null;

    // Removing the listener drops the anonymous object that holds target, so a view still
    // referenced elsewhere no longer keeps the activity alive. These View fields are non-null here
    // because the constructor assigned all of them before returning.
    roomInfoPrice1BtView.setOnClickListener(null);
    roomInfoPrice1BtView = null;
    roomInfoPrice2BtView.setOnClickListener(null);
    roomInfoPrice2BtView = null;
    roomInfoPrice3BtView.setOnClickListener(null);
    roomInfoPrice3BtView = null;
    roomInfoPrice4BtView.setOnClickListener(null);
    roomInfoPrice4BtView = null;
    roomInfoNameFlView.setOnClickListener(null);
    roomInfoNameFlView = null;
    roomInfoInDateFlView.setOnClickListener(null);
    roomInfoInDateFlView = null;
    roomInfoUpDateFlView.setOnClickListener(null);
    roomInfoUpDateFlView = null;
    roomInfoNightBtView.setOnClickListener(null);
    roomInfoNightBtView = null;
    headerRightImgView.setOnClickListener(null);
    headerRightImgView = null;
    roomInfoBtLlView.setOnClickListener(null);
    roomInfoBtLlView = null;
    // Cleared like the others even though target has no field for this view.
    headerLeftImgView.setOnClickListener(null);
    headerLeftImgView = null;
    roomInfoAddressFlView.setOnClickListener(null);
    roomInfoAddressFlView = null;
    roomInfoCommentFlView.setOnClickListener(null);
    roomInfoCommentFlView = null;
    roomInfoSchedulingView.setOnClickListener(null);
    roomInfoSchedulingView = null;

    // Marks the binding as released, so the next unbind fails the check at the top.
    this.target = null;
  }
}

/*
 * Binds the profile fragment's views. Text and image fields are found by id. Eleven tappable views
 * (mostly LinearLayout rows, plus the exit and change-password text views) are stored on the
 * fragment and given click listeners that call target.onViewClicked with the view. Private copies
 * of those eleven views let unbind remove the listeners. unbind also nulls all nineteen fragment
 * fields and works only once. Unlike the activity bindings, the back image here is only a field
 * and gets no listener.
 */
package com.draletia.product.yichao.ui.my.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.draletia.product.yichao.R;

public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
  protected T target;

  /**
   * Each of these fields holds the same object as the matching target field. It stays here so
   * unbind can remove the listener without relying on the fragment's field.
   */
  private View myWalletLlView;

  private View myTelLlView;

  private View myPeopleLlView;

  private View myReviewLlView;

  private View myIntegralLlView;

  private View myHelpLlView;

  private View myInvitationLlView;

  private View myAboutLlView;

  private View myCustomerServiceLlView;

  private View myExitTvView;

  private View myUpdatePwdView;

  /**
   * Views are searched for in source but stored on target, so the two need not be the same object.
   */
  public MyFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Display-only fields. These lookups fail only if the ids are missing from the layout.
    target.myNameTv = finder.findRequiredViewAsType(source, R.id.my_name_tv, "field 'myNameTv'", TextView.class);
    target.myPhoneTv = finder.findRequiredViewAsType(source, R.id.my_phone_tv, "field 'myPhoneTv'", TextView.class);
    // Views that also take clicks are found once as a plain View. castView then checks that each
    // is a LinearLayout before storing it, and a wrong view type fails here with the field named
    // in the message.
    view = finder.findRequiredView(source, R.id.my_wallet_ll, "field 'myWalletLl' and method 'onViewClicked'");
    target.myWalletLl = finder.castView(view, R.id.my_wallet_ll, "field 'myWalletLl'", LinearLayout.class);
    myWalletLlView = view;
    // Debounced, so one tap calls onViewClicked once even if it registers twice in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining rows follow the same pattern: find, cast, keep a private copy, attach the
    // forwarding listener.
    view = finder.findRequiredView(source, R.id.my_tel_ll, "field 'myTelLl' and method 'onViewClicked'");
    target.myTelLl = finder.castView(view, R.id.my_tel_ll, "field 'myTelLl'", LinearLayout.class);
    myTelLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_people_ll, "field 'myPeopleLl' and method 'onViewClicked'");
    target.myPeopleLl = finder.castView(view, R.id.my_people_ll, "field 'myPeopleLl'", LinearLayout.class);
    myPeopleLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_review_ll, "field 'myReviewLl' and method 'onViewClicked'");
    target.myReviewLl = finder.castView(view, R.id.my_review_ll, "field 'myReviewLl'", LinearLayout.class);
    myReviewLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The integral row takes clicks, while myIntegralTv, bound further down, only receives a
    // reference.
    view = finder.findRequiredView(source, R.id.my_integral_ll, "field 'myIntegralLl' and method 'onViewClicked'");
    target.myIntegralLl = finder.castView(view, R.id.my_integral_ll, "field 'myIntegralLl'", LinearLayout.class);
    myIntegralLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_help_ll, "field 'myHelpLl' and method 'onViewClicked'");
    target.myHelpLl = finder.castView(view, R.id.my_help_ll, "field 'myHelpLl'", LinearLayout.class);
    myHelpLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_invitation_ll, "field 'myInvitationLl' and method 'onViewClicked'");
    target.myInvitationLl = finder.castView(view, R.id.my_invitation_ll, "field 'myInvitationLl'", LinearLayout.class);
    myInvitationLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_about_ll, "field 'myAboutLl' and method 'onViewClicked'");
    target.myAboutLl = finder.castView(view, R.id.my_about_ll, "field 'myAboutLl'", LinearLayout.class);
    myAboutLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The customer-service row and its text view have separate ids, and only the row is clickable.
    view = finder.findRequiredView(source, R.id.my_customer_service_ll, "field 'myCustomerServiceLl' and method 'onViewClicked'");
    target.myCustomerServiceLl = finder.castView(view, R.id.my_customer_service_ll, "field 'myCustomerServiceLl'", LinearLayout.class);
    myCustomerServiceLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myCustomerServiceTv = finder.findRequiredViewAsType(source, R.id.my_customer_service_tv, "field 'myCustomerServiceTv'", TextView.class);
    // Exit and change-password are cast to TextView rather than LinearLayout, so their layout ids
    // must be text views.
    view = finder.findRequiredView(source, R.id.my_exit_tv, "field 'myExitTv' and method 'onViewClicked'");
    target.myExitTv = finder.castView(view, R.id.my_exit_tv, "field 'myExitTv'", TextView.class);
    myExitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back image is bound as an ImageView field only; this binding routes none of its taps to
    // onViewClicked.
    target.headerLeftImg = finder.findRequiredViewAsType(source, R.id.header_left_img, "field 'headerLeftImg'", ImageView.class);
    target.headerCenter = finder.findRequiredViewAsType(source, R.id.header_center, "field 'headerCenter'", TextView.class);
    target.myTelTv = finder.findRequiredViewAsType(source, R.id.my_tel_tv, "field 'myTelTv'", TextView.class);
    // Only the reference is stored; this binding sets no image on it.
    target.mySexImg = finder.findRequiredViewAsType(source, R.id.my_sex_img, "field 'mySexImg'", ImageView.class);
    target.myIntegralTv = finder.findRequiredViewAsType(source, R.id.my_integral_tv, "field 'myIntegralTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.my_update_pwd, "field 'myUpdatePwd' and method 'onViewClicked'");
    target.myUpdatePwd = finder.castView(view, R.id.my_update_pwd, "field 'myUpdatePwd'", TextView.class);
    myUpdatePwdView = view;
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
    // Throws on a second unbind, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All nineteen fields are nulled, so the fragment holds no views after unbind and any later
    // access sees null.
    target.myNameTv = null;
    target.myPhoneTv = null;
    target.myWalletLl = null;
    target.myTelLl = null;
    target.myPeopleLl = null;
    target.myReviewLl = null;
    target.myIntegralLl = null;
    target.myHelpLl = null;
    target.myInvitationLl = null;
    target.myAboutLl = null;
    target.myCustomerServiceLl = null;
    target.myCustomerServiceTv = null;
    target.myExitTv = null;
    target.headerLeftImg = null;
    target.headerCenter = null;
    target.myTelTv = null;
    target.mySexImg = null;
    target.myIntegralTv = null;
    target.myUpdatePwd = null;

    // Listeners come off the privately kept views, which works even though the fragment fields
    // were nulled above.
    myWalletLlView.setOnClickListener(null);
    myWalletLlView = null;
    myTelLlView.setOnClickListener(null);
    myTelLlView = null;
    myPeopleLlView.setOnClickListener(null);
    myPeopleLlView = null;
    myReviewLlView.setOnClickListener(null);
    myReviewLlView = null;
    myIntegralLlView.setOnClickListener(null);
    myIntegralLlView = null;
    myHelpLlView.setOnClickListener(null);
    myHelpLlView = null;
    myInvitationLlView.setOnClickListener(null);
    myInvitationLlView = null;
    myAboutLlView.setOnClickListener(null);
    myAboutLlView = null;
    myCustomerServiceLlView.setOnClickListener(null);
    myCustomerServiceLlView = null;
    myExitTvView.setOnClickListener(null);
    myExitTvView = null;
    myUpdatePwdView.setOnClickListener(null);
    myUpdatePwdView = null;

    // Marks the binding as spent.
    this.target = null;
  }
}

/*
 * Binds ForgetActivity's header title, phone number field and submit button to its fields, and
 * routes clicks on the submit button and the header's left image to onViewClicked(View). The left
 * image has no field on the activity, so headerLeftImgView is the only reference here that unbind
 * can use to detach its listener. unbind clears all of this and may run only once.
 */
package com.draletia.product.yichao.ui.system.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.draletia.product.yichao.R;

public class ForgetActivity_ViewBinding<T extends ForgetActivity> implements Unbinder {
  protected T target;

  private View findPwdBtnView;

  private View headerLeftImgView;

  public ForgetActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.headerCenter = finder.findRequiredViewAsType(source, R.id.header_center, "field 'headerCenter'", TextView.class);
    target.phoneNumEt = finder.findRequiredViewAsType(source, R.id.phone_num_et, "field 'phoneNumEt'", EditText.class);
    view = finder.findRequiredView(source, R.id.find_pwd_btn, "field 'findPwdBtn' and method 'onViewClicked'");
    target.findPwdBtn = finder.castView(view, R.id.find_pwd_btn, "field 'findPwdBtn'", Button.class);
    findPwdBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for its click only; the activity has no field for this view.
    view = finder.findRequiredView(source, R.id.header_left_img, "method 'onViewClicked'");
    headerLeftImgView = view;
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
    target.phoneNumEt = null;
    target.findPwdBtn = null;

    // Detaching the listeners drops their reference to the activity, so these views no longer hold
    // it.
    findPwdBtnView.setOnClickListener(null);
    findPwdBtnView = null;
    headerLeftImgView.setOnClickListener(null);
    headerLeftImgView = null;

    this.target = null;
  }
}

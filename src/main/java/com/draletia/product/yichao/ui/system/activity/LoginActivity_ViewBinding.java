/*
 * Connects a LoginActivity to its layout. The constructor looks up each annotated view by id
 * through the Finder and assigns it to the activity's field. It also attaches debouncing click
 * listeners that forward to onViewClicked for the forget-password, login and register views. Those
 * three views are kept here so unbind can remove their listeners; unbind then clears every field
 * and the target, and a second call throws.
 */
package com.draletia.product.yichao.ui.system.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.draletia.product.yichao.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as already released.
   */
  protected T target;

  /**
   * Held only so unbind can detach the listener from this view.
   */
  private View loginForgetPwdView;

  private View loginBtView;

  private View loginRegisterView;

  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable view: it is found as a plain View, cast to the field's type, kept
    // for unbind, and then given its listener.
    View view;
    // findRequiredViewAsType fails with the quoted description if the id is absent or of the wrong
    // type, so the layout must contain all eight views.
    target.headerLeftImg = finder.findRequiredViewAsType(source, R.id.header_left_img, "field 'headerLeftImg'", ImageView.class);
    target.headerCenter = finder.findRequiredViewAsType(source, R.id.header_center, "field 'headerCenter'", TextView.class);
    target.loginPhoneEt = finder.findRequiredViewAsType(source, R.id.login_phone_et, "field 'loginPhoneEt'", EditText.class);
    target.loginPwdEt = finder.findRequiredViewAsType(source, R.id.login_pwd_et, "field 'loginPwdEt'", EditText.class);
    view = finder.findRequiredView(source, R.id.login_forget_pwd, "field 'loginForgetPwd' and method 'onViewClicked'");
    target.loginForgetPwd = finder.castView(view, R.id.login_forget_pwd, "field 'loginForgetPwd'", TextView.class);
    loginForgetPwdView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself after the
    // current one, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginCb = finder.findRequiredViewAsType(source, R.id.login_cb, "field 'loginCb'", CheckBox.class);
    view = finder.findRequiredView(source, R.id.login_bt, "field 'loginBt' and method 'onViewClicked'");
    target.loginBt = finder.castView(view, R.id.login_bt, "field 'loginBt'", Button.class);
    loginBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_register, "field 'loginRegister' and method 'onViewClicked'");
    target.loginRegister = finder.castView(view, R.id.login_register, "field 'loginRegister'", TextView.class);
    loginRegisterView = view;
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
    // Guards against a second unbind, since by then the fields below are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerLeftImg = null;
    target.headerCenter = null;
    target.loginPhoneEt = null;
    target.loginPwdEt = null;
    target.loginForgetPwd = null;
    target.loginCb = null;
    target.loginBt = null;
    target.loginRegister = null;

    // Removing the listeners means the views no longer reach the activity through the anonymous
    // listeners that captured target.
    loginForgetPwdView.setOnClickListener(null);
    loginForgetPwdView = null;
    loginBtView.setOnClickListener(null);
    loginBtView = null;
    loginRegisterView.setOnClickListener(null);
    loginRegisterView = null;

    this.target = null;
  }
}

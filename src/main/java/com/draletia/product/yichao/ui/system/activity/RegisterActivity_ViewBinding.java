/*
 * Butter Knife binding for RegisterActivity: the constructor finds each view in source by id,
 * casts it and stores it in the activity's field. For the six clickable ids it installs a
 * DebouncingOnClickListener that forwards to onViewClicked, and it keeps each of those views in a
 * private field so unbind can strip its listener. unbind nulls every field it set, clears the
 * listeners and drops target, after which a second call throws.
 */
package com.draletia.product.yichao.ui.system.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.draletia.product.yichao.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  protected T target;

  /**
   * Held only so unbind can remove the listeners these views carry; the activity fields for two of
   * them are nulled separately.
   */
  private View registerCodeImgClick;
  private View registerChangeCodeTvClick;
  private View headerLeftImgClick;
  private View registerChangeTvClick;
  private View registerServiceClauseTvClick;
  private View registerBtClick;

  public RegisterActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from source or the view is not of the
    // given class; the quoted description names the field in that error.
    target.headerCenter = finder.findRequiredViewAsType(source, R.id.header_center, "field 'headerCenter'", TextView.class);
    target.registerNameEt = finder.findRequiredViewAsType(source, R.id.register_name_et, "field 'registerNameEt'", EditText.class);
    target.registerManRb = finder.findRequiredViewAsType(source, R.id.register_man_rb, "field 'registerManRb'", RadioButton.class);
    target.registerWomanRb = finder.findRequiredViewAsType(source, R.id.register_woman_rb, "field 'registerWomanRb'", RadioButton.class);
    target.registerPhoneEt = finder.findRequiredViewAsType(source, R.id.register_phone_et, "field 'registerPhoneEt'", EditText.class);
    target.registerEmailEt = finder.findRequiredViewAsType(source, R.id.register_email_et, "field 'registerEmailEt'", EditText.class);
    target.registerIdEt = finder.findRequiredViewAsType(source, R.id.register_id_et, "field 'registerIdEt'", EditText.class);
    target.registerCodeEt = finder.findRequiredViewAsType(source, R.id.register_code_et, "field 'registerCodeEt'", EditText.class);
    // Views that are both a field and a click target are looked up once with findRequiredView and
    // then cast, so one view object fills both roles.
    view = finder.findRequiredView(source, R.id.register_code_img, "field 'registerCodeImg' and method 'onViewClicked'");
    target.registerCodeImg = finder.castView(view, R.id.register_code_img, "field 'registerCodeImg'", ImageView.class);
    registerCodeImgClick = view;
    // The debouncing listener drops a repeat click arriving before its reset runs, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registerServiceClauseCb = finder.findRequiredViewAsType(source, R.id.register_service_clause_cb, "field 'registerServiceClauseCb'", CheckBox.class);
    target.registerPwdEt = finder.findRequiredViewAsType(source, R.id.register_pwd_et, "field 'registerPwdEt'", EditText.class);
    target.registerInputCodeEt = finder.findRequiredViewAsType(source, R.id.register_input_code_et, "field 'registerInputCodeEt'", EditText.class);
    view = finder.findRequiredView(source, R.id.register_change_code_tv, "field 'registerChangeCodeTv' and method 'onViewClicked'");
    target.registerChangeCodeTv = finder.castView(view, R.id.register_change_code_tv, "field 'registerChangeCodeTv'", TextView.class);
    registerChangeCodeTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // header_left_img and the next three ids are only click targets, so no activity field is
    // assigned for them.
    view = finder.findRequiredView(source, R.id.header_left_img, "method 'onViewClicked'");
    headerLeftImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_change_tv, "method 'onViewClicked'");
    registerChangeTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_service_clause_tv, "method 'onViewClicked'");
    registerServiceClauseTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_bt, "method 'onViewClicked'");
    registerBtClick = view;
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
    // A null target means unbind already ran; calling it twice is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerCenter = null;
    target.registerNameEt = null;
    target.registerManRb = null;
    target.registerWomanRb = null;
    target.registerPhoneEt = null;
    target.registerEmailEt = null;
    target.registerIdEt = null;
    target.registerCodeEt = null;
    target.registerCodeImg = null;
    target.registerServiceClauseCb = null;
    target.registerPwdEt = null;
    target.registerInputCodeEt = null;
    target.registerChangeCodeTv = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which capture
    // target.
    registerCodeImgClick.setOnClickListener(null);
    registerCodeImgClick = null;
    registerChangeCodeTvClick.setOnClickListener(null);
    registerChangeCodeTvClick = null;
    headerLeftImgClick.setOnClickListener(null);
    headerLeftImgClick = null;
    registerChangeTvClick.setOnClickListener(null);
    registerChangeTvClick = null;
    registerServiceClauseTvClick.setOnClickListener(null);
    registerServiceClauseTvClick = null;
    registerBtClick.setOnClickListener(null);
    registerBtClick = null;

    // Cleared last, so the guard above trips on any later call.
    this.target = null;
  }
}

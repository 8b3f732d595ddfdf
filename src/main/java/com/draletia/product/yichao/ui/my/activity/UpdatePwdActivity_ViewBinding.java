/*
 * Wires UpdatePwdActivity to its layout. The constructor finds the header title and the three
 * password fields by id and stores them in the activity's fields. It also attaches click listeners
 * to the back image and the submit button, both of which forward to onViewClicked. unbind undoes
 * all of this and clears target, so a second call throws IllegalStateException.
 */
package com.draletia.product.yichao.ui.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.draletia.product.yichao.R;

public class UpdatePwdActivity_ViewBinding<T extends UpdatePwdActivity> implements Unbinder {
  protected T target;

  /**
   * Both click views are kept so that unbind can remove the listeners it attached.
   */
  private View headerLeftImgView;

  private View updatePwdBtView;

  public UpdatePwdActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.headerCenter = finder.findRequiredViewAsType(source, R.id.header_center, "field 'headerCenter'", TextView.class);
    target.updateOldEt = finder.findRequiredViewAsType(source, R.id.update_old_et, "field 'updateOldEt'", EditText.class);
    target.updateNewEt = finder.findRequiredViewAsType(source, R.id.update_new_et, "field 'updateNewEt'", EditText.class);
    target.updateConfirmEt = finder.findRequiredViewAsType(source, R.id.update_confirm_et, "field 'updateConfirmEt'", EditText.class);
    view = finder.findRequiredView(source, R.id.header_left_img, "method 'onViewClicked'");
    headerLeftImgView = view;
    // DebouncingOnClickListener ignores a click that arrives while the previous one it handled is
    // still within the same frame. This keeps a quick double tap on submit from calling
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.update_pwd_bt, "method 'onViewClicked'");
    updatePwdBtView = view;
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
    target.updateOldEt = null;
    target.updateNewEt = null;
    target.updateConfirmEt = null;

    headerLeftImgView.setOnClickListener(null);
    headerLeftImgView = null;
    updatePwdBtView.setOnClickListener(null);
    updatePwdBtView = null;

    this.target = null;
  }
}

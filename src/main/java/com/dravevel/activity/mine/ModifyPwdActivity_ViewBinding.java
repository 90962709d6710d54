/*
 * Connects ModifyPwdActivity to its layout. The constructor looks up each required view by id and
 * stores it in the activity's field. It attaches a debouncing click listener that forwards taps to
 * onViewClicked, or to back for the header back icon. Each clickable view is also kept in a field
 * of this object so that unbind can detach its listener after clearing the activity's fields. The
 * activity is held in target; unbind sets target to null, so a second unbind throws.
 */
package com.dravevel.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.tc.R;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and it also serves as the flag that the bindings were
   * already cleared.
   */
  private ModifyPwdActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the same holds for each view field below.
   */
  private View viewPwdClose;

  private View viewPwdVisible;

  private View viewPwdNewClose;

  private View viewPwdNewVisible;

  private View viewRenewPwdClose;

  private View viewRenewPwdVisible;

  private View viewSubmit;

  private View viewHeaderBack;

  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's layout can be
    // found. The content view must already be set when this is called.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has another type. A layout
    // change that drops or retypes one of these views therefore breaks binding instead of leaving
    // the field null.
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    target.modifyPwdEtPwd = Utils.findRequiredViewAsType(source, R.id.modify_pwd_et_pwd, "field 'modifyPwdEtPwd'", EditText.class);
    // For a clickable view, the lookup and the cast are split so the raw View can be kept for
    // unbind and given a listener. The description string names both the field and the method, for
    // error messages.
    view = Utils.findRequiredView(source, R.id.modify_pwd_iv_pwd_close, "field 'modifyPwdIvPwdClose' and method 'onViewClicked'");
    target.modifyPwdIvPwdClose = Utils.castView(view, R.id.modify_pwd_iv_pwd_close, "field 'modifyPwdIvPwdClose'", ImageView.class);
    viewPwdClose = view;
    // DebouncingOnClickListener drops taps that arrive before the previous one has been handled.
    // This cuts down on duplicate calls, such as two submit requests, from a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_pwd_iv_pwd_visible, "field 'modifyPwdIvPwdVisible' and method 'onViewClicked'");
    target.modifyPwdIvPwdVisible = Utils.castView(view, R.id.modify_pwd_iv_pwd_visible, "field 'modifyPwdIvPwdVisible'", ImageView.class);
    viewPwdVisible = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.modifyPwdEtNewPwd = Utils.findRequiredViewAsType(source, R.id.modify_pwd_et_new_pwd, "field 'modifyPwdEtNewPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.modify_pwd_iv_pwd_new_close, "field 'modifyPwdIvPwdNewClose' and method 'onViewClicked'");
    target.modifyPwdIvPwdNewClose = Utils.castView(view, R.id.modify_pwd_iv_pwd_new_close, "field 'modifyPwdIvPwdNewClose'", ImageView.class);
    viewPwdNewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_pwd_iv_pwd_new_visible, "field 'modifyPwdIvPwdNewVisible' and method 'onViewClicked'");
    target.modifyPwdIvPwdNewVisible = Utils.castView(view, R.id.modify_pwd_iv_pwd_new_visible, "field 'modifyPwdIvPwdNewVisible'", ImageView.class);
    viewPwdNewVisible = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.modifyPwdEtRenewPwd = Utils.findRequiredViewAsType(source, R.id.modify_pwd_et_renew_pwd, "field 'modifyPwdEtRenewPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.modify_pwd_iv_renew_pwd_close, "field 'modifyPwdIvRenewPwdClose' and method 'onViewClicked'");
    target.modifyPwdIvRenewPwdClose = Utils.castView(view, R.id.modify_pwd_iv_renew_pwd_close, "field 'modifyPwdIvRenewPwdClose'", ImageView.class);
    viewRenewPwdClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_pwd_iv_renew_pwd_visible, "field 'modifyPwdIvRenewPwdVisible' and method 'onViewClicked'");
    target.modifyPwdIvRenewPwdVisible = Utils.castView(view, R.id.modify_pwd_iv_renew_pwd_visible, "field 'modifyPwdIvRenewPwdVisible'", ImageView.class);
    viewRenewPwdVisible = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_pwd_btn_submit, "field 'modifyPwdBtnSubmit' and method 'onViewClicked'");
    target.modifyPwdBtnSubmit = Utils.castView(view, R.id.modify_pwd_btn_submit, "field 'modifyPwdBtnSubmit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The back icon is bound only to a method, so it has no activity field, and viewHeaderBack is
    // the only reference to it.
    view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'back'");
    viewHeaderBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPwdActivity target = this.target;
    // This check comes before anything is cleared, so a repeated unbind fails at once instead of
    // reaching the already-null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, the activity's watchers and onViewClicked must not run,
    // because they read these fields.
    target.headerTitleTV = null;
    target.modifyPwdEtPwd = null;
    target.modifyPwdIvPwdClose = null;
    target.modifyPwdIvPwdVisible = null;
    target.modifyPwdEtNewPwd = null;
    target.modifyPwdIvPwdNewClose = null;
    target.modifyPwdIvPwdNewVisible = null;
    target.modifyPwdEtRenewPwd = null;
    target.modifyPwdIvRenewPwdClose = null;
    target.modifyPwdIvRenewPwdVisible = null;
    target.modifyPwdBtnSubmit = null;

    // Removing each listener stops taps from reaching the activity through a view that outlives
    // the binding.
    viewPwdClose.setOnClickListener(null);
    viewPwdClose = null;
    viewPwdVisible.setOnClickListener(null);
    viewPwdVisible = null;
    viewPwdNewClose.setOnClickListener(null);
    viewPwdNewClose = null;
    viewPwdNewVisible.setOnClickListener(null);
    viewPwdNewVisible = null;
    viewRenewPwdClose.setOnClickListener(null);
    viewRenewPwdClose = null;
    viewRenewPwdVisible.setOnClickListener(null);
    viewRenewPwdVisible = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewHeaderBack.setOnClickListener(null);
    viewHeaderBack = null;
  }
}

/*
 * Connects EmployeeDutyActivity to its layout for ButterKnife. The constructor looks up each view
 * by id in the source view, assigns the activity's package-visible fields, and attaches debounced
 * click listeners that call the activity's handler methods. Several ids share a handler: the title
 * and arrow both toggle the header dropdown, and each filter label and its icon open the same
 * list. References to clicked views are kept so unbind can detach their listeners. unbind clears
 * the fields and listeners and can succeed only once.
 */
package com.dravevel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.tc.R;
import com.dravevel.view.PickTimeView;

public class EmployeeDutyActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind call is detected.
   */
  private EmployeeDutyActivity target;

  /**
   * These view references are held only so unbind can remove their click listeners; four of them
   * (headerRightIV2, cancelTV, okTV, headerBackIV2) have no matching activity field.
   */
  private View headerTitleTV2View;

  private View departmentTVView;

  private View positionTVView;

  private View dropDownIVView;

  private View departmentIVView;

  private View positionIVView;

  private View headerRightIV2View;

  private View cancelTVView;

  private View okTVView;

  private View headerBackIV2View;

  public EmployeeDutyActivity_ViewBinding(EmployeeDutyActivity target) {
    // Binds against the activity's whole window, so every id looked up below must already be
    // present in the content view.
    this(target, target.getWindow().getDecorView());
  }

  public EmployeeDutyActivity_ViewBinding(final EmployeeDutyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the description string names the field
    // and method in that error. DebouncingOnClickListener filters out rapid repeat clicks before
    // calling the handler.
    view = Utils.findRequiredView(source, R.id.headerTitleTV2, "field 'headerTitleTV' and method 'showOrHideList'");
    target.headerTitleTV = Utils.castView(view, R.id.headerTitleTV2, "field 'headerTitleTV'", TextView.class);
    headerTitleTV2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOrHideList();
      }
    });
    view = Utils.findRequiredView(source, R.id.departmentTV, "field 'departmentTV' and method 'selectDepartment'");
    target.departmentTV = Utils.castView(view, R.id.departmentTV, "field 'departmentTV'", TextView.class);
    departmentTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDepartment();
      }
    });
    view = Utils.findRequiredView(source, R.id.positionTV, "field 'positionTV' and method 'selectPosition'");
    target.positionTV = Utils.castView(view, R.id.positionTV, "field 'positionTV'", TextView.class);
    positionTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPosition();
      }
    });
    // Views with no click handler are looked up and cast in one step; dividerView stays a plain
    // View.
    target.dividerView = Utils.findRequiredView(source, R.id.dividerView, "field 'dividerView'");
    target.dropDownLV = Utils.findRequiredViewAsType(source, R.id.dropDownLV, "field 'dropDownLV'", ListView.class);
    view = Utils.findRequiredView(source, R.id.dropDownIV, "field 'dropDownIV' and method 'showOrHideList'");
    target.dropDownIV = Utils.castView(view, R.id.dropDownIV, "field 'dropDownIV'", ImageView.class);
    dropDownIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOrHideList();
      }
    });
    view = Utils.findRequiredView(source, R.id.departmentIV, "field 'departmentIV' and method 'selectDepartment'");
    target.departmentIV = Utils.castView(view, R.id.departmentIV, "field 'departmentIV'", ImageView.class);
    departmentIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDepartment();
      }
    });
    view = Utils.findRequiredView(source, R.id.positionIV, "field 'positionIV' and method 'selectPosition'");
    target.positionIV = Utils.castView(view, R.id.positionIV, "field 'positionIV'", ImageView.class);
    positionIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPosition();
      }
    });
    target.departmentLV = Utils.findRequiredViewAsType(source, R.id.departmentLV, "field 'departmentLV'", ListView.class);
    target.positionLV = Utils.findRequiredViewAsType(source, R.id.positionLV, "field 'positionLV'", ListView.class);
    target.departmentMemberLV = Utils.findRequiredViewAsType(source, R.id.departmentMemberLV, "field 'departmentMemberLV'", ListView.class);
    target.calendarLL = Utils.findRequiredViewAsType(source, R.id.calendarLL, "field 'calendarLL'", LinearLayout.class);
    target.pickDatePV = Utils.findRequiredViewAsType(source, R.id.pickDatePV, "field 'pickDatePV'", PickTimeView.class);
    target.viewAnimator = Utils.findRequiredViewAsType(source, R.id.mViewAnimator, "field 'viewAnimator'", ViewAnimator.class);
    // From here on the views get only a click handler: the date picker toggle, its cancel and
    // confirm buttons, and back.
    view = Utils.findRequiredView(source, R.id.headerRightIV2, "method 'showOrHideDatepicker'");
    headerRightIV2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOrHideDatepicker();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelTV, "method 'cancelDatepicker'");
    cancelTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelDatepicker();
      }
    });
    view = Utils.findRequiredView(source, R.id.okTV, "method 'saveDatepicker'");
    okTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveDatepicker();
      }
    });
    view = Utils.findRequiredView(source, R.id.headerBackIV2, "method 'back'");
    headerBackIV2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    EmployeeDutyActivity target = this.target;
    // Clearing target first makes any repeated call fail with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field assigned in the constructor, so the activity drops its view references.
    target.headerTitleTV = null;
    target.departmentTV = null;
    target.positionTV = null;
    target.dividerView = null;
    target.dropDownLV = null;
    target.dropDownIV = null;
    target.departmentIV = null;
    target.positionIV = null;
    target.departmentLV = null;
    target.positionLV = null;
    target.departmentMemberLV = null;
    target.calendarLL = null;
    target.pickDatePV = null;
    target.viewAnimator = null;

    // Each listener is detached before its view reference is dropped.
    headerTitleTV2View.setOnClickListener(null);
    headerTitleTV2View = null;
    departmentTVView.setOnClickListener(null);
    departmentTVView = null;
    positionTVView.setOnClickListener(null);
    positionTVView = null;
    dropDownIVView.setOnClickListener(null);
    dropDownIVView = null;
    departmentIVView.setOnClickListener(null);
    departmentIVView = null;
    positionIVView.setOnClickListener(null);
    positionIVView = null;
    headerRightIV2View.setOnClickListener(null);
    headerRightIV2View = null;
    cancelTVView.setOnClickListener(null);
    cancelTVView = null;
    okTVView.setOnClickListener(null);
    okTVView = null;
    headerBackIV2View.setOnClickListener(null);
    headerBackIV2View = null;
  }
}

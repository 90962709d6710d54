/*
 * Wires a MeFragment's layout to the fragment and undoes the wiring later. The constructor looks
 * up each view id under source, stores most of them in the fragment's fields, and attaches click
 * listeners that call the fragment's jumpTo methods. The eight clickable views are also kept in
 * this object's own fields, so unbind can detach their listeners. Construct once per inflated
 * layout, then call unbind once; a second unbind throws.
 */
package com.dravevel.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.tc.R;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; null means the bindings are already cleared.
   */
  private MeFragment target;

  /**
   * Kept only so unbind can remove the listener from this view.
   */
  private View viewLlTask;
  private View viewLlLocus;
  private View viewSigninLL;
  private View viewDutyLL;
  private View viewIvReport;
  private View viewIvQuery;
  private View viewUserInfoLL;
  private View viewSettingLL;

  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    // Reused for each view that gets a click listener.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text names the field in that error.
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    target.departmentTV = Utils.findRequiredViewAsType(source, R.id.departmentTV, "field 'departmentTV'", TextView.class);
    target.typeTV = Utils.findRequiredViewAsType(source, R.id.typeTV, "field 'typeTV'", TextView.class);
    target.headerBackIV = Utils.findRequiredViewAsType(source, R.id.headerBackIV, "field 'headerBackIV'", ImageView.class);
    target.headIV = Utils.findRequiredViewAsType(source, R.id.headIV, "field 'headIV'", ImageView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.nameTV, "field 'nameTV'", TextView.class);
    target.mTvTask = Utils.findRequiredViewAsType(source, R.id.me_tv_task, "field 'mTvTask'", TextView.class);
    target.mImgTask = Utils.findRequiredViewAsType(source, R.id.me_img_task, "field 'mImgTask'", ImageView.class);
    // Looked up once and used twice: castView fills the fragment field, and the same view gets the
    // click listener.
    view = Utils.findRequiredView(source, R.id.ll_task, "field 'mLL_task' and method 'jumpToTask'");
    target.mLL_task = Utils.castView(view, R.id.ll_task, "field 'mLL_task'", LinearLayout.class);
    viewLlTask = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so a
    // quick double tap calls jumpToTask only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToTask();
      }
    });
    target.ll_report = Utils.findRequiredViewAsType(source, R.id.ll_report, "field 'll_report'", LinearLayout.class);
    target.tvOnDuty = Utils.findRequiredViewAsType(source, R.id.tv_on_duty, "field 'tvOnDuty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_locus, "field 'll_locus' and method 'jumpToLocus'");
    target.ll_locus = Utils.castView(view, R.id.ll_locus, "field 'll_locus'", LinearLayout.class);
    viewLlLocus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToLocus();
      }
    });
    // Bound as a plain View, with no cast.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // Bound only for its click; the fragment gets no field for this view.
    view = Utils.findRequiredView(source, R.id.signinLL, "method 'jumpToSignin'");
    viewSigninLL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToSignin();
      }
    });
    view = Utils.findRequiredView(source, R.id.dutyLL, "method 'jumpToDuty'");
    viewDutyLL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToDuty();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_report, "method 'jumpToReport'");
    viewIvReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToReport();
      }
    });
    // Clicking iv_query calls jumpToReportCha, not a query-named method.
    view = Utils.findRequiredView(source, R.id.iv_query, "method 'jumpToReportCha'");
    viewIvQuery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToReportCha();
      }
    });
    view = Utils.findRequiredView(source, R.id.userInfoLL, "method 'jumpToUserInfo'");
    viewUserInfoLL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToUserInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.settingLL, "method 'jumpToSetting'");
    viewSettingLL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToSetting();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local and nulls the field before clearing, so a repeated unbind finds
    // null and throws.
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the fragment's references to views it no longer shows.
    target.headerTitleTV = null;
    target.departmentTV = null;
    target.typeTV = null;
    target.headerBackIV = null;
    target.headIV = null;
    target.nameTV = null;
    target.mTvTask = null;
    target.mImgTask = null;
    target.mLL_task = null;
    target.ll_report = null;
    target.tvOnDuty = null;
    target.ll_locus = null;
    target.line = null;

    // Each anonymous listener holds the fragment, so removing it stops the view from keeping the
    // fragment reachable.
    viewLlTask.setOnClickListener(null);
    viewLlTask = null;
    viewLlLocus.setOnClickListener(null);
    viewLlLocus = null;
    viewSigninLL.setOnClickListener(null);
    viewSigninLL = null;
    viewDutyLL.setOnClickListener(null);
    viewDutyLL = null;
    viewIvReport.setOnClickListener(null);
    viewIvReport = null;
    viewIvQuery.setOnClickListener(null);
    viewIvQuery = null;
    viewUserInfoLL.setOnClickListener(null);
    viewUserInfoLL = null;
    viewSettingLL.setOnClickListener(null);
    viewSettingLL = null;
  }
}

/*
 * ButterKnife binding for QHLeaderSigninListActivity. The constructor looks up each required view
 * by ID, assigns it to the matching activity field, and wires debounced click listeners to
 * activity methods. It keeps every clickable view in a field so that unbind can remove the
 * listeners later. unbind clears the activity's fields and listeners, and may run only once.
 */
package com.dravevel.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.tc.R;

public class QHLeaderSigninListActivity_ViewBinding implements Unbinder {
  private QHLeaderSigninListActivity target;

  /**
   * Each of these fields holds the view assigned to it in the constructor, kept only so unbind can
   * remove its click listener.
   */
  private View headerRightTVView;

  private View timeTVView;

  private View tvDepartmentView;

  private View tvTimeView;

  private View tvSignStatusView;

  private View ivSearchCloseView;

  private View moreMembersLLView;

  private View llSignRangeView;

  private View headerBackIVView;

  /**
   * Looks views up in the window's decor view, so the activity's content must already be set.
   */
  public QHLeaderSigninListActivity_ViewBinding(QHLeaderSigninListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QHLeaderSigninListActivity_ViewBinding(final QHLeaderSigninListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is missing from the layout or the view is not of the
    // given type.
    target.contentLL = Utils.findRequiredViewAsType(source, R.id.contentLL, "field 'contentLL'", LinearLayout.class);
    target.headContainerLL = Utils.findRequiredViewAsType(source, R.id.headContainerLL, "field 'headContainerLL'", LinearLayout.class);
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    // This view is both a field and a click target; tapping it calls jumpToSignIn.
    view = Utils.findRequiredView(source, R.id.headerRightTV, "field 'headerRightTV' and method 'jumpToSignIn'");
    target.headerRightTV = Utils.castView(view, R.id.headerRightTV, "field 'headerRightTV'", TextView.class);
    headerRightTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.jumpToSignIn();
      }
    });
    // Both timeTV and tvTime open the same date picker.
    view = Utils.findRequiredView(source, R.id.timeTV, "field 'timeTV' and method 'showOrHidecalendarIV'");
    target.timeTV = Utils.castView(view, R.id.timeTV, "field 'timeTV'", TextView.class);
    timeTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showOrHidecalendarIV();
      }
    });
    target.pointTV = Utils.findRequiredViewAsType(source, R.id.pointTV, "field 'pointTV'", TextView.class);
    target.signinLV = Utils.findRequiredViewAsType(source, R.id.signinLV, "field 'signinLV'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_department, "field 'tvDepartment' and method 'departmentChoose'");
    target.tvDepartment = Utils.castView(view, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    tvDepartmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.departmentChoose();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'showOrHidecalendarIV'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showOrHidecalendarIV();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_status, "field 'tvStatus' and method 'signStatus'");
    target.tvStatus = Utils.castView(view, R.id.tv_sign_status, "field 'tvStatus'", TextView.class);
    tvSignStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.signStatus();
      }
    });
    target.llChoose = Utils.findRequiredViewAsType(source, R.id.ll_choose, "field 'llChoose'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.searchET, "field 'etSearch'", EditText.class);
    target.tvSignTotal = Utils.findRequiredViewAsType(source, R.id.tv_sign_total, "field 'tvSignTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_search_close, "field 'ivSearchClose' and method 'closeSearch'");
    target.ivSearchClose = Utils.castView(view, R.id.iv_search_close, "field 'ivSearchClose'", ImageView.class);
    ivSearchCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.closeSearch();
      }
    });
    // moreMembersLL and ll_sign_range have no fields; they are looked up only to attach the
    // jumpToMoreMember click.
    view = Utils.findRequiredView(source, R.id.moreMembersLL, "method 'jumpToMoreMember'");
    moreMembersLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.jumpToMoreMember();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sign_range, "method 'jumpToMoreMember'");
    llSignRangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.jumpToMoreMember();
      }
    });
    // The back icon finishes the activity through back.
    view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'back'");
    headerBackIVView = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    QHLeaderSigninListActivity target = this.target;
    // A second call throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's bound fields; any later use of them in the activity would throw.
    target.contentLL = null;
    target.headContainerLL = null;
    target.headerTitleTV = null;
    target.headerRightTV = null;
    target.timeTV = null;
    target.pointTV = null;
    target.signinLV = null;
    target.tvDepartment = null;
    target.tvTime = null;
    target.tvStatus = null;
    target.llChoose = null;
    target.etSearch = null;
    target.tvSignTotal = null;
    target.ivSearchClose = null;

    // Listeners are removed before the stored views are dropped, so the views stop calling into
    // the activity.
    headerRightTVView.setOnClickListener(null);
    headerRightTVView = null;
    timeTVView.setOnClickListener(null);
    timeTVView = null;
    tvDepartmentView.setOnClickListener(null);
    tvDepartmentView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvSignStatusView.setOnClickListener(null);
    tvSignStatusView = null;
    ivSearchCloseView.setOnClickListener(null);
    ivSearchCloseView = null;
    moreMembersLLView.setOnClickListener(null);
    moreMembersLLView = null;
    llSignRangeView.setOnClickListener(null);
    llSignRangeView = null;
    headerBackIVView.setOnClickListener(null);
    headerBackIVView = null;
  }
}

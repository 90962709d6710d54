/*
 * Finds the task management screen's views inside a root view, stores them in the activity's
 * fields and routes clicks from seven of them to the activity's single onViewClicked method, using
 * Butter Knife's helpers. The two constructors bind everything at once, and unbind undoes it by
 * clearing those fields and detaching the listeners. The instance carries state between the two
 * steps: the target reference and the seven clickable views. unbind must be called at most once
 * after construction.
 */
package com.dravevel.activity.task;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.tc.R;
import com.dravevel.view.CenterDrawableTextView;

public class TaskManagementActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind, so a null value marks bindings as
   * already released.
   */
  private TaskManagementActivity target;

  /**
   * These seven fields keep the clickable views so that unbind can still reach them and detach
   * their listeners after the activity's own fields are nulled.
   */
  private View filterTimeView;
  private View filterNoneView;
  private View filterBothView;
  private View dpView;
  private View ypView;
  private View sbView;
  private View rwView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set, or
   * the required lookups below will fail.
   */
  public TaskManagementActivity_ViewBinding(TaskManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskManagementActivity_ViewBinding(final TaskManagementActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the field when the id is missing
    // from source, so a layout without one of these ids fails here at bind time instead of later
    // through a null field.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipsh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mVa = Utils.findRequiredViewAsType(source, R.id.police_va, "field 'mVa'", ViewAnimator.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.police_list_rv, "field 'recyclerView'", RecyclerView.class);
    // The view is looked up once, cast for the field and kept in view, so the field, the stored
    // reference and the listener all use the same instance; the description names both field and
    // method for the error message.
    view = Utils.findRequiredView(source, R.id.advice_filter_time, "field 'mFilterTime' and method 'onViewClicked'");
    target.mFilterTime = Utils.castView(view, R.id.advice_filter_time, "field 'mFilterTime'", CenterDrawableTextView.class);
    filterTimeView = view;
    // All seven listeners forward to the same onViewClicked, which must tell the clicks apart by
    // the view passed in, for example by its id; the debouncing listener drops a second click that
    // arrives before the first one's frame ends, so a quick double tap fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.advice_filter_none, "field 'mFilterNone' and method 'onViewClicked'");
    target.mFilterNone = Utils.castView(view, R.id.advice_filter_none, "field 'mFilterNone'", CenterDrawableTextView.class);
    filterNoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.advice_filter_both, "field 'mFilterBoth' and method 'onViewClicked'");
    target.mFilterBoth = Utils.castView(view, R.id.advice_filter_both, "field 'mFilterBoth'", CenterDrawableTextView.class);
    filterBothView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llTaskType = Utils.findRequiredViewAsType(source, R.id.ll_task_type, "field 'llTaskType'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_dp, "field 'lldp' and method 'onViewClicked'");
    target.lldp = Utils.castView(view, R.id.ll_dp, "field 'lldp'", LinearLayout.class);
    dpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yp, "field 'llyp' and method 'onViewClicked'");
    target.llyp = Utils.castView(view, R.id.ll_yp, "field 'llyp'", LinearLayout.class);
    ypView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sb, "field 'llsb' and method 'onViewClicked'");
    target.llsb = Utils.castView(view, R.id.ll_sb, "field 'llsb'", LinearLayout.class);
    sbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rw, "field 'llrw' and method 'onViewClicked'");
    target.llrw = Utils.castView(view, R.id.ll_rw, "field 'llrw'", LinearLayout.class);
    rwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvdp = Utils.findRequiredViewAsType(source, R.id.tv_dp, "field 'tvdp'", TextView.class);
    target.tvyp = Utils.findRequiredViewAsType(source, R.id.tv_yp, "field 'tvyp'", TextView.class);
    target.tvsb = Utils.findRequiredViewAsType(source, R.id.tv_sb, "field 'tvsb'", TextView.class);
    target.tvrw = Utils.findRequiredViewAsType(source, R.id.tv_rw, "field 'tvrw'", TextView.class);
    target.tvdpNum = Utils.findRequiredViewAsType(source, R.id.tv_dp_num, "field 'tvdpNum'", TextView.class);
    target.tvypNum = Utils.findRequiredViewAsType(source, R.id.tv_yp_num, "field 'tvypNum'", TextView.class);
    target.tvsbNum = Utils.findRequiredViewAsType(source, R.id.tv_sb_num, "field 'tvsbNum'", TextView.class);
    target.tvrwNum = Utils.findRequiredViewAsType(source, R.id.tv_rw_num, "field 'tvrwNum'", TextView.class);
    // The three lines are bound as plain View with no cast, so no type is checked for them.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
  }

  @Override
  public void unbind() {
    TaskManagementActivity target = this.target;
    // Clearing this.target right after the check means a repeated unbind call hits the exception
    // rather than nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references into the view hierarchy, matching
    // each assignment made in the constructor.
    target.mSwipeRefreshLayout = null;
    target.mVa = null;
    target.recyclerView = null;
    target.mFilterTime = null;
    target.mFilterNone = null;
    target.mFilterBoth = null;
    target.llTaskType = null;
    target.lldp = null;
    target.llyp = null;
    target.llsb = null;
    target.llrw = null;
    target.tvdp = null;
    target.tvyp = null;
    target.tvsb = null;
    target.tvrw = null;
    target.tvdpNum = null;
    target.tvypNum = null;
    target.tvsbNum = null;
    target.tvrwNum = null;
    target.line1 = null;
    target.line2 = null;
    target.line3 = null;

    // Each anonymous listener captures target, so removing them stops the views from keeping the
    // activity reachable; the stored references are then nulled too.
    filterTimeView.setOnClickListener(null);
    filterTimeView = null;
    filterNoneView.setOnClickListener(null);
    filterNoneView = null;
    filterBothView.setOnClickListener(null);
    filterBothView = null;
    dpView.setOnClickListener(null);
    dpView = null;
    ypView.setOnClickListener(null);
    ypView = null;
    sbView.setOnClickListener(null);
    sbView = null;
    rwView.setOnClickListener(null);
    rwView = null;
  }
}

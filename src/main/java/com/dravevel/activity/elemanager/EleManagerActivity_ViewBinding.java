/*
 * Looks up the views of an EleManagerActivity layout, stores them in the activity's fields and
 * routes clicks on fifteen of them to the activity's single onViewClicked method. The constructor
 * does every lookup at once, so it must run after the layout is in place. unbind then reverses
 * that work, nulling the fields and detaching every listener. Each clickable view is also held in
 * a View-suffixed field of this class only so that unbind can reach it again, and target is the
 * shared state that marks the binding as live. Calls must go constructor first, then at most one
 * unbind.
 */
package com.dravevel.activity.elemanager;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.tc.R;
import com.dravevel.view.map.MapContainer;
import com.dravevel.view.web.ProgressWebView;

public class EleManagerActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private EleManagerActivity target;

  /**
   * Kept only so unbind can remove the click listener; each View field below plays the same
   * role for one clickable view.
   */
  private View eventTimeView;

  private View eventTopTimeView;

  private View taskTimeView;

  private View joinBigMapView;

  private View peopleView;

  private View luxianView;

  private View weiView;

  private View collectView;

  private View headerBackView;

  private View reportView;

  private View managerView;

  private View baoanView;

  private View baojieView;

  private View collectListView;

  private View shijianListView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or every required lookup fails.
   */
  public EleManagerActivity_ViewBinding(EleManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups are made inside source. findRequiredViewAsType throws IllegalStateException naming the
   * field when an id is absent or the view has another class, so a layout missing any of these
   * views fails here rather than later with a null.
   */
  public EleManagerActivity_ViewBinding(final EleManagerActivity target, View source) {
    this.target = target;

    // Reused for each view that is both stored and clickable, so the same instance gets the field,
    // the listener and the retention reference.
    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'mTitle'", TextView.class);
    target.mPeople = Utils.findRequiredViewAsType(source, R.id.ac_Electron_tv_people, "field 'mPeople'", TextView.class);
    target.mLuxian = Utils.findRequiredViewAsType(source, R.id.ac_Electron_tv_luxian, "field 'mLuxian'", TextView.class);
    target.mWei = Utils.findRequiredViewAsType(source, R.id.ac_Electron_tv_wei, "field 'mWei'", TextView.class);
    target.mCollect = Utils.findRequiredViewAsType(source, R.id.ac_Electron_tv_collect, "field 'mCollect'", TextView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.mapcontainer2, "field 'mContainer'", MapContainer.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_ele, "field 'scrollView'", NestedScrollView.class);
    target.eventWebView = Utils.findRequiredViewAsType(source, R.id.webView_ele_event, "field 'eventWebView'", ProgressWebView.class);
    // findRequiredView and castView are called separately here, rather than as one call, because
    // the untyped view is still needed for setOnClickListener and the retention field. The string
    // names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.tv_ele_event_time, "field 'eventTime' and method 'onViewClicked'");
    target.eventTime = Utils.castView(view, R.id.tv_ele_event_time, "field 'eventTime'", TextView.class);
    eventTimeView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. After a tap on
    // any bound view, further taps anywhere are dropped until the main thread runs the posted
    // re-enable, so onViewClicked sees at most one click per frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method with the clicked view, so onViewClicked must tell
        // the views apart from that argument.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ele_event_toptime, "field 'eventTopTime' and method 'onViewClicked'");
    target.eventTopTime = Utils.castView(view, R.id.tv_ele_event_toptime, "field 'eventTopTime'", TextView.class);
    eventTopTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.taskWebView = Utils.findRequiredViewAsType(source, R.id.webView_ele_task, "field 'taskWebView'", ProgressWebView.class);
    view = Utils.findRequiredView(source, R.id.tv_ele_task_time, "field 'taskTime' and method 'onViewClicked'");
    target.taskTime = Utils.castView(view, R.id.tv_ele_task_time, "field 'taskTime'", TextView.class);
    taskTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_electron_manage_imgbtn_JoinBigMap, "field 'mImgBtnJoinBigMap' and method 'onViewClicked'");
    target.mImgBtnJoinBigMap = Utils.castView(view, R.id.activity_electron_manage_imgbtn_JoinBigMap, "field 'mImgBtnJoinBigMap'", ImageView.class);
    joinBigMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSwp = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'mSwp'", SwipeRefreshLayout.class);
    target.tv_line_clean = Utils.findRequiredViewAsType(source, R.id.tv_line_clean, "field 'tv_line_clean'", TextView.class);
    target.tv_line_an = Utils.findRequiredViewAsType(source, R.id.tv_line_an, "field 'tv_line_an'", TextView.class);
    target.tv_line_manage = Utils.findRequiredViewAsType(source, R.id.tv_line_manage, "field 'tv_line_manage'", TextView.class);
    target.tv_line_total = Utils.findRequiredViewAsType(source, R.id.tv_line_total, "field 'tv_line_total'", TextView.class);
    target.ll_map_type = Utils.findRequiredViewAsType(source, R.id.ll_map_type, "field 'll_map_type'", LinearLayout.class);
    target.ll_jrzl = Utils.findRequiredViewAsType(source, R.id.ll_jrzl, "field 'll_jrzl'", LinearLayout.class);
    // Looked up as RelativeLayout even though its name starts with ll; if the layout's view is not
    // a RelativeLayout the bind throws.
    target.ll_sjsb = Utils.findRequiredViewAsType(source, R.id.ll_sjsb, "field 'll_sjsb'", RelativeLayout.class);
    target.tv_badge = Utils.findRequiredViewAsType(source, R.id.tv_badge, "field 'tv_badge'", TextView.class);
    // Views from here on have no field in the activity. They are located only to attach the click
    // listener, so the string mentions only the method.
    view = Utils.findRequiredView(source, R.id.activity_electron_ll_people, "method 'onViewClicked'");
    peopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_electron_ll_luxian, "method 'onViewClicked'");
    luxianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_electron_ll_wei, "method 'onViewClicked'");
    weiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_electron_ll_collect, "method 'onViewClicked'");
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The header back view goes through onViewClicked too, so its handling shares that method with
    // every other clickable view.
    view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'onViewClicked'");
    headerBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_electron_stv, "method 'onViewClicked'");
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_manager, "method 'onViewClicked'");
    managerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_baoan, "method 'onViewClicked'");
    baoanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_baojie, "method 'onViewClicked'");
    baojieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect_list, "method 'onViewClicked'");
    collectListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shijian_list, "method 'onViewClicked'");
    shijianListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied into a local and this.target cleared before any other work, so a repeated call throws
    // instead of clearing twice.
    EleManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even if the activity outlives its layout; any
    // field added in the constructor needs a matching line here.
    target.mTitle = null;
    target.mPeople = null;
    target.mLuxian = null;
    target.mWei = null;
    target.mCollect = null;
    target.mContainer = null;
    target.scrollView = null;
    target.eventWebView = null;
    target.eventTime = null;
    target.eventTopTime = null;
    target.taskWebView = null;
    target.taskTime = null;
    target.llTop = null;
    target.llBottom = null;
    target.mImgBtnJoinBigMap = null;
    target.mSwp = null;
    target.tv_line_clean = null;
    target.tv_line_an = null;
    target.tv_line_manage = null;
    target.tv_line_total = null;
    target.ll_map_type = null;
    target.ll_jrzl = null;
    target.ll_sjsb = null;
    target.tv_badge = null;

    // Detaching the listeners drops the anonymous classes, which capture the activity, from the
    // views. Without this, a view still referenced elsewhere would keep the activity reachable and
    // could call onViewClicked after unbind.
    eventTimeView.setOnClickListener(null);
    eventTimeView = null;
    eventTopTimeView.setOnClickListener(null);
    eventTopTimeView = null;
    taskTimeView.setOnClickListener(null);
    taskTimeView = null;
    joinBigMapView.setOnClickListener(null);
    joinBigMapView = null;
    peopleView.setOnClickListener(null);
    peopleView = null;
    luxianView.setOnClickListener(null);
    luxianView = null;
    weiView.setOnClickListener(null);
    weiView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    headerBackView.setOnClickListener(null);
    headerBackView = null;
    reportView.setOnClickListener(null);
    reportView = null;
    managerView.setOnClickListener(null);
    managerView = null;
    baoanView.setOnClickListener(null);
    baoanView = null;
    baojieView.setOnClickListener(null);
    baojieView = null;
    collectListView.setOnClickListener(null);
    collectListView = null;
    shijianListView.setOnClickListener(null);
    shijianListView = null;
  }
}

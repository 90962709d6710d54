/*
 * Binds views in the fragment's layout to the fragment's fields, wires their clicks to its
 * methods, and undoes both in unbind. The constructor finds each view by id under source, casts it
 * to the field's type and stores it on target. Seven views also get a DebouncingOnClickListener
 * that calls a method on target, and those views are kept in this object so unbind can detach
 * their listeners. unbind may run only once; a second call throws IllegalStateException.
 */
package com.dravevel.fragment;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.tc.R;
import com.dravevel.view.CircleImageView;

public class SlmhMyFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null here means the bindings are already cleared.
   */
  private SlmhMyFragment target;

  /**
   * The seven click views are kept only so unbind can remove their listeners. notify_view and
   * arrow_view have no field on target, so these fields are the only references to them.
   */
  private View headerRightClickView;
  private View guardClickView;
  private View versionClickView;
  private View todayTaskClickView;
  private View trackingClickView;
  private View notifyClickView;
  private View arrowClickView;

  public SlmhMyFragment_ViewBinding(final SlmhMyFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is not found under source, and the quoted text names the
    // field in that error.
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    // One lookup serves both the field and the click method, so castView reuses the found view
    // instead of searching again.
    view = Utils.findRequiredView(source, R.id.headerRightTV, "field 'headerRightTV' and method 'logout'");
    target.headerRightTV = Utils.castView(view, R.id.headerRightTV, "field 'headerRightTV'", TextView.class);
    headerRightClickView = view;
    // The debouncing listener ignores repeat clicks until it re-enables itself, so a quick double
    // tap calls logout once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", TextView.class);
    target.positionView = Utils.findRequiredViewAsType(source, R.id.position_view, "field 'positionView'", TextView.class);
    target.phoneView = Utils.findRequiredViewAsType(source, R.id.phone_view, "field 'phoneView'", TextView.class);
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar_view, "field 'avatarView'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.guard_view, "field 'guardView' and method 'jumpToDuty'");
    target.guardView = Utils.castView(view, R.id.guard_view, "field 'guardView'", AppCompatTextView.class);
    guardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToDuty();
      }
    });
    view = Utils.findRequiredView(source, R.id.version_view, "field 'versionView' and method 'jumpToVersion'");
    target.versionView = Utils.castView(view, R.id.version_view, "field 'versionView'", AppCompatTextView.class);
    versionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToVersion();
      }
    });
    target.topBarView = Utils.findRequiredViewAsType(source, R.id.top_bar_view, "field 'topBarView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.today_task, "field 'todayTask' and method 'jumpTask'");
    target.todayTask = Utils.castView(view, R.id.today_task, "field 'todayTask'", AppCompatTextView.class);
    todayTaskClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpTask();
      }
    });
    view = Utils.findRequiredView(source, R.id.tracking_view, "field 'trackingView' and method 'jumpTracking'");
    target.trackingView = Utils.castView(view, R.id.tracking_view, "field 'trackingView'", AppCompatTextView.class);
    trackingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpTracking();
      }
    });
    // This view and arrow_view are click targets only: nothing is cast or stored on target for
    // them.
    view = Utils.findRequiredView(source, R.id.notify_view, "method 'jumpNotify'");
    notifyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpNotify();
      }
    });
    view = Utils.findRequiredView(source, R.id.arrow_view, "method 'jumpToUser'");
    arrowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToUser();
      }
    });
  }

  @Override
  public void unbind() {
    SlmhMyFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are reset, so any later unbind sees the bindings as
    // gone.
    this.target = null;

    target.headerTitleTV = null;
    target.headerRightTV = null;
    target.nameView = null;
    target.positionView = null;
    target.phoneView = null;
    target.avatarView = null;
    target.guardView = null;
    target.versionView = null;
    target.topBarView = null;
    target.todayTask = null;
    target.trackingView = null;

    // Removing each listener drops the anonymous listener, which holds target, from the view.
    headerRightClickView.setOnClickListener(null);
    headerRightClickView = null;
    guardClickView.setOnClickListener(null);
    guardClickView = null;
    versionClickView.setOnClickListener(null);
    versionClickView = null;
    todayTaskClickView.setOnClickListener(null);
    todayTaskClickView = null;
    trackingClickView.setOnClickListener(null);
    trackingClickView = null;
    notifyClickView.setOnClickListener(null);
    notifyClickView = null;
    arrowClickView.setOnClickListener(null);
    arrowClickView = null;
  }
}

/*
 * Binds the phone-complaint form's views onto `ComplaintPhoneActivity` and sends their clicks to
 * its `onViewClick`. Each id is found in the source hierarchy, type-checked, then stored in an
 * activity field, given a debouncing listener, or both. The views that carry a listener are kept
 * here, so `unbind` can detach them after clearing the activity's fields. `unbind` may run only
 * once.
 */
package com.dravevel.complaint;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.tc.R;

public class ComplaintPhoneActivity_ViewBinding implements Unbinder {
  private ComplaintPhoneActivity target;

  /**
   * These hold the clickable views for `unbind`. The launch and back views exist only here, since
   * the activity keeps no field for them.
   */
  private View tvPhoneTypeView;
  private View tvPhoneTimeView;
  private View handlerViewView;
  private View launchedViewView;
  private View headerBackIVView;

  /**
   * Uses the window's decor view, so ids anywhere in the activity's window resolve.
   */
  public ComplaintPhoneActivity_ViewBinding(ComplaintPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ComplaintPhoneActivity_ViewBinding(final ComplaintPhoneActivity target, View source) {
    this.target = target;

    View view;
    // The header title id is bound to `headerTitle`. A missing id or wrong type fails here with
    // the quoted field name in the error.
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitle'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", EditText.class);
    // The type and time rows are both input displays and click targets. Tapping them opens the
    // pickers whose selections are written back into these same `TextView`s.
    view = Utils.findRequiredView(source, R.id.tv_phone_type, "field 'complaintTypeView' and method 'onViewClick'");
    target.complaintTypeView = Utils.castView(view, R.id.tv_phone_type, "field 'complaintTypeView'", TextView.class);
    tvPhoneTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_time, "field 'timeView' and method 'onViewClick'");
    target.timeView = Utils.castView(view, R.id.tv_phone_time, "field 'timeView'", TextView.class);
    tvPhoneTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.phoneView = Utils.findRequiredViewAsType(source, R.id.phone_view, "field 'phoneView'", EditText.class);
    target.complainPersonView = Utils.findRequiredViewAsType(source, R.id.complain_person_view, "field 'complainPersonView'", EditText.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", EditText.class);
    // The handler row shows the chosen staff name, and its click starts the staff list for a
    // result.
    view = Utils.findRequiredView(source, R.id.handler_view, "field 'handlerView' and method 'onViewClick'");
    target.handlerView = Utils.castView(view, R.id.handler_view, "field 'handlerView'", TextView.class);
    handlerViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Submit and back are click-only. Back has no case of its own in `onViewClick`, so its
    // `default` branch finishes the activity.
    view = Utils.findRequiredView(source, R.id.launched_view, "method 'onViewClick'");
    launchedViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'onViewClick'");
    headerBackIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ComplaintPhoneActivity target = this.target;
    // A repeated call throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
    target.contentView = null;
    target.complaintTypeView = null;
    target.timeView = null;
    target.phoneView = null;
    target.complainPersonView = null;
    target.titleView = null;
    target.handlerView = null;

    // Each anonymous listener captures `target`. Detaching it lets the activity be released even
    // if a view outlives it.
    tvPhoneTypeView.setOnClickListener(null);
    tvPhoneTypeView = null;
    tvPhoneTimeView.setOnClickListener(null);
    tvPhoneTimeView = null;
    handlerViewView.setOnClickListener(null);
    handlerViewView = null;
    launchedViewView.setOnClickListener(null);
    launchedViewView = null;
    headerBackIVView.setOnClickListener(null);
    headerBackIVView = null;
  }
}

/*
 * Wires a PoliceMainActivity to its layout. It stores the header title on the activity and sends
 * clicks on the alarm entry, the list entry and the back icon to the activity's onViewClicked,
 * which tells them apart by view id. The three views are kept so unbind can remove their
 * listeners, and unbind clears everything once and throws if it is called again.
 */
package com.dravevel.activity.police;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.tc.R;

public class PoliceMainActivity_ViewBinding implements Unbinder {
  private PoliceMainActivity target;

  private View policeView;

  private View policeListView;

  private View headerBackView;

  public PoliceMainActivity_ViewBinding(PoliceMainActivity target) {
    // Searches from the window's decor view, which works only after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  public PoliceMainActivity_ViewBinding(final PoliceMainActivity target, View source) {
    this.target = target;

    View view;
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field "
        + "'headerTitleTV'", TextView.class);
    // Each lookup throws if the id is missing from the layout, so every bound view is required.
    view = Utils.findRequiredView(source, R.id.tv_police, "method 'onViewClicked'");
    policeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_police_list, "method 'onViewClicked'");
    policeListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'onViewClicked'");
    headerBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PoliceMainActivity target = this.target;
    // Guards against a second unbind, since the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitleTV = null;

    policeView.setOnClickListener(null);
    policeView = null;
    policeListView.setOnClickListener(null);
    policeListView = null;
    headerBackView.setOnClickListener(null);
    headerBackView = null;
  }
}

/*
 * Connects InfoAnnounceActivity to its layout by finding five views for the activity's fields and
 * wiring two click handlers: the header's right text view calls announce and the back image calls
 * back. unbind may run once; it clears the fields and detaches both listeners.
 */
package com.dravevel.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.tc.R;

public class InfoAnnounceActivity_ViewBinding implements Unbinder {
  private InfoAnnounceActivity target;

  private View headerRightTVView;

  private View headerBackIVView;

  public InfoAnnounceActivity_ViewBinding(InfoAnnounceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InfoAnnounceActivity_ViewBinding(final InfoAnnounceActivity target, View source) {
    this.target = target;

    View view;
    target.menuRV = Utils.findRequiredViewAsType(source, R.id.menuRV, "field 'menuRV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.headerRightTV, "field 'headerRightTV' and method 'announce'");
    target.headerRightTV = Utils.castView(view, R.id.headerRightTV, "field 'headerRightTV'", TextView.class);
    headerRightTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.announce();
      }
    });
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    target.todayCountTV = Utils.findRequiredViewAsType(source, R.id.todayCountTV, "field 'todayCountTV'", TextView.class);
    target.totalCountTV = Utils.findRequiredViewAsType(source, R.id.totalCountTV, "field 'totalCountTV'", TextView.class);
    // headerBackIV has no field in the activity, so the view is found only to receive the listener
    // and is kept here for unbind.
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
    InfoAnnounceActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuRV = null;
    target.headerRightTV = null;
    target.headerTitleTV = null;
    target.todayCountTV = null;
    target.totalCountTV = null;

    // Removing the listeners drops their hold on the activity, since each listener references
    // target.
    headerRightTVView.setOnClickListener(null);
    headerRightTVView = null;
    headerBackIVView.setOnClickListener(null);
    headerBackIVView = null;
  }
}

/*
 * Binds EleFollowDetailActivity's title and map fields and routes headerBackIV clicks to back and
 * controllerLL clicks to controllerClick; unbind nulls both fields and detaches both listeners,
 * throwing if called twice.
 */
package com.dravevel.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.dravevel.scenic.tc.R;

public class EleFollowDetailActivity_ViewBinding implements Unbinder {
  private EleFollowDetailActivity target;

  private View headerBackIVView;
  private View controllerLLView;

  /**
   * Uses the window's decor view as root, so the content view must already be set.
   */
  public EleFollowDetailActivity_ViewBinding(EleFollowDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EleFollowDetailActivity_ViewBinding(final EleFollowDetailActivity target, View source) {
    this.target = target;

    View view;
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    // The typed lookup throws if the mapMV id is missing or is not a MapView.
    target.mapMV = Utils.findRequiredViewAsType(source, R.id.mapMV, "field 'mapMV'", MapView.class);
    view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'back'");
    headerBackIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // controllerLL has no activity field; only its view is kept so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.controllerLL, "method 'controllerClick'");
    controllerLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.controllerClick();
      }
    });
  }

  @Override
  public void unbind() {
    EleFollowDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitleTV = null;
    // After unbind mapMV is null, so any call on it must come before unbind runs.
    target.mapMV = null;

    headerBackIVView.setOnClickListener(null);
    headerBackIVView = null;
    controllerLLView.setOnClickListener(null);
    controllerLLView = null;
  }
}

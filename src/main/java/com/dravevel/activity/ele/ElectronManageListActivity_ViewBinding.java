/*
 * Connects the list activity's fields to their views in the layout and sends clicks on the back
 * button and the three filter buttons to onViewClicked, which tells them apart by view id. The
 * constructor looks up each view by id, stores it in the activity, and keeps the four clickable
 * views so unbind can later detach their listeners and clear every field.
 */
package com.dravevel.activity.ele;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.tc.R;
import com.dravevel.view.CenterDrawableTextView;
import com.dravevel.view.stateload.MultipleStatusView;

public class ElectronManageListActivity_ViewBinding implements Unbinder {
  private ElectronManageListActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View headerBackView;

  private View filterTimeView;

  private View filterNoneView;

  private View filterBothView;

  public ElectronManageListActivity_ViewBinding(ElectronManageListActivity target) {
    // Uses the window decor view as the search root, so this works only after setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  public ElectronManageListActivity_ViewBinding(final ElectronManageListActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws with this description if the id is missing from the layout or has the wrong type.
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'mStateView'", MultipleStatusView.class);
    // One lookup serves as both the mImgBack field and the click source.
    view = Utils.findRequiredView(source, R.id.headerBackIV, "field 'mImgBack' and method 'onViewClicked'");
    target.mImgBack = Utils.castView(view, R.id.headerBackIV, "field 'mImgBack'", ImageView.class);
    headerBackView = view;
    // DebouncingOnClickListener drops a click that follows another right away, so a double tap
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'mTitleTV'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.advice_filter_time, "field 'mFilterTime' and method 'onViewClicked'");
    target.mFilterTime = Utils.castView(view, R.id.advice_filter_time, "field 'mFilterTime'", CenterDrawableTextView.class);
    filterTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_elecmanage, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.advice_filter_none, "field 'mFilterNone' and method 'onViewClicked'");
    target.mFilterNone = Utils.castView(view, R.id.advice_filter_none, "field 'mFilterNone'", CenterDrawableTextView.class);
    filterNoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.advice_filter_both, "field 'mFilterBoth' and method 'onViewClicked'");
    target.mFilterBoth = Utils.castView(view, R.id.advice_filter_both, "field 'mFilterBoth'", CenterDrawableTextView.class);
    filterBothView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ElectronManageListActivity target = this.target;
    // A second unbind throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields makes the activity drop its references to the views.
    target.mStateView = null;
    target.mImgBack = null;
    target.mTitleTV = null;
    target.recyclerView = null;
    target.mFilterTime = null;
    target.mSwipeRefreshLayout = null;
    target.mFilterNone = null;
    target.mFilterBoth = null;

    // The listeners hold target, so they are removed before the view references are dropped.
    headerBackView.setOnClickListener(null);
    headerBackView = null;
    filterTimeView.setOnClickListener(null);
    filterTimeView = null;
    filterNoneView.setOnClickListener(null);
    filterNoneView = null;
    filterBothView.setOnClickListener(null);
    filterBothView = null;
  }
}

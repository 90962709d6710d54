/*
 * Connects EnvironmentalMonitoringActivity to its layout. The constructor looks up each required
 * view by id, casts it and stores it in the activity's fields. It also attaches a debouncing click
 * listener to seven of those views, and all seven forward to the activity's single click(View)
 * method. The listened views are kept in this object's own fields so unbind can detach their
 * listeners. unbind may be called at most once after construction; it clears the activity's
 * fields, removes the listeners and forgets the target.
 */
package com.dravevel.activity;

import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.tc.R;
import com.github.mikephil.charting.charts.LineChart;

public class EnvironmentalMonitoringActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private EnvironmentalMonitoringActivity target;

  /**
   * Kept so unbind can remove the click listener set on this view; the six fields below serve the
   * same purpose for their own views.
   */
  private View weatherStationTvView;

  private View waterStationTvView;

  private View headerBackIVView;

  private View nextTvView;

  private View tvHoursView;

  private View tvDayView;

  private View tvMonthView;

  /**
   * Binds against the window's decor view, so every id must be found somewhere in the activity's
   * whole view tree.
   */
  public EnvironmentalMonitoringActivity_ViewBinding(EnvironmentalMonitoringActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for each id. findRequiredView throws when an id is missing and
   * castView throws when the found view is not of the named type, so a layout lacking any of these
   * views fails here rather than later through a null field.
   */
  public EnvironmentalMonitoringActivity_ViewBinding(final EnvironmentalMonitoringActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mWeatherStationTv, "field 'mWeatherStationTv' and method 'click'");
    target.mWeatherStationTv = Utils.castView(view, R.id.mWeatherStationTv, "field 'mWeatherStationTv'", TextView.class);
    weatherStationTvView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the previous one has been
    // handled, so a fast double tap reaches target.click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    target.guideline = Utils.findRequiredViewAsType(source, R.id.guideline, "field 'guideline'", Guideline.class);
    view = Utils.findRequiredView(source, R.id.mWaterStationTv, "field 'mWaterStationTv' and method 'click'");
    target.mWaterStationTv = Utils.castView(view, R.id.mWaterStationTv, "field 'mWaterStationTv'", TextView.class);
    waterStationTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    // Divider lines need no cast, so the plain View from findRequiredView is stored directly.
    target.mDivideLine1 = Utils.findRequiredView(source, R.id.mDivideLine1, "field 'mDivideLine1'");
    target.mWeatherRealTimeTv = Utils.findRequiredViewAsType(source, R.id.mWeatherRealTimeTv, "field 'mWeatherRealTimeTv'", TextView.class);
    target.mDivideLine2 = Utils.findRequiredView(source, R.id.mDivideLine2, "field 'mDivideLine2'");
    target.mDivideLine10 = Utils.findRequiredView(source, R.id.mDivideLine10, "field 'mDivideLine10'");
    target.mPMTextTv = Utils.findRequiredViewAsType(source, R.id.mPMTextTv, "field 'mPMTextTv'", TextView.class);
    target.mDivideLine11 = Utils.findRequiredView(source, R.id.mDivideLine11, "field 'mDivideLine11'");
    target.mTimeSelectedLl = Utils.findRequiredViewAsType(source, R.id.mTimeSelectedLl, "field 'mTimeSelectedLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.headerBackIV, "field 'headerBackIV' and method 'click'");
    target.headerBackIV = Utils.castView(view, R.id.headerBackIV, "field 'headerBackIV'", ImageView.class);
    headerBackIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    target.headerRightTV = Utils.findRequiredViewAsType(source, R.id.headerRightTV, "field 'headerRightTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mNextTv, "field 'mNextTv' and method 'click'");
    target.mNextTv = Utils.castView(view, R.id.mNextTv, "field 'mNextTv'", TextView.class);
    nextTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    // The hours, day and month selectors share the same click target as the station and header
    // views, so the activity can tell them apart only through the clickedView argument.
    view = Utils.findRequiredView(source, R.id.tv_hours, "field 'tvHours' and method 'click'");
    target.tvHours = Utils.castView(view, R.id.tv_hours, "field 'tvHours'", TextView.class);
    tvHoursView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_day, "field 'tvDay' and method 'click'");
    target.tvDay = Utils.castView(view, R.id.tv_day, "field 'tvDay'", TextView.class);
    tvDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'click'");
    target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
    tvMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    // The remaining views have no click handler and are only found and cast.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.mDayTv = Utils.findRequiredViewAsType(source, R.id.mDayTv, "field 'mDayTv'", TextView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
  }

  @Override
  public void unbind() {
    EnvironmentalMonitoringActivity target = this.target;
    // A second unbind finds target null and throws, so each binding must be paired with exactly
    // one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the view tree be released even while the activity
    // object lives on; the activity must not use these fields after unbind.
    target.mWeatherStationTv = null;
    target.guideline = null;
    target.mWaterStationTv = null;
    target.mDivideLine1 = null;
    target.mWeatherRealTimeTv = null;
    target.mDivideLine2 = null;
    target.mDivideLine10 = null;
    target.mPMTextTv = null;
    target.mDivideLine11 = null;
    target.mTimeSelectedLl = null;
    target.headerBackIV = null;
    target.headerTitleTV = null;
    target.headerRightTV = null;
    target.mNextTv = null;
    target.tvHours = null;
    target.tvDay = null;
    target.tvMonth = null;
    target.rvData = null;
    target.mDayTv = null;
    target.lineChart = null;
    target.tvUnit = null;

    // Listeners are removed from the saved views because each anonymous listener holds the target,
    // which would otherwise stay reachable from those views.
    weatherStationTvView.setOnClickListener(null);
    weatherStationTvView = null;
    waterStationTvView.setOnClickListener(null);
    waterStationTvView = null;
    headerBackIVView.setOnClickListener(null);
    headerBackIVView = null;
    nextTvView.setOnClickListener(null);
    nextTvView = null;
    tvHoursView.setOnClickListener(null);
    tvHoursView = null;
    tvDayView.setOnClickListener(null);
    tvDayView = null;
    tvMonthView.setOnClickListener(null);
    tvMonthView = null;
  }
}

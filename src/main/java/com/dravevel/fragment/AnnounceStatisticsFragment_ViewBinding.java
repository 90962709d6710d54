/*
 * Binds the six views that AnnounceStatisticsFragment uses and releases them again, using
 * ButterKnife's Unbinder contract. Each lookup is required and typed, so a missing id or a
 * mismatched view class fails in the constructor, not later in the fragment. The header's back
 * button is bound to the ivBack field through the headerBackIV id. unbind nulls the fields and may
 * only be called once.
 */
package com.dravevel.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.scenic.tc.R;

public class AnnounceStatisticsFragment_ViewBinding implements Unbinder {
  private AnnounceStatisticsFragment target;

  public AnnounceStatisticsFragment_ViewBinding(AnnounceStatisticsFragment target, View source) {
    this.target = target;

    target.menuRV = Utils.findRequiredViewAsType(source, R.id.menuRV, "field 'menuRV'", RecyclerView.class);
    target.headerRightTV = Utils.findRequiredViewAsType(source, R.id.headerRightTV, "field 'headerRightTV'", TextView.class);
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    target.todayCountTV = Utils.findRequiredViewAsType(source, R.id.todayCountTV, "field 'todayCountTV'", TextView.class);
    target.totalCountTV = Utils.findRequiredViewAsType(source, R.id.totalCountTV, "field 'totalCountTV'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.headerBackIV, "field 'ivBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    AnnounceStatisticsFragment target = this.target;
    // Guards against a second unbind. The first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuRV = null;
    target.headerRightTV = null;
    target.headerTitleTV = null;
    target.todayCountTV = null;
    target.totalCountTV = null;
    target.ivBack = null;
  }
}

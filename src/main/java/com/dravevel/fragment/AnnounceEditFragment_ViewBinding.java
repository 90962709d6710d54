/*
 * Wires seven views of AnnounceEditFragment from an inflated layout into its fields, and clears
 * them again through ButterKnife's Unbinder contract. The constructor looks up each id under
 * source and casts the view to the field's type. Utils.findRequiredViewAsType fails at once if a
 * view is absent or of another type, so the layout must contain all seven ids. unbind drops the
 * references so the fragment no longer holds views after its layout is gone.
 */
package com.dravevel.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.scenic.tc.R;
import com.dravevel.view.stateload.MultipleStatusView;
import com.flyco.tablayout.CommonTabLayout;

public class AnnounceEditFragment_ViewBinding implements Unbinder {
  private AnnounceEditFragment target;

  public AnnounceEditFragment_ViewBinding(AnnounceEditFragment target, View source) {
    this.target = target;

    target.mStateView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'mStateView'", MultipleStatusView.class);
    target.tabEdit = Utils.findRequiredViewAsType(source, R.id.ctl_announce_edit, "field 'tabEdit'", CommonTabLayout.class);
    target.recyclerEdit = Utils.findRequiredViewAsType(source, R.id.recycler_announce_edit, "field 'recyclerEdit'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'tvTitle'", TextView.class);
    target.swipeRefreshEdit = Utils.findRequiredViewAsType(source, R.id.swipeLayout_announce_edit, "field 'swipeRefreshEdit'", SwipeRefreshLayout.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.headerRightTV, "field 'ivRight'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.headerBackIV, "field 'ivBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    AnnounceEditFragment target = this.target;
    // A null target means unbind already ran. A second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before the fields makes any repeated unbind hit the check above.
    this.target = null;

    target.mStateView = null;
    target.tabEdit = null;
    target.recyclerEdit = null;
    target.tvTitle = null;
    target.swipeRefreshEdit = null;
    target.ivRight = null;
    target.ivBack = null;
  }
}

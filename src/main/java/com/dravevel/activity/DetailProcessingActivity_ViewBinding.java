/*
 * Binds DetailProcessingActivity's view fields, including its image selection view, to views in
 * its layout, and routes clicks on the back, result, upload and rework views to the activity's
 * click method via ButterKnife helpers. The constructor fails as soon as a required view is
 * missing or has the wrong type. unbind clears every field and listener once and throws if called
 * again.
 */
package com.dravevel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.tc.R;
import com.dravevel.view.imgselect.ImageSelectionView;

public class DetailProcessingActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which lets a second unbind be detected.
   */
  private DetailProcessingActivity target;

  /**
   * Only the four clickable views are kept, so that unbind can detach their listeners.
   */
  private View headerBackIVView;
  private View tvResultView;
  private View tvUploadView;
  private View tvReworkView;

  public DetailProcessingActivity_ViewBinding(DetailProcessingActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public DetailProcessingActivity_ViewBinding(final DetailProcessingActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.headerBackIV, "field 'headerBackIV' and method 'click'");
    target.headerBackIV = Utils.castView(view, R.id.headerBackIV, "field 'headerBackIV'", ImageView.class);
    headerBackIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    target.headerRightTV = Utils.findRequiredViewAsType(source, R.id.headerRightTV, "field 'headerRightTV'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
    // Unlike in the other detail screen, tv_phone is bound here only as a field and gets no click
    // listener.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // Cast to the custom ImageSelectionView type; any other view type under this id makes binding
    // throw.
    target.remaksImgselectedview = Utils.findRequiredViewAsType(source, R.id.remaks_imgselectedview, "field 'remaksImgselectedview'", ImageSelectionView.class);
    target.tvAssignTime = Utils.findRequiredViewAsType(source, R.id.tv_assign_time, "field 'tvAssignTime'", TextView.class);
    target.tvDealTime = Utils.findRequiredViewAsType(source, R.id.tv_deal_time, "field 'tvDealTime'", TextView.class);
    // The result, upload and rework views are each bound to a field and given a listener that
    // calls target.click, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.tv_result, "field 'tvResult' and method 'click'");
    target.tvResult = Utils.castView(view, R.id.tv_result, "field 'tvResult'", TextView.class);
    tvResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'click'");
    target.tvUpload = Utils.castView(view, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    tvUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rework, "field 'tvRework' and method 'click'");
    target.tvRework = Utils.castView(view, R.id.tv_rework, "field 'tvRework'", TextView.class);
    tvReworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // tvTime1 and tvTime2 hold the labels that environmentDetail rewrites according to the deal
    // status.
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailProcessingActivity target = this.target;
    // Throws on a second unbind instead of ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBackIV = null;
    target.headerTitleTV = null;
    target.headerRightTV = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvPost = null;
    target.tvPhone = null;
    target.remaksImgselectedview = null;
    target.tvAssignTime = null;
    target.tvDealTime = null;
    target.tvResult = null;
    target.tvUpload = null;
    target.tvRework = null;
    target.tvTime1 = null;
    target.tvTime2 = null;

    // Detaching the listeners drops the callbacks' references to the activity.
    headerBackIVView.setOnClickListener(null);
    headerBackIVView = null;
    tvResultView.setOnClickListener(null);
    tvResultView = null;
    tvUploadView.setOnClickListener(null);
    tvUploadView = null;
    tvReworkView.setOnClickListener(null);
    tvReworkView = null;
  }
}

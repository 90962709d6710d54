/*
 * Looks up the views of a TaskItemActivity layout, stores them in the activity's fields, and sends
 * clicks on eight of those views to the activity's single onViewClicked method. Both constructors
 * end in the two-argument one, which does every lookup and listener setup in one pass. The eight
 * clickable views are also kept in this object's private fields, because unbind needs them to
 * remove the listeners again. unbind works once: it clears target first, so a second call finds
 * null and throws IllegalStateException.
 */
package com.dravevel.activity.task;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.tc.R;
import com.dravevel.view.stateload.MultipleStatusView;

public class TaskItemActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects that the
   * bindings were already released.
   */
  private TaskItemActivity target;

  /**
   * Clickable views held only so unbind can detach their listeners; four of them (back, bl, bj,
   * th) have no matching field on the activity, so this is the only reference to them.
   */
  private View tvZpView;
  private View tvBlView;
  private View tvSbView;
  private View tvQerCbView;
  private View headerBackView;
  private View tvQerBlView;
  private View tvQerBjView;
  private View tvQerThView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or every required lookup below fails.
   */
  public TaskItemActivity_ViewBinding(TaskItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskItemActivity_ViewBinding(final TaskItemActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent from source or the view is not the
    // given class; the quoted text names the field in that error message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'mTvTitle'", TextView.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'mStateView'", MultipleStatusView.class);
    target.mImgTop = Utils.findRequiredViewAsType(source, R.id.ac_ele_total_collect_xq_img, "field 'mImgTop'", ImageView.class);
    target.mTop = Utils.findRequiredViewAsType(source, R.id.ac_ele_total_collect_xq_tv1, "field 'mTop'", TextView.class);
    target.mTopName = Utils.findRequiredViewAsType(source, R.id.ac_ele_total_collect_xq_tv2, "field 'mTopName'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.item_rv, "field 'mRv'", RecyclerView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.ac_ele_total_collect_xq_tv3, "field 'mTvLocation'", TextView.class);
    target.mTvColectPeople = Utils.findRequiredViewAsType(source, R.id.ac_ele_total_collect_xq_tv4, "field 'mTvColectPeople'", TextView.class);
    target.mTvColectPeoplesb = Utils.findRequiredViewAsType(source, R.id.ac_ele_total_collect_xq_tv4_1, "field 'mTvColectPeoplesb'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.ac_ele_total_collect_xq_tv5, "field 'mTvType'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.ac_ele_total_collect_xq_tv6, "field 'mTvPhone'", TextView.class);
    target.mTvRoute = Utils.findRequiredViewAsType(source, R.id.ac_ele_total_collect_xq_tv7, "field 'mTvRoute'", TextView.class);
    target.audioLayout = Utils.findRequiredViewAsType(source, R.id.audio_layout, "field 'audioLayout'", RelativeLayout.class);
    target.chronometer = Utils.findRequiredViewAsType(source, R.id.time_display, "field 'chronometer'", Chronometer.class);
    target.micIcon = Utils.findRequiredViewAsType(source, R.id.mic_icon, "field 'micIcon'", ImageView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'info'", TextView.class);
    target.llButton3 = Utils.findRequiredViewAsType(source, R.id.ll_button_3, "field 'llButton3'", LinearLayout.class);
    // The view is found once and cast separately because it serves both the tvZP field and the
    // click listener, and the raw reference is kept in tvZpView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_zp, "field 'tvZP' and method 'onViewClicked'");
    target.tvZP = Utils.castView(view, R.id.tv_zp, "field 'tvZP'", TextView.class);
    tvZpView = view;
    // Butter Knife's DebouncingOnClickListener ignores further clicks until the current one has
    // been handled. Every listener in this constructor calls the same onViewClicked, so the
    // activity must tell the views apart by the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bl, "field 'tvBl' and method 'onViewClicked'");
    target.tvBl = Utils.castView(view, R.id.tv_bl, "field 'tvBl'", TextView.class);
    tvBlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sb, "field 'tvSb' and method 'onViewClicked'");
    target.tvSb = Utils.castView(view, R.id.tv_sb, "field 'tvSb'", TextView.class);
    tvSbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two layouts and the lcs RecyclerView are bound as fields only and get no click
    // handling.
    target.llbuttondqr = Utils.findRequiredViewAsType(source, R.id.ll_button_dqr, "field 'llbuttondqr'", LinearLayout.class);
    target.llbuttonbj = Utils.findRequiredViewAsType(source, R.id.ll_button_bj, "field 'llbuttonbj'", LinearLayout.class);
    target.mlcs = Utils.findRequiredViewAsType(source, R.id.recycle_lcs, "field 'mlcs'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_qer_cb, "field 'tv_qer_cb' and method 'onViewClicked'");
    target.tv_qer_cb = Utils.castView(view, R.id.tv_qer_cb, "field 'tv_qer_cb'", TextView.class);
    tvQerCbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, the views are bound only for clicks: no activity field is set, so the activity
    // sees them only through the View passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'onViewClicked'");
    headerBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qer_bl, "method 'onViewClicked'");
    tvQerBlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qer_bj, "method 'onViewClicked'");
    tvQerBjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qer_th, "method 'onViewClicked'");
    tvQerThView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TaskItemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later step throws, a repeat call still reports
    // the bindings as cleared.
    this.target = null;

    target.mTvTitle = null;
    target.mStateView = null;
    target.mImgTop = null;
    target.mTop = null;
    target.mTopName = null;
    target.mRv = null;
    target.mTvLocation = null;
    target.mTvColectPeople = null;
    target.mTvColectPeoplesb = null;
    target.mTvType = null;
    target.mTvPhone = null;
    target.mTvRoute = null;
    target.audioLayout = null;
    target.chronometer = null;
    target.micIcon = null;
    target.info = null;
    target.llButton3 = null;
    target.tvZP = null;
    target.tvBl = null;
    target.tvSb = null;
    target.llbuttondqr = null;
    target.llbuttonbj = null;
    target.mlcs = null;
    target.tv_qer_cb = null;

    // The held views are used here because the activity fields were just nulled and four of these
    // views never had one; detaching each listener drops its hidden reference to target.
    tvZpView.setOnClickListener(null);
    tvZpView = null;
    tvBlView.setOnClickListener(null);
    tvBlView = null;
    tvSbView.setOnClickListener(null);
    tvSbView = null;
    tvQerCbView.setOnClickListener(null);
    tvQerCbView = null;
    headerBackView.setOnClickListener(null);
    headerBackView = null;
    tvQerBlView.setOnClickListener(null);
    tvQerBlView = null;
    tvQerBjView.setOnClickListener(null);
    tvQerBjView = null;
    tvQerThView.setOnClickListener(null);
    tvQerThView = null;
  }
}

/*
 * Binds the views of a task-management screen onto fields of TaskManageListActivity and sends
 * clicks from sixteen views to that activity's single onViewClicked(View) handler. The constructor
 * finds each required view by resource ID under a root view, casts it and stores it in an activity
 * field. Every view that gets a click listener is also kept in a private field of this binder.
 * unbind() undoes the work in reverse: it drops the activity reference, nulls every bound activity
 * field, then detaches and forgets every listener. The binder is meant to be built once and
 * unbound at most once; a second unbind throws.
 */
package com.dravevel.activity.task;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.tc.R;
import com.dravevel.view.stateload.MultipleStatusView;

/**
 * Implements Butter Knife's Unbinder, so an owner can keep the instance returned at bind time and
 * call unbind() when the activity's views should be released.
 */
public class TaskManageListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). A null value is how unbind() detects that bindings
   * were already cleared.
   */
  private TaskManageListActivity target;

  /**
   * Each of these fields keeps the exact view that received a DebouncingOnClickListener, so
   * unbind() can remove that listener without a second lookup.
   */
  private View personClickView;
  private View bottomClickView;
  private View videoPlayClickView;
  private View videoDelClickView;
  private View addVideoClickView;
  private View zpClickView;
  private View blClickView;
  private View sbClickView;
  private View blTjClickView;
  private View blBlClickView;
  /**
   * From here on the click views have no matching activity field. The binder holds the only
   * reference to them, so these fields are the only way unbind() can reach their listeners.
   */
  private View headerBackClickView;
  private View zpTjClickView;
  private View sbTjClickView;
  private View qerBlClickView;
  private View qerCbClickView;
  private View thTjClickView;

  /**
   * Uses the window's decor view as the search root, so every lookup covers the whole activity
   * window. The layout must already be in the window, or the first required lookup fails.
   */
  public TaskManageListActivity_ViewBinding(TaskManageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any view whose subtree holds all the listed IDs. Every lookup is required, so
   * one missing ID stops the whole binding with an exception and no binder is returned.
   */
  public TaskManageListActivity_ViewBinding(final TaskManageListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception whose message carries the quoted field
    // description when the ID is absent or the view has another type. That description makes a
    // layout mismatch easy to trace.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'mTvTitle'", TextView.class);
    // One local is reused for every view that needs both a field and a listener. It is always
    // reassigned before use, so no state carries over between bindings.
    View view;
    // Views that are both stored and clickable are looked up once, then cast. That way the field,
    // the kept click view and the listener all refer to the same instance.
    view = Utils.findRequiredView(source, R.id.ac_ele_total_collect_xq_tv8, "field 'mTvPersion' and method 'onViewClicked'");
    target.mTvPersion = Utils.castView(view, R.id.ac_ele_total_collect_xq_tv8, "field 'mTvPersion'", TextView.class);
    personClickView = view;
    // Every listener in this constructor forwards to the same onViewClicked, so the activity can
    // tell the sources apart only by the View it receives, for example by its ID. The debouncing
    // base class drops a click that arrives while a previous click's re-enable is still pending,
    // so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvPerPhone = Utils.findRequiredViewAsType(source, R.id.ac_ele_total_collect_xq_tv9, "field 'mTvPerPhone'", TextView.class);
    target.mImgTop = Utils.findRequiredViewAsType(source, R.id.ac_ele_total_collect_xq_img, "field 'mImgTop'", ImageView.class);
    target.mTop = Utils.findRequiredViewAsType(source, R.id.ac_ele_total_collect_xq_tv1, "field 'mTop'", TextView.class);
    target.mTopName = Utils.findRequiredViewAsType(source, R.id.ac_ele_total_collect_xq_tv2, "field 'mTopName'", TextView.class);
    // mRv and mShowRv, bound further down, are separate RecyclerViews. Each is tied to its own ID,
    // so the adapters that fill them must not be swapped.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.item_rv, "field 'mRv'", RecyclerView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.ac_ele_total_collect_xq_tv3, "field 'mTvLocation'", TextView.class);
    target.mTvColectPeople = Utils.findRequiredViewAsType(source, R.id.ac_ele_total_collect_xq_tv4, "field 'mTvColectPeople'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.ac_ele_total_collect_xq_tv5, "field 'mTvType'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.ac_ele_total_collect_xq_tv6, "field 'mTvPhone'", TextView.class);
    target.mTvRoute = Utils.findRequiredViewAsType(source, R.id.ac_ele_total_collect_xq_tv7, "field 'mTvRoute'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.ac_ele_total_collect_xq_et, "field 'mEtContent'", EditText.class);
    target.mEtcljg = Utils.findRequiredViewAsType(source, R.id.et_cljg, "field 'mEtcljg'", EditText.class);
    target.mLlNoBianji = Utils.findRequiredViewAsType(source, R.id.ele_ll_nobianji, "field 'mLlNoBianji'", LinearLayout.class);
    target.mLlCanSected = Utils.findRequiredViewAsType(source, R.id.activity_electron_total_collect_xq_fenpei, "field 'mLlCanSected'", LinearLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.ele_tv_chuliname, "field 'mTvName'", TextView.class);
    target.mLlYichuli = Utils.findRequiredViewAsType(source, R.id.ele_ll_nobianji_jieguo, "field 'mLlYichuli'", LinearLayout.class);
    target.mLlEditext = Utils.findRequiredViewAsType(source, R.id.ll_etest, "field 'mLlEditext'", LinearLayout.class);
    target.mTvDelayName = Utils.findRequiredViewAsType(source, R.id.ac_ele_chuliname, "field 'mTvDelayName'", TextView.class);
    target.mTvqi = Utils.findRequiredViewAsType(source, R.id.ac_ele_total_dataline, "field 'mTvqi'", TextView.class);
    target.mTvtaskContent = Utils.findRequiredViewAsType(source, R.id.ac_ele_total_content, "field 'mTvtaskContent'", TextView.class);
    target.mTvdettime = Utils.findRequiredViewAsType(source, R.id.ac_ele_total_datatime, "field 'mTvdettime'", TextView.class);
    target.mTvFinish = Utils.findRequiredViewAsType(source, R.id.ac_ele_chulitime, "field 'mTvFinish'", TextView.class);
    // The bottom TextView is both a field and a click source. The activity can change its text or
    // visibility and still get its clicks through onViewClicked.
    view = Utils.findRequiredView(source, R.id.ac_ele_total_collect_xq_tvqueding, "field 'mTvBottom' and method 'onViewClicked'");
    target.mTvBottom = Utils.castView(view, R.id.ac_ele_total_collect_xq_tvqueding, "field 'mTvBottom'", TextView.class);
    bottomClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The picture grid is bound only as a field. This binder gives it no item or click listener.
    target.uploadGridView = Utils.findRequiredViewAsType(source, R.id.grid_upload_pictures, "field 'uploadGridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.fiv_play, "field 'imgVideoPlay' and method 'onViewClicked'");
    target.imgVideoPlay = Utils.castView(view, R.id.fiv_play, "field 'imgVideoPlay'", ImageView.class);
    videoPlayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgShowVideo = Utils.findRequiredViewAsType(source, R.id.fiv_show2, "field 'imgShowVideo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_video_del, "field 'mImgVideoDel' and method 'onViewClicked'");
    target.mImgVideoDel = Utils.castView(view, R.id.img_video_del, "field 'mImgVideoDel'", ImageView.class);
    videoDelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The add-video image is clickable. The play and delete images above use the same listener
    // pattern, so all three video actions reach onViewClicked with their own views.
    view = Utils.findRequiredView(source, R.id.fiv_show, "field 'imgAddVideo' and method 'onViewClicked'");
    target.imgAddVideo = Utils.castView(view, R.id.fiv_show, "field 'imgAddVideo'", ImageView.class);
    addVideoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mShowRv = Utils.findRequiredViewAsType(source, R.id.rv_showimg, "field 'mShowRv'", RecyclerView.class);
    target.mll_img = Utils.findRequiredViewAsType(source, R.id.ll_imgup, "field 'mll_img'", LinearLayout.class);
    // The cast targets the project's MultipleStatusView type. If the layout declares a different
    // class under multipleStatusView, binding fails at this line.
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'mStateView'", MultipleStatusView.class);
    target.chronometer = Utils.findRequiredViewAsType(source, R.id.time_display, "field 'chronometer'", Chronometer.class);
    // The audio views from here to mImgAudioDel are bound as plain fields. This binder attaches no
    // listener to any of them.
    target.mImgAudio = Utils.findRequiredViewAsType(source, R.id.img_audio, "field 'mImgAudio'", ImageView.class);
    target.audioLayout = Utils.findRequiredViewAsType(source, R.id.audio_layout, "field 'audioLayout'", RelativeLayout.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'info'", TextView.class);
    target.micIcon = Utils.findRequiredViewAsType(source, R.id.mic_icon, "field 'micIcon'", ImageView.class);
    target.mImgAudioTag = Utils.findRequiredViewAsType(source, R.id.img_audio_tag, "field 'mImgAudioTag'", ImageView.class);
    target.mImgAudioPlay = Utils.findRequiredViewAsType(source, R.id.audio_play, "field 'mImgAudioPlay'", ImageView.class);
    target.mImgAudioDel = Utils.findRequiredViewAsType(source, R.id.img_audio_del, "field 'mImgAudioDel'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_zp, "field 'tvZP' and method 'onViewClicked'");
    target.tvZP = Utils.castView(view, R.id.tv_zp, "field 'tvZP'", TextView.class);
    zpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bl, "field 'tvBl' and method 'onViewClicked'");
    target.tvBl = Utils.castView(view, R.id.tv_bl, "field 'tvBl'", TextView.class);
    blClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sb, "field 'tvSb' and method 'onViewClicked'");
    target.tvSb = Utils.castView(view, R.id.tv_sb, "field 'tvSb'", TextView.class);
    sbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These layouts and the EditText are plain fields with no listener. The activity typically
    // toggles such containers to show or hide groups of buttons.
    target.llButton3 = Utils.findRequiredViewAsType(source, R.id.ll_button_3, "field 'llButton3'", LinearLayout.class);
    target.llsb = Utils.findRequiredViewAsType(source, R.id.ll_sb, "field 'llsb'", LinearLayout.class);
    target.llth = Utils.findRequiredViewAsType(source, R.id.ll_th, "field 'llth'", LinearLayout.class);
    target.etsb = Utils.findRequiredViewAsType(source, R.id.et_sb, "field 'etsb'", EditText.class);
    target.llbuttondqr = Utils.findRequiredViewAsType(source, R.id.ll_button_dqr, "field 'llbuttondqr'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_bl_tj, "field 'tvbltj' and method 'onViewClicked'");
    target.tvbltj = Utils.castView(view, R.id.tv_bl_tj, "field 'tvbltj'", TextView.class);
    blTjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bl_bl, "field 'tvblbl' and method 'onViewClicked'");
    target.tvblbl = Utils.castView(view, R.id.tv_bl_bl, "field 'tvblbl'", TextView.class);
    blBlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The description names only the method, because no activity field exists for this view. It is
    // stored solely in headerBackClickView so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'onViewClicked'");
    headerBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zp_tj, "method 'onViewClicked'");
    zpTjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sb_tj, "method 'onViewClicked'");
    sbTjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qer_bl, "method 'onViewClicked'");
    qerBlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qer_cb, "method 'onViewClicked'");
    qerCbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This click source is a layout ID rather than a TextView. Because findRequiredView needs no
    // cast, any View type at ll_th_tj works here.
    view = Utils.findRequiredView(source, R.id.ll_th_tj, "method 'onViewClicked'");
    thTjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied into a local before it is cleared, so the rest of the method still
    // reaches the activity after this.target becomes null.
    TaskManageListActivity target = this.target;
    // Guards against double unbinding. After the first call this.target is null, so any later call
    // throws instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other work. If a later step throws, a retry still reports
    // the bindings as cleared instead of running twice.
    this.target = null;

    // Each activity field is nulled, so after unbind() activity code that reads these views gets
    // null. The activity no longer holds references into the released view tree.
    target.mTvTitle = null;
    target.mTvPersion = null;
    target.mTvPerPhone = null;
    target.mImgTop = null;
    target.mTop = null;
    target.mTopName = null;
    target.mRv = null;
    target.mTvLocation = null;
    target.mTvColectPeople = null;
    target.mTvType = null;
    target.mTvPhone = null;
    target.mTvRoute = null;
    target.mEtContent = null;
    target.mEtcljg = null;
    target.mLlNoBianji = null;
    target.mLlCanSected = null;
    target.mTvName = null;
    target.mLlYichuli = null;
    target.mLlEditext = null;
    target.mTvDelayName = null;
    target.mTvqi = null;
    target.mTvtaskContent = null;
    target.mTvdettime = null;
    target.mTvFinish = null;
    target.mTvBottom = null;
    target.uploadGridView = null;
    target.imgVideoPlay = null;
    target.imgShowVideo = null;
    target.mImgVideoDel = null;
    target.imgAddVideo = null;
    target.mShowRv = null;
    target.mll_img = null;
    target.mStateView = null;
    target.chronometer = null;
    target.mImgAudio = null;
    target.audioLayout = null;
    target.info = null;
    target.micIcon = null;
    target.mImgAudioTag = null;
    target.mImgAudioPlay = null;
    target.mImgAudioDel = null;
    target.tvZP = null;
    target.tvBl = null;
    target.tvSb = null;
    target.llButton3 = null;
    target.llsb = null;
    target.llth = null;
    target.etsb = null;
    target.llbuttondqr = null;
    target.tvbltj = null;
    target.tvblbl = null;

    // Each anonymous listener holds the final target parameter. Removing the listener breaks that
    // path from the view back to the activity. None of these fields can be null here, because the
    // constructor either set all sixteen or threw before a binder existed.
    personClickView.setOnClickListener(null);
    personClickView = null;
    bottomClickView.setOnClickListener(null);
    bottomClickView = null;
    videoPlayClickView.setOnClickListener(null);
    videoPlayClickView = null;
    videoDelClickView.setOnClickListener(null);
    videoDelClickView = null;
    addVideoClickView.setOnClickListener(null);
    addVideoClickView = null;
    zpClickView.setOnClickListener(null);
    zpClickView = null;
    blClickView.setOnClickListener(null);
    blClickView = null;
    sbClickView.setOnClickListener(null);
    sbClickView = null;
    blTjClickView.setOnClickListener(null);
    blTjClickView = null;
    blBlClickView.setOnClickListener(null);
    blBlClickView = null;
    headerBackClickView.setOnClickListener(null);
    headerBackClickView = null;
    zpTjClickView.setOnClickListener(null);
    zpTjClickView = null;
    sbTjClickView.setOnClickListener(null);
    sbTjClickView = null;
    qerBlClickView.setOnClickListener(null);
    qerBlClickView = null;
    qerCbClickView.setOnClickListener(null);
    qerCbClickView = null;
    // This is the last of the sixteen click views, so after this line the binder holds no view and
    // no activity reference.
    thTjClickView.setOnClickListener(null);
    thTjClickView = null;
  }
}

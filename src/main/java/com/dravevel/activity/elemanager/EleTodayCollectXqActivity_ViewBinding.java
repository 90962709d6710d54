/*
 * Finds the views of an EleTodayCollectXqActivity layout, assigns forty-two of them to the
 * activity's fields and sends clicks on eight of them to the activity's onViewClicked method.
 * Everything happens in the constructor in one pass, so the layout has to exist before it runs.
 * unbind undoes the work by nulling those fields and removing the eight listeners. The class keeps
 * its own reference to each clickable view because unbind needs to reach them after the activity's
 * fields are gone. A binding can be unbound once; a null target marks it spent.
 */
package com.dravevel.activity.elemanager;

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

public class EleTodayCollectXqActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses the null to reject a second call.
   */
  private EleTodayCollectXqActivity target;

  /**
   * Held only for unbind. There is one such field per clickable view, and views that are only
   * stored, not clicked, get none.
   */
  private View personView;

  private View timeLeftView;

  private View timeRightView;

  private View submitView;

  private View videoPlayView;

  private View videoDelView;

  private View addVideoView;

  private View headerBackView;

  /**
   * Searches the window's decor view, which holds the content once setContentView has run; calling
   * this earlier makes the first required lookup throw.
   */
  public EleTodayCollectXqActivity_ViewBinding(EleTodayCollectXqActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * An absent id or a view of the wrong class makes the Utils lookups throw IllegalStateException
   * with the quoted field text, so the layout must contain all of these views for binding to
   * complete.
   */
  public EleTodayCollectXqActivity_ViewBinding(final EleTodayCollectXqActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'mTvTitle'", TextView.class);
    // The person text view doubles as a button: it is stored in mTvPersion and also clicked. It is
    // therefore fetched untyped, cast separately, then kept for unbind.
    view = Utils.findRequiredView(source, R.id.ac_ele_total_collect_xq_tv8, "field 'mTvPersion' and method 'onViewClicked'");
    target.mTvPersion = Utils.castView(view, R.id.ac_ele_total_collect_xq_tv8, "field 'mTvPersion'", TextView.class);
    personView = view;
    // The debouncing listener ignores a click if any debounced click was accepted earlier in the
    // same main-thread frame, since the enabled flag is shared by all instances. Two quick taps on
    // different views here yield one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPerPhone = Utils.findRequiredViewAsType(source, R.id.ac_ele_total_collect_xq_tv9, "field 'mTvPerPhone'", TextView.class);
    target.mImgTop = Utils.findRequiredViewAsType(source, R.id.ac_ele_total_collect_xq_img, "field 'mImgTop'", ImageView.class);
    target.mTop = Utils.findRequiredViewAsType(source, R.id.ac_ele_total_collect_xq_tv1, "field 'mTop'", TextView.class);
    target.mTopName = Utils.findRequiredViewAsType(source, R.id.ac_ele_total_collect_xq_tv2, "field 'mTopName'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.item_rv, "field 'mRv'", RecyclerView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.ac_ele_total_collect_xq_tv3, "field 'mTvLocation'", TextView.class);
    target.mTvColectPeople = Utils.findRequiredViewAsType(source, R.id.ac_ele_total_collect_xq_tv4, "field 'mTvColectPeople'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.ac_ele_total_collect_xq_tv5, "field 'mTvType'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.ac_ele_total_collect_xq_tv6, "field 'mTvPhone'", TextView.class);
    target.mTvRoute = Utils.findRequiredViewAsType(source, R.id.ac_ele_total_collect_xq_tv7, "field 'mTvRoute'", TextView.class);
    // The two time views both carry listeners into the same onViewClicked, so that method must
    // branch on the passed view to know which was tapped.
    view = Utils.findRequiredView(source, R.id.ac_ele_total_collect_xq_tv10, "field 'mTvTimeLeft' and method 'onViewClicked'");
    target.mTvTimeLeft = Utils.castView(view, R.id.ac_ele_total_collect_xq_tv10, "field 'mTvTimeLeft'", TextView.class);
    timeLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_ele_total_collect_xq_tv11, "field 'mTvTimeRight' and method 'onViewClicked'");
    target.mTvTimeRight = Utils.castView(view, R.id.ac_ele_total_collect_xq_tv11, "field 'mTvTimeRight'", TextView.class);
    timeRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.ac_ele_total_collect_xq_et, "field 'mEtContent'", EditText.class);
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
    view = Utils.findRequiredView(source, R.id.ac_ele_total_collect_xq_tvqueding, "field 'mTvBottom' and method 'onViewClicked'");
    target.mTvBottom = Utils.castView(view, R.id.ac_ele_total_collect_xq_tvqueding, "field 'mTvBottom'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.uploadGridView = Utils.findRequiredViewAsType(source, R.id.grid_upload_pictures, "field 'uploadGridView'", GridView.class);
    // The video play, delete and add views are all clickable. imgShowVideo between them is only
    // stored, so it has no retention field and no listener.
    view = Utils.findRequiredView(source, R.id.fiv_play, "field 'imgVideoPlay' and method 'onViewClicked'");
    target.imgVideoPlay = Utils.castView(view, R.id.fiv_play, "field 'imgVideoPlay'", ImageView.class);
    videoPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgShowVideo = Utils.findRequiredViewAsType(source, R.id.fiv_show2, "field 'imgShowVideo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_video_del, "field 'mImgVideoDel' and method 'onViewClicked'");
    target.mImgVideoDel = Utils.castView(view, R.id.img_video_del, "field 'mImgVideoDel'", ImageView.class);
    videoDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fiv_show, "field 'imgAddVideo' and method 'onViewClicked'");
    target.imgAddVideo = Utils.castView(view, R.id.fiv_show, "field 'imgAddVideo'", ImageView.class);
    addVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mShowRv = Utils.findRequiredViewAsType(source, R.id.rv_showimg, "field 'mShowRv'", RecyclerView.class);
    target.mll_img = Utils.findRequiredViewAsType(source, R.id.ll_imgup, "field 'mll_img'", LinearLayout.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'mStateView'", MultipleStatusView.class);
    target.chronometer = Utils.findRequiredViewAsType(source, R.id.time_display, "field 'chronometer'", Chronometer.class);
    // These audio views, the play and delete images included, are bound for display only; this
    // class gives none of them a click listener.
    target.mImgAudio = Utils.findRequiredViewAsType(source, R.id.img_audio, "field 'mImgAudio'", ImageView.class);
    target.audioLayout = Utils.findRequiredViewAsType(source, R.id.audio_layout, "field 'audioLayout'", RelativeLayout.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'info'", TextView.class);
    target.micIcon = Utils.findRequiredViewAsType(source, R.id.mic_icon, "field 'micIcon'", ImageView.class);
    target.mImgAudioTag = Utils.findRequiredViewAsType(source, R.id.img_audio_tag, "field 'mImgAudioTag'", ImageView.class);
    target.mImgAudioPlay = Utils.findRequiredViewAsType(source, R.id.audio_play, "field 'mImgAudioPlay'", ImageView.class);
    target.mImgAudioDel = Utils.findRequiredViewAsType(source, R.id.img_audio_del, "field 'mImgAudioDel'", ImageView.class);
    // The header back view is only clicked, never stored, so its lookup string names just the
    // method.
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
    // The local copy plus the immediate clearing of this.target means a second unbind throws
    // before touching any field.
    EleTodayCollectXqActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all forty-two fields releases the views from the activity; a field added in the
    // constructor but left out here keeps its view reachable.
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
    target.mTvTimeLeft = null;
    target.mTvTimeRight = null;
    target.mEtContent = null;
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

    // Removing each listener breaks the link from the views back to the activity held by the
    // anonymous listeners, so no click can reach onViewClicked after unbind.
    personView.setOnClickListener(null);
    personView = null;
    timeLeftView.setOnClickListener(null);
    timeLeftView = null;
    timeRightView.setOnClickListener(null);
    timeRightView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    videoPlayView.setOnClickListener(null);
    videoPlayView = null;
    videoDelView.setOnClickListener(null);
    videoDelView = null;
    addVideoView.setOnClickListener(null);
    addVideoView = null;
    headerBackView.setOnClickListener(null);
    headerBackView = null;
  }
}

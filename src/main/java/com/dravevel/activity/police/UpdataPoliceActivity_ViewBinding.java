/*
 * Binds the views of an UpdataPoliceActivity layout to the activity's fields and sends clicks on
 * ten of those views to the activity's single onViewClicked handler. The constructor looks up each
 * required view by id under the source view, casts it to the expected widget type and assigns it
 * to the target. Each clickable view is also kept in a private field here, so that unbind can
 * detach its listener later. unbind reverses both steps and may run only once per instance.
 */
package com.dravevel.activity.police;

import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.tc.R;

public class UpdataPoliceActivity_ViewBinding implements Unbinder {
  /**
   * Points to the bound activity until unbind, which sets it to null to mark the bindings as
   * cleared.
   */
  private UpdataPoliceActivity target;

  /**
   * This field and the nine View fields below hold each view that gets a click listener, so unbind
   * can remove it. Five of them (map, back, start, stop, confirm) have no matching field on the
   * activity, so they are only reachable here.
   */
  private View addVideoView;

  private View videoPlayView;

  private View audioPlayView;

  private View videoDelView;

  private View audioDelView;

  private View mapOpenView;

  private View headerBackView;

  private View startView;

  private View stopView;

  private View confirmView;

  public UpdataPoliceActivity_ViewBinding(UpdataPoliceActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this runs, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public UpdataPoliceActivity_ViewBinding(final UpdataPoliceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and its
    // message includes the quoted description. So the layout must contain every id bound in this
    // constructor.
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    target.mTvShowContent = Utils.findRequiredViewAsType(source, R.id.ll_showcontent, "field 'mTvShowContent'", LinearLayout.class);
    target.imgStart = Utils.findRequiredViewAsType(source, R.id.img_start, "field 'imgStart'", ImageView.class);
    target.imgStop = Utils.findRequiredViewAsType(source, R.id.img_stop, "field 'imgStop'", ImageView.class);
    target.imgShowVideo = Utils.findRequiredViewAsType(source, R.id.fiv_show2, "field 'imgShowVideo'", ImageView.class);
    // The lookup and the cast are split so the same view can be stored on the activity, kept in
    // addVideoView and given a listener. The description names both the field and the method for
    // error messages.
    view = Utils.findRequiredView(source, R.id.fiv_show, "field 'imgAddVideo' and method 'onViewClicked'");
    target.imgAddVideo = Utils.castView(view, R.id.fiv_show, "field 'imgAddVideo'", ImageView.class);
    addVideoView = view;
    // DebouncingOnClickListener drops taps that come in quick succession, so a burst of taps
    // reaches onViewClicked once. Every listener here calls the same handler, which must tell the
    // views apart by the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fiv_play, "field 'imgVideoPlay' and method 'onViewClicked'");
    target.imgVideoPlay = Utils.castView(view, R.id.fiv_play, "field 'imgVideoPlay'", ImageView.class);
    videoPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.audioLayout = Utils.findRequiredViewAsType(source, R.id.audio_layout, "field 'audioLayout'", RelativeLayout.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'info'", TextView.class);
    target.micIcon = Utils.findRequiredViewAsType(source, R.id.mic_icon, "field 'micIcon'", ImageView.class);
    target.chronometer = Utils.findRequiredViewAsType(source, R.id.time_display, "field 'chronometer'", Chronometer.class);
    target.mImgAudio = Utils.findRequiredViewAsType(source, R.id.img_audio, "field 'mImgAudio'", ImageView.class);
    target.mImgAudioTag = Utils.findRequiredViewAsType(source, R.id.img_audio_tag, "field 'mImgAudioTag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.audio_play, "field 'mImgAudioPlay' and method 'onViewClicked'");
    target.mImgAudioPlay = Utils.castView(view, R.id.audio_play, "field 'mImgAudioPlay'", ImageView.class);
    audioPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_event_title, "field 'mTvTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_event_time, "field 'mTvTime'", TextView.class);
    target.mTvAdress = Utils.findRequiredViewAsType(source, R.id.tv_event_adress, "field 'mTvAdress'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.y_et_content_collect, "field 'mEtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_video_del, "field 'mImgVideoDel' and method 'onViewClicked'");
    target.mImgVideoDel = Utils.castView(view, R.id.img_video_del, "field 'mImgVideoDel'", ImageView.class);
    videoDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_audio_del, "field 'mImgAudioDel' and method 'onViewClicked'");
    target.mImgAudioDel = Utils.castView(view, R.id.img_audio_del, "field 'mImgAudioDel'", ImageView.class);
    audioDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view and the next four are bound only for their clicks; no activity field receives
    // them.
    view = Utils.findRequiredView(source, R.id.ll_map_open, "method 'onViewClicked'");
    mapOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.headerBackIV, "method 'onViewClicked'");
    headerBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_start, "method 'onViewClicked'");
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_stop, "method 'onViewClicked'");
    stopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_electron_tv_queding, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so the nulling below can still
    // reach the activity.
    UpdataPoliceActivity target = this.target;
    // A second call to unbind, or a call after the target is cleared, throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view references; the activity's code must not use these fields after
    // unbind.
    target.headerTitleTV = null;
    target.mTvShowContent = null;
    target.imgStart = null;
    target.imgStop = null;
    target.imgShowVideo = null;
    target.imgAddVideo = null;
    target.imgVideoPlay = null;
    target.audioLayout = null;
    target.info = null;
    target.micIcon = null;
    target.chronometer = null;
    target.mImgAudio = null;
    target.mImgAudioTag = null;
    target.mImgAudioPlay = null;
    target.mTvTitle = null;
    target.mTvTime = null;
    target.mTvAdress = null;
    target.mEtContent = null;
    target.mImgVideoDel = null;
    target.mImgAudioDel = null;

    // Removing each listener drops the anonymous listener that captured the activity, so the views
    // no longer keep the activity alive.
    addVideoView.setOnClickListener(null);
    addVideoView = null;
    videoPlayView.setOnClickListener(null);
    videoPlayView = null;
    audioPlayView.setOnClickListener(null);
    audioPlayView = null;
    videoDelView.setOnClickListener(null);
    videoDelView = null;
    audioDelView.setOnClickListener(null);
    audioDelView = null;
    mapOpenView.setOnClickListener(null);
    mapOpenView = null;
    headerBackView.setOnClickListener(null);
    headerBackView = null;
    startView.setOnClickListener(null);
    startView = null;
    stopView.setOnClickListener(null);
    stopView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}

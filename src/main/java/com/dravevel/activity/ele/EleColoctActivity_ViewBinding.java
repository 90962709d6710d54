/*
 * Connects the collect activity's twenty view fields to views found by id under a root view. Taps
 * on eight of those views are routed to the activity's single onViewClicked(View) through
 * debounced listeners. Each clickable view is also kept in a field of its own so that unbind can
 * remove its listener later. unbind may run only once: it clears target, nulls all twenty fields,
 * detaches the eight listeners and drops those references, and a second call throws
 * IllegalStateException. Construction fails if the layout lacks any of the required ids.
 */
package com.dravevel.activity.ele;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.tc.R;

public class EleColoctActivity_ViewBinding implements Unbinder {
  private EleColoctActivity target;

  /**
   * Holds the back icon only so unbind can detach its click listener; the seven fields below do
   * the same for the other clickable views.
   */
  private View headerBackView;

  private View typeBtnView;

  private View videoPlayView;

  private View videoDelView;

  private View addVideoView;

  private View audioPlayView;

  private View audioDelView;

  private View quedingView;

  @UiThread
  public EleColoctActivity_ViewBinding(EleColoctActivity target) {
    // Searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EleColoctActivity_ViewBinding(final EleColoctActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view follows the same steps: find it, cast it into the activity field, keep
    // it for unbind, then attach a listener.
    view = Utils.findRequiredView(source, R.id.headerBackIV, "field 'headerBackIV' and method 'onViewClicked'");
    target.headerBackIV = Utils.castView(view, R.id.headerBackIV, "field 'headerBackIV'", ImageView.class);
    headerBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the tapped view p0, so the one onViewClicked(View) receives
        // which of the eight views was pressed.
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'mTitle'", TextView.class);
    target.uploadGridView = Utils.findRequiredViewAsType(source, R.id.grid_upload_pictures, "field 'uploadGridView'", GridView.class);
    // collect_di is cast to TextView, not EditText, so any TextView type in the layout satisfies
    // this binding.
    target.mEtLocation = Utils.findRequiredViewAsType(source, R.id.collect_di, "field 'mEtLocation'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.y_et_content_collect, "field 'mEtContent'", EditText.class);
    target.mEtTopName = Utils.findRequiredViewAsType(source, R.id.tv_content_yan, "field 'mEtTopName'", EditText.class);
    // btn_typeshijian must be a Button, or the cast fails with the quoted description.
    view = Utils.findRequiredView(source, R.id.btn_typeshijian, "field 'mTypeBtn' and method 'onViewClicked'");
    target.mTypeBtn = Utils.castView(view, R.id.btn_typeshijian, "field 'mTypeBtn'", Button.class);
    typeBtnView = view;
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
    // fiv_show2 is bound without a click listener, unlike fiv_show below it, which is bound to
    // imgAddVideo.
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
    // The chronometer and the audio views from here through img_audio_tag are bound for display
    // only, with no listener attached.
    target.chronometer = Utils.findRequiredViewAsType(source, R.id.time_display, "field 'chronometer'", Chronometer.class);
    target.mImgAudio = Utils.findRequiredViewAsType(source, R.id.img_audio, "field 'mImgAudio'", ImageView.class);
    target.audioLayout = Utils.findRequiredViewAsType(source, R.id.audio_layout, "field 'audioLayout'", RelativeLayout.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'info'", TextView.class);
    target.micIcon = Utils.findRequiredViewAsType(source, R.id.mic_icon, "field 'micIcon'", ImageView.class);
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
    view = Utils.findRequiredView(source, R.id.img_audio_del, "field 'mImgAudioDel' and method 'onViewClicked'");
    target.mImgAudioDel = Utils.castView(view, R.id.img_audio_del, "field 'mImgAudioDel'", ImageView.class);
    audioDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last clickable binding: ac_electron_tv_queding is a TextView that forwards taps like the
    // others.
    view = Utils.findRequiredView(source, R.id.ac_electron_tv_queding, "field 'mqueding' and method 'onViewClicked'");
    target.mqueding = Utils.castView(view, R.id.ac_electron_tv_queding, "field 'mqueding'", TextView.class);
    quedingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EleColoctActivity target = this.target;
    // Guards against a repeated unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's fields in the same order they were bound.
    target.headerBackIV = null;
    target.mTitle = null;
    target.uploadGridView = null;
    target.mEtLocation = null;
    target.mEtContent = null;
    target.mEtTopName = null;
    target.mTypeBtn = null;
    target.imgVideoPlay = null;
    target.imgShowVideo = null;
    target.mImgVideoDel = null;
    target.imgAddVideo = null;
    target.chronometer = null;
    target.mImgAudio = null;
    target.audioLayout = null;
    target.info = null;
    target.micIcon = null;
    target.mImgAudioTag = null;
    target.mImgAudioPlay = null;
    target.mImgAudioDel = null;
    target.mqueding = null;

    // Detaching each listener before dropping the reference stops a retained view from still
    // calling into the activity after unbind.
    headerBackView.setOnClickListener(null);
    headerBackView = null;
    typeBtnView.setOnClickListener(null);
    typeBtnView = null;
    videoPlayView.setOnClickListener(null);
    videoPlayView = null;
    videoDelView.setOnClickListener(null);
    videoDelView = null;
    addVideoView.setOnClickListener(null);
    addVideoView = null;
    audioPlayView.setOnClickListener(null);
    audioPlayView = null;
    audioDelView.setOnClickListener(null);
    audioDelView = null;
    quedingView.setOnClickListener(null);
    quedingView = null;
  }
}

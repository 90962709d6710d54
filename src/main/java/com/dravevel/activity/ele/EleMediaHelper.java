/*
 * Runs the attachment section shared by patrol screens: up to nine picked images in a grid, one
 * captured video and one press-and-hold audio recording. The owning activity passes in its views
 * and must forward onActivityResult, which adds picker paths or records the captured video path.
 * videoPath and audioPath decide what exists; showVideo and showAudio redraw visibility from them.
 * upload() sends every local file in one batch and splits the comma-separated addresses it gets
 * back into images, video and audio by position.
 */
package com.dravevel.activity.ele;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Chronometer;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravevel.common.CommonUtils;
import com.dravevel.http.FileUpload;
import com.dravevel.scenic.tc.R;
import com.dravevel.util.ImgUtils;
import com.dravevel.util.ToastUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 巡更采集/处理界面共用的附件区: 图片表格(选图、删除)、一段视频(拍摄、播放、删除)、一段录音(按住录音、播放、删除),
 * 提交时把本地文件上传, 回传图片/视频/录音地址
 */
public class EleMediaHelper {
    /**
     * Request codes the owning activity must forward unchanged to onActivityResult.
     */
    public static final int REQUEST_IMG = 23;
    public static final int REQUEST_VIDEO = 24;
    /**
     * Image cap: at this count the grid drops its add cell, and the picker is limited to the room
     * left.
     */
    private static final int MAX_IMG = 9;

    public interface OnUploaded {
        void uploaded(String imgs, String video, String audio);

        void failed();
    }

    private final Activity activity;
    private final List<String> imgList = new ArrayList<>();
    private final ImgAdapter imgAdapter = new ImgAdapter();
    private final ImageView addVideo, showVideo, playVideo, delVideo, audioTag, audioPlay, audioDel;
    private final RelativeLayout audioLayout;
    private final TextView info;
    private final Chronometer chronometer;
    /**
     * Null when no video is attached; set only from an OK capture result.
     */
    private String videoPath;
    private String audioPath;
    /**
     * The file the camera is asked to write, kept so the result handler can check that it exists.
     */
    private File videoFile;
    /**
     * Non-null only while a recording is in progress.
     */
    private MediaRecorder recorder;

    public EleMediaHelper(Activity activity, GridView grid, ImageView addVideo, ImageView showVideo, ImageView playVideo, ImageView delVideo,
                          ImageView audio, RelativeLayout audioLayout, TextView info, Chronometer chronometer,
                          ImageView audioTag, ImageView audioPlay, ImageView audioDel) {
        this.activity = activity;
        this.addVideo = addVideo;
        this.showVideo = showVideo;
        this.playVideo = playVideo;
        this.delVideo = delVideo;
        this.audioLayout = audioLayout;
        this.info = info;
        this.chronometer = chronometer;
        this.audioTag = audioTag;
        this.audioPlay = audioPlay;
        this.audioDel = audioDel;
        // grid 可为 null: 应急事件更新界面没有图片表格
        if (grid != null) {
            grid.setAdapter(imgAdapter);
        }
        // 按住录音, 松开结束
        audio.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    startRecord();
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    stopRecord();
                }
                // Consuming every event keeps UP and CANCEL coming to this listener, so a
                // recording that started is always stopped.
                return true;
            }
        });
        // Starts with only the add controls visible, since neither path is set yet.
        showVideo();
        showAudio();
    }

    /** 拍摄视频 */
    public void addVideo() {
        // Prefers the external cache and falls back to internal cache when it is unavailable. The
        // timestamp gives each capture its own name.
        videoFile = new File(activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir(),
                "ele_video_" + System.currentTimeMillis() + ".mp4");
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(videoFile));
        // Capture length limit in seconds.
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15);
        activity.startActivityForResult(intent, REQUEST_VIDEO);
    }

    public void playVideo() {
        if (videoPath != null) {
            CommonUtils.goToVideoPlayer(activity, videoPath, false, "视频播放");
        }
    }

    public void delVideo() {
        // Clears only the path and redraws; the captured file is left on disk.
        videoPath = null;
        showVideo();
    }

    public void playAudio() {
        if (audioPath == null) {
            return;
        }
        try {
            // Each tap builds its own player, which releases itself when playback completes.
            final MediaPlayer player = new MediaPlayer();
            player.setDataSource(audioPath);
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            // A synchronous prepare on the local file. Any failure in setDataSource, prepare or
            // start ends in the toast.
            player.prepare();
            player.start();
        } catch (Exception e) {
            ToastUtils.showShortToast("播放失败");
        }
    }

    public void delAudio() {
        if (audioPath != null) {
            new File(audioPath).delete();
        }
        audioPath = null;
        showAudio();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results leave the existing attachments as they were.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_IMG && data != null) {
            for (String path : Matisse.obtainPathResult(data)) {
                // Paths beyond the cap are dropped. For example, with 7 images held and 3 picked,
                // only the first 2 are added.
                if (imgList.size() < MAX_IMG) {
                    imgList.add(path);
                }
            }
            imgAdapter.notifyDataSetChanged();
        } else if (requestCode == REQUEST_VIDEO) {
            // Prefers the file handed to the camera; otherwise it uses the path of the returned
            // Uri. If neither is available, videoPath keeps its previous value.
            if (videoFile != null && videoFile.exists()) {
                videoPath = videoFile.getAbsolutePath();
            } else if (data != null && data.getData() != null) {
                videoPath = data.getData().getPath();
            }
            showVideo();
        }
    }

    /**
     * 上传全部本地附件(图片在前, 其后视频、录音), 没有附件时直接回传空地址
     */
    public void upload(final OnUploaded back) {
        // Order is images, then video, then audio, and the returned addresses are read back in
        // that same order.
        final List<String> paths = new ArrayList<>(imgList);
        if (videoPath != null) paths.add(videoPath);
        if (audioPath != null) paths.add(audioPath);
        if (paths.isEmpty()) {
            back.uploaded("", "", "");
            return;
        }
        FileUpload.uploadFile(activity, paths, new FileUpload.UploadFileBack() {
            @Override
            public void result(String imageUrls) {
                // "-1" is the failure marker from FileUpload.uploadFile.
                if ("-1".equals(imageUrls)) {
                    back.failed();
                    return;
                }
                List<String> urls = Arrays.asList(imageUrls.split(","));
                // Fewer addresses than files cannot be matched by position, so the whole upload
                // counts as failed.
                if (urls.size() < paths.size()) {
                    back.failed();
                    return;
                }
                // For example, 2 images plus a video and audio return [u0,u1,u2,u3], giving imgs
                // "u0,u1", video u2 and audio u3. Without the video, audio takes u2.
                int n = imgList.size();
                StringBuilder imgs = new StringBuilder();
                for (int i = 0; i < n; i++) {
                    if (i > 0) imgs.append(",");
                    imgs.append(urls.get(i));
                }
                String video = videoPath != null ? urls.get(n) : "";
                String audio = audioPath != null ? urls.get(n + (videoPath != null ? 1 : 0)) : "";
                back.uploaded(imgs.toString(), video, audio);
            }

            @Override
            public void resultList(List<String> images) {
            }
        });
    }

    private void startRecord() {
        try {
            // Each press records to a new timestamped AMR narrowband file in the internal cache.
            File file = new File(activity.getCacheDir(), "ele_audio_" + System.currentTimeMillis() + ".amr");
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            // Assigned only after start() succeeds, replacing any earlier recording's path.
            audioPath = file.getAbsolutePath();
            audioLayout.setVisibility(View.VISIBLE);
            info.setText("松开结束录音");
            chronometer.setBase(SystemClock.elapsedRealtime());
            chronometer.start();
        } catch (Exception e) {
            // With recorder cleared, stopRecord does nothing when the button is released.
            recorder = null;
            ToastUtils.showShortToast("录音失败");
        }
    }

    private void stopRecord() {
        if (recorder == null) {
            return;
        }
        try {
            // MediaRecorder.stop() throws when no valid audio was captured, for example after a
            // very short press. The path is then dropped so that file is not offered for playback
            // or upload.
            recorder.stop();
        } catch (Exception e) {
            audioPath = null;
        }
        recorder.release();
        recorder = null;
        chronometer.stop();
        audioLayout.setVisibility(View.GONE);
        showAudio();
    }

    private void showVideo() {
        boolean has = videoPath != null;
        // With a video, the add button hides and preview, play and delete show; without one, it is
        // the reverse.
        addVideo.setVisibility(has ? View.GONE : View.VISIBLE);
        showVideo.setVisibility(has ? View.VISIBLE : View.GONE);
        playVideo.setVisibility(has ? View.VISIBLE : View.GONE);
        delVideo.setVisibility(has ? View.VISIBLE : View.GONE);
    }

    private void showAudio() {
        int v = audioPath != null ? View.VISIBLE : View.GONE;
        audioTag.setVisibility(v);
        audioPlay.setVisibility(v);
        audioDel.setVisibility(v);
    }

    /** 图片表格: 已选图片, 未满时末尾为添加格 */
    private class ImgAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Adds one trailing add cell while below the cap. For example, 3 images give 4 cells,
            // and 9 images give 9.
            return imgList.size() < MAX_IMG ? imgList.size() + 1 : imgList.size();
        }

        @Override
        public Object getItem(int position) {
            return position < imgList.size() ? imgList.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView : activity.getLayoutInflater().inflate(R.layout.item_ele_upload_img, parent, false);
            ImageView img = (ImageView) view.findViewById(R.id.item_upload_img);
            View del = view.findViewById(R.id.item_upload_del);
            if (position < imgList.size()) {
                ImgUtils.showImageView(activity, R.drawable.mis_default_error, imgList.get(position), img);
                del.setVisibility(View.VISIBLE);
                del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is fixed when the cell is bound; notifyDataSetChanged rebinds
                        // every cell, so later cells get listeners with their new positions.
                        imgList.remove(position);
                        notifyDataSetChanged();
                    }
                });
                // A recycled view may still carry the add cell's listener; clearing it stops image
                // cells from opening the picker.
                img.setOnClickListener(null);
            } else {
                img.setImageResource(R.drawable.police_add_media);
                del.setVisibility(View.GONE);
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Matisse.from(activity)
                                .choose(MimeType.ofImage())
                                .maxSelectable(MAX_IMG - imgList.size())
                                .forResult(REQUEST_IMG);
                    }
                });
            }
            return view;
        }
    }
}

/*
 * Plays the "url" extra in a VideoView under a header showing the "title" extra, and the back
 * button finishes the screen. Recorded media gets a MediaController for seeking, while live
 * streams play without one. Playback is stopped in onDestroy.
 */
package com.dravevel.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.dravevel.scenic.tc.R;

/**
 * 视频播放(CommonUtils.goToVideoPlayer): 播放 "url", 直播流("isLive")不显示进度控制
 */
public class VideoPlayerActivity extends BaseFragmentActivity {
    private VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_video_player);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.headerTitleTV)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.headerBackIV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        videoView = findViewById(R.id.video_view);
        // A missing "isLive" extra counts as false, so callers that omit it get seek controls.
        if (!getIntent().getBooleanExtra("isLive", false)) {
            videoView.setMediaController(new MediaController(this));
        }
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
        videoView.start();
    }

    @Override
    protected void onDestroy() {
        // Stops playback before the base teardown so the player does not outlive the screen.
        videoView.stopPlayback();
        super.onDestroy();
    }
}

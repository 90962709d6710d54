/*
 * Shows a live-stream placeholder screen: it reads the stream address, event id and on/off status
 * from the launching intent, fills three text views and wires the back button to finish the
 * activity.
 */
package com.dravevel.activity.rtmp;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.dravevel.scenic.tc.R;
import com.dravevel.util.EmptyUtils;

/**
 * 事件现场直播. 视频引擎是设备功能, 这里是一个不播放的替身画面: 显示直播地址、事件和直播状态.
 * Extras: "rtmpUrl", "eventid", "status"(推送的 onoff, "0" 为已结束)
 */
public class RtmpLiveActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rtmp_live);
        String rtmpUrl = getIntent().getStringExtra("rtmpUrl");
        // A null event id is shown as an empty suffix after the label instead of the text null.
        String eventId = getIntent().getStringExtra("eventid");
        // Only the exact string "0" shows the ended text; a null or any other status, including a
        // missing extra, shows the live text.
        String status = getIntent().getStringExtra("status");
        ((TextView) findViewById(R.id.headerTitleTV)).setText("现场直播");
        findViewById(R.id.headerBackIV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_live_status)).setText("0".equals(status) ? "直播已结束" : "直播中");
        ((TextView) findViewById(R.id.tv_live_url)).setText(EmptyUtils.isNotEmpty(rtmpUrl) ? rtmpUrl : "暂无直播地址");
        ((TextView) findViewById(R.id.tv_live_event)).setText("事件编号: " + (eventId == null ? "" : eventId));
    }
}

/*
 * Meeting screen that reads the title and channel number from the launching intent, and the
 * channel key, signalling token and appId saved earlier. It then shows the meeting name, the
 * meeting number, and whether all three credentials are present. initUIandEvent is called through
 * the base class after onCreate has set the layout, so its findViewById calls find the views. The
 * leave button only finishes the activity.
 */
package com.android.daqsoft.videocall.openvcall.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.daqsoft.videocall.report.common.Common;
import com.android.daqsoft.videocall.report.common.SpFile;
import com.dravevel.scenic.tc.R;

/**
 * 视频会议界面. 音视频引擎是设备功能, 未重建: 这里读取会议参数(extras)与已保存的频道密钥、
 * 信令 token、appId, 显示会议名称、会议号与连接状态, "离开会议" 结束界面.
 * Extras: "title", "ecHANEL"(频道号/会议号); 另有 "agoraType"、"operation"、"xdL_encr_key_"、"tOK_edsx_Mode" 供引擎使用
 */
public class LiveActivity extends BaseActivity {

    private String title, channel;
    private String channelKey, token, appId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);
    }

    @Override
    protected void initUIandEvent() {
        title = getIntent().getStringExtra("title");
        channel = getIntent().getStringExtra("ecHANEL");
        // These three values come from SharedPreferences written by the entry dialog's request
        // chain before launch. A missing key comes back from SpFile as an empty string, which
        // isNotNull rejects.
        channelKey = SpFile.getString("channelKey");
        token = SpFile.getString("token");
        appId = SpFile.getString("appId");

        ((TextView) findViewById(R.id.live_title)).setText(Common.isNotNull(title) ? title : "视频会议");
        ((TextView) findViewById(R.id.live_channel)).setText("会议号：" + channel);
        // The status reads as joined only when all three values are non-blank and none is the
        // literal text null.
        boolean ready = Common.isNotNull(channelKey) && Common.isNotNull(token) && Common.isNotNull(appId);
        ((TextView) findViewById(R.id.live_state)).setText(ready ? "已加入会议" : "会议密钥获取失败，无法加入");
        findViewById(R.id.live_leave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void deInitUIandEvent() {
    }
}

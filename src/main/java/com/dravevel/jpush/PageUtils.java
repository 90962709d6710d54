package com.dravevel.jpush;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.dravevel.activity.MainActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.activity.ele.EleAnListXqActivity;
import com.dravevel.activity.police.CommandCentreActivity;
import com.dravevel.activity.police.PoliceListActivity;
import com.dravevel.activity.rtmp.RtmpLiveActivity;
import com.dravevel.util.Consts;

/**
 * 推送消息("message": {code, data, extend:{type}})按 extend.type 打开对应界面:
 * commandCenter 指挥中心, eventList 事件列表, rtmpUrl 现场直播, walkEvent 巡更事件详情, 其他 首页(带标题与内容).
 * activity 为当前界面, 冷启动时为 null, 此时用应用的 Context 以新任务打开.
 */
public class PageUtils {

    public static void mainToPage(Activity activity, String message) {
        JSONObject object = JSONObject.parseObject(message);
        JSONObject data = object.getJSONObject("data");
        if (data == null) {
            data = new JSONObject();
        }
        String type = object.getJSONObject("extend").getString("type");
        Context context = activity != null ? activity : SmartApplication.getInstance();
        Intent intent;
        Bundle bundle = new Bundle();
        if ("commandCenter".equals(type)) {
            intent = new Intent(context, CommandCentreActivity.class);
            bundle.putString("eventid", data.getString("eventId"));
            bundle.putString("rtmpUrl", data.getString("rtmpUrl"));
        } else if ("eventList".equals(type)) {
            intent = new Intent(context, PoliceListActivity.class);
        } else if ("rtmpUrl".equals(type)) {
            intent = new Intent(context, RtmpLiveActivity.class);
            bundle.putString("rtmpUrl", data.getString("rtmpUrl"));
            bundle.putString("eventid", data.getString("eventId"));
            bundle.putString("status", data.getString("onoff"));
        } else if ("walkEvent".equals(type)) {
            intent = new Intent(context, EleAnListXqActivity.class);
            bundle.putString(Consts.EleId, data.getString("eventId"));
            bundle.putString(Consts.EleStuts, data.getString("status"));
        } else {
            intent = new Intent(context, MainActivity.class);
            bundle.putString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", data.getString("title"));
            bundle.putString("cn.jpush.android.ALERT", data.getString("content"));
        }
        intent.putExtras(bundle);
        if (activity == null) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

/*
 * Receives JPush callbacks and turns a tapped notification into navigation. onNotifyMessageOpened
 * parses notificationExtras with fastjson. A "message" key goes to PageUtils.mainToPage when its
 * code is 0, while a "type" key picks one of four targets. Any Throwable falls back to opening
 * MainActivity with the notification's title and text. For "meetingReminder", getChannelKey and
 * then getSignKey run two requests in order, storing their results in SpFile, and LiveActivity
 * starts only after the second succeeds. Tag, alias and mobile number results go to
 * TagAliasOperatorHelper and then to the superclass, while the other callbacks only log.
 */
package com.dravevel.jpush;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.alibaba.fastjson.JSONObject;
import com.android.daqsoft.videocall.openvcall.ui.LiveActivity;
import com.android.daqsoft.videocall.report.common.Common;
import com.android.daqsoft.videocall.report.common.SpFile;
import com.android.daqsoft.videocall.report.common.Utils;
import com.android.daqsoft.videocall.report.http.RequestData;
import com.dravevel.activity.MainActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.activity.police.CommandCentreActivity;
import com.dravevel.activity.police.PoliceListActivity;
import com.dravevel.activity.rtmp.RtmpLiveActivity;
import com.dravevel.util.LogUtils;

import org.json.JSONException;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;

/**
 * 自定义接收器
 */
public class PushMessageReceiver extends JPushMessageReceiver {

    private static final String TAG = "PushMessageReceiver";


    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        // Custom messages, as opposed to notifications, are forwarded to processCustomMessage.
        processCustomMessage(context, customMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageOpened] " + message);
        //打开自定义的Activity
        try {
            // Any Throwable below, such as unparsable extras or a getString that returns null and
            // is then dereferenced, is caught and opens MainActivity instead.
            JSONObject extras = JSONObject.parseObject(message.notificationExtras);
            // "message" takes priority: the "type" branch is checked only when there is no message
            // key.
            if (extras.containsKey("message")) {
                String messageText = extras.getString("message");
                JSONObject messageObject = JSONObject.parseObject(messageText);
                final Intent rootIntent = new Intent(context, MainActivity.class);
                // Nothing opens when the inner code is not 0.
                if (messageObject.getIntValue("code") == 0) {
                    JSONObject dataJson = messageObject.getJSONObject("data");
                    JSONObject extendJson = messageObject.getJSONObject("extend");
                    String type = extendJson.getString("type");
                    // The raw message text and the application's stored activity are handed to
                    // PageUtils.mainToPage.
                    PageUtils.mainToPage(SmartApplication.getInstance().activity,messageText);
                }
            } else

            if (extras.containsKey("type")) {

                // The incoming eventId is passed on under the lowercase key "eventid", while
                // rtmpUrl keeps its name.
                if (extras.getString("type").equals("commandCenter")) {
                    Intent rootIntent = new Intent(context, CommandCentreActivity.class);

                    Bundle bundle = new Bundle();
                    bundle.putString("eventid", extras.getString("eventId"));
                    bundle.putString("rtmpUrl", extras.getString("rtmpUrl"));

                    rootIntent.putExtras(bundle);
                    // Starting an activity from a receiver's non-activity context requires
                    // FLAG_ACTIVITY_NEW_TASK.
                    rootIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(rootIntent);
                }

//app 拉起列表页
                else if (extras.getString("type").equals("eventList")) {
                    Intent rootIntent = new Intent(context, PoliceListActivity.class);
                    // CLEAR_TOP reuses an existing list screen in the task and removes any
                    // activities above it.
                    rootIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(rootIntent);
                }

//App直接进入直播状态
                else if (extras.getString("type").equals("rtmpUrl")) {
                    Intent rootIntent = new Intent(context, RtmpLiveActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("rtmpUrl", extras.getString("rtmpUrl"));
                    bundle.putString("eventid", extras.getString("eventId"));
                    // The notification's onoff field is passed on as "status".
                    bundle.putString("status", extras.getString("onoff"));
                    rootIntent.putExtras(bundle);
                    rootIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(rootIntent);
                } else if (extras.getString("type").equals("meetingReminder")) {
                    // The user id comes from SpFile "id"; getChannelKey also reads that key itself
                    // for its request.
                    getChannelKey(extras.getString("meetingId"), SpFile.getString("id"), context, extras);
                }

            }


        } catch (Throwable e) {
            // This fallback runs for every failure in the branches above.
            LogUtils.e(e.toString());
            Intent intent = new Intent(context, MainActivity.class);
            Bundle bundle = new Bundle();
            // The title and content are copied under JPush's own extra keys for MainActivity to
            // read.
            bundle.putString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", message.notificationTitle);
            bundle.putString("cn.jpush.android.ALERT", message.notificationContent);
            intent.putExtras(bundle);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * First step of opening a meeting: it requests the channel and, on code 0 with non-null data,
     * stores mediaKey as "channelKey" and then calls getSignKey. Any other reply shows a toast.
     */
    private void getChannelKey(final String id, String userId, final Context context, final JSONObject json) {
        RequestData.channel(id, SpFile.getString("id"), new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                com.android.daqsoft.videocall.report.common.Log.e("会议相关信息----");
                try {
                    org.json.JSONObject object = new org.json.JSONObject(result);
                    if (object.getInt("code") == 0 && Utils.isnotNull(object.getJSONObject("data"))) {
                        SpFile.putString("channelKey", object.getJSONObject("data").getString("mediaKey"));
                        //获取信令
                        getSignKey(id, userId, context, json);
                    } else {
                        Common.showToast("数据获取失败，请稍后重试！");
                    }
                } catch (JSONException e) {
                    // A malformed reply is only printed, with no toast and no next step.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network error is only logged, so the meeting does not open.
                LogUtil.e("error" + ex.toString());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public boolean onCache(String s) {
                // Returning false means a cached copy is not accepted as the result.
                return false;
            }
        });

    }

    //获取信令
    private void getSignKey(String id, String userId, final Context context, final JSONObject json) {
        // Second step: json is the notification's extras, and the meeting screen's extras are
        // taken from it once signing succeeds.
        RequestData.signKey(id, SpFile.getString("id"), new Callback.CacheCallback<String>() {

            @Override
            public void onSuccess(String result) {
                com.android.daqsoft.videocall.report.common.Log.e("信令---->");
                // The flag is set only when the code, read as text, equals "0" and the data fields
                // are present.
                boolean signed = false;
                if (Common.isNotNull(result)) {
                    try {
                        org.json.JSONObject reply = new org.json.JSONObject(result);

                        if ("0".equals(reply.getString("code"))) {
                            org.json.JSONObject dataObj = reply.getJSONObject("data");
                            // The token and app id are stored in SpFile under "token" and "appId".
                            SpFile.putString("token", dataObj.getString("token"));
                            SpFile.putString("appId", dataObj.getString("appid"));
                            signed = true;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // The meeting opens only with the token and app id of this reply.
                if (!signed) return;
                //   登录直播
                Intent intent = new Intent(context, LiveActivity.class);
                // The notification's meetingId is passed on as "ecHANEL".
                intent.putExtra("title", json.getString("title"));
                intent.putExtra("agoraType", json.getString("agoraType"));//会议类型
                intent.putExtra("operation", json.getString("operation"));
                intent.putExtra("ecHANEL", json.getString("meetingId"));//频道号
                intent.putExtra("xdL_encr_key_", "");
                intent.putExtra("tOK_edsx_Mode", "AES-128-XTS");

                // NEW_TASK is needed because the context is not an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }

            // A failed sign request is ignored, so no screen opens.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public boolean onCache(String s) {
                return false;
            }
        });
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Log.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
        // The extra names which notification button was pressed.
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra == null) {
            // A missing extra is logged and nothing else happens.
            Log.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        // Each known button only logs, and any other value logs as undefined.
        if (nActionExtra.equals("my_extra1")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        // The arrival, dismissal, register, connection and command callbacks below only log their
        // input.
        Log.e(TAG, "[onNotifyMessageArrived] " + message);

    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageDismiss] " + message);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        Log.e(TAG, "[onRegister] " + registrationId);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        Log.e(TAG, "[onConnected] " + isConnected);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Log.e(TAG, "[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // Each tag, alias and mobile number result is first given to TagAliasOperatorHelper and
        // then to the superclass handler.
        TagAliasOperatorHelper.getInstance().onTagOperatorResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onMobileNumberOperatorResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    private void processCustomMessage(Context context, CustomMessage customMessage) {
    }
}

// Stand-in for the JPush client SDK (cn.jpush.android.service.JPushMessageReceiver). The push
// service itself is not rebuilt. This is a plain BroadcastReceiver: a broadcast with the action
// "cn.jpush.android.intent.RECEIVE_MESSAGE" and an extra "type" is handed to the callback it names:
//   "message"                -> onMessage(CustomMessage: extras cn.jpush.android.TITLE / .MESSAGE / .EXTRA)
//   "notification_arrived"   -> onNotifyMessageArrived(NotificationMessage)
//   "notification_opened"    -> onNotifyMessageOpened(NotificationMessage)
//   "notification_dismissed" -> onNotifyMessageDismiss(NotificationMessage)
//        (NotificationMessage: extras cn.jpush.android.NOTIFICATION_CONTENT_TITLE / .ALERT / .EXTRA)
//   "multi_action"           -> onMultiActionClicked(the intent itself)
//   "register"               -> onRegister(extra cn.jpush.android.REGISTRATION_ID)
//   "connected"              -> onConnected(boolean extra cn.jpush.android.CONNECTION_CHANGE)
//   "command"                -> onCommandResult(CmdMessage: int "cmd", int "errorCode", "msg")
//   "tag" / "check_tag" / "alias" / "mobile_number" -> the matching operator-result callback
//        (JPushMessage: int "sequence", int "errorCode", "alias", string array "tags", "mobileNumber")
// Every callback does nothing unless overridden.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    private static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) {
            return;
        }
        String type = intent.getStringExtra("type");
        if (type == null) {
            return;
        }
        switch (type) {
            case "message":
                CustomMessage custom = new CustomMessage();
                custom.title = intent.getStringExtra("cn.jpush.android.TITLE");
                custom.message = intent.getStringExtra("cn.jpush.android.MESSAGE");
                custom.extra = intent.getStringExtra("cn.jpush.android.EXTRA");
                onMessage(context, custom);
                break;
            case "notification_arrived":
                onNotifyMessageArrived(context, notification(intent));
                break;
            case "notification_opened":
                onNotifyMessageOpened(context, notification(intent));
                break;
            case "notification_dismissed":
                onNotifyMessageDismiss(context, notification(intent));
                break;
            case "multi_action":
                onMultiActionClicked(context, intent);
                break;
            case "register":
                onRegister(context, intent.getStringExtra("cn.jpush.android.REGISTRATION_ID"));
                break;
            case "connected":
                onConnected(context, intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false));
                break;
            case "command":
                CmdMessage cmd = new CmdMessage();
                cmd.cmd = intent.getIntExtra("cmd", 0);
                cmd.errorCode = intent.getIntExtra("errorCode", 0);
                cmd.msg = intent.getStringExtra("msg");
                onCommandResult(context, cmd);
                break;
            case "tag":
                onTagOperatorResult(context, jPushMessage(intent));
                break;
            case "check_tag":
                onCheckTagOperatorResult(context, jPushMessage(intent));
                break;
            case "alias":
                onAliasOperatorResult(context, jPushMessage(intent));
                break;
            case "mobile_number":
                onMobileNumberOperatorResult(context, jPushMessage(intent));
                break;
            default:
                break;
        }
    }

    private static NotificationMessage notification(Intent intent) {
        NotificationMessage message = new NotificationMessage();
        message.notificationTitle = intent.getStringExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        message.notificationContent = intent.getStringExtra("cn.jpush.android.ALERT");
        message.notificationExtras = intent.getStringExtra("cn.jpush.android.EXTRA");
        return message;
    }

    private static JPushMessage jPushMessage(Intent intent) {
        String[] tags = intent.getStringArrayExtra("tags");
        Set<String> tagSet = tags == null ? null : new LinkedHashSet<>(Arrays.asList(tags));
        return new JPushMessage(intent.getIntExtra("sequence", 0), intent.getIntExtra("errorCode", 0),
                intent.getStringExtra("alias"), tagSet, intent.getStringExtra("mobileNumber"));
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}

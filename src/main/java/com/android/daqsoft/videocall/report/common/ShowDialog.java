/*
 * Confirmation dialog that chains two requests before opening the meeting screen. Tapping enter
 * fetches the channel key; on success the signalling request runs, and its success starts
 * LiveActivity with the meeting's fields as extras. The steps hand results on through SpFile,
 * which LiveActivity reads back, so the order channel key, then token and appId, then launch must
 * hold. A non-success code or a parse error shows a toast and stops the chain, and a shared
 * callback base shows the network-failure toast.
 */
package com.android.daqsoft.videocall.report.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.android.daqsoft.videocall.openvcall.ui.LiveActivity;
import com.android.daqsoft.videocall.report.entity.Meeting;
import com.android.daqsoft.videocall.report.http.RequestData;

import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 视频会议对话框: 显示会议信息, 进入时先取频道密钥, 再取信令, 然后打开 LiveActivity
 */
public class ShowDialog {

    public void enterMeetingDialog(final Activity activity, final Meeting meeting) {
        new AlertDialog.Builder(activity)
                .setTitle(meeting.getName())
                .setMessage("会议号：" + meeting.getId() + "\n主持人：" + meeting.getHostName())
                .setNegativeButton("取消", null)
                .setPositiveButton("进入会议", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getChannelKey(activity, meeting);
                    }
                })
                .show();
    }

    private void getChannelKey(final Activity activity, final Meeting meeting) {
        // Sends the meeting id and the user id saved under "id". On success it stores
        // data.mediaKey as channelKey and only then calls getSignKey.
        RequestData.channel(meeting.getId(), SpFile.getString("id"), new SimpleCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    // code is read as an int here, and data must be a real object, neither absent
                    // nor JSON null.
                    if (object.getInt("code") == 0 && Utils.isnotNull(object.optJSONObject("data"))) {
                        SpFile.putString("channelKey", object.getJSONObject("data").getString("mediaKey"));
                        getSignKey(activity, meeting);
                    } else {
                        Common.showToast("数据获取失败，请稍后重试！");
                    }
                } catch (Exception e) {
                    Common.showToast("数据获取失败，请稍后重试！");
                }
            }
        });
    }

    private void getSignKey(final Activity activity, final Meeting meeting) {
        RequestData.signKey(meeting.getId(), SpFile.getString("id"), new SimpleCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject reply = new JSONObject(result);
                    // Here code is compared with the string "0"; getString converts a numeric 0 to
                    // that text as well.
                    if ("0".equals(reply.getString("code"))) {
                        JSONObject dataObj = reply.getJSONObject("data");
                        SpFile.putString("token", dataObj.getString("token"));
                        SpFile.putString("appId", dataObj.getString("appid"));
                    } else {
                        // Stopping here leaves the channelKey from the first step in storage.
                        Common.showToast("数据获取失败，请稍后重试！");
                        return;
                    }
                } catch (Exception e) {
                    Log.e(e.toString());
                    Common.showToast("数据获取失败，请稍后重试！");
                    return;
                }
                // Reached only after token and appId were saved, so LiveActivity finds them in
                // SpFile. The meeting id is passed as the channel number.
                Intent intent = new Intent(activity, LiveActivity.class);
                intent.putExtra("title", meeting.getName());
                intent.putExtra("agoraType", meeting.getAgoraType());
                intent.putExtra("operation", meeting.getOperation());
                intent.putExtra("ecHANEL", meeting.getId());
                intent.putExtra("xdL_encr_key_", "");
                intent.putExtra("tOK_edsx_Mode", "AES-128-XTS");
                activity.startActivity(intent);
            }
        });
    }

    /**
     * Base for both request callbacks: a network error shows a toast, and cancel and finish do
     * nothing. onCache returns false, so a cached copy is not used in place of the network reply,
     * and subclasses supply only onSuccess.
     */
    private abstract static class SimpleCallback implements Callback.CacheCallback<String> {
        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            Common.showToast("网络连接失败，请稍后重试！");
        }

        @Override
        public void onCancelled(CancelledException cex) {
        }

        @Override
        public void onFinished() {
        }

        @Override
        public boolean onCache(String result) {
            return false;
        }
    }
}

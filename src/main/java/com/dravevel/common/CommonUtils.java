/*
 * Offers two static helpers. One builds a text-input dialog from dialog_complaint and passes
 * non-blank input to a listener; the other starts VideoPlayerActivity with url, isLive and title
 * extras.
 */
package com.dravevel.common;

import android.app.Activity;
import android.content.Intent;

/**
 * 通用功能
 */
public class CommonUtils {

    /**
     * 输入框对话框. type 3: 催办, 确认时把输入的内容交给 listener
     *
     * @param content 输入框的初始内容, 可为 null
     */
    public static com.dravevel.view.dialog.BaseDialog getComplaintDialog(final android.content.Context context, int type, String content,
                                                                        final OnComplaintQueryListener listener) {
        final com.dravevel.view.dialog.BaseDialog dialog = new com.dravevel.view.dialog.BaseDialog(context, com.dravevel.scenic.tc.R.layout.dialog_complaint);
        android.widget.TextView title = dialog.getView(com.dravevel.scenic.tc.R.id.dialog_complaint_title);
        final android.widget.EditText et = dialog.getView(com.dravevel.scenic.tc.R.id.dialog_complaint_et);
        // Only type 3 relabels the dialog; any other type keeps the title and hint from the
        // layout.
        if (type == 3) {
            title.setText("催办");
            et.setHint("请输入催办内容");
        }
        if (content != null) {
            et.setText(content);
        }
        dialog.getView(com.dravevel.scenic.tc.R.id.dialog_complaint_cancel).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                dialog.dismiss();
            }
        });
        dialog.getView(com.dravevel.scenic.tc.R.id.dialog_complaint_confirm).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                String text = et.getText().toString().trim();
                if (text.isEmpty()) {
                    // Input that is blank after trimming shows the hint as a prompt and keeps the
                    // dialog open.
                    com.dravevel.util.ToastUtils.showShortToast(et.getHint().toString());
                    return;
                }
                dialog.dismiss();
                // The field is cleared after dismissal so a reused dialog opens empty; the trimmed
                // text is already saved in text.
                et.setText("");
                if (listener != null) {
                    // The listener is optional, and without one the input is dropped.
                    listener.query(text);
                }
            }
        });
        // The dialog is returned to the caller, which decides when to show it.
        return dialog;
    }

    public interface OnComplaintQueryListener {
        void query(String content);
    }

    /**
     * 播放视频: 打开播放界面 VideoPlayerActivity
     *
     * @param isLive 是否直播流
     */
    public static void goToVideoPlayer(Activity activity, String url, boolean isLive, String title) {
        Intent intent = new Intent(activity, com.dravevel.activity.VideoPlayerActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("isLive", isLive);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }
}

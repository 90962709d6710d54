/*
 * Shows a titled confirm dialog. Both buttons dismiss it and then report the choice through
 * CallBack: true for 确定, false for 取消. callBack may be null, and then the buttons only dismiss.
 */
package com.dravevel.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 确认对话框
 */
public class DialogUtil {

    public interface CallBack {
        void dialogCallBack(boolean confirm);
    }

    public static void showDialog(Context context, String title, String message, final CallBack callBack) {
        // The dialog stays cancelable, so closing it with back or an outside touch calls neither
        // listener and callBack gets no answer.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Dismiss comes first, so the dialog is already closed when the callback
                        // runs.
                        if (callBack != null) callBack.dialogCallBack(true);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (callBack != null) callBack.dialogCallBack(false);
                    }
                })
                .show();
    }
}

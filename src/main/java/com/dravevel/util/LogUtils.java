/*
 * Logs errors and info under one tag and shows short toasts. String.valueOf turns a null message
 * into the text "null".
 */
package com.dravevel.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * 日志
 */
public class LogUtils {
    private static final String TAG = "dravevel";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    /**
     * 提示(toast)
     */
    public static void t(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}

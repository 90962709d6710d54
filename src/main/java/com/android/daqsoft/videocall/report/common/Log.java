/*
 * Writes error-level logcat messages under one fixed module tag; String.valueOf turns a null
 * message into the text null.
 */
package com.android.daqsoft.videocall.report.common;

/**
 * 视频通话模块的日志
 */
public class Log {
    private static final String TAG = "videocall";

    public static void e(String msg) {
        android.util.Log.e(TAG, String.valueOf(msg));
    }
}

/*
 * Static helpers for the video call module: a toast that can be shown from any thread, and a check
 * that a string is present.
 */
package com.android.daqsoft.videocall.report.common;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.dravevel.activity.SmartApplication;

/**
 * 视频通话模块的公共方法
 */
public class Common {

    public static void showToast(final String msg) {
        // Posting to the main looper lets network callbacks on any thread show a toast. The
        // application context is used, so no activity is needed.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(SmartApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static boolean isNotNull(String str) {
        // The value is trimmed before both checks, so " NULL " and "   " both count as absent.
        return str != null && str.trim().length() > 0 && !"null".equalsIgnoreCase(str.trim());
    }
}

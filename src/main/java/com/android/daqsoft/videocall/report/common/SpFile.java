/*
 * Reads and writes strings in one private SharedPreferences file of the application, which carries
 * meeting credentials and the user id between screens.
 */
package com.android.daqsoft.videocall.report.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.dravevel.activity.SmartApplication;

/**
 * 视频通话模块的本地存储(SharedPreferences)
 */
public class SpFile {
    private static final String FILE = "videocall_config";

    private static SharedPreferences sp() {
        return SmartApplication.getInstance().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        // apply() writes to disk in the background; the new value is visible to the next getString
        // at once.
        sp().edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        // A missing key yields an empty string, not null.
        return sp().getString(key, "");
    }
}

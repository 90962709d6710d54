/*
 * Stores strings in one private preferences file reached through the application instance. Missing
 * keys read as "". Writes use apply, so they reach disk asynchronously, but later reads in this
 * process already see them.
 */
package com.dravevel.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.dravevel.activity.SmartApplication;

/**
 * SharedPreferences 存取
 */
public class SPUtil {
    private static final String FILE = "smart_config";

    private static SharedPreferences sp() {
        return SmartApplication.getInstance().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return sp().getString(key, "");
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }
}

/*
 * Dialer and keyboard helpers that act on SmartApplication's current activity field instead of
 * taking a context. When no activity is set, justCall falls back to the application context and
 * hideInputWindow does nothing.
 */
package com.dravevel.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dravevel.activity.SmartApplication;

/**
 * 通用工具(拨号、收起键盘), 作用于当前界面
 */
public class Utils {

    /**
     * 打开拨号界面并填入号码
     */
    public static void justCall(String phone) {
        Context context = SmartApplication.getInstance().activity != null
                ? SmartApplication.getInstance().activity : SmartApplication.getInstance();
        // ACTION_DIAL only fills the number into the dialer and does not place the call; "123"
        // becomes tel:123.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 收起当前界面的软键盘
     */
    public static void hideInputWindow() {
        Activity activity = SmartApplication.getInstance().activity;
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}

/*
 * Shows a toast from any thread. showMessage uses the short duration and showText the long one,
 * and both go through show.
 */
package com.dravevel.net_module;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * 提示
 */
public class ShowToast {

    public static void showMessage(final Context context, final String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showText(final Context context, final String msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    private static void show(final Context context, final String msg, final int duration) {
        // On the main thread the toast is shown directly; from any other thread it is made inside
        // a Runnable posted to the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, msg, duration).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, msg, duration).show();
                }
            });
        }
    }
}

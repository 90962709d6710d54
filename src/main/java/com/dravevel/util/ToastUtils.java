/*
 * Shows toasts with the application context from any thread, and off the main thread show reposts
 * itself to the main looper. After init(true), each new toast cancels the one held in the static
 * field, so it replaces it instead of queuing behind it.
 */
package com.dravevel.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.dravevel.activity.SmartApplication;

/**
 * Toast 提示
 */
public class ToastUtils {
    private static Toast toast;
    private static boolean reuse;

    /**
     * @param isReuse 是否复用同一个 Toast(新提示替换旧提示)
     */
    public static void init(boolean isReuse) {
        reuse = isReuse;
    }

    public static void showShortToast(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(final String msg, final int duration) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    show(msg, duration);
                }
            });
            return;
        }
        if (reuse && toast != null) {
            toast.cancel();
        }
        // The field is updated even with reuse off, so turning reuse on later still cancels the
        // latest toast.
        toast = Toast.makeText(SmartApplication.getInstance(), msg, duration);
        toast.show();
    }
}
